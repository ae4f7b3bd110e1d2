/*
 * Pairs a new property's id with its name, both moved through plain accessors; the id reads 0
 * until it is set.
 */
package com.meldano.VO;

public class GetNewPropertyInfoVO {
	
	/**
	 * 新楼盘基础设置ID(唯一标识)
	 */
	private int AppNewPropertyId;
	
	/**
	 * 楼盘名称
	 */
	private String PropertyName;

	public String getPropertyName() {
		return PropertyName;
	}

	public void setPropertyName(String propertyName) {
		PropertyName = propertyName;
	}

	public int getAppNewPropertyId() {
		return AppNewPropertyId;
	}

	public void setAppNewPropertyId(int appNewPropertyId) {
		AppNewPropertyId = appNewPropertyId;
	}

}
