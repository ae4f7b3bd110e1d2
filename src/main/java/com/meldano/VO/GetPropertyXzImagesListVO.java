/*
 * Holds one image entry of a property: an int id, the image link as a String and an int sort
 * position, each behind a plain getter and setter.
 */
package com.meldano.VO;

public class GetPropertyXzImagesListVO {
	//小区图片唯一标识
	private int AppPropertyInfoId;
	//小区图片链接地址
	private String XzImages;
	//小区图片排序
	private int ImagesOrder;
	public int getAppPropertyInfoId() {
		return AppPropertyInfoId;
	}
	public void setAppPropertyInfoId(int appPropertyInfoId) {
		AppPropertyInfoId = appPropertyInfoId;
	}
	public String getXzImages() {
		return XzImages;
	}
	public void setXzImages(String xzImages) {
		XzImages = xzImages;
	}
	public int getImagesOrder() {
		return ImagesOrder;
	}
	public void setImagesOrder(int imagesOrder) {
		ImagesOrder = imagesOrder;
	}
}
