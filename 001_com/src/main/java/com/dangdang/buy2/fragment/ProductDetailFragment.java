/*
 * Shows a product's detail tab: an HTML description in a WebView, a grid of related products, a
 * "guess you like" grid and a shop block, with two tabs that toggle which parts are visible.
 * Loading starts in onCreateView when the "mode" argument is true, otherwise on the first onShow
 * call from ActivityProduct's page-select callback. newInstance always passes false.
 * loadProductInfo sends the content request, and the package-visible loadRelatedProducts and
 * loadShopProducts send the next two requests, each with a callback object given this fragment.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dangdang.adapter.ProductDetailAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.activities.ActivityStore;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.request.ProductContentRequest;
import com.dangdang.request.ProductRelatedRequest;
import com.dangdang.request.ShopProductRequest;

import java.util.ArrayList;

public class ProductDetailFragment extends Fragment implements View.OnClickListener, ActivityProduct.PageSelectCallback {
	Context context;
	Product product;
	ArrayList<BaseProductInfo> productList = new ArrayList<BaseProductInfo>();
	private GridView productGrid;
	private GridView guessGrid;
	ArrayList<BaseProductInfo> guessList = new ArrayList<BaseProductInfo>();
	View guessYouView;
	View shopView;
	WebView webView;
	private TextView detailTab;
	private TextView shopHotTab;
	private View detailLine;
	private View shopHotLine;
	/**
	 * true while the detail tab is active; updateTabs styles the tabs from it.
	 */
	private boolean detailSelected = true;
	View topView;
	ViewGroup noDetailView;
	View loadingView;
	boolean detailLoaded;
	private ScrollView scrollRoot;
	/**
	 * Set at the start of loadProductInfo, so onShow starts loading at most once.
	 */
	private boolean loadStarted;
	Handler handler;
	ProductDetailAdapter productAdapter;
	ProductDetailAdapter guessAdapter;
	/**
	 * Replaced in onCreate by the "mode" argument, so the initializer matters only before
	 * onCreate.
	 */
	private boolean autoLoad = true;
	
	public static ProductDetailFragment newInstance(Product product) {
		ProductDetailFragment fragment = new ProductDetailFragment();
		Bundle data = new Bundle();
		data.putSerializable("product", product);
		// false defers loading until the page is shown through onShow.
		data.putBoolean("mode", false);
		fragment.setArguments(data);
		return fragment;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.v_detail:
			AppLogger.logEventFull(context, 1010, 6403, "", product.getId(), 0, "tab=" + context.getString(R.string.logistics_detail));
			// Returning to the detail tab restores the WebView. The guess block comes back only if
			// it has items, and the shop block only when the shop id is not "0".
			if (!detailSelected) {
				scrollRoot.scrollTo(0, 0);
				detailSelected = true;
				webView.setVisibility(View.VISIBLE);
				if (guessList.size() > 0) {
					guessYouView.setVisibility(View.VISIBLE);
					guessGrid.setVisibility(View.VISIBLE);
				}
				if (!product.getShop_id().equals("0")) {
					shopView.setVisibility(View.VISIBLE);
				}
				updateTabs();
			}
			break;
		case R.id.v_shop_hot:
			AppLogger.logEventFull(context, 1010, 6404, "", product.getId(), 0, "tab=" + context.getString(R.string.product_detail_hot));
			// The shop-hot tab hides the WebView, guess and shop blocks. productGrid's visibility
			// is not changed here.
			if (detailSelected) {
				scrollRoot.scrollTo(0, 0);
				detailSelected = false;
				webView.setVisibility(View.GONE);
				guessYouView.setVisibility(View.GONE);
				guessGrid.setVisibility(View.GONE);
				shopView.setVisibility(View.GONE);
				updateTabs();
			}
			break;
		case R.id.rl_shop:
			String shopId = product.getShop_id();
			Intent intent = new Intent(context, ActivityStore.class);
			intent.putExtra("shop_id", shopId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	private void loadProductInfo(Context context, Product product) {
		this.loadStarted = true;
		// A shop id of "0" marks a product without a shop, so the top area is hidden.
		if (product.getShop_id().equals("0")) {
			topView.setVisibility(View.GONE);
		}
		if (product != null) {
			ProductContentRequest detailRequest = new ProductContentRequest(context, product.getId(), product.getCategory_path());
			detailRequest.setEnabled(false);
			detailRequest.setShowLoading(false);
			detailRequest.execute(new ProductDetailLoadCallback(this, detailRequest), false);
		}
	}

	/**
	 * 隐藏加载提示并请求相关商品
	 */
	void loadRelatedProducts(Product product) {
		// Hides the loading hint before the related-products request is sent.
		loadingView.setVisibility(View.GONE);
		ProductRelatedRequest relatedRequest = new ProductRelatedRequest(context, product.getId());
		relatedRequest.setEnabled(false);
		relatedRequest.setShowLoading(false);
		relatedRequest.execute(new ProductRelatedLoadCallback(this, relatedRequest), false);
	}

	/**
	 * 无店铺时隐藏店铺区域，否则请求店铺商品
	 */
	void loadShopProducts(Product product) {
		// Shop id "0" means no shop, so the shop block is hidden and no request is made.
		if (product.getShop_id().equals("0")) {
			shopView.setVisibility(View.GONE);
		} else {
			ShopProductRequest shopRequest = new ShopProductRequest(context, product.getId(),
					context.getResources().getString(R.string.product_detail_hot));
			shopRequest.setEnabled(false);
			shopRequest.setShowLoading(false);
			shopRequest.execute(new ShopProductLoadCallback(this, shopRequest), false);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		((ActivityProduct) context).setPageSelectCallback(this);
		Bundle bundle = getArguments();
		handler = new Handler();
		product = (Product) bundle.getSerializable("product");
		autoLoad = bundle.getBoolean("mode");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_product_detail, null);
		webView = (WebView) root.findViewById(R.id.wv_product);
		guessYouView = root.findViewById(R.id.guess_you);
		shopView = root.findViewById(R.id.rl_shop);
		topView = root.findViewById(R.id.view_top);
		noDetailView = (ViewGroup) root.findViewById(R.id.no_detail);
		scrollRoot = (ScrollView) root.findViewById(R.id.sc_root);
		loadingView = root.findViewById(R.id.tv_loading);
		detailLine = root.findViewById(R.id.iv_detail_line);
		shopHotLine = root.findViewById(R.id.iv_shop_hot_line);
		guessGrid = (GridView) root.findViewById(R.id.gv_guess);
		productGrid = (GridView) root.findViewById(R.id.gv_product);
		productAdapter = new ProductDetailAdapter(context, productList);
		guessAdapter = new ProductDetailAdapter(context, guessList);
		productGrid.setAdapter(productAdapter);
		guessGrid.setAdapter(guessAdapter);
		productGrid.setOnItemClickListener(productAdapter);
		guessGrid.setOnItemClickListener(guessAdapter);
		productGrid.setFocusable(false);
		guessGrid.setFocusable(false);
		detailTab = (TextView) root.findViewById(R.id.tv_detail);
		shopHotTab = (TextView) root.findViewById(R.id.tv_shop_hot);
		View tab = root.findViewById(R.id.v_detail);
		tab.setOnClickListener(this);
		root.findViewById(R.id.v_shop_hot).setOnClickListener(this);
		shopView.setOnClickListener(this);
		updateTabs();
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// KitKat and later use a wide viewport. Older versions pick a default zoom by screen
		// density: 240, 320 and 213 dpi get FAR, 160 gets MEDIUM, 120 gets CLOSE, and any other
		// gets MEDIUM. They also get single-column layout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			settings.setUseWideViewPort(true);
		} else {
			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int mDensity = metrics.densityDpi;
			if (mDensity == 240) {
				settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
			} else if (mDensity == 160) {
				settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			} else if (mDensity == 120) {
				settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
			} else if (mDensity == 320) {
				settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
			} else if(mDensity == 213) {
				settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
			} else {
				settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
			}
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}
		// Network images stay blocked until DetailWebViewClient.onPageFinished unblocks them, so
		// the page text loads without waiting on image downloads.
		settings.setBlockNetworkImage(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new DetailWebViewClient());
		if (autoLoad) {
			loadProductInfo(context, product);
		}
		return root;
	}
	
	public final class DetailWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true keeps the WebView from navigating to any link tapped in the
			// description; nothing else happens.
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			WebSettings settings = view.getSettings();
			settings.setBlockNetworkImage(false);
		}
	}
	
	private void updateTabs() {
		// The active tab gets the red text and a visible underline; the other is dimmed with its
		// underline INVISIBLE, so the tab bar keeps its layout.
		if (detailSelected) {
			detailTab.setTextColor(context.getResources().getColor(R.color.new_red));
			shopHotTab.setTextColor(context.getResources().getColor(R.color.product_detail_title_color));
			detailLine.setVisibility(View.VISIBLE);
			shopHotLine.setVisibility(View.INVISIBLE);
		} else {
			shopHotTab.setTextColor(context.getResources().getColor(R.color.new_red));
			detailTab.setTextColor(context.getResources().getColor(R.color.product_detail_title_color));
			detailLine.setVisibility(View.INVISIBLE);
			shopHotLine.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onShow() {
		// Loads only in deferred mode, and only on the first call, since loadProductInfo sets
		// loadStarted.
		if ((!autoLoad) && (!loadStarted)) {
			loadProductInfo(context, product);
		}
	}
}
