/*
 * Dialog that lists the products a single coupon applies to, in a four-column grid with a close
 * button. The coupon arrives as a Serializable in the arguments. onCreateView inflates the layout,
 * makes the dialog window untitled and transparent, and builds the grid and its adapter. It then
 * refills the shared product list from the coupon and sizes the grid to one or two rows. The
 * dialog dismisses itself when the arguments or the coupon are missing, when the fragment is not
 * shown as a dialog, and whenever its state is saved, so it is closed rather than restored.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.SupportProductAdapter;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;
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
public class CheckoutSupportProductFragment extends DialogFragment {
    public static ChangeQuickRedirect redirect;

    private View rootView;
    private TextView closeButton;
    private TextView outOfStockTips;
    private RecyclerView productList;
    private SupportProductAdapter productAdapter;
    private CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity couponsEntity;
    /**
     * Created once and refilled in place by analyzeArguments. The same list instance is passed to
     * SupportProductAdapter in initView.
     */
    private List<CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity.SupportedProduct> supportedProducts = new ArrayList<>();

    /**
     * Stores the coupon under the "couponsEntity" key that analyzeArguments reads back.
     */
    public static CheckoutSupportProductFragment newInstance(CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, redirect, true, 8335, new Class[]{CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity.class}, CheckoutSupportProductFragment.class);
        if (result.isSupported) {
            return (CheckoutSupportProductFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponsEntity", entity);
        CheckoutSupportProductFragment fragment = new CheckoutSupportProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSupportProductFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, 8336, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patch = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSupportProductFragment");
            return patch;
        }
        rootView = inflater.inflate(R.layout.check_support_product_dialog, container, false);
        // Drops the title bar and clears the window background, so only the inflated layout is
        // drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // initView must run before analyzeArguments, which resizes productList and notifies
        // productAdapter. initEvent runs last because it needs closeButton, which initView binds.
        initView();
        analyzeArguments();
        initEvent();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSupportProductFragment");
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 8339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        outOfStockTips = rootView.findViewById(R.id.tv_out_of_stock_tips);
        productList = rootView.findViewById(R.id.rcy_product_list);
        // Four columns per row. analyzeArguments picks the list height from this count.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        productList.setLayoutManager(layoutManager);
        productAdapter = new SupportProductAdapter(getContext(), supportedProducts);
        productList.setAdapter(productAdapter);
        closeButton = rootView.findViewById(R.id.tv_close);
    }

    private void analyzeArguments() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 8338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = getArguments();
        if (null == bundle) {
            // Without arguments or a coupon there is nothing to show, so the dialog closes itself.
            this.dismiss();
            return;
        }

        couponsEntity = (CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity) bundle.getSerializable("couponsEntity");
        if (null == couponsEntity) {
            this.dismiss();
            return;
        }

        // Refills the existing list instead of assigning a new one, then tells the adapter to
        // refresh.
        if (supportedProducts != null) {
            supportedProducts.clear();
            supportedProducts.addAll(couponsEntity.getSupportedProducts());
            // More than four products need a second grid row, so 168 dp is two 84 dp rows. For
            // example, 5 products get 168 dp and 4 get 84 dp. The height never goes above two
            // rows, however many products there are.
            if (supportedProducts.size() > 4) {
                // The cast expects productList's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) productList.getLayoutParams();
                layoutParams.height = CommonUtils.dpToPx(getActivity(), 168);
                productList.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) productList.getLayoutParams();
                layoutParams.height = CommonUtils.dpToPx(getActivity(), 84);
                productList.setLayoutParams(layoutParams);
            }
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 8337, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // The dismiss listener receives this fragment so that it can close it.
            closeButton.setOnClickListener(new SupportProductDismissListener(this));
        }
    }

    /**
     * 统计fragment生命周期 onCreate中调用
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 8340, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Closes the fragment when it is not used as a dialog, since onCreateView relies on
        // getDialog().
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 8341, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Closes the dialog whenever state is saved, for example when the app goes to the
        // background. The state-loss variant lets the dismissal commit at this point, where a
        // plain dismiss could throw.
        dismissAllowingStateLoss();
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * 统计fragment生命周期 onPause中调用
     */
    @Override
    public void onPause() {
        // Reports the pause together with the current visibility to the tracing session before the
        // normal pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    /**
     * 统计fragment生命周期 onResume中调用
     */
    @Override
    public void onResume() {
        // The tracing calls bracket super.onResume so the instrumentation times this lifecycle
        // step.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSupportProductFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSupportProductFragment");
    }


    /**
     * 统计fragment生命周期 onStart中调用
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSupportProductFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSupportProductFragment");
    }
}
