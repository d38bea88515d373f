/*
 * Shows a store page in one of two ways, chosen in onCreate from the intent's activitytype. Values
 * 1 to 4 build a URL with buildStoreUrl and load it in the embedded WebView. Any other value takes
 * the native path, which requests store details by shop id or, for old native shops, sets up the
 * scaling list and sends ShopMainRequest through releaseVideo. Requests run asynchronously with
 * callback objects that are handed this activity, while package-visible final methods such as
 * bindStoreData, updateCollectionState and createDesktopShortcut fill the header, the collection
 * state and a desktop shortcut from the data passed to them. The back key first closes the header
 * search box, then steps back through WebView history, and only then finishes the activity. Most
 * methods first ask PatchProxy whether a patch handles the call and return at once if so.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityOpen;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.buy2.model.StoreScrollImage;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.buy2.widget.CollectView;
import com.dangdang.buy2.widget.DDChildViewPager;
import com.dangdang.buy2.widget.DDScaleListView;
import com.dangdang.buy2.widget.StoreIndexView;
import com.dangdang.buy2.widget.WidgetPilotLamp;
import com.dangdang.business.image.ImageFileHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.MixShopShowTypeRequest;
import com.dangdang.request.ShopCollectRequest2;
import com.dangdang.request.ShopMainRequest;
import com.dangdang.request.ShopScrollRequest;
import com.dangdang.business.praise.BaseJsonRequest;
import com.dangdang.business.product.request.UserInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;

@NBSInstrumented
public class StoreActivity extends BaseWebActivity {
	/**
	 * Static hook that every PatchProxy.proxy call in this class checks; when the result reports
	 * isSupported, the method body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	RelativeLayout storeLayout;
	/**
	 * Starts empty. buildStoreUrl appends to whatever it already holds and stores the result,
	 * which initWebView2 then loads.
	 */
	private  String pageUrl="";
	private View loadingView=null;
	ProgressBar progressBar;
	/**
	 * Read from the activity_id extra in dispatcher and again in onCreate's native branch;
	 * buildStoreUrl can append it as a page_id fragment.
	 */
	private String activityId2 = "";
	private boolean isOldNativeShop = false;
	/**
	 * dispatcher overwrites the empty default with the shop_id extra, which is null when absent;
	 * the checks in onCreate and onResume use TextUtils.isEmpty, which treats null as empty.
	 */
	String shopId = "";
	/**
	 * Read from the lottery_id extra only on the web path; buildStoreUrl puts it into the URLs for
	 * types 1, 2 and 4.
	 */
	private String lotteryId;
	DDScaleListView scaleListView;
	StoreIndexView indexView;
	/**
	 * Remembered by addShortcut for the most recent shortcut request.
	 */
	String shopName, logoUrl;
	/**
	 * Set from the activitytype extra and 0 when absent. Values 1 to 4 select the web page, and
	 * anything else selects the native store.
	 */
	private int activityType = 0;
	private String linkType = "";
	private LinearLayout normalLayout;
    /**
     * refreshStoreViews dereferences it without a check, so it must be set before that call;
     * setTitleOperate and onCollectClick handle null.
     */
    ModelStoreMain storeMain;
	CollectView collectView;
	Animation shakeAnim;
	Animation fadeOutAnim;
	Animation fadeInAnim;
	/**
	 * Route opened by onActivityResult after request codes 1 or 16 return while the user is logged
	 * in.
	 */
	private String pendingUrl2;
	/**
	 * headerDown and searchLayout stay null until bindStoreData finds them in the list header, and
	 * dispatchKeyEvent checks both for null before toggling them.
	 */
	View headerDown;
	View searchLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// If a patch handles onCreate, the instrumentation create-end call still runs so the trace
		// started above is closed.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5541, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setAutoIndexShow(false);
		setContentView(R.layout.activity_new_store);
		// Reads the intent extras directly, so it works before dispatcher fills the fields.
		dealRebId();

		initTitle();
		// Must run before either branch, because it assigns webView, storeLayout, loadingView and
		// collectView, which later steps use.
		initWidget();
		Intent intent = getIntent();
		// Fills activityType, shopId, linkType, activityId2 and isOldNativeShop, which the branch
		// below depends on.
		dispatcher(intent);
		if((activityType == 1) || (activityType == 2) || (activityType == 3) || (activityType == 4)){
			// lotteryId must be read before buildStoreUrl, which puts it into the raffle, coupon
			// and lucky-draw URLs.
			lotteryId = intent.getStringExtra("lottery_id");
			storeLayout.setVisibility(View.VISIBLE);
			dismissErrorLayout();
			// buildStoreUrl must come first, because initWebView2 loads pageUrl as it stands.
			buildStoreUrl();
			initWebView2();
		}else{
			setPageId(1080);
			// Set even when shopId is empty or null.
			setSubjectId(shopId);
			activityId2 = intent.getStringExtra("activity_id");
			String logstr = intent.getStringExtra("log_str");
			// With no shop id, neither request is made and the page stays as laid out.
			if (!TextUtils.isEmpty(shopId)) {
				if (!isOldNativeShop) {
					// Sends the show-type request, whose reply goes to StoreInfoCallback. The
					// logging below is wrapped so that an exception there cannot abort onCreate.
					requestStoreDetail(shopId);
					try {
						DebugLog.logEventDetailed(this, 1080, 0, "", shopId.trim(),0,logstr);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					// Old native shops skip the show-type request and go straight to the native
					// list and ShopMainRequest.
					releaseVideo();
				}
			}
			// listener is inherited, and this back-click listener is installed only on the native
			// path.
			listener = new StoreBackClickListener(this);
			setTitleInfo("");
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Sets up the native store view: it finds the scaling list and gives it its header image,
	 * attaches a new StoreIndexView as a non-selectable footer, fills the list with an empty
	 * placeholder adapter and reveals the native layout. Each call creates and adds another
	 * footer. bindStoreData reads scaleListView's header, so this setup has to happen before store
	 * data is bound.
	 */
	private void pauseVideo2()
    {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5544,new Class[0],Void.TYPE).isSupported)
        {
            return;
        }
       normalLayout=(LinearLayout)findViewById(R.id.store_normal);
		scaleListView=(DDScaleListView)findViewById(R.id.scale_list);
		scaleListView.setHeaderImage();
		indexView=new StoreIndexView(mContext);
		scaleListView.addFooterView(indexView, null, false);
		scaleListView.setAdapter(new EmptyStoreAdapter(this));
		normalLayout.setVisibility(View .VISIBLE);

    }
	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(StoreActivity.this.getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5545, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		super.onResume();
		// Logs a shop view event each time the activity resumes, but only when a shop id is known.
		if (!TextUtils.isEmpty(shopId)) {
			DebugLog.logEventDetailed(this, 1080, 6000, "", shopId.trim(),0, "shopid=" + shopId);
		}
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5546, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		// The null checks let this run even when initWidget never assigned the views; child views
		// are removed before the WebView is destroyed.
		if (storeLayout != null) {
			storeLayout.removeAllViews();
		}
		if (webView != null) {
			webView.destroy();
		}
	}

	// Shop links report the page to the red envelope manager
	private void dealRebId() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5567, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// For example, link_type "shop:abc" with shop_id "42" registers "shop:abc=42", and a
		// missing shop_id gives "shop:abc=null" through string concatenation.
		String type = getIntent().getStringExtra("link_type");
		if (!TextUtils.isEmpty(type) && (type.startsWith("shop:") || type.startsWith("ddshop:"))) {
			String id = getIntent().getStringExtra("shop_id");
			RedEnvelopeManager.getInstance().register(this, type + "=" + id);
		}
	}

	private void initWidget() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5547, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		storeLayout = (RelativeLayout) findViewById(R.id.store_h5);
		loadingView = findViewById(R.id.normal_loading);
		webView = (WebView) findViewById(R.id.settle_h5);
		// File access stays on for the page, but file-scheme URLs may not read other files or
		// other origins, and password saving is off.
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAllowFileAccessFromFileURLs(false);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		// Removes these three names from the JavaScript interfaces that loaded pages can reach.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		progressBar = (ProgressBar) findViewById(R.id.web_progress);
		shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
		fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		// The right side shows the chat-service icon and the left side the add-to-desktop icon;
		// setTitleOperate handles the RIGHT and LEFT sides.
		setTitleOperateRight(-1, R.drawable.ic_menu_chat_service);
		setTitleOperateLeft(-1, R.drawable.ic_menu_add_desk);
		collectView = (CollectView) findViewById(R.id.collect_view);
		collectView.setOnClickListener(new StoreClickListener(this));
	}

	private void initTitle() {
		if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,5542,new Class[0],Void.TYPE).isSupported){
			return;
		}
		getTitleTextView().setTextSize(14.0f);
		setTitleInfo("");
	}
	private void dispatcher(Intent intent){
		if(PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5543, new Class[]{Intent.class}, Void.TYPE).isSupported){
			return;
		}
		// Missing extras give activityType 0 and isOldNativeShop false, which selects the native
		// path. Missing string extras come back as null and replace the empty defaults.
		activityType = intent.getIntExtra("activitytype", 0);
		shopId = intent.getStringExtra("shop_id");
		linkType = intent.getStringExtra("link_type");
		activityId2 = intent.getStringExtra("activity_id");
		isOldNativeShop = intent.getBooleanExtra("is_old_native_shop", false);
	}

	final void refreshStoreViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5562, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Needs storeMain already set, since its storeId is read directly; StoreDataCallback
		// receives both this activity and the request.
		ShopScrollRequest request = new ShopScrollRequest(this, storeMain.storeId);
		request.asyncRequest(new StoreDataCallback(this, request));
	}

	final void bindStoreData(ModelStoreMain main, StoreScrollImage scrollImage, boolean hideScrollImage) {
		if (PatchProxy.proxy(new Object[]{main, scrollImage, hideScrollImage ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5551, new Class[]{ModelStoreMain.class, StoreScrollImage.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Does nothing when the list has no header view, and every view below is looked up inside
		// that header.
		View header = scaleListView.getHeaderView();
		if (header != null) {
			ImageView logoView = (ImageView) header.findViewById(R.id.store_logo);
			TextView nameView = (TextView) header.findViewById(R.id.store_name);
			RatingBar pointBar = (RatingBar) header.findViewById(R.id.store_point);
			searchLayout = header.findViewById(R.id.store_search_layout);
			headerDown = header.findViewById(R.id.store_header_down);
			View searchButton = header.findViewById(R.id.store_search_btn);
			EditText searchInput = (EditText) header.findViewById(R.id.store_search_input);
			// A null or empty logo falls back to the bundled shop_logo drawable.
			if (TextUtils.isEmpty(main.storeLogo)) {
				logoView.setImageResource(R.drawable.shop_logo);
			} else {
				com.dangdang.image.ImageLoader.getInstance().displayImage(mContext, main.storeLogo, logoView);
			}
			nameView.setText(main.storeName);
			pointBar.setIsIndicator(true);
			// The rating is shown only with a store id and a non-negative grade. Otherwise the bar
			// is made INVISIBLE, which keeps its space in the layout.
			if (!TextUtils.isEmpty(main.storeId) && main.storeGrade >= 0.0) {
				pointBar.setRating((float) main.storeGrade);
			} else {
				pointBar.setVisibility(View.INVISIBLE);
			}
			// When hideScrollImage is false, the static header row and image are hidden and the
			// pager with its lamp is shown; scrollImage and its list must then be non-null.
			if (!hideScrollImage) {
				header.findViewById(R.id.store_header_up).setVisibility(View.GONE);
				header.findViewById(R.id.img).setVisibility(View.INVISIBLE);
				DDChildViewPager pager = (DDChildViewPager) header.findViewById(R.id.gallery);
				WidgetPilotLamp lamp = (WidgetPilotLamp) header.findViewById(R.id.pilotLamp);
				pager.setVisibility(View.VISIBLE);
				lamp.setVisibility(View.VISIBLE);
				ArrayList<StoreScrollImage.ScrollImage> list = scrollImage.list;
				int size = list.size();
				// The lamp gets one dot per image and starts on the first, matching the pager's
				// first page. StoreActivity$6 then moves it on each selection, and StoreActivity$7
				// builds one page per image, so 3 images give 3 dots and 3 pages.
				lamp.setBackgrounds(R.drawable.point_index_white, R.drawable.point_index_half_black);
				lamp.setCount(size);
				lamp.selectPage(0);
				pager.setOnItemClickListener(new StoreScrollImageClickListener(this, list));
				pager.setOnPageChangeListener(new StoreActivity$6(this, lamp));
				pager.setAdapter(new StoreActivity$7(this, list, size));
			}
			// These listeners are attached whether or not the pager is shown, and several of them
			// receive main.
			searchButton.setOnClickListener(new StoreSearchClickListener2(this, searchInput, main));
			header.findViewById(R.id.store_header_up).setOnClickListener(new StoreDescClickListener(this, main));
			header.findViewById(R.id.store_tab_category).setOnClickListener(new StoreCategoryTabListener(this, main));
			header.findViewById(R.id.store_tab_new_product).setOnClickListener(new StoreSearchClickListener(this, main));
			header.findViewById(R.id.store_tab_search).setOnClickListener(new StoreSearchOpenClickListener(this, searchInput));
		}
	}

	final void updateCollectionState(boolean isDirect, boolean collected) {
		if (PatchProxy.proxy(new Object[]{isDirect ? (byte) 1 : (byte) 0, collected ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5561, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		collectView.setCollected(isDirect, collected);
	}

	// Reads shop_id, shop_name and shop_logo from a "shop_add_to_home://" link
	void addShortcutFromUrl(String url) {
		if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 5558, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		String[] params = url.substring(url.lastIndexOf("shop_add_to_home://") + 19).split("&");
		String name = "";
		String logo = "";
		String id = "";
		for (int i = 0; i < params.length; i++) {
			// Each part is URL-decoded before being split on "=". The name and logo values are
			// decoded once more and shop_id only once, and keys matching none of the three are
			// ignored.
			String[] pair = URLDecoder.decode(params[i]).split("=");
			if (pair[0].trim().equals("shop_id")) {
				id = pair[1].trim();
			} else if (pair[0].trim().equals("shop_name")) {
				name = URLDecoder.decode(pair[1]).trim();
			} else if (pair[0].trim().equals("shop_logo")) {
				logo = URLDecoder.decode(pair[1]).trim();
			}
		}
		// Missing keys leave empty strings, and createDesktopShortcut replaces an empty id with
		// the shopId field.
		addShortcut(logo, name, id);
	}

	final Parcelable loadShortcutIcon(String logo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{logo},this,changeQuickRedirect,false,5548,new Class[]{String.class},Parcelable.class);
		if (result.isSupported) {
			return (Parcelable) result.result;
		}
		// No cached bytes, or 256 bytes or fewer, fall back to the app icon bitmap. Otherwise the
		// bytes are decoded into a Bitmap, which is a Parcelable for the shortcut intent.
		byte[] bytes = ImageFileHelper.readCachedBytes(logo);
		return (bytes == null || bytes.length <= 256) ? ((BitmapDrawable) getResources().getDrawable(R.drawable.icon)).getBitmap() : NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
	}

	private void addShortcut(String logo, String shopName, String shopId) {
		if (PatchProxy.proxy(new Object[]{logo, shopName, shopId},this,changeQuickRedirect,false,5549,new Class[]{String.class,String.class,String.class},Void.TYPE).isSupported) {
			return;
		}
		// Stores the name and logo, then picks the icon source. A cached image file that is
		// missing or no larger than 1024 bytes starts an asynchronous load through the universal
		// image loader with StoreBannerImageListener; otherwise the shortcut is created at once
		// from the cached bytes.
		this.shopName = shopName;
		this.logoUrl = logo;
		String path = ImageFileUtils.getImagePath(logo);
		File file = new File(path);
		if (!file.exists() || file.length() <= 1024) {
			ImageLoader.getInstance().loadImage(logo, new StoreBannerImageListener(this));
		} else {
			createDesktopShortcut(loadShortcutIcon(logo), shopName, shopId);
		}
	}

	final void createDesktopShortcut(Parcelable bitmap, String name, String id) {
		if (PatchProxy.proxy(new Object[]{bitmap, name, id},this,changeQuickRedirect,false,5550,new Class[]{Parcelable.class,String.class,String.class},Void.TYPE).isSupported) {
			return;
		}
		// An empty or null id falls back to the activity's shopId.
		if (TextUtils.isEmpty(id)) {
			id = shopId;
		}
		DebugLog.logEventDetailed(this, 1080, 6112, "", id,0,"");
		// Sends the launcher's INSTALL_SHORTCUT broadcast with duplicate set to false. The
		// shortcut relaunches ActivityOpen with a shop URI and a source extra, and for id 42 the
		// data URI ends in "id=42".
		Intent addIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		addIntent.putExtra("duplicate", false);
		addIntent.putExtra("android.intent.extra.shortcut.NAME", name);
		addIntent.putExtra("android.intent.extra.shortcut.ICON", bitmap);
		Intent oldIntent = new Intent();
		oldIntent.setClass(this, ActivityOpen.class);
		oldIntent.putExtra("source", "source=destop");
		oldIntent.setData(Uri.parse("dangdang://shop//id=" + id));
		addIntent.putExtra("android.intent.extra.shortcut.INTENT", oldIntent);
		sendBroadcast(addIntent);
		// The toast is shown right after the broadcast is sent, without any reply from the
		// launcher.
		ToastManager.getInstance(this).showResource(R.string.store_add_desktop);
	}

	@Override
	public void errorLayoutOnClick() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5552, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Retrying repeats the show-type request for the current shopId.
		requestStoreDetail(shopId);
	}

	private void requestStoreDetail(String id) {
		if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5553, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		MixShopShowTypeRequest request = new MixShopShowTypeRequest(mContext, id);
		request.asyncRequest(new StoreInfoCallback(this, request));
	}

	final void releaseVideo() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5554, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The order matters: the loading view and error layout are hidden, pauseVideo2 sets up the
		// native list, and only then is ShopMainRequest sent for shopId.
		startVideo();
		dismissErrorLayout();
		pauseVideo2();
		requestStoreInfo(shopId);
	}

	final void buildStoreUrl() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5555, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Builds on pageUrl's existing text, so a second call would append a new URL after the
		// first.
		StringBuilder builder = new StringBuilder(pageUrl);
		if (activityType == 1) {
			builder.append("http://");
			builder.append(CommonUtils.getHbHost(mContext));
			builder.append("/raffle.php?");
			builder.append("lottery_id=");
			builder.append(lotteryId);

		} else if (activityType == 2) {
			builder.append("http://");
			builder.append(CommonUtils.getHbHost(mContext));
			builder.append("/awardcoupon.php?");
			builder.append("activity_serial_number=");
			builder.append(lotteryId);
		} else if (activityType == 3) {
			appendUrl(builder, "ddshop://", "/ddshop.php?");
			builder.append("dd_shop_id=");
			builder.append(shopId);
		} else if (activityType == 4) {
			builder.append("http://");
			builder.append(CommonUtils.getHbHost(mContext));
			builder.append("/luckydraw.php?");
			builder.append("page_id=");
			builder.append(lotteryId);
		} else {
			appendUrl(builder, "shop://", "");
			builder.append("shop_id=");
			builder.append(shopId);
		}
		// The timestamp is the current time in seconds minus the value CommonUtils.getCacheSize
		// returns for this context.
		long currentTime = (System.currentTimeMillis() / 1000) - CommonUtils.getCacheSize(mContext);
		// The client, version, timestamp and device identifiers follow as & parameters, then a
		// bare & with the current milliseconds.
		builder.append("&user_client=");
		builder.append("android");
		builder.append("&client_version=");
		builder.append(CommonUtils.getVersionName(mContext));
		builder.append("&timestamp=");
		builder.append(currentTime);
		builder.append("&udid=");
		builder.append(CommonUtils.getDeviceToken(mContext));
		builder.append("&union_id=");
		builder.append(CommonUtils.getDeviceKey(mContext));
		builder.append("&permanent_id=");
		builder.append(CommonUtils.getUid(mContext));
		builder.append("&");
		builder.append(System.currentTimeMillis());
		if (!TextUtils.isEmpty(linkType) && (!linkType.startsWith("shop:") || !linkType.startsWith("ddshop:")) && !TextUtils.isEmpty(activityId2)) {
			builder.append("#page_id=");
			builder.append(activityId2);
		}
		pageUrl = builder.toString();
	}

	final void initWebView2() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5556, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Loads pageUrl exactly as buildStoreUrl left it, so that method must run first. The user
		// agent gets the app's version tag appended to what the WebView already reports.
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setBuiltInZoomControls(false);
		settings.setAllowFileAccess(true);
		webView.requestFocusFromTouch();
		settings.setUserAgentString(settings.getUserAgentString() + ";dangdang-android/" + CommonUtils.getVersionName(mContext));
		settings.setCacheMode(2);
		settings.setSupportMultipleWindows(true);
		// The JavaScript bridge is added only on API levels above JELLY_BEAN (16), that is, 17 and
		// later.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			webView.addJavascriptInterface(new InJavaScriptLocalObj(), "WebViewJavascriptBridge");
		}
		// Both clients are set before loadUrl so that they handle the first load.
		webView.setWebChromeClient(new StoreWebChromeClient(this));
		webView.setWebViewClient(new StoreWebViewClient(this));
		webView.loadUrl(pageUrl);
	}

	@Override
	public final <T extends View> T findTitleRightView() {
		// The generic return type lets the caller's assignment choose T for the H5 title's right
		// icon view.
		return findViewById(R.id.normal_title_right_h5_icon);
	}

	@Override
	public final BaseJsonRequest getRefreshRequest() {
		return new UserInfoRequest(this);
	}

	public final void startVideo()
    {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5557,new Class[0],Void.TYPE).isSupported)
        {
            return;
        }
        // Only hides the loading view; releaseVideo calls it first in its sequence.
        loadingView.setVisibility(View.GONE);

    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		NBSActionInstrumentation.onKeyDownAction(keyCode,StoreActivity.this.getClass().getName());
		PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, keyEvent}, this, changeQuickRedirect, false, 5559, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Non-back keys get default handling. Back steps through WebView history, finishes only
		// when no history is left, and is always consumed. dispatchKeyEvent sees the key first and
		// may consume it to close the search box.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, keyEvent);
		}
        if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
		return true;
	}

	private void requestStoreInfo(String afterId) {
		if (PatchProxy.proxy(new Object[]{afterId}, this, changeQuickRedirect, false, 5560, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Builds ShopMainRequest for afterId with the finish, loading and toast flags on and a
		// timeout of 20000; StoreInfoCallback2 also receives the id.
		ShopMainRequest request = new ShopMainRequest(mContext);
		request.setShopId(afterId);
		request.setFinishEnable(true);
		request.setShowLoading(true);
		request.setShowToast(true);
		request.setTimeOut(20000);
		request.asyncRequest(new StoreInfoCallback2(this, request, afterId));

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{keyEvent}, this, changeQuickRedirect, false, 5563, new Class[]{KeyEvent.class}, Boolean.TYPE);
		if(result.isSupported){
			return (Boolean) result.result;
		}
		// Only the first down event of a back press is intercepted, while up events, repeats and
		// other keys go to the default dispatch.
		if( keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getRepeatCount() != 0){
			return super.dispatchKeyEvent(keyEvent);
		}
		// If the header search box is open, back closes it instead: the search layout fades out,
		// the header row fades back in, and the event is consumed, so onKeyDown never finishes the
		// page.
		if(headerDown != null && searchLayout != null && searchLayout.getVisibility() == View.VISIBLE){
			searchLayout.setVisibility(View.GONE);
			headerDown.setVisibility(View.VISIBLE);
			headerDown.startAnimation(fadeInAnim);
			searchLayout.startAnimation(fadeOutAnim);
			return true;
		}else{
			return super.dispatchKeyEvent(keyEvent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (PatchProxy.proxy(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, 5564, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, intent);
		// Code 16 is the login screen opened by onCollectClick, and after a successful login the
		// collect action is retried. Codes 16 and 1 both go on to route pendingUrl2 with request
		// code 2 when the user is logged in, while any other code returns without routing.
		switch (requestCode) {
			case 16:
				if (AppPreferences.isUserLoggedIn(mContext)) {
					onCollectClick();
					break;
				}
				break;
			case 1:
				break;
			default:
				return;
		}
		if (AppPreferences.isUserLoggedIn(mContext)) {
			UrlDispatcher.getInstance().route(mContext, pendingUrl2).openForResult(2);
		}
	}

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide operateSide) {
		if (PatchProxy.proxy(new Object[]{operateSide},this,changeQuickRedirect,false,5565,new Class[]{NormalActivity.TitleOperateSide.class},Void.TYPE).isSupported) {
			return;
		}
		// The shop name and logo fall back to empty strings when storeMain is null.
		String shopName = storeMain == null ? "" : storeMain.storeName;
		if (operateSide == NormalActivity.TitleOperateSide.RIGHT) {
			// The right button routes a chat URL with entrancetype=shop and this shopId, then
			// returns. The left button starts the shortcut flow with the store's logo and name.
			String url = "ntalker://entrancetype=shop&shop_id=" + shopId;
			UrlDispatcher.getInstance().route(mContext, url).open();
			return;
		}
		if (operateSide == NormalActivity.TitleOperateSide.LEFT) {
			addShortcut(storeMain == null ? "" : storeMain.storeLogo, shopName, shopId);
		}
	}
	final void onCollectClick() {
		String operation;
		int eventId;
		if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5566,new Class[0],Void.TYPE).isSupported) {
			return;
		}
		if (!AppPreferences.isUserLoggedIn(mContext)) {
			UrlDispatcher.getInstance().route(mContext, "login://").openForResult(16);
		} else if (storeMain != null) {
			operation = "";
			eventId = 6110;
			// Event 6110 is logged for a store not yet collected and 6111 for one already
			// collected. The request carries an empty operation string, and CollectionCallback
			// handles the reply.
			if (storeMain.isCollection) {
				eventId = 6111;
			}
			DebugLog.logEventDetailed(mContext, 1080, eventId, "", shopId,0,"");
			ShopCollectRequest2 request = new ShopCollectRequest2(mContext, shopId, operation);
			request.asyncRequest(new CollectionCallback(this, request));
		}
	}

	@Override
	protected void onRestart() {
		// These last lifecycle overrides only add instrumentation around the superclass call and
		// have no patch check.
		NBSAppInstrumentation.activityRestartBeginIns(StoreActivity.this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		// Reports the start to the application-state monitor before the superclass runs.
		NBSApplicationStateMonitor.getInstance().activityStarted(StoreActivity.this.getClass().getName());
		super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

	@Override
	protected void onStop() {
		// Reports the stop to the monitor before the superclass onStop runs.
		NBSApplicationStateMonitor.getInstance().activityStopped(StoreActivity.this.getClass().getName());
		super.onStop();
	}

}
