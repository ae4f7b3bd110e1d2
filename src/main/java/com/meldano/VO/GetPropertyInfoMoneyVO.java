/*
 * Carries an amount due and an amount paid as strings, plus an activity id and a building activity
 * id. Amounts are not parsed here, so callers must convert them before any arithmetic; the ids
 * read 0 until they are set.
 */
package com.meldano.VO;

/**
 * 获取已实时缴费的价格
 */
public class GetPropertyInfoMoneyVO {

	/**
	 * 需要缴费
	 */
	private String Moneys;

	/**
	 * 已缴费
	 */
	private String PayMoney;

	public String getPayMoney() {
		return PayMoney;
	}

	public void setPayMoney(String payMoney) {
		PayMoney = payMoney;
	}

	public String getMoneys() {
		return Moneys;
	}

	public void setMoneys(String moneys) {
		Moneys = moneys;
	}

	/**
	 * 活动Id
	 */
	private int AppPublishActivityId;

	/**
	 * 建筑活动Id
	 */
	private int AppBuildingActivityId;

	public int getAppPublishActivityId() {
		return AppPublishActivityId;
	}

	public void setAppPublishActivityId(int appPublishActivityId) {
		AppPublishActivityId = appPublishActivityId;
	}

	public int getAppBuildingActivityId() {
		return AppBuildingActivityId;
	}

	public void setAppBuildingActivityId(int appBuildingActivityId) {
		AppBuildingActivityId = appBuildingActivityId;
	}

}
