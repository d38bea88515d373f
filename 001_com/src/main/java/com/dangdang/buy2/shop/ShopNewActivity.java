/*
 * Hosts a shop home page that runs in one of two modes chosen from the launching intent, and
 * routes coupon, gift and login flows between popups, the page presenter and other screens.
 * onCreate reads the intent extras and sends any activity type other than 0 or 3 back to an older
 * link through finishWithRedirect. Otherwise it sets tracking ids, builds the views and starts
 * loading: type 3 builds a DDShopMainLogic presenter at once, while other types first run a
 * network request. The chosen presenter is paired with a ShopMainViewDelegate, and most host
 * callbacks forward to that delegate. Actions that need a signed-in user start login with a
 * request code, and onActivityResult uses that code to resume the same action; the coupon serial
 * and index fields carry state from a claim to its later result.
 */
package com.dangdang.buy2.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.buy2.shop.core.logic.video.VideoLogic;
import com.dangdang.buy2.shop.core.link.ShopLinkHandler;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.core.logic.ddshop.DDShopMainLogic;
import com.dangdang.buy2.shop.core.logic.presenter.ShopMainPresenter;
import com.dangdang.buy2.shop.core.ui.ShopHost;
import com.dangdang.buy2.shop.core.contract.ShopViewContract;
import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.fragment.BellDialogFragment;
import com.dangdang.buy2.shop.fragment.CollectWithAwardDialogFragment;
import com.dangdang.buy2.shop.fragment.CollectWithBellDialog;
import com.dangdang.buy2.shop.fragment.FansDialogFragment;
import com.dangdang.buy2.shop.fragment.PopDialogFragment;
import com.dangdang.buy2.shop.fragment.RewardDialogFragment;
import com.dangdang.buy2.shop.model.PopupBean;
import com.dangdang.buy2.shop.model.floor.FansCouponData;
import com.dangdang.buy2.shop.popup.PopupCallbacks;
import com.dangdang.buy2.shop.popup2.ShopPopupPresenter;
import com.dangdang.buy2.video.ui.VideoActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.request.MixShopShowTypeRequest;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * 店铺主页
 */
@NBSInstrumented
public class ShopNewActivity extends VideoActivity implements PopupCallbacks.PopupEventListener, ShopHost {
	/**
	 * Static hook passed to each PatchProxy.proxy call in this class. When a call reports
	 * isSupported, the method returns at once, with the proxy's result where it has one, and its
	 * own body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	String shopId;
	/**
	 * Page presenter: a DDShopMainLogic in type-3 mode, otherwise a ShopMainPresenter. It stays
	 * null until initDdShopPresenter or initShopPresenter runs. This field hides the superclass
	 * field that initViews sets through super.presenter.
	 */
	VideoLogic presenter;
	DrawerLayout drawerLayout;
	private ImageView shopBgImage;
	private ImageView shopBgCoverImage;

	/**
	 * Weak reference to this activity, read only by isActivityAlive.
	 */
	WeakReference<ShopNewActivity> activityRef;
	ShopMainViewDelegate mainViewDelegate;
	private ShopLinkHandler shopDataLoader;
	private PopupCallbacks.PopupLauncher actionHandler;
	/**
	 * activityId only affects tracking: when it is non-empty outside DD mode, initITrack picks
	 * page 1086 instead of 1080.
	 */
	private String activityId;
	private int activityType;
	private String action,oldAction;
	/**
	 * True only when the intent's activitytype is 3.
	 */
	private boolean isDdShopMode;
	private View loadingErrorLayout;
	private Button loadingErrorButton;
	/**
	 * The most recently shown gift or collect dialog; dismissPopup closes it before a claim
	 * continues.
	 */
	private PopDialogFragment popDialog;
	/**
	 * Popup passed to the last showGiftDialog call; claimFansCoupon, claimReward and claimBell
	 * read its coupons, reward or bell data.
	 */
	private PopupBean currentPopup;
	/**
	 * Set by collectCoupon and useCoupon, then read by onConfirm and by the coupon-page result,
	 * which checks that the returned serial matches before refreshing.
	 */
	private String couponSerialNum;
	private int couponIndex;

