/*
 * Shows a paged ranking of users for one product: a collapsing header in an AppBarLayout with the
 * product's image and texts sits above a RecyclerView of rank rows. onCreate reads pid, shows the
 * error layout if it is empty, then builds the views and adapter, requests page one and attaches
 * the scroll, offset, refresh and back-to-top listeners. loadRankPage sends a StarRankRequest for
 * pageIndex with StarRankLoadCallback as its callback, and bindProductInfo and appendEndItem take
 * the activity explicitly to fill the header or close the list. State such as pageIndex, hasMore,
 * loadingMore, canRefresh, rankAdapter and handler is package-visible, so the separate listener
 * and adapter classes read and change it directly. Most methods return early when PatchProxy
 * reports that a patch handled the call.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.StarRankModel;
import com.dangdang.request.StarRankRequest;
import com.dangdang.utils.WeakActivityHandler;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;

/**
 * @Description:竞卖排名（明星排名）
 */
@NBSInstrumented
public class StarRankActivity extends NormalActivity {
    public static ChangeQuickRedirect patchRedirect;
    LinearLayout titleLayout;
    SwipeRefreshLayout refreshLayout;
    AppBarLayout appBarLayout;
    ImageView productImage;
    TextView productNameView;
    TextView productDescView;
    TextView rankTitleView;
    TextView totalCountView;
    RecyclerView rankRecyclerView;
    LinearLayout backToTopLayout;

    private List<StarRankModel.StarRank> rankList;
    private String pid;
    /**
     * Pages start at 1; a full reload resets this, and loadRankPage never advances it itself.
     */
    int pageIndex = 1;
    boolean hasMore;
    /**
     * StarRankScrollListener sets this before posting a delayed load, so later scroll events queue
     * no further load while it is true.
     */
    boolean loadingMore;
    /**
     * While true, pull-to-refresh reloads page one and StarRankScrollListener skips load-more.
     */
    boolean canRefresh;

    /**
     * bindProductInfo reads its fields without a null check, so this must be set before that call.
     */
    StarRankModel rankModel;
    SuperAdapter rankAdapter;
    View headerView;
    SharePopupWindow shareHelper;

    /**
     * 列表回到顶部并展开 AppBar
     */
    static void scrollToTop(StarRankActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Scrolling is skipped while the adapter has no rows.
        if (activity.rankAdapter != null && activity.rankAdapter.getCount() > 0 && activity.rankRecyclerView != null) {
            activity.rankRecyclerView.scrollToPosition(0);
        }
        // The cast requires appBarLayout to sit directly in a CoordinatorLayout; any other layout
        // params would throw ClassCastException.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) activity.appBarLayout.getLayoutParams())
                .getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            // An offset of 0 means fully expanded; setting it on the behavior expands the header
            // at once, without animation.
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * 展示商品信息并显示分享按钮
     */
    static void bindProductInfo(StarRankActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().loadImage(activity, activity.rankModel.productImg, activity.productImage);
        activity.productNameView.setText(activity.rankModel.productName);
        activity.productDescView.setText(activity.rankModel.productDesc);
        activity.rankTitleView.setText(activity.rankModel.rankTitle);
        activity.totalCountView.setText(activity.rankModel.totalCount);
        // A second PatchProxy check guards only the share button, so a patch can replace that part
        // while the header texts above still bind.
        if (!PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5528, new Class[0], Void.TYPE).isSupported) {
            TextView shareView = activity.setTitleOperateRight(-1, R.drawable.dd_danpin_share);
            if (shareView != null) {
                shareView.setVisibility(View.VISIBLE);
                // The text is cleared so only the share drawable shows.
                shareView.setText("");
                shareView.setOnClickListener(new StarRankShareClickListener(activity));
            }
        }
    }

