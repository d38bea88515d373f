/*
 * Activity that shows a paged discussion list in a RecyclerView for the current customer id.
 * onCreate sets the layout, title and page id, reads the user id, builds the list and requests the
 * first page. loadPage sends a DiscussListRequest for pageIndex and hands the result to
 * BookBuyLoadCallback. A scroll listener shows the footer and asks for the next page each time the
 * list settles at the bottom while hasMore is true. The lifecycle overrides only wrap the base
 * calls in NBS instrumentation.
 */
package com.dangdang.buy2.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.WriteBookBuyListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.util.DataHelper;
import com.dangdang.request.DiscussListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class WritrBookBuyListActivity extends NormalActivity {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Customer id from DataHelper, read once in onCreate and sent with every page request.
	 */
	private String userId;
	private RecyclerView recyclerView;
	/** 页码 */
	int pageIndex = 1;
	/** 是否能继续加载 */
	boolean hasMore = true;
	WriteBookBuyListAdapter adapter;
	View footerView; // 底部的footerview
	View progressView;
	TextView moreButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before the patch check, so activityCreateEndIns closes it on both the
		// patched and the normal path.
		NBSTraceEngine.startTracing(this.getClass().getName());

		if (PatchProxy.proxy(new Object[] {savedInstanceState}, this, changeQuickRedirect, false, 6979, new Class[] {Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setPageId(1918);
		// The layout must be set before initView, whose findViewById calls depend on it.
		setContentView(R.layout.activity_my_book_review_list);
		setTitleInfo("谈交易记录");
		getTitleTextView().setTextSize(16);
		// userId is read before loadPage because the first request includes it.
		userId = DataHelper.getCostomId(mContext);
		initView();
		loadPage();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	final void loadPage() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6980, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The page number is sent as a string; each call builds a fresh request and a fresh
		// callback bound to this activity.
		DiscussListRequest request = new DiscussListRequest(this, String.valueOf(pageIndex), userId);
		request.asyncJsonRequest(new BookBuyLoadCallback(this,request));
	}
	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6981, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		recyclerView = (RecyclerView)findViewById(R.id.rv_list);
		adapter = new WriteBookBuyListAdapter(this);
		// The footer comes from the more layout and starts hidden; it becomes visible only when
		// the scroll listener requests another page.
		footerView = View.inflate(this, R.layout.more, null);
		moreButton = (TextView) footerView.findViewById(R.id.list_btn_more);
		progressView = footerView.findViewById(R.id.list_progress_more);
		footerView.setVisibility(View.GONE);
		adapter.addFooterView(footerView);
		adapter.setOnItemClickListener(new BookBuyItemClickListener(this));
		// Vertical, non-reversed linear layout.
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 6984, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
					return;
				}
				super.onScrollStateChanged(recyclerView, newState);
				// Loads are requested only once scrolling stops, and only while hasMore is true.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					if (hasMore) {
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
							if (!recyclerView.canScrollVertically(1)) {
								footerView.setVisibility(View.VISIBLE);
								loadPage();
							}
						} else {
							// Bottom detection is delegated to
							// MyBookReviewListActivity.isAtBottom; reaching the bottom shows the
							// footer and loads the page at pageIndex.
							if (MyBookReviewListActivity.isAtBottom(recyclerView)) {
								footerView.setVisibility(View.VISIBLE);
								loadPage();
							}
						}
					}
				}
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Records the key press for NBS, then returns whatever the base activity decides.
		NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// Restart, resume and start are each bracketed by NBS calls around the base call.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		// Stop reports to the NBS state monitor before the base call.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
