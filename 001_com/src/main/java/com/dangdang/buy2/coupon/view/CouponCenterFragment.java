/*
 * Shows one coupon-center tab as a two-column grid of coupon items, with pull-to-refresh and
 * scroll-to-end paging. newInstance packs the tab holder and an optional category id into the
 * arguments. onViewCreated reads them back, builds the views and a CouponPresenter2, and asks it
 * to load coupons for one category id. The presenter then drives the view through the
 * CouponCenterView callbacks: showCoupons fills or replaces the adapter, showError sets the paging
 * footer and hideLoading re-arms paging. Coupon claims go out through showToast and come back
 * through handleCouponResult, which updates the presenter's per-coupon count map and redraws. Most
 * methods first ask PatchProxy whether a replacement is registered and, when it is, return its
 * result instead of running their own body.
 */
package com.dangdang.buy2.coupon.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.coupon.CouponContract.CouponCenterView;
import com.dangdang.buy2.coupon.CouponContract.CouponCenterPresenter;
import com.dangdang.buy2.coupon.model.ActivityItem;
import com.dangdang.buy2.coupon.model.ShareTabs;
import com.dangdang.buy2.coupon.presenter.CouponPresenter2;
import com.dangdang.buy2.coupon.view.adapter.CouponCenterFragmentAdapter;
import com.dangdang.buy2.coupon.view.adapter.itemtype.CouponAdapterCallback;
import com.dangdang.buy2.pintuan.model.GenericHolder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter, adapter and views exist only after onViewCreated gets past its checks on the tab
 * data, and the presenter's callbacks rely on them being set.
 */
