/*
 * Shows one category of gift coupons as a vertical, paged list that loads itself lazily.
 * `newInstance` stores the category in the arguments, and `onCreate` reads it back.
 * `onViewCreated` builds the list, and the first page is requested only once the view exists and
 * the fragment is visible to the user. Later pages are requested when scrolling stops on the last
 * item and `totalPages` is above `page`. The `loading` flag keeps requests from overlapping until
 * `hideLoading` clears it. Most methods first give a Robust patch the chance to replace their
 * body, and the NBS and Sensors calls report lifecycle events to those SDKs.
 */
package com.dangdang.buy2.giftcoupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.request.CouponListRequest2;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class GiftCouponFragment extends Fragment {
    /**
     * Coupon category read from the "TYPE" argument and sent with every request; it stays null if
     * the fragment has no arguments.
     */
    private String type;
    /**
     * The three flags gate the first load; `loadRequested` is set once and never cleared here, so
     * the automatic first load runs at most once per instance.
     */
    private boolean viewCreated;
    private boolean userVisible;
    private boolean loadRequested;
    protected View rootView;
    protected Context context;
    /**
     * 1-based page number of the last page requested; it is sent as a string and raised by one
     * before each further request.
     */
    protected int page = 1;
    protected RecyclerView recyclerView;
    protected DDCommonAdapter<GiftCouponItem> adapter;
    public static ChangeQuickRedirect patchRedirect;
    // Patch redirect used by the scroll listener
    public static ChangeQuickRedirect scrollPatchRedirect;
    /**
     * Compared against `page` on scroll; while it is 0 (its default) or not above `page`, no
     * further page is requested.
     */
    int totalPages;
    View loadingErrorLayout;
    LottieEmptyView emptyView;
    /**
     * True from the start of `loadData` until `hideLoading`; it blocks both repeated `loadData`
     * calls and the scroll trigger.
     */
    boolean loading;

    public static GiftCouponFragment newInstance(String type) {
        // If an installed patch handles this method, its result is returned and the body below is
        // skipped; the same check opens most methods here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, patchRedirect, true, 13449, new Class[]{String.class}, GiftCouponFragment.class);
        if (result.isSupported) {
            return (GiftCouponFragment) result.result;
        }
        GiftCouponFragment fragment = new GiftCouponFragment();
        Bundle args = new Bundle();
        // The key must match the one `onCreate` reads; arguments are kept by the framework when
        // the fragment is re-created.
        args.putString("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 13450, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept for the layout manager, the adapter, the request and `isActivityAvailable`; it is
        // null before attach.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13451, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The trace opened above must be closed on the early-return path too, or the
            // monitoring session stays open.
            NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.type = bundle.getString("TYPE");
        }
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.giftcoupon.GiftCouponFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 13452, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.giftcoupon.GiftCouponFragment");
            return view;
        }
        // Passes false for attach-to-root because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_discount_coupon, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.giftcoupon.GiftCouponFragment");
        return view;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 13453, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // `rootView` must be set before `initView`, which looks up every child view through it.
        rootView = view;
        initView();
        // Set only after the list and adapter exist, so `loadIfReady` can never start a request
        // before there is an adapter to fill.
        viewCreated = true;
        loadIfReady();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is passed to the patch proxy boxed as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 13454, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before the view exists, so visibility is stored and the load is
        // left to whichever of the two events comes last.
        userVisible = isVisibleToUser;
        loadIfReady();
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    private void loadIfReady() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: the tab becomes visible first (userVisible true, viewCreated false), so nothing
        // happens; `onViewCreated` later sets viewCreated and the load starts. Hiding and showing
        // again does not reload, because `loadRequested` stays true.
        if (viewCreated && userVisible && !loadRequested) {
            loadRequested = true;
            loadData();
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.recyclerView = rootView.findViewById(R.id.rv);
        this.emptyView = (LottieEmptyView) rootView.findViewById(R.id.coupon_empty_view);
        this.loadingErrorLayout = rootView.findViewById(R.id.loading_error_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DDCommonAdapter<>(this.context);
        recyclerView.setAdapter(adapter);
        // The listener field is set during construction, so it is non-null by the time the view is
        // built.
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    /**
     * Requests the next page when the user stops scrolling at the end of the list. Example:
     * totalPages 3, page 1, 20 items; the list settles with index 19 visible, which equals
     * getItemCount() - 1, so page becomes 2 and `loadData` runs.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Uses its own patch redirect field instead of the fragment's.
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, scrollPatchRedirect, false, 13460, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            if (totalPages > page && !loading) {
                // Only checked once scrolling settles, so a single stop yields at most one request
                // rather than one per scroll event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    // Index of the last visible item on the screen
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Determine whether the current screen displays the last item
                    if (lastCompletelyVisibleItemPosition == adapter.getItemCount() - 1) {
                        // `page` is raised first because `loadData` reads it when it builds the
                        // request.
                        page++;
                        loadData();
                    }
                }
            }
        }
    };

    /**
     * True only when the context is a `NormalActivity` that is not finishing; any other context,
     * or null before attach, gives false.
     */
    public final boolean isActivityAvailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13456, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.context instanceof NormalActivity) {
            return !((NormalActivity) this.context).isFinishing();
        } else {
            return false;
        }
    }

    /**
     * A page's answer has come back: the fragment may ask for the next page again.
     */
    static void hideLoading(GiftCouponFragment fragment) {
        fragment.loading = false;
    }

    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13458, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loading) {
            return;
        }
        // Set before the asynchronous call, so a second call made while the answer is pending
        // returns at the guard above.
        loading = true;
        CouponListRequest2 response = new CouponListRequest2(context, String.valueOf(page));
        response.setShowLoading(true);
        response.setShowToast(false);
        response.setType(type);
        // The callback receives both this fragment and the request object.
        response.asyncJsonRequest(new CouponListCallback(this, response));
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    @Override
    public void onPause() {
        // Reports the pause, with whether the fragment is visible, before the framework's own
        // pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        // The begin and end calls wrap `super.onResume()` so the monitor can time it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.giftcoupon.GiftCouponFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.giftcoupon.GiftCouponFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.giftcoupon.GiftCouponFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.giftcoupon.GiftCouponFragment");
    }
}
