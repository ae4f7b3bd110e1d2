/*
 * Holds a product found by scanning a code: its name, image URL, an Interval string and the other
 * shops' quotes as OtherMarketVO entries. The setter stores the list reference it is given, so
 * later changes to the caller's list show up here.
 */
package com.meldano.VO;

import java.util.List;

/**
 * 扫码商品
 */
public class ZxingProductVO {
	private String Name;
	private String Imgurl;
	private String Interval;
	private List<OtherMarketVO> OtherMarketVO;
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setImgurl(String imgurl) {
		Imgurl = imgurl;
	}
	public String getInterval() {
		return Interval;
	}
	public void setInterval(String interval) {
		Interval = interval;
	}
	public List<OtherMarketVO> getOtherMarketVO() {
		return OtherMarketVO;
	}
	public void setOtherMarketVO(List<OtherMarketVO> otherMarketVO) {
		OtherMarketVO = otherMarketVO;
	}
}
