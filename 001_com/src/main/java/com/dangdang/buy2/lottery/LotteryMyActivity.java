/*
 * Shows lottery records as a paged, scrolling list. onCreate inflates the layout, wires the list
 * and its scroll listener in initView, and requests page 1. Each reply comes back through
 * LotteryMyDataCallback to onRecordsLoaded, which replaces or appends to the shared items list
 * that the inner adapter renders. Paging state lives in pageIndex, noMore and loading: settling on
 * the last row requests the next page only when neither flag blocks it. With no network an error
 * layout replaces the list, and tapping it restarts from page 1.
 */
package com.dangdang.buy2.lottery;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.lottery.model.LotteryRecord;
import com.dangdang.buy2.lottery.request.LotteryRecordListRequest;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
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

@NBSInstrumented
public class LotteryMyActivity extends NormalActivity {
    /**
     * Hot-patch hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView backButton;
    View emptyView;
    RecyclerView recyclerView;
    LotteryMyAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Weak reference to this activity, created in onCreate and read by isAlive so that replies
     * arriving after the page closes can be dropped.
     */
    WeakReference<LotteryMyActivity> selfRef;
    /**
     * One-based number of the page being requested. The error retry resets it to 1, and the scroll
     * listener increments it just before loadData.
     */
    int pageIndex = 1;
    /**
     * Records per page. It is sent with every request and compared with each reply's size to
     * detect the last page.
     */
    int pageSize = 10;
    /**
     * Set once a page comes back short, after which scrolling no longer triggers loads.
     */
    boolean noMore = false;
    /**
     * True while a request is outstanding. It starts true because onCreate loads page 1 straight
     * away, and onRecordsLoaded clears it.
     */
    boolean loading = true;
    /**
     * Backing list for the adapter. A page 1 reply clears it and later pages append to it.
     */
    ArrayList<LotteryRecord> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 14878, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_my_layout);
        // selfRef must exist before loadData, because the reply's isAlive check calls
        // selfRef.get().
        selfRef = new WeakReference<>(this);
        initView();
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();

    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14879, new Class[0], Void.TYPE).isSupported) {
            backButton = findViewById(R.id.etv_back);
            emptyView = findViewById(R.id.empty_view);
            recyclerView = findViewById(R.id.recycler_view);
            layoutManager = new LinearLayoutManager(this);
            adapter = new LotteryMyAdapter();
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Pauses image requests while the list moves and resumes them when it settles.
            // Settling on the last row loads the next page.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 14885, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        ImageLoader.getInstance().pauseRequests(mContext);
                    } else {
                        ImageLoader.getInstance().resumeRequests(mContext);
                    }
                    // 当前状态停止;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Example: with 10 items the last position is 9. When the list stops with row
                    // 9 visible, page 2 is requested unless noMore or loading is set.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        if (!noMore && !loading) {
                            // loading is set before the request so that further idle events on the
                            // last row cannot start a duplicate load.
                            loading = true;
                            // pageIndex is bumped before loadData because loadData reads it to
                            // build the request.
                            pageIndex++;
                            loadData();
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 14886, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            backButton.setOnClickListener(new LotteryMyBackListener(this));
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14880, new Class[0], Void.TYPE).isSupported) {
            super.errorLayoutOnClick();
            dismissErrorLayout();
            pageIndex = 1;
            loadData();
        }
    }


    /**
     * Builds a record list request from the current pageIndex and pageSize and sends it
     * asynchronously with LotteryMyDataCallback. When NetworkUtils reports an empty network type,
     * it shows the error layout and sends nothing.
     */
    final void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14881, new Class[0], Void.TYPE).isSupported) {
            if (NetworkUtils.getNetworkType(mContext).equals("")) {
                visibleErrorLayout();
            } else {
                LotteryRecordListRequest lotteryRecordListRequest = new LotteryRecordListRequest(this, pageIndex, pageSize);
                lotteryRecordListRequest.setShowToast(false);
                lotteryRecordListRequest.asyncJsonRequest(new LotteryMyDataCallback(this, lotteryRecordListRequest));
            }
        }
    }

    /**
     * Receives one page of records. A null list is ignored entirely, including the loading flag.
     * Page 1 replaces items and later pages append. Example with pageSize 10: page 1 with 10
     * records leaves noMore false; page 2 with 4 records brings items to 14 and sets noMore true.
     * An empty first page shows the empty view instead of the list.
     */
    void onRecordsLoaded(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 14882, new Class[]{List.class}, Void.TYPE).isSupported || list == null) {
            return;
        }
        loading = false;
        // Clearing here makes a page 1 reply a replacement, which the error retry depends on.
        if (pageIndex == 1) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
            // fewer records than a full page means the last page was reached
            noMore = list.size() < pageSize;
        } else {
            noMore = true;
        }
        if (pageIndex == 1 && items.isEmpty()) {
            showEmptyView();
            return;
        }
        // Both visibilities are reset because an earlier empty page 1 may have hidden the list.
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Swaps the list for the empty view. items is cleared and the adapter notified so that no
     * stale rows remain for a later rebind.
     */
    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        items.clear();
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * True while selfRef still resolves and the activity is not finishing. Callbacks use it to
     * drop replies that arrive after the page has closed. A patch may supply the result instead.
     */
    boolean isAlive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14884, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return selfRef.get() != null && !selfRef.get().isFinishing();
    }

    /**
     * Renders one row per record and reads the activity's items list directly, so getItemCount
     * always matches that list.
     */
    class LotteryMyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        private LayoutInflater inflater;

        public LotteryMyAdapter() {
            this.inflater = LayoutInflater.from(mContext);
        }

        /**
         * Exposes the outer activity so that LotteryMyItemClickListener can reach its context.
         */
        LotteryMyActivity getActivity() {
            return LotteryMyActivity.this;
        }

        /**
         * Holds the five row views, looked up once for each inflated row.
         */
        private class LotteryMyVH extends RecyclerView.ViewHolder {
            public ImageView productImage;
            public TextView productName;
            public TextView remainingTime;
            public TextView statusText;
            public TextView actionText;

            public LotteryMyVH(@NonNull View itemView) {
                super(itemView);
                productImage = itemView.findViewById(R.id.my_product_img);
                productName = itemView.findViewById(R.id.my_product_name);
                remainingTime = itemView.findViewById(R.id.my_remaining_time);
                statusText = itemView.findViewById(R.id.my_status);
                actionText = itemView.findViewById(R.id.my_action);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LotteryMyVH vh = (LotteryMyVH) holder;
            if (PatchProxy.proxy(new Object[]{vh, position}, this, patchRedirect, false, 14890, new Class[]{LotteryMyVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // position indexes items directly, since getItemCount returns items.size().
            LotteryRecord item = items.get(position);
            ImageLoader.getInstance().load(mContext, item.productImageUrl, vh.productImage);
            vh.productName.setText(item.title);
            vh.actionText.setText(item.perBtnDesc);
            // An empty remaining time hides the view as INVISIBLE rather than GONE, so the row
            // keeps that space in its layout.
            if (!CommonUtils.isEmptyString(item.remainingTime)) {
                vh.remainingTime.setText(item.remainingTime);
                vh.remainingTime.setVisibility(View.VISIBLE);
            } else {
                vh.remainingTime.setVisibility(View.INVISIBLE);
            }
            vh.statusText.setText(item.activityStatus);
            // Each bind creates a new listener that captures this row's record, so a recycled view
            // opens the record it currently shows.
            vh.itemView.setOnClickListener(new LotteryMyItemClickListener(this, item));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 14889, new Class[]{ViewGroup.class, Integer.TYPE}, LotteryMyVH.class);
            if (proxyResult.isSupported) {
                return (LotteryMyVH) proxyResult.result;
            }
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = inflater.inflate(R.layout.lottery_vh_my_item_layout, parent, false);
            return new LotteryMyVH(view);
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14891, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            return items.size();
        }
    }

    /**
     * The lifecycle and key overrides below only add NBS instrumentation around the superclass
     * call.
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
