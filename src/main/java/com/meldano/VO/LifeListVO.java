/*
 * Holds one nearby shop entry of five strings that LifeMainListAdapter writes straight into a
 * row's text views.
 */
package com.meldano.VO;

/**
 * 周边美食
 */
public class LifeListVO {
	private String Address;
	private String Name;
	private String Phone;
	/**
	 * Each field starts null and reaches the adapter's setText unchanged.
	 */
	private String Recommended_dishes;
	private String Tags;
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getRecommended_dishes() {
		return Recommended_dishes;
	}
	public void setRecommended_dishes(String recommended_dishes) {
		Recommended_dishes = recommended_dishes;
	}
	public String getTags() {
		return Tags;
	}
	public void setTags(String tags) {
		Tags = tags;
	}
}
