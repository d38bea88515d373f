/*
 * Drives a pull-to-refresh account page: a RecyclerView whose first row is a top header view and
 * whose other rows are AgileFloorItem floors produced by an AgileMYDDPresenter, plus a collapsing
 * search bar, a red-envelope icon, a service button and a back-to-top button. Loading starts in
 * onStart, or in onResume after a pause, and reload() is also called on login, on an error-layout
 * click and on an IndexHolder event with index 1. The presenter reports back through the
 * AgilePresenter callbacks select, load, show, hide, release and onComplete. Scroll events drive
 * the search bar's width and alpha, the back-to-top animation and the one-time triggering of
 * type-15 floors. An optional promo bitmap is scaled to screen width and cut into strips for the
 * status area, the refresh header and the top bar; because the header sits at adapter position 0,
 * items index i is always adapter position i + 1.
 */
package com.dangdang.buy2.agilemydang.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileMYDDAdapter;
import com.dangdang.buy2.agilemydang.floor.RedEnvelopeSwitchRequest;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.support.AgileCacheManager;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.support.CountdownManager;
import com.dangdang.buy2.agilemydang.widget.AgileMyDDTopView;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.input.listener.UserInfoListener;
import com.dangdang.buy2.legend.helper.SearchFlipperHelper;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.redorder.fission.NoShareApplyRequest;
import com.dangdang.buy2.widget.NoIOOLinearLayoutManager;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.buy2.widget.lottie.LottiePtrUIHandler;
import com.dangdang.business.entity.IndexHolder;
import com.dangdang.business.entity.ResultInfo;
import com.dangdang.business.f.BannerImageLoader;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.pulltorefresh.MPtrClassicFrameLayout;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.AnimationInterpolators;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 敏捷化我的当当
 */
@NBSInstrumented
public class AgileMYDDFragment extends NormalFragment implements RedOrderView.RedOrderListener, AgilePresenter {
    /**
     * Static hook read by each PatchProxy.proxy guard in this class; when it yields a supported
     * result for a method's id, that replacement has already run and the method returns at once,
     * skipping the body below the guard.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Set to true when onStart or onResume starts a load with the network connected, and back to
     * false in onPause; onResume loads only while it is false, so start then resume loads once,
     * but pause then resume loads again.
     */
    private boolean isPageVisible;
    /**
     * Set by onComplete and consumed once by the next onResume, which clears it and shows
     * pendingToastMessage if that is not empty.
     */
    private boolean pendingToast;
    String pendingToastMessage;
    View bgView;
    /**
     * True while setSearchParams has the search bar in its expanded state; onResume uses it to
     * decide whether to restart or stop the hint flipper after refilling it.
     */
    boolean isFlipping;
    /**
     * Status-bar-high strip from the top of the scaled promo image, shown behind the status area
     * while the refresh header is being pulled.
     */
    Bitmap refreshBitmap;
    /**
     * Status-bar-high strip cut by applyStatusViewBackground; the refresh header puts it back when
     * it resets.
     */
    Bitmap topCropBitmap;
    RedOrderView dataManager;
    FrameLayout containerLayout;
    private AgileMYDDAdapter adapter;
    /**
     * Created lazily by getDataProvider, first from onCreate, and shared by the adapter, the
     * header view and every AgilePresenter callback; getRequester() on it starts the individual
     * loads.
     */
    AgileMYDDPresenter dataProvider;
    private RecyclerView recyclerView;
    /**
     * 刷新
     */
    private MPtrClassicFrameLayout refreshLayout;
    /**
     * 列表内容
     */
    private List<AgileFloorItem> adapterItems = new LinkedList<AgileFloorItem>();
    /**
     * 列表中第一个TopView
     */
    AgileMyDDTopView topView;
    /**
     * 回到顶部
     */
    View toTopView;