    /**
     * 在列表末尾追加结束项
     */
    static void appendEndItem(StarRankActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 5526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The footer is removed first so the list ends with the appended end item and not with
        // both.
        if (activity.rankAdapter.hasFooterView()) {
            activity.rankAdapter.removeFooterView();
        }
        activity.rankAdapter.add(new StarRankModel.StarRank(1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 5520, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_rank);

        setTitleInfo("竞卖排名");
        pid = getIntent().getStringExtra("pid");
        // With no pid the error layout is shown, yet the views are still built and the first
        // request still sent; errorLayoutOnClick refuses to retry in that state.
        if (CommonUtils.isEmptyString(pid)) {
            visibleErrorLayout();
        }

        initView();
        loadFirstPage();
        setListener();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so these listeners
     * already exist when setListener attaches them; each keeps a reference to this activity.
     */
    WeakActivityHandler handler = new WeakActivityHandler(this);
    private View.OnClickListener backToTopClickListener = new StarRankClickListener(this);
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new StarRankOffsetListener(this);
    private RecyclerView.OnScrollListener scrollListener = new StarRankScrollListener(this);

    /**
     * 初始化view
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleLayout = findViewById(R.id.ll_star_rank_title);
        refreshLayout = findViewById(R.id.refresh);
        appBarLayout = findViewById(R.id.star_rank_app_bar);
        productImage = findViewById(R.id.iv_star_rank_product_img);
        productNameView = findViewById(R.id.tv_star_rank_product_name);
        productDescView = findViewById(R.id.tv_star_rank_product_desc);
        rankTitleView = findViewById(R.id.tv_star_rank_title);
        totalCountView = findViewById(R.id.tv_star_rank_count);
        rankRecyclerView = findViewById(R.id.star_rank_list);
        backToTopLayout = findViewById(R.id.ll_back_top);
        // A LinearLayoutManager is required here because StarRankScrollListener casts the list's
        // manager to that type.
        rankRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        rankList = new ArrayList<>();
        // The activity is passed twice, once as the owner whose views the adapter reads and once
        // as the Context.
        rankAdapter = new StarRankListAdapter(this, StarRankActivity.this, rankList, new StarRankAdapterProvider(this));
        rankRecyclerView.setAdapter(rankAdapter);
    }


    /**
     * 设置监听器
     */
    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5521, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rankRecyclerView.addOnScrollListener(scrollListener);
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        refreshLayout.setOnRefreshListener(new StarRankRefreshListener(this));
        backToTopLayout.setOnClickListener(backToTopClickListener);
    }

    private void loadFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadRankPage(true);
    }

    final void loadRankPage(boolean showProgress) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(showProgress ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5525, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        StarRankRequest request = new StarRankRequest(this);
        // Example: a pull-to-refresh with pageIndex at 3 sends page 1 with the loading indicator,
        // while a scroll-triggered call passes false and sends page 3 as it stands, without the
        // indicator.
        if(showProgress){
            pageIndex = 1;
        }
        request.setPage(pageIndex);
        request.setProductId(pid);
        request.setShowLoading(showProgress);
        request.asyncJsonRequest(new StarRankLoadCallback(this, request, showProgress));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5529, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        /** 检测无pid参数，按钮不可点击*/
        if (CommonUtils.isEmptyString(pid)) {
            return;
        }
        // Retries start again from page one with the loading indicator.
        loadFirstPage();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passing null removes every pending callback and message, including a delayed load-more
        // posted by StarRankScrollListener, so it cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
        offsetChangedListener = null;
        scrollListener = null;
        super.onDestroy();
    }


    /**
     * 获取状态栏高度
     *
     * @return int
     */
    final int getStatusBarHeight() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5531, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Stays 0 when the dimen is missing or the lookup throws; StarRankListAdapter subtracts
        // this value when sizing its end row.
        int result = 0;
        try {
            // Looks up the platform's own status_bar_height dimen by name; getIdentifier returns 0
            // when no such resource exists.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * The remaining overrides only wrap the superclass calls with tracing.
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
