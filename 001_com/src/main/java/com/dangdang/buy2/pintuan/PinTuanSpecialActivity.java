/*
 * Activity for a product grid picked by the showid intent extra. It pairs itself with a
 * GroupListPresenter as the ThemeColors.StyledPresenter and calls setLabelWithFlag with the show
 * id. Results arrive through the StyledPresenter callbacks setItem and setEnabled. These fill
 * PinTuanSpecialAdapter, toggle the empty view and title, and replace the grid's span lookup.
 * PinTuanSpecialScrollListener records the last visible position and calls setLabelWithFlag again
 * with true when the list rests at its end. setNameAndValue opens another page through
 * UrlDispatcher.
 */
package com.dangdang.buy2.pintuan;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.pintuan.adapter.PinTuanBoutiqueAdapter;
import com.dangdang.buy2.pintuan.adapter.PinTuanSpecialAdapter;
import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.ProductPageResponse;
import com.dangdang.buy2.pintuan.presenter.GroupListPresenter;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StatusBarUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 专场页
 */
@NBSInstrumented
public class PinTuanSpecialActivity extends NormalActivity implements ThemeColors.StyledPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in initPresenter, which also hands this activity to it through setPresenter; the
     * adapter and the scroll listener both use it.
     */
    ThemeColors.StyledView<ProductPageResponse> presenter;

    private RecyclerView recyclerView;

    PinTuanSpecialAdapter adapter;

    /**
     * Show id from the showid intent extra, passed on every setLabelWithFlag call from here and
     * from the scroll listener.
     */
    String showId;

    private GridLayoutManager layoutManager;

    private EasyTextView emptyMsgView;

    private TextView titleView;

    private ImageView backButton;

    private TextView emptyView;

    /**
     * Last visible adapter position, which PinTuanSpecialScrollListener overwrites on each scroll
     * state change and then compares with the item count.
     */
    int lastVisiblePosition;

    @SuppressWarnings("rawtypes")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17534,
                new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_special_layout);
        StatusBarUtil.setStatusBarTransparent(this);
        setPageId(1938);
        emptyMsgView = findView(R.id.my_msg_tv);
        emptyMsgView.setVisibility(View.GONE);
        showId = getIntent().getStringExtra("showid");
        // initPresenter has to run before initView, because the adapter is built with the
        // presenter.
        initPresenter();
        initView();
        // The first request passes false as its flag; loads from the scroll listener pass true.
        presenter.setLabelWithFlag(showId, null, false);
        // The error layout is shown only when the network is unavailable, and stays until
        // errorLayoutOnClick hides it while the network is available.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            visibleErrorLayout(R.string.network_unable, R.drawable.promotion_time_out, true, false);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17535, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onDestroy();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17537, new Class[0],
                void.class).isSupported) {
            return;
        }
        titleView = findView(R.id.normal_title_name);
        titleView.setVisibility(View.GONE);
        recyclerView = findView(R.id.recycler_view);
        emptyView = findViewById(R.id.coupon_empty_view);

        adapter = new PinTuanSpecialAdapter(presenter);
        // The grid has two columns; the span size of each position is set later by setFlagCount.
        layoutManager = new GridLayoutManager(this, 2);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new PinTuanDecoration(this, 10));
        PinTuanBoutiqueAdapter boutiqueAdapter = new PinTuanBoutiqueAdapter(null);
        boutiqueAdapter.attachRecycleListener(recyclerView);
        recyclerView.setAdapter(boutiqueAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PinTuanSpecialScrollListener(this));
        backButton = findViewById(R.id.normal_title_back);
        backButton.setOnClickListener(new SpecialCloseClickListener(this));
    }

    private void initPresenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17536, new Class[0],
                void.class).isSupported) {
            return;
        }
        presenter = new GroupListPresenter(this);
        presenter.setPresenter(this);
    }

    /**
     * 按 id 查找控件并转换为所需类型
     *
     * @param <T>
     *
     * @param id
     * @return
     */
    private <T> T findView(@IdRes int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 17538,
                new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // caller assigns the result, not inside this method.
        return (T) findViewById(id);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17539, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // The retry tap sends no new request. It only hides the error view when the network is
        // back; otherwise it shows a centred toast for 1000 ms.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            View errorView = findViewById(R.id.loading_error_layout);
            errorView.setVisibility(View.GONE);
        } else {
            ToastManager.getInstance(this).showWithGravity("网络不可用", 1000, Gravity.CENTER);
        }
    }

    @Override
    public final void setName(String str) {

    }

    /**
     * page_id picks the route and url is passed as its parameter; a null for either is replaced
     * before routing.
     */
    @Override
    public final void setNameAndValue(String page_id, String url) {
        if (PatchProxy.proxy(new Object[]{page_id, url}, this, changeQuickRedirect, false, 17541,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(this, StringUtils.nullToEmpty(page_id)).withParam(StringUtils.nullToEmpty(url)).open();
    }

    @Override
    public final void refresh() {
    }

    /**
     * Product count from the last setItem, or 0 when there was none; setEnabled passes it to
     * setFlagCount as the number of one-span positions.
     */
    private int spanCount;

    @Override
    public final void setItem(Object data) {
        // The cast runs before the patch guard, so an argument of another type throws even when a
        // patch would handle the call.
        ProductPageResponse temp = (ProductPageResponse) data;
        if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 17540,
                new Class[]{ProductPageResponse.class}, void.class).isSupported) {
            return;
        }
        // The model is set even when it is null; the branches below show the empty view for a null
        // model or an empty product list.
        adapter.setModel(temp);
        if (temp == null) {
            emptyView.setVisibility(View.VISIBLE);
        } else if (temp.getProducts() == null || temp.getProducts().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // A footer is turned on for every result here; setEnabled can turn it off afterwards.
        adapter.setHasFooter(true);
        adapter.notifyDataSetChanged();
        titleView.setVisibility(View.VISIBLE);
        if (temp != null) {
            titleView.setText(temp.getShowTitle());
        }
        if (temp != null && temp.getProducts() != null && temp.getProducts().size() > 0) {
            spanCount = temp.getProducts().size();
        } else {
            spanCount = 0;
        }
    }

    @Override
    public final void setEnabled(boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{hasMore ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 17542,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The lookup is built from the current spanCount, so for the same load setItem must come
        // before setEnabled, or the previous count is used.
        setFlagCount(hasMore, spanCount);
        adapter.setHasFooter(hasMore);
    }

    private void setFlagCount(final boolean hasMore, final int flagCount) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0), new Integer(flagCount)}, this, changeQuickRedirect, false, 17543, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each call installs a fresh SpecialSpanSizeLookup. Example: hasMore with 6 products gives
        // positions 0-5 one span each, and later positions such as the footer take both spans.
        layoutManager.setSpanSizeLookup(new SpecialSpanSizeLookup(this, hasMore, flagCount));
    }

    /**
     * This override and the lifecycle overrides below only pass each event to the NBS
     * instrumentation around the super call.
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
