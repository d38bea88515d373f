/*
 * Shows the user's discount coupons in a RecyclerView with a paging footer, an empty view and an
 * error view, and opens a destination when a coupon is tapped. onViewCreated wires the views and
 * adapter, adds the footer and loads the current page. PagingScrollListener raises page and loads
 * again when the last item is visible and isLastPage is false. onCouponsLoaded sets visibility
 * from the shared coupons list and sets isLastPage by comparing the page's count with pageSize. A
 * tap prefers the coupon's link URL, then its product URL, then acts on its scope id.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.DiscountCouponAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CouponProductActivity;
import com.dangdang.buy2.model.MyCouponItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.CouponListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DiscountCouponFragment extends Fragment implements View.OnClickListener, DiscountCouponAdapter.OnCouponClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Items per page: a loaded page with fewer items than this marks the list as finished.
     */
    private final int pageSize = 10;
    /**
     * One-based page number sent with each request; PagingScrollListener increments it before
     * asking for the next page.
     */
    int page = 1;
    /**
     * Written by onCouponsLoaded and read by PagingScrollListener to choose between loading more
     * and showing the end footer.
     */
    boolean isLastPage = false;
    WeakReference<DiscountCouponFragment> weakSelf;

    //相关view
    private Context context;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    View errorLayout;
    View footerView;
    private Button moreButton;
    private View moreProgress;

    DiscountCouponAdapter adapter;
    /**
     * Shared coupon list: its size decides between the list and the empty view in onCouponsLoaded,
     * and showEmptyView clears it.
     */
    List<MyCoupon> coupons;

    /**
     * The list is created here so onCouponsLoaded and showEmptyView never see it null.
     */
    public DiscountCouponFragment() {
        super();
        weakSelf = new WeakReference<DiscountCouponFragment>(this);
        coupons = new ArrayList<>();
    }

    public static DiscountCouponFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9193, new Class[0], DiscountCouponFragment.class);
        if (proxyResult.isSupported) {
            return (DiscountCouponFragment) proxyResult.result;
        }
        DiscountCouponFragment fragment = new DiscountCouponFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Each method in this class first offers the call to the Robust patch hook, and when the
        // hook reports support the body is skipped.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9194, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The stored context is used later to build the adapter, inflate the footer, create
        // requests, open URLs and show toasts.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9195, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return inflater.inflate(R.layout.fragment_discount_coupon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 9196, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Falls back to getContext() in case onAttach(Context) did not store one.
        if (context == null) {
            context = getContext();
        }
        emptyLayout = view.findViewById(R.id.ll_empty);
        errorLayout = view.findViewById(R.id.loading_error_layout);
        recyclerView = view.findViewById(R.id.rv);
        // The retry button on the error layout goes to onClick, which reloads the current page.
        errorLayout.findViewById(R.id.loading_error_btn).setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        adapter = new DiscountCouponAdapter(context);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Scrolling to the last item fetches the next page through PagingScrollListener.
        recyclerView.addOnScrollListener(scrollListener);
        if (adapter != null) adapter.setOnCouponClickListener(this);

        //footview的处理
        initFootView();
        // The footer has to exist before the first load, because onCouponsLoaded and
        // updateFooterState use footerView, moreButton and moreProgress.
        loadCoupons();
    }

    /**
     * Holds this fragment so it can read adapter, page and isLastPage and call loadCoupons.
     */
    private RecyclerView.OnScrollListener scrollListener = new PagingScrollListener(this);

    final void loadCoupons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The page number is sent as a string, so the first load sends "1".
        String pageParam = String.valueOf(page);
        CouponListRequest request = new CouponListRequest(context, pageParam);
        request.setShowLoading(false);
        request.setShowErrorToast(false);
        request.setCallback(new DiscountCouponLoadCallback(this, request));
    }

    private void initFootView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //footview
        footerView = LayoutInflater.from(context).inflate(R.layout.my_qa_recyclerview_paging_loading_footer, null);
        // Starts hidden; onCouponsLoaded shows it only when the coupons list is non-empty.
        footerView.setVisibility(View.GONE);
        //防止 footerView 为 null 引起的奔溃.
        if (footerView != null) {
            // Looked up once here and reused by updateFooterState on every page result.
            moreButton = (Button)footerView.findViewById(R.id.list_btn_more);
            moreProgress = footerView.findViewById(R.id.list_progress_more);
        }
        adapter.addFooterView(footerView);
    }

    // 一页加载完成后刷新列表、空视图和底部加载状态
    void onCouponsLoaded(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 9200, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Visibility follows the whole list, not just this page, so coupons already shown keep the
        // list visible even when a new page brings none.
        if (coupons.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            showEmptyView();
            footerView.setVisibility(View.GONE);
        }
        // count is the size of the page just loaded. With pageSize 10, a page of 7 sets isLastPage
        // and shows the end footer. A full page of 10 leaves paging open even if the next page
        // turns out empty.
        if (count < pageSize) {
            isLastPage = true;
            updateFooterState(true);
        } else {
            isLastPage = false;
            updateFooterState(false);
        }
        adapter.notifyDataSetChanged();
    }

    void updateFooterState(boolean theEnd) {
        // The boolean is passed to the patch hook as a byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{theEnd ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 9201, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // End state: grey 12sp text on a disabled button, with the spinner hidden.
        if (theEnd) {
            moreButton.setText("已经到底啦~");
            moreButton.setTextColor(Color.parseColor("#5A5A5A"));
            moreButton.setTextSize(12);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(false);
            moreProgress.setVisibility(View.GONE);
        } else {
            // Loading state: the button is enabled and the spinner is visible while another page
            // is expected.
            moreButton.setText("正在加载...");
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(true);
            moreProgress.setVisibility(View.VISIBLE);
        }
    }

    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the shared list and refreshes the adapter so no stale rows remain behind the
        // empty view.
        coupons.clear();
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    // 页面仍处于添加状态且未被移除
    boolean isFragmentActive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9203, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // All four checks must pass: the reference is set, its target still exists, the fragment
        // is added, and it is not being removed.
        return weakSelf != null && weakSelf.get() != null && weakSelf.get().isAdded()
                && !weakSelf.get().isRemoving();
    }

    @Override
    public void onClick(View v) {
        // Click tracking brackets the handler. The patch path calls onClickEventExit before
        // returning, so each enter still gets a matching exit.
        com.bytedance.applog.tracker.Tracker.onClick(v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9204, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the error layout's retry button is registered here, and it reloads without changing
        // page.
        if (v.getId() == R.id.loading_error_btn) {
            loadCoupons();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 点击优惠券
     *
     * @param couponItem
     */
    @Override
    public final void onCouponSelected(MyCouponItem couponItem) {
        if (PatchProxy.proxy(new Object[]{couponItem}, this, changeQuickRedirect, false, 9205, new Class[]{MyCouponItem.class}, Void.TYPE).isSupported) {
            return;
        }

        // A second patch hook guards the body, and the normal tap handling runs only when that
        // hook is not supported.
        if (!PatchProxy.proxy(new Object[]{couponItem}, this, changeQuickRedirect, false, 9206, new Class[]{MyCouponItem.class}, Void.TYPE).isSupported) {
            MyCoupon myCoupon = couponItem.getCoupon();
            String linkUrl = myCoupon.linkUrl;// 从优惠券点击进入，使用linkUrl 跳转
            // Targets are tried in order: linkUrl first, then product_url. Only when both are
            // empty is a click event logged and the scope id used.
            if (!TextUtils.isEmpty(linkUrl)) {
                UrlDispatcher.getInstance().open(context, linkUrl).go();
                return;
            }
            if (!TextUtils.isEmpty(myCoupon.product_url)) {
                UrlDispatcher.getInstance().open(context, myCoupon.product_url).go();
                return;
            }
            AppLogger.trackEvent(context, 1760, 6852, "", "", 0, "applyid=" + myCoupon.apply_id);
            // medium_scope_id must be a numeric string, because Integer.valueOf throws
            // NumberFormatException for null, empty or non-numeric text.
            int mediumScopeId = Integer.valueOf(myCoupon.medium_scope_id);
            // 按适用范围打开可用商品列表或提示可用范围
            switch (mediumScopeId) {
                // Scopes 4, 3 and 10 open CouponProductActivity with the apply id, the activity
                // serial number, a from-my-coupon flag and the coupon itself. This happens only
                // when apply_id is non-empty; otherwise nothing happens.
                case 4: {
                    if (!TextUtils.isEmpty(myCoupon.apply_id)) {
                        Intent intent = new Intent();
                        intent.setClass(context, CouponProductActivity.class);
                        intent.putExtra("APPLY_ID", myCoupon.apply_id);
                        intent.putExtra("activity_id", myCoupon.activitySerialNum);
                        intent.putExtra("from_my_coupon", true);
                        intent.putExtra("my_coupon", myCoupon);
                        startActivity(intent);
                    }
                }
                break;
                case 10:
                case 3: {
                    if (!TextUtils.isEmpty(myCoupon.apply_id)) {
                        Intent intent = new Intent();
                        intent.setClass(context, CouponProductActivity.class);
                        intent.putExtra("APPLY_ID", myCoupon.apply_id);
                        intent.putExtra("activity_id", myCoupon.activitySerialNum);
                        intent.putExtra("from_my_coupon", true);
                        intent.putExtra("my_coupon", myCoupon);
                        startActivity(intent);
                    }
                }
                break;

                // Scopes 6, 1, 2, 5 and 0 show a toast naming where the coupon applies, and any
                // other id leaves the switch with no action.
                case 6:
                    ToastManager.getInstance(context).show("当当全场所有商品通用");
                    break;
                case 1:
                    ToastManager.getInstance(context).show("仅图书音像类商品可用");
                    break;
                case 2:
                    ToastManager.getInstance(context).show("仅百货类商品可用");
                    break;
                case 5:
                    ToastManager.getInstance(context).show("仅电子书可用");
                    break;
                case 0:
                    ToastManager.getInstance(context).show("当当自营商品通用");
                    break;
            }
        }
    }

}
