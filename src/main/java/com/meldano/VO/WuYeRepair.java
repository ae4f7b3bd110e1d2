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
}
