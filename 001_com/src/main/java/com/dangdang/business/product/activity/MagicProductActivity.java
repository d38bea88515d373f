/*
 * Hosts a product detail screen: a horizontal pager of fragments under a fading title bar, a
 * bottom cart bar, floating buttons, and a banner video that can move between its banner, the root
 * layout and full screen. onCreate binds the views and asks the presenter to load the page.
 * Results come back through the ProductDetailView and VideoPlayerController callbacks and through
 * EventBus events tagged with this activity's toString. Per-page views (banner video, its old
 * parent, live video, web view, countdown) live in the shared ViewCache under keys ending in
 * String.valueOf(this), so every lookup and onDestroy's cleanup must build the key the same way.
 */
package com.dangdang.business.product.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.business.product.R;
import com.dangdang.business.product.request.UserInfoRequest;
import com.dangdang.business.praise.BaseJsonRequest;
import com.dangdang.business.widget.CmsPushManager;
import com.dangdang.buy2.activities.BaseWebActivity;
import com.dangdang.buy2.coupon.CouponContract;
import com.dangdang.buy2.coupon.model.CouponDetail;
import com.dangdang.buy2.coupon.model.LimitTimeCouponParam;
import com.dangdang.buy2.coupon.presenter.LimitCouponPresenter;
import com.dangdang.buy2.coupon.widget.FloatingCouponIcon;
import com.dangdang.buy2.listener.TextListener;
import com.dangdang.buy2.magicproduct.adapter.MagicIndicatorAdapter;
import com.dangdang.buy2.magicproduct.adapter.MagicProductPageAdapter;
import com.dangdang.buy2.magicproduct.adapter2.FlipAnimations;
import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeNewCommentFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicProduct4GDialogFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicProductNonentityFragment;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.model.MagicBottomIcon;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.button.BaseMagicPresenter;
import com.dangdang.buy2.magicproduct.detail.ActivityResultListener;
import com.dangdang.buy2.magicproduct.player.MagicConfig;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.player.MagicProductPresenter;
import com.dangdang.buy2.magicproduct.player.PriceSpanBuilder;
import com.dangdang.buy2.magicproduct.player.ProductDetailView;
import com.dangdang.buy2.magicproduct.player.VideoPlayerController;
import com.dangdang.buy2.magicproduct.widget.MagicHomeHorizontalViewPager;
import com.dangdang.buy2.magicproduct.widget.MagicLiveVideoView;
import com.dangdang.buy2.magicproduct.widget.MagicTencentX5WebView;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.dangdang.buy2.magicproduct.widget.ProductShareView;
import com.dangdang.buy2.magicproduct.widget.bottom.MagicBottomLayout;
import com.dangdang.buy2.magicproduct.widget.timer.CountDownView;
import com.dangdang.buy2.secondkill.merge.TaskTimeManager;
import com.dangdang.buy2.secondkill.view.TaskTimeView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.LimitFlowView;
import com.dangdang.buy2.widget.transition.ViewPositionHelper;
import com.dangdang.buy2.widget.animation.ViewResizeAnimation;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.util.ReflectUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.live.view.DDLiveVideoView;
import com.dangdang.model.BaseEvent;
import com.dangdang.model.Product;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.WeakActivityHandler;
import com.dangdang.utils.anim.AddCartView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class MagicProductActivity extends BaseWebActivity implements
		CouponContract.CouponView,
		TextListener, VideoPlayerController, ProductDetailView, ProductShareView.OnShareResultListener {

	/**
	 * Hook for the Robust hot-patch runtime. Each PatchProxy.proxy call passes it with a method
	 * id, and a supported result means a patch ran in place of the rest of the method, which then
	 * returns early.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private FrameLayout rootLayout;
	private LimitFlowView limitFlowView;
	RelativeLayout titleLayout;
	private EasyTextView backButton2;
	private LinearLayout shareLayout;
	private EasyTextView moreButton;
	private TextView verticalDetailText;
	private View newsView;
	TextView shareGuideText;
	private ProductShareView shareView;
	private TextView shareText;
	private MagicBottomLayout bottomLayout;
	private LinearLayout qaLayout;
	private LinearLayout btnGroupLayout;
	private LinearLayout backTopLayout;
	private LinearLayout talkLayout;
	private TextView talkTagText;
	private FloatingCouponIcon couponIcon;
	private int buttonWidth;
	protected FrameLayout groupBuyLayout;
	public EasyTextView groupBuyButton;
	protected LinearLayout groupShowLayout;
	private TextView groupTitleText;
	protected TextView groupBuyDismissText;
	MagicHomeHorizontalViewPager viewPager;
	private MagicIndicator magicIndicator;
	private MagicProductPageAdapter pageAdapter;
	private List<Fragment> fragments;
	MagicProductPresenter presenter;
	private int pageCount;
	/**
	 * Index of the selected pager page, written by MagicPageChangeListener.onPageSelected.
	 * setCurrentTab, setProgress, setTalkVisibleInternal, showCustomerService and handleBack read
	 * it.
	 */
	int currentPage;
	public AddCartView addCartAnimView;
	public ImageView collectAnimView;
	ImageView writeCommentButton;
	FrameLayout tempViewLayout;
	ImageView tempProductImage;
	View loadingLayout;
	View backgroundView;
	private TaskTimeView taskTimeView;
	boolean loadingDone = false;
	boolean isTempViewShown = false;
	boolean isTitleEnabled = true;
	boolean isTempViewLoaded = false;
	/** False while the temp image resize animation runs, true once it has ended. */
	boolean isResizeAnimationDone = false;
	/**
	 * Title bar opacity from scrolling page 0, from 0 (transparent) to 1 (opaque). setProgress
	 * stores it only while page 0 is current, so other pages can force 1.0 and page 0 gets its own
	 * value back later.
	 */
	float scrollAlpha;
	float tempScaleX;
	float tempScaleY;
	int tempOffsetX;
	int tempOffsetY;
	int originX;
	int originY;
	int originWidth;
	int originHeight;
	/** Laid-out position and size of the temp image, the end state of its resize animation. */
	int globalLeft;
	int globalTop;
	int viewWidth;
	int viewHeight;
	ViewResizeAnimation resizeAnimation;
	private String productImageUrl;
	private boolean isDarkMode;
	private boolean isLightMode;
	/**
	 * Last value passed to selectItem. 0 shows the tab indicator and allows swiping; any other
	 * value hides the indicator and shows verticalDetailText.
	 */
	private int viewState;
	private boolean errorLayoutShown;
	private boolean hasNewMessage;
	private CountDownTimer shareGuideTimer;
	boolean isNoImageTheme = false;
	boolean isBottomAnimHidden = false;
	private boolean hasOnlineService;
	private boolean hasTaskTime = false;
	private CouponContract.CouponPresenter couponPresenter;
	public InJavaScriptLocalObj jsLocalObj = new InJavaScriptLocalObj();
	/**
	 * Receives message 256, which setBackVisible schedules and animateGroupBuy and setBackVisible
	 * cancel; onDestroy clears every pending message.
	 */
	WeakActivityHandler uiHandler = new ActivityHandler(this, this);
	private boolean nonentityFragmentShown;
	private boolean isPaused;
	private RequestBuilder imageOptions = RequestBuilder.create()
			.setPlaceholderRes(R.drawable.transparent)
			.setFormatOption(RequestBuilder.BitmapConfig.ARGB_8888);
	/**
	 * True until setBackVisible first shows the floating price button; only that first showing
	 * schedules the delayed message 256.
	 */
	private boolean isFirstFloatShow = true;
	/**
	 * shareIconState records which of these four icons was last loaded into shareView (-1 for
	 * none), so setProgress reloads an image only when the wanted icon differs.
	 */
	private static int SHARE_ICON_WHITE = 0;
	private static int SHARE_ICON_BLACK = 1;
	private static int SHARE_ICON_UNION_WHITE = 2;
	private static int SHARE_ICON_UNION_RED = 3;
	private int shareIconState = -1;

	private String liveStreamId;
	private String liveStreamName;
	private String liveVideoUrl;
	/**
	 * isLiveVideoShown blocks a second setVideoSource while a live view is attached;
	 * isLiveVideoDisabled, set by closeLiveVideo, blocks every later one for this activity.
	 */
	private boolean isLiveVideoShown = false;
	private boolean isLiveVideoDisabled = false;
	private ViewGroup liveVideoEnterLayout;
	private ImageView liveVideoEnterGif;
	/**
	 * Both listeners are built at field initialisation with this activity, before onCreate runs,
	 * and are attached in onCreate.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new MagicPageChangeListener(this);
	private View.OnClickListener clickListener = new ProductClickListener(this);

	@Override
	public void onCreate(Bundle bundle) {
		NBSTraceEngine.startTracing(getClass().getName());
		// A patched onCreate replaces everything below, so the tracing end call must still run
		// before returning.
		if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 1965, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		// Clearing the saved state before super.onCreate means super.onCreate finds no saved
		// fragment or view state, and the page always rebuilds from its intent.
		if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 1969, new Class[]{Bundle.class}, Void.TYPE).isSupported && bundle != null) {
			bundle.clear();
		}
		// Origin rectangle supplied by the caller in the intent; each value is 0 when the extra is
		// absent.
		this.originX = getIntent().getIntExtra("ORIG_X", 0);
		this.originY = getIntent().getIntExtra("ORIG_Y", 0);
		this.originWidth = getIntent().getIntExtra("ORIG_WIDTH", 0);
		this.originHeight = getIntent().getIntExtra("ORIG_HEIGHT", 0);
		this.productImageUrl = getIntent().getStringExtra("productImgUrl");
		// The theme must be set before super.onCreate and setContentView. With no image URL there
		// is nothing to transition from: the plain theme is used, and isNoImageTheme later stops
		// animateViewOut from fading the temp image. With a URL, the transition theme and a fade
		// pending transition apply.
		if (StringUtils.isEmpty(this.productImageUrl)) {
			setTheme(R.style.DDTheme_Base);
			this.isNoImageTheme = true;
		} else {
			overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
			setTheme(R.style.DDTheme_Turn);
		}
		super.onCreate(bundle);
		// -3 is PixelFormat.TRANSLUCENT.
		getWindow().setFormat(-3);
		setPageId(1010);
		setContentView(R.layout.activity_new_product);
		// Creates the presenter now; loadData below calls this.presenter directly and would throw
		// on null.
		getPresenter();
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1972, new Class[0], Void.TYPE).isSupported) {
			this.tempViewLayout = (FrameLayout) findViewById(R.id.fl_temp_view);
			this.tempProductImage = (ImageView) findViewById(R.id.iv_temp_product);
			this.loadingLayout = findViewById(R.id.fl_loading);
			this.backgroundView = findViewById(R.id.fl_bg);
			// On low-end devices the background, temp image and loading overlay are all hidden and
			// no transition runs; isReady reports true for them at once.
			if (!StringUtils.isLowEndDevice(this.mContext)) {
				ViewUtils.setVisibility(this.backgroundView, StringUtils.isEmpty(this.productImageUrl) ? View.GONE : View.VISIBLE);
				ViewUtils.setVisibility(this.tempProductImage, StringUtils.isEmpty(this.productImageUrl) ? View.GONE : View.VISIBLE);
				if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2054, new Class[0], Void.TYPE).isSupported && !StringUtils.isLowEndDevice(this.mContext)) {
					if (!StringUtils.isEmpty(this.productImageUrl)) {
						// The loading overlay starts fully transparent, and ViewLayoutListener is
						// attached to the temp image's layout pass. Both happen only when an image
						// URL exists.
						View loading = this.loadingLayout;
						if (!PatchProxy.proxy(new Object[]{loading, 0.0f}, null, ViewPositionHelper.changeQuickRedirect, true, 27058,
								new Class[]{View.class, Float.TYPE}, Void.TYPE).isSupported) {
							loading.setAlpha(0.0f);
						}
						this.tempProductImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this));
					}
					// Runs even with an empty URL, in which case the image view has already been
					// set to GONE.
					ImageLoader.getInstance().load(this.mContext, this.productImageUrl, this.tempProductImage);
				}
			} else {
				ViewUtils.setVisibility(this.backgroundView, View.GONE);
				ViewUtils.setVisibility(this.tempProductImage, View.GONE);
				ViewUtils.setVisibility(this.loadingLayout, View.GONE);
			}
			this.viewPager = (MagicHomeHorizontalViewPager) findViewById(R.id.vp_magic_product);
			this.rootLayout = (FrameLayout) findViewById(R.id.root);
			// fragments is still null at this point; the adapter receives the real list in the
			// type-0 branch of the BannerEvent handler.
			this.pageAdapter = new MagicProductPageAdapter(getSupportFragmentManager(), this.fragments);
			this.viewPager.setAdapter(this.pageAdapter);
			this.titleLayout = (RelativeLayout) findViewById(R.id.rl_magic_title);
			this.magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
			CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
			commonNavigator.setScrollPivotX(0.5f);
			// The indicator takes its titles from MagicConfig.tabTitles and is bound to the pager,
			// so tapping a title and swiping stay in step.
			commonNavigator.setAdapter(new MagicIndicatorAdapter(this.mContext, Arrays.asList(MagicConfig.tabTitles), this.viewPager));
			this.magicIndicator.setNavigator(commonNavigator);
			ViewPagerHelper.bind(this.magicIndicator, this.viewPager);
			this.backButton2 = (EasyTextView) findViewById(R.id.etv_back);
			this.shareGuideText = (TextView) findViewById(R.id.tv_share_guide);
			this.shareView = (ProductShareView) findViewById(R.id.iv_share);
			this.shareView.setShareListener(this);
			this.shareText = (TextView) findViewById(R.id.tv_share_text);
			this.shareLayout = (LinearLayout) findViewById(R.id.ll_share_layout);
			this.moreButton = (EasyTextView) findViewById(R.id.etv_more);
			this.verticalDetailText = (TextView) findViewById(R.id.tv_vertical_detail);
			this.newsView = findViewById(R.id.v_magic_news);
			this.bottomLayout = (MagicBottomLayout) findViewById(R.id.magic_bottom_cart);
			this.qaLayout = (LinearLayout) findViewById(R.id.ll_qa);
			this.btnGroupLayout = (LinearLayout) findViewById(R.id.ll_magic_btn_group);
			this.groupBuyDismissText = (TextView) findViewById(R.id.tv_group_buy_dismiss);
			this.writeCommentButton = (ImageView) findViewById(R.id.iv_btn_write_comment);
			this.backTopLayout = (LinearLayout) findViewById(R.id.ll_back_top);
			this.talkLayout = (LinearLayout) findViewById(R.id.ll_talk);
			this.talkTagText = (TextView) findViewById(R.id.tv_talk_tag);
			this.groupBuyLayout = (FrameLayout) findViewById(R.id.fl_group_buy);
			this.groupBuyButton = (EasyTextView) findViewById(R.id.etv_group_buy);
			this.groupShowLayout = (LinearLayout) findViewById(R.id.ll_group_show);
			this.groupTitleText = (TextView) findViewById(R.id.tv_group_title);
			this.addCartAnimView = (AddCartView) findViewById(R.id.magic_view_addcart_anim);
			this.collectAnimView = (ImageView) findViewById(R.id.magic_view_collect_anim);
			this.liveVideoEnterLayout = (ViewGroup)findViewById(R.id.live_video_enter_layout);
			this.liveVideoEnterGif = (ImageView)findViewById(R.id.live_video_enter_gif);
			couponIcon = (FloatingCouponIcon) findViewById(R.id.floating_coupon_icon);
		}
		loadData();
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1970, new Class[0], Void.TYPE).isSupported) {
			this.viewPager.addOnPageChangeListener(this.pageChangeListener);
			this.backButton2.setOnClickListener(this.clickListener);
			this.moreButton.setOnClickListener(this.clickListener);
			this.shareLayout.setOnClickListener(this.clickListener);
			this.writeCommentButton.setOnClickListener(this.clickListener);
			this.backTopLayout.setOnClickListener(this.clickListener);
			// The plain tags (81 here, 43 for talk, and 48 set later on the group-buy button) mark
			// views that share the presenter's click listener. The tag under key Integer.MAX_VALUE
			// carries a log string.
			this.qaLayout.setOnClickListener(getPresenter().getClickListener());
			this.qaLayout.setTag(Integer.MAX_VALUE, "floor=评论");
			this.qaLayout.setTag(81);
			this.bottomLayout.setClickListener(getPresenter().getClickListener());
			this.talkLayout.setTag(43);
			this.talkLayout.setOnClickListener(getPresenter().getClickListener());
			this.groupBuyButton.setOnClickListener(getPresenter().getClickListener());
			this.groupBuyDismissText.setOnClickListener(this.clickListener);
			this.liveVideoEnterLayout.setOnClickListener(this.clickListener);
		}
		// Register this page in the application's list of open product pages, finishing the oldest when needed
		DDApplication application = DDApplication.getInstance();
		if (!PatchProxy.proxy(new Object[]{this}, application, DDApplication.changeQuickRedirect, false, 33609,
				new Class[]{Activity.class}, Void.TYPE).isSupported) {
			synchronized (application.productActivities) {
				// Example: in single-detail mode with one product page already open, that page is
				// finished and removed before this one is added. Otherwise the list is capped at
				// three: a fourth page finishes the oldest, so at most three stay open.
				if (StringUtils.isSingleDetailMode(this) && application.productActivities.size() == 1) {
					Activity activity = application.productActivities.remove(0);
					if (activity != null) {
						activity.finish();
					}
				}
				if (application.productActivities.size() == 3) {
					Activity activity = application.productActivities.remove(0);
					if (activity != null) {
						activity.finish();
					}
				}
				application.productActivities.add(this);
			}
		}
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1968, new Class[0], Void.TYPE).isSupported) {
			// The stored new-message flag drives the news dot through setSubtitle(boolean).
			this.hasNewMessage = KvStore.getCommonBoolean("check_new_message");
			setSubtitle(this.hasNewMessage);
		}
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2059, new Class[0], Void.TYPE).isSupported) {
			try {
				// RedEnvelopeManager is reached by reflection through its class name. Any failure
				// is printed and ignored. The product id is passed as pid=<id> only when the
				// product is already loaded.
				if (this.presenter == null || this.presenter.getMagicProduct() == null || TextUtils.isEmpty(this.presenter.getMagicProduct().pid)) {
					ReflectUtils.invokeStatic("com.dangdang.buy2.redenvelope.RedEnvelopeManager", "registerStatic", new Class[]{FragmentActivity.class}, this);
				} else {
					ReflectUtils.invokeStatic("com.dangdang.buy2.redenvelope.RedEnvelopeManager", "registerStatic", new Class[]{FragmentActivity.class, String.class}, this, "pid=" + this.presenter.getMagicProduct().pid);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The share guide appears only while the stored flag is unset. The flag is written as soon
		// as the guide shows, and AutoHideTimer is started; onDestroy cancels the timer.
		boolean commonBoolean = KvStore.getInstance().getBoolean("share_guide_flag", false);
		if (AppConfig.isNewShare() && !commonBoolean) {
			if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1966, new Class[0], Void.TYPE).isSupported) {
				ViewUtils.setVisibility(this.shareGuideText, View.VISIBLE);
				KvStore.getInstance().putBoolean("share_guide_flag", true);
				this.shareGuideTimer = new AutoHideTimer(this);
				this.shareGuideTimer.start();
			}
		} else {
			ViewUtils.setVisibility(this.shareGuideText, View.GONE);
		}
		// The task timer view is attached only when the caller passed show_task_time. hasTaskTime
		// records whether attaching succeeded and gates the counter calls in onStop and onDestroy.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1967, new Class[0], Void.TYPE).isSupported
				&& getIntent().getBooleanExtra("show_task_time", false)) {
			this.taskTimeView = TaskTimeManager.getInstance().getView();
			if (this.taskTimeView != null) {
				this.hasTaskTime = this.taskTimeView.attachToGroup((ViewGroup) findViewById(R.id.task_time_layout));
			}
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Starts the page load; it must run after getPresenter has created the presenter.
	 * errorLayoutOnClick calls it again to retry.
	 */
	private void loadData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1971, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.presenter.loadPage();
	}

	/**
	 * Events are shared by all open product pages, so a tag equal to this activity's toString
	 * selects the ones meant for this page. Any event arriving once isInvalid is true is dropped.
	 */
	public void onEventMainThread(BannerEvent bannerEvent) {
		boolean z = true;
		if (PatchProxy.proxy(new Object[]{bannerEvent}, this, changeQuickRedirect, false, 1973, new Class[]{BannerEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		if (isInvalid()) {
			return;
		}
		if (!TextUtils.isEmpty(bannerEvent.tag) && bannerEvent.tag.equals(toString())) {
			switch (bannerEvent.type) {
				// Type 0 installs the loaded fragments. The offscreen limit is pageCount - 1, so
				// every page stays alive; for example, 3 fragments give a limit of 2. If
				// mCommentTab is set (not -1), setBottomVisible opens tab 2 with a sticky
				// TabSwitchEvent (1 when mCommentTab is 1, otherwise 3). Otherwise the pager jumps
				// without animation to mNormalTab.
				case 0:
					setErrorMode(false);
					this.fragments = this.presenter.getFragments(getPresenter().getTabCount());
					if (this.fragments == null) {
						return;
					}
					ViewUtils.setVisibility(this.shareLayout, !getPresenter().getScrollListener().isSharable() ? View.GONE : View.VISIBLE);
					this.pageCount = this.fragments.size();
					this.viewPager.setOffscreenPageLimit(this.pageCount - 1);
					this.pageAdapter.setFragments(this.fragments);
					int i = this.presenter.getMagicProduct().mNormalTab;
					if (this.presenter.getMagicProduct().mCommentTab != -1) {
						if (this.presenter.getMagicProduct().mCommentTab != 1) {
							z = false;
						}
						setBottomVisible(z);
						return;
					}
					setCurrentTab(i, false);
					return;
				case 8:
					// Type 8 scrolls smoothly to page 1.
					setTabIndex(1);
					return;
				case 18:
					// Type 18 records the chosen menu position on the product's detail menu, then
					// sends the item's index to the page script as navKey through the stored
					// INDEX_DETAIL_MENU callback. A JSON failure is printed and nothing is sent.
					if (bannerEvent.menuItem == null) {
						return;
					}
					if (getPresenter().getMagicProduct().detailMenu != null) {
						getPresenter().getMagicProduct().detailMenu.curSelect = bannerEvent.menuItem.pos;
					}
					JSONObject jSONObject = new JSONObject();
					try {
						jSONObject.put("navKey", bannerEvent.menuItem.index);
						callJs(buildJsResult(1, "success", jSONObject, callbackFunctions.get("INDEX_DETAIL_MENU")));
						return;
					} catch (JSONException e) {
						e.printStackTrace();
						return;
					}
				case 19:
					// Type 19 invokes the stored GO_WEBVIEW_TOP callback with no data.
					callJs(buildJsResult(1, "success", null, callbackFunctions.get("GO_WEBVIEW_TOP")));
					return;
				default:
					return;
			}
		}
	}

	public void onEventMainThread(BaseEvent<String> baseEvent) {
		if (PatchProxy.proxy(new Object[]{baseEvent}, this, changeQuickRedirect, false, 1974, new Class[]{BaseEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		// Removed at once, so the next registerSticky in onStart does not deliver this event
		// again.
		EventBus.getDefault().removeStickyEvent(baseEvent);
		String data = baseEvent.getData();
		if (!TextUtils.isEmpty(data)) {
			try {
				// Parses the payload as a JSON object and copies giftId onto the product.
				// Malformed JSON is printed and ignored.
				String optString = NBSJSONObjectInstrumentation.init(data).optString("giftId");
				if (optString != null) {
					getPresenter().getMagicProduct().giftID = optString;
					return;
				}
				return;
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
		}
	}

	public void onEventMainThread(ProductPriceFloor productPriceFloor) {
		if (PatchProxy.proxy(new Object[]{productPriceFloor}, this, changeQuickRedirect, false, 1975, new Class[]{ProductPriceFloor.class}, Void.TYPE).isSupported) {
			return;
		}
		// Shows the first-order coupon notice in the bottom bar, if the bar exists.
		String firstOrderGiveCouponNotice = productPriceFloor.firstOrderGiveCouponNotice;
		if (!PatchProxy.proxy(new Object[]{firstOrderGiveCouponNotice}, this, changeQuickRedirect, false, 2049, new Class[]{String.class},
				Void.TYPE).isSupported && this.bottomLayout != null) {
			this.bottomLayout.setNewUserText(firstOrderGiveCouponNotice);
		}
	}

	@Override
	public void visibleErrorLayout() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1976, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Puts the title into error mode and discards any transition views still in tempViewLayout
		// before the base class shows its error layout.
		setErrorMode(true);
		if (this.tempViewLayout != null && this.tempViewLayout.getChildCount() > 0) {
			ViewUtils.setGone(this.tempViewLayout);
			this.tempViewLayout.removeAllViews();
		}
		super.visibleErrorLayout();
	}

	@Override
	public final void setBottomIcon(int i, MagicBottomIcon magicBottomIcon) {
		if (PatchProxy.proxy(new Object[]{new Integer(i), magicBottomIcon}, this, changeQuickRedirect, false, 1977, new Class[]{Integer.TYPE, MagicBottomIcon.class}, Void.TYPE).isSupported) {
			return;
		}
		this.bottomLayout.setIcon(i, magicBottomIcon);
	}

	@Override
	public final void setTabIndex(int i) {
		if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 1978, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		setCurrentTab(i, true);
	}

	@Override
	public final void setBottomVisible(boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1979, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (z) {
			EventBus.getDefault().postSticky(new MagicHomeNewCommentFragment.TabSwitchEvent(1));
		} else {
			EventBus.getDefault().postSticky(new MagicHomeNewCommentFragment.TabSwitchEvent(3));
		}
		setCurrentTab(2, false);
	}

	private void setCurrentTab(int i, boolean z) {
		// Ignores indexes outside 0..pageCount-1, which covers any call before the type-0
		// BannerEvent sets pageCount, and skips the pager call when that page is already current.
		if (PatchProxy.proxy(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1980, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported || 0 > i || i >= this.pageCount) {
			return;
		}
		if (i != this.currentPage) {
			this.viewPager.setCurrentItem(i, z);
		}
	}

	private void setErrorMode(boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1981, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// true paints the title with the error background and hides share, more, indicator and
		// news dot. false closes the error layout only if errorLayoutShown was set, re-applies the
		// saved title opacity and indicator state, then shows share, more and indicator again.
		if (z) {
			this.titleLayout.setBackgroundColor(getResources().getColor(R.color.loading_error_bg_color));
			ViewUtils.setVisibility(this.shareLayout, View.GONE);
			ViewUtils.setVisibility(this.moreButton, View.GONE);
			ViewUtils.setVisibility(this.magicIndicator, View.GONE);
			ViewUtils.setVisibility(this.newsView, View.GONE);
			return;
		}
		if (this.errorLayoutShown) {
			dismissErrorLayout();
			this.errorLayoutShown = false;
		}
		updateView();
		updateIndicatorVisibility();
		ViewUtils.setVisibility(this.shareLayout, View.VISIBLE);
		ViewUtils.setVisibility(this.moreButton, View.VISIBLE);
		ViewUtils.setVisibility(this.magicIndicator, View.VISIBLE);
	}

	private void updateIndicatorVisibility() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1982, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.viewState != 0) {
			ViewUtils.setVisibility(this.magicIndicator, View.GONE);
			ViewUtils.setVisibility(this.verticalDetailText, View.VISIBLE);
			return;
		}
		ViewUtils.setVisibility(this.verticalDetailText, View.GONE);
		ViewUtils.setVisibility(this.magicIndicator, View.VISIBLE);
	}

	@Override
	public final void setLoadingVisible(boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1983, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The limit-flow view is inflated into rootLayout once and reused. Its countdown starts
		// only when the view turns visible, so repeated calls while it is showing do not restart
		// it. Hiding does nothing if the view was never created.
		if (z) {
			setErrorMode(true);
			if (this.limitFlowView == null) {
				this.limitFlowView = (LimitFlowView) LayoutInflater.from(this.mContext).inflate(R.layout.include_limitflow, this.rootLayout, false);
				this.limitFlowView.setCallback(new ErrorRetryListener(this));
				this.rootLayout.addView(this.limitFlowView);
			}
			if (this.limitFlowView.getVisibility() != View.VISIBLE) {
				this.limitFlowView.setVisibility(View.VISIBLE);
				((View) this.limitFlowView.getParent()).setVisibility(View.VISIBLE);
				this.limitFlowView.startCountdown();
				return;
			}
			return;
		}
		if (this.limitFlowView == null) {
			return;
		}
		ViewUtils.setVisibility(this.limitFlowView, View.GONE);
	}

	@Override
	public void errorLayoutOnClick() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1984, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The flag must be set before setErrorMode(false), or that call would skip
		// dismissErrorLayout. The page then reloads from scratch.
		this.errorLayoutShown = true;
		setLoadingVisible(false);
		setErrorMode(false);
		loadData();
	}

	@Override
	public final void showToast(String str) {
		if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1986, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		ToastManager.getInstance(this).show(str);
	}

	@Override
	public final void fetchTitleIcons() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1987, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// These interface callbacks, whatever their names, forward the product's add-cart status,
		// the animation views or the cart count to bottomLayout.
		this.bottomLayout.bindStatus(getPresenter().getMagicProduct().addCartStatus);
	}

	@Override
	public final void callLoginSuccess() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1988, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.bottomLayout.bindOutOfStock(getPresenter().getMagicProduct().addCartStatus);
	}

	@Override
	public final void resetNavState() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1989, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.bottomLayout.applyIcons(this.addCartAnimView, getPresenter());
	}

	@Override
	public final void hideKeyboard() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1990, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.bottomLayout.applyIconAt(this.collectAnimView, getPresenter());
	}

	@Override
	public final void refreshData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1991, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		String cartCount = DataHelper.getCartCount(this.mContext);
		this.bottomLayout.setBadgeCount(cartCount);
	}

	@Override
	public final void showEmptyView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1992, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Triggers a product share only when the scroll listener reports a union share.
		if (getPresenter().getScrollListener().hasUnionShare()) {
			this.shareView.share("product", getPresenter().getProduct().id);
		}
	}

	@Override
	public final void showFloatData(Product.IFloatData iFloatData, boolean z) {
		if (PatchProxy.proxy(new Object[]{iFloatData, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1993, new Class[]{Product.IFloatData.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The group-buy float appears only when the scroll listener reports the product
		// collectable, z is true and data is given; otherwise the whole group-buy layout is
		// hidden. A font size of 0 or less falls back to 12dp.
		if (getPresenter().getScrollListener().isCollectable() && z && iFloatData != null) {
			ViewUtils.setVisibility(this.groupBuyLayout, View.VISIBLE);
			ViewUtils.setVisibility(this.groupBuyButton, View.VISIBLE);
			this.groupTitleText.setText(iFloatData.getTitle());
			if (iFloatData.getFontSize() > 0) {
				this.groupTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFloatData.getFontSize());
			} else {
				this.groupTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
			}
			this.groupBuyButton.setSpanText(PriceSpanBuilder.buildPriceSpan(this, iFloatData.getContent(), getPresenter().getProduct().priceInfo));
			this.groupBuyButton.setTag(48);
			this.groupBuyButton.setOnClickListener(getPresenter().getClickListener());
			this.groupShowLayout.setOnClickListener(this.clickListener);
			animateGroupBuy(true);
			return;
		}
		ViewUtils.setVisibility(this.groupBuyLayout, View.GONE);
	}

	@Override
	public final void setDuration(long j) {
		if (PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 1994, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// 0 means no countdown. A countdown that is already running is left alone rather than
		// restarted.
		if (j == 0) {
			return;
		}
		CountDownView countDownView = (CountDownView) ViewCache.getInstance().get("product-count-down" + String.valueOf(this));
		if (countDownView != null && !countDownView.isRunning()) {
			countDownView.start(j);
		}
	}

	final void animateGroupBuy(boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1996, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Any pending message 256 is cancelled first, so a scheduled hide cannot fire in the
		// middle of this animation.
		this.uiHandler.removeMessages(256);
		int offset = DensityUtils.dip2px(this, 12.0f);
		// The button is measured once with unspecified specs, and its natural width is cached in
		// buttonWidth.
		if (this.buttonWidth == 0) {
			this.groupBuyButton.measure(0, 0);
			this.buttonWidth = this.groupBuyButton.getMeasuredWidth();
		}
		// Showing scales from 0 to 1 around a pivot 12dp left of the right edge; hiding scales
		// from 1 to 0 around the right edge. Example: a 300px button at density 3 gives a 36px
		// offset, so the pivot is 264 when showing and 300 when hiding. The flip animation runs in
		// step, swapping groupShowLayout and the dismiss text.
		int i = z ? 0 : 1;
		this.groupBuyButton.setPivotX(z ? this.buttonWidth - offset : this.buttonWidth);
		ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.groupBuyButton, "scaleX", new float[]{(float) i, z ? 1.0f : 0.0f});
		ofFloat.setDuration(250);
		ofFloat.addListener(new VisibilityAnimatorListener(this, z));
		ofFloat.start();
		FlipAnimations.createFlipAnimator(z ? this.groupShowLayout : this.groupBuyDismissText, z ? this.groupBuyDismissText : this.groupShowLayout).start();
	}

	@Override
	public final void showCustomerService(boolean hasOnlineService, boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(hasOnlineService ? (byte) 1 : (byte) 0), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1997, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Stored so setShareVisible can bring the talk button back later. The button is shown now
		// unless page 0 is current. The label is set only when online service exists, and z picks
		// which of the two labels is used.
		this.hasOnlineService = hasOnlineService;
		if (this.currentPage != 0) {
			setTalkVisibleInternal(true);
		}
		if (hasOnlineService) {
			if (z) {
				this.talkTagText.setText("智能客服");
				return;
			}
			this.talkTagText.setText("在线客服");
		}
	}

	final void setTalkVisibleInternal(boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1998, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (isInvalid()) {
			return;
		}
		// On page 2 of a book product the talk button is always hidden, whatever z asks.
		if (this.currentPage == 2 && getPresenter().getMagicProduct().isBook) {
			ViewUtils.setVisibility(this.talkLayout, View.GONE);
			return;
		}
		ViewUtils.setVisibility(this.talkLayout, z ? View.VISIBLE : View.GONE);
	}

	public final MagicPageView getPresenter() {
		// Creates the presenter lazily. onCreate calls this before loadData, so later direct reads
		// of the presenter field find it set.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2000, new Class[0], MagicPageView.class);
		if (proxy.isSupported) {
			return (MagicPageView) proxy.result;
		}
		if (this.presenter == null) {
			this.presenter = new MagicProductPresenter(this);
		}
		return this.presenter;
	}

	@Override
	public final void updateView() {
		// Re-applies the saved page-0 opacity; a fully opaque saved value needs no change.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2001, new Class[0], Void.TYPE).isSupported || this.scrollAlpha == 1.0f) {
			return;
		}
		setProgress(this.scrollAlpha);
	}

	@Override
	public final void setProgress(float f) {
		// Values outside 0..1 are ignored. Below 0.5 the title is in light mode: back and more
		// fade as 0.5 - f and share as 1 - 2f (f = 0.2 gives 0.3 and 0.6). From 0.5 up, all three
		// use (f - 0.5) * 2 (f = 0.75 gives 0.5). Colours, icons and share background change only
		// when the mode flips, tracked by isLightMode and isDarkMode.
		if (PatchProxy.proxy(new Object[]{new Float(f)}, this, changeQuickRedirect, false, 2002, new Class[]{Float.TYPE}, Void.TYPE).isSupported || f < 0.0f || f > 1.0f) {
			return;
		}
		if (f < 0.5d && f >= 0.0f) {
			this.backButton2.setAlpha(0.5f - f);
			this.shareLayout.setAlpha(1.0f - (2.0f * f));
			this.moreButton.setAlpha(0.5f - f);
			if (!this.isLightMode) {
				this.isLightMode = true;
				this.isDarkMode = false;
				this.backButton2.textColor(-1).shadowColor(Color.parseColor("#000000")).apply();
				this.moreButton.textColor(-1).shadowColor(Color.parseColor("#000000")).apply();
				if (this.shareView.pending) {
					// A pending share shows the union icon, otherwise the plain one;
					// shareIconState avoids loading the same drawable twice in a row.
					if (this.shareIconState != SHARE_ICON_UNION_WHITE) {
						ImageLoader.getInstance().loadResourceWithOptions(this.mContext, R.drawable.product_share_union_white, this.shareView, this.imageOptions);
						this.shareIconState = SHARE_ICON_UNION_WHITE;
					}
				} else if (this.shareIconState != SHARE_ICON_WHITE) {
					ImageLoader.getInstance().loadResourceWithOptions(this.mContext, R.drawable.product_share_white, this.shareView, this.imageOptions);
					this.shareIconState = SHARE_ICON_WHITE;
				}
				ViewUtils.setVisibility(this.shareText, View.VISIBLE);
				this.shareLayout.setBackgroundResource(R.drawable.product_share_transparent_shape);
			}
		} else {
			this.shareLayout.setAlpha((f - 0.5f) * 2.0f);
			this.moreButton.setAlpha((f - 0.5f) * 2.0f);
			this.backButton2.setAlpha((f - 0.5f) * 2.0f);
			if (!this.isDarkMode) {
				this.isDarkMode = true;
				this.isLightMode = false;
				this.backButton2.textColor(Color.parseColor("#353535")).shadowColor(Color.parseColor("#00000000")).apply();
				this.moreButton.textColor(Color.parseColor("#353535")).shadowColor(Color.parseColor("#00000000")).apply();
				if (this.shareView.pending) {
					if (this.shareIconState != SHARE_ICON_UNION_RED) {
						ImageLoader.getInstance().loadResourceWithOptions(this.mContext, R.drawable.product_share_union_red, this.shareView, this.imageOptions);
						this.shareIconState = SHARE_ICON_UNION_RED;
					}
				} else if (this.shareIconState != SHARE_ICON_BLACK) {
					ImageLoader.getInstance().loadResourceWithOptions(this.mContext, R.drawable.product_share_black, this.shareView, this.imageOptions);
					this.shareIconState = SHARE_ICON_BLACK;
				}
				ViewUtils.setVisibility(this.shareText, View.GONE);
				this.shareLayout.setBackgroundResource(0);
			}
		}
		// The title background alpha is round(255 * f), since Color.alpha(-1) is 255. For example,
		// f = 0.4 gives 102.
		this.titleLayout.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor("#fafafa"), Math.round(((float) Color.alpha(-1)) * f)));
		this.magicIndicator.setAlpha(f);
		if (this.currentPage == 0) {
			this.scrollAlpha = f;
		}
	}

	@Override
	public final void setShareVisible(boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2003, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Showing restores the talk button only if showCustomerService reported online service.
		// Hiding always hides it, along with the back-to-top button.
		if (z) {
			// The talk button returns with share only when an online service was reported by
			// showCustomerService.
			if (this.hasOnlineService) {
				setTalkVisibleInternal(true);
			}
			ViewUtils.setVisibility(this.backTopLayout, View.VISIBLE);
			return;
		}
		setTalkVisibleInternal(false);
		ViewUtils.setVisibility(this.backTopLayout, View.GONE);
	}

	@Override
	public final void setBackVisible(boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2004, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		try {
			Product.IFloatData priceInfo = getPresenter().getProduct().priceInfo;
			// The floating price button applies only when price content exists, the float button
			// type is "0" and the product is collectable. On its first showing, message 256 is
			// scheduled for 5000 ms later; any later showing cancels a pending one instead. Hiding
			// also cancels it. A visible layout is not touched again, and any exception is printed
			// and swallowed.
			if (priceInfo != null && !StringUtils.isEmpty(priceInfo.getContent()) && priceInfo.getFloatButtonType().equals("0") && getPresenter().getScrollListener().isCollectable()) {
				if (z) {
					if (this.groupBuyLayout.getVisibility() == View.GONE) {
						if (this.isFirstFloatShow) {
							this.isFirstFloatShow = false;
							showFloatDataInternal(priceInfo, true);
							this.uiHandler.sendEmptyMessageDelayed(256, 5000);
							return;
						}
						showFloatDataInternal(priceInfo, true);
						if (this.uiHandler != null) {
							this.uiHandler.removeMessages(256);
							return;
						}
						return;
					}
					return;
				}
				showFloatDataInternal(priceInfo, false);
				if (this.uiHandler != null && priceInfo.getFloatButtonType().equals("0")) {
					this.uiHandler.removeMessages(256);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showFloatDataInternal(Product.IFloatData iFloatData, boolean z) {
		// Same binding as showFloatData, except the dismiss text is shown as well and no scale or
		// flip animation runs. Exceptions are printed and swallowed.
		if (PatchProxy.proxy(new Object[]{iFloatData, new Byte(z ? (byte) 1 : (byte) 0), new Byte((byte) 0)}, this, changeQuickRedirect, false, 2005, new Class[]{Product.IFloatData.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		try {
			if (getPresenter().getScrollListener().isCollectable() && z && iFloatData != null) {
				ViewUtils.setVisibility(this.groupBuyLayout, View.VISIBLE);
				ViewUtils.setVisibility(this.groupBuyButton, View.VISIBLE);
				ViewUtils.setVisibility(this.groupBuyDismissText, View.VISIBLE);
				this.groupTitleText.setText(iFloatData.getTitle());
				if (iFloatData.getFontSize() > 0) {
					this.groupTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFloatData.getFontSize());
				} else {
					this.groupTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
				}
				this.groupBuyButton.setSpanText(PriceSpanBuilder.buildPriceSpan(this, iFloatData.getContent(), getPresenter().getProduct().priceInfo));
				this.groupBuyButton.setTag(48);
				this.groupBuyButton.setOnClickListener(getPresenter().getClickListener());
				this.groupShowLayout.setOnClickListener(this.clickListener);
				return;
			}
			ViewUtils.setVisibility(this.groupBuyLayout, View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onTextChanged(String str) {
		if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2006, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		if (isInvalid()) {
			return;
		}
		// Passes the text and the share view's pending state to the scroll listener, unless the
		// page is invalid.
		getPresenter().getScrollListener().onShare(str, this.shareView.pending);
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		int i = 0;
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2007, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityStartEndIns();
			return;
		}
		// Each banner page gets onStart, the product countdown is started from the product's
		// remaining time (0 skips it), and then super.onStart runs.
		this.isPaused = false;
		MagicProductPresenter productPresenter = this.presenter;
		// Let every page module know the activity has started
		if (!PatchProxy.proxy(new Object[0], productPresenter, MagicProductPresenter.quickRedirect, false, 18936, new Class[0],
				Void.TYPE).isSupported) {
			for (; i < productPresenter.getBannerController().getPages().size(); i++) {
				productPresenter.getBannerController().getPages().valueAt(i).onStart();
			}
		}
		setDuration(MagicProductUtils.countdownMillis(getPresenter().getMagicProduct().countDownTime, this));
		super.onStart();
		// EventBus rejects a second registration of the same subscriber, hence the check. A sticky
		// registration immediately delivers the latest sticky events of each subscribed type.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().registerSticky(this);
		}
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2008, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		MagicProductPresenter productPresenter = this.presenter;
		if (!PatchProxy.proxy(new Object[0], productPresenter, MagicProductPresenter.quickRedirect, false, 18937, new Class[0],
				Void.TYPE).isSupported) {
			for (int i = 0; i < productPresenter.getBannerController().getPages().size(); i++) {
				productPresenter.getBannerController().getPages().valueAt(i);
			}
		}
		// The countdown is stopped here, and setDuration restarts it with fresh remaining time in
		// onStart.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1995, new Class[0], Void.TYPE).isSupported) {
			CountDownView countDownView = (CountDownView) ViewCache.getInstance().get("product-count-down" + String.valueOf(this));
			if (countDownView != null && countDownView.isRunning()) {
				countDownView.stop();
			}
		}
		super.onStop();
		// Unregistering on every stop means no events are handled while the page is hidden;
		// onStart registers again.
		EventBus.getDefault().unregister(this);
		if (this.hasTaskTime) {
			TaskTimeManager.getInstance().increaseCount();
		}
		// The floating live view is dropped whenever the page stops; it can appear again through
		// setVideoSource unless closeLiveVideo disabled it.
		releaseLiveVideo();
		CmsPushManager.getInstance().dismiss();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 2009, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onConfigurationChanged(configuration);
		// Orientation 2 is landscape and 1 is portrait. In landscape the banner video is moved
		// into the root layout with its current mode's layout params and is started again by
		// VideoStartRunnable 50 ms later. In portrait a windowed video also goes to the root
		// layout; otherwise it goes back to its old parent.
		if (getResources().getConfiguration().orientation != 2) {
			if (getResources().getConfiguration().orientation != 1) {
				return;
			}
			MagicVideoView magicVideoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + String.valueOf(this));
			if (magicVideoView != null) {
				if (!magicVideoView.isWindowMode()) {
					restoreVideoToParent();
				} else {
					moveVideoToRoot();
				}
			}
		} else if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2010, new Class[0], Void.TYPE).isSupported) {
			MagicVideoView magicVideoView2 = (MagicVideoView) ViewCache.getInstance().get("product-video" + String.valueOf(this));
			if (magicVideoView2 != null) {
				ViewUtils.removeFromParent(magicVideoView2);
				magicVideoView2.togglePlayPause();
				((FrameLayout) findViewById(R.id.root)).addView(magicVideoView2, magicVideoView2.getLayoutParamsForMode());
				magicVideoView2.postDelayed(new VideoStartRunnable(this, magicVideoView2), 50);
			}
		}
	}

	private void restoreVideoToParent() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2011, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Requires both the video and its old parent in the cache. If either is missing, nothing
		// moves.
		MagicVideoView magicVideoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + String.valueOf(this));
		if (magicVideoView != null) {
			ViewGroup viewGroup = (ViewGroup) ViewCache.getInstance().get("product-video-old-parent" + String.valueOf(this));
			if (viewGroup != null) {
				ViewUtils.removeFromParent(magicVideoView);
				viewGroup.addView(magicVideoView, magicVideoView.getLayoutParamsForMode());
				KvStore.getInstance().isAbTest("android_product_detail_ab");
			}
		}
	}

	private void moveVideoToRoot() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2012, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Any live video is dropped first, so only one video view floats over the root layout.
		releaseLiveVideo();
		MagicVideoView magicVideoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + String.valueOf(this));
		if (magicVideoView != null) {
			ViewUtils.removeFromParent(magicVideoView);
			((FrameLayout) findViewById(R.id.root)).addView(magicVideoView, magicVideoView.getLayoutParamsForMode());
		}
	}

	final void pauseVideo() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2013, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Leaves window mode and stops the banner video; setVideoSource calls this before showing
		// a live stream.
		MagicVideoView magicVideoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + String.valueOf(this));
		if (magicVideoView != null) {
			magicVideoView.hideWindowMode();
			magicVideoView.stopPlayback();
		}
	}

	@Override
	public final void showLoadingDialog() {
		// These interface methods delegate directly to the base class, the views or the
		// banner-video methods below.
		showLoadingProgress();
	}

	@Override
	public final void setTitle(String title) {
		super.setTitle(title);
	}

	@Override
	public final void showBottomBar() {
		ViewUtils.setVisibility(this.bottomLayout, View.VISIBLE);
	}

	/** Shows or hides the loading overlay; showError also puts up the error layout. */
	@Override
	public final void setLoadingState(boolean loading, boolean showError) {
		ViewUtils.setVisibility(this.loadingLayout, loading ? View.VISIBLE : View.GONE);
		if (showError) {
			visibleErrorLayout();
		}
	}

	@Override
	public final void pause() {
		pause2();
	}

	@Override
	public final void setSwipeEnabled(boolean enabled) {
		this.viewPager.setSwipeEnabled(enabled);
	}

	@Override
	public final void release() {
		release2();
	}

	/** The presenter hands over the product id; it goes into the page's spare log field. */
	@Override
	public final void setSubtitle(String str) {
		setOthers(str);
	}

	/**
	 * Ready once the transition image has reached its place, or at once when there is none to
	 * animate (no image, or a low-end device).
	 */
	@Override
	public final boolean isReady() {
		return this.isResizeAnimationDone || StringUtils.isEmpty(this.productImageUrl) || StringUtils.isLowEndDevice(this.mContext);
	}

	/** The banner video cached for this page, or null when none is shown. */
	private MagicVideoView getBannerVideo() {
		return (MagicVideoView) ViewCache.getInstance().get("product-video" + String.valueOf(this));
	}

	@Override
	public final void pause2() {
		MagicVideoView video = getBannerVideo();
		if (video != null) {
			video.pauseFromUser(true);
		}
	}

	@Override
	public final void start2() {
		MagicVideoView video = getBannerVideo();
		if (video != null) {
			video.startPlayback();
		}
	}

	@Override
	public final void stop() {
		MagicVideoView video = getBannerVideo();
		if (video != null) {
			video.stopPlayback();
		}
	}

	@Override
	public final void release2() {
		MagicVideoView video = getBannerVideo();
		if (video != null) {
			video.releasePlayer();
		}
	}

	@Override
	public final void reset() {
		MagicVideoView video = getBannerVideo();
		if (video != null) {
			video.clearView();
		}
	}

	@Override
	public final void setVideoStateListener(VideoPlayerController.PlayState playState) {
		updateState(playState);
	}

	/** The floating video window is closed: the video goes back into its banner. */
	@Override
	public final void closeWindow() {
		MagicVideoView video = getBannerVideo();
		if (video != null) {
			video.hideWindowMode();
		}
		restoreVideoToParent();
	}

	@Override
	public final void onExitWindow() {
		restoreVideoToParent();
	}

	@Override
	public final void setVideoSource(String liveStreamId, String liveStreamName, String liveVideoUrl) {
		if (PatchProxy.proxy(new Object[]{liveStreamId, liveStreamName, liveVideoUrl}, this, changeQuickRedirect, false, 2014, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Does nothing if live video was closed for this page, a live view is already shown, or
		// any of the three values is blank.
		if (isLiveVideoDisabled || isLiveVideoShown || StringUtils.isBlank(liveStreamId) || StringUtils.isBlank(liveStreamName) || StringUtils.isBlank(liveVideoUrl)) return;

		this.liveStreamId = liveStreamId;
		this.liveStreamName = liveStreamName;
		this.liveVideoUrl = liveVideoUrl;

		// The banner video is paused so it does not play alongside the live stream.
		pauseVideo();

		this.liveVideoEnterLayout.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().loadResourceWithSize(this.mContext, R.drawable.icon_product_live_video_enter, this.liveVideoEnterGif, -1);

		// The live view is cached per activity, built on first use, and re-parented into the root
		// layout at the corner position each time.
		MagicLiveVideoView magicLiveVideoView = (MagicLiveVideoView) ViewCache.getInstance().get("product-live-video" + String.valueOf(this));
		if (magicLiveVideoView == null) {
			magicLiveVideoView = new MagicLiveVideoView(this);
			ViewCache.getInstance().put("product-live-video" + String.valueOf(this), magicLiveVideoView);
		}

		ViewUtils.removeFromParent(magicLiveVideoView);
		((FrameLayout) findViewById(R.id.root)).addView(magicLiveVideoView, magicLiveVideoView.getCornerLayoutParams());
		magicLiveVideoView.setListener(this);
		magicLiveVideoView.setLiveSource(liveStreamId, liveStreamName);
		isLiveVideoShown = true;
	}

	/**
	 * Detaches and releases the cached live view, then drops the cache entry and the shown flag so
	 * a later setVideoSource builds a new one.
	 */
	final void releaseLiveVideo() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2015, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		MagicLiveVideoView magicLiveVideoView = (MagicLiveVideoView) ViewCache.getInstance().get("product-live-video" + String.valueOf(this));
		if (magicLiveVideoView != null) {
			ViewUtils.removeFromParent(magicLiveVideoView);
			magicLiveVideoView.stopPlayback();
		}
		ViewCache.getInstance().remove("product-live-video" + String.valueOf(this));
		isLiveVideoShown = false;
	}

	@Override
	public final void setVideoStateListener(DDLiveVideoView.PlayState playState) {
		if (PatchProxy.proxy(new Object[]{playState}, this, changeQuickRedirect, false, 2016, new Class[]{DDLiveVideoView.PlayState.class}, Void.TYPE).isSupported) {
			return;
		}
		// On an error only the live view is dropped, and the entry button stays. When the stream
		// ends, the view is dropped and the entry button is hidden too.
		if (playState == DDLiveVideoView.PlayState.ERROR) {
			if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2020, new Class[0], Void.TYPE).isSupported) {
				releaseLiveVideo();
			}
			return;
		}
		if (playState == DDLiveVideoView.PlayState.END
				&& !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2019, new Class[0], Void.TYPE).isSupported) {
			releaseLiveVideo();
			if (this.liveVideoEnterLayout != null) {
				this.liveVideoEnterLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void openLiveRoom() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2017, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Opens the live room through the URL dispatcher, but only after setVideoSource has stored
		// a non-empty URL.
		if (!TextUtils.isEmpty(this.liveVideoUrl)) {
			UrlDispatcher.getInstance().resolveAction(this.mContext, this.liveVideoUrl).start();
		}
	}

	@Override
	public final void closeLiveVideo() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2018, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		releaseLiveVideo();
		// Once closed, setVideoSource refuses every later stream for this activity.
		isLiveVideoDisabled = true;
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2021, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Teardown order: timer and coupon presenter are detached, handler messages cleared, the
		// presenter released and pending requests under this page's Volley tag cancelled. Only
		// then does super.onDestroy run.
		if (this.shareGuideTimer != null) {
			this.shareGuideTimer.cancel();
			this.shareGuideTimer = null;
		}
		if (this.couponPresenter != null) {
			this.couponPresenter.detach();
			this.couponPresenter = null;
		}
		this.pageAdapter = null;
		this.uiHandler.removeCallbacksAndMessages(null);
		this.presenter.release();
		com.android.volley.toolbox.RequestQueueHolder.cancel(getApplication(), "droid_ItemdetailPage");
		super.onDestroy();
		// The banner player is released and every cache entry keyed by this instance removed, so
		// the shared ViewCache does not keep this page's views.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2023, new Class[0], Void.TYPE).isSupported) {
			MagicVideoView magicVideoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + String.valueOf(this));
			if (magicVideoView != null) {
				magicVideoView.releasePlayer();
			}
			ViewCache.getInstance().remove("product-video" + String.valueOf(this));
			ViewCache.getInstance().remove("product-video-old-parent" + String.valueOf(this));
		}
		ViewCache.getInstance().remove("product-webview" + String.valueOf(this));
		ViewCache.getInstance().remove("product-count-down" + String.valueOf(this));
		DDApplication application = DDApplication.getInstance();
		if (!PatchProxy.proxy(new Object[]{this}, application, DDApplication.changeQuickRedirect, false, 33610,
				new Class[]{Activity.class}, Void.TYPE).isSupported) {
			// Removed under the same lock onCreate uses, so this page no longer counts toward the
			// limit of three open product pages.
			synchronized (application.productActivities) {
				if (application.productActivities.contains(this)) {
					application.productActivities.remove(this);
				}
			}
		}
		if (this.hasTaskTime) {
			TaskTimeManager.getInstance().resetCount();
		}
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		int i = 0;
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2022, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		this.isPaused = false;
		// The indicator is hidden again for a non-zero viewState, then every banner page gets
		// onResume before super.onResume.
		if (this.viewState != 0) {
			ViewUtils.setVisibility(this.magicIndicator, View.GONE);
		}
		StringUtils.onResumeActivity(this);
		MagicProductPresenter productPresenter = this.presenter;
		if (!PatchProxy.proxy(new Object[0], productPresenter, MagicProductPresenter.quickRedirect, false, 18939, new Class[0],
				Void.TYPE).isSupported) {
			for (; i < productPresenter.getBannerController().getPages().size(); i++) {
				productPresenter.getBannerController().getPages().valueAt(i).onResume();
			}
		}
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onTrimMemory(int i) {
		if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2024, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Each memory warning lowers MagicConfig.defaultCount by one until it is no longer above
		// defaultStep. For example, count 5 and step 3 give 4, then 3, then no further change.
		// BannerEvent 14 is posted untagged after each warning.
		if (MagicConfig.defaultCount > MagicConfig.defaultStep) {
			MagicConfig.defaultCount--;
		}
		Log.i("MAGIC_DEBUG", "低内存" + MagicConfig.defaultCount);
		EventBus.getDefault().post(new BannerEvent(14));
		super.onTrimMemory(i);
	}

	@Override
	public final void enterFullScreen() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2025, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// 0 requests landscape orientation and 1 in exitFullScreen requests portrait.
		setRequestedOrientation(0);
	}

	@Override
	public final void exitFullScreen() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2026, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		setRequestedOrientation(1);
	}

	@Override
	public final void enterWindowMode() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2027, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		moveVideoToRoot();
	}

	@Override
	public final void exitWindowMode() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2028, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		restoreVideoToParent();
	}

	@Override
	public final void updateState(VideoPlayerController.PlayState playState) {
		if (PatchProxy.proxy(new Object[]{playState}, this, changeQuickRedirect, false, 2029, new Class[]{VideoPlayerController.PlayState.class}, Void.TYPE).isSupported) {
			return;
		}
		// Once the banner video plays, the live view is dropped, so the two never play together.
		if (playState == VideoPlayerController.PlayState.PLAYING) {
			releaseLiveVideo();
		}
	}

	@Override
	public final void onFirstBannerLoadFinished() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2030, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Records that the first banner has loaded, and fades the temp image out only if the
		// transition image is still showing in tempViewLayout.
		this.isTempViewLoaded = true;
		if (!StringUtils.isEmpty(this.productImageUrl) && this.isTempViewShown && this.tempViewLayout != null && this.tempViewLayout.getChildCount() > 0 && this.tempViewLayout.getVisibility() != View.GONE) {
			animateViewOut(this.tempProductImage, 0);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 2031, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, intent);
		// Only successful results are handled. Request 2017 goes to the fragment tagged comment,
		// and only while page 2 is shown. Every other request goes to item presenter 0, which must
		// implement ActivityResultListener or the cast throws.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode != 2017) {
			((ActivityResultListener) getPresenter().getItemPresenter(0)).onActivityResult(requestCode, resultCode, intent);
			return;
		}
		Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("comment");
		if (findFragmentByTag != null) {
			if (this.viewPager.getCurrentItem() == 2) {
				findFragmentByTag.onActivityResult(requestCode, resultCode, intent);
			}
		}
	}

	@Override
	public final void selectItem(int i) {
		if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2032, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// State 1 hides the floating button group. Swiping is allowed only in state 0, and the
		// indicator follows through updateIndicatorVisibility.
		this.viewState = i;
		if (i != 1) {
			setScrollable(true);
		} else {
			setScrollable(false);
		}
		if (i == 0) {
			this.viewPager.setSwipeEnabled(true);
		} else {
			this.viewPager.setSwipeEnabled(false);
		}
		updateIndicatorVisibility();
	}

	@Override
	public final void setScrollable(boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2033, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Despite its name, this only shows or hides the floating button group.
		if (z) {
			ViewUtils.setVisibility(this.btnGroupLayout, View.VISIBLE);
		} else {
			ViewUtils.setVisibility(this.btnGroupLayout, View.GONE);
		}
	}

	@Override
	public final void setPageNumber(int i) {
		if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2034, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Lifts the button group by i pixels of bottom padding.
		this.btnGroupLayout.setPadding(0, 0, 0, i);
	}

	@Override
	public final void onCloseVideo() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2035, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onCloseVideo();
		runOnUiThread(new InitRunnable(this));
	}

	@Override
	public final boolean callJs(String str) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2036, new Class[]{String.class}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		if (StringUtils.isBlank(str)) {
			return false;
		}
		// The web view is looked up by this.mContext. Before each call its settings turn off
		// password saving and file-URL access, and the script then runs on the UI thread. The
		// result is false in every case unless a patch answers.
		MagicTencentX5WebView magicTencentX5WebView = (MagicTencentX5WebView) ViewCache.getInstance().get("product-webview" + this.mContext);
		if (magicTencentX5WebView == null) {
			return false;
		}
		magicTencentX5WebView.getSettings().setSavePassword(false);
		StringUtils.removeUnsafeInterfaces(magicTencentX5WebView);
		magicTencentX5WebView.getSettings().setAllowFileAccessFromFileURLs(false);
		magicTencentX5WebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		if (magicTencentX5WebView != null) {
			runOnUiThread(new WebLoadRunnable(this, magicTencentX5WebView, str));
		}
		return false;
	}

	@Override
	public final void onPlayVideo() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2037, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onPlayVideo();
		// With an empty network type nothing plays. Wi-Fi plays at once. Any other network plays
		// only if the stored 4G permission is set; otherwise the 4G dialog is shown.
		if (NetworkUtils.getNetworkType(this.mContext).equals("")) {
			return;
		}
		if (TextUtils.equals(NetworkUtils.getNetworkType(this.mContext), "WIFI")) {
			playH5Video();
		} else if (KvStore.getCommonBoolean("KEY_MAGIC_CAN_USE_4G")) {
			playH5Video();
		} else {
			MagicProduct4GDialogFragment.newInstance().show(getSupportFragmentManager(), "4GTips");
		}
	}

	public final void playH5Video() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2038, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Sends the base class's videoId to the page script through the stored PLAY_H5_VIDEO_FUN
		// callback.
		HashMap hashMap = new HashMap();
		hashMap.put("video_id", this.videoId);
		callJs(buildJsResult(1, "success", new JSONObject(hashMap), callbackFunctions.get("PLAY_H5_VIDEO_FUN")));
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyEvent) {
		NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, 2039, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		// Only the first press of Back is handled here; repeats and other keys go to the base
		// class.
		if (i != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0) {
			return super.onKeyDown(i, keyEvent);
		}
		try {
			// A shown nonentity fragment closes the page outright. Otherwise one back-stack entry
			// is popped, and only then does handleBack run. Any throwable still counts the key as
			// handled.
			if (this.nonentityFragmentShown) {
				finish();
				return true;
			}
			if (this.fragmentManager.getBackStackEntryCount() > 0) {
				this.fragmentManager.popBackStackImmediate();
				return true;
			}
		} catch (Throwable th) {
			return true;
		}
		return handleBack();
	}

	final boolean handleBack() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2040, new Class[0], Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		// Back from any page other than 0 returns the pager to page 0 and reports true. On page 0,
		// or with no usable adapter, the activity finishes and reports false.
		if (this.viewPager == null || this.viewPager.getAdapter() == null || this.currentPage == 0 || this.viewPager.getAdapter().getCount() <= 0) {
			finish();
			return false;
		}
		this.viewPager.setCurrentItem(0);
		return true;
	}

	@Override
	public final void scrollToTop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2041, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.scrollToTop();
		// Posts BannerEvent 16 untagged after the base class has scrolled.
		EventBus.getDefault().post(new BannerEvent(16));
	}

	@Override
	public final void showMessage(String str) {
		if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2042, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Appends fixed flags of the form #name=1 or #name=0, one per A/B test. For example, "123"
		// becomes "123#type=new#clothAB2=1#buyAB=0…", ending with #pricePromoAB.
		setCurrentId(str + "#type=new" + String.format("#clothAB2=%s", KvStore.getInstance().isAbTest("cloth_product") ? "1" : "0") + String.format("#buyAB=%s", KvStore.getInstance().isAbTest("modify_button") ? "1" : "0") + String.format("#opt=%s", KvStore.getInstance().isAbTest("product_optimize") ? "1" : "0") + String.format("#cartlayer=%s", KvStore.getInstance().isAbTest("product_add_cart_layer") ? "1" : "0") + String.format("#removeReadAB=%s", KvStore.getInstance().isAbTest("product_height_ab") ? "1" : "0") + String.format("#pricePromoAB=%s", KvStore.getInstance().isAbTest("product_spot_price_android") ? "1" : "0"));
	}

	@Override
	public final int getCurrentTab() {
		return this.currentPage;
	}

	@Override
	public final <T extends View> T findTitleRightView() {
		return null;
	}

	public final void setSubtitle(boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2043, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The news dot shows exactly when the flag is true.
		this.hasNewMessage = z;
		ViewUtils.setVisibility(this.newsView, !this.hasNewMessage ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onPause() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2044, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The presenter's models are logged before super.onPause. The banner video is then paused
		// as if by the user.
		this.isPaused = true;
		this.presenter.logModels();
		super.onPause();
		MagicVideoView magicVideoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + String.valueOf(this));
		if (magicVideoView != null) {
			magicVideoView.pauseFromUser(true);
		}
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	public final boolean isInvalid() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2045, new Class[0], Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		// The page counts as invalid while finishing, or until both the product and the magic
		// product are available from the presenter. Event handlers and callbacks use this to drop
		// late calls.
		if (isFinishing()) {
			return true;
		}
		if (getPresenter() == null) {
			return true;
		}
		if (getPresenter().getProduct() == null || getPresenter().getMagicProduct() == null) {
			return true;
		}
		return false;
	}

	public final boolean isActivityGone() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2046, new Class[0], Boolean.TYPE);
		// Gone when there is no context or the activity is finishing; unlike isInvalid, loaded
		// data is not checked.
		return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.mContext == null || isFinishing();
	}

	@Override
	public final void showImage(String str) {
		if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2047, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		super.showImage(str);
		// Opens the zoom viewer on this single image at position 0. Sharing is allowed there only
		// if the product is sharable.
		ArrayList arrayList = new ArrayList();
		arrayList.add(str);
		Intent intent = new Intent(this.mContext, NewZoomImageActivity.class);
		intent.putExtra("URLS", arrayList);
		intent.putExtra("POSITION", 0);
		intent.putExtra("review_info", false);
		intent.putExtra("isH5Detail", true);
		intent.putExtra("isShowShare", getPresenter().getScrollListener().isSharable());
		startActivity(intent);
	}

	@Override
	public final boolean bindButton(View view, EasyTextView easyTextView, TextView textView, String subTitleValue, String titleValue, boolean enabled, int tag, boolean isOutOfStock) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, easyTextView, textView, subTitleValue, titleValue, new Byte(enabled ? (byte) 1 : (byte) 0), new Integer(tag), new Byte(isOutOfStock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2048, new Class[]{View.class, EasyTextView.class, TextView.class, String.class, String.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		// Reports false when there is no bottom bar to bind to; otherwise the bar's own result is
		// returned.
		if (this.bottomLayout != null) {
			return this.bottomLayout.bindButton(view, easyTextView, textView, subTitleValue, titleValue, enabled, tag, isOutOfStock);
		}
		return false;
	}

	@Override
	public final void setButtonGradient(View view, String startColor, String endColor, boolean ltr, boolean oneButton) {
		if (PatchProxy.proxy(new Object[]{view, startColor, endColor, new Byte(ltr ? (byte) 1 : (byte) 0), new Byte(oneButton ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2050, new Class[]{View.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (this.bottomLayout != null) {
			this.bottomLayout.setButtonGradient(view, startColor, endColor, ltr, oneButton);
		}
	}

	public final void setQaVisible(boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2051, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The QA button shows exactly when z is true; MagicPageChangeListener passes true only on
		// page 2 with the product's QA popup flag set.
		ViewUtils.setVisibility(this.qaLayout, !z ? View.GONE : View.VISIBLE);
	}

	@Override
	public final void showEmptyViewAndBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2052, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Set first, so Back then finishes the page. Any earlier fragment with the same tag is
		// removed before the new one is added on the back stack. commitAllowingStateLoss lets this
		// run even after state has been saved.
		this.nonentityFragmentShown = true;
		MagicProductNonentityFragment newInstance = getPresenter().getProduct() != null ? MagicProductNonentityFragment.newInstance(getPresenter().getProduct().id) : MagicProductNonentityFragment.newInstance(null);
		FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
		Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("send_to_fragment");
		if (findFragmentByTag != null) {
			beginTransaction.remove(findFragmentByTag);
		}
		beginTransaction.addToBackStack(null);
		beginTransaction.add(R.id.root, newInstance, "send_to_fragment").commitAllowingStateLoss();
	}

	@Override
	public final void resetPlayer() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2053, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Without a product image the loading overlay fades out at once. With one, it fades only
		// while the transition image is still shown in tempViewLayout.
		this.loadingDone = true;
		if (StringUtils.isEmpty(this.productImageUrl)) {
			animateViewOut(this.loadingLayout, 1);
			return;
		}
		if (this.isTempViewShown && this.tempViewLayout != null && this.tempViewLayout.getChildCount() > 0 && this.tempViewLayout.getVisibility() != View.GONE) {
			animateViewOut(this.loadingLayout, 1);
		}
	}

	@Override
	public final boolean isFullScreen() {
		return this.isTitleEnabled;
	}

	@Override
	public final void restorePosition() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2055, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		MagicProduct magicProduct = getPresenter().getMagicProduct();
		if (magicProduct != null && magicProduct.mProduct != null) {
			Product product = magicProduct.mProduct;
			if (this.couponPresenter == null) {
				this.couponPresenter = new LimitCouponPresenter(this.mContext, this);
			}
			// The coupon request uses the item id of the chosen colour or size when one exists,
			// otherwise the product id. The coupon presenter is created once and detached in
			// onDestroy.
			String str = product.colorSizeItem != null ? product.colorSizeItem.itemId : product.id;
			this.couponPresenter.requestCoupon(new LimitTimeCouponParam("product", str, product.main_product_id, product.medium_scope_id, product.shop_id, product.category_path));
		}
	}

	@Override
	public final void showCouponIcon() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2056, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ViewUtils.setGone(this.couponIcon);
	}

	public final void showCmsPush(String str) {
		if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2057, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The push is shown inside the window's content view, and CouponPushListener is set as its
		// listener.
		ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
		CmsPushManager.getInstance().requestAndShow(this.mContext, 2, viewGroup, 0, str);
		CmsPushManager.getInstance().setListener(new CouponPushListener(this));
	}

	public final void animateViewOut(View view, int i) {
		if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 2058, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// i selects the view: 0 is the temp image, skipped in the no-image theme; 1 is the loading
		// overlay, skipped when isBottomAnimHidden is set. Nothing fades on low-end devices. The
		// fade runs for 300 ms from the current alpha to 0, and ViewAnimationListener receives i
		// and the view.
		if (StringUtils.isLowEndDevice(this.mContext)) {
			return;
		}
		if (i == 0 && this.isNoImageTheme || i == 1 && this.isBottomAnimHidden) {
			return;
		}
		Animation animation = ViewPositionHelper.createAlphaAnimation(300, view.getAlpha(), 0.0f);
		animation.setAnimationListener(new ViewAnimationListener(this, i, view));
		view.startAnimation(animation);
	}

	@Override
	public final void onShareStateChanged(boolean z) {
		if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2060, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// true gives a two-line label, false a one-word label.
		if (z) {
			this.shareText.setText("分享\n赚钱");
		} else {
			this.shareText.setText("分享");
		}
	}

	public final void logClick(String str) {
		if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2061, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		AppLogger.logEvent(this.mContext, getPageID(), 6403, str);
	}

	@Override
	public final void onCouponLoaded(CouponDetail couponDetail) {
		if (PatchProxy.proxy(new Object[]{couponDetail}, this, changeQuickRedirect, false, 2062, new Class[]{CouponDetail.class}, Void.TYPE).isSupported) {
			return;
		}
		// Ignored once finishing or when there is no coupon icon. A coupon is logged and bound to
		// the icon; null hides the icon.
		if (!isFinishing() && this.couponIcon != null) {
			if (couponDetail != null) {
				AppLogger.logEvent(this.mContext, getPageID(), 6403, "model_name=限时礼券悬浮icon");
				this.couponIcon.bindCoupon(couponDetail);
				return;
			}
			ViewUtils.setGone(this.couponIcon);
		}
	}

	@Override
	public void postlog(int i, LinkedHashMap<String, String> linkedHashMap) {
		if (PatchProxy.proxy(new Object[]{new Integer(i), linkedHashMap}, this, changeQuickRedirect, false, 2063, new Class[]{Integer.TYPE, LinkedHashMap.class}, Void.TYPE).isSupported) {
			return;
		}
		// Joins entries as key=value with # between them and no trailing separator; for example,
		// {a=1, b=2} gives "a=1#b=2" and an empty map gives "". LinkedHashMap keeps insertion
		// order.
		StringBuilder sb = new StringBuilder();
		int index = 0;
		for (String s : linkedHashMap.keySet()) {
			sb.append(s);
			sb.append("=");
			sb.append(linkedHashMap.get(s));
			if (index < linkedHashMap.size() - 1) {
				sb.append("#");
			}
			index++;
		}
		AppLogger.logEvent(this, this.pageID, i, sb.toString());
	}

	public final boolean isBookProduct() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2064, new Class[0], Boolean.TYPE);
		// Reads isBook without a null check, so the magic product must already be loaded.
		return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getPresenter().getMagicProduct().isBook;
	}

	@Override
	public final BaseJsonRequest getRefreshRequest() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2065, new Class[0], BaseJsonRequest.class);
		// Each call builds a new UserInfoRequest.
		return proxy.isSupported ? (BaseJsonRequest) proxy.result : new UserInfoRequest(this);
	}

	public final void openCouponPage(String activityId, String crowdId) {
		if (PatchProxy.proxy(new Object[]{activityId, crowdId}, this, changeQuickRedirect, false, 2066, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The coupon page receives this page's id, the activity and crowd ids, launch page "2" and
		// isCms 1, and is opened through the URL dispatcher.
		Bundle bundle = new Bundle();
		bundle.putInt("page_id", this.pageID);
		bundle.putString("activityId", activityId);
		bundle.putString("crowdId", crowdId);
		bundle.putString("launchPage", "2");
		bundle.putInt("isCms", 1);
		UrlDispatcher.getInstance().resolveAction(this.mContext, "selfcouponget://").putExtras(bundle).start();
	}
}
