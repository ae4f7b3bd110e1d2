/*
 * A ListView with a text header that grows as the user drags down from the top, and a text footer
 * that triggers paging. Releasing the header past a threshold calls onRefresh. Tapping the footer,
 * dragging up at the bottom, or coming to rest at the bottom calls onLoadMore. The mPullRefreshing
 * and mPullLoading flags block repeat calls until the owner calls stopRefresh or stopLoadMore.
 */
package com.meldano.UI.view.AbRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、滑到底部加载更多的列表
 */
public class AbPullListView extends ListView implements AbsListView.OnScrollListener {

	/** 下拉距离与头部高度之比 */
	private static final float OFFSET_RADIO = 1.8f;

	private TextView mHeaderView;
	private TextView mFooterView;
	private int mHeaderViewHeight;
	private float mLastY = -1;
	private float mDownY;
	private boolean mPullRefreshing = false;
	private boolean mPullLoading = false;
	private AbOnListViewListener mAbOnListViewListener;

	public AbPullListView(Context context) {
		this(context, null);
	}

	public AbPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Threshold of 60 dp in pixels, for example 120 px at density 2. Reaching it arms a
		// refresh, and it is also the footer's minimum height.
		mHeaderViewHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		mHeaderView = new TextView(context);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addHeaderView(mHeaderView, null, false);
		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setMinHeight(mHeaderViewHeight);
		mFooterView.setText("查看更多");
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(mFooterView, null, false);
		// The list listens to its own scroll state. A later setOnScrollListener call would replace
		// this listener and stop loading at the bottom.
		super.setOnScrollListener(this);
	}

	public void setAbOnListViewListener(AbOnListViewListener listener) {
		mAbOnListViewListener = listener;
	}

	/** 刷新完成 */
	public void stopRefresh() {
		// The flag is cleared before the resize because setHeaderHeight picks its label from it.
		mPullRefreshing = false;
		setHeaderHeight(0);
	}

	/** 加载完成 */
	public void stopLoadMore() {
		mPullLoading = false;
		mFooterView.setText("查看更多");
	}

	private void setHeaderHeight(int height) {
		mHeaderView.getLayoutParams().height = height;
		mHeaderView.requestLayout();
		if (mPullRefreshing) {
			mHeaderView.setText("正在刷新...");
		} else {
			mHeaderView.setText(height >= mHeaderViewHeight ? "松开刷新" : "下拉刷新");
		}
	}

	private void startLoadMore() {
		// Ignored while a load or refresh is running or when no listener is set, so onLoadMore
		// fires at most once per stopLoadMore.
		if (mPullLoading || mPullRefreshing || mAbOnListViewListener == null) {
			return;
		}
		mPullLoading = true;
		mFooterView.setText("正在加载...");
		mAbOnListViewListener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mDownY = mLastY;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int height = mHeaderView.getLayoutParams().height;
			if (!mPullRefreshing && getFirstVisiblePosition() == 0 && (height > 0 || deltaY > 0)) {
				// The header grows by the finger travel divided by 1.8, so 216 px of pull gives
				// 120 px, and it never goes below 0. setSelection(0) keeps the list pinned at the
				// top while the header changes.
				setHeaderHeight(Math.max(0, (int) (height + deltaY / OFFSET_RADIO)));
				setSelection(0);
			}
			break;
		default:
			// Any action other than down or move, including cancel, ends a pull. A header at or
			// above the threshold starts a refresh and stays open at that height; a shorter one
			// collapses.
			if (!mPullRefreshing && mHeaderView.getLayoutParams().height > 0) {
				if (mHeaderView.getLayoutParams().height >= mHeaderViewHeight && mAbOnListViewListener != null) {
					mPullRefreshing = true;
					setHeaderHeight(mHeaderViewHeight);
					mAbOnListViewListener.onRefresh();
				} else {
					setHeaderHeight(0);
				}
			} else if (ev.getAction() == MotionEvent.ACTION_UP && mDownY - ev.getRawY() > mHeaderViewHeight
					&& getLastVisiblePosition() == getCount() - 1) {
				// 在底部上拉
				startLoadMore();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动到底部加载更多
		if (scrollState == SCROLL_STATE_IDLE && getCount() > getHeaderViewsCount() + getFooterViewsCount()
				&& getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
