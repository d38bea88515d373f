/*
 * Hosts the home screen: it builds the top bar (search flipper, scan button, promotion slot,
 * message entry), puts a HelloHomeFragment in the content area and serves as the HomeLayoutView
 * through which that content calls back. Data comes in through the HomeLayoutView callbacks
 * (bindData, scrollToPosition, refreshTopContent) and through the onEventMainThread overloads,
 * each of which updates the top bar, the CMS coupon binder or the fragment. Shared state lives in
 * fields: homeFragment always points at the most recently created fragment, currentFloors holds
 * the last floor model, and the resumed, stopped, exitPending and cmsReady flags gate refreshes
 * and exit. Almost every method first asks PatchProxy whether the call is handled elsewhere and
 * returns early if it is.
 */
package com.dangdang.buy2.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.entity.TagMatcher;
import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.home.binder.HomeCmsBinder;
import com.dangdang.buy2.home.fragment.HelloHomeFragment;
import com.dangdang.buy2.home.main.HomeLayoutView;
import com.dangdang.buy2.home.pit.PitButton;
import com.dangdang.buy2.home.pit.PitHomeModel;
import com.dangdang.buy2.home.event.CounterState;
import com.dangdang.buy2.index.IndexPageConfig;
import com.dangdang.buy2.index.IndexSwitch;
import com.dangdang.buy2.index.PageJumpEvent;
import com.dangdang.buy2.legend.helper.SearchFlipperHelper;
import com.dangdang.buy2.mastersearch.request.SearchWordRequest;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.buy2.widget.grayscale.Grayscalable;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.HomePopManager;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.HomePop;
import com.dangdang.request.MessageCheckRequest;
import com.dangdang.utils.PopDispatcher;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URLEncoder;
import java.util.HashMap;

@NBSInstrumented
public class HelloHomeActivity extends NormalActivity implements View.OnClickListener, HomeLayoutView {
    /**
     * Redirect target passed to every PatchProxy.proxy call below; when the call reports
     * isSupported, the method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View helloHomeContainer, scanView, searchBarLayout, msgLayout, promotionLayout;
    private View lastItemView;
    TextView msgNumView;
    private TextView promotionNameView, msgNameView;
    ViewFlipper viewFlipper;
    View msgDotView;
    private ImageView msgIconView, promotionIcon;
    /**
     * Main-looper handler created in onCreate and nulled in onDestroy; onNewIntent checks it for
     * null so nothing is posted after destruction.
     */
    private Handler handler = null;
    /**
     * Set by the first back press; a second back press while it is still true finishes the
     * activity.
     */
    boolean exitPending = false;
    /**
     * resumed tracks onResume/onPause, stopped is set in onStop and cleared on the next resume,
     * and recommendAbEnabled is read once from KvStore in onCreate.
     */
    private boolean resumed = false, stopped = false, recommendAbEnabled = false;
    private HelloHomeFragment homeFragment;
    /**
     * Last model passed to bindData; setGrayscale re-binds the top bar from it.
     */
    private PitHomeModel currentFloors;
    /**
     * Buttons last bound by bindFloors, read again by onClick to pick the link and tracking title.
     */
    private PitButton promotionItem, msgItem;
    private View topBarView;
    /**
     * Corner radius in pixels, read once so scrollToPosition can rebuild the search bar background
     * on every scroll.
     */
    private int homeSearchBarRadius;

