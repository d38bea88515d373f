/*
 * Grid of recommended products that loads its pages through one of two request types. Each
 * constructor inflates the layout and starts loading pageIndex: logged-in users get RecoRequest,
 * others go straight to BestSellRequest with firstPageEnabled cleared. A request's callback
 * carries no data and only posts a message to handler, which reads the finished request back from
 * firstPageRequest or secondPageRequest, appends its items to recos and advances pageIndex. The
 * refresh button reuses the same two load methods.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.adapter.RecoAdapter2;
import com.dangdang.buy2.R;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.BestSellRequest;
import com.dangdang.request.RecoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表布局
 */
public final class RecoGridLayout extends RelativeLayout {
	public static ChangeQuickRedirect quickRedirect;
	/** 推荐列表商品集合 */
	List<BaseProductInfo.Reco> recos = new ArrayList<>();
	/** 推荐列表的配适器 */
	RecoAdapter2 adapter;
	/** 从服务端获取推荐列表的请求 */
	RecoRequest firstPageRequest;
	/** 从服务端获取推荐列表的请求 */
	BestSellRequest secondPageRequest;
	/** 是否显示Loading对话框，默认是显示 */
	boolean showLoading = true;
	/** 获取列表的页码，主要是在滑动时加载用 */
	int pageIndex = 1;
	/** 推荐列表总数，主要是用来和目前已获得的列表做比较用 */
	int totalCount = 0;
	/** 是否还有数据 */
	boolean hasMore = true;
	/** 列表结果处理器 */
	Handler handler = new RecoResultHandler(this);
	/** 上下文对象 */
	Context context;
	/** 加载更多时，显示的View */
	View moreView;
	/** 标记是否开启使用第一页接口，在不需要第一页或第一页出错不可用时，设为false，之后只再使用第二页接口， */
	boolean firstPageEnabled = true;
	/** LayoutInflater对象 */
	private LayoutInflater inflater;
	private RelativeLayout rootLayout;
	private GridView gridView;
	private ImageView refreshButton;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 */
	public RecoGridLayout(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This constructor turns the loading dialog off before its first load; the byte
		// constructor keeps the default of true.
		showLoading = false;
		// initViews must run first, because the result handler later hides moreView and fills
		// adapter, and both are set there.
		initViews();
		if (AppPreferences.isUserLoggedIn(context)) {
			// 用户已登录,加载推荐列表
			loadFirstPage(pageIndex);
		} else {
			// 用户未登录,加载Best Sell
			firstPageEnabled = false;
			loadSecondPage(pageIndex);
		}
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 */
	public RecoGridLayout(Context context, byte i) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initViews();
		if (AppPreferences.isUserLoggedIn(context)) {
			// 用户已登录,加载推荐列表
			loadFirstPage(pageIndex);
		} else {
			// 用户未登录,加载Best Sell
			firstPageEnabled = false;
			loadSecondPage(pageIndex);
		}
	}

	/***
	 * 加载推荐列表数据
	 * 
	 * @param pageIndex
	 *            页数
	 */
	final void loadFirstPage(int pageIndex) {
		if (PatchProxy.proxy(new Object[]{pageIndex}, this, quickRedirect, false, 21825, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		// The request is kept in a field because its callback passes no result; RecoResultHandler
		// reads this field when message 100 arrives, so a newer call replaces the request the
		// handler will read.
		firstPageRequest = new RecoRequest(context, pageIndex);
		firstPageRequest.setShowLoading(showLoading);
		// The request's own toast is turned off; the handler shows the error text itself, and only
		// inside a NormalActivity.
		firstPageRequest.setShowToast(false);
		firstPageRequest.asyncRequest(new RecoPrimaryCallback(this), false);
	}

	/***
	 * 加载Best Sell列表数据
	 * 
	 * @param page
	 *            页数
	 */
	final void loadSecondPage(int page) {
		if (PatchProxy.proxy(new Object[]{page}, this, quickRedirect, false, 21826, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		// Kept in secondPageRequest for the same reason; its callback posts message 101.
		secondPageRequest = new BestSellRequest(context, page);
		secondPageRequest.setShowLoading(showLoading);
		secondPageRequest.asyncRequest(new RecoSecondaryCallback(this), false);
	}

	/**
	 * 显示刷新按钮
	 */
	public final void showRefreshButton() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21827, new Class[0], void.class).isSupported) {
			return;
		}
		// Only ever switches the button to VISIBLE; this method never hides it.
		if (refreshButton.getVisibility() != VISIBLE)
			refreshButton.setVisibility(VISIBLE);
	}

	/**
	 * 设置为无更多数据
	 */
	public final void markNoMore() {
		hasMore = false;
	}

	/***
	 * 初始化推荐列表
	 */
	private void initViews() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21828, new Class[0], void.class).isSupported) {
			return;
		}
		// Inflated with a null parent and then added, so layout parameters declared on the XML
		// root are not applied against this view.
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.reco, null);
		addView(rootLayout);
		refreshButton = (ImageView) rootLayout.findViewById(R.id.refresh);
		refreshButton.setOnClickListener(new RecoRefreshClickListener(this));
		setTag(-1000, refreshButton);
		// moreView's button is set once to the loading text; the handler hides moreView after each
		// result.
		moreView = rootLayout.findViewById(R.id.more);
		((Button) rootLayout.findViewById(R.id.list_btn_more)).setText(R.string.str_loading);
		gridView = (GridView) rootLayout.findViewById(R.id.grid);
		gridView.setOnScrollListener(new RecoScrollListener(this));
		adapter = new RecoAdapter2(context);
		gridView.setAdapter(adapter);
	}
}
