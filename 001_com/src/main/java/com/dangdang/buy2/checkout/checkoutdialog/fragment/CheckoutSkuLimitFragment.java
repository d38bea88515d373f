/*
 * Shows a bottom-anchored panel listing items that hit a purchase limit, built from a parcelable
 * list in the arguments bundle, and slides it in the first time the fragment resumes. onCreateView
 * reads the arguments and the presenter's button info, then sizes the root view and builds the
 * slide animator, binds the list adapter and the button label, and wires the button click. The
 * layout params and the animator are created together, so the animation update listener works on
 * the same params object the root view uses. Hiding plays that same animator backwards.
 * setCallback has to be called before the view is created for the button label to come from the
 * presenter.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.CheckoutLimitAdapter;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.CheckoutSkuLimitModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.SpuLimitBuysEntity;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CheckoutSkuLimitFragment extends NormalFragment {

    View rootView;
    private RecyclerView recyclerView;
    /**
     * Presenter set through setCallback and read only in analyzeArguments, so a presenter set
     * after the view exists does not change the button label.
     */
    CheckoutContract.Presenter<CheckoutListModel> callback;
    private List<CheckoutSkuLimitModel> skuLimits;
    private CheckoutLimitAdapter adapter;
    private TextView backToCartView;

    /**
     * Robust Static
     */
    public static ChangeQuickRedirect redirect;

    /**
     * Stores the list under the "BUNDLE_DATA" key that analyzeArguments reads back. Like the other
     * methods here, it first lets PatchProxy handle the call and returns the patched result when
     * isSupported is true.
     */
    public static CheckoutSkuLimitFragment newInstance(ArrayList<CheckoutSkuLimitModel> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, redirect, true, 8324, new Class[]{ArrayList.class}, CheckoutSkuLimitFragment.class);
        if (result.isSupported) {
            return (CheckoutSkuLimitFragment) result.result;
        }
        Bundle bundle = new Bundle();
        CheckoutSkuLimitFragment fragment = new CheckoutSkuLimitFragment();
        bundle.putParcelableArrayList("BUNDLE_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs from minus the panel height to 0. It is started once in onResume and reversed in
     * hideWithAnimation.
     */
    private ValueAnimator slideAnimator;

    /**
     * Keeps onResume from replaying the slide-in each time the fragment resumes, for example after
     * coming back from another screen.
     */
    private boolean animationStarted;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSkuLimitFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, 8325, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patch = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSkuLimitFragment");
            return patch;
        }

        // analyzeArguments must run before setupView, because the adapter is built from skuLimits
        // and the button text from btnInfos.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.check_out_limit_buy_layout, container, false);
        analyzeArguments();
        setupView(rootView);
        initEvent();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSkuLimitFragment");
        return view;
    }

    /**
     * 解析bundle参数
     */
    private void analyzeArguments() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 8328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = getArguments();
        if (null == bundle) {
            hideWithAnimation();
            return;
        }

        // This same list object is handed to CheckoutLimitAdapter in setupView.
        skuLimits = bundle.getParcelableArrayList("BUNDLE_DATA");
        if (callback != null) {
            // Button texts come from the presenter's main model, not from the arguments bundle.
            btnInfos = callback.getMainModel().getSpuLimitBuys().getBtnInfo();
        }
    }

    /**
     * Label data for the back-to-cart button. It stays null when no presenter was set before
     * onCreateView.
     */
    private List<SpuLimitBuysEntity.BtnInfoEntity> btnInfos;

    /**
     * 绑定view初始化数据
     */
    private void setupView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, redirect, false, 8330, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sizes the root view and builds the animator before any child views are bound.
        initRootView();

        backToCartView = rootView.findViewById(R.id.tv_back_to_cart);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rcy_product);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CheckoutLimitAdapter(skuLimits, mContext);
        recyclerView.setAdapter(adapter);

        // Only the first entry's text is used. With null or empty button info, the label from the
        // layout stays.
        if (btnInfos != null && btnInfos.size() > 0) {
            backToCartView.setText(btnInfos.get(0).getBtnStr());
        }
    }

    private void initRootView() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 8331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The panel height keeps the 536:667 proportion of the screen height. For example, a 1334
        // px tall screen gives 1334 * 536 / 667 = 1072 px.
        float realHeight = CommonUtils.getScreenHeight(mContext) * 536.0f / 667;
        // Full width with bottom gravity, so the panel sits at the bottom of a FrameLayout parent.
        // The same params object is handed to the animation update listener below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) realHeight);
        params.gravity = Gravity.BOTTOM;
        rootView.setLayoutParams(params);

        // Animates from minus the panel height to 0 over 250 ms. In the 1072 px example the value
        // goes from -1072 to 0, and reverse() runs it back to -1072.
        slideAnimator = ValueAnimator.ofFloat(-realHeight, 0);
        slideAnimator.setDuration(250);
        slideAnimator.addUpdateListener(new SkuLimitAnimationListener(this, params));
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSkuLimitFragment");
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 8326, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSkuLimitFragment");
            return;
        }
        super.onResume();
        // slideAnimator is built in onCreateView, which runs before the first onResume.
        if (!animationStarted) {
            slideAnimator.start();
            animationStarted = true;
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSkuLimitFragment");
    }

    /**
     * 点击事件
     */
    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 8327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener receives this fragment. What a click does is decided inside that listener.
        backToCartView.setOnClickListener(new SkuLimitClickListener(this));
    }

    /**
     * Closes the panel by adding an end listener bound to this fragment and playing the slide
     * animation backwards. It does nothing until initRootView has created the animator.
     */
    final void hideWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 8329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (slideAnimator != null) {
            slideAnimator.addListener(new SkuLimitAnimationEndListener(this));
            slideAnimator.reverse();
        }
    }

    public final void setCallback(CheckoutContract.Presenter<CheckoutListModel> callback) {
        this.callback = callback;
    }

    /**
     * 统计fragment生命周期 onCreate中调用
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing calls bracket super.onCreate so the instrumentation times this lifecycle
        // step.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * 统计fragment生命周期 onPause中调用
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }


    /**
     * 统计fragment生命周期 onStart中调用
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSkuLimitFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSkuLimitFragment");
    }
}
