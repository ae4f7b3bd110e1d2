/*
 * Carries a property detail record: title, contents, image URL, info type, browse count and two
 * ids. Every field has a setter and most have a getter.
 */
package com.meldano.VO;

/**
 * 楼盘详情
 */
public class GetLouPanXqByPropertyIdVO {
	private int AppPropertyInfoId;
	private int BrowseNum;
	private String Contents;
	/**
	 * ImageUrl is stored exactly as given; nothing here adds a server address to it.
	 */
	private String ImageUrl;
	/**
	 * InfoType and BrowseNum are ints that read 0 until set.
	 */
	private int InfoType;
	private String Title;
	private int AppNewPropertyId;
	public int getAppPropertyInfoId() {
		return AppPropertyInfoId;
	}
	public void setAppPropertyInfoId(int appPropertyInfoId) {
		AppPropertyInfoId = appPropertyInfoId;
	}
	public int getBrowseNum() {
		return BrowseNum;
	}
	public void setBrowseNum(int browseNum) {
		BrowseNum = browseNum;
	}
	public String getContents() {
		return Contents;
	}
	public void setContents(String contents) {
		Contents = contents;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	public int getInfoType() {
		return InfoType;
	}
	public void setInfoType(int infoType) {
		InfoType = infoType;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setAppNewPropertyId(int appNewPropertyId) {
		AppNewPropertyId = appNewPropertyId;
	}
}
