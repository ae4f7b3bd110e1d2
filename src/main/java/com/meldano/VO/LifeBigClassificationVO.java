/*
 * Carries one first-level life-listing category: an int id, a name and an image path, each behind
 * a getter and setter. Only Java's default constructor exists, so the id reads 0 and both Strings
 * are null until set.
 */
package com.meldano.VO;

/*
 * 查询同城生活信息表一级分类
 */
public class LifeBigClassificationVO {
	//生活信息表一级分类唯一标识ID
	private int JzfHeadlineId;
	//生活信息表一级分类名称
	private String HeadlineName;
	//一级分类图片路径
	private String HeadlineImagesURL;
	public int getJzfHeadlineId() {
		return JzfHeadlineId;
	}
	public void setJzfHeadlineId(int jzfHeadlineId) {
		JzfHeadlineId = jzfHeadlineId;
	}
	public String getHeadlineName() {
		return HeadlineName;
	}
	public void setHeadlineName(String headlineName) {
		HeadlineName = headlineName;
	}
	public String getHeadlineImagesURL() {
		return HeadlineImagesURL;
	}
	public void setHeadlineImagesURL(String headlineImagesURL) {
		HeadlineImagesURL = headlineImagesURL;
	}
}
