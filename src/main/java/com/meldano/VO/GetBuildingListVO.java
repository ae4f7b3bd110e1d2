/*
 * Holds one community list entry as an address, a name, an int count and a Datiemes string, all
 * written through setters; the count starts at 0.
 */
package com.meldano.VO;

/**
 * 小区列表
 */
public class GetBuildingListVO {
	private String BuildingAddress;
	private String BuildingName;
	private int Count;
	private String Datiemes;
	public void setBuildingAddress(String buildingAddress) {
		BuildingAddress = buildingAddress;
	}
	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}
	public void setCount(int count) {
		Count = count;
	}
	public void setDatiemes(String datiemes) {
		Datiemes = datiemes;
	}
}
