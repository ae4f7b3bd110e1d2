/*
 * Mutable data holder for a single notice, holding its content and publish time as strings plus
 * two integer counters.
 */
package com.meldano.VO;

/***
 * 获取单条公告消息
 * 
 */
public class GetNoticeByBuildingIdVO {

	private String AppNoticeContent;
	/**
	 * Kept as a raw String; nothing here parses or checks its format.
	 */
	private String AppNoticePublishTime;
	/**
	 * Both ints default to 0 until set, so 0 cannot be told from unset.
	 */
	private int Totle;
	private int RowNumber;

	public int getRowNumber() {
		return RowNumber;
	}

	public void setRowNumber(int rowNumber) {
		RowNumber = rowNumber;
	}

	public String getAppNoticeContent() {
		return AppNoticeContent;
	}

	public void setAppNoticeContent(String appNoticeContent) {
		AppNoticeContent = appNoticeContent;
	}

	public String getAppNoticePublishTime() {
		return AppNoticePublishTime;
	}

	public void setAppNoticePublishTime(String appNoticePublishTime) {
		AppNoticePublishTime = appNoticePublishTime;
	}

	public int getTotle() {
		return Totle;
	}

	public void setTotle(int totle) {
		Totle = totle;
	}

}
