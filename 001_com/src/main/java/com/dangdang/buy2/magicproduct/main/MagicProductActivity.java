/*
 * Hosts a product detail page whose tabs are fragments in a ViewPager, built by a presenter once
 * data arrives. Around the tabs it runs a title bar that fades with tab 0's scroll, a bottom cart
 * bar, a float group-buy button, share controls, and product and live video views. The video views
 * are kept in the shared ViewCache under keys suffixed with this activity's toString(). onCreate
 * reads the opening image bounds from the intent, binds views, asks the presenter to load, then
 * wires listeners. Results come back through the MagicProductPageView callbacks and through
 * EventBus MenuEntry events filtered by this activity's string. Lifecycle methods forward to the
 * presenter, pause or release video, and drop the cache entries in onDestroy. Most methods first
 * offer the call to PatchProxy and skip their own body when it reports the call handled.
 */
package com.dangdang.buy2.magicproduct.main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.BaseWebActivity;
import com.dangdang.buy2.cartcallback.GiftEvents;
import com.dangdang.buy2.magicproduct.adapter.MagicProductPageAdapter;
import com.dangdang.buy2.magicproduct.adapter.MagicProductTabAdapter;
import com.dangdang.buy2.magicproduct.adapter2.FlipAnimations;
import com.dangdang.buy2.magicproduct.fragment.MagicHomeNewCommentFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicProduct4GDialogFragment;
import com.dangdang.buy2.magicproduct.fragment.MagicProductNonentityFragment;
import com.dangdang.buy2.magicproduct.helper.MagicTextUtils;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.menu.MenuEntry;
import com.dangdang.buy2.magicproduct.model.IconTextModel;
import com.dangdang.buy2.magicproduct.detail.BasePresenter;
import com.dangdang.buy2.magicproduct.widget.MagicHomeHorizontalViewPager;
import com.dangdang.buy2.magicproduct.widget.MagicLiveVideoView;
import com.dangdang.buy2.magicproduct.widget.MagicTencentX5WebView;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.dangdang.buy2.magicproduct.widget.ProductShareView;
import com.dangdang.buy2.magicproduct.widget.bottom.MagicBottomLayout;
import com.dangdang.buy2.magicproduct.widget.timer.CountDownView;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.buy2.secondkill.merge.TaskTimeManager;
import com.dangdang.buy2.secondkill.view.TaskTimeView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.LimitFlowView;
import com.dangdang.buy2.widget.transition.ViewBoundsAnimation;
import com.dangdang.buy2.widget.transition.ViewPositionHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.live.view.DDLiveVideoView;
import com.dangdang.model.Product;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.WeakActivityHandler;
import com.dangdang.utils.anim.AddCartView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's page view, as the video host and as the share view's result listener.
 * mContext, callbackMap, buildJsCall, videoId and fragmentManager are inherited, since they are
 * not declared here.
 */
@NBSInstrumented
public class MagicProductActivity extends BaseWebActivity implements MagicVideoControl, MagicProductPageView, ProductShareView.OnShareResultListener {
   public static ChangeQuickRedirect patchRedirect;
   /**
    * Ids for the four share icons (0 white, 1 black, 2 union white, 3 union red). currentShareIcon
    * starts at -1, so the first style switch in setVolume always loads one.
    */
   private static int shareIconWhite;
   private static int shareIconBlack = 1;
   private static int shareIconUnionWhite = 2;
   private static int shareIconUnionRed = 3;
   /**
    * Index of the selected tab, written by the page-change listener. It is compared in setPage,
    * updateCustomerButton, setVolume and handleBack, and starts at 0.
    */
   int currentPage;
   MagicHomeHorizontalViewPager viewPager;
   private MagicIndicator magicIndicator;
   private MagicBottomLayout bottomLayout;
   private LinearLayout buttonGroup;
   private LinearLayout backTopLayout;
   private LinearLayout talkLayout;
   private LinearLayout qaLayout;
   private TextView talkTag;
   private TextView groupTitle;
   private ViewGroup liveVideoEnterLayout;
   private ImageView liveVideoEnterGif;
   /**
    * Set by setButtonsVisible; setFullscreen shows the customer button only when this is true.
    */
   private boolean isOnline;
   private boolean paused;
   private boolean hasNewMessage;
   /**
    * Raised by errorLayoutOnClick so that the following setErrorState(false) dismisses the error
    * layout once and clears the flag.
    */
   private boolean errorShown;
   /**
    * Once setSkuPanelEntry has added its fragment, the back key finishes the activity instead of
    * popping the back stack.
    */
   private boolean sendToFragmentShown;
   private LimitFlowView limitFlowView;
   private EasyTextView backButton;
   private EasyTextView moreButton;
   private TextView verticalDetail;
   private View newsView;
   private LinearLayout shareLayout;
   private TextView shareText;
   private ProductShareView shareView;
   RelativeLayout titleLayout;
   private MagicProductPageAdapter pageAdapter;
   private List<Fragment> fragments;
   /**
    * Page state from setPageState. Value 0 keeps the tab indicator and swiping; any other value
    * shows verticalDetail, hides the indicator and disables swiping.
    */
   private int mode;
   private FrameLayout rootLayout;
   /**
    * Number of built fragments, 0 until the load event arrives. Until then setPage rejects every
    * index.
    */
   private int pageCount;
   /**
    * lightStyle and darkStyle record which title style is applied, so setVolume restyles the
    * buttons only when alpha crosses 0.5 and not on every scroll step.
    */
   private boolean lightStyle;
   private boolean darkStyle;
   ImageView writeCommentButton;
   private String liveStreamUrl;
   private String liveRoomName;
   private String liveProductUrl;
   View bgView;
   protected EasyTextView groupBuyButton;
   protected FrameLayout groupBuyLayout;
   protected LinearLayout groupShowLayout;
   protected TextView groupBuyDismiss;
   public AddCartView addCartAnim;
   public ImageView collectAnim;
   MagicProductPresenter presenter;
   /**
    * Created only when the one-time share guide is shown; it is cancelled and cleared in
    * onDestroy.
    */
   private CountDownTimer countDownTimer;
   /**
    * resumeVideo sets tempViewTopShown. Both resumeVideo and onPageReady need tempViewBottomShown
    * before they fade a transition view.
    */
   boolean tempViewTopShown = false;
   boolean tempViewBottomShown = false;
   /**
    * Last title alpha applied while tab 0 was selected, starting at 0.0. showCart and the page
    * listener reapply it when it is not 1.0.
    */
   float scrollAlpha;
   ViewBoundsAnimation loadingHolder;
   /**
    * Returned by isFullscreen; no code shown here changes it from true.
    */
   boolean swipeEnabled = true;
   boolean pageReady = false;
   /**
    * fadeView skips type 0 fades once loadingHidden is set, and type 1 fades once tempViewHidden
    * is set. onCreate sets loadingHidden when no opening image URL was passed.
    */
   boolean loadingHidden = false;
   boolean tempViewHidden = false;
   FrameLayout tempViewContainer;
   /**
    * Screen bounds of the image the page was opened from, read from the intent; each is 0 when the
    * extra is absent.
    */
   int origX;
   int origY;
   int origWidth;
   int origHeight;
   int tempWidth;
   int tempHeight;
   float startScaleX;
   float startScaleY;
   private String productImgUrl;
   ImageView tempProductImage;
   View loadingView;
   private TaskTimeView taskTimeView;
   /**
    * Measured width of the group-buy button, 0 until animateFloatButton first measures it.
    */
   private int groupBuyWidth;
   public BaseWebActivity.InJavaScriptLocalObj jsLocalObject = new BaseWebActivity.InJavaScriptLocalObj();
   /**
    * Carries delayed message 256, which setPlaying schedules 5 s after the first float show.
    * animateFloatButton cancels it, and onDestroy clears all its messages.
    */
   WeakActivityHandler groupBuyHandler = new GroupBuyHandler(this, this);
   private boolean taskTimeShown = false;
   /**
    * A failed or missing share icon load shows a transparent drawable.
    */
   private RequestBuilder imageOptions = RequestBuilder.create().setFallback(R.drawable.transparent).setErrorRes(R.drawable.transparent);
   /**
    * True until setPlaying first shows the float tip; only that first show schedules the delayed
    * handler message.
    */
   private boolean firstFloatShow = true;
   private int currentShareIcon = -1;
   private boolean liveVideoShown = false;
   private boolean liveVideoEnded = false;
   /**
    * Created at construction, but attached to the pager only in onCreate's listener block.
    */
   private ViewPager.OnPageChangeListener pageChangeListener = new MagicProductActivity$3(this);
   private View.OnClickListener clickListener = new ActivityClickListener(this);

