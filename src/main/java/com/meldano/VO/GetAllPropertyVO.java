/*
 * Describes one property listing: id, logo, cover image, low and high price, type, browse count,
 * name, address, labels, a row number and a count. Every field is set and read through accessors
 * that do no validation or conversion.
 */
package com.meldano.VO;

public class GetAllPropertyVO {
	private int Count;

	// 物业基础设置ID(唯一标识)
	private int AppNewPropertyId;

	// 物业Logo
	private String PropertyLogo;

	// 楼盘封面图
	private String CoverImage;

	// 楼盘价格(低)
	private String LowPrice;

	// 楼盘价格(高)
	private String HighPrice;

	// 楼盘类型
	private int PropertyType;

	// 浏览次数
	private int BrowseNum;

	// 楼盘名称
	private String PropertyName;

	// 楼盘地址
	private String PropertyAddress;

	// 楼盘标签，多个标签以“/”分割
	private String Label;

	// 排序
	private int RowNumber;

	public int getRowNumber() {
		// The row number is stored as given and is not used by anything else in this class.
		return RowNumber;
	}

	public void setRowNumber(int rowNumber) {
		RowNumber = rowNumber;
	}

	// 物业基础设置ID(唯一标识)
	public int getAppNewPropertyId() {
		return AppNewPropertyId;
	}

	public void setAppNewPropertyId(int appNewPropertyId) {
		AppNewPropertyId = appNewPropertyId;
	}

	// 物业Logo
	public String getPropertyLogo() {
		return PropertyLogo;
	}

	public void setPropertyLogo(String propertyLogo) {
		PropertyLogo = propertyLogo;
	}

	// 楼盘封面图
	public String getCoverImage() {
		return CoverImage;
	}

	public void setCoverImage(String coverImage) {
		CoverImage = coverImage;
	}

	// 楼盘价格(低)
	public String getLowPrice() {
		return LowPrice;
	}

	public void setLowPrice(String lowPrice) {
		// Prices are strings, so comparing them as text gives the wrong order: "900" sorts after
		// "1200". They must be parsed before comparing.
		LowPrice = lowPrice;
	}

	// 楼盘价格(高)
	public String getHighPrice() {
		return HighPrice;
	}

	public void setHighPrice(String highPrice) {
		HighPrice = highPrice;
	}

	// 楼盘类型
	public int getPropertyType() {
		return PropertyType;
	}

	public void setPropertyType(int propertyType) {
		PropertyType = propertyType;
	}

	// 浏览次数
	public int getBrowseNum() {
		return BrowseNum;
	}

	public void setBrowseNum(int browseNum) {
		BrowseNum = browseNum;
	}

	// 楼盘名称
	public String getPropertyName() {
		return PropertyName;
	}

	public void setPropertyName(String propertyName) {
		PropertyName = propertyName;
	}

	// 楼盘地址
	public String getPropertyAddress() {
		return PropertyAddress;
	}

	public void setPropertyAddress(String propertyAddress) {
		PropertyAddress = propertyAddress;
	}

	// 楼盘标签，多个标签以“/”分割
	public String getLabel() {
		// Splitting on "/" gives the separate labels; for example, "a/b" yields a and b. A null
		// value must be checked before splitting.
		return Label;
	}

	public void setLabel(String label) {
		Label = label;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}

}
