package com.dangdang.buy2.coupon.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseLottieFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.coupon.helper.CouponSelectionListener;
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.model.CouponActivity;
import com.dangdang.buy2.coupon.request.CouponListRequest;
import com.dangdang.buy2.coupon.request.CreatePinQuanRequest;
import com.dangdang.buy2.coupon.view.adapter.CouponPoolListAdapter;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

@NBSInstrumented
public class CouponPoolListFragment extends BaseLottieFragment implements View.OnClickListener {
    /**
     * Robust patch hook. When a patch is loaded, each PatchProxy.proxy guard below can send the
     * call to it instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    RecyclerView recyclerView;
    LottieEmptyView emptyView;
    CouponPoolListAdapter adapter;
    LinearLayoutManager layoutManager;
    PtrClassicFrameLayout refreshLayout;
    /**
     * The footer row is built on first need in bindCouponList with type 3 and then reused, so
     * every last-page bind adds this same instance.
     */
    BaseModel footerItem;
    /**
     * The 1-based page to request. It is reset to 1 on refresh and incremented by the scroll
     * listener before each load-more.
     */
    int pageNo = 1;
    /**
     * Set by the scroll listener when it starts a load-more, so later scrolls do not start a
     * second one while the first runs.
     */
    boolean loadingMore = false;
    /**
     * While true, the scroll listener stops requesting pages, and bindCouponList appends the
     * footer row to pages with more than one item.
     */
    boolean lastPage = false;