    DisplayMetrics displayMetrics;
    private LottieErrorView errorView;
    /**
     * 搜索
     */
    TextView searchView;
    ViewFlipper viewFlipper;
    View statusView;
    NoIOOLinearLayoutManager layoutManager;
    /**
     * Running sum of dy from onScrolled, compared with about one screen height to show or hide the
     * back-to-top button; reset to 0 when that button jumps to the top.
     */
    int scrollY = 0;
    /**
     * Floor list taken from the presenter in select; recommendation rows are appended to it, and
     * index i maps to adapter position i + 1 because of the header.
     */
    List<AgileFloorItem> items;
    /**
     * 顶部搜索
     */
    View topContainer;
    /**
     * Holds AppConfig.isHotPromotionAtmosphere() as read in onCreate; while it is false the promo
     * background image is never requested.
     */
    private boolean isLoggedIn;
    View rightView;
    int screenWidth;//屏幕宽度
    /**
     * Both animator sets are built on first use and reused; each start cancels the other so the
     * two never run together.
     */
    AnimatorSet hideAnimator = null;
    AnimatorSet showAnimator = null;
    /**
     * Registered with AgileCacheManager in onViewCreated and unregistered in onDestroyView; it
     * reloads only when the value passed is true.
     */
    private UserInfoListener<Boolean> loginCallback = (isLoggedIn) -> onLoginStateChanged(isLoggedIn);
    List<RecommendItem> recommendItems;
    private ImageView redIcon;
    View serviceView;
    /**
     * Floor id and title of the last type-15 floor the scroll listener triggered, kept only to
     * build the log text in release().
     */
    String floorName = "";
    String floorTitle = "";
    /**
     * 列表滚动
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeRedirect, false, 7513, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // The layout manager returns an adapter position, so one is subtracted to skip the
            // header; the range 2..items.size() keeps the index within 1..items.size()-1, e.g.
            // last visible position 5 reads items.get(4).
            if (layoutManager.findLastVisibleItemPosition() >= 2 && layoutManager.findLastVisibleItemPosition() <= items.size()) {
                AgileFloorItem item = items.get(layoutManager.findLastVisibleItemPosition() - 1);
                // A type-15 floor calls the requester's onError() only the first time it is the
                // last visible row, because loaded is set right after; its id and title are kept
                // for release().
                if (item.type == 15 && !item.floorInfo.loaded) {
                    dataProvider.getRequester().onError();
                    item.floorInfo.loaded = true;
                    //记录埋点需要的楼层信息
                    floorName = item.floorInfo.floorId;
                    floorTitle = item.floorInfo.title;
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeRedirect, false, 7514, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // The summed dy drives only the back-to-top button; the search bar below uses the
            // recycler's own computed offset.
            scrollY += dy;
            int yOffset = recyclerView.computeVerticalScrollOffset();
            setSearchParams(yOffset);
            // Threshold is one screen height plus 30dp; a 2340px screen at density 3 needs more
            // than 2340 + 90 = 2430px of accumulated scroll before the button shows.
            if (scrollY > displayMetrics.heightPixels + AgileUtils.dpToPx(mContext, 30.0F)) {
                showToTopButton();
            } else {
                hideToTopButton();
            }
            // At offset exactly 0 the header's own search box shows and the floating top bar is
            // gone; any other offset swaps them.
            ViewUtils.setVisibility(topView.searchView, yOffset == 0 ? View.VISIBLE : View.GONE);
            ViewUtils.setVisibility(topContainer, yOffset != 0 ? View.VISIBLE : View.GONE);
        }
    };
    /**
     * Pull-to-refresh callbacks go to PtrRefreshHandler, which receives this fragment.
     */
    private PtrHandler refreshHandler = new PtrRefreshHandler(this);

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 7464, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Stored in mContext because almost every helper below reads the context from this field.
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 7465, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The session end is reported on both paths, so the trace started above is closed
            // whether or not the body runs.
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        isLoggedIn = AppConfig.isHotPromotionAtmosphere();
        // Creating the presenter here makes dataProvider non-null before onViewCreated builds the
        // header and adapter with it.
        getDataProvider();
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.agilemydang.main.AgileMYDDFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, 7466, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.main.AgileMYDDFragment");
            return view;
        }
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // the container.
        mView = inflater.inflate(R.layout.fragment_agile_mydd, null);
        View inflate = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.main.AgileMYDDFragment");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeRedirect, false, 7467, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cache manager is set up before the login callback is registered; onDestroyView
        // undoes both, callback first.
        AgileCacheManager.init(view.getContext());
        AgileCacheManager.dispatchCheckout(loginCallback, true);
        // This second guard wraps all view lookup and wiring; if a replacement runs, none of the
        // fields set below are assigned.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 7478, new Class[]{View.class}, Void.TYPE).isSupported) {
            displayMetrics = getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            errorView = (LottieErrorView) view.findViewById(R.id.lottie_error_view);
            // The header view is built before the adapter so it can be added as the adapter's
            // header at position 0 further down.
            topView = new AgileMyDDTopView(getDataProvider());
            adapter = new AgileMYDDAdapter(dataProvider, adapterItems);
            recyclerView = (RecyclerView) view.findViewById(R.id.rv_agile_mydd);
            layoutManager = new NoIOOLinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            refreshLayout = (MPtrClassicFrameLayout) view.findViewById(R.id.agile_refresh_frame);
            redIcon = (ImageView) view.findViewById(R.id.icon_red);
            statusView = view.findViewById(R.id.my_dd_view_status);
            toTopView = view.findViewById(R.id.ll_mydd_to_top_image);
            serviceView = view.findViewById(R.id.ll_mydd_service_image);
            toTopView.setOnClickListener((v) -> {
                onToTopClick(v);
            });
            // The header swaps the status area background: the refresh strip when a pull is
            // prepared, the normal status crop on reset; both steps do nothing until a promo image
            // has produced those bitmaps.
            LottiePtrUIHandler headerHandler = new LottiePtrUIHandler(mContext) {
                /**
                 *  刷新状态恢复
                 */
                @Override
                public void onUIReset(PtrFrameLayout frame) {
                    if (PatchProxy.proxy(new Object[]{frame}, this, changeRedirect, false, 7510, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onUIReset(frame);
                    if (statusView != null && topCropBitmap != null) {
                        statusView.setBackground(new BitmapDrawable(AgileMYDDFragment.this.mContext.getResources(), topCropBitmap));
                    }
                }

                /**
                 * 下拉准备刷新
                 */
                @Override
                public void onUIRefreshPrepare(PtrFrameLayout frame) {
                    if (PatchProxy.proxy(new Object[]{frame}, this, changeRedirect, false, 7511, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onUIRefreshPrepare(frame);
                    if (statusView != null && refreshBitmap != null) {
                        statusView.setBackground(new BitmapDrawable(AgileMYDDFragment.this.mContext.getResources(), refreshBitmap));
                    }
                }
            };
            // The same handler is both the visible header view and a UI listener, so it draws the
            // header and also receives the pull state changes.
            refreshLayout.setHeaderView(headerHandler);//上下拉时的顶部背景
            refreshLayout.disableWhenHorizontalMove(true);
            refreshLayout.addPtrUIHandler(headerHandler);
            // The header stays in its loading state for at least 1600 ms even when data arrives
            // sooner.
            refreshLayout.setLoadingMinTime(1600);
            refreshLayout.setPtrHandler(refreshHandler);
            // With no item animator, notifyItemChanged and header updates redraw rows directly
            // instead of animating them.
            recyclerView.setItemAnimator(null);
            adapter.addHeader(topView);
            topContainer = view.findViewById(R.id.il_top_view); //顶部
            bgView = topContainer.findViewById(R.id.v_bg); //顶部背景
            searchView = (TextView) topContainer.findViewById(R.id.tv_search); //搜索
            viewFlipper = (ViewFlipper) topContainer.findViewById(R.id.dd_view_flipper);
            rightView = topContainer.findViewById(R.id.v_right);
            // The search field and the right-hand view both carry tag 42 and both reach the
            // presenter's click listener through onFloatClick, which passes on the tagged view.
            searchView.setTag(42);
            searchView.setOnClickListener((v) -> {
                onSearchClick(v);
            });
            rightView.setTag(42);
            rightView.setOnClickListener((v) -> {
                onFloatClick(v);
            });
            recyclerView.addOnScrollListener(scrollListener);
            // Retrying from the error view goes through PullRefreshListener, which receives this
            // fragment.
            errorView.setOnRetryListener(new PullRefreshListener(this));
            containerLayout = (FrameLayout) view.findViewById(R.id.fl_container);
        }
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7479, new Class[0], Void.TYPE).isSupported && isLoggedIn) {
            // The requested image height is the status bar height plus 230dp, the same 230dp the
            // crop helpers below measure from the image's bottom edge.
            BannerImageLoader.create(mContext).loadImage("mydd", (StatusBarUtils2.getStatusBarHeight(mContext) + StringUtils.dip2px(mContext, 230)), (bitmap, taskId) -> {
                applyBackground(bitmap, taskId);
            });
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.agilemydang.main.AgileMYDDFragment");
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7468, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.main.AgileMYDDFragment");
            return;
        }
        super.onStart();
        loadDataIfNeeded();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.main.AgileMYDDFragment");
    }

    private void loadDataIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a network the page keeps what it already shows and adds the error layout and a
        // toast only when no floors were ever loaded; isPageVisible stays false so the next
        // onResume tries again.
        if (NetworkUtils.isConnected(mContext)) {
            isPageVisible = true;
            reload();
            // Registration happens only after a connected load, and the isRegistered check stops a
            // second registration when onStart runs again.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (items == null || items.isEmpty()) {
                showErrorLayout();
                ToastManager.showToast("抱歉网络错误，请稍后再试!");
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(IndexHolder messageEvent) {
        if (PatchProxy.proxy(new Object[]{messageEvent}, this, changeRedirect, false, 7470, new Class[]{IndexHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only index 1 reloads, and only when StringUtils.isRefreshEnabled allows it.
        if (StringUtils.isRefreshEnabled(mContext) && messageEvent != null && messageEvent.getIndex() == 1) {
            reload();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        isPageVisible = false;
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7472, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // keepEventBusOnStop picks where the registration ends: false unregisters here, true
        // leaves it until onDestroy, so only one of the two unregisters.
        if (!StringUtils.keepEventBusOnStop(mContext)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7473, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Undoes the registration made in onViewCreated before the cache is released.
        AgileCacheManager.dispatchCheckout(loginCallback, false);
        AgileCacheManager.release();
        CountdownManager.getInstance(getActivity()).destroy();
        // Later callbacks such as load, show, hide and the result event check adapter for null, so
        // they become no-ops once these are cleared.
        if (adapter != null) {
            adapter = null;
        }
        if (recyclerView != null) {
            recyclerView = null;
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.agilemydang.main.AgileMYDDFragment");
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7474, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.main.AgileMYDDFragment");
            return;
        }
        super.onResume();
        if (!isPageVisible) {
            loadDataIfNeeded();
        }
        AppLogger.logEvent(mContext, 1034, 6000, "", "", 0, "");
        if (viewFlipper != null) {
            // The flipper is refilled on every resume with the given default text and a
            // WhiteTitleView; flipping resumes only in the expanded bar state and only when there
            // is more than one child to flip between.
            SearchFlipperHelper.fillFlipper(mContext, viewFlipper, "搜索全站优质商品", new WhiteTitleView(this, mContext));
            if (isFlipping) {
                if (viewFlipper.getChildCount() > 1) {
                    viewFlipper.startFlipping();
                }
            } else {
                viewFlipper.stopFlipping();
            }
        }
        // The red-order request runs only when the "dang_red_order_ab" flag is stored as true and
        // the user is logged in.
        if (KvStore.getInstance().getBoolean("dang_red_order_ab") && DataHelper.isUserLoggedIn(mContext)) {
            api();
        }
        if (pendingToast) {
            pendingToast = false;
            if (!StringUtils.isEmpty(pendingToastMessage)) {
                ToastManager.showToast(pendingToastMessage);
            }
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.main.AgileMYDDFragment");
    }

    /**
     * 请求红包订单信息
     */
    private void api() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NoShareApplyRequest request = new NoShareApplyRequest(mContext);
        request.setShowLoading(false);
        request.setShowToast(false);
        // The loading indicator and toast are off, so this request shows nothing by itself;
        // RedOrderLoadCallback receives both this fragment and the request.
        request.asyncRequest(new RedOrderLoadCallback(this, request));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Counterpart of onStop: unregisters only when onStop left the registration in place.
        if (StringUtils.keepEventBusOnStop(mContext)) {
            EventBus.getDefault().unregister(this);
        }
        if (dataProvider != null) {
            dataProvider.release();
        }
        // The red-order view is dismissed only when it has been set.
        if (dataManager != null) {
            dataManager.dismiss();
        }
    }

    /**
     * 刷新请求后端数据
     */
    final void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every reload asks the requester for onExpandLoaded and re-requests the red-envelope
        // icon; a logged-in user then gets onCollectLoaded and onTabLoaded, while a guest only has
        // the header refreshed through load().
        dataProvider.getRequester().onExpandLoaded();
        requestRedPacket();
        if (DataHelper.isUserLoggedIn(mContext)) {
            dataProvider.getRequester().onCollectLoaded();
            dataProvider.getRequester().onTabLoaded();
        } else {
            load();
        }
    }

    /**
     * 登录状态切换
     */
    private void onLoginStateChanged(Boolean isLoggedIn) {
        if (PatchProxy.proxy(new Object[]{isLoggedIn}, this, changeRedirect, false, 7507, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a change to logged in reloads; a false value leaves the page as it is.
        if (isLoggedIn) {
            reload();
        }
    }

    /**
     * 返回顶部点击
     */
    @SensorsDataInstrumented
    private void onToTopClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7506, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(mContext, 1034, 5108, "", "", 0, "");
        // Resetting the accumulated scroll keeps the threshold check in onScrolled in step with
        // the jump to position 0.
        scrollY = 0;
        recyclerView.scrollToPosition(0);
        hideToTopButton();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 搜索点击
     */
    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7505, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The bundle of the hint currently shown is attached under key Integer.MAX_VALUE so the
        // click listener can read which hint was tapped.
        v.setTag(Integer.MAX_VALUE, SearchFlipperHelper.getDisplayedBundle(viewFlipper));
        onFloatClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 应用背景
     */
    private void applyBackground(Bitmap bitmap, String error) {
        if (PatchProxy.proxy(new Object[]{bitmap, error}, this, changeRedirect, false, 7504, new Class[]{Bitmap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The image arrives asynchronously, so it is dropped if the activity is finishing or the
        // view is already gone.
        if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
            return;
        }
        applyPromoBackground(bitmap);
    }

    /**
     * 将背景图应用到各区域
     *
     * @param bitmap 应用的背景
     */
    private void applyPromoBackground(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeRedirect, false, 7480, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        // The status bar is made transparent only once an image is present; without one the page
        // keeps its normal bar.
        StatusBarUtil.setStatusBarTransparent(getActivity());
        bitmap = scaleBitmap(bitmap);
        if (bitmap != null) {
            if (topView != null) {
                topView.applyPromoBackground(bitmap);
            }
            // Top rows of the scaled image, as many as the status bar is high, e.g. rows 0 to 71
            // for a 72px status bar.
            refreshBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), StatusBarUtils2.getStatusBarHeight(mContext));
            applyStatusViewBackground(bitmap);
            applyRefreshLayoutBackground(bitmap);
            applyTopContainerBackground(bitmap);
        }
    }

    /**
     * 缩放图片
     *
     * @param back 应用的背景
     */
    private Bitmap scaleBitmap(Bitmap back) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{back}, this, changeRedirect, false, 7484, new Class[]{Bitmap.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Bitmap bitmap = null;
        int width = StringUtils.getScreenWidth(mContext);
        int oldHeight = back.getHeight();
        int oldWidth = back.getWidth();
        // Scales uniformly to screen width: a 720x600 image on a 1080px screen gives ratio 1.5 and
        // a 1080x900 result.
        float ratio = (float) width / oldWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        try {
            bitmap = Bitmap.createBitmap(back, 0, 0, oldWidth, oldHeight, matrix, true);
        } catch (Exception e) {
            // On failure the trace is printed and null is returned, which applyPromoBackground
            // checks before using the result.
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 设置空白状态bar背景颜色
     */
    private void applyStatusViewBackground(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeRedirect, false, 7481, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        int statusHeight = StatusBarUtils2.getStatusBarHeight(mContext);
        int topHeight = bitmap.getHeight();
        int bottom = StringUtils.dip2px(mContext, 230);
        // The crop ends 230dp above the bottom edge and spans one status bar height above that;
        // height 900, status 72 and 230dp = 690 give top 138, rows 138 to 209. A negative top
        // means the image is too short and nothing is applied.
        int top = topHeight - statusHeight - bottom;
        if (top < 0) {
            return;
        }
        Bitmap statusCrop = Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), statusHeight);
        if (statusCrop != null) {
            topCropBitmap = statusCrop;
            statusView.setBackground(new BitmapDrawable(mContext.getResources(), topCropBitmap));
        }
    }

    /**
     * 设置refreshLayout背景颜色
     */
    private void applyRefreshLayoutBackground(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeRedirect, false, 7482, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fixed 150px strip from the top of the image, the same pixel height at every density.
        Bitmap topCrop = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), 150);
        if (topCrop != null) {
            refreshLayout.setBackground(new BitmapDrawable(mContext.getResources(), topCrop));
        }
    }

    /**
     * 设置topContainer背景颜色
     *
     * @param bitmap 需要应用的背景
     */
    private void applyTopContainerBackground(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeRedirect, false, 7483, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        int topCropHeight = StringUtils.dip2px(mContext, 230);
        // The crop starts 230dp above the bottom edge and spans the 48dp bar plus the status bar;
        // height 900, 230dp = 690, 48dp = 144 and status 72 give rows 210 to 425. Images no taller
        // than 230dp are left unapplied.
        if (bitmap.getHeight() > topCropHeight) {
            Bitmap topCrop = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - topCropHeight, bitmap.getWidth(), StringUtils.dip2px(mContext, 48) + StatusBarUtils2.getStatusBarHeight(mContext));
            if (topCrop != null) {
                bgView.setBackground(new BitmapDrawable(mContext.getResources(), topCrop));
            }
        }
    }

    /**
     * 点击悬浮快捷入口，上报埋点后交给点击监听处理
     */
    @SensorsDataInstrumented
    private void onFloatClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7485, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(mContext, 1034, 4901, "", "", 0, "floor=悬浮");
        // The click is logged even when no listener is available, in which case it does nothing
        // else.
        if (dataProvider != null && dataProvider.getClickListener() != null) {
            dataProvider.getClickListener().onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void requestRedPacket() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7486, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //红包图标
        RedEnvelopeSwitchRequest request = new RedEnvelopeSwitchRequest(mContext);
        // The same request object is handed to onRedPacketResponse, which reads the parsed fields
        // from it.
        request.asyncJsonRequest(() -> onRedPacketResponse(request));
    }

    /**
     * 请求到红包信息后回调
     */
    private void onRedPacketResponse(RedEnvelopeSwitchRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeRedirect, false, 7503, new Class[]{RedEnvelopeSwitchRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns with no change when the context is gone or checkResponse fails, so the icon
        // keeps its previous visibility.
        if (mContext == null || !request.checkResponse())
            return;
        if (request.iconShow) {
            AppLogger.logEvent(mContext, 1034, 6403, "", "", 0, "floor=我的当当红包icon");
            ImageLoader.getInstance().load(mContext, request.redIcon, redIcon);
            redIcon.setVisibility(View.VISIBLE);
            // The click target is stored under Integer.MIN_VALUE and the value 40 under
            // tag_agile_img; the presenter's click listener receives the icon carrying both.
            redIcon.setTag(Integer.MIN_VALUE, request.iconClickTarget);
            redIcon.setTag(R.id.tag_agile_img, 40);
            redIcon.setOnClickListener(dataProvider.getClickListener());
        } else {
            redIcon.setVisibility(View.GONE);
        }
        if (request.pop) {
            try {
                // The image URL is URL-encoded because it travels inside another action string;
                // Java always supports UTF-8, so the catch is not expected to run.
                String share = "redenvelopeshare://img_url=" + URLEncoder.encode(request.popImgUrl, "UTF-8") + "&red_action=" + request.redClickTarget;
                UrlDispatcher.getInstance().resolveAction(mContext, share).execute();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 结果事件：成功时重置对应楼层状态，失败时提示
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(ResultInfo resultInfo) {
        if (PatchProxy.proxy(new Object[]{resultInfo}, this, changeRedirect, false, 7487, new Class[]{ResultInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignored until floors have been loaded or once the context is cleared.
        if (resultInfo == null || items == null || mContext == null)
            return;
        if (resultInfo.isSuccess()) {
            //找到类型为12的楼层
            int len = items.size();
            if (adapter != null) {
                // Only the first type-12 floor is reset and redrawn, at i + 1 because of the
                // header, e.g. items index 3 is adapter position 4; nothing happens once the
                // adapter is cleared.
                for (int i = 0; i < len; i++) {
                    if (items.get(i).type == 12) {
                        items.get(i).floorInfo.loaded = false;
                        adapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            }
        } else {
            ToastManager.with(mContext).show(resultInfo.title);
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        reload();
    }

    private AgileHost getDataProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7488, new Class[0], AgileHost.class);
        if (result.isSupported) {
            return (AgileHost) result.result;
        }
        // Creates one presenter on the first call and returns that same one on every later call.
        if (dataProvider == null) {
            dataProvider = new AgileMYDDPresenter(this);
        }
        return dataProvider;
    }

    //=================================== implements AgilePresenter ====================================//
    @Override
    public final void select(int code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeRedirect, false, 7489, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any non-zero code shows the error layout and stops the refresh header.
        if (code != 0) {
            if (refreshLayout != null) {
                refreshLayout.refreshComplete();
            }
            showErrorLayout();
            ToastManager.showToast("抱歉网络错误，请稍后再试!");
            return;
        }
        // On success the refresh header is completed before binding, so it stops even when
        // loadItems() returns null.
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
        if (dataProvider.loadItems() != null) {
            dismissErrorLayout();
            items = dataProvider.getItems();
            // When the first floor's code is "app_my_member_L", recommendations are requested too.
            if (dataProvider.getRepository().floors.get(0).code.equals("app_my_member_L")) {
                dataProvider.getRequester().onRecommendLoaded();
            }
            // If recommendation rows were appended before, appendRecommendItems adds them onto the
            // new items list and binds it; otherwise the floors are bound as they are.
            if (recommendItems != null && !recommendItems.isEmpty()) {
                appendRecommendItems();
            } else if (adapter != null) {
                adapter.setData(items);
            }
        }
        // With a service URL the button stores it under Integer.MIN_VALUE with tag 38 for the
        // presenter's click listener; without one it turns invisible but keeps its space.
        if (!TextUtils.isEmpty(dataProvider.getRepository().serviceUrl)) {
            serviceView.setTag(Integer.MIN_VALUE, dataProvider.getRepository().serviceUrl);
            serviceView.setTag(38);
            serviceView.setOnClickListener(dataProvider.getClickListener());
        } else {
            ViewUtils.setVisibility(serviceView, View.INVISIBLE);
        }
    }

    @Override
    public final void load() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refreshes the header view and pushes it to the adapter; skipped once onDestroyView has
        // cleared the adapter.
        if (topView != null && adapter != null) {
            topView.refresh();
            adapter.updateHeader(topView);
        }
    }

    @Override
    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Binds the header to floor 0 of the repository; the null checks cover a destroyed view
        // and a repository not loaded yet.
        if (topView != null && adapter != null && dataProvider != null && dataProvider.getRepository() != null && dataProvider.getRepository().floors != null) {
            topView.bindFloors(dataProvider.getRepository().floors.get(0));
            adapter.updateHeader(topView);
        }
    }

    @Override
    public final void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the header's message count is updated and the header rebound.
        if (topView != null && adapter != null) {
            topView.updateMessageCount();
            adapter.updateHeader(topView);
        }
    }

    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When recommendations exist, logs them with the floor recorded by the scroll listener and
        // the first item's itemTrace, then appends them as rows.
        if (dataProvider.getRepository().recommendProducts != null && !dataProvider.getRepository().recommendProducts.isEmpty()) {
            AppLogger.logEvent(mContext, 1034, 6403, "", "", 0, "floor=" + floorName + "#title=" + floorTitle + "#" + dataProvider.getRepository().recommendProducts.get(0).itemTrace);
            appendRecommendItems();
        }
    }

    /**
     * 充实推荐商品流
     */
    private void appendRecommendItems() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7495, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recommendItems = dataProvider.getRepository().recommendProducts;
        if (recommendItems == null || recommendItems.isEmpty())
            return;
        // Products go two per row, rounding up: 5 products give len 3 with rows (0,1), (2,3) and
        // (4); the size check leaves the last row with one card when the count is odd.
        int len = (recommendItems.size() + 1) / 2;
        for (int i = 0; i < len; i++) {
            List<RecommendItem> cards = new ArrayList<RecommendItem>();
            cards.add(recommendItems.get(i * 2));
            if (recommendItems.size() > i * 2 + 1)
                cards.add(recommendItems.get(i * 2 + 1));
            AgileFloorItem item = new AgileFloorItem();
            item.type = 18;
            item.moduleId = 18;
            item.recommends = cards;
            items.add(item);
        }
        if (adapter != null) {
            adapter.setData(items);
        }
    }

    /**
     * 根据滚动偏移调整顶部容器
     */
    private void setSearchParams(int yOffset) {
        if (PatchProxy.proxy(new Object[]{new Integer(yOffset)}, this, changeRedirect, false, 7501, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) searchView.getLayoutParams();
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightView.getLayoutParams();

        // The bar stays collapsed while 40dp + 2*yOffset is under screen width minus 92dp; at
        // 1080px and density 3 that is 120 + 2y < 804, so y < 342, with the hint flipper hidden
        // and stopped meanwhile.
        if (StringUtils.dip2px(mContext, 40) + yOffset * 2 < screenWidth - StringUtils.dip2px(mContext, 92)) { //标题滚动状态
            viewFlipper.setAlpha(0);
            isFlipping = false;
            viewFlipper.stopFlipping();
            // The search width grows two pixels per scrolled pixel; y = 100 gives 320px in that
            // example.
            searchParams.width = yOffset * 2 + StringUtils.dip2px(mContext, 40);
            // Alphas rise linearly with the offset; y = 100 there gives 100*510/684 = 74 for the
            // bar background and 100*510/624 = 81 for the search and right views.
            bgView.getBackground().setAlpha((int) ((yOffset * 510F) / (float) (screenWidth - StringUtils.dip2px(mContext, 132))));
            searchView.getBackground().setAlpha((int) ((yOffset * 510F) / (float) (screenWidth - StringUtils.dip2px(mContext, 152))));
            rightView.getBackground().setAlpha((int) ((yOffset * 510F) / (float) (screenWidth - StringUtils.dip2px(mContext, 152))));
        } else { //标题滚动后状态
            // The flipper starts only on the first pass into the expanded state, so later scroll
            // events there do not restart it.
            if (!isFlipping) {
                viewFlipper.setAlpha(1);
                isFlipping = true;
                if (viewFlipper.getChildCount() > 1) {
                    viewFlipper.startFlipping();
                }
            }
            // The expanded width is fixed at screen width minus 92dp, 804px in the example, with
            // every background opaque.
            searchParams.width = screenWidth - StringUtils.dip2px(mContext, 92);
            bgView.getBackground().setAlpha(255);
            searchView.getBackground().setAlpha(255);
            rightView.getBackground().setAlpha(255);
        }
        // The right view grows one pixel per scrolled pixel from 20dp, capped at 68dp; at density
        // 3 that is 60 + y up to 204px.
        rightParams.width = Math.min(StringUtils.dip2px(mContext, 20) + yOffset,
                                     StringUtils.dip2px(mContext, 68));
        rightView.setLayoutParams(rightParams);
        searchView.setLayoutParams(searchParams);
        // Same visibility rule for topContainer as in onScrolled.
        ViewUtils.setVisibility(topContainer, yOffset == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeRedirect, false, 7496, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only request codes 16 and 4132 are handled, and only once the user is logged in; for
        // presenter positions 6, 10 or 13 the action stored under Integer.MIN_VALUE on the
        // presenter's current view is dispatched.
        if (requestCode == 16 || requestCode == 4132) {
            if (!DataHelper.isUserLoggedIn(getActivity())) {
                return;
            }
            int tag = dataProvider.getPosition();
            if (tag == 6 || tag == 10 || tag == 13) {
                UrlDispatcher.getInstance().resolveAction(dataProvider.getCurrentView().getContext(), String.valueOf(dataProvider.getCurrentView().getTag(Integer.MIN_VALUE))).execute();
            }
        }
    }

    @Override
    public void showErrorLayout(int resId, int imgResId, boolean isCanRefresh, boolean isHapticFeedbackEnabled) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId), new Integer(imgResId), new Byte(isCanRefresh ? (byte) 1 : (byte) 0), new Byte(isHapticFeedbackEnabled ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 7498, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // errorView is null before onViewCreated, and then nothing is shown.
        if (errorView != null) {
            errorView.showError(resId, imgResId, isCanRefresh, isHapticFeedbackEnabled);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissErrorLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7499, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismissErrorLayout();
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onComplete() {
        // Has no proxy guard; it only arms the toast that the next onResume shows.
        pendingToast = true;
    }

    /**
     * 显示回到顶部按钮
     */
    private void showToTopButton() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The show set slides the button up 55dp into place while fading it in and lifts the
        // service view by the same 55dp so the two stack, over 300 ms.
        if (showAnimator == null) {
            int translateHeight = StringUtils.dip2px(mContext, 55);
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(toTopView, "translationY", translateHeight, 0);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(toTopView, "alpha", 0, 1);
            ObjectAnimator serviceAnimator = ObjectAnimator.ofFloat(serviceView, "translationY", 0, -translateHeight);
            showAnimator = new AnimatorSet();
            showAnimator.playTogether(translateAnimator, alphaAnimator, serviceAnimator);
            showAnimator.addListener(new ShowOnStartListener(this));
            showAnimator.setDuration(300);
            showAnimator.setInterpolator(AnimationInterpolators.showInterpolator());
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        // Starts only from the gone state and only when not already running, so repeated scroll
        // events do not restart it.
        if (!showAnimator.isRunning() && toTopView.getVisibility() == View.GONE) {
            showAnimator.start();
        }
    }

    /**
     * 隐藏回到顶部按钮
     */
    final void hideToTopButton() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Mirror of the show set: the button slides down 55dp and fades out while the service view
        // returns to its resting position.
        if (hideAnimator == null) {
            int translateHeight = StringUtils.dip2px(mContext, 55);
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(toTopView, "translationY", 0, translateHeight);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(toTopView, "alpha", 1, 0);
            ObjectAnimator serviceAnimator = ObjectAnimator.ofFloat(serviceView, "translationY", -translateHeight, 0);
            hideAnimator = new AnimatorSet();
            hideAnimator.playTogether(translateAnimator, alphaAnimator, serviceAnimator);
            hideAnimator.setDuration(300);
            hideAnimator.setInterpolator(AnimationInterpolators.hideInterpolator());
            hideAnimator.addListener(new HideOnEndListener(this));
        }
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        // Starts only when the button is visible and the hide set is not already running.
        if (!(hideAnimator.isRunning() || toTopView.getVisibility() != View.VISIBLE)) {
            hideAnimator.start();
        }
    }
}
