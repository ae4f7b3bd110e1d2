/*
 * Carries the full detail of one life-listing item. Its own id, the city id and the two category
 * ids are ints. The name, texts, sales, stock, prices, freight, cover image path, content, city
 * name and second-level category name are all Strings. Each field has a plain getter and setter,
 * and nothing is computed or checked, so values leave exactly as the setter received them.
 * Numeric-looking values such as price or stock are text, so any arithmetic or comparison on them
 * must parse them first.
 */
package com.meldano.VO;

/*
 * 根据生活信息ID和一级分类ID查询生活信息详情
 */
public class LifeGoodsDetailsVO {
	//生活信息表唯一标识ID
	private int JzfLifeId;
	//城市ID
	private int JzfCityId;
	//生活信息表一级分类唯一标识ID
	private int JzfLifeClassificationId;
	//生活信息表二级分类唯一标识ID
	private int JzfLifeServeClassId;
	//生活信息名称
	private String LifeName;
	//生活信息描述
	private String LifeDescription;
	//生活信息说明
	private String LifeInfo;
	//生活信息参数
	private String LifeParameter;
	//生活信息销量
	private String volume;
	//生活信息库存
	private String Stock;
	//生活信息现价
	private String Price;
	//运费
	private String Freight;
	//生活信息原价
	private String TruePrice;
	//lifeimgURL封面图片路径
	private String LifeimgURL;
	//Contents内容详情
	private String Contents;
	//城市名称
	private String CityName;
	//二级分类名称
	private String Name;
	public int getJzfLifeId() {
		return JzfLifeId;
	}
	public void setJzfLifeId(int jzfLifeId) {
		JzfLifeId = jzfLifeId;
	}
	public int getJzfCityId() {
		return JzfCityId;
	}
	public void setJzfCityId(int jzfCityId) {
		JzfCityId = jzfCityId;
	}
	public int getJzfLifeClassificationId() {
		return JzfLifeClassificationId;
	}
	public void setJzfLifeClassificationId(int jzfLifeClassificationId) {
		JzfLifeClassificationId = jzfLifeClassificationId;
	}
	public int getJzfLifeServeClassId() {
		return JzfLifeServeClassId;
	}
	public void setJzfLifeServeClassId(int jzfLifeServeClassId) {
		JzfLifeServeClassId = jzfLifeServeClassId;
	}
	public String getLifeName() {
		return LifeName;
	}
	public void setLifeName(String lifeName) {
		LifeName = lifeName;
	}
	public String getLifeDescription() {
		return LifeDescription;
	}
	public void setLifeDescription(String lifeDescription) {
		LifeDescription = lifeDescription;
	}
	public String getLifeInfo() {
		return LifeInfo;
	}
	public void setLifeInfo(String lifeInfo) {
		LifeInfo = lifeInfo;
	}
	public String getLifeParameter() {
		return LifeParameter;
	}
	public void setLifeParameter(String lifeParameter) {
		LifeParameter = lifeParameter;
	}
	/**
	 * This field is lower-case volume while the others start upper-case. The accessor pair still
	 * yields the bean property volume, so callers see no difference.
	 */
	public String getVolume() {
		return volume;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
	public String getStock() {
		return Stock;
	}
	public void setStock(String stock) {
		Stock = stock;
	}
	/**
	 * Price and TruePrice are separate Strings; nothing here relates them or derives one from the
	 * other.
	 */
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getFreight() {
		return Freight;
	}
	public void setFreight(String freight) {
		Freight = freight;
	}
	public String getTruePrice() {
		return TruePrice;
	}
	public void setTruePrice(String truePrice) {
		TruePrice = truePrice;
	}
	public String getLifeimgURL() {
		return LifeimgURL;
	}
	public void setLifeimgURL(String lifeimgURL) {
		LifeimgURL = lifeimgURL;
	}
	public String getContents() {
		return Contents;
	}
	public void setContents(String contents) {
		Contents = contents;
	}
	public String getCityName() {
		return CityName;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}
	/**
	 * getName returns the second-level category name, not LifeName, which holds the item's own
	 * name.
	 */
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
}
