/*
 * Shows the current user's gold bells as a two-column grid that loads further pages as the user
 * scrolls. The view setup builds the adapter, sends an account request and the first page request,
 * then attaches a loading footer and the scroll listener that asks for later pages. onBellsLoaded
 * receives the size of the latest page. It switches between the grid and an empty layout, and it
 * marks the end of paging when a page holds fewer than 10 bells. The "go" button opens a fixed CMS
 * page, and the back icon closes the screen.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.MyGoldBellModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.PurchasedEbookRequest;
import com.dangdang.request.EbookAccountRequest;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 我的金铃铛
 */
@NBSInstrumented
public class MyGoldBellActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Patch hook read by every PatchProxy.proxy call in the activity; a supported result skips the
     * rest of the method.
     */
    public static ChangeQuickRedirect patchRedirect;

    RecyclerView bellRecycler;
    TextView bellNumView;
    String title;

    /**
     * Set once a page returns fewer than 10 bells; after that, reaching the bottom shows the
     * no-more footer instead of requesting.
     */
    public boolean reachedEnd;
    /**
     * Zero-based page number that requestBells sends; only the scroll listener advances it.
     */
    public int pageIndex = 0;
    LinearLayout emptyLayout;

    /**
     * Backing list for every bell row; the adapter maps position i directly to bellList.get(i).
     */
    List<MyGoldBellModel> bellList = new ArrayList<>();
    Adapter adapter;
    private View progressView;
    private Button moreButton;
    /**
     * Activity-level handle on the footer; the adapter holds the same view after setFooter.
     */
    View footerView;
    private final String pageUrl = "cms://page_id=149497";

    /**
     * Only bellList's size decides between the grid and the empty layout, so bellList must already
     * hold every bell loaded so far; the footer is visible only beside a non-empty list.
     */
    static void onBellsLoaded(MyGoldBellActivity activity, int count) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, activity, patchRedirect, false, 4989, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (activity.bellList.size() > 0) {
            activity.bellRecycler.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.footerView.setVisibility(View.VISIBLE);
        } else {
            activity.bellRecycler.setVisibility(View.GONE);
            activity.showEmptyState();
            activity.footerView.setVisibility(View.GONE);
        }
        //本次返回不足10条，视为已全部加载
        if (count < 10) {
            // A short page of 7 bells ends paging; a full page of 10 leaves reachedEnd false, so
            // the next scroll to the bottom asks for another page.
            activity.reachedEnd = true;
            activity.showNoMoreFooter();
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4982, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gold_bell);

        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * A span lookup lets the footer take the full width of the two-column grid, and the decoration
     * adds row gaps.
     */
    private void initRecycleView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter = new Adapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new spanSize());
        bellRecycler.setLayoutManager(layoutManager);
        bellRecycler.addItemDecoration(new MyDecoration(mContext));

        bellRecycler.setAdapter(adapter);

        // Both requests are asynchronous and independent of each other; the page request uses
        // pageIndex, which is still 0 here.
        requestBellList();
        requestBells();
    }


    private void requestBellList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EbookAccountRequest bellListRequest = new EbookAccountRequest(this, StringUtils.getUserId(this));
        bellListRequest.setShowLoading(false);
        bellListRequest.setShowToast(false);
        bellListRequest.asyncJsonRequest(new MyGoldBellBalanceCallback(this, bellListRequest));
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bellRecycler = (RecyclerView) findViewById(R.id.rv);
        bellNumView = (TextView) findViewById(R.id.bell_num);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

        // initRecycleView must run before setFooter, because setFooter hands the footer to the
        // adapter that initRecycleView creates.
        initRecycleView();
        setFooter();
        initListener();
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.go).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4987, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Ids other than back and go do nothing; the instrumentation exit calls run on every path,
        // including the patched one.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.go:
                UrlDispatcher.getInstance().resolveAction(mContext, pageUrl).launch();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Rows are the bells in bellList order, followed by one footer row once setFooter has been
     * called; with 5 bells and a footer the count is 6 and position 5 is the footer.
     */
    class Adapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        /** The screen that owns the list; its row listeners route through it. */
        final MyGoldBellActivity activity = MyGoldBellActivity.this;

        /**
         * spanSize compares view types against the literal 0, so itemTypeNormal must stay 0.
         */
        private final int itemTypeNormal = 0;
        private final int itemTypeFooter = 1;
        private Context context;

        private View footerView;

        /**
         * Holder for both row types. Only bell rows look up their child views, so a footer holder
         * has null fields and must never be bound like a bell.
         */
        class BellViewHolder extends RecyclerView.ViewHolder {
            private ImageView productIcon;
            private TextView productDescribe, divider;

            BellViewHolder(View itemView, int type) {
                super(itemView);

                if (type == itemTypeNormal) {
                    productIcon = (ImageView) itemView.findViewById(R.id.product_icon);
                    productDescribe = (TextView) itemView.findViewById(R.id.product_describe);
                    divider = (TextView) itemView.findViewById(R.id.line);
                }

            }
        }

        public Adapter(Context context) {
            this.context = context;
        }


        /**
         * Announces the footer as inserted at the last position; with an empty list that position
         * is 0.
         */
        public final void setFooter(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4997, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            this.footerView = view;
            notifyItemInserted(getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5000, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }

            return footerView == null ? bellList.size() : bellList.size() + 1;

        }

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 5001, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }

            // Without a footer every row is a bell; with one, only the last position is the
            // footer.
            if (footerView == null) {
                return itemTypeNormal;
            } else if (position == getItemCount() - 1 && footerView != null) {
                return itemTypeFooter;
            } else {
                return itemTypeNormal;
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 4998, new Class[]{ViewGroup.class, Integer.TYPE}, BellViewHolder.class);
            if (result.isSupported) {
                return (BellViewHolder) result.result;
            }

            // The footer holder wraps the single view passed to setFooter rather than a newly
            // inflated one.
            if (footerView != null && viewType == itemTypeFooter) {
                return new BellViewHolder(footerView, itemTypeFooter);
            }

            View view = LayoutInflater.from(context).inflate(R.layout.my_bell_bottom_item, parent, false);
            return new BellViewHolder(view, itemTypeNormal);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BellViewHolder viewHolder = (BellViewHolder) holder;

            if (PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(position)}, this, patchRedirect, false, 4999, new Class[]{BellViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            // Footer rows get no binding. For bell rows the position is also the bellList index,
            // because the footer comes after all bells.
            int type = getItemViewType(position);

            if (type == itemTypeNormal) {
                MyGoldBellModel bellModel = bellList.get(position);
                ImageLoader.getInstance().load(context, bellModel.productIcon, viewHolder.productIcon);
                viewHolder.productDescribe.setText(bellModel.productDescribe);
                // Each bind attaches a new click listener that carries the model bound at that
                // moment.
                viewHolder.itemView.setOnClickListener(new MyGoldBellAdapterClickListener(this, bellModel));

                //footer之前的最后两个条目隐藏下分割线
                if (position >= bellList.size() - (bellList.size() % 2 == 0 ? 2 : 1)) {
                    // The bells in the last grid row hide the divider: for 6 bells positions 4
                    // and 5, for 5 bells only position 4.
                    viewHolder.divider.setVisibility(View.GONE);
                } else {
                    viewHolder.divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sends pageIndex as a string together with the user id; results go to MyGoldBellListCallback.
     */
    final void requestBells() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PurchasedEbookRequest bellCountRequest = new PurchasedEbookRequest(this, String.valueOf(pageIndex), StringUtils.getUserId(this));
        bellCountRequest.setShowLoading(false);
        bellCountRequest.setShowToast(false);
        bellCountRequest.asyncJsonRequest(new MyGoldBellListCallback(this, bellCountRequest));
    }

    /**
     * The list is cleared and the adapter notified before the grid is hidden, so the adapter stops
     * reporting bells that are gone.
     */
    final void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4990, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bellList.clear();
        adapter.notifyDataSetChanged();
        bellRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The footer is inflated with no parent and stays hidden until onBellsLoaded finds bells. The
     * scroll listener is added only here, so paging can start only once the footer exists.
     */
    private void setFooter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4991, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        footerView = LayoutInflater.from(this).inflate(R.layout.my_qa_recyclerview_paging_loading_footer, null);
        footerView.setVisibility(View.GONE);

        //footer View 是用来显示 正在加载更多的提示
        if (footerView != null) {
            moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
            progressView = footerView.findViewById(R.id.list_progress_more);
        }
        adapter.setFooter(footerView);

        bellRecycler.addOnScrollListener(new MyGoldBellActivity$3(this));
    }

    /**
     * 已全部加载,禁止点击
     */
    final void showNoMoreFooter() {
        // The footer button becomes disabled grey text at 12 sp and the spinner is hidden. This
        // needs setFooter to have run first, since moreButton and progressView come from the
        // footer.
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 4992, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        moreButton.setText("没有更多了");
        moreButton.setTextColor(Color.parseColor("#666666"));
        moreButton.setTextSize(12);
        moreButton.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        moreButton.setEnabled(false);

        progressView.setVisibility(View.GONE);
    }


    /**
     * Adds 20 dp above every row but the first; positions 0 and 1 share the first grid row, so the
     * gap starts at position 2.
     */
    private class MyDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect patchRedirect;
        private int spacing;

        public MyDecoration(Context context) {
            this.spacing = StringUtils.dipToPx(context, 20);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 5003, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

            //第一行不需要设置上间距
            outRect.top = layoutParams.getViewLayoutPosition() > 1 ? spacing : 0;
        }
    }

    /**
     * A bell takes one of the two spans. The footer takes both, and so does any position checked
     * while the adapter is null or out of range.
     */
    public class spanSize extends GridLayoutManager.SpanSizeLookup {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public int getSpanSize(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 5004, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }

            if (adapter != null && position < adapter.getItemCount()) {
                int type = adapter.getItemViewType(position);
                if (type == 0) {
                    return 1;
                }
            }
            return 2;
        }
    }

    /**
     * These lifecycle and key overrides only wrap the super call with NBS instrumentation reports
     * and have no patch check.
     */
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
