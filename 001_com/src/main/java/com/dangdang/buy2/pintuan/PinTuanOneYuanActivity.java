/*
 * Activity that shows a paged product list. onCreate builds the views and requests page 1, and
 * loadPage sends an OneYuanListRequest for the current pageNum and pageSize. onDataLoaded flattens
 * a loaded page into the items list that the inner adapter renders. Each entry in items is a
 * ValueHolder whose count doubles as the view type: 0 for the banner, 1 for a row of up to two
 * products and 2 for the bottom row. OneYuanScrollListener raises pageNum and calls loadPage when
 * the list reaches its end, and allLoaded stops further paging. The lifecycle and key overrides
 * hand events to the NBS instrumentation.
 */
package com.dangdang.buy2.pintuan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.pintuan.model.ListResponse;
import com.dangdang.buy2.pintuan.model.ValueHolder;
import com.dangdang.buy2.pintuan.request.OneYuanListRequest;
import com.dangdang.buy2.pintuan.viewholder.oneyuan.BaseOneYuanVH;
import com.dangdang.buy2.pintuan.viewholder.oneyuan.OneYuanBannerVH;
import com.dangdang.buy2.pintuan.viewholder.oneyuan.OneYuanProductVH;
import com.dangdang.buy2.pintuan.viewholder.oneyuan.OneYuanViewVH;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 1元拼
 */
@NBSInstrumented
public class PinTuanOneYuanActivity extends NormalActivity {

    /**
     * Static hook slot read by the Robust PatchProxy guards in this class; each method passes it
     * along with its own id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Weak reference to this activity, set in onCreate and read by isActivityAlive.
     */
    WeakReference<PinTuanOneYuanActivity> activityRef;

    RecyclerView recyclerView;

    /**
     * Shown in place of the list when page 1 has no products; initView gives it an
     * OneYuanJumpListener as its action listener.
     */
    LottieEmptyView emptyView;
    PinTuanOneYuanAdapter adapter;

    /**
     * Page to request next, counted from 1; loadFirstPage resets it to 1, and the scroll listener
     * adds 1 before each further load.
     */
    int pageNum = 1;

    /**
     * Products asked for per page. When a response has no page info, a page with fewer products
     * than this is taken as the last page.
     */
    int pageSize = 10;

    /**
     * Set by an empty first page or by the last page; the scroll listener checks it before paging.
     * loadFirstPage leaves it as it is.
     */
    boolean allLoaded = false;

    /**
     * Rows backing the adapter, one ValueHolder per list position, in display order: optional
     * banner, product rows, then at most one bottom row per load.
     */
    ArrayList<ValueHolder> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17517,
                new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // activityRef is set before any request is sent, so isActivityAlive has a reference to
        // read by the time data can come back.
        activityRef = new WeakReference<>(PinTuanOneYuanActivity.this);
        setContentView(R.layout.activity_pintuan_one_yuan_layout);
        // initView has to come before loading, because loadPage and onDataLoaded use recyclerView,
        // emptyView and adapter.
        initView();

