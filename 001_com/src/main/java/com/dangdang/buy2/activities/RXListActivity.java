/*
 * Shows the after-sales list in one of two modes chosen by the "is_dealing" extra. One mode is the
 * in-progress list, paged through ReverseApplyListRequest into an AutoListView. The other is the
 * regular list, paged through OrderListRequest3 into a LoadMoreListView. A tab view at the top
 * shows the current mode, and isNotDealing sends load-more and error retries to the matching
 * loader. MessageHandler holds the activity weakly and dispatches on the message code either to
 * handleDealingListResult or to filling the recommendation grid, which is requested and shown when
 * the in-progress list comes back empty with nothing displayed.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.LogisticsGuessAdapter;
import com.dangdang.adapter.OrderListAdapter2;
import com.dangdang.adapter.RefundApplyAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.PositionCallback;
import com.dangdang.buy2.widget.AutoListView;
import com.dangdang.buy2.widget.GridItemDecoration;
import com.dangdang.buy2.widget.LoadMoreListView;
import com.dangdang.buy2.widget.TabChangeView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.RXApplyList;
import com.dangdang.request.OrderListRequest3;
import com.dangdang.request.PaymentRecommendRequest;
import com.dangdang.request.ReverseApplyListRequest;
import com.dangdang.utils.CountdownTextUpdater;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;
import org.byteam.superadapter.RecyclerSupportAdapter;

/**
 * 售后列表
 */