   /**
    * Lays out the page in a set order. It picks a theme, binds views, loads the opening image,
    * starts the data request, attaches listeners and registers the page. It then sets up the
    * new-message dot, red-envelope registration, the share guide and the task timer.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      NBSTraceEngine.startTracing(getClass().getName());
      // When the proxy handles onCreate, only the trace is closed and super.onCreate is not
      // called.
      if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 15901, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
         NBSAppInstrumentation.activityCreateEndIns();
         return;
      }
      // Clearing the bundle before super.onCreate means no saved state, including fragments, is
      // restored; the tabs are rebuilt from fresh data instead.
      if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 15905, new Class[]{Bundle.class}, Void.TYPE).isSupported
            && savedInstanceState != null) {
         savedInstanceState.clear();
      }
      this.origX = this.getIntent().getIntExtra("ORIG_X", 0);
      this.origY = this.getIntent().getIntExtra("ORIG_Y", 0);
      this.origWidth = this.getIntent().getIntExtra("ORIG_WIDTH", 0);
      this.origHeight = this.getIntent().getIntExtra("ORIG_HEIGHT", 0);
      this.productImgUrl = this.getIntent().getStringExtra("productImgUrl");
      // The theme must be chosen before super.onCreate. With no opening image the base theme is
      // used and loadingHidden is set, so later type 0 fades are skipped.
      if (CommonUtils.isEmptyOrNull(this.productImgUrl)) {
         this.setTheme(R.style.DDTheme_Base);
         this.loadingHidden = true;
      } else {
         // With an image, an alpha cross-fade replaces the default window transition.
         this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
         this.setTheme(R.style.DDTheme_Turn);
      }
      super.onCreate(savedInstanceState);
      getWindow().setFormat(PixelFormat.TRANSLUCENT);
      this.setPageId(1010);
      this.setContentView(R.layout.activity_new_product);
      // Creates the presenter before any view work; requestData and the lifecycle methods use the
      // presenter field directly and rely on this call.
      this.getMagicPresenter();
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15908, new Class[0], Void.TYPE).isSupported) {
         View tempViewLayout = this.findViewById(R.id.il_temp_view);
         this.tempViewContainer = (FrameLayout) this.findViewById(R.id.fl_temp_view);
         this.tempProductImage = (ImageView) tempViewLayout.findViewById(R.id.iv_temp_product);
         this.loadingView = tempViewLayout.findViewById(R.id.fl_loading);
         this.bgView = tempViewLayout.findViewById(R.id.fl_bg);
         // The background and the temporary product image are shown only when an opening image URL
         // was passed.
         ViewUtils.setVisibility(this.bgView, CommonUtils.isEmptyOrNull(this.productImgUrl) ? 8 : 0);
         ViewUtils.setVisibility(this.tempProductImage, CommonUtils.isEmptyOrNull(this.productImgUrl) ? 8 : 0);
         if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15988, new Class[0], Void.TYPE).isSupported) {
            if (!CommonUtils.isEmptyOrNull(this.productImgUrl)) {
               // The loading view starts transparent, and a layout listener on the temporary image
               // is added only in image mode. The image load itself runs either way.
               ViewPositionHelper.setViewAlpha(this.loadingView, 0.0F);
               this.tempProductImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
            }
            ImageLoader.getInstance().load(this.mContext, this.productImgUrl, this.tempProductImage);
         }
         this.viewPager = (MagicHomeHorizontalViewPager) this.findViewById(R.id.vp_magic_product);
         this.rootLayout = (FrameLayout) this.findViewById(R.id.root);
         // The adapter receives the fragments field, which is still null here. The real list
         // arrives through setFragments when the load event comes in.
         this.pageAdapter = new MagicProductPageAdapter(this.getSupportFragmentManager(), this.fragments);
         this.viewPager.setAdapter(this.pageAdapter);
         this.titleLayout = (RelativeLayout) this.findViewById(R.id.rl_magic_title);
         this.magicIndicator = (MagicIndicator) this.findViewById(R.id.magic_indicator);
         net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator titleNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this.getApplicationContext());
         titleNavigator.setScrollPivotX(0.5F);
         // Tab titles come from MagicTabConfig.tabNames. The centred scroll pivot keeps the
         // selected title in the middle, and ViewPagerHelper keeps indicator and pager in step.
         titleNavigator.setAdapter(new MagicProductTabAdapter(this.mContext, Arrays.asList(MagicTabConfig.tabNames), this.viewPager));
         this.magicIndicator.setNavigator(titleNavigator);
         net.lucode.hackware.magicindicator.ViewPagerHelper.bind(this.magicIndicator, this.viewPager);
         this.backButton = (EasyTextView) this.findViewById(R.id.etv_back);
         // shareGuideText is declared at the end of the class and is shown at most once per
         // install, as set below.
         this.shareGuideText = (TextView) this.findViewById(R.id.tv_share_guide);
         this.shareView = (ProductShareView) this.findViewById(R.id.iv_share);
         this.shareView.setShareListener(this);
         this.shareText = (TextView) this.findViewById(R.id.tv_share_text);
         this.shareLayout = (LinearLayout) this.findViewById(R.id.ll_share_layout);
         this.moreButton = (EasyTextView) this.findViewById(R.id.etv_more);
         this.verticalDetail = (TextView) this.findViewById(R.id.tv_vertical_detail);
         this.newsView = this.findViewById(R.id.v_magic_news);
         this.bottomLayout = (MagicBottomLayout) this.findViewById(R.id.magic_bottom_cart);
         this.qaLayout = (LinearLayout) this.findViewById(R.id.ll_qa);
         this.buttonGroup = (LinearLayout) this.findViewById(R.id.ll_magic_btn_group);
         this.groupBuyDismiss = (TextView) this.findViewById(R.id.tv_group_buy_dismiss);
         this.writeCommentButton = (ImageView) this.findViewById(R.id.iv_btn_write_comment);
         this.backTopLayout = (LinearLayout) this.findViewById(R.id.ll_back_top);
         this.talkLayout = (LinearLayout) this.findViewById(R.id.ll_talk);
         this.talkTag = (TextView) this.findViewById(R.id.tv_talk_tag);
         this.groupBuyLayout = (FrameLayout) this.findViewById(R.id.fl_group_buy);
         this.groupBuyButton = (EasyTextView) this.findViewById(R.id.etv_group_buy);
         this.groupShowLayout = (LinearLayout) this.findViewById(R.id.ll_group_show);
         this.groupTitle = (TextView) this.findViewById(R.id.tv_group_title);
         this.addCartAnim = (AddCartView) this.findViewById(R.id.magic_view_addcart_anim);
         this.collectAnim = (ImageView) this.findViewById(R.id.magic_view_collect_anim);
         this.liveVideoEnterLayout = (ViewGroup) this.findViewById(R.id.live_video_enter_layout);
         this.liveVideoEnterGif = (ImageView) this.findViewById(R.id.live_video_enter_gif);
      }
      // The request starts after all views are bound, since results are delivered through the view
      // callbacks and the menu event.
      this.requestData();
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15906, new Class[0], Void.TYPE).isSupported) {
         this.viewPager.addOnPageChangeListener(this.pageChangeListener);
         this.backButton.setOnClickListener(this.clickListener);
         this.moreButton.setOnClickListener(this.clickListener);
         this.shareLayout.setOnClickListener(this.clickListener);
         this.writeCommentButton.setOnClickListener(this.clickListener);
         this.backTopLayout.setOnClickListener(this.clickListener);
         // Q&A, talk, group-buy and bottom-bar clicks go to the presenter's listener; their
         // integer tags (81, 43, 48) are set on the views it receives. Q&A also carries a floor
         // string under the Integer.MAX_VALUE key.
         this.qaLayout.setOnClickListener(this.getMagicPresenter().getClickListener());
         this.qaLayout.setTag(Integer.MAX_VALUE, "floor=评论");
         this.qaLayout.setTag(81);
         this.bottomLayout.setClickListener(this.getMagicPresenter().getClickListener());
         this.talkLayout.setTag(43);
         this.talkLayout.setOnClickListener(this.getMagicPresenter().getClickListener());
         this.groupBuyButton.setOnClickListener(this.getMagicPresenter().getClickListener());
         this.groupBuyDismiss.setOnClickListener(this.clickListener);
         this.liveVideoEnterLayout.setOnClickListener(this.clickListener);
      }
      // registers this page with the application, which closes the oldest product page when too many are open
      DDApplication.getInstance().addProductActivity(this);
      // The new-message dot reflects the stored check_new_message preference.
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15904, new Class[0], Void.TYPE).isSupported) {
         this.hasNewMessage = CommonPrefs.getInstance(this.mContext).getBoolean("check_new_message");
         this.setCollapsed(this.hasNewMessage);
      }
      // Registers with the product id when the price model already has one; otherwise it registers
      // without a parameter.
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15990, new Class[0], Void.TYPE).isSupported) {
         if (this.presenter != null && this.presenter.getPriceModel() != null && !TextUtils.isEmpty(this.presenter.getPriceModel().productId)) {
            RedEnvelopeManager.getInstance().register(this, "pid=" + this.presenter.getPriceModel().productId);
         } else {
            RedEnvelopeManager.getInstance().register(this);
         }
      }
      // The guide shows only when the new share switch is on and share_guide_flag is unset. The
      // flag is written immediately, so later pages skip the guide.
      boolean shareGuideShown = KvStore.getInstance().getBoolean("share_guide_flag", false);
      if (AppSwitches.isNewShare() && !shareGuideShown) {
         if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15902, new Class[0], Void.TYPE).isSupported) {
            ViewUtils.setVisibility(this.shareGuideText, 0);
            KvStore.getInstance().putBoolean("share_guide_flag", true);
            this.countDownTimer = new AutoHideCountDownTimer(this);
            this.countDownTimer.start();
         }
      } else {
         ViewUtils.setVisibility(this.shareGuideText, 8);
      }
      // Attaches the shared task timer only when the intent asks for it. taskTimeShown records
      // whether attaching succeeded and drives the calls in onStop and onDestroy.
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15903, new Class[0], Void.TYPE).isSupported) {
         Intent intent = this.getIntent();
         boolean showTimer = intent.getBooleanExtra("show_task_time", false);
         if (showTimer) {
            this.taskTimeView = TaskTimeManager.getInstance().getView();
            if (this.taskTimeView != null) {
               this.taskTimeShown = this.taskTimeView.attachTo((ViewGroup) this.findViewById(R.id.task_time_layout));
            }
         }
      }
      NBSAppInstrumentation.activityCreateEndIns();
   }

   /**
    * Starts a presenter load. Both onCreate and the error retry use it.
    */
   private void requestData() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15907, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.presenter.loadData();
   }

   /**
    * EventBus calls this on the main thread for every registered page. Only entries whose text
    * equals this activity's toString() are handled. Type 0 builds the tabs after a load, 8 jumps
    * to tab 1, and 18 and 19 call back into the web view; other types are ignored.
    */
   public void onEventMainThread(MenuEntry menuEntry) {
      if (PatchProxy.proxy(new Object[]{menuEntry}, this, patchRedirect, false, 15909, new Class[]{MenuEntry.class}, Void.TYPE).isSupported) {
         return;
      }
      if (this.isPageInvalid()) {
         return;
      }
      if (TextUtils.isEmpty(menuEntry.text) || !menuEntry.text.equals(this.toString())) {
         return;
      }
      switch (menuEntry.type) {
         case 0:
            this.setErrorState(false);
            // A null fragment list means nothing can be shown; the error state has already been
            // cleared.
            this.fragments = this.presenter.buildFragments(this.getMagicPresenter().getScrollOffset());
            if (this.fragments == null) {
               return;
            }
            ViewUtils.setVisibility(this.shareLayout, this.getMagicPresenter().getPageConfig().showShareButton() ? 0 : 8);
            this.pageCount = this.fragments.size();
            // Keeps every tab alive off-screen; three fragments give a limit of 2.
            this.viewPager.setOffscreenPageLimit(this.pageCount - 1);
            this.pageAdapter.setFragments(this.fragments);
            int index_v2 = this.presenter.getPriceModel().defaultTab;
            // A commentTabState other than -1 forces the comment tab, tab 2, with state 1
            // selecting the refresh event. Otherwise the presenter's defaultTab is selected
            // without animation.
            if (this.presenter.getPriceModel().commentTabState != -1) {
               this.setRefreshEnabled(this.presenter.getPriceModel().commentTabState == 1);
            } else {
               this.setPage(index_v2, false);
            }
            break;
         case 8:
            this.setTabIndex(1);
            break;
         case 18:
            if (menuEntry.menuItem == null) {
               return;
            }
            // Records the chosen menu key, then passes its navKey to the page's INDEX_DETAIL_MENU
            // callback as a success call. A JSON error is only printed.
            if (this.getMagicPresenter().getPriceModel().detailMenu != null) {
               this.getMagicPresenter().getPriceModel().detailMenu.selectedMenuKey = menuEntry.menuItem.menuKey;
            }
            JSONObject ob = new JSONObject();
            try {
               ob.put("navKey", menuEntry.menuItem.navKey);
               this.loadUrlInWebView(this.buildJsCall(1, "success", ob, this.callbackMap.get("INDEX_DETAIL_MENU")));
            } catch (JSONException e) {
               e.printStackTrace();
            }
            break;
         case 19:
            this.loadUrlInWebView(this.buildJsCall(1, "success", null, this.callbackMap.get("GO_WEBVIEW_TOP")));
            break;
      }
   }

   /**
    * Removing the sticky event consumes it, so the next registerSticky in onStart does not deliver
    * the same gift choice again.
    */
   public void onEventMainThread(GiftEvents.GiftSelectEvent messageEvent) {
      if (PatchProxy.proxy(new Object[]{messageEvent}, this, patchRedirect, false, 15910, new Class[]{GiftEvents.GiftSelectEvent.class}, Void.TYPE).isSupported) {
         return;
      }
      GiftEvents.GiftSelectEvent giftSelectEvent = EventBus.getDefault().removeStickyEvent(GiftEvents.GiftSelectEvent.class);
      if (giftSelectEvent != null) {
         this.getMagicPresenter().getPriceModel().selectedGiftId = giftSelectEvent.itemId;
      }
   }

   /**
    * Hides the title controls, then tears down the temporary transition container if it still has
    * children, before the base class shows its error layout.
    */
   @Override
   public void visibleErrorLayout() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15911, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.setErrorState(true);
      if (this.tempViewContainer != null && this.tempViewContainer.getChildCount() > 0) {
         ViewUtils.hide(this.tempViewContainer);
         this.tempViewContainer.removeAllViews();
      }
      super.visibleErrorLayout();
   }

   @Override
   public final void setSkuPanel(int type, IconTextModel value) {
      if (PatchProxy.proxy(new Object[]{type, value}, this, patchRedirect, false, 15912, new Class[]{Integer.TYPE, IconTextModel.class}, Void.TYPE).isSupported) {
         return;
      }
      this.bottomLayout.setIndex(type, value);
   }

   @Override
   public final void setTabIndex(int pageIndex) {
      if (PatchProxy.proxy(new Object[]{pageIndex}, this, patchRedirect, false, 15913, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      this.setPage(pageIndex, true);
   }

   /**
    * The event is posted sticky, so the comment fragment receives it even if it subscribes later.
    * It carries 1 when refresh is on and 3 otherwise, and tab 2 is then selected without
    * animation.
    */
   @Override
   public final void setRefreshEnabled(boolean refresh) {
      if (PatchProxy.proxy(new Object[]{refresh ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15914, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (refresh) {
         EventBus.getDefault().postSticky(new MagicHomeNewCommentFragment.CommentTabEvent(1));
      } else {
         EventBus.getDefault().postSticky(new MagicHomeNewCommentFragment.CommentTabEvent(3));
      }
      this.setPage(2, false);
   }

   /**
    * Ignores indices outside 0 to pageCount-1, and the current tab. For example, with three tabs,
    * setPage(3) and setPage(-1) do nothing.
    */
   private void setPage(int pageIndex, boolean smoothScroll) {
      if (PatchProxy.proxy(new Object[]{pageIndex, smoothScroll ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15915, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (pageIndex < 0 || pageIndex >= this.pageCount) {
         return;
      }
      if (pageIndex != this.currentPage) {
         this.viewPager.setCurrentItem(pageIndex, smoothScroll);
      }
   }

   /**
    * The error state greys the title and hides share, more, indicator and news dot. Clearing it
    * restores the saved title alpha and the indicator or vertical-detail choice for the current
    * mode.
    */
   private void setErrorState(boolean error) {
      if (PatchProxy.proxy(new Object[]{error ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15916, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (error) {
         this.titleLayout.setBackgroundColor(this.getResources().getColor(R.color.loading_error_bg_color));
         ViewUtils.setVisibility(this.shareLayout, 8);
         ViewUtils.setVisibility(this.moreButton, 8);
         ViewUtils.setVisibility(this.magicIndicator, 8);
         ViewUtils.setVisibility(this.newsView, 8);
      } else {
         // The error layout is dismissed only after a retry set errorShown.
         if (this.errorShown) {
            this.dismissErrorLayout();
            this.errorShown = false;
         }
         // showCart reapplies scrollAlpha; updateIndicatorVisibility then picks the indicator or
         // vertical detail by mode. setting magicIndicator visible right after means that in a
         // nonzero mode both end up shown.
         this.showCart();
         this.updateIndicatorVisibility();
         ViewUtils.setVisibility(this.shareLayout, 0);
         ViewUtils.setVisibility(this.moreButton, 0);
         ViewUtils.setVisibility(this.magicIndicator, 0);
      }
   }

   private void updateIndicatorVisibility() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15917, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      if (this.mode != 0) {
         ViewUtils.setVisibility(this.magicIndicator, 8);
         ViewUtils.setVisibility(this.verticalDetail, 0);
      } else {
         ViewUtils.setVisibility(this.verticalDetail, 8);
         ViewUtils.setVisibility(this.magicIndicator, 0);
      }
   }

   /**
    * Showing the limit-flow view also puts the page into its error state. Hiding it only changes
    * the view when it was ever inflated.
    */
   @Override
   public final void setLoadingVisible(boolean visible) {
      if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15918, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (visible) {
         this.setErrorState(true);
         // Inflated once, on first need, and added to the root.
         if (this.limitFlowView == null) {
            this.limitFlowView = (LimitFlowView) LayoutInflater.from(this.mContext).inflate(R.layout.include_limitflow, this.rootLayout, false);
            this.limitFlowView.setCallback(new ErrorRetryListener(this));
            this.rootLayout.addView(this.limitFlowView);
         }
         // The view, its parent and the countdown are started only on a hidden-to-visible change,
         // so repeated calls do not restart the countdown.
         if (this.limitFlowView.getVisibility() != 0) {
            this.limitFlowView.setVisibility(0);
            View parent = (View) this.limitFlowView.getParent();
            parent.setVisibility(0);
            this.limitFlowView.startCountdown();
         }
      } else if (this.limitFlowView != null) {
         ViewUtils.setVisibility(this.limitFlowView, 8);
      }
   }

   /**
    * Clears the limit-flow view and the error state before reloading. errorShown is set first so
    * that setErrorState dismisses the error layout.
    */
   @Override
   public void errorLayoutOnClick() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15919, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.errorShown = true;
      this.setLoadingVisible(false);
      this.setErrorState(false);
      this.requestData();
   }

   @Override
   public final void showToast(String message) {
      if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 15921, new Class[]{String.class}, Void.TYPE).isSupported) {
         return;
      }
      ToastManager.getInstance(this).showText(message);
   }

   /**
    * Rebinds the bottom bar from the price model's bottomData.
    */
   @Override
   public final void hideCart() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15922, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.bottomLayout.bind(this.getMagicPresenter().getPriceModel().bottomData);
   }

   /**
    * Binds the bottom bar's out-of-stock state from the same bottomData.
    */
   @Override
   public final void onPageLoaded() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15923, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.bottomLayout.bindOutOfStock(this.getMagicPresenter().getPriceModel().bottomData);
   }

   /**
    * Has the bottom layout apply its index tags, giving it the add-to-cart animation view and the
    * presenter.
    */
   @Override
   public final void showRetry() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15924, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.bottomLayout.applyIndexTags(this.addCartAnim, this.getMagicPresenter());
   }

   /**
    * Has the bottom layout apply its current index, giving it the collect animation view and the
    * presenter.
    */
   @Override
   public final void hideKeyboard() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15925, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.bottomLayout.applyCurrentIndex(this.collectAnim, this.getMagicPresenter());
   }

   /**
    * Passes the stored cart count string to the bottom bar's index tag.
    */
   @Override
   public final void scrollToTop() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15926, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      String index = AppPreferences.getCartCount(this.mContext);
      this.bottomLayout.setIndexTag(index);
   }

   /**
    * Shares the product id with type "product" only when the page config allows sharing.
    */
   @Override
   public final void collapseBottomBar() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15927, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      if (this.getMagicPresenter().getPageConfig().shouldShare()) {
         this.shareView.share("product", this.getMagicPresenter().getProduct().id);
      }
   }

   /**
    * Hides the whole float layout when the config forbids it, there is no stock or data is null.
    * Otherwise it fills title, font size and price text, then animates the button open.
    */
   @Override
   public final void showFloatData(Product.IFloatData data, boolean hasGoods) {
      if (PatchProxy.proxy(new Object[]{data, hasGoods ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15928, new Class[]{Product.IFloatData.class, Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (!this.getMagicPresenter().getPageConfig().showFloatButton() || !hasGoods || data == null) {
         ViewUtils.setVisibility(this.groupBuyLayout, 8);
         return;
      }
      ViewUtils.setVisibility(this.groupBuyLayout, 0);
      ViewUtils.setVisibility(this.groupBuyButton, 0);
      this.groupTitle.setText(data.getTitle());
      // A font size of 0 or less falls back to 12 dp.
      if (data.getFontSize() > 0) {
         this.groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getFontSize());
      } else {
         this.groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
      }
      this.groupBuyButton.setContent(PriceTextBuilder.buildPriceText(this, data.getContent(), this.getMagicPresenter().getProduct().priceInfo));
      this.groupBuyButton.setTag(48);
      this.groupBuyButton.setOnClickListener(this.getMagicPresenter().getClickListener());
      this.groupShowLayout.setOnClickListener(this.clickListener);
      this.animateFloatButton(true);
   }

   /**
    * An endTime of 0 is ignored. The cached countdown view starts only when it is not already
    * running, so repeated calls keep the first end time.
    */
   @Override
   public final void setCountdown(long endTime) {
      if (PatchProxy.proxy(new Object[]{endTime}, this, patchRedirect, false, 15929, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (endTime == 0) {
         return;
      }
      CountDownView view = (CountDownView) ViewCache.getInstance().get("product-count-down" + this);
      if (view != null && !view.isRunning()) {
         view.start(endTime);
      }
   }

   /**
    * Scales the group-buy button horizontally over 250 ms, from 0 to 1 when expanding and from 1
    * to 0 when collapsing. At the same time it flips between the show layout and the dismiss view,
    * passing them in swapped order for each direction.
    */
   final void animateFloatButton(final boolean expand) {
      if (PatchProxy.proxy(new Object[]{expand ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15931, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      // Cancels any pending message 256 first, so a scheduled action cannot run on top of this
      // animation.
      this.groupBuyHandler.removeMessages(256);
      int halfW = DimensionUtil.dipToPx(this, 12.0f);
      // Measured once with an unspecified spec (0, 0); the width is then reused.
      if (this.groupBuyWidth == 0) {
         this.groupBuyButton.measure(0, 0);
         this.groupBuyWidth = this.groupBuyButton.getMeasuredWidth();
      }
      float start = expand ? 0 : 1;
      float end = expand ? 1 : 0;
      // Expanding pivots 12 dp in from the right edge, and collapsing pivots on the right edge.
      // For example, width 300 px at density 3 gives pivot 264 or 300.
      this.groupBuyButton.setPivotX(expand ? (float) (this.groupBuyWidth - halfW) : (float) this.groupBuyWidth);
      ObjectAnimator shrinkAnimator = ObjectAnimator.ofFloat(this.groupBuyButton, "scaleX", start, end);
      shrinkAnimator.setDuration(250);
      shrinkAnimator.addListener(new AnimatorVisibilityListener(this, expand));
      shrinkAnimator.start();
      View dismiss = expand ? this.groupBuyDismiss : this.groupShowLayout;
      FlipAnimations.createFlipAnimator(expand ? this.groupShowLayout : this.groupBuyDismiss, dismiss).start();
   }

   /**
    * Off tab 0 the customer button is shown whatever the online flag is. The label is set only
    * when online, using the robot label when robot is true.
    */
   @Override
   public final void setButtonsVisible(boolean online, boolean robot) {
      if (PatchProxy.proxy(new Object[]{online ? (byte) 1 : (byte) 0, robot ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15932, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      this.isOnline = online;
      if (this.currentPage != 0) {
         this.updateCustomerButton(true);
      }
      if (online) {
         if (robot) {
            this.talkTag.setText("智能客服");
         } else {
            this.talkTag.setText("在线客服");
         }
      }
   }

   /**
    * On tab 2 with write-comment enabled the talk button is always hidden; elsewhere it follows
    * the flag. Nothing changes before the page has loaded.
    */
   final void updateCustomerButton(boolean setVisibleInitial) {
      if (PatchProxy.proxy(new Object[]{setVisibleInitial ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15933, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (this.isPageInvalid()) {
         return;
      }
      if (this.currentPage == 2 && this.getMagicPresenter().getPriceModel().showWriteComment) {
         ViewUtils.setVisibility(this.talkLayout, 8);
      } else {
         ViewUtils.setVisibility(this.talkLayout, setVisibleInitial ? 0 : 8);
      }
   }

   /**
    * Creates the presenter on first use and keeps it, so every later call returns the same
    * instance.
    */
   public final MagicProductView getMagicPresenter() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15935, new Class[0], MagicProductView.class);
      if (result.isSupported) {
         return (MagicProductView) result.result;
      }
      if (this.presenter == null) {
         this.presenter = new MagicProductPresenter(this);
      }
      return this.presenter;
   }

   /**
    * When the stored alpha is not 1.0, it is reapplied to restore the tab 0 title style.
    */
   @Override
   public final void showCart() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15936, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      if (this.scrollAlpha == 1.0f) {
         return;
      }
      this.setVolume(this.scrollAlpha);
   }

   /**
    * Fades the title bar in with alpha, which must be between 0 and 1; other values are ignored.
    * Below 0.5 the buttons use the dark style and fade out as alpha rises. From 0.5 up they switch
    * to the light style and fade back in. The alpha is stored only while tab 0 is selected.
    */
   @Override
   public final void setVolume(float alpha) {
      if (PatchProxy.proxy(new Object[]{alpha}, this, patchRedirect, false, 15937, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (!(alpha < 0.0F) && !(alpha > 1.0F)) {
         if (alpha < 0.5 && alpha >= 0.0f) {
            // For example, alpha 0.2 gives back and more 0.3 and share 0.6; at 0.5 the buttons
            // switch and restart from 0.
            this.backButton.setAlpha(0.5f - alpha);
            this.shareLayout.setAlpha(1.0f - alpha * 2);
            this.moreButton.setAlpha(0.5f - alpha);
            if (!this.darkStyle) {
               this.darkStyle = true;
               this.lightStyle = false;
               this.backButton.textColor(-1).solidColor(Color.parseColor("#000000")).apply();
               this.moreButton.textColor(-1).solidColor(Color.parseColor("#000000")).apply();
               // A pending share shows the union icon, otherwise the plain one. currentShareIcon
               // prevents reloading the same drawable.
               if (this.shareView.pending) {
                  if (this.currentShareIcon != shareIconUnionWhite) {
                     ImageLoader.getInstance().loadResource(this.mContext, R.drawable.product_share_union_white, this.shareView, this.imageOptions);
                     this.currentShareIcon = shareIconUnionWhite;
                  }
               } else if (this.currentShareIcon != shareIconWhite) {
                  ImageLoader.getInstance().loadResource(this.mContext, R.drawable.product_share_white, this.shareView, this.imageOptions);
                  this.currentShareIcon = shareIconWhite;
               }
               ViewUtils.setVisibility(this.shareText, 0);
               this.shareLayout.setBackgroundResource(R.drawable.product_share_transparent_shape);
            }
         } else {
            // For example, alpha 0.75 gives every button 0.5, and alpha 1.0 gives 1.0.
            this.shareLayout.setAlpha((alpha - 0.5f) * 2);
            this.moreButton.setAlpha((alpha - 0.5f) * 2);
            this.backButton.setAlpha((alpha - 0.5f) * 2);
            if (!this.lightStyle) {
               this.lightStyle = true;
               this.darkStyle = false;
               this.backButton.textColor(Color.parseColor("#353535")).solidColor(Color.parseColor("#00000000")).apply();
               this.moreButton.textColor(Color.parseColor("#353535")).solidColor(Color.parseColor("#00000000")).apply();
               if (this.shareView.pending) {
                  if (this.currentShareIcon != shareIconUnionRed) {
                     ImageLoader.getInstance().loadResource(this.mContext, R.drawable.product_share_union_red, this.shareView, this.imageOptions);
                     this.currentShareIcon = shareIconUnionRed;
                  }
               } else if (this.currentShareIcon != shareIconBlack) {
                  ImageLoader.getInstance().loadResource(this.mContext, R.drawable.product_share_black, this.shareView, this.imageOptions);
                  this.currentShareIcon = shareIconBlack;
               }
               ViewUtils.setVisibility(this.shareText, 8);
               this.shareLayout.setBackgroundResource(0);
            }
         }
         // The background is #fafafa with alpha round(255 * alpha); alpha 0.5 gives 128.
         int color = ColorUtils.setAlphaComponent(Color.parseColor("#fafafa"), Math.round(Color.alpha(-1) * alpha));
         this.titleLayout.setBackgroundColor(color);
         this.magicIndicator.setAlpha(alpha);
         if (this.currentPage == 0) {
            this.scrollAlpha = alpha;
         }
      }
   }

   /**
    * Full mode shows back-to-top, and shows the customer button only when online. Otherwise both
    * are hidden.
    */
   @Override
   public final void setFullscreen(boolean full) {
      if (PatchProxy.proxy(new Object[]{full ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15938, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (full) {
         if (this.isOnline) {
            this.updateCustomerButton(true);
         }
         ViewUtils.setVisibility(this.backTopLayout, 0);
      } else {
         this.updateCustomerButton(false);
         ViewUtils.setVisibility(this.backTopLayout, 8);
      }
   }

   /**
    * Drives the float tip from video playback for float type "0" with non-empty content. The first
    * show while the layout is gone schedules message 256 after 5 s; later shows cancel it.
    * Stopping hides the layout. Any exception, such as one from a missing product, is printed and
    * ignored.
    */
   @Override
   public final void setPlaying(boolean isPlaying) {
      if (PatchProxy.proxy(new Object[]{isPlaying ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15939, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      try {
         Product.IFloatData priceInfo = this.getMagicPresenter().getProduct().priceInfo;
         if (priceInfo != null && !StringUtils.isNullOrEmpty(priceInfo.getContent()) && priceInfo.getFloatButtonType().equals("0")) {
            if (this.getMagicPresenter().getPageConfig().showFloatButton()) {
               if (isPlaying) {
                  if (this.groupBuyLayout.getVisibility() == View.GONE) {
                     if (this.firstFloatShow) {
                        this.firstFloatShow = false;
                        this.showFloatTip(priceInfo, true);
                        this.groupBuyHandler.sendEmptyMessageDelayed(256, 5000L);
                     } else {
                        this.showFloatTip(priceInfo, true);
                        if (this.groupBuyHandler != null) {
                           this.groupBuyHandler.removeMessages(256);
                        }
                     }
                  }
               } else {
                  this.showFloatTip(priceInfo, false);
                  if (this.groupBuyHandler != null && priceInfo.getFloatButtonType().equals("0")) {
                     this.groupBuyHandler.removeMessages(256);
                  }
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Shows the same content as showFloatData, with the dismiss view visible and without animation;
    * hasGoods false hides the layout.
    */
   private void showFloatTip(Product.IFloatData data, boolean hasGoods) {
      if (PatchProxy.proxy(new Object[]{data, Byte.valueOf(hasGoods ? (byte) 1 : (byte) 0), Byte.valueOf((byte) 0)}, this, patchRedirect, false, 15940, new Class[]{Product.IFloatData.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      try {
         if (this.getMagicPresenter().getPageConfig().showFloatButton() && hasGoods && data != null) {
            ViewUtils.setVisibility(this.groupBuyLayout, 0);
            ViewUtils.setVisibility(this.groupBuyButton, 0);
            ViewUtils.setVisibility(this.groupBuyDismiss, 0);
            this.groupTitle.setText(data.getTitle());
            if (data.getFontSize() > 0) {
               this.groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.getFontSize());
            } else {
               this.groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            }
            this.groupBuyButton.setContent(PriceTextBuilder.buildPriceText(this, data.getContent(), this.getMagicPresenter().getProduct().priceInfo));
            this.groupBuyButton.setTag(48);
            this.groupBuyButton.setOnClickListener(this.getMagicPresenter().getClickListener());
            this.groupShowLayout.setOnClickListener(this.clickListener);
            return;
         }
         ViewUtils.setVisibility(this.groupBuyLayout, 8);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Opens the page config's share with the message and the share view's pending flag once the
    * page has loaded.
    */
   @Override
   public final void showMessage(String message) {
      if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 15941, new Class[]{String.class}, Void.TYPE).isSupported) {
         return;
      }
      if (this.isPageInvalid()) {
         return;
      }
      this.getMagicPresenter().getPageConfig().openShare(message, this.shareView.pending);
   }

   /**
    * Starts the presenter and applies the header-derived title alpha before super.onStart. It then
    * registers for sticky events, guarded because the same subscriber cannot be registered twice.
    */
   @Override
   public void onStart() {
      NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15942, new Class[0], Void.TYPE).isSupported) {
         NBSAppInstrumentation.activityStartEndIns();
         return;
      }
      this.paused = false;
      this.presenter.dispatchStart();
      this.setVolume(MagicTextUtils.getTitleAlpha(this.getMagicPresenter().getPriceModel().headerInfo, this));
      super.onStart();
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().registerSticky(this);
      }
      NBSAppInstrumentation.activityStartEndIns();
   }

   /**
    * Stops the presenter and any running cached countdown, unregisters from EventBus, keeps the
    * task timer if it was attached, and removes the live video.
    */
   @Override
   public void onStop() {
      NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15943, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.presenter.dispatchStop();
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15930, new Class[0], Void.TYPE).isSupported) {
         CountDownView countDownView = (CountDownView) ViewCache.getInstance().get("product-count-down" + this);
         if (countDownView != null && countDownView.isRunning()) {
            countDownView.stop();
         }
      }
      super.onStop();
      EventBus.getDefault().unregister(this);
      if (this.taskTimeShown) {
         TaskTimeManager.getInstance().retain();
      }
      this.exitLiveVideoState();
   }

   /**
    * Landscape (2) moves the cached product video to the root and pauses it, then restarts it
    * after 50 ms. Portrait (1) sends a window-mode video to the root and any other video back to
    * its cached old parent.
    */
   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      if (PatchProxy.proxy(new Object[]{newConfig}, this, patchRedirect, false, 15944, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
         return;
      }
      super.onConfigurationChanged(newConfig);
      if (this.getResources().getConfiguration().orientation == 2) {
         if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15945, new Class[0], Void.TYPE).isSupported) {
            MagicVideoView video = (MagicVideoView) ViewCache.getInstance().get("product-video" + this);
            if (video != null) {
               ViewUtils.removeFromParent(video);
               video.pauseVideo();
               ((FrameLayout) this.findViewById(R.id.root)).addView(video, video.getDisplayParams());
               video.postDelayed(new VideoStartRunnable(this, video), 50);
            }
         }
      } else if (this.getResources().getConfiguration().orientation == 1) {
         MagicVideoView video = (MagicVideoView) ViewCache.getInstance().get("product-video" + this);
         if (video != null) {
            if (video.isWindowMode()) {
               this.attachVideoToRoot();
            } else {
               this.reattachVideo();
            }
         }
      }
   }

   /**
    * Needs both the video and its cached old parent. Without the parent the video stays where it
    * is.
    */
   private void reattachVideo() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15946, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      MagicVideoView video = (MagicVideoView) ViewCache.getInstance().get("product-video" + this);
      if (video != null) {
         ViewGroup parent = (ViewGroup) ViewCache.getInstance().get("product-video-old-parent" + this);
         if (parent != null) {
            ViewUtils.removeFromParent(video);
            parent.addView(video, video.getDisplayParams());
         }
      }
   }

   /**
    * The live video view is removed first; the product video is then moved to the root with its
    * display parameters.
    */
   private void attachVideoToRoot() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15947, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.exitLiveVideoState();
      MagicVideoView video = (MagicVideoView) ViewCache.getInstance().get("product-video" + this);
      if (video != null) {
         ViewUtils.removeFromParent(video);
         ((FrameLayout) this.findViewById(R.id.root)).addView(video, video.getDisplayParams());
      }
   }

   /**
    * Pauses and resets the cached product video, if present.
    */
   final void stopProductVideo() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15948, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      MagicVideoView videoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + this);
      if (videoView != null) {
         videoView.pausePlayback();
         videoView.resetPlayer();
      }
   }

   /**
    * Shows the live video at most while none is shown and playback has not already ended. All
    * three strings must be non-empty. It stops the product video, shows the entry layout, and
    * places a cached or new live view in the root's corner.
    */
   @Override
   public final void reportVideoEvent(String streamUrl, String roomName, String productUrl) {
      if (PatchProxy.proxy(new Object[]{streamUrl, roomName, productUrl}, this, patchRedirect, false, 15949, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
         return;
      }
      if (!this.liveVideoEnded && !this.liveVideoShown && !CommonUtils.isEmptyString(streamUrl) && !CommonUtils.isEmptyString(roomName) && !CommonUtils.isEmptyString(productUrl)) {
         this.liveStreamUrl = streamUrl;
         this.liveRoomName = roomName;
         this.liveProductUrl = productUrl;
         this.stopProductVideo();
         this.liveVideoEnterLayout.setVisibility(View.VISIBLE);
         ImageLoader.getInstance().loadResource(this.mContext, R.drawable.icon_product_live_video_enter, this.liveVideoEnterGif, -1);
         MagicLiveVideoView liveVideoView = (MagicLiveVideoView) ViewCache.getInstance().get("product-live-video" + this);
         if (liveVideoView == null) {
            liveVideoView = new MagicLiveVideoView(this);
            ViewCache.getInstance().put("product-live-video" + this, liveVideoView);
         }
         ViewUtils.removeFromParent(liveVideoView);
         ((FrameLayout) this.findViewById(R.id.root)).addView(liveVideoView, liveVideoView.getCornerLayoutParams());
         liveVideoView.setListener(this);
         liveVideoView.setLiveSource(streamUrl, roomName);
         this.liveVideoShown = true;
      }
   }

   /**
    * Detaches and stops the cached live view, then drops it from the cache. Clearing
    * liveVideoShown lets reportVideoEvent show it again unless liveVideoEnded is set.
    */
   final void exitLiveVideoState() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15950, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      MagicLiveVideoView liveVideoView = (MagicLiveVideoView) ViewCache.getInstance().get("product-live-video" + this);
      if (liveVideoView != null) {
         ViewUtils.removeFromParent(liveVideoView);
         liveVideoView.stopPlayback();
      }
      ViewCache.getInstance().remove("product-live-video" + this);
      this.liveVideoShown = false;
   }

   /**
    * END also hides the entry layout; ERROR only removes the player, leaving the entry visible.
    */
   @Override
   public final void onPlayerStateChanged(DDLiveVideoView.PlayState state) {
      if (PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 15951, new Class[]{DDLiveVideoView.PlayState.class}, Void.TYPE).isSupported) {
         return;
      }
      switch (state) {
         case END:
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15954, new Class[0], Void.TYPE).isSupported) {
               this.exitLiveVideoState();
               if (this.liveVideoEnterLayout != null) {
                  this.liveVideoEnterLayout.setVisibility(View.GONE);
               }
            }
            break;
         case ERROR:
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15955, new Class[0], Void.TYPE).isSupported) {
               this.exitLiveVideoState();
            }
            break;
      }
   }

   /**
    * Routes to the live product URL, when one was reported.
    */
   @Override
   public final void onVideoStop() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15952, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      if (!TextUtils.isEmpty(this.liveProductUrl)) {
         UrlDispatcher.getInstance().route(this.mContext, this.liveProductUrl).start();
      }
   }

   /**
    * Once prepared, the live view is removed and marked ended, so reportVideoEvent shows nothing
    * more for this page.
    */
   @Override
   public final void onVideoPrepared() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15953, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.exitLiveVideoState();
      this.liveVideoEnded = true;
   }

   /**
    * Cancels the guide timer, clears handler messages, releases the presenter and cancels requests
    * tagged droid_ItemdetailPage before super.onDestroy. Afterwards it releases the video and
    * removes every cache entry keyed to this activity.
    */
   @Override
   public void onDestroy() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15956, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      if (this.countDownTimer != null) {
         this.countDownTimer.cancel();
         this.countDownTimer = null;
      }
      this.pageAdapter = null;
      this.groupBuyHandler.removeCallbacksAndMessages(null);
      this.presenter.release();
      com.android.volley.toolbox.RequestQueueHolder.cancel(this.getApplication(), "droid_ItemdetailPage");
      super.onDestroy();
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15958, new Class[0], Void.TYPE).isSupported) {
         MagicVideoView video = (MagicVideoView) ViewCache.getInstance().get("product-video" + this);
         if (video != null) {
            video.release();
         }
         ViewCache.getInstance().remove("product-video" + this);
         ViewCache.getInstance().remove("product-video-old-parent" + this);
      }
      ViewCache.getInstance().remove("product-webview" + this);
      ViewCache.getInstance().remove("product-count-down" + this);
      // Unregisters the page added to the application list in onCreate.
      DDApplication.getInstance().removeProductActivity(this);
      if (this.taskTimeShown) {
         TaskTimeManager.getInstance().resetCount();
      }
   }

   /**
    * Resets the paused flag, re-hides the indicator in a nonzero mode, hides the soft keyboard,
    * then resumes the presenter before super.onResume.
    */
   @Override
   public void onResume() {
      NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15957, new Class[0], Void.TYPE).isSupported) {
         NBSAppInstrumentation.activityResumeEndIns();
         return;
      }
      this.paused = false;
      if (this.mode != 0) {
         ViewUtils.setVisibility(this.magicIndicator, 8);
      }
      CommonUtils.hideSoftInput(this);
      this.presenter.dispatchResume();
      super.onResume();
      NBSAppInstrumentation.activityResumeEndIns();
   }

   /**
    * maxVisibleTabs is static, so each trim lowers it for every page, but never below
    * defaultTabIndex. For example, 5 with default 2 reaches 2 after three trims. A MenuEntry of
    * type 14 is then posted.
    */
   @Override
   public void onTrimMemory(int level) {
      if (PatchProxy.proxy(new Object[]{level}, this, patchRedirect, false, 15959, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (MagicTabConfig.maxVisibleTabs > MagicTabConfig.defaultTabIndex) {
         --MagicTabConfig.maxVisibleTabs;
      }
      Log.i("MAGIC_DEBUG", "低内存" + MagicTabConfig.maxVisibleTabs);
      EventBus.getDefault().post(new MenuEntry(14));
      super.onTrimMemory(level);
   }

   /**
    * Requests landscape orientation (0).
    */
   @Override
   public final void onPlaybackEnd() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15960, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.setRequestedOrientation(0);
   }

   /**
    * Requests portrait orientation (1).
    */
   @Override
   public final void startVideo() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15961, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.setRequestedOrientation(1);
   }

   @Override
   public final void moveVideoToRoot() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15962, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.attachVideoToRoot();
   }

   @Override
   public final void releaseVideo() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15963, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.reattachVideo();
   }

   @Override
   public final void onPlayStateChanged(MagicVideoView.PlayState state) {
      if (PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 15964, new Class[]{MagicVideoView.PlayState.class}, Void.TYPE).isSupported) {
         return;
      }
      switch (state) {
         case PLAYING:
            this.exitLiveVideoState();
            break;
      }
   }

   /**
    * Records readiness. In image mode it fades the temporary product image (type 0) once the
    * bottom view is shown and the container holds visible children.
    */
   @Override
   public final void onPageReady() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15965, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.pageReady = true;
      if (CommonUtils.isEmptyOrNull(this.productImgUrl)) {
         return;
      }
      if (this.tempViewBottomShown && this.tempViewContainer != null && this.tempViewContainer.getChildCount() > 0 && this.tempViewContainer.getVisibility() != 8) {
         this.fadeView(this.tempProductImage, 0);
      }
   }

   /**
    * Only RESULT_OK results are handled. Request 2017 goes to the "comment" fragment, and only
    * while the pager is on tab 2; the rest go to the presenter's first sub-presenter.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 15966, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
         return;
      }
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode != Activity.RESULT_OK) {
         return;
      }
      if (requestCode == 2017) {
         Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("comment");
         if (fragment != null && this.viewPager.getCurrentItem() == 2) {
            fragment.onActivityResult(requestCode, resultCode, data);
         }
      } else {
         ((BasePresenter) this.getMagicPresenter().getPresenter(0)).onActivityResult(requestCode, resultCode, data);
      }
   }

   /**
    * Only state 1 hides the share group, and only state 0 allows swiping.
    */
   @Override
   public final void setPageState(int pageState) {
      if (PatchProxy.proxy(new Object[]{Integer.valueOf(pageState)}, this, patchRedirect, false, 15967, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      this.mode = pageState;
      if (pageState != 1) {
         this.setShareEnabled(true);
      } else {
         this.setShareEnabled(false);
      }
      if (pageState == 0) {
         this.viewPager.setSwipeEnabled(true);
      } else {
         this.viewPager.setSwipeEnabled(false);
      }
      this.updateIndicatorVisibility();
   }

   /**
    * Shows or hides the whole button group.
    */
   @Override
   public final void setShareEnabled(boolean shareEnabled) {
      if (PatchProxy.proxy(new Object[]{Byte.valueOf(shareEnabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15968, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (shareEnabled) {
         ViewUtils.setVisibility(this.buttonGroup, 0);
      } else {
         ViewUtils.setVisibility(this.buttonGroup, 8);
      }
   }

   @Override
   public final void setButtonGroupBottomPadding(int progress) {
      if (PatchProxy.proxy(new Object[]{Integer.valueOf(progress)}, this, patchRedirect, false, 15969, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      this.buttonGroup.setPadding(0, 0, 0, progress);
   }

   /**
    * Posts a ReloadRunnable to the UI thread after the base class closes the video.
    */
   @Override
   public final void onCloseVideo() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15970, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      super.onCloseVideo();
      this.runOnUiThread(new ReloadRunnable(this));
   }

   /**
    * Returns false on every unpatched path. An empty URL is ignored. The web view is looked up by
    * mContext's string, and before the UI-thread load it turns off password saving, removes JS
    * interfaces and turns off file-URL access.
    */
   @Override
   public final boolean loadUrlInWebView(String url) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 15971, new Class[]{String.class}, Boolean.TYPE);
      if (result.isSupported) {
         return (Boolean) result.result;
      }
      if (CommonUtils.isEmptyString(url)) {
         return false;
      } else {
         MagicTencentX5WebView view = (MagicTencentX5WebView) ViewCache.getInstance().get("product-webview" + this.mContext);
         if (view != null) {
            view.getSettings().setSavePassword(false);
            CommonUtils.removeJsInterfaces(view);
            view.getSettings().setAllowFileAccessFromFileURLs(false);
            view.getSettings().setAllowUniversalAccessFromFileURLs(false);
            this.runOnUiThread(new WebUrlLoadRunnable(this, view, url));
         }
         return false;
      }
   }

   /**
    * An empty network type stops here. On WIFI the video plays. On other networks it plays only
    * when KEY_MAGIC_CAN_USE_4G is set; otherwise the data-warning dialog opens.
    */
   @Override
   public final void onPlayVideo() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15972, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      super.onPlayVideo();
      if (NetworkUtils.getNetworkType(this.mContext).equals("")) {
         return;
      }
      if (TextUtils.equals(NetworkUtils.getNetworkType(this.mContext), "WIFI")) {
         this.playVideo();
      } else {
         boolean canUse4G = CommonPrefs.getInstance(this.mContext).getBoolean("KEY_MAGIC_CAN_USE_4G");
         if (canUse4G) {
            this.playVideo();
         } else {
            MagicProduct4GDialogFragment dialog = MagicProduct4GDialogFragment.newInstance();
            dialog.show(this.getSupportFragmentManager(), "4GTips");
         }
      }
   }

   /**
    * Asks the page to play the H5 video with this page's videoId through the PLAY_H5_VIDEO_FUN
    * callback.
    */
   public final void playVideo() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15973, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      Map<String, Object> map = new HashMap<>();
      map.put("video_id", this.videoId);
      this.loadUrlInWebView(this.buildJsCall(1, "success", new JSONObject(map), this.callbackMap.get("PLAY_H5_VIDEO_FUN")));
   }

   /**
    * For a first back press, a shown send-to fragment finishes the page, and otherwise a back
    * stack entry is popped. Any throwable still consumes the key; the remaining cases go to
    * handleBack.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, patchRedirect, false, 15974, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
      if (result.isSupported) {
         return (Boolean) result.result;
      } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
         try {
            if (this.sendToFragmentShown) {
               finish();
               return true;
            }
            if (this.fragmentManager.getBackStackEntryCount() > 0) {
               this.fragmentManager.popBackStackImmediate();
               return true;
            }
         } catch (Throwable throwable) {
            return true;
         }
         return this.handleBack();
      }
      return super.onKeyDown(keyCode, event);
   }

   /**
    * Returns to tab 0 when another tab is selected and the adapter has pages. Otherwise it
    * finishes and returns false.
    */
   final boolean handleBack() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15975, new Class[0], Boolean.TYPE);
      if (result.isSupported) {
         return (Boolean) result.result;
      }
      if (this.viewPager != null && this.viewPager.getAdapter() != null && this.currentPage != 0 && this.viewPager.getAdapter().getCount() > 0) {
         this.viewPager.setCurrentItem(0);
         return true;
      } else {
         this.finish();
         return false;
      }
   }

   /**
    * After the base scroll, posts a MenuEntry of type 16.
    */
   @Override
   public final void onScrollToTop() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15976, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      super.onScrollToTop();
      EventBus.getDefault().post(new MenuEntry(16));
   }

   /**
    * Appends a flag per A/B switch to the base id. With every switch off: base +
    * "#type=new#clothAB2=0#buyAB=0#opt=0#cartlayer=0#removeReadAB=0#pricePromoAB=0".
    */
   @Override
   public final void buildCurrentId(String baseCurrentId) {
      if (PatchProxy.proxy(new Object[]{baseCurrentId}, this, patchRedirect, false, 15977, new Class[]{String.class}, Void.TYPE).isSupported) {
         return;
      }
      this.setCurrentId(baseCurrentId +
            "#type=new" +
            String.format("#clothAB2=%s", KvStore.getInstance().isAbEnabled("cloth_product") ? "1" : "0") +
            String.format("#buyAB=%s", KvStore.getInstance().isAbEnabled("modify_button") ? "1" : "0") +
            String.format("#opt=%s", KvStore.getInstance().isAbEnabled("product_optimize") ? "1" : "0") +
            String.format("#cartlayer=%s", KvStore.getInstance().isAbEnabled("product_add_cart_layer") ? "1" : "0") +
            String.format("#removeReadAB=%s", KvStore.getInstance().isAbEnabled("product_height_ab") ? "1" : "0") +
            String.format("#pricePromoAB=%s", KvStore.getInstance().isAbEnabled("product_202006_ab") ? "1" : "0"));
   }

   @Override
   public final int getPageIndex() {
      return this.currentPage;
   }

   /**
    * Stores the flag and shows the news dot only when it is true.
    */
   @Override
   public final void setCollapsed(boolean newCollapsed) {
      if (PatchProxy.proxy(new Object[]{Byte.valueOf(newCollapsed ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15978, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      this.hasNewMessage = newCollapsed;
      ViewUtils.setVisibility(this.newsView, this.hasNewMessage ? View.VISIBLE : View.GONE);
   }

   /**
    * Pauses the presenter before super.onPause, then pauses the cached video through
    * pauseIfNeeded.
    */
   @Override
   public void onPause() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15979, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.paused = true;
      this.presenter.pause();
      super.onPause();
      MagicVideoView view = (MagicVideoView) ViewCache.getInstance().get("product-video" + this);
      if (view != null) {
         view.pauseIfNeeded(true);
      }
   }

   /**
    * True while finishing or before product and price model have loaded. Since getMagicPresenter
    * always creates a presenter, its null check only matters for a proxied result.
    */
   public final boolean isPageInvalid() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15980, new Class[0], Boolean.TYPE);
      if (result.isSupported) {
         return (Boolean) result.result;
      }
      if (this.isFinishing()) {
         return true;
      }
      if (this.getMagicPresenter() == null) {
         return true;
      }
      return this.getMagicPresenter().getProduct() == null || this.getMagicPresenter().getPriceModel() == null;
   }

   /**
    * True when there is no context or the page is finishing.
    */
   public final boolean isUnavailable() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15981, new Class[0], Boolean.TYPE);
      if (result.isSupported) {
         return (Boolean) result.result;
      }
      if (this.mContext == null) {
         return true;
      }
      return this.isFinishing();
   }

   /**
    * Opens the zoom viewer on a one-image list at position 0, sharing only when the page config
    * allows.
    */
   @Override
   public final void onViewImage(String imageUrl) {
      if (PatchProxy.proxy(new Object[]{imageUrl}, this, patchRedirect, false, 15982, new Class[]{String.class}, Void.TYPE).isSupported) {
         return;
      }
      super.onViewImage(imageUrl);
      ArrayList<String> urls = new ArrayList<>();
      urls.add(imageUrl);
      Intent intent = new Intent(this.mContext, NewZoomImageActivity.class);
      intent.putExtra("URLS", urls);
      intent.putExtra("POSITION", 0);
      intent.putExtra("review_info", false);
      intent.putExtra("isH5Detail", true);
      intent.putExtra("isShowShare", this.getMagicPresenter().getPageConfig().showZoomShare());
      this.startActivity(intent);
   }

   /**
    * Delegates to the bottom layout; returns false before it is bound.
    */
   @Override
   public final boolean bindButton(View button, EasyTextView title, TextView subTitle, String m, String s, boolean gray, int type, boolean synthetic) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{button, title, subTitle, m, s, Byte.valueOf(gray ? (byte) 1 : (byte) 0), Integer.valueOf(type), Byte.valueOf(synthetic ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15983, new Class[]{View.class, EasyTextView.class, TextView.class, String.class, String.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE);
      if (result.isSupported) {
         return (Boolean) result.result;
      }
      if (this.bottomLayout != null) {
         return this.bottomLayout.bindButton(button, title, subTitle, m, s, gray, type, synthetic);
      }
      return false;
   }

   @Override
   public final void setButtonGradient(View button, String n, String colorLeft, boolean colorRight, boolean iconView) {
      if (PatchProxy.proxy(new Object[]{button, n, colorLeft, Byte.valueOf(colorRight ? (byte) 1 : (byte) 0), Byte.valueOf(iconView ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15984, new Class[]{View.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (this.bottomLayout != null) {
         this.bottomLayout.setButtonGradient(button, n, colorLeft, colorRight, iconView);
      }
   }

   public final void setQaVisible(boolean pageVisible) {
      if (PatchProxy.proxy(new Object[]{Byte.valueOf(pageVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15985, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      ViewUtils.setVisibility(this.qaLayout, pageVisible ? 0 : 8);
   }

   /**
    * Marks the send-to fragment as shown, so back now finishes the page. Any earlier fragment with
    * the same tag is removed first. The new one is added over the root and put on the back stack,
    * with a null product id when there is no product.
    */
   @Override
   public final void setSkuPanelEntry() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15986, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.sendToFragmentShown = true;
      Fragment fragment = this.getMagicPresenter().getProduct() != null ? MagicProductNonentityFragment.newInstance(this.getMagicPresenter().getProduct().id) : MagicProductNonentityFragment.newInstance(null);
      FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
      Fragment found = this.getSupportFragmentManager().findFragmentByTag("send_to_fragment");
      if (found != null) {
         fragmentTransaction.remove(found);
      }
      fragmentTransaction.addToBackStack(null);
      // commitAllowingStateLoss lets the commit go through even after state has been saved.
      fragmentTransaction.add(R.id.root, fragment, "send_to_fragment").commitAllowingStateLoss();
   }

   /**
    * Without an opening image, the loading view fades at once (type 1). In image mode that waits
    * until the bottom view is shown and the container holds visible children.
    */
   @Override
   public final void resumeVideo() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15987, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      this.tempViewTopShown = true;
      if (CommonUtils.isEmptyOrNull(this.productImgUrl)) {
         this.fadeView(this.loadingView, 1);
         return;
      }
      if (this.tempViewBottomShown && this.tempViewContainer != null && this.tempViewContainer.getChildCount() > 0 && this.tempViewContainer.getVisibility() != 8) {
         this.fadeView(this.loadingView, 1);
      }
   }

   @Override
   public final boolean isFullscreen() {
      return this.swipeEnabled;
   }

   /**
    * Fades the view from its current alpha to 0 over 300 ms. Type 0 is skipped once loadingHidden
    * is set, and type 1 once tempViewHidden is set; the listener receives the type and the view.
    */
   public final void fadeView(final View view, final int type) {
      if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(type)}, this, patchRedirect, false, 15989, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (type == 0 && this.loadingHidden || type == 1 && this.tempViewHidden) {
         return;
      }
      Animation fadeOut = ViewPositionHelper.createAlphaAnimation(300, view.getAlpha(), 0.0F);
      fadeOut.setAnimationListener(new FadeAnimationListener(this, type, view));
      view.startAnimation(fadeOut);
   }

   @Override
   protected void onRestart() {
      NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
      super.onRestart();
      NBSAppInstrumentation.activityRestartEndIns();
   }

   /**
    * A live header sets the share label to its two-line text; otherwise the one-line label is
    * used.
    */
   @Override
   public final void setLiveHeader(boolean live) {
      if (PatchProxy.proxy(new Object[]{Byte.valueOf(live ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15991, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (live) {
         this.shareText.setText("分享\n赚钱");
      } else {
         this.shareText.setText("分享");
      }
   }

   /**
    * Bound in onCreate; shown only the first time the new share switch is seen on.
    */
   TextView shareGuideText;

}