    public static CouponPoolListFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10107, new Class[0], CouponPoolListFragment.class);
        if (proxyResult.isSupported) {
            return (CouponPoolListFragment) proxyResult.result;
        }
        return new CouponPoolListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolListFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10108, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolListFragment");
            return view;
        }
        View view = inflater.inflate(R.layout.fragment_coupon_pool_list, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolListFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10109, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        View backBtn = view.findViewById(R.id.back_tv);
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        View myCouponBtn = view.findViewById(R.id.my_coupon_btn);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        emptyView = (LottieEmptyView) view.findViewById(R.id.empty_view);
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.refresh_view);

        titleTv.setText("拼券");
        backBtn.setOnClickListener(this);
        myCouponBtn.setOnClickListener(this);

        // initEmptyView reads emptyView, so it must run after the findViewById calls above.
        initEmptyView();

        // The same header object serves as the visible header and as a UI handler, so it receives
        // the pull-state updates it draws.
        DDDefaultPtrHeader refreshHeader = new DDDefaultPtrHeader(getContext());
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.addPtrUIHandler(refreshHeader);
        refreshLayout.setPtrHandler(ptrHandler);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, replaced or appended rows appear at once without change
        // animations.
        recyclerView.setItemAnimator(null);
        adapter = new CouponPoolListAdapter(getContext());
        // adapterListener, ptrHandler and scrollListener are field initializers, so they already
        // exist when the view is set up here.
        adapter.setHelper(adapterListener);
        recyclerView.addItemDecoration(new BottomOffsetDivider(getResources().getDimensionPixelOffset(R.dimen.dd_dimen_18px)));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    private void initEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.setActionListener(new CouponPoolListEmptyAction(this));
    }

    /**
     * Built at construction with a reference back to this fragment and installed on the refresh
     * layout in onViewCreated.
     */
    private PtrHandler ptrHandler = new CouponPoolListRefreshHandler(this);

    /**
     * Starts an async load of one page. The callback receives the request and the pullUp flag.
     */
    final void requestCoupons(boolean pullUp) {
        if (PatchProxy.proxy(new Object[]{pullUp ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 10110, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A refresh always starts over at page 1. A load-more keeps the pageNo the scroll listener
        // already advanced.
        if (!pullUp) {
            pageNo = 1;
        }
        CouponListRequest request = new CouponListRequest(getContext(), pageNo);
        // The loading UI shows only for a refresh; a load-more runs quietly. Toasts are off in
        // both cases.
        request.setShowLoading(!pullUp);
        request.setShowToast(false);
        request.asyncJsonRequest(new CouponListCallback(this, request, pullUp));
    }

    private CouponSelectionListener adapterListener = new CouponPoolListSelectionListener(this);

    /**
     * The paging listener from CouponPoolListFragment$7, added to the RecyclerView in
     * onViewCreated.
     */
    private RecyclerView.OnScrollListener scrollListener = new CouponPoolListFragment$7(this);

    /**
     * Every resume reloads from page 1, so coming back to the screen refreshes the list.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolListFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10117, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolListFragment");
            return;
        }
        super.onResume();
        requestCoupons(false);
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolListFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 10118, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 0x111 is the request code joinCouponPool passes to the login route. A successful return
        // reloads page 1, but the join itself is not retried.
        if (requestCode == 0x111 && resultCode == Activity.RESULT_OK) {
            requestCoupons(false);
        }
    }

    @Override
    public final void setupContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the base fragment sets up its content, a page-1 load is started as well.
        super.setupContent();
        requestCoupons(false);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Releases the empty view and drops view references, so this fragment no longer holds the
        // destroyed view hierarchy.
        if (emptyView != null) {
            emptyView.release();
            emptyView = null;
        }
        if (adapter != null) {
            adapter.clearItems();
        }
        if (recyclerView != null) {
            // Detaching the adapter makes the RecyclerView drop its reference to it before the
            // adapter field is cleared.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10121, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.back_tv:
                // getActivity() returns null once the fragment is detached, hence the check before
                // finishing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.my_coupon_btn:
                UrlDispatcher.getInstance().route(getContext(), "coupon://").start();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Gives the base fragment the view id of its loading-error layout.
     */
    @Override
    public final int getErrorStubId() {
        return R.id.loading_error_layout;
    }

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
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.coupon.view.CouponPoolListFragment");
    }

    /**
     * Logs the join event, then either sends the user to login or posts a CreatePinQuanRequest for
     * this activity id and the current user id. The result goes to CreatePinQuanListCallback.
     */
    static void joinCouponPool(CouponPoolListFragment fragment, CouponActivity item) {
        if (PatchProxy.proxy(new Object[]{item}, fragment, changeQuickRedirect, false, 10113, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.onEvent(fragment.getContext(), 1864, 7357);
        // A logged-out user is routed to login with request code 0x111, which onActivityResult
        // matches.
        if (!LoginHelper.isLoggedIn(fragment.getContext())) {
            UrlDispatcher.getInstance().route(fragment.getContext(), "login://").setRequestCode(0x111).start();
            return;
        }
        String userId = LoginHelper.getUserId(fragment.getContext());
        CreatePinQuanRequest request = new CreatePinQuanRequest(fragment.getContext(), item.id, userId);
        request.setShowToast(false);
        request.asyncJsonRequest(new CreatePinQuanListCallback(fragment, request));
    }

    /**
     * Opens the share flow with the given ShareInfo, passing channel key "3" as it stands.
     */
    static void showShareDialog(CouponPoolListFragment fragment, ShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, fragment, changeQuickRedirect, false, 10115, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        // Sharing needs a NormalActivity host. With any other host, or none, nothing happens.
        if (activity instanceof NormalActivity) {
            MobaShareFragment.newInstance(shareInfo, false).selectChannelByKey("3", shareInfo, (NormalActivity) activity);
        }
    }

    /**
     * Applies one page of results to the adapter. loadMore false replaces all items and scrolls to
     * the top; true appends. Example: a last page of 5 items becomes 6 rows with the footer, while
     * a single item never gets one.
     */
    static void bindCouponList(CouponPoolListFragment fragment, List list, boolean loadMore) {
        if (PatchProxy.proxy(new Object[]{list, loadMore ? (byte) 1 : (byte) 0}, fragment, changeQuickRedirect, false, 10111, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // size is taken before the footer is added, so the checks below count only the items that
        // were passed in. A null list counts as 0 here.
        int size = ListUtils.size(list);
        if (size > 0) {
            // on the last page, append the shared footer item
            if (size > 1 && fragment.lastPage) {
                // A patch may supply the footer; otherwise the cached footerItem is created once
                // with type 3.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 10116, new Class[0], BaseModel.class);
                BaseModel footer;
                if (proxyResult.isSupported) {
                    footer = (BaseModel) proxyResult.result;
                } else {
                    if (fragment.footerItem == null) {
                        fragment.footerItem = new BaseModel();
                        fragment.footerItem.setType(3);
                    }
                    footer = fragment.footerItem;
                }
                list.add(footer);
            }
            // A refresh jumps back to position 0 so page 1 is seen from its first row, even if the
            // list was scrolled down.
            if (!loadMore) {
                fragment.adapter.replaceItems(list);
                fragment.recyclerView.scrollToPosition(0);
            } else {
                fragment.adapter.addItems(list);
            }
            // A page of exactly one item whose type is 2 keeps the empty view visible. Any other
            // non-empty page hides it.
            if (size == 1 && ((BaseModel) list.get(0)).getType() == 2) {
                ViewUtils.show(fragment.emptyView);
                return;
            }
            ViewUtils.hide(fragment.emptyView);
            return;
        }
        // An empty refresh shows the empty view. An empty load-more leaves both the current rows
        // and the empty view as they are.
        if (!loadMore) {
            ViewUtils.show(fragment.emptyView);
        }
    }

    /**
     * A null item ends the call before the event is logged. Otherwise the event is logged and a
     * ShareInfo is filled from the activity's name, description and reserved text.
     */
    static void shareCoupon(CouponPoolListFragment fragment, CouponActivity item) {
        if (PatchProxy.proxy(new Object[]{item}, fragment, changeQuickRedirect, false, 10114, new Class[]{CouponActivity.class}, Void.TYPE).isSupported || item == null) {
            return;
        }
        AppLogger.onEvent(fragment.getContext(), 1864, 7358);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.url = "http://m.shop.example";
        shareInfo.thumbSize = 200;
        shareInfo.title = item.activityName;
        shareInfo.description = item.description;
        shareInfo.summary = item.reserved;
        // The image is only fetched through a callback and not put into a view.
        // CouponPoolListImageListener receives it along with the prepared ShareInfo.
        ImageLoader.getInstance().loadCallbackOnly(fragment.getContext(), item.activityImgUrl, new CouponPoolListImageListener(fragment, shareInfo));
    }
}