@NBSInstrumented
public class RXListActivity extends NormalActivity
		implements AutoListView.OnLoadMoreListener, AutoListView.OnRefreshListener {
	/**
	 * Passed to each PatchProxy.proxy check below; whenever that check reports isSupported, the
	 * method returns without running the rest of its body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/** 是否是处理中货待处理入口*/
	private boolean isDealing;
	/**
	 * Always the negation of isDealing, set once in onCreate; onLoadMore and errorLayoutOnClick
	 * branch on it to pick loadNormalList or loadDealingList.
	 */
	boolean isNotDealing = true;
	/** 待处理售后集合*/
	private List<RXApplyList> applyList;
	/** 待处理售后适配器*/
	RefundApplyAdapter listAdapter;
	/** 售后列表请求对象*/
	private ReverseApplyListRequest applyListRequest;
	/** 已处理售后列表请求对象*/
	OrderListRequest3 pageRequest;
	/** 已处理售后适配器*/
	OrderListAdapter2 orderAdapter;
	/** 倒计时更新器*/
	private CountdownTextUpdater adapterHelper;

	AutoListView autoListView;

	RecyclerView emptyRecyclerView;

	/**
	 * Created in onCreate before any request is started, so it already exists when results are
	 * dispatched.
	 */
	RXListActivity.MessageHandler handler;

	/** 页码*/
	int pageNo = 1;
	/**
	 * Backs the two-column grid in emptyRecyclerView; products are added only for message code
	 * RX_GUESS_HANDLER_ID.
	 */
	LogisticsGuessAdapter guessAdapter;

	/**
	 * Hidden whenever an in-progress response passes checkResponse, and shown through
	 * visibleErrorLayout when it fails.
	 */
	RelativeLayout errorLayout;
	/**
	 * Shown by showNullPageIfEmpty when the regular-list adapter has no rows.
	 */
	RelativeLayout nullPageLayout;
	/** 常规售后加载更多布局*/
	LoadMoreListView loadMoreListView;
	private LinearLayout tabContainer;
	/**
	 * Built in initListener and handed to the tab view in initViews, so initListener must run
	 * first or the tab view receives null.
	 */
	private PositionCallback tabChangeListener;
	/** 处理中售后页码*/
	private int dealingPage = 0;
	/**
	 * Kept as a field so the handler can read getProducts() from the same request object after it
	 * completes.
	 */
	PaymentRecommendRequest guessRequest;

	/** 已处理售后项点击接口回调*/
	private OrderListActivity.ActionCallback itemClickListener = new EmptyCallback(this);
	private OrderListActivity.IntentCallback itemActionListener = new ResultIntentListener(this);
	/**
	 * Read only when logging the recommendation event, where it is appended to the detail string
	 * after "requestid=".
	 */
	String requestId;
	/**
	 * Message code for recommendation results; code 100 in the same switch handles the in-progress
	 * list.
	 */
	private static final int RX_GUESS_HANDLER_ID = 101;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		// On the early-return path the create-end instrumentation marker is still recorded.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5033, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rx_list);
		setTitleInfo(getString(R.string.sale_after_return_exchange));
		setPageId(1872);
		Bundle bundle = getIntent().getExtras();
		if(null != bundle){
			// A missing bundle or a missing key both leave the default false, which selects the
			// regular list.
			isDealing = bundle.getBoolean("is_dealing", false);
		}
		isNotDealing = !isDealing;
		handler = new RXListActivity.MessageHandler(this);
		// Order matters: initListener builds tabChangeListener, which initViews passes to the tab
		// view.
		initListener();
		initViews();
		// The in-progress list is 1-based, so the first request asks for page "1" with page size
		// "10".
		dealingPage = 1;
		autoListView.hideFooterViews();
		if(null != applyList){
			applyList.clear();
			if(null != listAdapter){
				listAdapter.notifyDataSetChanged();
			}
		}
		// Only the list that matches the current mode is loaded at start.
		if(isDealing){
	   		loadDealingList();
	   	}
		else{
			loadNormalList();
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initListener() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5043, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		tabChangeListener = new TabSwitchListener(this);
	}

	private void initViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5039, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		autoListView = (AutoListView) findViewById(R.id.rx_list);
		tabContainer = (LinearLayout) findViewById(R.id.ll_top_tab_container);
		TabChangeView tabChangeView = new TabChangeView(this);
		tabChangeView.setListener(tabChangeListener);
		// Tab index 1 marks the in-progress mode and 0 the regular mode.
		tabChangeView.setCurrentTab(isDealing ? 1 : 0);
		tabContainer.addView(tabChangeView);
		applyList = new ArrayList<>();
		listAdapter = new RefundApplyAdapter(mContext, applyList);
		autoListView.setAdapter(listAdapter);
		errorLayout = (RelativeLayout) findViewById(R.id.loading_error_layout);
		nullPageLayout = (RelativeLayout) findViewById(R.id.null_page);
		loadMoreListView = (LoadMoreListView) findViewById(R.id.lv_order_list);
		adapterHelper = new CountdownTextUpdater();
		// The adapter receives the shared countdown updater and both item callbacks when it is
		// constructed.
		orderAdapter = new OrderListAdapter2(mContext, adapterHelper, itemClickListener, itemActionListener);
		loadMoreListView.setAdapter(orderAdapter);
		loadMoreListView.setLoadMoreListener(new RetryClickListener2(this));
		autoListView.setOnLoadMoreListener(this);
		autoListView.setOnRefreshListener(this);
		initEmptyView();
	}

	/** 空列表时展示的猜你喜欢列表*/
	private void initEmptyView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5042, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		emptyRecyclerView = (RecyclerView) findViewById(R.id.rv_rx_empty_list);
		// Two columns, with items separated by the 5 dp decoration in #f5f5f5 added below.
		emptyRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		View headerView = LayoutInflater.from(this).inflate(R.layout.header_rx_list_empty_view, null);
		guessAdapter = new LogisticsGuessAdapter(this);
		((RecyclerSupportAdapter) guessAdapter).setOnItemClickListener(new GuessItemClickListener2(this));
		((ListSupportAdapter) guessAdapter).addHeaderView(headerView);
		emptyRecyclerView.setAdapter(guessAdapter);
		emptyRecyclerView.addItemDecoration(new GridItemDecoration(Color.parseColor("#f5f5f5"),
				DimensionUtil.dipToPx(this, 5.0F), (byte) 0));
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5034, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	/** 加载处理中售后列表*/
	final void loadDealingList(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5035, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// dealingPage is sent as a string; after two load-more calls from page 1, for example, the
		// request asks for page "3", still with 10 per page.
		applyListRequest = new ReverseApplyListRequest(mContext,""+dealingPage , "10");
		applyListRequest.asyncRequest(new RXListReloadCallback(this));
	}

	/** 处理中售后列表返回后刷新界面*/
	private void handleDealingListResult() {
		// Skips the update once the activity is finishing, because the request completes
		// asynchronously.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5036, new Class[0], Void.TYPE).isSupported || isFinishing()) {
			return;
		}
		// Ends the load-more state first so it stops in every branch, including failure.
		autoListView.onLoadMoreComplete();
		if(applyListRequest.checkResponse()) {
			errorLayout.setVisibility(View.GONE);
			emptyRecyclerView.setVisibility(View.GONE);
			// Example: a page of 10 results sets footer state 10 and appends all 10 rows. An empty
			// page sets it to 0, then shows a "no more data" toast if rows already exist, or falls
			// back to recommendations if none do.
			int length = applyListRequest.getReverseApplyList().size();
			if(length > 0) {
				autoListView.setFooterState(length);
				applyList.addAll(applyListRequest.getReverseApplyList());
				listAdapter.notifyDataSetChanged();
			}
			else {
				autoListView.setFooterState(0);
				if(null != applyList && applyList.size() > 0){
					ToastManager.getInstance(this).showText("没有更多数据");
				}
				else {
					loadGuessProducts();
				}
			}
			// Any passing response switches the screen to the in-progress list view, whatever its
			// size.
			if(loadMoreListView.getVisibility() == View.VISIBLE){
				loadMoreListView.setVisibility(View.GONE);
			}
			if(autoListView.getVisibility() == View.GONE){
				autoListView.setVisibility(View.VISIBLE);
			}
		}else {
			visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
		}
	}

	/** 列表为空时加载猜你喜欢商品*/
	private void loadGuessProducts() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5037, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The grid becomes visible before the request returns, so its header shows while products
		// are loading.
		emptyRecyclerView.setVisibility(View.VISIBLE);
		guessRequest = new PaymentRecommendRequest(this, "order");
		guessRequest.setShowToast(false);
		guessRequest.asyncRequest(new ProductListLoadCallback(this));
	}

	/** 已处理售后列表为空时显示空页面*/
	void showNullPageIfEmpty() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5041, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Only the regular-list adapter is checked; a non-empty adapter hides the empty page but
		// leaves loadMoreListView visibility unchanged.
		if (orderAdapter.getCount() == 0) {
			loadMoreListView.setVisibility(View.GONE);
			nullPageLayout.setVisibility(View.VISIBLE);
			return;
		}
		nullPageLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void errorLayoutOnClick() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5038, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A retry restarts from page 1 and clears the current mode's rows, so the reload does not
		// append to stale data.
		dealingPage = 1;
		if(isNotDealing){
			if(null != orderAdapter){
				orderAdapter.clear();
				orderAdapter.notifyDataSetChanged();
			}
			loadNormalList();
		}
		else{
			if(null != applyList){
				applyList.clear();
				if(null != listAdapter){
					listAdapter.notifyDataSetChanged();
				}
			}
			loadDealingList();
		}
	}
	
	final static class MessageHandler extends Handler {
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * A weak reference keeps queued messages from holding a destroyed activity; once the
		 * reference is cleared, a message does nothing.
		 */
		private WeakReference<RXListActivity> activityRef;

		public MessageHandler(RXListActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public final void handleMessage (Message msg){
			if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5054, new Class[]{Message.class}, Void.TYPE).isSupported) {
				return;
			}
			RXListActivity activity = this.activityRef.get();
			if(null != activity) {
				switch(msg.what) {
				case 100:
					activity.handleDealingListResult();
					break;
				case RX_GUESS_HANDLER_ID:
					// Appends the products from the finished guessRequest, then logs an event
					// tagged with the current requestId.
					activity.guessAdapter.addAll(activity.guessRequest.getProducts());
					DebugLog.logEventDetailed(activity,activity.getPageID(), 6403, "", "", 0,
							"model_name=mb_salesupport_guess#requestid="+activity.requestId);
					break;
				}
			}

		}
	}


	final void loadNormalList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5040, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Page size "10" with toasts off; the page number comes from pageNo.
		pageRequest = new OrderListRequest3(this,"" + pageNo, "10");
		pageRequest.setShowToast(false);
		pageRequest.asyncRequest(new ListLoadCallback2(this));
	}

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide position) {}

	@Override
	public final void onLoadMore() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5044, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The counter is advanced in both modes before the matching loader runs.
		dealingPage++;
		if(isNotDealing){
			loadNormalList();
		}
		else{
			loadDealingList();
		}
	}

	@Override
	public final void onRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5045, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Ends the pull-to-refresh state at once without requesting new data.
		autoListView.refreshComplete(null);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, ""+getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(""+getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
