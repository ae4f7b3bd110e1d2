/*
 * Carries one second-level life-listing category: an int id, a name and an image path behind plain
 * getter and setter pairs. It has the same shape as LifeBigClassificationVO, which serves the
 * first level. Until set, the id reads 0 and the Strings null.
 */
package com.meldano.VO;

/*
 * 查询同城生活信息表二级分类
 */
public class LifeSmallClassificationVO {
	//生活信息表二级分类唯一标识ID
	private int JzfLifeClassificationId;
	//生活信息表二级分类名称
	private String ClassificationName;
	//二级分类图片路径
	private String LifeImagesURL;
	public int getJzfLifeClassificationId() {
		return JzfLifeClassificationId;
	}
	public void setJzfLifeClassificationId(int jzfLifeClassificationId) {
		JzfLifeClassificationId = jzfLifeClassificationId;
	}
	public String getClassificationName() {
		return ClassificationName;
	}
	public void setClassificationName(String classificationName) {
		ClassificationName = classificationName;
	}
	public String getLifeImagesURL() {
		return LifeImagesURL;
	}
	public void setLifeImagesURL(String lifeImagesURL) {
		LifeImagesURL = lifeImagesURL;
	}
}
