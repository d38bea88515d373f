/*
 * Shows the product list of one seckill session inside a parent MergeSeckillListFragment, with the
 * session id, status, start time, tomorrow flag, banner and recommend flag read from its arguments
 * in onCreate. onViewCreated wires up the pull-to-refresh frame, the RecyclerView and the scroll
 * listener. initAdapter then builds the adapter once readyToLoad is true and asks loadPage for
 * page 1. The paging state (pageNumber, loadingMore, reachedBottom) is shared with the scroll
 * listener and the request callbacks, and onProductsLoaded moves it forward after each page.
 * requestBuyingProgress and updateBuyingProgress fetch buying progress for plain products and
 * write it into the items.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.secondkill.adapter.SecondKillListAdapter;
import com.dangdang.buy2.secondkill.api.SecondKillProgressRequest;
import com.dangdang.buy2.secondkill.api.SecondKillProductListRequest;
import com.dangdang.buy2.secondkill.view.SecondKillPtrHeader;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.SecondKillProductInfo;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：秒杀商品列表
 */
@NBSInstrumented
public class SecondKillFragment extends Fragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bundle keys read in onCreate; the head product id uses the literal key "headProductId"
     * instead.
     */
    public static final String SESSION_ID = "SESSION_ID";
    public static final String IS_START_ING = "IS_START_ING";
    public static final String IS_INITIAL_SESSION = "IS_INITIAL_SESSION";
    public static final String SESSION_START_TIME = "SESSION_START_TIME";
    public static final String DISTANCE_TIME = "DISTANCE_TIME";
    public static final String TOMORROW_FLAG = "TOMORROW_FLAG";
    private static final String RECOMMEND_FLAG = "RECOMMEND_FLAG";
    /**
     * Passed as the jump tab on the product navigations started by openProduct and
     * openSeckillProduct.
     */
    private static final int jumpTab = 1403;
    public static final String BANNER = "BANNER";
    /**
     * The application context, taken in onAttach. It is used for the refresh header, the layout
     * manager and the banner, while requests and navigation use getContext().
     */
    Context appContext;
    //view
    RecyclerView recyclerView;
    PtrClassicFrameLayout refreshFrame;
    MergeSeckillListFragment mergeListFragment;
    SecondKillListAdapter listAdapter = null;
    View bannerBgView;
    int bannerHeight;
    View footerView;

    /**
     * Turns the session start time into hour:minute text for the adapter, in the device's default
     * time zone.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");//把时间转换成HH:mm的格式

    //data
    List<SecondKillProductInfo> productList = new ArrayList<>();
    /**
     * Neither flag is set anywhere in this class.
     */
    boolean loadingFlag;
    /**
     * Turned on by clearHeadProduct; it decides whether getProductId returns headProductId or
     * fallbackProductId.
     */
    boolean useHeadProduct;

    String headProductId;
    String fallbackProductId;
    JSONObject extraJson;
    /**
     * True while a next-page request is in flight. The scroll listener sets it before calling
     * loadPage, and onProductsLoaded clears it.
     */
    boolean loadingMore = false;
    //当前页 默认从第一页开始加载
    int pageNumber = 1;
    //是否到底
    boolean reachedBottom;
    //秒杀界面类型
    int startingFlag;
    //当前秒杀开始时间
    long sessionStartTime;
    //当前秒杀场次id
    long sessionId;
    //显示banner
    private EntryView.EntryViewImageScroll bannerData;
    //请求参数
    private String floorKey = "floor=0-0";
    /**
     * Created lazily by loadPage and reused for every page; its page index and page count decide
     * whether more pages exist.
     */
    SecondKillProductListRequest listRequest;
    SecondKillProgressRequest productRequest;
    boolean tomorrowFlag;
    //一次请求的抢购数据
    private int pageSize = 15;

    private View rootView;
    ImagePagerAdapter bannerAdapter;
    private View bannerHeaderView;
    private Banner headerBanner;
    //倒计时
    long distanceTime;
    /**
     * initAdapter does nothing until this is true; together with adapterCreated, it makes the
     * adapter and the first request happen at most once per instance.
     */
    public boolean readyToLoad;
    private boolean adapterCreated;
    /**
     * Only the initial session sends headProductId with its list request; other sessions send an
     * empty string.
     */
    private boolean initialSession;
    int pendingCount;
    int pageId;
    String recommendFlag;
    /**
     * These three listeners are created with the fragment and hold it, so the same instances serve
     * every later view setup.
     */
    private SecondKillListAdapter.ItemClickListener adapterListener = new ProductClickHandler(this);
    private View.OnClickListener clickListener = new SecondKillClickListener(this);
    private RecyclerView.OnScrollListener scrollListener = new SecondKillFragment$7(this);

    /**
     * Returns a fragment without arguments, so onCreate leaves every session field at its default
     * value.
     */
    public static SecondKillFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22522, new Class[0], SecondKillFragment.class);
        if (result.isSupported) {
            return (SecondKillFragment) result.result;
        }
        return new SecondKillFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());

        // When PatchProxy reports the call as supported, a redirected implementation has run and
        // the method returns early. The analytics end call is still made so that its begin and end
        // calls stay paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22523, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // The host activity must be a NormalActivity, or this cast throws ClassCastException.
        pageId = ((NormalActivity) getActivity()).getPageID();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Missing keys yield 0, false or null, so without a SESSION_ID the session id is 0.
            sessionId = bundle.getLong(SESSION_ID);
            startingFlag = bundle.getInt(IS_START_ING);
            sessionStartTime = bundle.getLong(SESSION_START_TIME);
            distanceTime = bundle.getLong(DISTANCE_TIME);
            headProductId = bundle.getString("headProductId");
            tomorrowFlag = bundle.getBoolean(TOMORROW_FLAG);
            bannerData = (EntryView.EntryViewImageScroll) bundle.getSerializable(BANNER);
            recommendFlag = bundle.getString(RECOMMEND_FLAG);
            initialSession = bundle.getBoolean(IS_INITIAL_SESSION);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.SecondKillFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 22524, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.SecondKillFragment");
            return view;
        }
        // Inflated without a parent, so the root element's layout params are not applied;
        // onViewCreated finds its child views through rootView.
        rootView = inflater.inflate(R.layout.fragment_second_kill, null);
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.SecondKillFragment");
        return view;
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 22525, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // This second PatchProxy check guards only the view lookups and listener wiring;
        // initAdapter still runs after it either way.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22526, new Class[0], Void.TYPE).isSupported) {
            bannerBgView = rootView.findViewById(R.id.banner_bg);
            // This is usually 0 because layout has not run yet; the scroll listener reads the
            // height again on each scroll.
            bannerHeight = bannerBgView.getHeight();//拿到banner的高
            refreshFrame = rootView.findViewById(R.id.refresh_frame);

            SecondKillPtrHeader header = new SecondKillPtrHeader(appContext);
            // The header is both shown and registered as a UI handler so that it follows the pull
            // progress; starting the refresh is left to SeckillPtrHandler.
            refreshFrame.setHeaderView(header);
            refreshFrame.addPtrUIHandler(header);
            refreshFrame.setPtrHandler(new SeckillPtrHandler(this));
            recyclerView = rootView.findViewById(R.id.recycler_view);
            recyclerView.addOnScrollListener(scrollListener);
            // With the item animator turned off, new pages appear without change animations.
            recyclerView.setItemAnimator(null);
            // The scroll listener casts the layout manager to LinearLayoutManager, so this type
            // must be kept.
            recyclerView.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
        }
        // Runs on every view creation, but adapterCreated limits the real work to the first run.
        initAdapter();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22527, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Visibility can be reported before onAttach; with no context yet nothing is built
            // here, and onViewCreated calls initAdapter later.
            if (appContext == null) {
                SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
                return;
            }
            initAdapter();
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22528, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first call after readyToLoad turns true builds the adapter and sends page 1; every
        // later call returns here or at the next check.
        if (!readyToLoad) {
            return;
        }
        if (adapterCreated) {
            return;
        }
        adapterCreated = true;
        listAdapter = new SecondKillListAdapter(getContext(), productList);
        pageNumber = 1;
        listAdapter.setTomorrow(tomorrowFlag);
        listAdapter.setStatus(startingFlag);
        listAdapter.setActivityId(sessionId);
        listAdapter.setSessionId(sessionStartTime);
        // sessionStartTime is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects before the time is formatted.
        listAdapter.setStartTimeText(timeFormat.format(new java.sql.Date(sessionStartTime * 1000)));  // 传入秒杀开始时间文案
        listAdapter.setItemClickListener(adapterListener);
        listAdapter.setItemViewClickListener(clickListener);
        // The adapter is attached before the request goes out, so onProductsLoaded has a list to
        // fill.
        recyclerView.setAdapter(listAdapter);
        loadPage(sessionId);
        // The banner header is added only when the banner has at least one image.
        if (bannerData != null && bannerData.getImageList().size() > 0) {
            addBannerHeader();
        }
    }

    void loadPage(long seesionId) {
        if (PatchProxy.proxy(new Object[]{new Long(seesionId)}, this, changeQuickRedirect, false, 22529, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (listRequest == null) {
            listRequest = new SecondKillProductListRequest(getContext());
        }
        // Only requests made while pageNumber is past 1 call setShowLoading(false).
        if (pageNumber != 1) {
            listRequest.setShowLoading(false);
        }
        // The category is "1" only when startingFlag is 300; any other value, such as 100, gives
        // "0".
        String seckillCat = StringUtils.isEmpty(startingFlag + "") || startingFlag != 300 ? "0" : "1";
        // Page size is 15; the page number is the one onProductsLoaded advanced after the previous
        // response.
        listRequest.setRequestParams(String.valueOf(seesionId), String.valueOf(pageNumber), String.valueOf(pageSize), seckillCat);
        listRequest.setRecommendFlag(recommendFlag);//请求首页推荐商品配置
        listRequest.setHeadProductId(initialSession ? headProductId : "");
        listRequest.setStartTime(sessionStartTime);
        // The callback gets this fragment; onProductsLoaded is the method here that takes in each
        // page.
        listRequest.asyncRequest(new SeckillProductCallback(this));

    }

    /**
     * 把抢购进度写入普通商品
     */
    void updateBuyingProgress(List list, JSONObject progressJson) {
        if (PatchProxy.proxy(new Object[]{list, progressJson}, this, changeQuickRedirect, false, 22531, new Class[]{List.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SecondKillProductInfo info = (SecondKillProductInfo) list.get(i);
            // Show types 2, 3, 7 and 8 keep their progress. Every other item takes the value under
            // its product_id, or 0.0 when the JSON lacks that id. Types 4, 5 and 6 are left out of
            // the request but are updated here, so they get 0.0 unless the reply has their id.
            if (!"2".equals(info.showType) && !"3".equals(info.showType) && !"7".equals(info.showType) && !"8".equals(info.showType)) {
                // A null progressJson ends the loop at the first item that qualifies, so no item
                // is changed.
                if (progressJson == null) {
                    return;
                }
                info.buying_progress2 = progressJson.optDouble(info.product_id, 0.0);
            }
        }
    }

    /**
     * 请求普通商品的抢购进度
     */
    void requestBuyingProgress(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 22530, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (productRequest == null) {
            productRequest = new SecondKillProgressRequest(getContext());
        }
        if (pageNumber != 1) {
            productRequest.setShowLoading(false);
        }
        int size = list.size();
        StringBuilder productIds = new StringBuilder();
        for (int i = 0; i < size; i++) {
            SecondKillProductInfo info = (SecondKillProductInfo) list.get(i);
            // Only show types outside 2 through 8 are asked for; for ids 11, 12 and 13 the loop
            // builds "11,12,13," before the trailing comma is cut.
            if (!"2".equals(info.showType) && !"3".equals(info.showType) && !"4".equals(info.showType)
                    && !"5".equals(info.showType) && !"6".equals(info.showType) && !"7".equals(info.showType)
                    && !"8".equals(info.showType)) {
                productIds.append(info.product_id + ",");
            }
        }
        // 去掉末尾的逗号
        if (productIds.length() > 0) {
            productIds.deleteCharAt(productIds.length() - 1);
        }
        // An empty list still sends a request with an empty id string; FeedCallback handles the
        // reply.
        productRequest.setRequestParams(String.valueOf(sessionId), String.valueOf(productIds));
        productRequest.asyncRequest(new FeedCallback(this));
    }

    /**
     * 列表数据返回后刷新列表和底部加载状态
     */
    void onProductsLoaded(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 22533, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list or a missing adapter skips the update, but loadingMore is still cleared
        // below so that paging can retry.
        if (list != null && listAdapter != null) {
            listAdapter.addAll(list);
            // The first page scrolls to the top, and that includes a refresh that went back to
            // page 1.
            if (pageNumber == 1) {
                recyclerView.scrollToPosition(0);
            }
            // The strings are compared, not numbers: page index "2" of count "5" means more pages,
            // so pageNumber moves on for the next loadPage, while equal strings mark the last page
            // and stop the scroll listener through reachedBottom.
            if (!listRequest.getPageIndex().equals(listRequest.getPageCount())) {
                reachedBottom = false;
                pageNumber++;
                footerView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                footerView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
                footerView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
            } else {
                reachedBottom = true;
                // The footer is made visible here to show the end text; in the other branch its
                // visibility stays as the scroll listener set it.
                footerView.setVisibility(View.VISIBLE);
                footerView.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
                ((TextView) footerView.findViewById(R.id.tv_no_more)).setText("已经到底了");
                ((TextView) footerView.findViewById(R.id.tv_no_more)).setTextColor(Color.parseColor("#666666"));
                footerView.findViewById(R.id.pb_indicator).setVisibility(View.GONE);
                footerView.findViewById(R.id.tv_more).setVisibility(View.GONE);
            }
            // productList is emptied only after the page has been handed to the adapter.
            productList.clear();
        }
        // Cleared in every case, so the scroll listener can request again.
        loadingMore = false;
    }

    private void addBannerHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The earlier banner's adapter is detached before a new header view is inflated; the
        // ImagePagerAdapter itself is created once and reused.
        if (headerBanner != null) {
            headerBanner.clearAdapter();
        }
        bannerHeaderView = LayoutInflater.from(appContext).inflate(R.layout.header_second_kill_list, null);
        headerBanner = (Banner) bannerHeaderView.findViewById(R.id.banner);
        headerBanner.setVisibility(View.VISIBLE);
        if (bannerAdapter == null) {
            bannerAdapter = new ImagePagerAdapter(appContext);
            bannerAdapter.setOnImageClickListener(new BannerClickHandler(this));
        }
        headerBanner.setAdapter(bannerAdapter);
        // Pages advance every 5000 ms and loop without end.
        headerBanner.setScrollInterval(5000L);
        headerBanner.setAutoScroll(true);
        headerBanner.setInfiniteLoop(true);
        headerBanner.setEntry(bannerData);
        headerBanner.updateData();
        // Requires listAdapter, which initAdapter creates just before calling this.
        listAdapter.addHeaderView(bannerHeaderView);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only reports the click to the two analytics agents; item and view clicks go through the
        // listeners held in the fields.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 22534, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        appContext = activity.getApplicationContext();
        // The parent fragment is cast, so this fragment must be nested in a
        // MergeSeckillListFragment or have no parent, in which case the field is null.
        mergeListFragment = (MergeSeckillListFragment) getParentFragment();
    }

    /**
     * 秒杀 - 跳转商品
     */
    public final void openProduct(SecondKillProductInfo secondKillProductInfo) {
        if (PatchProxy.proxy(new Object[]{secondKillProductInfo}, this, changeQuickRedirect, false, 22535, new Class[]{SecondKillProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The trace starts from floorKey "floor=0-0" and appends the product's trace after '#',
        // for example "floor=0-0#abc".
        String trace = floorKey;
        if (!StringUtils.isEmpty(secondKillProductInfo.trace)) {
            trace += "#" + secondKillProductInfo.trace;

        }
        // productLink is used first; without it, product_id builds a product deep link, and with
        // neither, nothing opens.
        if (!TextUtils.isEmpty(secondKillProductInfo.productLink)) {
            UrlDispatcher.getInstance().resolveAction(getContext(), secondKillProductInfo.productLink)
                    .setTrace(trace)
                    .setJumpTab(String.valueOf(jumpTab)).start();
        } else if (!TextUtils.isEmpty(secondKillProductInfo.product_id)) {
            UrlDispatcher.getInstance()
                    .resolveAction(getContext(), DeepLinkUrls.buildProductUrl(secondKillProductInfo.product_id))
                    .setJumpTab(String.valueOf(jumpTab))
                    .setTrace(trace).start();
        }

    }

    public final void openSeckillProduct(SecondKillProductInfo secondKillProductInfo, int position) {
        if (PatchProxy.proxy(new Object[]{secondKillProductInfo, new Integer(position)}, this, changeQuickRedirect, false, 22536, new Class[]{SecondKillProductInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String productId = secondKillProductInfo.product_id;
        // Nothing opens unless both a product id and an out link are present.
        if (!TextUtils.isEmpty(productId)) {
            if (StringUtils.isEmpty(secondKillProductInfo.productOutLink)) {
                return;
            }
            if (secondKillProductInfo.productOutLink.startsWith("seckillproduct://")) {
                // The pid and the product fields are appended in a fixed '&'-separated order: the
                // literal 秒杀, image, id, name, original price, sale price and discount. The list
                // position goes along as seckillid.
                StringBuilder sb = new StringBuilder(secondKillProductInfo.productOutLink).append("pid=").append(productId).append("&秒杀").append("&").append(secondKillProductInfo.img_url).append("&").append(productId).append("&").append(secondKillProductInfo.product_name).append("&").append(secondKillProductInfo.original_price).append("&").append(secondKillProductInfo.sale_price).append("&").append(secondKillProductInfo.discount);
                UrlDispatcher.getInstance().resolveAction(getContext(), sb.toString())
                        .startWithParams("tab=看相似", "seckillid=" + position, jumpTab);
                return;
            } else {
                // Other links open unchanged with only the product's own trace, without floorKey
                // or the jump tab.
                UrlDispatcher.getInstance().resolveAction(getContext(), secondKillProductInfo.productOutLink).setTrace(secondKillProductInfo.trace).start();
            }

        }
    }

    /**
     * Starts paging again from the first page, as a pull-to-refresh does.
     */
    void resetPaging() {
        // The next loadPage then asks for page 1, and onProductsLoaded scrolls back to the top.
        pageNumber = 1;
    }

    /**
     * The head product was found in the loaded list and pinned first, so getProductId reports it
     * from now on instead of the first product of the response.
     */
    void clearHeadProduct() {
        useHeadProduct = true;
    }

    /**
     * Returns headProductId once clearHeadProduct has run and fallbackProductId before that;
     * either one can be null.
     */
    public final String getProductId() {
        if (useHeadProduct) {
            return headProductId;
        }

        return fallbackProductId;
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Detaching the adapter lets the RecyclerView let go of its item views; recyclerView is
        // null when no view was ever created.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }

    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The lifecycle hooks from here on only wrap their super calls with analytics session
        // calls and have no PatchProxy check.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.SecondKillFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.SecondKillFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.SecondKillFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.secondkill.fragment.SecondKillFragment");
    }
}
