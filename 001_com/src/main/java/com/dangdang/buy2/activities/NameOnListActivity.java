/*
 * Shows a ranked product list in a grid, loaded one page at a time through a single reused
 * BestsellerListRequest. The category, price range and sort method for that request come from the
 * launching intent. onCreate reads the intent, builds the views and starts the first load, whose
 * result goes to NameOnListLoadCallback. Scrolling, item taps and an application trigger are
 * handled by separate helper classes that receive this activity and use its package-visible fields
 * and static helpers. The requesting flag serializes loads, and two counters choose the page:
 * currentPage for plain loads and refreshPageIndex for refresh loads.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dangdang.adapter.RecommendProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.TriggerCallback;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.BestsellerListRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * name-on-list 活动页
 */
@Deprecated
@NBSInstrumented
public class NameOnListActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private int itemSpacing;
    /**
     * Page requested when loadProducts is called with isRefresh true; it sits one below the first
     * loaded page, e.g. 0 when the screen is opened without a position.
     */
    int refreshPageIndex = 1;
    /**
     * Rank the screen was opened at, parsed from the "postion" extra; 0 when that extra is absent.
     */
    int position;

    View footerView;
    View headerView;
    GridView gridView;
    private TextView goTopButton;
    RecommendProductAdapter adapter;
    String catPath;
    private String priceMax, sortMethod;
    private String priceMin;
    int currentPage = 1;// 当前页
    /**
     * Cleared through stopLoadMore. It is never set back to true in this class.
     */
    boolean canLoadMore = true;
    /**
     * Created lazily on the first load, then reused for every later one with its fields
     * overwritten.
     */
    BestsellerListRequest dataRequest;
    private TriggerCallback dataListener = new NameOnListFinishCallback(this);
    Handler handler = new NameOnListHandler(this);
    /**
     * Guards loadProducts against overlapping requests. Set there and cleared through
     * clearRequesting.
     */
    boolean requesting = false;
    /** Set when the screen opens at a ranked position, so that the first load scrolls to it once. */
    boolean shouldScrollToTarget;

    /** The scroll to the opening position is made once only. */
    final void prepareScrollToTarget() {
        shouldScrollToTarget = false;
    }

    // 按商品 id 跳转到商品页
    static void openProduct(NameOnListActivity activity, BaseProductInfo info) {
        // When a registered patch supports this call, PatchProxy runs it instead and the routing
        // below is skipped.
        if (!PatchProxy.proxy(new Object[]{info}, activity, patchRedirect, false, 3964, new Class[]{BaseProductInfo.class},
                Void.TYPE).isSupported) {
            // Routes to the action built from the product id, tagged with the same page id 1500
            // that onCreate sets and with this list's catPath.
            UrlRouter.route(activity, generateProductAction(info.id), 1500, activity.catPath, "");
        }
    }

    // 重置请求中标记
    static boolean clearRequesting(NameOnListActivity activity) {
        activity.requesting = false;
        // Always returns false; the only effect is letting loadProducts send its next request.
        return false;
    }

    // 标记不能继续加载
    static boolean stopLoadMore(NameOnListActivity activity) {
        activity.canLoadMore = false;
        // Always returns false, like clearRequesting.
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // A patched onCreate returns early, but the instrumentation end call must still pair with
        // startTracing above.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 3960, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_name_on_list_main);
        setPageId(1500);
        // Registered under this class's name, so the application can reach dataListener by that
        // key.
        DDApplication.getInstance().registerTrigger(NameOnListActivity.class.getName(), dataListener);
        // initData must run before the first load because it sets catPath, the price and sort
        // filters and the page counters that loadProducts reads.
        initData();
        initView();

        // The first load uses currentPage, and refreshPageIndex is then lowered by one so a
        // refresh asks for the page before it; opening at rank 45 gives currentPage 3 and
        // refreshPageIndex 2.
        loadProducts(false);
        refreshPageIndex--;
        NBSAppInstrumentation.activityCreateEndIns();
    }


    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3962, new Class[0], Void.TYPE).isSupported) {
            itemSpacing = (int) getResources().getDimension(R.dimen.dd_dimen_96px);
            catPath = getIntent().getStringExtra("catPath");
            priceMax = getIntent().getStringExtra("pricemax");
            priceMin = getIntent().getStringExtra("pricemin");
            sortMethod = getIntent().getStringExtra("method");
            // Falls back to "Bang" when the extra is missing or empty.
            if (TextUtils.isEmpty(sortMethod)) {
                sortMethod = "Bang";
            }
            setSubjectId(catPath);
            // The extra key is spelled "postion"; an absent or empty value starts the list at page
            // 1.
            if (TextUtils.isEmpty(getIntent().getStringExtra("postion"))) {
                position = 0;
                refreshPageIndex = 1;
                currentPage = 1;


                setTitleInfo(getIntent().getStringExtra("TITLE"));
            } else {
                // Integer.parseInt throws NumberFormatException if the extra is not a plain
                // integer.
                position = Integer.parseInt(getIntent().getStringExtra("postion"));
                // Maps the rank to its page in blocks of 20, rounding up: rank 45 gives 45 / 20 +
                // 1 = 3, while rank 40 gives exactly 2.
                int mIndex = position % 20 == 0 ? position / 20 : position / 20 + 1;
                refreshPageIndex = mIndex;
                currentPage = mIndex;
                shouldScrollToTarget = true;
                // The title joins the TITLE extra and the rank through the name_on_list_title
                // format string.
                setTitleInfo(this.getString(R.string.name_on_list_title, getIntent().getStringExtra("TITLE"), position));


            }
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3961, new Class[0], Void.TYPE).isSupported) {
            gridView = (GridView) this.findViewById(R.id.name_on_grid);
            adapter = new RecommendProductAdapter(this);
            gridView.setAdapter(adapter);
            goTopButton = (TextView) this.findViewById(R.id.go_top);
            goTopButton.setOnClickListener(this);
            footerView = findViewById(R.id.name_on_footer);
            headerView = findViewById(R.id.name_on_header);
            // The scroll and item-click listeners receive this activity and work through its
            // package-visible fields.
            gridView.setOnScrollListener(new NameOnListScrollListener(this));
            gridView.setOnItemClickListener(itemClickListener);

        }

    }


    /**
     * 加载商品
     *
     * @param isRefresh 是否刷新
     */
    final void loadProducts(boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{isRefresh ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 3963, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A call made while a request is in flight is dropped, not queued.
        if (requesting) {
            return;
        } else {
            requesting = true;
            if (dataRequest == null) {
                dataRequest = new BestsellerListRequest(this);
            }
            // Because the request object is reused, enabled, the page and the filters below are
            // set again on every call so values from the previous load do not carry over.
            dataRequest.enabled = isRefresh;
            if (isRefresh) {
                dataRequest.setPage(refreshPageIndex);
            } else {
                dataRequest.setPage(currentPage);
            }


            dataRequest.catPath = catPath;
            dataRequest.minPrice = priceMin;
            dataRequest.maxPrice = priceMax;
            dataRequest.method = sortMethod;
            dataRequest.resetPageSize();
            dataRequest.setShowLoading(false);

            // Runs asynchronously with the loading indicator off; requesting stays true until
            // clearRequesting resets it.
            dataRequest.asyncRequest(new NameOnListLoadCallback(this), false);
        }


    }


    AdapterView.OnItemClickListener itemClickListener = new NameOnListItemClickListener(this);

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperate) {

    }

    @Override
    public void onClick(View v2) {
        NBSActionInstrumentation.onClickEventEnter(v2, this);
        if (PatchProxy.proxy(new Object[]{v2}, this, patchRedirect, false, 3966, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v2.getId()) {
            case R.id.go_top:
                // Does nothing when the adapter is null or empty; a second PatchProxy check lets a
                // patch replace just this branch.
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3965, new Class[0], Void.TYPE).isSupported && !(adapter == null || adapter.getCount() == 0)) {
                    // If the first shown product is not rank 1, the earlier pages were never
                    // loaded, so the list is cleared and rebuilt from page 1 instead of scrolled.
                    if (adapter.getProduct(0).rank != 1) {


                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        // Same setup as onCreate: load page 1, then leave refreshPageIndex at 0.
                        refreshPageIndex = 1;
                        currentPage = 1;
                        loadProducts(false);
                        refreshPageIndex--;
                    } else {
                        // The list already starts at rank 1, so jumping to the first item is
                        // enough.
                        gridView.setSelection(0);
                    }

                }
                break;
            default:
                break;
        }
        // Reached on every non-patched path, so each onClickEventEnter gets its exit.
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press before normal handling; the result is the superclass's.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName()); //统计按建行为
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end instrumentation calls bracket the superclass call so its duration is
        // measured.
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
