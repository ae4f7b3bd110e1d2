/*
 * Holds an express company's name and number as strings set through setters; both start null.
 */
package com.meldano.VO;

/**
 * 全部快递公司
 */
public class AllExpress {
	private String ExpressName;
	private String ExpressNum;
	public void setExpressName(String expressName) {
		ExpressName = expressName;
	}
	public void setExpressNum(String expressNum) {
		ExpressNum = expressNum;
	}
}
