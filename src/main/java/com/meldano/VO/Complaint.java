/*
 * Carries one complaint: an id, its target, the person and phone filing it, the text and a list of
 * image paths. Each value moves through a plain getter and setter. toString joins all six into a
 * single line.
 */
package com.meldano.VO;

import java.util.List;

/***
 * 物业投诉
 */
public class Complaint {

	private int complaintId;
	private String complaintObject;
	private String complaintMan;
	private String complaintPhone;
	private String complaintContent;
	private List<String> complaintImage;

	public int getComplaintId() {
		return complaintId;
	}

	public void setComplaintId(int complaintId) {
		this.complaintId = complaintId;
	}

	public String getComplaintObject() {
		return complaintObject;
	}

	public void setComplaintObject(String complaintObject) {
		this.complaintObject = complaintObject;
	}

	public String getComplaintMan() {
		return complaintMan;
	}

	public void setComplaintMan(String complaintMan) {
		this.complaintMan = complaintMan;
	}

	public String getComplaintPhone() {
		return complaintPhone;
	}

	public void setComplaintPhone(String complaintPhone) {
		this.complaintPhone = complaintPhone;
	}

	public String getComplaintContent() {
		return complaintContent;
	}

	public void setComplaintContent(String complaintContent) {
		this.complaintContent = complaintContent;
	}

	public List<String> getComplaintImage() {
		return complaintImage;
	}

	/**
	 * The setter stores the caller's list itself, so later changes to that list show up here.
	 */
	public void setComplaintImage(List<String> complaintImage) {
		this.complaintImage = complaintImage;
	}

	@Override
	public String toString() {
		// Concatenation prints null fields as the text null, and prints the image list through its
		// own toString; a standard list holding paths a and b prints as [a, b].
		return "Complaint [complaintId=" + complaintId + ", complaintObject="
				+ complaintObject + ", complaintMan=" + complaintMan
				+ ", complaintPhone=" + complaintPhone + ", complaintContent="
				+ complaintContent + ", complaintImage=" + complaintImage
				+ "]";
	}

}
