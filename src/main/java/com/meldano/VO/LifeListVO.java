package com.meldano.VO;

/**
 * 周边美食
 */
public class LifeListVO {
	private String Address;
	private String Name;
	private String Phone;
	private String Recommended_dishes;
	private String Tags;
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public void setRecommended_dishes(String recommended_dishes) {
		Recommended_dishes = recommended_dishes;
	}
	public void setTags(String tags) {
		Tags = tags;
	}
}