@NBSInstrumented
public class CouponCenterFragment extends NormalFragment implements CouponCenterView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /*
     RecyclerView
    * Presenter
     */
    RecyclerView couponRecyclerView;

    /**
     * Created and attached in onViewCreated; it stays null if the tab holder, its value or its tab
     * id is missing.
     */
    CouponCenterPresenter presenter;

    /**
     * 领券中心adpter
     */
    CouponCenterFragmentAdapter adapter;

    /*
    下拉刷新的view
     */
    private PtrClassicFrameLayout refreshLayout;


    /**
     * Request parameters handed to the presenter; they hold only "category_id".
     */
    Map<String, String> params;
    private View noCouponView;
    private View footerView;

    /**
     * Set when the scroll listener schedules a page load and cleared by hideLoading; while it is
     * true, no further page load is scheduled.
     */
    boolean loading;
    /**
     * Cleared by showError; the scroll listener schedules a load only while both this flag and
     * loading are false.
     */
    boolean paging;

    /**
     * Tab holder read from the "data" argument; its title and tab id also tag the adapter's source
     * in showCoupons.
     */
    private GenericHolder<ShareTabs.TabItem> couponData;
    private int spacing = 0;

    /**
     * bundle trasnfer
     */
    private String categoryId;


    /**
     * Pull-to-refresh handler bound to this fragment; it is installed on refreshLayout in
     * initViews.
     */
    private PtrHandler ptrHandler = new CouponCenterRefreshHandler(this);

    /** The pager's form: the tab's own id is the category. */
    public static CouponCenterFragment newInstance(GenericHolder<ShareTabs.TabItem> couponData) {
        return newInstance(couponData, null);
    }

    /**
     * Stores the tab holder under "data" and the category id under "categoryId", the keys that
     * onViewCreated reads; a null category id means the tab id is used.
     */
    public static CouponCenterFragment newInstance(GenericHolder<ShareTabs.TabItem> couponData, String categoryId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{couponData, categoryId}, null, changeQuickRedirect, true, 11928, new Class[]{GenericHolder.class, String.class}, CouponCenterFragment.class);
        if (result.isSupported) return (CouponCenterFragment) result.result;
        CouponCenterFragment fragment = new CouponCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", couponData);
        bundle.putString("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponCenterFragment", container);
        // The session end is recorded on both return paths, so each begin call has a matching end
        // call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11929, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponCenterFragment");
            return patchedView;
        }
        // Inflated with no parent. The adapter is reset so that showCoupons builds a new one and
        // sets it on this new RecyclerView, rather than only replacing the items of an adapter
        // bound to an older view.
        View mainView = inflater.inflate(R.layout.fragment_new_coupon_center, null);
        adapter = null;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponCenterFragment");
        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 11930, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) return;
        super.onViewCreated(view, savedInstanceState);

        couponData = (GenericHolder<ShareTabs.TabItem>) getArguments().getSerializable("data");

        // Without a holder, a value or a non-empty tab id, the method stops before the views and
        // presenter are set up, so no load is requested.
        if(couponData == null){
            return;
        }

        if(couponData.value == null){
            return;
        }
        if(com.dangdang.utils.StringUtils.isEmpty(couponData.value.getTabId())){
            return;
        }

        spacing = StringUtils.dp2px(getContext(), 10);
        initViews(view);
        Bundle arguments = getArguments();

        if (arguments != null) {
            categoryId = arguments.getString("categoryId");
        }

        presenter = new CouponPresenter2(getContext());

        presenter.attachView(this);


        // The category sent is the tab id unless a non-empty categoryId argument was given. For
        // example, tab id "12" with categoryId "34" sends "34", and with a null categoryId it
        // sends "12".
        params = new HashMap<String, String>();
        String category_id = couponData.value.getTabId();
        if(!StringUtils.isEmpty(categoryId)) {
            category_id = categoryId;
        }

        params.put("category_id", category_id);

        presenter.setCallback(couponData);

        presenter.loadCoupons(params, false);

    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11932, new Class[0], Void.TYPE).isSupported) return;
        super.onDestroy();

    }



    /**
     * Stops the pull-to-refresh header first. It then uses the activity when attached, or
     * getContext() otherwise; with neither, the list is dropped. A non-empty list clears the
     * presenter's loading flag and either builds the adapter (the first call after onCreateView)
     * or replaces its items. An empty or null list sets the presenter's loading flag and leaves
     * the shown items as they are.
     */
    @Override
    public final void showCoupons(List<ActivityItem> list) {
        if(PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 11933, new Class[]{List.class}, Void.TYPE).isSupported) return;
        refreshLayout.refreshComplete();

        Context context = null;

        if (getContext() != null) {
            context = this.getContext();
        }

        if (getActivity() != null) {
            context = this.getActivity();
        }

        if (context == null) {
            return;
        }

        if (list != null && list.size() > 0) {
            presenter.setLoading(false);
            if (adapter == null) {
                adapter = new CouponCenterFragmentAdapter(context, presenter, list, new CouponAdapterCallback());
                couponRecyclerView.setAdapter(adapter);
                adapter.setSource(couponData.value.getTitle(), couponData.value.getTabId());
                // The span lookup reads from the list it is given, so it is rebuilt for every new
                // list to keep span sizes in step with the adapter's items.
                GridLayoutManager layoutManager = (GridLayoutManager) couponRecyclerView.getLayoutManager();
                layoutManager.setSpanSizeLookup(createSpanSizeLookup(list));
            } else {
                GridLayoutManager layoutManager = (GridLayoutManager) couponRecyclerView.getLayoutManager();
                layoutManager.setSpanSizeLookup(createSpanSizeLookup(list));
                adapter.replaceAll(list);
                adapter.setSource(couponData.value.getTitle(), couponData.value.getTabId());
            }
        } else {
            presenter.setLoading(true);
        }
    }

    /**
     * The grid has two spans, set in initViews, so 1 is half a row and 2 a full row. With types
     * ["1", "1", "4"], positions 0 and 1 share a row and position 2 fills the next. Any position
     * past the list, such as a footer at position 3, also gets the full row.
     */
    private GridLayoutManager.SpanSizeLookup createSpanSizeLookup(List<ActivityItem> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 11934, new Class[]{List.class}, GridLayoutManager.SpanSizeLookup.class);
        if (result.isSupported) return (GridLayoutManager.SpanSizeLookup) result.result;
        return new GridLayoutManager.SpanSizeLookup() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Items of type "1" take half a row, all others the full row
            @Override
            public int getSpanSize(int i) {
                PatchProxyResult spanResult = PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 11942, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (spanResult.isSupported) return (Integer) spanResult.result;
                if (i < list.size()) {
                    if (list.get(i).viewType.equals("4")) {
                        return 2;
                    } else if (list.get(i).viewType.equals("1")) {
                        return 1;
                    } else if (list.get(i).viewType.equals("2")) {
                        return 2;
                    } else if (list.get(i).viewType.equals("3")) {
                        return 2;
                    }
                    return 2;
                }
                return 2;
            }
        };
    }

    /**
     * Only redraws the current adapter and does nothing before the first adapter exists; it does
     * not touch noCouponView.
     */
    @Override
    public final void showEmpty() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11935, new Class[0], Void.TYPE).isSupported) return;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showToast(String serialNum, String combinationType) {
        if(PatchProxy.proxy(new Object[]{serialNum, combinationType}, this, changeQuickRedirect, false, 11936, new Class[]{String.class, String.class}, Void.TYPE).isSupported) return;
        Bundle bundle = new Bundle();
        bundle.putString("coupon_serial_num", serialNum);
        bundle.putString("coupon_combination_type", combinationType);
        UrlDispatcher.getInstance().resolveAction(getActivity(), "selfcouponget://").setExtras(bundle).setRequestCode(10).start();
    }

    /**
     * Toggles the no-coupon view: true shows it and false removes it from the layout.
     */
    @Override
    public final void setRefreshing(boolean visible) {
        if(PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 11937, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) return;
        if (visible) {
            this.noCouponView.setVisibility(View.VISIBLE);
        } else {
            noCouponView.setVisibility(View.GONE);
        }
    }

    /**
     * Drives the paging footer. Unless mContext is null, every call first clears paging, even when
     * no adapter exists yet. State 1 adds the footer if absent and shows the spinner with the
     * loading string. State 2 adds it if absent, hides the spinner and shows the end-of-list text.
     * Any other state removes the footer.
     */
    @Override
    public final void showError(int state) {
        if(PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 11938, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return;
        if (this.mContext == null) {
            return;
        }
        this.paging = false;
        if (adapter == null) {
            return;
        }
        if (state == 1) {
            if (adapter.getFooterView() == null) {
                // The footer is the single view inflated in initViews, so each later call updates
                // the same view that the adapter shows.
                adapter.addFooterView(footerView);
                TextView textView = footerView.findViewById(R.id.hint);
                ProgressBar progressBar = footerView.findViewById(R.id.progress);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText(this.mContext.getResources().getString(R.string.str_loading));
            } else {
                TextView textView = footerView.findViewById(R.id.hint);
                ProgressBar progressBar = footerView.findViewById(R.id.progress);
                progressBar.setVisibility(View.VISIBLE);
                textView.setText(this.mContext.getResources().getString(R.string.str_loading));
            }
        } else if (state == 2) {
            if (adapter.getFooterView() == null) {
                adapter.addFooterView(footerView);
                TextView textView = footerView.findViewById(R.id.hint);
                ProgressBar progressBar = footerView.findViewById(R.id.progress);
                progressBar.setVisibility(View.GONE);
                textView.setText("已经到底啦~");
            } else {
                TextView textView = footerView.findViewById(R.id.hint);
                ProgressBar progressBar = footerView.findViewById(R.id.progress);
                progressBar.setVisibility(View.GONE);
                textView.setText("已经到底啦~");
            }
        } else {
            if (adapter.getFooterView() != null) {
                adapter.removeFooterView();
            }
        }
    }

    /**
     * Called when a page load ends; it lets the scroll listener schedule the next one.
     */
    @Override
    public final void hideLoading() {
        this.loading = false;
    }

    /**
     * Relays activity results. Request code 1 with RESULT_OK refreshes the presenter. Request code
     * 10, the claim started by showToast, is handled only while the fragment is visible, the
     * result is OK and data is present.
     */
    public final void handleCouponResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 11939, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) return;
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.refresh();
        }

        if (this.isVisible() && requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            String serialnum = data.getStringExtra("coupon_serial_num");
            // A missing error code reads as -1, which matches neither branch below, so nothing
            // changes.
            int errorCode = data.getIntExtra("coupon_error_code", -1);
            if (adapter != null) {
                // Claim succeeded: the coupon's count goes up by one, starting from 1 when it is
                // absent (2 becomes 3), then the list redraws to show it.
                if (errorCode == 0) {
                    HashMap<String, Integer> map = presenter.getCouponMap();
                    int count = 1;
                    if (map != null && map.containsKey(serialnum)) {
                        count = map.get(serialnum) + 1;
                    }
                    presenter.getCouponMap().put(serialnum, count);
                    adapter.notifyDataSetChanged();
                } else if (errorCode == 600) {
                    HashMap<String, Integer> map = presenter.getCouponMap();
                    if (map != null && map.containsKey(serialnum) && map.get(serialnum) > 0) {
                        presenter.getCouponMap().put(serialnum, Integer.MAX_VALUE);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * Must run before any presenter callback, because it creates the footer and finds the
     * no-coupon view, list and refresh layout that those callbacks use.
     */
    void initViews(View view){
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11931, new Class[]{View.class}, Void.TYPE).isSupported) return;
        // Inflated once with no parent; showError attaches this same view to the adapter as its
        // footer.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_guan_footer, null);
        noCouponView = view.findViewById(R.id.noCoupon);

        couponRecyclerView = view.findViewById(R.id.coupon_center_rv);
        couponRecyclerView.setOnScrollListener(scrollListener);
        // Two spans match the sizes returned by createSpanSizeLookup; showCoupons casts this
        // manager back to GridLayoutManager.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        couponRecyclerView.setLayoutManager(layoutManager);

        refreshLayout = view.findViewById(R.id.refresh_view);
        DDDefaultPtrHeader headerView = new DDDefaultPtrHeader(getContext());
        refreshLayout.setHeaderView(headerView);
        // The header is both the visible header and a UI handler, so it follows the pull and
        // refresh states of the layout.
        refreshLayout.addPtrUIHandler(headerView);
        refreshLayout.setPtrHandler(ptrHandler);
    }


    /**
     * Paging trigger. When the scroll state changes while the last adapter position is visible and
     * neither loading nor paging is set, it sets loading and posts a CouponCenterDelayedLoadTask
     * for this fragment to run after 500 ms. Because loading stays set until hideLoading, repeated
     * scroll events schedule only one request.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if(PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 11943, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) return;
            super.onScrollStateChanged(recyclerView, newState);

            // GridLayoutManager extends LinearLayoutManager, so this cast holds for the manager
            // set in initViews; a missing manager or an empty list returns early.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null || layoutManager.getItemCount() <= 0) {
                return;
            }

            if (layoutManager
                    .findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                if (!loading && !paging) {
                    loading = true;
                    couponRecyclerView.postDelayed(new CouponCenterDelayedLoadTask(CouponCenterFragment.this), 500);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if(PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 11944, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) return;
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * This lifecycle method and those below only wrap the super call in NBS tracing and session
     * calls that mark the start and end of each step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponCenterFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponCenterFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponCenterFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponCenterFragment");
    }

}
