/*
 * Lists the user's phone top-up orders page by page, ten to a page. requestOrders sends a
 * ChargeOrderListRequest for pageIndex, or for page 1 while refreshing. onOrdersLoaded takes a
 * finished request, appends or replaces rows, advances pageIndex, and removes the "more" footer
 * once nothing is left. The fields pageIndex, loadingMore, hasMore and refreshing carry paging
 * state between these calls. The list starts hidden and appears with the first non-empty page; an
 * empty first page shows the no-data layout instead.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.ChargeOrderAdapter;
import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ChargeOrderListRequest;
import com.dangdang.model.CharageOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的手机话费订单.
 */
@Deprecated
public class MyPhoneOrder extends RelativeLayout {
    public static ChangeQuickRedirect changeRedirect;
	private View contentView;
	private LayoutInflater inflater;
	private TextView emptyTextView;
	LinearLayout noDataLayout;
	Context context;

	ListView listView;
	ChargeOrderAdapter orderAdapter;
	ChargeOrderListRequest orderRequest;
	View footerView;
	Button moreButton;
	View progressView;
	/**
	 * Rows asked for per request. A page shorter than this is also taken as the last one.
	 */
	private final int pageSize = 10;
	List<CharageOrderInfo.ChargeOrderDetail> orders = new ArrayList<CharageOrderInfo.ChargeOrderDetail>();
	/**
	 * Next page to request. It starts at 1 and rises only after a non-empty page.
	 */
	int pageIndex = 1;
	boolean loadingMore = false;
	boolean hasMore = true;
	boolean refreshing = false;

	public MyPhoneOrder(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setContent();
	}

	/**
	 * 初始化内容视图.
	 */
	private void setContent() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25624, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.my_phone_order, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The content is added before findViews, because two of its lookups go through this layout
		// and only find views that are already its children.
		addView(contentView, params);
		findViews();
		configViews();
	}

	/**
	 *获取view.
	 */
	private void findViews() {
		emptyTextView = (TextView) findViewById(R.id.phone_order_null);
		noDataLayout = (LinearLayout) findViewById(R.id.phone_order_no_data);
		listView = (ListView) contentView.findViewById(R.id.phone_order_listview);

		orderAdapter = new ChargeOrderAdapter(context);
		footerView = inflater.inflate(R.layout.more, null);
		moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
		progressView = footerView.findViewById(R.id.list_progress_more);
		// The footer starts idle, with the spinner hidden and the button showing str_see_more.
		progressView.setVisibility(View.GONE);
		moreButton.setText(R.string.str_see_more);
	}

	private void configViews() {
		moreButton.setOnClickListener(new MyPhoneOrderClickListener(this));

		// The footer is added before setAdapter, which older platform ListView versions require.
		listView.addFooterView(footerView);
		listView.setVisibility(View.GONE);
		listView.setOnScrollListener(new OrderScrollListener(this));
		listView.setAdapter(orderAdapter);
	}

	/**
	 * 处理订单请求结果.
	 */
	void onOrdersLoaded(ChargeOrderListRequest request) {
		if (PatchProxy.proxy(new Object[]{request}, this, changeRedirect, false, 25630, new Class[]{ChargeOrderListRequest.class}, Void.TYPE).isSupported) {
			return;
		}

		// orders holds only this page; the adapter keeps the accumulated rows.
		orders = request.getResult().getOrderList();
		Log.i("phoneOrderSize", "" + orders.size());
		if (orders.size() > 0) {
			if (listView.getVisibility() != View.VISIBLE) {
				listView.setVisibility(View.VISIBLE);
			}
			pageIndex++;
			// On refresh, old rows are cleared only when the new page is non-empty, so an empty
			// refresh keeps them.
			if (refreshing) {
				orderAdapter.clear();
			}
			orderAdapter.addList(orders);
			orderAdapter.notifyDataSetChanged();
			// 已全部加载时去掉“更多”
			if (orderAdapter.getCount() == request.getResult().getOrderCount() || orders.size() < pageSize) {
				// Example: with 23 orders the pages bring 10, 10 and 3 rows, and the third page
				// has fewer than pageSize rows, which drops the footer. With exactly 20 orders,
				// the second page already makes the count equal the total, so the footer goes
				// without an empty third request.
				listView.removeFooterView(footerView);
			}
		} else if (orderAdapter.isEmpty()) {
			// An empty page with no rows shown gives the no-data view on the first page and a
			// toast on later pages. An empty page after rows already exist changes nothing.
			if (pageIndex == 1) {
				showNoData();
				return;
			}
			ToastManager.getInstance(context).show(context.getText(R.string.no_suit_goods));
		}
	}

	/**
	 * 无订单时显示空视图.
	 */
	private void showNoData() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25631, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		listView.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 加载更多订单.
	 */
	void loadMore() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25628, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// A tap while loadingMore is set starts no second request, but the footer still switches
		// to its loading state.
		if (!loadingMore) {
			hasMore = false;
			loadingMore = true;
			requestOrders();
		}
		if (moreButton != null) {
			moreButton.setText(R.string.str_loading);
		}
		if (progressView != null) {
			progressView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The "more" button's tap: shows the footer's loading state, as loadMore does, before the
	 * tap requests the next page itself.
	 */
	void prepareRequest() {
		hasMore = false;
		loadingMore = true;
		moreButton.setText(R.string.str_loading);
		progressView.setVisibility(View.VISIBLE);
	}

	/**
	 * 请求结束，默认无处理.
	 */
	void onRequestFinished() {
		PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25627, new Class[0], Void.TYPE);
	}

	/**
	 * 请求订单.
	 */
	public final void requestOrders() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25629, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		orderRequest = null;
		// Each call builds a new request object and replaces the previous one in the field.
		orderRequest = new ChargeOrderListRequest(context);
		// Both parameters are sent as strings: pageSize as "10", and the page as "1" while
		// refreshing, otherwise pageIndex.
		orderRequest.setParams(new StringBuilder().append(pageSize).toString(),
				new StringBuilder().append(refreshing ? 1 : pageIndex).toString());
		orderRequest.setShowLoading(true);
		orderRequest.asyncRequest(new OrderRefreshCallback(this));
	}
}
