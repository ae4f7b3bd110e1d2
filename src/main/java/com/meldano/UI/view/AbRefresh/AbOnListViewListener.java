/*
 * Callback through which AbPullListView asks its owner to reload from scratch or to fetch the next
 * page.
 */
package com.meldano.UI.view.AbRefresh;

/**
 * 下拉刷新、上拉加载的监听
 */
public interface AbOnListViewListener {

	void onRefresh();

	void onLoadMore();
}
