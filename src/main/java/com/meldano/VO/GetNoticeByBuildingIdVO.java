package com.meldano.VO;

/***
 * 获取单条公告消息
 * 
 */
public class GetNoticeByBuildingIdVO {

	private int AppNoticeContent;
	private String AppNoticePublishTime;
	private int Totle;
	private int RowNumber;

	public int getRowNumber() {
		return RowNumber;
	}

	public void setRowNumber(int rowNumber) {
		RowNumber = rowNumber;
	}

	public int getAppNoticeContent() {
		return AppNoticeContent;
	}

	public void setAppNoticeContent(int appNoticeContent) {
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
