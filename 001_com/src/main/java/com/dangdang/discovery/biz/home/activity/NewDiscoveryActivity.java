/*
 * Discovery home screen: when created it finds its views, wires listeners, and requests both the
 * navigation tabs and the first page of feeds. Helper listener and callback classes receive this
 * activity and work on its package-private fields, such as loadingMore, hasMore, scrollOffset and
 * discoveryAdapter, so those fields are shared state. A header tab row can be expanded into a grid
 * popup over a shadow overlay, and onResume refreshes the avatar and message tips. A coupon claim
 * first arrives as a CouponHolder event, and the matching onActivityResult then updates that
 * coupon's view. Most methods start with a PatchProxy check that skips the body when the call is
 * reported as supported.
 */
package com.dangdang.discovery.biz.home.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.request.MessageCheckRequest;
import com.dangdang.business.adapter.NewDiscoveryAdapter;
import com.dangdang.business.discovery.DiscoveryMenuActivity;
import com.dangdang.business.feed.EmptyFeedViewType;
import com.dangdang.business.praise.FeedResult;
import com.dangdang.business.model.DangDangKingInfo;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.business.model.TitleInfo;
import com.dangdang.business.view.FeedItemDecoration;
import com.dangdang.business.entity.CouponHolder;
import com.dangdang.business.entity.Placeholder;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.ui.pulltorefresh.MainPtrFrameLayout;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.communitytask.helper.CommunityTaskShareCodeHelper;
import com.dangdang.discovery.biz.home.a.NavigationRequest;
import com.dangdang.discovery.biz.home.adapter.DiscoveryNavigationAdapter;
import com.dangdang.discovery.biz.home.adapter.PopupNavigationAdapter;
import com.dangdang.discovery.biz.home.model.NavigationInfo;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.MyCoupon;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import in.srain.cube.views.ptr.PtrHandler;

import org.byteam.superadapter.OnItemClickListener;

import java.util.List;

/**
 * 客户端发现首页
 */
