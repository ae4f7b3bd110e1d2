/*
 * Carries a contact's name and phone number, exposed only through getters.
 */
package com.meldano.VO;

/**
 * 联系人
 */
public class ContactPersonVO {
	private String Name;
	private String Phone;
	public String getName() {
		return Name;
	}
	public String getPhone() {
		return Phone;
	}
}