    private HomeCmsBinder cmsBinder;
    /**
     * One-way flag set by markCmsReady; refreshTopContent requests coupons until it is set and
     * refreshes the fragment after.
     */
    private boolean cmsReady = false;
    /**
     * Lazily cached province string used in tracking keys; see getAddress.
     */
    private String address;
    private String sourcePage;

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When a patch handles onCreate, the create-end instrumentation still has to fire before
        // returning.
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13579, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.activity_hello_home);
        handler = new Handler(getMainLooper());
        StatusBarUtils2.setStatusBarTransparent(this, true);
        RedEnvelopeManager.getInstance().register(this);
        PopDispatcher.checkAndShowPop(this.getApplicationContext());
        // A PAGE_ID extra is dispatched before the home views are wired, so a deep link starts its
        // target page right away.
        openPageFromIntent();

        // Inline view setup, which runs only when the nested PatchProxy check is not supported;
        // the nested checks at 132 work the same way.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13580, new Class[0], Void.TYPE).isSupported) {
            this.homeSearchBarRadius = getResources().getDimensionPixelOffset(R.dimen.home_search_bar_radius);
            recommendAbEnabled = KvStore.getInstance().getBoolean("dd_main_tab_recommend_ab");
            helloHomeContainer = findViewById(R.id.hello_home_container);
            topBarView = findViewById(R.id.home_top_bar_view);
            searchBarLayout = findViewById(R.id.home_search_bar_layout);
            viewFlipper = (ViewFlipper) findViewById(R.id.home_view_flipper);
            msgNumView = (TextView) findViewById(R.id.home_msg_num_tv);
            msgDotView = findViewById(R.id.home_msg_dot_view);
            promotionIcon = (ImageView) findViewById(R.id.home_promotion_iv);
            promotionNameView = (TextView) findViewById(R.id.home_promotion_name_tv);
            promotionLayout = findViewById(R.id.home_promotion_layout);
            msgNameView = (TextView) findViewById(R.id.home_msg_name_tv);
            msgIconView = (ImageView) findViewById(R.id.home_msg_iv);
            scanView = findViewById(R.id.home_scan_tv);
            msgLayout = findViewById(R.id.home_msg_layout);

            searchBarLayout.setOnClickListener(this);
            promotionLayout.setOnClickListener(this);
            scanView.setOnClickListener(this);
            msgLayout.setOnClickListener(this);

            // The binder observes this activity's lifecycle, so it gets lifecycle callbacks
            // without being called by hand.
            cmsBinder = new HomeCmsBinder(this, helloHomeContainer);
            getLifecycle().addObserver(cmsBinder);

            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13582, new Class[0], Void.TYPE).isSupported) {
                // Gray style defaults to false when the key is absent; only views that implement
                // Grayscalable are changed.
                boolean grayStyle = KvStore.getInstance().getBoolean("hello_home_gray_style", false);
                // 根据开关决定首页容器及大促视图是否置灰
                if (helloHomeContainer instanceof Grayscalable) {
                    ((Grayscalable) helloHomeContainer).setGrayscale(grayStyle);
                }
                View daCuView = getDaCuView();
                if (daCuView instanceof Grayscalable) {
                    ((Grayscalable) daCuView).setGrayscale(grayStyle);
                }
            }

            // The search-word request starts before the fragment is attached; onResume requests it
            // again only after the activity has been stopped.
            loadBoxRotation();
            showFragment(null);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Replaces whatever fragment is in normal_fragment_layout with a new HelloHomeFragment built
     * from the bundle (null on first create). homeFragment is reassigned each time, so later calls
     * always reach the newest instance. commitAllowingStateLoss lets this run from event handlers
     * even after state has been saved, without throwing.
     */
    private void showFragment(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13581, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        homeFragment = HelloHomeFragment.newInstance(bundle);
        ft.replace(R.id.normal_fragment_layout, homeFragment).commitAllowingStateLoss();
    }


    /**
     * Renders the promotion slot and the message entry from the model; called on the first
     * bindData and from setGrayscale. A null model hides the promotion slot and resets the message
     * entry to the default icon, the dark title colour and the dd_message text.
     */
    private void bindFloors(PitHomeModel pitHomeModel) {
        if (PatchProxy.proxy(new Object[]{pitHomeModel}, this, changeQuickRedirect, false, 13583, new Class[]{PitHomeModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pitHomeModel != null) {
            PitButton promotion = pitHomeModel.promotion;
            if (!PatchProxy.proxy(new Object[]{promotion}, this, changeQuickRedirect, false, 13584, new Class[]{PitButton.class}, Void.TYPE).isSupported) {
                promotionItem = promotion;
                // The promotion slot is shown only when an image URL exists; a title alone is not
                // enough.
                if (promotion != null && !StringUtils.isEmpty(promotion.getImageUrl())) {
                    ImageLoader.getInstance().load(this.mContext, promotion.getImageUrl(), promotionIcon);
                    if (!StringUtils.isEmpty(promotion.mainTitle)) {
                        promotionNameView.setText(promotion.mainTitle);
                        promotionNameView.setTextColor(promotion.getTitleColor());
                        ViewUtils.show(promotionNameView);
                    } else {
                        ViewUtils.hide(promotionNameView);
                    }
                    ViewUtils.show(promotionLayout);
                    // Tracking key looks like "floor=<mainTitle>#address=<province>"; when
                    // mainTitle is null the string concatenation writes "null".
                    String pagekey = "floor=" + promotion.mainTitle + "#address=" + getAddress();

                    AppLogger.logEvent(this.mContext, 2002, 6403, pagekey);
                } else {
                    ViewUtils.hide(promotionLayout);
                }
            }

            PitButton msg = pitHomeModel.message;
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 13585, new Class[]{PitButton.class}, Void.TYPE).isSupported) {
                msgItem = msg;
                if (msg != null) {
                    // Fallback, placeholder and error all use the default message icon, so an
                    // empty or failing URL still shows it.
                    RequestBuilder requestBuilder = new RequestBuilder()
                            .setFallback(R.drawable.home_message_ic)
                            .setPlaceholderRes(R.drawable.home_message_ic)
                            .setError(R.drawable.home_message_ic);
                    ImageLoader.getInstance().loadWithOptionsAndListener(this.mContext, msg.getImageUrl(), msgIconView, requestBuilder, null);

                    // An empty title falls back to the dd_message string resource.
                    String buttonName = StringUtils.isEmpty(msg.mainTitle) ? getString(R.string.dd_message) : msg.mainTitle;
                    msgNameView.setTextColor(msg.getTitleColor());
                    msgNameView.setText(buttonName);
                } else {
                    msgIconView.setImageResource(R.drawable.home_message_ic);
                    msgNameView.setTextColor(Color.parseColor("#141414"));
                    msgNameView.setText(R.string.dd_message);
                }
            }
        } else {
            ViewUtils.hide(promotionLayout);
            msgIconView.setImageResource(R.drawable.home_message_ic);
            msgNameView.setTextColor(Color.parseColor("#141414"));
            msgNameView.setText(R.string.dd_message);
        }
    }

    private void loadBoxRotation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13586, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests the rotating search words without loading UI or toasts; the result reaches
        // SearchTipCallback, which holds this activity and the request.
        SearchWordRequest request = new SearchWordRequest(this.mContext, "boxrotation");
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new SearchTipCallback(this, request));
    }

    final void openPageFromIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a non-empty PAGE_ID extra is dispatched; intents without it are ignored here.
        Intent intent = getIntent();
        if (intent != null) {
            String pageID = intent.getStringExtra("PAGE_ID");
            if (!TextUtils.isEmpty(pageID)) {
                UrlDispatcher.getInstance().resolveAction(mContext, pageID).start();
            }
        }
    }

    /**
     * Computes the address once and caches it; while the store returns an empty value it is read
     * again on each call.
     */
    private String getAddress() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13590, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(address)) {
            address = ProvinceStore.getProvinceOrDefault(this.mContext);
        }
        return address;
    }

    public void onEventMainThread(HomePop homePop) {
        if (PatchProxy.proxy(new Object[]{homePop}, this, changeQuickRedirect, false, 13591, new Class[]{HomePop.class}, Void.TYPE).isSupported) {
            return;
        }
        // Pops without an image URL are ignored; the URL is form-encoded before it is logged, then
        // the pop is shown with this activity as host.
        if (homePop != null && !TextUtils.isEmpty(homePop.img_url)) {
            String encodeImageUrl = URLEncoder.encode(homePop.img_url);
            AppLogger.logEvent(this.mContext, 1713, 9993, encodeImageUrl);
            HomePopManager.getInstance().showPop(this, homePop, 1002);
        }
    }

    @Override
    public final void switchIndex(String index) {
        // The same page switch as an IndexPageConfig that carries this tab name.
        IndexPageConfig config = new IndexPageConfig();
        // Callers of the HomeLayoutView interface reach the same path as a posted IndexPageConfig
        // event.
        config.tabName = index;
        onEventMainThread(config);
    }

    /**
     * Rebuilds the home fragment for a page switch. It acts when at least one of url, tabName or
     * params is set. Example: tabName "book" with null url and params gives page_id null and
     * page_preview {v=book}. The tab name is written into the caller's own params map, which is
     * created when null.
     */
    public void onEventMainThread(IndexPageConfig pageConfig) {
        if (PatchProxy.proxy(new Object[]{pageConfig}, this, changeQuickRedirect, false, 13592, new Class[]{IndexPageConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pageConfig == null) {
            return;
        }
        if (!TextUtils.isEmpty(pageConfig.url) || !TextUtils.isEmpty(pageConfig.tabName) || pageConfig.params != null) {
            Bundle bundle = new Bundle();
            bundle.putString("page_id", pageConfig.url);
            if (!TextUtils.isEmpty(pageConfig.tabName)) {
                if (pageConfig.params == null) {
                    pageConfig.params = new HashMap<>();
                }
                pageConfig.params.put("v", pageConfig.tabName);
            }

            bundle.putSerializable("page_preview", pageConfig.params);
            showFragment(bundle);
        }
    }

    public void onEventMainThread(PageJumpEvent jumpEvent) {
        if (PatchProxy.proxy(new Object[]{jumpEvent}, this, changeQuickRedirect, false, 13593, new Class[]{PageJumpEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the event target on to HomePopManager's coupon pop; jumpEvent is not checked for
        // null.
        HomePopManager.getInstance().showCouponPop(this.mContext, jumpEvent.getTarget());
    }

    public void onEventMainThread(CMSCouponBean couponBean) {
        if (PatchProxy.proxy(new Object[]{couponBean}, this, changeQuickRedirect, false, 13594, new Class[]{CMSCouponBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // cmsBinder is created in onCreate's setup block, so the null check covers events that
        // arrive before it exists or when that block was skipped.
        if (cmsBinder != null) {
            cmsBinder.showCoupon(couponBean);
        }
    }

    public void onEventMainThread(IndexSwitch indexSwitch) {
        if (PatchProxy.proxy(new Object[]{indexSwitch}, this, changeQuickRedirect, false, 13595, new Class[]{IndexSwitch.class}, Void.TYPE).isSupported) {
            return;
        }
        // Refreshes the list only for an enabled switch while the fragment is attached; isAdded
        // keeps calls away from a fragment that has been replaced or detached.
        if (indexSwitch != null && indexSwitch.isEnabled() && homeFragment != null && homeFragment.isAdded()) {
            homeFragment.refreshList();
        }
    }

    public void onEventMainThread(CounterState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 13596, new Class[]{CounterState.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the value 1 opens the notification guide; any other value does nothing.
        if (state.getValue() == 1) {
            HomePopManager.getInstance().showNotificationGuide(mContext);
        }
    }

    public void onEventMainThread(TagMatcher matcher) {
        if (PatchProxy.proxy(new Object[]{matcher}, this, changeQuickRedirect, false, 13597, new Class[]{TagMatcher.class}, Void.TYPE).isSupported) {
            return;
        }
        // Back-to-top or recommend needs the A/B flag read at create time, a tag-index match and a
        // visible fragment; all three must hold.
        if (recommendAbEnabled && matcher.isTagIndex()
                && homeFragment != null && homeFragment.isVisible()) {
            homeFragment.onBackToTopOrRecommend();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13598, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        resumed = true;

        // Checks unread messages on every resume with the cache disabled, so the count reflects
        // the server each time the user returns.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13588, new Class[0], Void.TYPE).isSupported) {
            MessageCheckRequest request = new MessageCheckRequest(this.mContext);
            request.setCacheEnable(false);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new TipResponseCallback(this, request));
        }

        // The stopped flag makes search words reload only after a real stop, not on the first
        // resume after onCreate, which has already loaded them.
        if (stopped) {
            stopped = false;
            loadBoxRotation();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        stopped = true;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13600, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        homeFragment = null;
        // Removing queued callbacks stops a HomeRefreshRunnable posted by onNewIntent from running
        // after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 13602, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A new intent triggers a refresh only while the activity is resumed; it is posted rather
        // than run inline, so it happens after onNewIntent returns.
        if (resumed && handler != null) {
            handler.post(new HomeRefreshRunnable(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 13603, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 4100 belongs to the CMS coupon flow; every other result is forwarded to the
        // coupon dialog fragment when one is attached under its tag.
        if (requestCode == 4100) {
            if (cmsBinder != null) {
                cmsBinder.onCouponResult(requestCode, resultCode, intent);
            }
        } else {
            Fragment dialog = getSupportFragmentManager().findFragmentByTag("tag_home_coupon_dialog_fragment");
            if (dialog != null) {
                dialog.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 13604, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Back ACTION_DOWN is always consumed (returns true), even when the inner exit logic is
        // patched, so the default back handling never runs here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13589, new Class[0], Void.TYPE).isSupported) {
                // First press: set exitPending, show the toast and post backPressResetTask on a
                // fresh main-looper handler after 2000 ms. A second press while exitPending is
                // still true removes the deeplink back view and finishes.
                if (!exitPending) {
                    exitPending = true;
                    ToastManager.from(this.mContext).show("再按一次退出程序");
                    Handler h = new Handler(getMainLooper());
                    h.postDelayed(this.backPressResetTask, 2000);
                } else {
                    removeDeeplinkBackView();
                    finish();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13605, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity against the fields bound in onCreate; an unknown view only
        // reaches the tracking calls at the end.
        if (v == searchBarLayout) {
            // Bundle for the word shown in the flipper, so the search page can start from the
            // suggestion the user saw.
            Bundle bundle = SearchFlipperHelper.getDisplayedBundle(this.viewFlipper);

            AppLogger.logEvent(this.mContext, 2002, 4606, "", "2002", 0, "floor=搜索框#address=" + getAddress());
            UrlDispatcher.getInstance().resolveAction(this.mContext, "index_search://")
                    .withFloor("floor=搜索框")
                    .withTrackInfo("floor=搜索框#address=" + getAddress())
                    .withExtras(bundle).start();
        } else if (v == scanView) {
            UrlDispatcher.getInstance().resolveAction(this.mContext, "barcodescan://")
                    .withFloor("floor=扫一扫")
                    .withTrackInfo("floor=扫一扫#address=" + getAddress()).start();
        } else if (v == promotionLayout) {
            // A click on the promotion slot does nothing until bindFloors has stored a promotion
            // item.
            if (promotionItem != null) {
                UrlDispatcher.getInstance().resolveAction(v.getContext(), promotionItem.linkUrl)
                        .withFloor("floor=" + promotionItem.mainTitle)
                        .withTrackInfo("floor=" + promotionItem.mainTitle + "#address=" + getAddress())
                        .start();
            }
        } else if (v == msgLayout) {
            // Without a bound message item the click falls back to the message center scheme.
            String msgPageId = (msgItem != null) ? msgItem.linkUrl : "msgcenter://";
            UrlDispatcher.getInstance().resolveAction(this.mContext, msgPageId)
                    .withFloor("floor=消息中心按钮")
                    .withTrackInfo("floor=消息中心按钮#address=" + getAddress())
                    .start();
        }
        // Instrumentation exit and click tracking run on both the normal path and the patched path
        // above.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final void refreshView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads a pending jump link from global_config. When one exists, the push_msg preferences
        // are read and then cleared as a whole. The link is opened only when the push flag was
        // false, so a jump already handled by a push is skipped. The jump_link_url entry itself is
        // not removed.
        SharedPreferences preferences = getSharedPreferences("global_config", Context.MODE_PRIVATE);
        String jumpLinkUrl = preferences.getString("jump_link_url", null);
        if (!TextUtils.isEmpty(jumpLinkUrl)) {
            SharedPreferences pushPref = getSharedPreferences("push_msg", Context.MODE_PRIVATE);
            boolean pushStatus = pushPref.getBoolean("push_msg", false);
            pushPref.edit().clear().apply();
            if (!pushStatus) {
                UrlDispatcher.getInstance().resolveAction(this.mContext, jumpLinkUrl).withTrackInfo("floor=首页切屏").start();
            }
        }
    }

    @Override
    public final void openUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 13607, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty URLs are ignored rather than handed to the dispatcher.
        if (!TextUtils.isEmpty(url)) {
            UrlDispatcher.getInstance().resolveAction(mContext, url).start();
        }
    }

    @Override
    public final void scrollToPosition(int y, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(y), new Integer(height)}, this, changeQuickRedirect, false, 13608, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        y = Math.max(0, y);
        int alphaTop = 255 * y / height;
        alphaTop = Math.min(alphaTop, 255);
        int topBarColor = Color.argb(alphaTop, 255, 255, 255);
        topBarView.setBackgroundColor(topBarColor);

        int alphaSearch = 11 * y / height;
        alphaSearch = 255 - Math.min(alphaSearch, 11);
        int searchBarColor = Color.argb(255, alphaSearch, alphaSearch, alphaSearch);
        // A new rounded background is built on each call, with the radius cached in onCreate.
        searchBarLayout.setBackground(ShapeBuilder.create()
                .setRadius((float) homeSearchBarRadius)
                .setColor(searchBarColor)
                .build());
    }

    @Override
    public final void openSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same start as a search-bar tap, but with the lottie transition flag added when a
        // displayed bundle exists.
        Bundle bundle = SearchFlipperHelper.getDisplayedBundle(this.viewFlipper);
        if (bundle != null) {
            bundle.putBoolean("lottie_transition_animation", true);
        }
        UrlDispatcher.getInstance()
                .resolveAction(this.mContext, "index_search://")
                .withTrackInfo("floor=下拉搜索")
                .withExtras(bundle).start();
    }

    /**
     * Only the first model is rendered; later models are only stored in currentFloors and show up
     * when setGrayscale re-binds.
     */
    @Override
    public final void bindData(PitHomeModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 13610, new Class[]{PitHomeModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (currentFloors == null) {
            bindFloors(model);
        }
        currentFloors = model;
    }

    @Override
    public final void setGrayscale(boolean gray) {
        if (PatchProxy.proxy(new Object[]{gray ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 13611, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Marks both buttons with the gray flag through setPromoted, then renders them again from
        // the stored model; nothing happens before the first bindData.
        if (currentFloors != null) {
            PitHomeModel floors = currentFloors;
            if (!PatchProxy.proxy(new Object[]{gray ? (byte) 1 : (byte) 0}, floors, PitHomeModel.patchRedirect, false, 14263,
                    new Class[]{boolean.class}, Void.TYPE).isSupported) {
                if (floors.message != null) {
                    floors.message.setPromoted(gray);
                }
                if (floors.promotion != null) {
                    floors.promotion.setPromoted(gray);
                }
            }
            bindFloors(currentFloors);
        }
    }

    @Override
    public final FragmentManager getHomeFragmentManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13612, new Class[0], FragmentManager.class);
        if (proxyResult.isSupported) {
            return (FragmentManager) proxyResult.result;
        }
        // Returns the child manager of the current home fragment, or null before showFragment has
        // created one.
        if (homeFragment != null) {
            return homeFragment.getChildFragmentManager();
        }
        return null;
    }

    @Override
    public final void bindRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 13613, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (homeFragment != null) {
            homeFragment.attachContentView(recyclerView);
        }
    }

    @Override
    public void bindLastItemView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 13614, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view is stored even when there is no fragment yet, so unbindLastItemView can still
        // match it later.
        lastItemView = itemView;
        if (homeFragment != null) {
            homeFragment.attachView(itemView);
        }
    }

    @Override
    public void unbindLastItemView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 13615, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Detaches only when the given view is the one now bound. If item A is bound, then item B,
        // a late unbind of A leaves B attached.
        if (this.lastItemView == itemView) {
            if (homeFragment != null) {
                homeFragment.attachView((View) null);
            }
            this.lastItemView = null;
        }
    }

    @Override
    public final void refreshTopContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13616, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Before markCmsReady the call only requests CMS coupons. Afterwards it refreshes the
        // fragment's presenter, unless a coupon is on screen.
        if (!cmsReady) {
            if (cmsBinder != null) {
                cmsBinder.requestCmsCoupons();
            }
        } else {
            boolean resume = isCouponShowing();
            if (!resume) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13619, new Class[0], Void.TYPE).isSupported
                        && homeFragment != null && homeFragment.isAdded()) {
                    homeFragment.refreshPresenter();
                }
            }
        }
    }

    private boolean isCouponShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13617, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // False when the binder has not been created.
        return cmsBinder != null && cmsBinder.isCouponShowing();
    }

    @Override
    public final void markCmsReady() {
        // Never reset, so after the first call refreshTopContent always takes the refresh branch.
        cmsReady = true;
    }

    @Override
    public final void setSourcePage(String page) {
        this.sourcePage = page;
    }

    /**
     * 获取来源页
     *
     * @return 来源页，为空时返回空串
     */
    @Override
    public final String getSourcePage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13618, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // A null or blank source page becomes an empty string, so callers never get null.
        if (StringUtils.isBlank(sourcePage)) {
            return "";
        } else {
            return sourcePage;
        }
    }

    /**
     * Runnable posted 2000 ms after the first back press in onKeyDown; it is built with this
     * activity as its argument.
     */
    private final Runnable backPressResetTask = new ActivityRefreshRunnable(this);

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Start and restart only wrap the superclass call with instrumentation hooks and have no
        // PatchProxy check.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
