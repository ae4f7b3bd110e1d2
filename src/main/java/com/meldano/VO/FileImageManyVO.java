/*
 * Mutable data holder tying one image id to its JzfLifeId and the image URL; each setter stores
 * its value unchecked, so zeros and null URLs pass straight through.
 */
package com.meldano.VO;

/***
 * 生活圈图片
 */
public class FileImageManyVO {
	// 图片Id
	private int JzfImagesId;
	// 生活圈Id
	private int JzfLifeId;
	// 图片url
	private String LifeImagesURL;

	public int getJzfImagesId() {
		return JzfImagesId;
	}

	public void setJzfImagesId(int jzfImagesId) {
		JzfImagesId = jzfImagesId;
	}

	public int getJzfLifeId() {
		return JzfLifeId;
	}

	public void setJzfLifeId(int jzfLifeId) {
		JzfLifeId = jzfLifeId;
	}

	public String getLifeImagesURL() {
		return LifeImagesURL;
	}

	public void setLifeImagesURL(String lifeImagesURL) {
		LifeImagesURL = lifeImagesURL;
	}

}
