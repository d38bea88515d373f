/*
 * Shows one shop's page: onCreate reads the shop id from the launching intent, logs the visit and
 * starts a show-type request whose listener receives this activity to drive the rest of the page.
 * The private helpers build the header of the scalable list, fetch main and extra shop data, or
 * build a signed shop URL and load it into the WebView. The title bar's right button collects or
 * uncollects the shop and its left button adds a home-screen shortcut. Key handling closes an open
 * search bar first, then steps back through WebView history, and only then leaves the page.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityOpen;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.buy2.model.StoreScrollImage;
import com.dangdang.buy2.widget.DDChildViewPager;
import com.dangdang.buy2.widget.DDScaleListView;
import com.dangdang.buy2.widget.StoreIndexView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.ImageFileUtil;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ShopCollectRequest;
import com.dangdang.request.ShopExtraRequest;
import com.dangdang.request.ShopMainRequest;
import com.dangdang.request.ShopShowTypeRequest;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;

public class ActivityStore extends NormalActivity {
	/**
	 * Request code checked in onActivityResult; when it returns and the user is now logged in, the
	 * collect toggle is retried.
	 */
	private static final int COLLECT_REQUEST = 16;
	Context context;
	ModelStoreMain storeMain;
	boolean loaded;
	/**
	 * Starts empty; buildShopUrl appends to the current value and stores the result here, and
	 * initWebView loads whatever it holds.
	 */
	String shopUrl = "";
	LinearLayout normalContainer;
	RelativeLayout h5Container;
	WebView webView;
	StoreIndexView indexView;
	DDScaleListView scaleListView;
	private View loadingView = null;
	String shopId = "";
	String activityId = "";
	View searchLayout;
	View headerDown;

	/** 重写 是为了 显示搜索框 的动画 **/
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A back press that is not the first ACTION_DOWN (a key-up or a repeat) reaches the
		// default branch, so only one press closes the search bar.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:// 当按下了返回键
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				// searchLayout and headerDown are assigned only in fillStoreHeader; until then
				// they are null and back goes straight to the superclass. Returning true here also
				// keeps onKeyDown from running, so WebView history is not touched while the search
				// bar closes.
				if (headerDown != null && searchLayout != null
						&& searchLayout.getVisibility() == View.VISIBLE) {
					searchLayout.setVisibility(View.GONE);
					headerDown.setVisibility(View.VISIBLE);
					headerDown.startAnimation(fadeInAnim);
					searchLayout.startAnimation(fadeOutAnim);
					return true;
				} else
					return super.dispatchKeyEvent(event);
			}
		default:
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	public void errorLayoutOnClick() {
		// Retrying from the error layout restarts the whole chain with the show-type request, not
		// just the failed step.
		loadStoreInfo(shopId);

	}

	public final void hideLoading() {
		// loadingView is looked up in onCreate, so this must not be called before onCreate.
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void setTitleOperate(TitleOperateSide side) {
		if (side == TitleOperateSide.RIGHT) {
			toggleCollection();
		} else if (side == TitleOperateSide.LEFT) {
			// The shortcut needs the logo and name from storeMain, so the left button does nothing
			// until shop data has arrived.
			if (storeMain != null) {
				downloadLogoThenAddShortcut(storeMain.getStoreLogo(),
						storeMain.getStoreName(), shopId);
			}
		}
	}
	
	Animation shakeAnim;
	Animation fadeOutAnim;
	Animation fadeInAnim;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case COLLECT_REQUEST:
			if (app.isLogin())
				toggleCollection();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_store);
		context = this;
		h5Container = (RelativeLayout) findViewById(R.id.store_h5);
		normalContainer = (LinearLayout) findViewById(R.id.store_normal);
		loadingView = findViewById(R.id.normal_loading);
		webView = (WebView) findViewById(R.id.settle_h5);
		shakeAnim = AnimationUtils.loadAnimation(ActivityStore.this, R.anim.shake);
		fadeOutAnim = AnimationUtils
				.loadAnimation(ActivityStore.this, R.anim.fade_out);
		fadeInAnim = AnimationUtils
				.loadAnimation(ActivityStore.this, R.anim.fade_in);
		setTitleOperateRight(-1, R.drawable.ic_menu_like);
		setTitleOperateLeft(-1, R.drawable.ic_menu_add_desk);
		scaleListView = (DDScaleListView) findViewById(R.id.scale_list);
		indexView = new StoreIndexView(context);
		// The index view goes in as a non-selectable footer, and an empty adapter is set so the
		// list can render before any shop data exists.
		scaleListView.addFooterView(indexView, null, false);
		scaleListView.setAdapter(new StoreEmptyAdapter(this));
		Intent intent = getIntent();
		shopId = intent.getStringExtra("shop_id");
		setPageId(1080);
		setSubjectId(shopId);
		activityId = intent.getStringExtra("activity_id");
		String logStr = intent.getStringExtra("log_str");
		// Without a shop id nothing is requested, and the page stays as laid out here.
		if (!TextUtils.isEmpty(shopId)) {
			loadStoreInfo(shopId);
		}

		// Two events go to page 1080 for this shop: event 0 carries the caller's log string, event
		// 6000 carries none. Logging failures are caught so they cannot stop onCreate.
		if (!ImageUtils.isBlank(shopId)) {
			// 页面跳转日志
			try {
				AppLogger.logEventFull(this, 1080, 0, "", shopId.trim(), 0,
						logStr);
				AppLogger.logEventFull(this, 1080, 6000, "", shopId.trim(), 0, "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		listener = new StoreCloseClickListener(this);
		setTitleInfo("");
	}

	/**
	 * 商家信息
	 */
	String storeName;
	String storeLogo;

	/**
	 * 加载商家Logo
	 */
	final Parcelable loadLogoBitmap(String logoUrl) {
		byte[] data = ImageFileUtil.readImageBytes(logoUrl);
		// Anything of 256 bytes or less is treated as a broken download, and the app icon's bitmap
		// is used instead, so the shortcut always gets an icon.
		if (data != null && data.length > 256) { // 不足256字节视为无效图片
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} else {
			BitmapDrawable logo = (BitmapDrawable) getResources().getDrawable(
					R.drawable.icon);
			return logo.getBitmap();
		}
	}

	/**
	 * 添加到桌面快捷方式
	 */
	private void addShortcut(Parcelable parcelable, String appName,
			String shopId) {
		// An empty id (for example one parsed from a link) falls back to the shop this page shows.
		if (TextUtils.isEmpty(shopId)) {
			shopId = this.shopId;
		}
		AppLogger.logEventFull(this, 1080, 6112, "", shopId, 0, "");
		Intent addShortcutIntent = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		// "duplicate" false asks the launcher not to add a second shortcut with the same name.
		addShortcutIntent.putExtra("duplicate", false); // 不允许重复创建
		addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
		addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, parcelable);
		Intent shortcutIntent = new Intent();
		shortcutIntent.setClass(this, ActivityOpen.class);
		shortcutIntent.setData(Uri.parse("dangdang://shop//id=" + shopId));
		addShortcutIntent
				.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		sendBroadcast(addShortcutIntent);
		ToastManager.makeText(this, getString(R.string.store_add_desktop)).show();
	}

	/**
	 * 下载Logo，并且添加到桌面快捷方式
	 */
	private void downloadLogoThenAddShortcut(String logoUrl, String storeName,
			String shopId) {
		// Name and logo URL are stored on the activity before the download branch, so they are
		// still available after this method returns.
		this.storeName = storeName;
		this.storeLogo = logoUrl;
		String logoFilePath = ImageFileUtil.getImagePath(logoUrl);
		File logoFile = new File(logoFilePath);
		// A cached file larger than 1 KB is used directly; a missing or smaller file triggers a
		// fresh load through Universal Image Loader, with no shortcut added in this call.
		if (logoFile.exists() && logoFile.length() > 1024) {
			Parcelable parcelable = loadLogoBitmap(logoUrl);
			addShortcut(parcelable, storeName, shopId);
		} else {
			// 不存在文件 或者 文件大小不超过1KB 都重新下载
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(logoUrl, new StoreBannerImageListener(this));
		}
	}

	/**
	 * 收藏/取消收藏店铺
	 */
	private void toggleCollection() {
		// A guest is sent to login; after login the user must press the button again unless the
		// page is re-entered through COLLECT_REQUEST.
		if (!app.isLogin()) {
		    UrlDispatcher.getInstance(context).getAction("login://").navigate();
		} else if (storeMain != null) {
			String status = "1";
			int business = 6110;
			// The request sends the target state: a shop not yet collected sends "1" and logs
			// event 6110; a collected shop sends "0" and logs event 6111.
			if (storeMain.isCollection()) {
				business = 6111;
				status = "0";
			}
			AppLogger.logEventFull(context, 1080, business, "", shopId, 0, "");
			ShopCollectRequest request = new ShopCollectRequest(context,
					shopId, status);
			request.execute(
					new StoreCollectionListener(this, request), false);
		}
	}

	private void loadStoreInfo(String shopId) {
		ShopShowTypeRequest request = new ShopShowTypeRequest(context, shopId);
		request.execute(
				new StoreInfoDataListener(this, request, shopId), false);
	}

	/**
	 * 填充店铺头部，withoutBanner 为 false 时显示轮播图
	 */
	private void fillStoreHeader(ModelStoreMain main,
			StoreScrollImage scrollImage, boolean withoutBanner) {
		// Without a header view nothing is filled in, including the searchLayout and headerDown
		// fields that the back-key handling reads.
		View header = scaleListView.getHeaderView();
		if (header != null) {
			ImageView logo = (ImageView) header.findViewById(R.id.store_logo);
			TextView nameView = (TextView) header.findViewById(R.id.store_name);
			RatingBar point = (RatingBar) header.findViewById(R.id.store_point);
			searchLayout = header.findViewById(R.id.store_search_layout);
			headerDown = header.findViewById(R.id.store_header_down);
			View searchButton = header.findViewById(R.id.store_search_btn);
			EditText searchInput = (EditText) header
					.findViewById(R.id.store_search_input);
			if (TextUtils.isEmpty(main.getStoreLogo())) {
				logo.setImageResource(R.drawable.shop_logo);
			} else {
				ImageLoader.getInstance();
				ImageLoader.display(context, main.getStoreLogo(), logo);
			}
			nameView.setText(main.getStoreName());
			point.setIsIndicator(true);
			// The rating shows only when the shop has an id and a grade of at least 0; otherwise
			// the bar stays INVISIBLE and keeps its space.
			if (!TextUtils.isEmpty(main.getStoreId())
					&& main.getStoreGrade() >= 0.0) {
				point.setRating((float) main.getStoreGrade());
			} else {
				point.setVisibility(View.INVISIBLE);
			}
			// scrollImage is read only in this branch, so callers that pass withoutBanner as true
			// may pass no banner data. Here the upper header and the placeholder image are hidden
			// and the gallery takes their place.
			if (!withoutBanner) {
				header.findViewById(R.id.store_header_up).setVisibility(View.GONE);
				header.findViewById(R.id.img).setVisibility(View.INVISIBLE);
				WidgetPilotLamp pilotLamp = (WidgetPilotLamp) header
						.findViewById(R.id.pilotLamp);
				DDChildViewPager gallery = (DDChildViewPager) header
						.findViewById(R.id.gallery);
				gallery.setVisibility(View.VISIBLE);
				pilotLamp.setVisibility(View.VISIBLE);
				ArrayList<StoreScrollImage.ScrollImage> images = scrollImage.list;
				int size = images.size();
				pilotLamp.setPointDrawable(R.drawable.point_index_white,
						R.drawable.point_index_half_black);
				// The indicator has one point per banner image and starts at the first, matching
				// the gallery's first page. Three images, for example, give three points with
				// point 0 lit.
				pilotLamp.setPointCount(size);
				pilotLamp.setCurrentPoint(0);
				gallery.setOnPageClickListener(new StoreGalleryClickListener(this,
						images));
				gallery.setOnPageChangeListener(new StoreGalleryPageChangeListener(
						this, pilotLamp));
				gallery.setAdapter(new StoreGalleryAdapter(this, images, size));
			}
			searchButton.setOnClickListener(new StoreSearchClickListener(this,
					searchInput, main));
			header.findViewById(R.id.store_header_up).setOnClickListener(
					new StoreHeaderClickListener(this, main));
			header.findViewById(R.id.store_tab_category).setOnClickListener(
					new StoreCategoryTabListener(this, main));
			header.findViewById(R.id.store_tab_new_product).setOnClickListener(
					new StoreNewProductTabListener(this, main));
			header.findViewById(R.id.store_tab_search).setOnClickListener(
					new StoreSearchTabListener(this, searchInput));
		}
	}

	private void loadShopMain(String shopId) {
		ShopMainRequest request = new ShopMainRequest(context);
		request.setShopId(shopId);
		// Caching and the loading indicator are both turned on, so a cached copy can serve the
		// first display.
		request.setCacheEnable(true);
		request.setShowLoading(true);
		request.setEnabled(true);
		request.execute(new StoreMainDataListener(this, request, shopId), false);
	}

	/**
	 * 解析 shop_add_to_home:// 链接中的参数，并添加到桌面
	 */
	private void handleAddToHome(String url) {
		String[] params = url.substring(
				url.lastIndexOf("shop_add_to_home://") + 19).split("&");
		String id = "";
		String name = "";
		String logo = "";
		for (int i = 0; i < params.length; i++) {
			// Each pair is URL-decoded before splitting on "=", and name and logo values are
			// decoded once more. Keys are compared after trimming, and unknown keys are ignored.
			String[] pair = URLDecoder.decode(params[i]).split("=");
			if (pair[0].trim().equals("shop_id")) {
				id = pair[1].trim();
			} else if (pair[0].trim().equals("shop_name")) {
				name = URLDecoder.decode(pair[1]).trim();
			} else if (pair[0].trim().equals("shop_logo")) {
				logo = URLDecoder.decode(pair[1]).trim();
			}
		}
		downloadLogoThenAddShortcut(logo, name, id);
	}

	private void buildShopUrl() {
		StringBuffer buffer = new StringBuffer(shopUrl);
		app = (DDApplication) getApplicationContext();
		buffer.append("http://");
		buffer.append(app.getShopHost());
		buffer.append("/shop.php?");
		buffer.append("shop_id=" + shopId);
		// Seconds since the epoch adjusted by the server offset: 123456789 ms gives 123456 s, and
		// an offset of 6 gives 123450.
		long timestamp = System.currentTimeMillis() / 1000L
				- app.getServerTimeOffset();
		buffer.append("&user_client=android");
		buffer.append("&client_version="
				+ ImageUtils.getVersionName(getApplicationContext()));
		buffer.append("&timestamp=" + timestamp);
		buffer.append("&udid=" + app.getUdid());
		buffer.append("&union_id=" + app.getUnionId());
		buffer.append("&permanent_id=" + app.getPermanentId());
		// A parameter with no name holding the current milliseconds makes each built URL
		// different.
		buffer.append("&" + System.currentTimeMillis());
		if (!TextUtils.isEmpty(activityId)) {
			// page_id goes after "#", as a fragment rather than a query parameter, and only when
			// the intent supplied an activity id.
			buffer.append("#page_id=" + activityId);
		}
		Log.i("store_debug", buffer.toString());
		shopUrl = buffer.toString();
	}

	private void initWebView() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setPluginsEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setBuiltInZoomControls(false);
		settings.setAllowFileAccess(true);
		webView.requestFocusFromTouch();
		// LOAD_NO_CACHE together with the changing timestamp makes each visit fetch fresh page
		// content.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setSupportMultipleWindows(true);
		webView.setWebChromeClient(new StoreWebChromeClient(this));
		webView.setWebViewClient(new StoreWebViewClient(this));
		// shopUrl must already have been built by buildShopUrl; otherwise the empty string is
		// loaded.
		webView.loadUrl(shopUrl);
	}

	private void loadStoreExtra() {
		// storeMain must be set before this call, since its store id is read without a null check.
		ShopExtraRequest request = new ShopExtraRequest(this,
				storeMain.getStoreId());
		request.execute(new StoreExtraDataListener(this, request), false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean resultBoolean = true;
		// Back walks the WebView's history first and is consumed there; only when there is no
		// history does the activity's normal back handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
		} else {
			resultBoolean = super.onKeyDown(keyCode, event);
		}
		return resultBoolean;
	}
}
