/*
 * Holds one "more services" entry. The icon and title are fixed at construction, while the
 * add/delete flag can be changed later through setAddordel.
 */
package com.meldano.UI.view.adapter;

/**
 * 更多服务项：图标、标题、添加(1)/删除(2)状态
 */
public class MoreFwVO {
	private int icon;
	private String title;
	private int addordel;

	public MoreFwVO(int icon, String title, int addordel) {
		this.icon = icon;
		this.title = title;
		this.addordel = addordel;
	}

	public int getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public int getAddordel() {
		return addordel;
	}

	public void setAddordel(int addordel) {
		this.addordel = addordel;
	}
}
