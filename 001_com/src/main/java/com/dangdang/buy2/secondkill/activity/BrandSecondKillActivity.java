/*
 * Shows a brand or category second-kill activity as a paged RecyclerView list with
 * pull-to-refresh, sharing and per-product start reminders. onCreate reads the intent extras, then
 * initView binds the views and initData builds the adapter and requests page 1 through
 * loadNextPage. pageNo, isLoading, brandRequest and footerView are shared with the scroll listener
 * and the callback objects handed to the requests; showProducts, requestProgress, updateProgress
 * and prepareProductList are the package-visible steps that take a page into the list. Reminders
 * are product-id sets in CommonPrefs, keyed by activity id plus begin time, with one scheduled job
 * per key set 180 seconds before the begin time, shifted by serverTime.
 */
package com.dangdang.buy2.secondkill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.secondkill.adapter.BrandSecondKillListAdapter;
import com.dangdang.buy2.secondkill.api.BrandSecondKillListRequest;
import com.dangdang.buy2.secondkill.api.SecondKillProgressRequest;
import com.dangdang.buy2.secondkill.view.SecondKillPtrHeader;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.IconFontTextView;
import com.dangdang.constants.Constants;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.byteam.superadapter.ListSupportAdapter;
import org.json.JSONObject;

@NBSInstrumented
public class BrandSecondKillActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Set back to null in onDestroy; showProducts checks for that, so answers arriving after
     * destruction are dropped.
     */
    public BrandSecondKillListAdapter adapter = null;
    /**
     * Null until the first onResume; the reminder methods use it without a null check, so they
     * rely on onResume having run.
     */
    public CommonPrefs pageConfig = null;
    BrandSecondKillListRequest brandRequest;
    SecondKillProgressRequest productRequest;
    View footerView;
    boolean hasMoreFlag;
    JSONObject extraJson;
    /**
     * One-based number of the next page to request; only showProducts advances it, and resetPaging
     * sets it back to 1.
     */
    int pageNo = 1;
    /**
     * Compared with the scroll listener's remaining-row count: below it the next page may load, at
     * or above it the footer shows the end notice.
     */
    int prefetchThreshold;
    boolean firstLoadDone;
    RecyclerView recyclerView;
    PtrClassicFrameLayout ptrFrame;
    private IconFontTextView backView;
    EasyTextView shareView;
    private View headerBgView;
    /**
     * Sent as the page size with every list request.
     */
    private int pageSize = 10;
    /**
     * Passed as the floor value when openProduct routes to a product.
     */
    private String floorParam = "floor=0-0";
    int selectedIndex = -1;
    String activityId;
    private String shopId;
    private boolean isProductKill;
    private String showType;
    /**
     * Refetched from pageConfig on each add or remove, so it holds only the last set read.
     */
    private Set<String> selectedProductIds;
    private RecyclerView.OnScrollListener scrollListener = new BrandSecondKillActivity$4(this);
    /**
     * True from loadNextPage until prepareProductList; it gates the scroll listener's loads.
     */
    boolean isLoading = false;
    /**
     * Given to the adapter's constructor and emptied at the end of showProducts.
     */
    List<BrandSecondKillProductInfo> productList = new ArrayList<>();
    private BrandSecondKillListAdapter.ItemClickCallback itemListener = new ProductButtonListener(this);
    private View.OnClickListener clickListener = new LimitBuyClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Every exit path closes the NBS create trace with activityCreateEndIns, including the
        // patch return and the missing-id return.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 18832, new Class[]{Bundle.class}, Void.TYPE).isSupported) { NBSAppInstrumentation.activityCreateEndIns(); return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_second_kill);
        StatusBarUtil.setStatusBarTransparent(this);
        setPageId(1406);
        Intent intent = getIntent();
        activityId = intent.getStringExtra("activity_id");
        // Without an activity id, initView and initData never run, so no list, request or click
        // handling is set up.
        if(CommonUtils.isEmptyString(activityId)) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        shopId = intent.getStringExtra("shop_id");
        showType = intent.getStringExtra("showType");
        // Only showType "4" selects the category style for the header, title and adapter; any
        // other value, or none, keeps the brand style.
        if(!CommonUtils.isEmptyString(showType) && showType.equals("4")) {
            isProductKill = true;
        }
        // E.g. shop "9" and type "4" give "#shopid=9#type=4"; a missing extra becomes "null"
        // through string concatenation.
        setCurrentId("#shopid=" + shopId + "#type=" + showType);
        // initView must come first: initData uses recyclerView and headerBgView, which initView
        // assigns.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //recycleview adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener is attached before the adapter exists; its onScrolled acts only once
        // brandRequest.pageCount is non-zero.
        recyclerView.addOnScrollListener(scrollListener);
        //adapter setting
        adapter = new BrandSecondKillListAdapter(mContext, productList);
        // The trimmed id replaces the field, so later requests, share extras and the parsed
        // adapter id all use it.
        activityId = activityId.trim();
        adapter.setActivityId(NumberParser.toLong(activityId));
        adapter.setSource(shopId);
        adapter.setClickListener(clickListener);
        adapter.setListener(itemListener);
        adapter.setProcateStyle(isProductKill);
        ((ListSupportAdapter) adapter).addHeaderView(headerBgView);
        recyclerView.setAdapter(adapter);
        // This must run after the adapter is built, because loading page 1 calls
        // adapter.enableFloorHighlight().
        loadNextPage();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18834, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backView = (IconFontTextView) this.findViewById(R.id.iftv_back);
        backView.setOnClickListener(this);
        shareView = (EasyTextView) this.findViewById(R.id.etv_brand_share);
        shareView.setOnClickListener(this);
        ptrFrame = (PtrClassicFrameLayout) this.findViewById(R.id.refresh_frame);
        SecondKillPtrHeader header = new SecondKillPtrHeader(mContext);
        // The refresh header and the list top both pick product or brand backgrounds from
        // isProductKill, which onCreate sets before this call.
        if (isProductKill) {
            header.setHeaderBackground(R.drawable.bg_product_kill_title);
        } else {
            header.setHeaderBackground(R.drawable.bg_brand_kill_title);
        }
        header.isBrand = true;
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new PullRefreshHandler(this));
        recyclerView = (RecyclerView) this.findViewById(R.id.rv);
        // Inflated with no parent so initData can hand it to the adapter as a header.
        headerBgView = View.inflate(mContext, R.layout.brand_second_kill_item_bg_view, null);
        if (isProductKill) {
            initProductStyle();
        } else {
            headerBgView.findViewById(R.id.ll_bg_layout).setBackgroundResource(R.drawable.bg_brand_kill_top);
        }
    }

    /**
     * Category mode overrides three things: the title bar background, the list-top background and
     * the title text.
     */
    private void initProductStyle() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18835, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.rl_title_layout).setBackgroundResource(R.drawable.bg_product_kill_title);
        headerBgView.findViewById(R.id.ll_bg_layout).setBackgroundResource(R.drawable.bg_product_kill_top);
        TextView tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvTitle.setText("品类秒杀");
    }

    public final void addReminder(BrandSecondKillProductInfo productInfo, long activityId, long beginTimeSec, long serverTime) {
        if (PatchProxy.proxy(new Object[]{productInfo, new Long(activityId), new Long(beginTimeSec), new Long(serverTime)}, this, changeRedirect, false, 18836, new Class[]{BrandSecondKillProductInfo.class, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if(productInfo == null)
            return;
        // The set key joins the two numbers as text; e.g. activity 12 and begin time 345 give
        // "12345".
        selectedProductIds = pageConfig.getStringSet(String.valueOf(activityId) + beginTimeSec);
        if(selectedProductIds == null) {
            selectedProductIds = new HashSet<>();
        }
        selectedProductIds.add(productInfo.productId);
        pageConfig.putStringSet(String.valueOf(activityId) + beginTimeSec, selectedProductIds);
        // A job is scheduled only when this product is the first in the set; later products for
        // the same key share that job.
        if (selectedProductIds.size() == 1) {
            com.evernote.android.job.util.support.PersistableBundleCompat extras = new com.evernote.android.job.util.support.PersistableBundleCompat();
            extras.putLong("activityId", activityId);
            // E.g. beginTimeSec 10,000, current time 9,000,000 ms and serverTime 0 give 10,000,000
            // - 9,000,000 + 0 - 180,000 = 820,000 ms.
            long notifyTimeMill =  beginTimeSec * 1000 - System.currentTimeMillis() + serverTime - 180 * 1000;
            // If the result is zero or negative, no job is scheduled and no job id is stored.
            if(notifyTimeMill > 0) {
                int jobId = new com.evernote.android.job.JobRequest.Builder("SecondKillNotifyJob").setExact(notifyTimeMill).setExtras(extras).build().schedule();
                // The job id is stored under the set key plus "1406", the same number setPageId
                // uses; removeReminder reads this key to cancel.
                pageConfig.put(String.valueOf(activityId) + beginTimeSec + "1406", jobId);
            }
        }
    }

    public final void removeReminder(BrandSecondKillProductInfo productInfo, long activityId, long beginTimeSec) {
        if (PatchProxy.proxy(new Object[]{productInfo, new Long(activityId), new Long(beginTimeSec)}, this, changeRedirect, false, 18837, new Class[]{BrandSecondKillProductInfo.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if(productInfo == null)
            return;
        selectedProductIds = pageConfig.getStringSet(String.valueOf(activityId) + beginTimeSec);
        if(selectedProductIds != null)
            selectedProductIds.remove(productInfo.productId);
        pageConfig.putStringSet(String.valueOf(activityId) + beginTimeSec, selectedProductIds);
        // The job is cancelled only when the last product leaves the set, using the id addReminder
        // stored.
        if (selectedProductIds != null && selectedProductIds.size() == 0) {
            int jobId = pageConfig.getInt(String.valueOf(activityId) + beginTimeSec + "1406");
            com.evernote.android.job.JobManager.instance().cancel(jobId);
        }
    }

    /** Whether the product already has a reminder for this activity and begin time. */
    final boolean hasReminder(BrandSecondKillProductInfo productInfo, long activityId, long beginTimeSec) {
        // Reads the same key as addReminder; a null product or a missing set gives false.
        Set<String> ids = pageConfig.getStringSet(String.valueOf(activityId) + beginTimeSec);
        return productInfo != null && ids != null && ids.contains(productInfo.productId);
    }

    /** A sold-out product opens the "look alike" list of the second kill. */
    final void openSimilarProducts(BrandSecondKillProductInfo product, int pageId) {
        String productId = product.productId;
        if (!TextUtils.isEmpty(productId)) {
            // The action joins its fields with "&": the id, a fixed label, the image url, the id
            // again, the name and the original price twice; the tab and the seckillid taken from
            // pageId go in as params, with this page's id.
            UrlDispatcher.getInstance().resolveAction(this, "seckillproduct://pid=" + productId + "&秒杀&" + product.img_url + "&"
                    + productId + "&" + product.productName + "&" + product.original_price + "&" + product.original_price)
                    .startWithParams("tab=看相似", "seckillid=".concat(String.valueOf(pageId)), getPageID());
        }
    }

    /** A pull to refresh starts again from the first page. */
    final void resetPaging() {
        pageNo = 1;
    }

    /** The page's answer is handled: the scroll listener may load the next one. */
    final void prepareProductList() {
        isLoading = false;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18839, new Class[0], Void.TYPE).isSupported) { NBSAppInstrumentation.activityResumeEndIns(); return;
        }
        super.onResume();
        // The prefs instance is fetched once and kept across later resumes.
        if (pageConfig == null) {
            pageConfig = CommonPrefs.getInstance(mContext);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    final void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // One request object is reused for every page; only its paging values change, and its own
        // loading indicator is off.
        if(brandRequest == null) {
            brandRequest = new BrandSecondKillListRequest(mContext, String.valueOf(activityId), shopId, showType);
            brandRequest.setShowLoading(false);
        }
        isLoading = true;
        // Floor highlighting is enabled again for each first-page load, including after
        // resetPaging.
        if(pageNo == 1)
            adapter.enableFloorHighlight();
        // E.g. the third page sends "3" and "10".
        brandRequest.setPaging(String.valueOf(pageNo), String.valueOf(pageSize));
        brandRequest.asyncRequest(new LoadMoreCallback(BrandSecondKillActivity.this));
    }

    // Requests the buying progress of the plain product items of the given page
    void requestProgress(List<BrandSecondKillProductInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeRedirect, false, 18841, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (productRequest == null) {
            productRequest = new SecondKillProgressRequest(mContext);
            productRequest.setShowLoading(false);
        }
        int size = list.size();
        StringBuilder builder = new StringBuilder();
        String[] productIds = new String[size];
        for (int i = 0; i < size; i++) {
            BrandSecondKillProductInfo info = list.get(i);
            // Only plain product rows, with no banner image and no brand description, get
            // progress; banner and brand-info rows are skipped.
            if (CommonUtils.isEmptyString(info.bannerImg) && CommonUtils.isEmptyString(info.brandDescription)) {
                builder.append(list.get(i).productId + ",");
                productIds[i] = list.get(i).productId;
            }
        }
        // Drops the trailing comma, so "a,b," becomes "a,b"; with no plain rows the string stays
        // empty and is still sent.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        productRequest.setRequestParams(String.valueOf(activityId), String.valueOf(builder));
        // The answer goes to a RefreshCallback bound to this activity.
        productRequest.asyncRequest(new RefreshCallback(this));
    }

    void updateProgress(List<BrandSecondKillProductInfo> list, JSONObject progressJson) {
        if (PatchProxy.proxy(new Object[]{list, progressJson}, this, changeRedirect, false, 18842, new Class[]{List.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            BrandSecondKillProductInfo info = list.get(i);
            if (CommonUtils.isEmptyString(info.bannerImg) && CommonUtils.isEmptyString(info.brandDescription)) {
                // A null JSON returns at the first plain row, so no row changes; lists with no
                // plain rows are untouched either way.
                if (progressJson == null) {
                    return;
                }
                // Ids missing from the JSON get a progress of 0.0.
                info.buying_progress = progressJson.optDouble(info.productId, 0.0);
            }
        }
    }

    void showProducts(List<BrandSecondKillProductInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeRedirect, false, 18843, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list == null || adapter == null) {
            return;
        }
        // On page 1 the list scrolls to the top and a marker row goes into the caller's list at
        // index 0, so a page-1 list is never empty after this and always advances pageNo.
        if (pageNo == 1) {
            recyclerView.scrollToPosition(0);
            // the first page starts with the count down floor
            BrandSecondKillProductInfo info = new BrandSecondKillProductInfo();
            info.isTimeCounterFloor = true;
            list.add(0, info);
        }
        // The share button stays hidden unless this page adds rows.
        shareView.setVisibility(View.GONE);
        if (list.size() > 0) {
            adapter.addAll(list);
            // pageNo advances only when rows were added, so an empty page is requested again on
            // the next load.
            pageNo++;
            // Resets the footer to its loading state, undoing the end-of-list state the scroll
            // listener may have set.
            footerView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
            footerView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
            footerView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
            shareView.setVisibility(View.VISIBLE);
        }
        productList.clear();
    }

    public final void openProduct(BrandSecondKillProductInfo productInfo) {
        if (PatchProxy.proxy(new Object[]{productInfo}, this, changeRedirect, false, 18845, new Class[]{BrandSecondKillProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        String productId = productInfo.productId;
        if (!TextUtils.isEmpty(productId)) {
            // The product route carries the current page id and the floor "floor=0-0"; an empty
            // product id does nothing.
            UrlDispatcher.getInstance().route(this, generateProductAction(productId)).setPageId(getPageID()).setFloor(floorParam).start();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 18846, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v == backView) {
            finish();
        } else if (v == shareView && null != brandRequest && !CommonUtils.isEmptyString(brandRequest.firstProductId)) {
            HashMap<String , String> map = new HashMap<>();
            map.put("activity_name", brandRequest.title);
            map.put("activity_id", activityId);
            map.put("shop_id", shopId);
            map.put("type", showType);
            map.put("data_id", brandRequest.firstProductId);
            // Category mode shares with page_type "4" and CODE_17; brand mode uses page_type "3"
            // and CODE_14.
            if (isProductKill) {
                map.put("page_type", "4");
                final ShareDialogHelper2 shareDialogHelper = ShareDialogHelper2.create(this, Constants.TypeCodes.CODE_17);
                shareDialogHelper.extras = map;
                shareDialogHelper.show();
            } else {
                map.put("page_type", "3");
                final ShareDialogHelper2 shareDialogHelper = ShareDialogHelper2.create(this, Constants.TypeCodes.CODE_14);
                shareDialogHelper.extras = map;
                shareDialogHelper.show();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (null != adapter) {
            // The countdown is stopped before the adapter reference is dropped, and the
            // RecyclerView is then detached from it.
            adapter.stopCountdown();
            adapter = null;
        }
        if (null != recyclerView) {
            recyclerView.setAdapter(null);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
