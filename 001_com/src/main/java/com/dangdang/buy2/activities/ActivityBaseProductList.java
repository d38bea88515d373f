/*
 * Shows a product list whose data source is chosen by a listType string. listType, the title and a
 * request parameter come from the intent's "args" extra, and a scan result's ISBN list from
 * "isbnList". init picks ECardFloorAdapter for ISBN lists and ProductAdapter for the rest. For the
 * paged types it adds a "more" footer with retry and scroll listeners, then calls loadByListType
 * to send one type-specific request. Later pages go through loadMore, which clears firstLoad and
 * sets loading before dispatching again. Because firstLoad is false then, paged requests skip the
 * loading indicator and finish-enable they get on the first load. openLinkAndFinish and
 * openTipAndFinish start another screen and close this one.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dangdang.adapter.ECardFloorAdapter;
import com.dangdang.adapter.ProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.Marker2;
import com.dangdang.helper.LinkIntentHelper;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.BangListRequest;
import com.dangdang.request.ProductQAReviewRoute;
import com.dangdang.request.CategoryProductsRequest;
import com.dangdang.request.PromoProductRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ActivityBaseProductList extends NormalActivity implements Marker2 {
	/**
	 * Robust hot-patch redirect consulted by the PatchProxy.proxy calls below.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Set to this activity in onCreate and used as the Context for requests and navigation.
	 */
	Context context;
	ProductAdapter adapter;
	ECardFloorAdapter isbnAdapter;
	ListView listView;
	ProductQAReviewRoute isbnRequest;
	BangListRequest bangRequest;
	BangListRequest bangListRequest;
	PromoProductRequest promoRequest;
	CategoryProductsRequest categoryRequest;
	View moreFooter, progressView;

	Button moreButton;
	private final int pageSize = 10;
	/**
	 * While true, loadMore sends no new request and only refreshes the footer, so overlapping page
	 * loads are not started.
	 */
	boolean loading = false;
	/**
	 * True only for the initial request. loadMore sets it false, and paged requests then suppress
	 * their loading indicator instead of enabling finish.
	 */
	boolean firstLoad = true;
	private boolean autoLoad = true;

	int pageCount;
	/**
	 * Page number sent with the paged requests (category, coupon, bang2 list and promo), starting
	 * at 1.
	 */
	int page = 1;
	List<BaseProductInfo> products = new ArrayList<>();
	String listType = "";
	private String requestParam = "";
	private String title = "";

	List<String> isbnList = new ArrayList<>();
	/**
	 * Selects which entry of isbnList requestScanResult looks up.
	 */
	int isbnIndex = 0;

	Handler handler = new ProductListHandler(this);

	//加载下一页
	void loadMore() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2983, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The footer text and spinner below are updated even when a load is already running.
		if (!loading) {
			firstLoad = false;
			loading = true;
			loadByListType();
		}
		// The footer views exist only for the paged list types set up in init, so the other types
		// skip these updates.
		if (moreButton != null) {
			moreButton.setText(R.string.str_loading);
		}
		if (progressView != null) {
			progressView.setVisibility(View.VISIBLE);
		}
	}

	//打开链接并关闭当前页面
	void openLinkAndFinish(String link) {
		if (PatchProxy.proxy(new Object[]{link}, this, changeQuickRedirect, false, 2991, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		UrlRouter.startActivity(context, LinkIntentHelper.createIntent(link));
		// The link's target is started first, then this activity is destroyed by its class name.
		DDBusinessUtils.destroyActivity(context, ActivityBaseProductList.class.getName());
	}

	//打开提示页并关闭当前页面
	void openTipAndFinish() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2992, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Intent intent = new Intent(context, TipActivity.class);
		intent.putExtra("activity_id", TipActivity.class.getName());
		// "bookscan" is sent to the tip page as "all_search". The mapped value is written back
		// into listType as well.
		listType = listType.equals("bookscan") ? "all_search" : listType;
		intent.putExtra("ACTION", listType);
		UrlRouter.startActivity(context, intent);
		DDBusinessUtils.destroyActivity(context, ActivityBaseProductList.class.getName());
	}

	void hideListView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2984, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		listView.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2978, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_also_buy);
		// A default page id is set before the extras are read; the ISBN list type replaces it just
		// below.
		setPageId(1058);
		context = ActivityBaseProductList.this;
		if (getIntent().getExtras() != null) {
			// The "args" list is read by position: 0 is the list type, 1 the title and 2 the
			// request parameter. A list with fewer than three entries throws
			// IndexOutOfBoundsException here.
			if (getIntent().getExtras().getStringArrayList("args") != null) {
				List<String> args = getIntent().getExtras().getStringArrayList("args");
				listType = args.get(0);
				requestParam = args.get(2);
				title = args.get(1);
			}
			if (getIntent().getExtras().getStringArrayList("isbnList") != null)
				isbnList = getIntent().getExtras().getStringArrayList("isbnList");
		}
		// ISBN product lists report a different page id from the other list types.
		if (listType.equals("list_isbn_product")) {
			setPageId(1851);
		}
		init();

		NBSAppInstrumentation.activityCreateEndIns();
	}

	void init() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		listView = (ListView) findViewById(R.id.alsobuy_list);
		setTitleInfo(getTypeTitle());
		if (listType.equals("list_isbn_product")) {
			isbnAdapter = new ECardFloorAdapter(this);
			isbnAdapter.setListener(this);
		} else {
			adapter = new ProductAdapter(this, listType);
			// These paged types get a load-more footer and a scroll listener. The list starts GONE
			// and gets its adapter afterwards.
			if (listType.equals("list_bang2_list") || listType.equals("get_promo_by_id")
					|| listType.equals("get_products_by_category") || listType.equals("get_coupon_products")
					|| listType.equals("get_products_by_category")) {
				moreFooter = LayoutInflater.from(this).inflate(R.layout.more, null);
				moreButton = (Button) moreFooter.findViewById(R.id.list_btn_more);
				progressView = moreFooter.findViewById(R.id.list_progress_more);
				progressView.setVisibility(View.GONE);
				moreButton.setText(R.string.str_see_more);
				// The footer button uses a retry listener built around this activity.
				moreButton.setOnClickListener(new RetryClickListener(this));
				listView.addFooterView(moreFooter);
				listView.setVisibility(View.GONE);
				listView.setOnScrollListener(new ProductListScrollListener(this));
			}
			listView.setAdapter(adapter);
		}
		// Sends the first request; firstLoad is still true here.
		loadByListType();
	}

	String getTypeTitle() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2985, new Class[0], String.class);
		if (result.isSupported) {
            return (String) result.result;
        }
		// ISBN lists use a fixed string resource, the listed types reuse the title from "args",
		// and every other type gets an empty title.
		if (listType.equals("list_isbn_product")) {
			return getString(R.string.scan_result);
		} else if (listType.equals("list_bang_2nd") ||
				listType.equals("list_bang2_list") ||
				listType.equals("bookscan") ||
				listType.equals("get_promo_by_id")) {
			return title;
		} else {
			return "";
		}
	}

	final void loadByListType() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// A listType that matches none of these branches sends no request.
		if (listType.equals("list_isbn_product")) {
			requestIsbnProducts();
		} else if (listType.equals("list_bang_2nd")) {
			requestBangProducts();
		} else if (listType.equals("list_bang2_list")) {
			requestBangListProducts();
		} else if (listType.equals("bookscan")) {
			requestScanResult();
		} else if (listType.equals("get_promo_by_id")) {
			requestPromoProducts();
		} else if (listType.equals("get_products_by_category")) {
			// Category and coupon lists share requestProducts and differ only in the type string;
			// each then sets the title from "args".
			requestProducts("get_products_by_category");
			applyTitleStyle();
		} else if(listType.equals("get_coupon_products")){
			requestProducts("get_coupon_products");
			applyTitleStyle();
		}
	}

	private void applyTitleStyle() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		Drawable list = getResources().getDrawable(R.drawable.limitbuy_liebiao_btn);
		Drawable image = getResources().getDrawable(R.drawable.limitbuy_datu_btn);
		// Sets the screen title to the title taken from "args".
		setTitleInfo( title);
	}

	private void requestProducts(String type) {
		if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 2982, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
		categoryRequest = new CategoryProductsRequest(ActivityBaseProductList.this);
		// Later pages hide the loading indicator. The first load turns it on below and also
		// enables finish.
		if(!firstLoad){
			categoryRequest.setShowLoading(false);
		}
		// The page is sent as a string, for example "1" on the first load.
		categoryRequest.setRequestParams(type, requestParam, String.valueOf(page));
		if(firstLoad){
			categoryRequest.setShowLoading(true);
			categoryRequest.setFinishEnable(true);
		}
		categoryRequest.asyncRequest(new CategoryProductsCallback(this), false);
	}

	//按ISBN获取商品
	private void requestIsbnProducts() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// For ISBN lists the request parameter from "args" is the ISBN looked up.
		isbnRequest = new ProductQAReviewRoute(ActivityBaseProductList.this, requestParam);
		isbnRequest.setFinishEnable(true);
		isbnRequest.setShowToast(false);
		isbnRequest.asyncRequest(new ActivityProductListCallback(this), false);
	}

	//获取榜单商品
	private void requestBangProducts() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2987, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		bangRequest = new BangListRequest(ActivityBaseProductList.this, requestParam);
		bangRequest.setFinishEnable(true);
		// The single-ranking request is sent without a page number and always with finish enabled.
		bangRequest.asyncRequest(new BaseProductList101Callback(this), false);
	}

	//获取榜单商品列表
	private void requestBangListProducts() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// The ranking-list request sends the current page. Only the first load enables finish;
		// later pages just hide the loading indicator.
		bangListRequest = new BangListRequest(ActivityBaseProductList.this, requestParam, page);
		if (firstLoad) {
			bangListRequest.setFinishEnable(true);
		} else {
			bangListRequest.setShowLoading(false);
		}
		bangListRequest.asyncRequest(new ProductListCallback(this), false);
	}

	//扫描结果
	final void requestScanResult() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// Looks up the ISBN at isbnIndex. isbnList is empty unless the intent supplied one, and
		// then this call throws IndexOutOfBoundsException.
		isbnRequest = new ProductQAReviewRoute(ActivityBaseProductList.this, isbnList.get(isbnIndex));
		isbnRequest.setFinishEnable(true);
		isbnRequest.setShowToast(false);
		isbnRequest.asyncRequest(new ProductListRefreshCallback(this), false);
	}

	//获取特价商品
	private void requestPromoProducts() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2990, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		promoRequest = new PromoProductRequest(ActivityBaseProductList.this, requestParam, page);
		// The same first-load versus later-page split as the ranking-list request, applied to
		// promotion products.
		if (firstLoad) {
			promoRequest.setFinishEnable(true);
		} else {
			promoRequest.setShowLoading(false);
		}
		promoRequest.asyncRequest(new ActivityBaseProductListCallback(this), false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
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

	@Override
	public void setTitleOperate(TitleOperateSide operateLayout) {
	}
}
