/*
 * Tracks paging: maxNum starts at 1 and pageNum at 10. nextPage raises maxNum by one, and
 * resetPage returns it to 1 while leaving pageNum as set.
 */
package com.meldano.VO;

/*
 * 刷新顺序
 * 刷新顺序
 */
public class RefreshVO {
	//最大页面
	private int maxNum;
	//页面条数---每页的条数
	private int pageNum;
	
	/*
	 * 重置页面
	 */
	public void resetPage(){
		this.maxNum = 1;
	}
	
	/*
	 * 下一页
	 */
	public void nextPage(){
		this.maxNum ++;
	}
	
	public int getMaxNum() {
		return maxNum;
	}
	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}
	public int getPageNum() {
		return pageNum;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	
	//构造器
	public RefreshVO(){
		pageNum = 10;
		maxNum = 1;
	}
}
