/*
 * Shows a paged list of book entries for one content item, whose contentId and contentType come
 * from the launching Intent. onCreate wires a RecyclerView to a DDCommonAdapter whose factory
 * picks a view holder from each model's type field, then requests page 1. Every request goes
 * through getBuyBookList, whose callback stores the returned PageInfoModel in currentPage and
 * passes the rows to setListData. When scrolling settles on the last row, checkAndLoadMore asks
 * for currentPage.pageIndex + 1, but only if no request is pending and the server did not mark the
 * page as the last. The isLoading flag and currentPage are the state these calls share to stay in
 * order.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook.BuyGoodBookDetailModel;
import com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook.PageInfoModel;
import com.dangdang.discovery.biz.richdiscovery.operate.BuyGoodBookDetailOperate;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichNoMoreVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.buyGoodBook.DetailBuyGoodBookVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the click listener for the back button; the lifecycle overrides at the end only add
 * tracing calls around the superclass methods.
 */
@NBSInstrumented
public class BuyGoodBookActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Checked by every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    private EasyTextView etvBack;
    DDCommonAdapter mAdapter;
    private String contentId;
    private String contentType;
    /**
     * Paging info from the last successful response; it stays null until one arrives, which keeps
     * hasNextPage false and so blocks load-more.
     */
    private PageInfoModel currentPage;
    /**
     * Set just before each request and cleared in its callback, so checkAndLoadMore cannot start a
     * second page request while one is pending.
     */
    private boolean isLoading;

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31487, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The tracing started above must still be ended on this early-return path.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_good_book);
        setPageId(2406);
        this.etvBack = (EasyTextView) findViewById(R.id.etv_back);
        ShapeBuilder.newBuilder().setType(1).setSolidColor(Color.parseColor("#66000000")).applyTo(this.etvBack);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mAdapter = new DDCommonAdapter<>(this);
        this.contentId = getIntent().getStringExtra("contentId");
        this.contentType = getIntent().getStringExtra("contentType");
        // Maps the view type from the binder below to a holder: 0 becomes a book row and 1 the
        // no-more tip that setListData appends; any other type yields null.
        this.mAdapter.addFactory(new VHFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.dangdang.business.vh.common.adapter.VHFactory
            public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
                ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 31494, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
                if (patchProxyResult.isSupported) {
                    return (DDCommonVH) patchProxyResult.result;
                }
                if (viewType == 0) {
                    return new DetailBuyGoodBookVH(context, LayoutInflater.from(context).inflate(R.layout.item_detail_buy_good_book, parent, false));
                }
                if (viewType == 1) {
                    return new RichNoMoreVH(context, LayoutInflater.from(context).inflate(R.layout.item_no_more_tip, parent, false));
                }
                return null;
            }
        });
        this.mAdapter.setModelBinder(new DefaultVHCallback<BuyGoodBookDetailModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.dangdang.business.vh.common.base.DefaultVHCallback
            public int getItemType(int position, BuyGoodBookDetailModel model) {
                // The model's own type field decides the view type; the end marker built in
                // setListData carries 1.
                return model.type;
            }
        });
        recyclerView.setAdapter(this.mAdapter);
        this.etvBack.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView2, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView2, newState}, this, changeQuickRedirect, false, 31495, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView2.getLayoutManager();
                        // Fires only when scrolling has settled with the final adapter item
                        // visible. With 21 items, a last visible index of 20 triggers a load,
                        // while 19 does not.
                        if (linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() == BuyGoodBookActivity.this.mAdapter.getItemCount() - 1) {
                            BuyGoodBookActivity.this.checkAndLoadMore();
                            return;
                        }
                        return;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    default:
                        return;
                }
            }
        });
        getBuyBookList(1);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void checkAndLoadMore() {
        // Returns early if a request is pending or there is no next page. hasNextPage also fails
        // when nothing has loaded yet, so currentPage is non-null on the next line.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31488, new Class[0], Void.TYPE).isSupported || this.isLoading || !hasNextPage()) {
            return;
        }
        getBuyBookList(this.currentPage.pageIndex + 1);
    }

    public boolean hasNextPage() {
        // An isLastPage of 0 means more pages follow; any other value, or having no page yet,
        // counts as the end.
        return this.currentPage != null && this.currentPage.isLastPage == 0;
    }

    public void getBuyBookList(int page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 31489, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("contentId", this.contentId);
        params.put("contentType", this.contentType);
        final BuyGoodBookDetailOperate operate = new BuyGoodBookDetailOperate(this, params);
        // Only the first page shows the blocking loading indicator; later pages load while the
        // list's load-more entry stays shown.
        operate.setShowLoading(page == 1);
        operate.setShowToast(true);
        this.isLoading = true;
        BuyGoodBookActivity activity = this;
        operate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{operate, page}, activity, changeQuickRedirect, false, 31493, new Class[]{BuyGoodBookDetailOperate.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Cleared before the finishing check so the flag never stays set, even when the
            // response is dropped.
            isLoading = false;
            if (isFinishing()) {
                return;
            }
            BuyGoodBookActivity.this.dismissErrorLayout();
            // On success, the page info is stored before setListData runs, because setListData
            // reads hasNextPage to choose the load-more or the no-more entry. On failure, only
            // page 1 shows the error layout. A failed later page leaves the list unchanged, and
            // with isLoading cleared the next idle scroll to the end asks again.
            if (operate.checkResponse()) {
                BuyGoodBookActivity.this.currentPage = operate.pageInfo;
                BuyGoodBookActivity.this.setListData(page, operate.contentList);
            } else if (page == 1) {
                BuyGoodBookActivity.this.visibleErrorLayout();
            }
        });
    }

    public void setListData(int page, List models) {
        if (PatchProxy.proxy(new Object[]{page, models}, this, changeQuickRedirect, false, 31490, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported || this.mAdapter == null) {
            return;
        }
        // Drops the previous load-more entry first so new rows are not placed after it.
        this.mAdapter.removeLoadMore();
        // Page 1 replaces the whole list, which also clears an older no-more row on reload; later
        // pages append to it.
        if (page == 1) {
            this.mAdapter.setData(models);
        } else {
            this.mAdapter.addAll(models);
        }
        if (hasNextPage()) {
            // More pages remain, so a load-more entry closes the list and no end marker is added.
            this.mAdapter.showLoadMore(new Object());
            return;
        }
        // Last page: a bare model with type 1 is appended, and the factory turns it into the
        // no-more tip.
        BuyGoodBookDetailModel richNoMoreModel = new BuyGoodBookDetailModel();
        richNoMoreModel.type = 1;
        this.mAdapter.add(richNoMoreModel);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A retry from the error layout starts over at page 1, which shows the loading indicator
        // and replaces any list data.
        getBuyBookList(1);
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tracing enter and exit must pair on both return paths, so the early return below repeats
        // the exit and click-tracking calls.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31492, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The back button is the only view given this listener; clicking it closes the activity.
        if (v == this.etvBack) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is only recorded for tracing; handling is left to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override // android.app.Activity
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override // android.app.Activity
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override // android.app.Activity
    protected void onStart() {
        // Start and stop report to the application state monitor rather than using the begin/end
        // pair that restart and resume use.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override // android.app.Activity
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
