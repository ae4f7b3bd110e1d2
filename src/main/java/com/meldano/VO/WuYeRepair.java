/*
 * Holds one property repair request: the address, a description of the problem, the person
 * reporting it, a contact phone and the time. All five are strings with full getters and setters,
 * and nothing here validates the phone number or the time format.
 */
package com.meldano.VO;

/**
 * 物业报修
 */
public class WuYeRepair {
	private String RepairAddress;
	private String RepairContent;
	private String RepairMan;
	private String RepairPhone;
	private String RepairTime;
	public String getRepairAddress() {
		return RepairAddress;
	}
	public String getRepairContent() {
		return RepairContent;
	}
	public String getRepairMan() {
		return RepairMan;
	}
	public String getRepairPhone() {
		return RepairPhone;
	}
	public String getRepairTime() {
		return RepairTime;
	}
	public void setRepairAddress(String repairAddress) {
		RepairAddress = repairAddress;
	}
	public void setRepairContent(String repairContent) {
		RepairContent = repairContent;
	}
	public void setRepairMan(String repairMan) {
		RepairMan = repairMan;
	}
	public void setRepairPhone(String repairPhone) {
		RepairPhone = repairPhone;
	}
	public void setRepairTime(String repairTime) {
		RepairTime = repairTime;
	}
}
