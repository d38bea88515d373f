/*
 * Shows a paged list of a customer's long or short book reviews. onCreate reads the customer id,
 * the long flag and a gender flag from the Intent, falling back to the stored customer id when
 * none is given. It picks a title from whether that id is the stored user's own, then builds the
 * list and requests the first page. A scroll listener requests further pages when the list settles
 * at its end while hasMore is true, and shows a footer with a progress view. loadReviews chooses
 * the request type by isLong and hands results to separate callback classes.
 */
package com.dangdang.buy2.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.MyBookReviewListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.request.BookReviewListRequest;
import com.dangdang.request.UserCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.byteam.superadapter.ListSupportAdapter;

/**
 * 我的书评界面
 *
 */
@NBSInstrumented
public class MyBookReviewListActivity extends NormalActivity {
	public static ChangeQuickRedirect changeQuickRedirect;
	MyBookReviewListAdapter	adapter;
	RecyclerView				recyclerView;
	/**
	 * Page number sent with each request, starting at 1. Nothing in this class changes page or
	 * hasMore; they are package-visible so other classes can.
	 */
	int						page	= 1;
	/**
	 * Gates scroll-triggered loading: while it is true, each idle stop at the bottom starts
	 * another request.
	 */
	boolean					hasMore	= true;
	View						moreFooter;
	TextView					moreText;
	View						progressMore;
	private String			custId;
	private boolean         isLong;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3820, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_book_review_list);
		// Without any extras nothing is set up: no title, no list and no request.
		if(getIntent()!=null&&getIntent().getExtras()!=null)
		{
			custId = getIntent().getStringExtra("custId");
			// An empty or missing custId falls back to the stored id, which then makes the title
			// below read as the user's own.
			if(TextUtils.isEmpty(custId)) {
				custId = AppPreferences.getCustomId(mContext);
			}
			isLong = getIntent().getBooleanExtra("islong",false);
			boolean isMan = getIntent().getBooleanExtra("isMan",false);
			// Own reviews get a 我的 title. Someone else's use isMan to choose between 他的 and 她的;
			// for example, isLong true and isMan false gives 她的长书评.
			if(AppPreferences.getCustomId(MyBookReviewListActivity.this).equals(custId)){
				if(isLong){
					setTitleInfo("我的长书评");
				} else {
					setTitleInfo("我的短书评");
				}
			} else {
				if(isLong){
					if(isMan){
						setTitleInfo("他的长书评");
					} else {
						setTitleInfo("她的长书评");
					}
				} else {
					if(isMan){
						setTitleInfo("他的短书评");
					} else {
						setTitleInfo("她的短书评");
					}
				}
			}
			// initComm creates the adapter, footer and scroll listener before initData sends the
			// first request.
			initComm();
			initData();
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * init
	 */
	protected void initComm() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3821, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		recyclerView = (RecyclerView) findViewById(R.id.rv_list);
		adapter = new MyBookReviewListAdapter(mContext, custId);
		// The footer starts hidden and is made visible only when the scroll listener asks for a
		// further page.
		moreFooter = View.inflate(this, R.layout.more, null);
		moreText = (TextView) moreFooter.findViewById(R.id.list_btn_more);
		progressMore = moreFooter.findViewById(R.id.list_progress_more);
		moreFooter.setVisibility(View.GONE);
		((ListSupportAdapter)adapter).addFooterView(moreFooter);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 3826, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
					return;
				}
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
					// Before ICE_CREAM_SANDWICH, loading goes ahead only when the list cannot
					// scroll further down; on later versions isAtBottom decides.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						if (recyclerView.canScrollVertically(1)) {
							return;
						}
					} else {
						if (!isAtBottom(recyclerView)) {
							return;
						}
					}
					moreFooter.setVisibility(View.VISIBLE);
					loadReviews();
				}
			}
		});
	}

	/**
	 * 加载首页数据
	 */
	private void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3823, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		loadReviews();
	}

	/**
	 * 判断列表是否已停在最后一项
	 */
	public static boolean isAtBottom(RecyclerView recyclerView) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, null, changeQuickRedirect, true, 3822, new Class[]{RecyclerView.class}, boolean.class);
		if (result.isSupported) {
			return (boolean) result.result;
		}
		// The cast holds because initComm installs a LinearLayoutManager on this list.
		final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		int lastItemPos = linearLayoutManager.findLastVisibleItemPosition();
		int childCount = linearLayoutManager.getChildCount();
		int itemCount = linearLayoutManager.getItemCount();
		int scrollState = recyclerView.getScrollState();
		// childCount > 0 guards the empty list: with no items the last visible position is -1 and
		// itemCount - 1 is also -1, which would otherwise read as the bottom. With 10 items, a
		// last visible position of 9 while idle returns true, and 8 returns false.
		if (childCount > 0 && lastItemPos == (itemCount - 1) && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
			return true;
		}
		return false;
	}

	/**
	 * 加载书评列表
	 */
	final void loadReviews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3824, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Long reviews use UserCommentRequest with the page as a string and a callback that also
		// receives the request. Short reviews use BookReviewListRequest with the page set as an
		// int.
		if(isLong){
			UserCommentRequest request = new UserCommentRequest(MyBookReviewListActivity.this, custId, String.valueOf(page));
			request.asyncJsonRequest(new MyBookReviewListCallback(MyBookReviewListActivity.this, request));
		} else {
			BookReviewListRequest bReviewRequest = new BookReviewListRequest(mContext, custId);
			bReviewRequest.setPageNo(page);
			bReviewRequest.requestAsync(new MyBookReviewListListener(MyBookReviewListActivity.this));
		}
	}

	@Override
	public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
    // Unlike the other lifecycle overrides here, onResume can be taken over by a patch; the
    // resume-end trace call still runs in that case.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3825, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    super.onStop();
	}

}
