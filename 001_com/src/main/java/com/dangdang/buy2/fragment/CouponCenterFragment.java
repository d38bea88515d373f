/*
 * Shows one coupon category as a pull-to-refresh list with paging and a back-to-top button. The
 * category passed to newInstance is stored in the arguments and read back in onCreate.
 * onViewCreated then builds the list, footer and listeners, and buildCategory fills the adapter
 * from the category's items and asks the server which of those coupons the logged-in user already
 * holds. Scroll, item, adapter and pull handlers are separate classes holding this fragment; they
 * call back into refreshCoupons, loadMoreCoupons, onGetCouponClick and openCouponGet and read or
 * write the package-visible paging and scroll fields. The login page and the coupon-get page
 * report back through onActivityResult with request codes 1 and 10.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.CouponCenterAdapter;
import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CouponCategoryInfo;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.CouponTakenRequest;
import com.dangdang.request.CouponListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class CouponCenterFragment extends Fragment implements View.OnClickListener {
    /**
     * Read by the PatchProxy.proxy calls at the top of the methods below; when a call's result
     * reports isSupported, that method skips its own body and, where it returns a value, returns
     * the proxied result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    PtrClassicFrameLayout refreshLayout;
    RecyclerView recyclerView;
    ImageButton topImageButton;
    CouponCenterAdapter adapter;
    View footerView;
    /**
     * Set only from the arguments in onCreate; buildCategory does nothing while it is null, and
     * both list requests read its categoryId.
     */
    CouponCategoryInfo categoryInfo;
    /**
     * Kept across view recreation because it lives on the fragment; buildCategory adds the
     * category's items only while it is empty, so a rebuilt view does not append them twice.
     * Status queries always send this whole list.
     */
    List<MyCoupon> coupons = new ArrayList<>();
    String categoryName;
    /**
     * Set from StringUtils.getScreenHeight in onCreate; the top button shows once scrollOffset
     * rises above it.
     */
    int scrollThreshold;
    /**
     * Running sum of vertical scroll deltas kept by CouponScrollListener; reset to 0 when the top
     * button jumps back to the start.
     */
    int scrollOffset;
    // index of the next page to load
    int pageNum = 2;
    /**
     * True only when the category id is "-1"; passed to both the refresh and the load-more
     * request.
     */
    boolean isAllCategory = false;
    /**
     * Set by the scroll listener just before it posts a delayed load; while true, further
     * scroll-state changes at the end of the list post nothing.
     */
    boolean isLoadingMore = false;
    /**
     * Gates loadMoreCoupons; buildCategory sets it together with the footer, true only when
     * pageNum does not exceed the category's pageSize.
     */
    boolean hasMorePages = false;
    boolean isViewDestroyed = false;

    public static CouponCenterFragment newInstance(CouponCategoryInfo category) {
        // The category goes into the arguments under the key that onCreate reads, so it comes back
        // when the system recreates the fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category}, null, changeQuickRedirect, true, 12566, new Class[]{CouponCategoryInfo.class}, CouponCenterFragment.class);
        if (result.isSupported) {
            return (CouponCenterFragment) result.result;
        } else {
            CouponCenterFragment fragment = new CouponCenterFragment();
            Bundle args = new Bundle();
            args.putSerializable("coupon_category_info", category);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace and session calls bracket the lifecycle method, and both branches make the
        // matching end call so neither path leaves the session open.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12567, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
        } else {
            super.onCreate(savedInstanceState);
            Bundle args = this.getArguments();
            if (args != null) {
                this.categoryInfo = (CouponCategoryInfo) args.getSerializable("coupon_category_info");
            }

            // Taken once per create; the scroll listener shows the top button after the list has
            // moved further than this.
            this.scrollThreshold = StringUtils.getScreenHeight(this.getContext());
            NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.fragment.CouponCenterFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12568, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.CouponCenterFragment");
            return patchedView;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View root = inflater.inflate(R.layout.fragment_coupon_center, container, false);
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.CouponCenterFragment");
            return root;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12569, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        } else {
            super.onViewCreated(view, savedInstanceState);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.coupon_center_rv);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.recyclerView.addOnScrollListener(this.scrollListener);
            this.topImageButton = (ImageButton) view.findViewById(R.id.top_img_btn);
            // Inflated with no parent so the adapter can attach it as a footer; buildCategory adds
            // it only when more pages remain.
            this.footerView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_guan_footer, (ViewGroup) null);
            this.refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.refresh_view);
            DDDefaultPtrHeader header = new DDDefaultPtrHeader(this.getContext());
            this.refreshLayout.setHeaderView(header);
            // Registering the header as a UI handler lets it follow the pull state, while
            // refreshHandler decides what a completed pull does.
            this.refreshLayout.addPtrUIHandler(header);
            this.refreshLayout.setPtrHandler(this.refreshHandler);
            this.topImageButton.setOnClickListener(this);
            // The adapter has to exist before buildCategory runs, because that method fills it and
            // attaches the footer.
            this.adapter = new CouponCenterAdapter(this.getContext());
            this.adapter.setOnItemClickListener(this.itemClickListener);
            this.adapter.setClickListener(this.adapterCallback);
            this.recyclerView.setAdapter(this.adapter);
            this.buildCategory();
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }
    }

    /**
     * Copies the category into the view: the channel name, the "-1" all-category flag, the initial
     * coupons and the paging state. Example: with pageNum at its initial 2 and a pageSize of 3,
     * the footer is added and hasMorePages becomes true; with a pageSize of 1, the footer stays
     * removed and loading more is off.
     */
    private void buildCategory() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12570, new Class[0], Void.TYPE).isSupported) {
            if (this.categoryInfo != null) {
                this.categoryName = this.categoryInfo.categoryName;
                this.adapter.setChannel(this.categoryName);
                this.isAllCategory = "-1".equals(this.categoryInfo.categoryId);
                List<MyCoupon> coupons = this.categoryInfo.items;
                if (this.coupons.isEmpty() && coupons != null && coupons.size() > 0) {
                    this.coupons.addAll(coupons);
                }

                if (!this.coupons.isEmpty()) {
                    this.adapter.replaceAll(this.coupons);
                    // This first status query runs without a loading indicator and with no coupon
                    // to open afterwards.
                    this.queryCouponStatus(this.coupons, false, null);
                }

                this.hasMorePages = false;
                // The footer is removed before the page check, so a category with no further pages
                // ends up without one.
                this.adapter.removeFooterView();
                if (this.pageNum <= this.categoryInfo.pageSize) {
                    if (this.adapter.getFooterView() == null) {
                        this.adapter.addFooterView(this.footerView);
                    }

                    this.hasMorePages = true;
                }
            }
        }
    }

    /**
     * Asks the server which of the given coupons the user has taken. Nothing is sent when the user
     * is logged out or the list is null or empty. Serials are joined with a trailing comma, so
     * coupons with serials a and b send "a,b,". showLoading controls the request's loading
     * indicator, and openPage is handed, possibly null, to CouponStatusCallback along with the
     * request.
     */
    final void queryCouponStatus(List<MyCoupon> coupons, boolean showLoading, MyCoupon openPage) {
        if (PatchProxy.proxy(new Object[]{coupons, showLoading ? (byte) 1 : (byte) 0, openPage}, this, changeQuickRedirect, false, 12573, new Class[]{List.class, Boolean.TYPE, MyCoupon.class}, Void.TYPE).isSupported) {
            return;
        }
        if (DataHelper.isUserLoggedIn(this.getContext())) {
            if (coupons != null && !coupons.isEmpty()) {
                StringBuilder sb = new StringBuilder();

                for (MyCoupon coupon : coupons) {
                    sb.append(coupon.activitySerialNum).append(",");
                }

                CouponTakenRequest request = new CouponTakenRequest(this.getContext(), sb.toString());
                request.setShowToast(false);
                request.setShowLoading(showLoading);
                request.asyncJsonRequest(new CouponStatusCallback(this, request, showLoading, openPage));
            }
        }
    }

    /**
     * Handles a get tap from the adapter. A logged-out user is sent to login with request code 1,
     * and a successful return re-queries statuses in onActivityResult. A coupon already in the
     * received-count map opens the get page directly. Any other coupon triggers a status query
     * with loading shown and the coupon passed as openPage. A null coupon, or a null map after
     * logging, leads to nothing further.
     */
    final void onGetCouponClick(MyCoupon coupon, int position) {
        if (!PatchProxy.proxy(new Object[]{coupon, position}, this, changeQuickRedirect, false, 12574, new Class[]{MyCoupon.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (!DataHelper.isUserLoggedIn(this.getContext())) {
                UrlDispatcher.getInstance().resolveAction(this.getActivity(), "login://").setRequestCode(1).navigate();
                return;
            }
            if (coupon != null) {
                // The extra field joins the coupon's mLog and the position, so an mLog of x at
                // position 3 logs "tab=x#position=3".
                AppLogger.logEvent(this.getContext(), 1864, 6830, "", "", 0, "tab=" + coupon.mLog + "#position=" + position);
                HashMap<String, Integer> receivedCounts = this.adapter.getReceivedCounts();
                if (receivedCounts != null) {
                    // an already known coupon opens the get page, otherwise its status is queried first
                    if (receivedCounts.containsKey(coupon.activitySerialNum)) {
                        this.openCouponGet(coupon.activitySerialNum, coupon.combinationType);
                        return;
                    }
                    this.queryCouponStatus(this.coupons, true, coupon);
                }
            }
        }
    }

    /**
     * Requests page 1 of this category, with the loading indicator and toasts off;
     * RefreshCouponsCallback handles the reply. categoryInfo must be set before this runs.
     */
    final void refreshCoupons() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12571, new Class[0], Void.TYPE).isSupported) {
            CouponListRequest request = new CouponListRequest(this.getContext(), this.categoryInfo.categoryId, 1, this.isAllCategory);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new RefreshCouponsCallback(this, request));
        }
    }

    /**
     * Requests page pageNum only while hasMorePages is true and does nothing otherwise; like
     * refreshCoupons, it needs categoryInfo to be set.
     */
    final void loadMoreCoupons() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12572, new Class[0], Void.TYPE).isSupported && this.hasMorePages) {
            CouponListRequest request = new CouponListRequest(this.getContext(), this.categoryInfo.categoryId, this.pageNum, this.isAllCategory);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new LoadMoreCouponsCallback(this, request));
        }
    }

    /**
     * Opens the get page with the serial and combination type as extras and request code 10;
     * onActivityResult uses that code to update the received count.
     */
    final void openCouponGet(String couponSerialNum, String comboType) {
        if (!PatchProxy.proxy(new Object[]{couponSerialNum, comboType}, this, changeQuickRedirect, false, 12575, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            Bundle args = new Bundle();
            args.putString("coupon_serial_num", couponSerialNum);
            args.putString("coupon_combination_type", comboType);
            UrlDispatcher.getInstance().resolveAction(this.getActivity(), "selfcouponget://").setExtras(args).setRequestCode(10).navigate();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.fragment.CouponCenterFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12576, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.CouponCenterFragment");
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
        } else {
            super.onResume();
            this.isViewDestroyed = false;
            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.CouponCenterFragment");
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12577, new Class[0], Void.TYPE).isSupported) {
            this.isViewDestroyed = true;
            super.onDestroyView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 12578, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 1 comes from the login redirect in onGetCouponClick; a result of -1,
            // Activity.RESULT_OK, re-queries statuses for the whole list without a loading
            // indicator.
            if (requestCode == 1 && resultCode == -1) {
                this.queryCouponStatus(this.coupons, false, null);
            }

            // Get-page results are applied only while the fragment is visible and the result
            // carries data; a missing error code reads as -1 and changes nothing.
            if (this.isVisible() && requestCode == 10 && resultCode == -1 && data != null) {
                String couponSerialNum = data.getStringExtra("coupon_serial_num");
                int errorCode = data.getIntExtra("coupon_error_code", -1);
                if (this.adapter != null) {
                    HashMap receivedCounts;
                    boolean received;
                    // On success, the serial's count rises by one, starting at 1 when the serial
                    // is not yet in the map, so a stored 2 becomes 3.
                    if (errorCode == 0) {
                        ToastManager.from(this.getContext()).show("\u9886\u53d6\u6210\u529f");
                        receivedCounts = this.adapter.getReceivedCounts();
                        received = receivedCounts != null && receivedCounts.containsKey(couponSerialNum);
                        int receivedCount = 1;
                        if (received) {
                            receivedCount = (Integer) receivedCounts.get(couponSerialNum) + 1;
                        }

                        this.adapter.putReceivedCount(couponSerialNum, receivedCount);
                        this.adapter.notifyDataSetChanged();
                    } else if (errorCode == 600) {
                        receivedCounts = this.adapter.getReceivedCounts();
                        received = receivedCounts != null && receivedCounts.containsKey(couponSerialNum);
                        if (received && (Integer) receivedCounts.get(couponSerialNum) > 0) {
                            this.adapter.putReceivedCount(couponSerialNum, Integer.MAX_VALUE);
                            this.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12579, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            if (view == this.topImageButton) {
                // Resetting the running sum keeps it in step with the jump to the top; otherwise
                // the button would show again on the next small downward scroll. 8 is View.GONE.
                this.scrollOffset = 0;
                this.topImageButton.setVisibility(8);
                this.recyclerView.scrollToPosition(0);
            }

            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.fragment.CouponCenterFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.CouponCenterFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * These listeners are created when the fragment is constructed, so they exist before
     * onViewCreated registers them even though they are declared last; each keeps a reference to
     * this fragment.
     */
    private RecyclerView.OnScrollListener scrollListener = new CouponScrollListener(this);
    private org.byteam.superadapter.OnItemClickListener itemClickListener = new CouponItemClickListener(this);
    private CouponCenterAdapter.CouponClickListener adapterCallback = new CouponActionListener(this);
    private PtrHandler refreshHandler = new CouponRefreshHandler(this);
}