        loadFirstPage();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Restarts paging at page 1; onCreate and the error-layout retry both come through here.
     */
    private void loadFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17519, new Class[0],
                void.class).isSupported) {
            return;
        }
        this.pageNum = 1;
        loadPage();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17518, new Class[0],
                void.class).isSupported) {
            return;
        }
        findViewById(R.id.title_back).setOnClickListener(new OneYuanBackClickListener(this));
        emptyView = findViewById(R.id.empty_view);
        emptyView.setActionListener(new OneYuanJumpListener(this));
        this.recyclerView = findViewById(R.id.recycler_view);
        this.adapter = new PinTuanOneYuanAdapter();
        this.layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Scrolling drives both image pausing and paging through OneYuanScrollListener, which
        // keeps a reference to this activity.
        recyclerView.addOnScrollListener(new OneYuanScrollListener(this));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17520, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // A retry hides the error layout and reloads from page 1. If the network is still missing,
        // loadPage shows the error layout again.
        dismissErrorLayout();
        loadFirstPage();
    }

    /**
     * 加载指定页面
     */
    final void loadPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17521, new Class[0],
                void.class).isSupported) {
            return;
        }
        // With no network type reported, nothing is requested and pageNum keeps its value, even
        // one already raised by the scroll listener; a retry starts again from page 1.
        if (NetworkUtils.getNetworkType(mContext).equals("")) {
            // 网络异常
            visibleErrorLayout();
            return;
        }
        // The request takes pageNum and pageSize as they are at send time, and the callback is
        // given both this activity and the request.
        OneYuanListRequest request = new OneYuanListRequest(this, this.pageNum, this.pageSize);
        request.asyncJsonRequest(new OneYuanDataCallback(this, request));
    }

    /**
     * 将一页数据加入列表：首页时清空并加入 banner，最后一页时加入底部项
     */
    void onDataLoaded(ListResponse data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17522,
                new Class[]{ListResponse.class}, void.class).isSupported) {
            return;
        }
        // On page 1 an empty or null product list ends paging and swaps the list for the empty
        // view; items keeps any earlier rows, but they stay hidden.
        if (this.pageNum == 1) {
            if (data.getProducts() == null || data.getProducts().isEmpty()) {
                this.allLoaded = true;
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            // items is cleared only here, so a reload from page 1 replaces the earlier rows
            // instead of appending to them.
            items.clear();
            // The banner row is placed at index 0 with view type 0 and carries the response's rule
            // as the banner_rule extra.
            if (data.getFirstBanner() != null) {
                ValueHolder bannerHolder = new ValueHolder<>();
                bannerHolder.putExtra("banner_rule", data.getRule());
                bannerHolder.setCount(0);
                bannerHolder.setValue(data.getFirstBanner());
                items.add(0, bannerHolder);
            }
        }
        // On later pages an empty product list adds no rows, but the last-page checks below still
        // run.
        if (data.getProducts() != null && !data.getProducts().isEmpty()) {
            addProductRows(data.getProducts());
        }
        // Page info decides the end when present: pageCount equal to pageNum adds a type 2 bottom
        // row and sets allLoaded. Without page info, a short page does the same; for example,
        // pageSize 10 with 7 products.
        if (data.getPageInfo() != null) {
            if (data.getPageInfo().getPageCount() == this.pageNum) {
                ValueHolder bottomHolder = new ValueHolder<>();
                bottomHolder.setCount(2);
                items.add(bottomHolder);
                this.allLoaded = true;
            }
        } else if (data.getProducts() != null && data.getProducts().size() < this.pageSize) {
            ValueHolder bottomHolder = new ValueHolder<>();
            bottomHolder.setCount(2);
            items.add(bottomHolder);
            this.allLoaded = true;
        }
        // After each page that is not empty, the list is made visible again and all rows are
        // redrawn, since rows may have been cleared, inserted or appended.
        if (adapter != null) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 商品按每行两个拆分，剩余不足两个的单独成行
     */
    private void addProductRows(List products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 17523,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (products.size() > 0) {
            // Example: 5 products give rowCount 2, so the loop adds rows [0,1] and [2,3], and the
            // check after it adds [4] alone. Each row copies its subList range into a new list of
            // its own.
            int rowCount = products.size() / 2;
            int row = 0;
            int start = 0;
            while (row < rowCount) {
                ArrayList rowProducts = new ArrayList<>();
                int end = start + 2;
                rowProducts.addAll(products.subList(start, end));
                ValueHolder rowHolder = new ValueHolder<>();
                rowHolder.setCount(1);
                rowHolder.setValue(rowProducts);
                items.add(rowHolder);
                row++;
                start = end;
            }
            if (start < products.size()) {
                ArrayList rowProducts = new ArrayList<>();
                rowProducts.addAll(products.subList(start, products.size()));
                ValueHolder rowHolder = new ValueHolder<>();
                rowHolder.setCount(1);
                rowHolder.setValue(rowProducts);
                items.add(rowHolder);
            }
        }
    }

    /**
     * The activity counts as alive while the weakly held instance is still reachable and not
     * finishing; a patch, if present, supplies the answer instead.
     */
    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17524,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }

    /**
     * Adapter over the outer items list; it keeps no data of its own, so each change to items
     * needs a notify call before the list redraws.
     */
    class PinTuanOneYuanAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The inflater is built from the activity's mContext when the adapter is constructed in
         * initView.
         */
        private LayoutInflater inflater = LayoutInflater.from(mContext);

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false,
                    17532, new Class[]{int.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The view type is the ValueHolder count set in onDataLoaded: 0 for the banner, 1 for
            // a product row, 2 for the bottom row.
            return items.get(position).getCount();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect,
                    false, 17530, new Class[]{ViewGroup.class, int.class}, BaseOneYuanVH.class);
            if (result.isSupported) {
                return (BaseOneYuanVH) result.result;
            }
            BaseOneYuanVH oneYuanVH;
            // Type 1 rows are a bare nested RecyclerView sized to full width and wrapped height,
            // built without a layout file; any unknown type gets an empty plain View.
            switch (viewType) {
                case 0:
                    View bannerView = inflater.inflate(R.layout.item_pintuan_one_yuan_banner_layout, parent, false);
                    oneYuanVH = new OneYuanBannerVH(mContext, bannerView);
                    break;
                case 1:
                    View itemView = new RecyclerView(mContext);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    itemView.setLayoutParams(layoutParams);
                    oneYuanVH = new OneYuanProductVH(mContext, itemView);
                    break;
                case 2:
                    View bottomView = inflater.inflate(R.layout.item_pintuan_one_yuan_bottom_layout, parent, false);
                    oneYuanVH = new OneYuanViewVH(mContext, bottomView);
                    break;
                default:
                    oneYuanVH = new OneYuanViewVH(mContext, new View(mContext));
                    break;
            }

            return oneYuanVH;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseOneYuanVH oneYuanVH = (BaseOneYuanVH) holder;
            if (PatchProxy.proxy(new Object[]{oneYuanVH, position}, this, changeQuickRedirect, false, 17531,
                    new Class[]{BaseOneYuanVH.class, int.class}, void.class).isSupported) {
                return;
            }
            // The holder class chosen in onCreateViewHolder decides how the ValueHolder at this
            // position is drawn.
            oneYuanVH.bind(position, items.get(position));
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17533,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return items.size();
        }
    }

    /**
     * This override and the lifecycle overrides below do nothing beyond passing each event to the
     * NBS instrumentation around the super call.
     */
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