	/**
	 * Request codes for screens opened from this page. onActivityResult tells them apart from each
	 * other and from the literal codes 10000 and 4132, which it also handles. In decimal, 0x1001
	 * to 0x1007 are 4097 to 4103.
	 */
	private final int requestCodeFans = 0x1001;
	private final int requestCodeReward = 0x1002;
	private final int requestCodeBell = 0x1003;
	private final int requestCodeCoupon = 0x1004;
	private final int requestCodeFansLogin = 0x1005;

	/**
	 * Used as the login request codes of useCoupon and collectCoupon respectively;
	 * onActivityResult treats both the same way.
	 */
	private final int requestCodeCollectBell = 0x1006;
	private final int requestCodeCollectAward = 0x1007;

	@Override public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());

		// Each early return in onCreate still calls activityCreateEndIns, so the trace started on
		// the line above is always closed.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22846, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		// Emptying the bundle before super.onCreate means the superclass sees no saved entries, so
		// nothing is restored from them after the process is recreated.
		if (savedInstanceState != null) {
			savedInstanceState.clear();
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_shop_layout);

		StatusBarUtils2.setTransparent(this);

		initAtRedEnvelope();

		activityRef = new WeakReference<ShopNewActivity>(this);
		// A missing extra counts as 0, so a plain launch stays on this page.
		activityType = getIntent().getIntExtra("activitytype", 0);
		action = getIntent().getStringExtra("action");
		oldAction = getIntent().getStringExtra("old_action");
		shopId = getIntent().getStringExtra("shop_id");
		activityId = getIntent().getStringExtra("activity_id");
		// Only types 0 and 3 are shown here. For example, activitytype 1 calls finishWithRedirect
		// and onCreate stops before any view or presenter is created.
		if (activityType != 0 && activityType != 3) {
			finishWithRedirect();
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		if (activityType == 3) {
			isDdShopMode = true;
		}
		// Order matters: initITrack reads isDdShopMode, set just above, and loadShopContent needs
		// drawerLayout and the video controller created in initViews.
		initITrack();

		initViews();
		loadShopContent();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 处理 shop_new / ddshop_new 链接的红包注册
	 */
	private void initAtRedEnvelope() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22863, new Class[0], Void.TYPE).isSupported) return;
		// Registration happens only for shop_new: or ddshop_new: link types. The key joins the
		// link type and the shop id with "=", so link_type "shop_new:x" and shop_id "42" register
		// "shop_new:x=42".
		String linkType = getIntent().getStringExtra("link_type");
		if (!TextUtils.isEmpty(linkType) && (linkType.startsWith("shop_new:") || linkType.startsWith("ddshop_new:"))) {
			String linkShopId = getIntent().getStringExtra("shop_id");
			RedEnvelopeManager.getInstance().register(this, linkType + "=" + linkShopId);
		}
	}

	private void initITrack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22848, new Class[0], Void.TYPE).isSupported) return;
		// Picks the tracking page and id from three cases. DD mode uses 1080 and
		// "ddshopid=42#type=ddshop_new". An empty activityId uses 1080 and
		// "shopid=42#type=shop_new". Otherwise 1086 is used, and shopId 42 with activityId 7 gives
		// "shopid=42#activityid=7".
		if (isDdShopMode) {
			setPageId(1080);
			setCurrentId("ddshopid=" + shopId + "#type=ddshop_new");
		} else if (TextUtils.isEmpty(activityId)) {
			setPageId(1080);
			setCurrentId("shopid=" + shopId + "#type=shop_new");
		} else {
			setPageId(1086);
			setCurrentId("shopid=" + shopId + "#activityid=" + activityId);
		}
		// The loader is built with the mode flag, and getShopDataLoader hands it to other code.
		shopDataLoader = new ShopLinkHandler(this, isDdShopMode);
		shopDataLoader.setShopId(shopId);
	}

	@Override public final void initViews() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22847, new Class[0], Void.TYPE).isSupported) return;
		// The video controller is created with the views; the pages' lists and presenters take it.
		super.presenter = createPresenter();
		super.initFragmentContainer();
		loadingErrorLayout = findViewById(R.id.loading_error_layout);
		loadingErrorButton = (Button) loadingErrorLayout.findViewById(R.id.loading_error_btn);
		loadingErrorButton.setOnClickListener(new ShopNewRetryListener(this));
		// Header height keeps a 648:750 ratio to the screen width, using integer division. A
		// 1080-pixel width gives 1080 * 648 / 750 = 933.
		int height = getResources().getDisplayMetrics().widthPixels * 648 / 750;
		drawerLayout = (DrawerLayout) findViewById(R.id.shop_drawer_layout);
		shopBgImage = (ImageView) findViewById(R.id.shop_main_bg);
		shopBgCoverImage = (ImageView) findViewById(R.id.shop_main_bg_cover);
		// The background and its cover share one height, so the cover lines up with the image.
		shopBgImage.getLayoutParams().height = height;
		shopBgCoverImage.getLayoutParams().height = height;
		// A local default header is shown first; loadBackgroundImage replaces it only when a
		// non-empty URL arrives.
		ImageLoader.getInstance().loadResource(this, R.drawable.shop_header_default_bg, shopBgImage);
		findViewById(R.id.shop_custom_service).setVisibility(View.GONE);
		// The retry button above and this back button hold listener objects that take the activity
		// itself.
		findViewById(R.id.shop_back).setOnClickListener(new ShopNewCloseListener(this));
	}

	void loadShopContent() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22849, new Class[0], Void.TYPE).isSupported) return;
		// actionHandler is created before either branch because claimFansCoupon, collectCoupon,
		// claimReward and claimBell all call it.
		actionHandler = new ShopPopupPresenter(this);
		if (isDdShopMode) {
			initDdShopPresenter();
			// In DD mode the presenter is created at once and the popup presenter is asked to show
			// its message for this shop.
			actionHandler.showMessage(this, shopId);
		} else {
			// Other modes create no presenter here. They first check the network and request the
			// shop's display type.
			loadShopData(shopId);
		}
	}

	private void initDdShopPresenter() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22850, new Class[0], Void.TYPE).isSupported) return;
		// DD mode builds the presenter with the video controller from initViews. The delegate gets
		// the drawer and the mode flag, and the view is attached before loadData starts.
		presenter = new DDShopMainLogic(this, shopId, getVideoController());
		mainViewDelegate = new ShopMainViewDelegate(this, drawerLayout, presenter, true);
		mainViewDelegate.setShopId(shopId);
		presenter.attachView(mainViewDelegate);
		presenter.loadData();
	}

	void initShopPresenter() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22851, new Class[0], Void.TYPE).isSupported) return;
		// Same pairing as initDdShopPresenter, but with ShopMainPresenter and the delegate flag
		// set to false.
		presenter = new ShopMainPresenter(this, shopId, getVideoController());
		mainViewDelegate = new ShopMainViewDelegate(this, drawerLayout, presenter, false);
		mainViewDelegate.setShopId(shopId);
		presenter.attachView(mainViewDelegate);
		presenter.loadData();
	}

	boolean isActivityAlive() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22862, new Class[0], Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		// True only while the referenced activity still exists and is not finishing.
		return activityRef.get() != null && !activityRef.get().isFinishing();
	}

	void finishWithRedirect() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22852, new Class[0], Void.TYPE).isSupported)
			return;
		// With no action extra, the activity only finishes. Otherwise each "_new" scheme is mapped
		// to its older scheme; unknown schemes pass through unchanged.
		if(action != null){
			if(action.startsWith("shop_new://")) {
				action = action.replace("shop_new://", "shop://");
			} else if(action.startsWith("ddshop_new://")) {
				action = action.replace("ddshop_new://", "ddshop://");
			} else if(action.startsWith("shop_activity_new://")) {
				action = action.replace("shop_activity_new://", "shop_activity://");
			} else if(action.startsWith("shopactivity_new://")) {
				action = action.replace("shopactivity_new://", "shopactivity://");
			}
			
			UrlDispatcher.getInstance()
					.resolveAction(this, action + "&isold=true").start();
		}
		
		finish();
	}

	private void loadShopData(String shopId) {
		if (PatchProxy.proxy(new Object[]{shopId}, this, changeQuickRedirect, false, 22853, new Class[]{String.class}, Void.TYPE).isSupported)
			return;
		// An empty network type is treated as no connection. The error layout and a toast are
		// shown, no request is sent, and the retry button can restart loading.
		String network = NetworkUtils.getNetworkType(mContext);
		if (network.equals("")) {
			ViewUtils.setVisibility(loadingErrorLayout, View.VISIBLE);
			Toast.makeText(mContext, "抱歉网络错误，请稍后再试!", Toast.LENGTH_SHORT).show();
			return;
		}
		MixShopShowTypeRequest request = new MixShopShowTypeRequest(mContext, shopId);
		// The callback gets both the activity and the request object that produced the response.
		request.asyncJsonRequest(new ShopNewDataCallback(this, request));
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (
				PatchProxy.proxy(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, 22854, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, intent);
		// Code 10000 always reaches the presenter. A non-OK result is passed unchanged when the
		// user is signed in anyway; otherwise it becomes RESULT_CANCELED. For example, a back-out
		// while signed in still forwards the original code.
		if (requestCode == 10000) {
			if (resultCode == Activity.RESULT_OK) {
				presenter.onActivityResult(requestCode, resultCode);
			} else if (DataHelper.isUserLoggedIn(this)) {
				presenter.onActivityResult(requestCode, resultCode);
			} else {
				presenter.onActivityResult(requestCode, Activity.RESULT_CANCELED);
			}
			return;
		} else if (requestCode == 4132) {
			// Code 4132 skips the return below only when a delegate exists; it then falls through
			// to the delegate's own onActivityResult.
			if (mainViewDelegate == null) {
				return;
			}
		} else if (requestCode == requestCodeFans) {
			// After the login started by claimFansCoupon, the claim runs again only if the user is
			// now signed in. The reward and bell branches below do the same.
			if (LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn()) {
				claimFansCoupon();
			}
			return;
		} else if (requestCode == requestCodeReward) {
			if (LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn()) {
				claimReward();
			}
			return;
		} else if (requestCode == requestCodeBell) {
			if (LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn()) {
				claimBell();
			}
			return;
		} else if (requestCode == requestCodeCoupon) {
			// The coupon page reports back through extras. The home fragment is refreshed only
			// when the returned serial equals the one stored by useCoupon and the error code is 0;
			// a null or different serial does nothing.
			if (intent == null) {
				return;
			}

			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				String  sterialNum = bundle.getString("coupon_serial_num");
				int error = bundle.getInt("coupon_error_code");

				if (sterialNum != null && sterialNum.equals(couponSerialNum)) {
					if (error == 0) {
						mainViewDelegate.refreshHomeFragment(couponIndex, couponSerialNum);
					}
				}

			}
			return;
		} else if (requestCode == requestCodeFansLogin){
			// Only in DD mode and only when signed in does the presenter get the current collected
			// state and the delegate's tips flag.
			if (LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn() && presenter instanceof DDShopMainLogic) {
				presenter.onDataChanged(100, new ValueHolder(((DDShopMainLogic)presenter).isCollected()),
						new ValueHolder(mainViewDelegate.getShowTips()));
			}
			return;
		} else if (requestCode == requestCodeCollectBell || requestCode == requestCodeCollectAward) {
			// In DD mode, once signed in, shop info is reloaded. This branch then falls through so
			// the delegate also sees the result.
			if (presenter instanceof DDShopMainLogic && LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn()) {
				((DDShopMainLogic)presenter).loadShopInfo(shopId);
			}
		} else {
			return;
		}

		// Reached only for code 4132 with a delegate and for the two collect codes.
		mainViewDelegate.onActivityResult(requestCode, resultCode, intent);
	}

	@Override public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22855, new Class[0], Void.TYPE).isSupported) return;

		super.onDestroy();
	}

	@Override public void onBackPressed() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22856, new Class[0], Void.TYPE).isSupported) return;
		// When canPlay returns true, the back press is consumed before the drawer or delegate is
		// checked.
		if (canPlay()) return;
		boolean handled = false;
		if (drawerLayout.isDrawerOpen(Gravity.END)) {
			drawerLayout.closeDrawer(Gravity.END);
			handled = true;
		}
		// hasBackHandled is evaluated first, so the delegate still gets the back press even when a
		// drawer was just closed. The activity only handles back itself when neither consumed it.
		handled = hasBackHandled() || handled;
		if (!handled) {
			super.onBackPressed();
		}
	}

	@Override public final void setShopLoading(boolean isVisible) {
		if (
				PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22857, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		// Forwards the loading overlay state to the delegate.
		mainViewDelegate.setOverlayVisible(isVisible);
	}

	@Override public final void setMainVisible(boolean isVisible) {
		if (
				PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22858, new Class[]{boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		// The instanceof test is also false when the delegate is null, so this and the checks
		// below skip a missing delegate.
		if (mainViewDelegate != null && mainViewDelegate instanceof ShopViewContract) {
			mainViewDelegate.setGoTopVisible(isVisible);
		}
	}

	@Override public final boolean hasBackHandled() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22859, new Class[0], Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		if (mainViewDelegate != null && mainViewDelegate instanceof ShopViewContract) {
			// Result of the delegate's back handling; false without a delegate.
			return mainViewDelegate.handleBackPressed();
		}
		return false;
	}

	@Override public final void setHeaderTitle(String title) {
		if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 22860, new Class[]{String.class}, Void.TYPE).isSupported)
			return;
		if (mainViewDelegate != null && mainViewDelegate instanceof ShopViewContract) {
			// The title is passed to the delegate's submit-button update.
			mainViewDelegate.updateSubmitButton(title);
		}
	}

	@Override public final void loadBackgroundImage(String imageUrl) {
		if (
				PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 22861, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// An empty URL keeps the default header loaded in initViews.
		if (!TextUtils.isEmpty(imageUrl)) {
			ImageLoader.getInstance().load(this, imageUrl, shopBgImage);
		}
	}

	public final ShopLinkHandler getShopDataLoader() {
		return shopDataLoader;
	}

	@Override public final void onPopupClick(PopupBean popup) {
		if (PatchProxy.proxy(new Object[]{popup}, this, changeQuickRedirect, false, 22864, new Class[]{com.dangdang.buy2.shop.model.PopupBean.class}, Void.TYPE).isSupported) {
			return;
		}

		// Every popup click goes through showGiftDialog.
		showGiftDialog(popup);
	}

	private void showGiftDialog(PopupBean popup) {
		if (PatchProxy.proxy(new Object[]{popup}, this, changeQuickRedirect, false, 22868, new Class[]{com.dangdang.buy2.shop.model.PopupBean.class}, Void.TYPE).isSupported) {
			return;
		}

		// Stored so the claim methods can read the coupons, reward or bell data after the dialog
		// closes or after a login round trip.
		currentPopup = popup;
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>(16);
		map.put("shopId", shopId);
		map.put("giftType", popup.type);

		// The gift event is logged before the dialog is chosen or shown.
		postlog(9008, map);

		Bundle bundle = new Bundle();
		bundle.putSerializable("popup", popup);

		// The popup type chooses the dialog class and its close listener; each listener is given
		// the activity and this popup.
		if ("fans".equals(popup.type)) {
			//粉丝礼弹出框
			popDialog = FansDialogFragment.newInstance(bundle);
			popDialog.setCloseClickListener(new ShopNewPopupListener(this, popup));
		} else if ("reward".equals(popup.type)) {
			//礼金弹出框
			popDialog = RewardDialogFragment.newInstance(bundle);
			popDialog.setCloseClickListener(new ShopPopupFirstClickListener(this, popup));
		} else if ("bell".equals(popup.type)) {
			//铃铛弹出框
			popDialog = BellDialogFragment.newInstance(bundle);
			popDialog.setCloseClickListener(new ShopPopupSecondClickListener(this, popup));
		}

		// All gift dialogs share one fragment tag.
		popDialog.show(getSupportFragmentManager(), "CouponsDialogFragment");
	}

	@Override public final void onClose() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22865, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Closing and confirming both dismiss the popup and set the delegate's collect state to
		// true.
		dismissPopup();
		mainViewDelegate.setCollectState(true);
	}

	@Override public final void onConfirm() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22866, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		dismissPopup();
		mainViewDelegate.setCollectState(true);

		// Confirm also refreshes the home fragment with the index and serial stored by the last
		// collectCoupon or useCoupon call.
		mainViewDelegate.refreshHomeFragment(couponIndex, couponSerialNum);
	}

	@Override public final void onDismiss() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22867, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		mainViewDelegate.setCollectState(true);
	}

	public final void openUrl(String actionUrl, int requestCode) {
		if (PatchProxy.proxy(new Object[]{actionUrl, new Integer(requestCode)}, this, changeQuickRedirect, false, 22876, new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
			return;
		}

		// Dispatches a URL with a request code, so its result comes back through onActivityResult.
		UrlDispatcher.getInstance().resolveAction(mContext, actionUrl).setRequestCode(requestCode).start();
	}

	@Override
	public void postlog(int ePage, LinkedHashMap<String, String> postMap) {
		if (PatchProxy.proxy(new Object[]{new Integer(ePage), postMap}, this, changeQuickRedirect, false, 22877, new Class[]{int.class, java.util.LinkedHashMap.class}, Void.TYPE).isSupported) return;
		String parama_json = "";
		StringBuilder json = new StringBuilder();
		int i = 0;
		// Joins the entries in insertion order as key=value with "#" between them and none after
		// the last. For example, {shopId=42, giftType=fans} becomes "shopId=42#giftType=fans".
		for (String key : postMap.keySet()) { // key
			json.append(key).append("=").append(postMap.get(key));
			if (i < postMap.size() - 1) {
				json.append("#");
			}
			i++;
		}

		parama_json = json.toString();

		// Sends the joined string with the superclass pageID and the given event id.
		AppLogger.logEvent(this, pageID, ePage, parama_json);
	}

	/**
	 * 优惠券相关
	 **/


	/**
	 * 粉丝(点击优惠券)：立即领取
	 */
	void claimFansCoupon() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22870, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Any open popup is dismissed first, even when a login is needed.
		dismissPopup();
		if (!LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn()) {
			requestLogin(requestCodeFans);
			return;
		}

		// Nothing happens without a current popup or a coupon list. Otherwise the serials are
		// joined with commas, so serials A, B and C give "A,B,C".
		if (currentPopup != null && currentPopup.coupons != null) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < currentPopup.coupons.size(); i++) {
				sb.append(currentPopup.coupons.get(i).activitySerialNumber);
				if (i < currentPopup.coupons.size() - 1) {
					sb.append(",");
				}
			}
			String serialNum = sb.toString();

			// This confirm call passes 0 as its last argument, while collectCoupon passes 1.
			actionHandler.showConfirmWithCode(this, shopId, serialNum, 0);
		}
	}

	/**
	 * 粉丝（店铺优惠券）：立即领取
	 */
	public final void collectCoupon(String serialNumber, int couponIndex) {
		if (PatchProxy.proxy(new Object[]{serialNumber, new Integer(couponIndex)}, this, changeQuickRedirect, false, 22871, new Class[]{java.lang.String.class, int.class}, Void.TYPE).isSupported) {
			return;
		}

		// Without a login, neither the serial nor the index is stored; the login result goes
		// through the collect branch of onActivityResult.
		if (!LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn()) {
			requestLogin(requestCodeCollectAward);
			return;
		}

		// Stored before the confirm so onConfirm can refresh the right coupon.
		this.couponSerialNum = serialNumber;
		this.couponIndex = couponIndex;
		actionHandler.showConfirmWithCode(this, shopId, serialNumber, 1);
	}

	/**
	 * 粉丝（店铺优惠券）：去使用
	 */
	public final void useCoupon(String actionSerialNum, int couponIndex) {
		if (PatchProxy.proxy(new Object[]{actionSerialNum, new Integer(couponIndex)}, this, changeQuickRedirect, false, 22872, new Class[]{java.lang.String.class, int.class}, Void.TYPE).isSupported) {
			return;
		}

		//没有登录的话，返回，登录之后，刷新整个页面数据
		if (!LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn()) {
			requestLogin(requestCodeCollectBell);
			return;
		}

		// Stored so the coupon page's result can be matched to this coupon.
		this.couponSerialNum = actionSerialNum;
		this.couponIndex = couponIndex;

		// The coupon page is opened with the shop id as an extra and requestCodeCoupon, whose
		// result is checked in onActivityResult.
		String url = DeepLinkUrls.buildCouponUrl(actionSerialNum);
		Bundle data = new Bundle();
		data.putString("ddShopId", shopId);
		UrlDispatcher.getInstance().resolveAction(mContext, url).setRequestCode(requestCodeCoupon).startWithExtras(data);
	}

	/**
	 * 粉丝打赏：立即领取
	 */
	void claimReward() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22873, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// Same flow as claimFansCoupon: dismiss, require a login, then confirm only if the popup
		// carries reward data.
		dismissPopup();
		if (!LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn()) {
			requestLogin(requestCodeReward);
			return;
		}

		if (currentPopup != null && currentPopup.reward != null) {
			// For reward and bell, only the popup type is sent, not any serials.
			actionHandler.showConfirm(this, shopId, currentPopup.type);
		}
	}

	/**
	 * 粉丝(店招铃铛)：立即领取
	 */
	void claimBell() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22874, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		dismissPopup();
		if (!LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn()) {
			requestLogin(requestCodeBell);
			return;
		}

		// Confirms only when the current popup carries bell data.
		if (currentPopup != null && currentPopup.bell != null) {
			actionHandler.showConfirm(this, shopId, currentPopup.type);
		}
	}

	void dismissPopup() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22875, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The dialog is dismissed only while it is visible. dismissAllowingStateLoss avoids the
		// exception a plain dismiss throws after the activity state is saved.
		if (popDialog != null && popDialog.isVisible()) {
			popDialog.dismissAllowingStateLoss();
		}
	}

	public final void requestLogin(int requestCode) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 22869, new Class[]{int.class}, Void.TYPE).isSupported) {
			return;
		}
		// Opens login with the caller's request code, so onActivityResult can resume the action
		// that needed it.
		UrlDispatcher.getInstance().resolveAction(mContext, "login://").setRequestCode(requestCode).start();
	}

	/**
	 * 打点相关
	 **/

	/**
	 * 提交领券按钮的打点
	 */
	public final void postCouponLog() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22879, new Class[0], Void.TYPE).isSupported) return;
		// Each logging helper below builds an ordered map starting with shopId and sends it
		// through postlog with its own event id.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>(16);
		map.put("shopId", shopId);
		postlog(9006, map);
	}

	void logGiftPopupEvent(PopupBean popup) {
		if (PatchProxy.proxy(new Object[]{popup}, this, changeQuickRedirect, false, 22878, new Class[]{com.dangdang.buy2.shop.model.PopupBean.class}, Void.TYPE).isSupported) {
			return;
		}

		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>(16);
		map.put("shopId", shopId);
		// The gift type is logged under event 9009.
		map.put("giftType", popup.type);
		postlog(9009, map);
	}

	void logCollectPopupEvent(PopupBean popup) {
		if (PatchProxy.proxy(new Object[]{popup}, this, changeQuickRedirect, false, 22883, new Class[]{com.dangdang.buy2.shop.model.PopupBean.class}, Void.TYPE).isSupported) {
			return;
		}

		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("shopId", shopId);
		// The gift type is logged under event 9003.
		map.put("giftType", popup.type);
		postlog(9003, map);
	}

	/**
	 * 领券打点
	 */
	public final void logCouponClaim(FansCouponData.DataBean.CouponsBean bean) {
		if (
				PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22880, new Class[]{com.dangdang.buy2.shop.model.floor.FansCouponData.DataBean.CouponsBean.class}, Void.TYPE).isSupported) {
			return;
		}

		LinkedHashMap<String, String> map = new LinkedHashMap<>();
		map.put("shopId", shopId);
		map.put("floor", bean.block_name);
		// The number field is the coupon serial with a fixed suffix appended, so serial 123 gives
		// "123-立即领取".
		map.put("number", bean.activitySerialNumber + "-立即领取");

		postlog(8870, map);
	}

	/**
	 * 用券打点
	 */
	public final void logCouponUse(FansCouponData.DataBean.CouponsBean bean) {
		if (
				PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 22881, new Class[]{com.dangdang.buy2.shop.model.floor.FansCouponData.DataBean.CouponsBean.class}, Void.TYPE).isSupported) {
			return;
		}

		LinkedHashMap<String, String> map = new LinkedHashMap<>();
		map.put("shopId", shopId);
		map.put("floor", bean.block_name);
		// Same as logCouponClaim, but with event 8871 and the suffix "-去使用".
		map.put("number", bean.activitySerialNumber + "-去使用");
		postlog(8871, map);
	}

	/**
	 * 领取优惠券之后，弹出的对话框
	 */
	public final void showCollectDialog(PopupBean popup) {
		if (PatchProxy.proxy(new Object[]{popup}, this, changeQuickRedirect, false, 22884, new Class[]{com.dangdang.buy2.shop.model.PopupBean.class}, Void.TYPE).isSupported) return;
		// Event 9007 is logged before the dialog is built.
		showCollectDialogLog(popup);

		Bundle bundle = new Bundle();
		bundle.putSerializable("popup", popup);

		// Only "bell" gets the bell dialog; every other type, including null, gets the award
		// dialog.
		if ("bell".equals(popup.type)) {
			popDialog = CollectWithBellDialog.newInstance(bundle);
		} else {
			popDialog = CollectWithAwardDialogFragment.newInstance(bundle);
		}
		// The dismiss listener is given the activity and this popup; both dialog classes share one
		// fragment tag.
		popDialog.setDismissClickListener(new ShopPopupThirdClickListener(this, popup));
		popDialog.show(getSupportFragmentManager(), "CollectWithAwardDialogFragment");
	}

	private void showCollectDialogLog(PopupBean popup) {
		if (PatchProxy.proxy(new Object[]{popup}, this, changeQuickRedirect, false, 22882, new Class[]{com.dangdang.buy2.shop.model.PopupBean.class}, Void.TYPE).isSupported) {
			return;
		}

		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("shopId", shopId);
		map.put("giftType", popup.type);
		postlog(9007, map);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key press is reported to instrumentation before normal handling.
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override protected void onRestart() {
		// The lifecycle overrides below only surround the superclass call with instrumentation
		// begin and end markers, or state reports.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
