/*
 * Shows a bottom sheet with a three-column grid of book recommendations taken from a Product.
 * newInstance stores the Product as a Serializable argument and initBundle reads it back. initView
 * builds the grid and binds the close and bottom-right buttons. initData then passes
 * product.bookRecommends with its request id to the adapter and logs an event. Close hides the
 * sheet, and the bottom-right button opens the cart route.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicBookRecommendAdapter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class MagicBookRecommendDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements
        View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recommendList;
    private TextView bottomRightView;
    private TextView closeView;
    /**
     * Set only from the arguments in initBundle. initData does nothing while it is null.
     */
    private Product product;
    private MagicBookRecommendAdapter adapter;
    private GridLayoutManager layoutManager;

    public static MagicBookRecommendDialogFragment newInstance(Product product) {
        // A Robust patch for this method, when installed, replaces the body and supplies the
        // result. The same guard opens the other methods in this file.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product}, null, changeQuickRedirect, true, 18171, new Class[]{Product.class}, MagicBookRecommendDialogFragment.class);
        if (result.isSupported) {
            return (MagicBookRecommendDialogFragment) result.result;
        }
        Bundle bundle = new Bundle();
        // The key must match the one initBundle reads.
        bundle.putSerializable("product",product);
        MagicBookRecommendDialogFragment fragment = new MagicBookRecommendDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18172, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeightModeState(1);
        recommendList = (RecyclerView) rootView.findViewById(R.id.magic_book_recommend_list);
        bottomRightView = (TextView) rootView.findViewById(R.id.magic_book_recommend_bottom_right);
        closeView = (TextView) rootView.findViewById(R.id.magic_book_recommend_close);
        adapter = new MagicBookRecommendAdapter(getContext());
        layoutManager = new GridLayoutManager(mContext, 3);
        // With nested scrolling off, the list does not pass its scroll gestures on to an enclosing
        // nested-scrolling parent.
        recommendList.setNestedScrollingEnabled(false);
        recommendList.setLayoutManager(layoutManager);
        recommendList.setAdapter(adapter);
        bottomRightView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_magic_book_recommend;
    }

    @Override
    public final void initTypeMap() {
    }

    @Override
    public int getHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18174, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Height follows screen width at a 480:375 ratio. For example, 1080 px wide gives 1080*480
        // = 518400, and 518400/375 = 1382 after integer division. Multiplying first keeps
        // precision until the single truncation.
        return getResources().getDisplayMetrics().widthPixels * 480 / 375;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18175, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Returns early when the base reports data unavailable or no product arrived in the
        // arguments.
        if (isDataUnavailable()||product == null) return;

        // The same bookRecommendRequestId goes to the adapter with the list and into the logged
        // floor text.
        adapter.addRecommends(product.bookRecommends, product.bookRecommendRequestId);
        AppLogger.logEvent(mContext, 1010, 6403, "", "", 0, "floor=加购弹层#" + product.bookRecommendRequestId);
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18176, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bundle != null){
            product = (Product) bundle.getSerializable("product");
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Each return path below calls onClickEventExit and trackViewOnClick, so every enter call
        // made here is paired with an exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18177, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (isDataUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        int id = v.getId();
        if (id == R.id.magic_book_recommend_close) {
            MagicBookRecommendDialogFragment.this.hideSheet();
        } else if (id == R.id.magic_book_recommend_bottom_right) {
            UrlDispatcher.getInstance().resolveAction(v.getContext(), "cart://").setPageFloor("floor=加购弹层").setTrackFloor("floor=加购弹层").start();
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