@NBSInstrumented
@Deprecated
public class NewDiscoveryActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call in this class; while the proxy reports a call as
     * unsupported, each method runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Filled in initView; the scroll listener uses it as the scrollOffset threshold above which
     * topBtn is shown.
     */
    int statusBarHeight;

    //标记导航是否已经展开
    boolean navigationExpanded = false;
    //标记Feed流是否正在加载更多
    boolean loadingMore = false;
    //标记Feed流是否还有更多数据
    boolean hasMore = false;
    boolean pendingRequest = false;
    // 页码
    int pageIndex = 1;
    // 滚动偏移量
    int scrollOffset;

    // 视图
    TextView messageTv;
    TextView feedFooterTv;
    ImageView topBtn;

    View myMsgTv;
    CircleImageView avatarIv;
    TextView messageNumText;
    EasyTextView avatarMarkTv;
    EasyTextView avatarTipsTv;
    TextView redDotTv;
    View footerView;

    View topNavigationLayout;
    View topContainer;
    View coverView;
    View popupShadowView;

    private TextView allTabTv;
    private ImageView addIv;
    private TextView expandNavigationTv;
    private RecyclerView navigationRecycler;
    private RecyclerView discoveryRecycler;
    NewDiscoveryAdapter discoveryAdapter;
    DiscoveryNavigationAdapter navigationAdapter;
    private MainPtrFrameLayout refreshFrame;
    private AppBarLayout appBarLayout;
    private View normalTitleBack;
    private View followView;
    private View myMsgLayout;
    private PopupWindow navigationPopup;
    private View topBarLine;
    private ImageView dangdangKingImage;

    /**
     * Read by toggleNavigation to build the grid popup; while it is null or empty, expanding shows
     * the shadow but no popup.
     */
    List<NavigationInfo> navigationInfos;

    /**
     * Set by the CouponHolder event and consumed, then cleared, by a successful onActivityResult
     * with request code 100.
     */
    private CouponHolder couponInfo = null;

    Handler handler = null;

    /**
     * AppBarLayout偏移监听
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarOffsetChangedListener(this);

    /**
     * 下拉刷新监听
     */
    private PtrHandler ptrHandler = new FeedRefreshHandler(this);

    /**
     * 顶部导航点击事件处理
     */
    private OnItemClickListener itemClickListener = new NavigationTabClickListener(this);
    /**
     * Reads discoveryAdapter in onScrolled, so the adapter must be assigned before this listener
     * is attached in initEvent.
     */
    private RecyclerView.OnScrollListener scrollListener = new NewDiscoveryActivity$10(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so both the early-return path and the normal path
        // close it with activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 31022, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id and
        // initEvent then dereferences them.
        setContentView(R.layout.activity_new_discovery);
        initView();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Views are found first, then initEvent wires them, and only then is the first page
        // requested with loadFeeds(false, false), which shows a loading dialog.
        statusBarHeight = StringUtils.getStatusBarHeight(this);
        normalTitleBack = findViewById(R.id.normal_title_back);
        topBarLine = findViewById(R.id.top_bar_line);
        followView = findViewById(R.id.follow_tv);
        myMsgLayout = findViewById(R.id.my_msg_layout);
        myMsgTv = findViewById(R.id.my_msg_tv);
        redDotTv = (TextView) findViewById(R.id.red_dot_tv);
        messageNumText = (TextView) findViewById(R.id.message_num_text);
        coverView = findViewById(R.id.cover_view);
        topContainer = findViewById(R.id.top_container);
        popupShadowView = findViewById(R.id.popup_shadow_view);
        avatarIv = (CircleImageView) findViewById(R.id.avatar_iv);
        avatarMarkTv = (EasyTextView) findViewById(R.id.etv_avatar_mark);
        avatarTipsTv = (EasyTextView) findViewById(R.id.etv_avatar_tips);
        topNavigationLayout = findViewById(R.id.top_navigation_layout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        topBtn = (ImageView) findViewById(R.id.top_btn);
        addIv = (ImageView) findViewById(R.id.add_iv);
        expandNavigationTv = (TextView) findViewById(R.id.expand_navigation_tv);
        messageTv = (TextView) findViewById(R.id.message_tv);
        allTabTv = (TextView) findViewById(R.id.all_tab_tv);
        navigationRecycler = (RecyclerView) findViewById(R.id.navigation_rv);
        discoveryRecycler = (RecyclerView) findViewById(R.id.discovery_rv);
        refreshFrame = (MainPtrFrameLayout) findViewById(R.id.refresh_frame);
        dangdangKingImage = (ImageView) findViewById(R.id.image_dangdangking);

        footerView = LayoutInflater.from(this).inflate(R.layout.item_feed_sub_footer,null);
        feedFooterTv = (TextView) footerView.findViewById(R.id.feed_footer_tv);

        initEvent();

        loadFeeds(false, false);
    }

    private void initEvent() {
        expandNavigationTv.setOnClickListener(this);
        topBtn.setOnClickListener(this);
        normalTitleBack.setOnClickListener(this);

        addIv.setOnClickListener(this);
        followView.setOnClickListener(this);
        myMsgLayout.setOnClickListener(this);
        avatarIv.setOnClickListener(this);
        popupShadowView.setOnClickListener(this);

        // No parent means the activity runs on its own, so back and add buttons appear and the
        // avatar is hidden. When it is embedded, the avatar shows instead, and that visibility
        // later gates showTitleInfo.
        if (getParent() == null) {
            addIv.setVisibility(View.VISIBLE);
            normalTitleBack.setVisibility(View.VISIBLE);

            avatarIv.setVisibility(View.GONE);
        } else {
            addIv.setVisibility(View.GONE);
            normalTitleBack.setVisibility(View.GONE);

            avatarIv.setVisibility(View.VISIBLE);
        }

        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        refreshFrame.setPtrHandler(ptrHandler);

        navigationRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        navigationAdapter = new DiscoveryNavigationAdapter(this, R.layout.item_discovery_navigation_tab);
        navigationAdapter.setOnItemClickListener(itemClickListener);
        navigationRecycler.setAdapter(navigationAdapter);

        discoveryRecycler.setLayoutManager(new LinearLayoutManager(this));
        discoveryRecycler.addItemDecoration(new FeedItemDecoration(this));

        // The adapter is assigned before the scroll listener is added and before setAdapter, so
        // onScrolled never sees a null discoveryAdapter.
        discoveryAdapter = new NewDiscoveryAdapter(this, new EmptyFeedViewType());
        discoveryRecycler.addOnScrollListener(scrollListener);

        discoveryRecycler.setAdapter(discoveryAdapter);

        //发现导航数据请求
        loadFloorData();
    }

    /**
     * 获取发现导航数据
     */
    private void loadFloorData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Toast and loading dialog are both off; FloorDataCallback gets this activity and the
        // request object to handle the result.
        NavigationRequest navigationRequest = new NavigationRequest(this);
        navigationRequest.setShowToast(false);
        navigationRequest.setShowLoading(false);
        navigationRequest.asyncJsonRequest(new FloorDataCallback(this,navigationRequest));
    }

    /**
     * 获取发现Feed流数据
     *
     * @param refresh true: 按当前页码加载, false: 加载第一页
     * @param isVistChange 为true时不显示加载框
     */
    final void loadFeeds(final boolean refresh, final boolean isVistChange) {

        // The two booleans are passed to the proxy as Byte values 1 or 0 inside the argument
        // array.
        if(PatchProxy.proxy(new Object[]{Byte.valueOf(refresh ? (byte) 1 : (byte) 0),Byte.valueOf(isVistChange ? (byte) 1 : (byte) 0)},this,patchRedirect,false,31025,new Class[]{Boolean.TYPE,Boolean.TYPE},Void.TYPE).isSupported)
        {
            return;
        }

        // Any pull-to-refresh indicator is ended as soon as a load starts, before the new request
        // is sent.
        refreshFrame.refreshComplete();
        FeedResult feedRequest = new FeedResult(this);
        feedRequest.setShowToast(false);
        // The loading dialog shows only for a plain first-page load: (false, false) shows it,
        // while a refresh or isVistChange of true hides it.
        feedRequest.setShowLoading(!refresh && !isVistChange);
        // Paging with refresh true uses the current pageIndex, otherwise page 1; e.g. pageIndex 3
        // requests page 3 of 30 items.
        feedRequest.setPageIndex(refresh ? pageIndex : 1);
        feedRequest.setPageSize(30);
        // Both flags are handed to FeedLoadCallback together with the request, which is where the
        // result is handled.
        feedRequest.asyncJsonRequest(new FeedLoadCallback(this,feedRequest,refresh,isVistChange));
    }

    /**
     * 显示头像角标及提示
     */
    void showTitleInfo(TitleInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 31026, new Class[]{TitleInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A hidden avatar means the activity is standalone (see initEvent), so no badge or tip is
        // drawn there.
        if (info == null || avatarIv.getVisibility() == View.GONE) {
            return;
        }
        // The badge shows unless iconMark is empty or "0"; e.g. "3" shows "3", while "0" hides it.
        if (!TextUtils.isEmpty(info.iconMark) && !info.iconMark.equals("0")) {
            avatarMarkTv.setVisibility(View.VISIBLE);
            avatarMarkTv.setText(info.iconMark);
        } else {
            avatarMarkTv.setVisibility(View.GONE);
        }
        // An empty leftToast hides the tip and returns before the tag is touched, so any earlier
        // tag and listener stay on the view.
        if (TextUtils.isEmpty(info.leftToast)) {
            avatarTipsTv.setVisibility(View.GONE);
            return;
        }
        avatarTipsTv.setText(info.leftToast);
        avatarTipsTv.setVisibility(View.VISIBLE);
        // The URL is kept as the view's tag, and onClick resolves that tag. A null tag makes
        // onClick return early, so clearing it turns off a listener left from an earlier call.
        if (!TextUtils.isEmpty(info.toastUrl)) {
            avatarTipsTv.setTag(info.toastUrl);
            avatarTipsTv.setOnClickListener(this);
        } else {
            avatarTipsTv.setTag(null);
        }
    }

    /**
     * 隐藏顶部导航栏
     */
    void hideTopNavigation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31029, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        topNavigationLayout.setVisibility(View.GONE);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) topContainer.getLayoutParams();
        // This replaces any previous scroll flags with SCROLL alone, and the params are set back
        // so the change is applied to the view.
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        topContainer.setLayoutParams(layoutParams);
    }

    /**
     * 消息提示滑入后滑出
     */
    void showMessageAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31028, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        messageTv.clearAnimation();
        // In pixels, 100dp. The tip slides down from -10 over 1200 ms, rests, then the hide
        // animator starts at 1600 ms and runs 600 ms back to -10, ending at 2200 ms.
        int distance = StringUtils.dp2px(this, 100);
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(messageTv, "translationY", new float[]{-10f, distance});
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(messageTv, "translationY", new float[]{distance, -10f});
        AnimatorSet animatorSet = new AnimatorSet();
        showAnimator.setDuration(1200L);
        hideAnimator.setDuration(600L);
        animatorSet.play(showAnimator);
        animatorSet.play(hideAnimator).after(1600L);
        animatorSet.addListener(new MessageAnimatorListener(this));
        animatorSet.start();
    }

    /**
     * Flips navigationExpanded. Collapsing restores the tab row, turns the arrow back, fades the
     * shadow out and closes the popup. Expanding hides the tab row, shows the all-tabs label,
     * fades the shadow in and opens the popup.
     */
    final void toggleNavigation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        expandNavigationTv.clearAnimation();
        popupShadowView.clearAnimation();
        ObjectAnimator animator;
        // One duration from resources is used by every animator here, so the rotation and fades
        // finish together.
        int duration = getResources().getInteger(R.integer.discovery_navigation_expand_duration);
        if (navigationExpanded) {
            navigationExpanded = false;
            // Made visible before its alpha animates from 0 to 1; otherwise the fade-in would not
            // be seen.
            navigationRecycler.setVisibility(View.VISIBLE);
            topBarLine.setVisibility(View.VISIBLE);
            allTabTv.setVisibility(View.GONE);

            animator = ObjectAnimator.ofFloat(expandNavigationTv, "rotation", new float[]{180f, 0f});
            animator.setDuration(duration);
            animator.start();

            animator = ObjectAnimator.ofFloat(navigationRecycler, "alpha", new float[]{0f, 1f});
            animator.setDuration(duration);
            animator.start();

            animator = ObjectAnimator.ofFloat(popupShadowView, "alpha", new float[]{1f, 0f});
            animator.setDuration(duration);
            animator.addListener(new ViewVisibilityAnimatorListener(this));
            animator.start();

            dismissNavigationPopup();
        } else {
            navigationExpanded = true;
            // INVISIBLE rather than GONE keeps the row's space, so the header height does not
            // change while the popup is open.
            navigationRecycler.setVisibility(View.INVISIBLE);
            topBarLine.setVisibility(View.INVISIBLE);
            allTabTv.setVisibility(View.VISIBLE);

            popupShadowView.setVisibility(View.VISIBLE);

            animator = ObjectAnimator.ofFloat(expandNavigationTv, "rotation", new float[]{0f, 180f});
            animator.setDuration(duration);
            animator.start();

            animator = ObjectAnimator.ofFloat(popupShadowView, "alpha", new float[]{0f, 1f});
            animator.setDuration(duration);
            animator.start();
            // A second PatchProxy guard covers only the popup part; if it is supported, the state,
            // visibilities and animations above still apply.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31030, new Class[0], Void.TYPE).isSupported) {
                // Returning here leaves the state expanded and the shadow showing, with no popup.
                if (navigationInfos == null || navigationInfos.isEmpty()) {
                    return;
                }

                // The popup is built once and reused, and its adapter got the list held at that
                // time; assigning navigationInfos later does not reach an existing popup.
                if (navigationPopup == null) {
                    View view = LayoutInflater.from(this).inflate(R.layout.popup_window_feed_navigation, null);
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                    // Tabs are laid out four per row, and the popup spans the full screen width.
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                    PopupNavigationAdapter popupNavigationAdapter = new PopupNavigationAdapter(this, navigationInfos, R.layout.item_popup_navigation_tab);
                    popupNavigationAdapter.setOnItemClickListener(new NavigationItemClickListener(this,popupNavigationAdapter));
                    recyclerView.setAdapter(popupNavigationAdapter);

                    navigationPopup = new PopupWindow(view);
                    navigationPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    navigationPopup.setWidth(StringUtils.getScreenWidth(this));
                }
                // These settings are reapplied on every show. Without focus or outside touch, taps
                // outside the popup reach the activity's views, such as the shadow, whose click
                // closes the popup through onClick.
                navigationPopup.setFocusable(false);
                navigationPopup.setOutsideTouchable(false);
                navigationPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                navigationPopup.setAnimationStyle(R.style.anim_navigation_window);
                navigationPopup.setOnDismissListener(new PopupDismissListener(this));
                // The popup is placed just under the arrow: e.g. a window top of 200 and a height
                // of 48 put it at y 248, with x 0.
                int[] location = new int[2];
                expandNavigationTv.getLocationInWindow(location);
                navigationPopup.showAtLocation(expandNavigationTv, Gravity.NO_GRAVITY, 0,
                        location[1] + expandNavigationTv.getHeight());
            }
        }
    }

    final void dismissNavigationPopup() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing before the popup has been built or once it is closed, so callers need no
        // checks of their own.
        if (navigationPopup != null && navigationPopup.isShowing()) {
            navigationPopup.dismiss();
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // Retry reloads the first page with the loading dialog shown.
        loadFeeds(false, false);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31038, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The avatar is refreshed only when embedded, the same case in which initEvent made it
        // visible.
        if (getParent() != null) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31032, new Class[0], Void.TYPE).isSupported) {
                if (!DataHelper.isUserLoggedIn(this)) {
                    avatarIv.setImageResource(R.drawable.ic_dd_default_portrait);
                } else {
                    String avatar = DataHelper.getAvatarUrl(this);
                    ImageLoader.getInstance().loadImage(this, avatar, avatarIv);
                }
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31033, new Class[0], Void.TYPE).isSupported) {
            MessageCheckRequest apiResponseRequest = new MessageCheckRequest(this);
            // Runs on every resume, with caching, loading dialog and toast all turned off;
            // HeaderTipCallback handles the reply.
            apiResponseRequest.setCacheEnable(false);
            apiResponseRequest.setShowLoading(false);
            apiResponseRequest.setShowToast(false);
            apiResponseRequest.asyncJsonRequest(new HeaderTipCallback(this,apiResponseRequest));
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31039, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The popup is closed before pausing, so it is not left open while the activity is in the
        // background.
        dismissNavigationPopup();
        super.onPause();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // The scroll listener pauses image requests during any scroll, so they are resumed here in
        // case the activity stopped mid-scroll.
        ImageLoader.getInstance().resumeRequests(this.mContext);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Enter and exit tracking are paired: every return path below calls onClickEventExit and
        // trackViewOnClick.
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 31041, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Every click except the arrow closes the popup; the arrow is left out so toggleNavigation
        // can decide whether to open or close it.
        if (view != expandNavigationTv) {
            dismissNavigationPopup();
        }

        if (view == normalTitleBack) {
            finish();
       } else if (view == topBtn) {
            // Back to top: scroll the list to 0, expand the app bar and reset scrollOffset so the
            // scroll listener counts from zero again.
            discoveryRecycler.scrollToPosition(0);
            appBarLayout.setExpanded(true);
            scrollOffset = 0;
        } else if (view == expandNavigationTv) {
            AppLogger.logEvent(this.mContext, 1912, 6889, "", "", 0, "tab=下拉");
            // Any running fling is stopped before the navigation toggles.
            discoveryRecycler.stopScroll();
            toggleNavigation();
        } else if (view == addIv) {
            AppLogger.logEvent(this.mContext, 1912, 6960, "", "", 0, "");
            Intent intent = new Intent(this, DiscoveryMenuActivity.class);
            startActivity(intent);
        } else if (view == followView) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31035, new Class[0], Void.TYPE).isSupported) {
                // A logged-in user opens the wish list built with their customer id; otherwise the
                // login action runs.
                if (DataHelper.isUserLoggedIn(this)) {
                    String action = "communitywishlist://pagetype=1&custid=" + DataHelper.getCustId(this);
                    UrlDispatcher.getInstance().resolveAction(this, action).execute();
                } else {
                    UrlDispatcher.getInstance().resolveAction(this, "login://").execute();
                }
            }
        } else if (view == myMsgLayout) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31036, new Class[0], Void.TYPE).isSupported) {
                UrlDispatcher.getInstance().resolveAction(this, "msgcenter://").execute();
            }
        } else if (view == avatarIv) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31034, new Class[0], Void.TYPE).isSupported) {
                if (DataHelper.isUserLoggedIn(this)) {
                    String action = "mycommunity://cust_id=" + DataHelper.getCustId(this);
                    UrlDispatcher.getInstance().resolveAction(this, action).execute();
                } else {
                    UrlDispatcher.getInstance().resolveAction(this, "login://").execute();
                }
            }
        } else if (view == avatarTipsTv) {
            // A null tag means showTitleInfo had no URL, so the click only closes tracking and
            // returns.
            if (view.getTag() == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            UrlDispatcher.getInstance().resolveAction(this.mContext, view.getTag().toString()).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 31042, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // 优惠券领取成功回调
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data.getIntExtra("coupon_error_code", -1) == 0) {
                if (discoveryAdapter != null) {
                    NewDiscoveryAdapter adapter = discoveryAdapter;
                    CouponHolder holder = couponInfo;
                    // The adapter's own patch guard is checked with its patchRedirect, and a null
                    // holder skips the update.
                    if (!PatchProxy.proxy(new Object[]{holder}, adapter, NewDiscoveryAdapter.patchRedirect, false, 1242,
                            new Class[]{CouponHolder.class}, Void.TYPE).isSupported && holder != null) {
                        View couponView = holder.couponView;
                        MyCoupon coupon = holder.coupon;
                        // Each success adds one to the claimed count. E.g. with a limit of 2,
                        // count 1 becomes 2, so haveGet turns true, the parent fades to 0.75 and
                        // the used background is set.
                        coupon.couponGetNum++;
                        if (coupon.couponGetNum >= coupon.activityUserRecNum) {
                            coupon.haveGet = true;
                        }
                        View parent = (View) couponView.getParent();
                        if (coupon.haveGet) {
                            if (parent != null) {
                                parent.setAlpha(0.75f);
                            }
                            couponView.setBackgroundResource(com.dangdang.business.R.drawable.feedlist_coupon_get_not);
                        } else {
                            if (parent != null) {
                                parent.setAlpha(1.0f);
                            }
                            couponView.setBackgroundResource(com.dangdang.business.R.drawable.feedlist_coupon_get_can);
                        }
                    }
                }
                // Cleared only on a successful code, so a later success without a new event finds
                // a null holder and changes nothing.
                couponInfo = null;
            }
        }
    }

    /**
     * Stores the holder so the next successful coupon result in onActivityResult knows which view
     * to update.
     */
    public void onEventMainThread(CouponHolder couponInfo) {
        this.couponInfo = couponInfo;
    }

    /**
     * 保存社区任务分享码图片
     */
    public void onEventMainThread(Placeholder placeholder) {
        if (PatchProxy.proxy(new Object[]{placeholder}, this, patchRedirect, false, 31043, new Class[]{Placeholder.class}, Void.TYPE).isSupported) {
            return;
        }
        // The image is saved under this activity's pageTag with a fixed file name, so each save
        // uses the same name.
        new CommunityTaskShareCodeHelper(this).saveShareCode(pageTag, "community_task_share_code.png");
}

    /**
     * 初始化浮动按钮盯当当国王
     */
    public final void showDangDangKing(List<FeedInfo> feedInfos) {
        if (PatchProxy.proxy(new Object[]{feedInfos}, this, patchRedirect, false, 31044, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hidden first, so the button stays hidden unless a qualifying banner is found below.
        dangdangKingImage.setVisibility(View.GONE);

        // API levels 14 and below never show the button.
        if (Build.VERSION.SDK_INT <= 14) { //android4.0及以下版本，不显示该标志
            return;
        }
        // Only the first feed whose bannerInfo is a DangDangKingInfo decides. If that one is not
        // meant to show, or has an empty or "0" image URL, the method returns without checking
        // later feeds.
        for (FeedInfo info : feedInfos) {
            if (info.bannerInfo == null || !(info.bannerInfo instanceof DangDangKingInfo)) {
                continue;
            }
            DangDangKingInfo mDangDangKingInfo = (DangDangKingInfo) info.bannerInfo;
            if (!mDangDangKingInfo.kingWillBeShow || TextUtils.isEmpty(mDangDangKingInfo.kingImageUrl) ||
                    mDangDangKingInfo.kingImageUrl.equals("0")) {
                return;
            }
            //加载图片
            ImageLoader.getInstance().loadImage(getApplicationContext(), mDangDangKingInfo.kingImageUrl, dangdangKingImage);
            dangdangKingImage.setVisibility(View.VISIBLE);
            // The click listener receives the chosen banner info, and the loop then stops at this
            // first match.
            dangdangKingImage.setOnClickListener(new FloatingButtonClickListener(this,mDangDangKingInfo));
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);

    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The start is recorded before super.onStart, pairing with the activityStopped call at the
        // top of onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

}
