/*
 * Provides a shared base for the shop popup dialogs. It reads a PopupBean from the fragment
 * arguments under the key popup, finds the common close view, button, root layout and text view,
 * and wires the click listeners. Subclasses supply the layout and fill their own content in
 * setupContent; they may override initView and loadData, calling super first. The bean is read in
 * getLayoutId, so it is ready before any initView or loadData runs.
 */
package com.dangdang.buy2.shop.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.model.PopupBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class PopDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by subclasses in initView: 1 when there is a coupon list to show, 0 otherwise. These are
     * the same values as kindSingle and kindNone.
     */
    protected int couponState;

    /**
     * Filled from the arguments in getLayoutId. It stays null if the fragment has no arguments.
     */
    public PopupBean popupBean;
    protected TextView closeView;
    protected Button shopCouponButton;
    protected RelativeLayout rootLayout;
    protected TextView shopCouponText;
    /**
     * Listener for the main button. It is null until one of the setters runs, and it only takes
     * effect if set before bindData.
     */
    private android.view.View.OnClickListener closeClickListener;

    public final int kindNone = 0;
    public final int kindSingle = 1;
    public final int widthA = 540;
    public final int heightA = 287;
    public final int widthB = 261;
    public final int heightB = 364;
    private final int stateNone = 0;
    private final int stateShown = 1;
    private final int stateDone = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23238, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // DialogFragment requires setStyle before the dialog is built, which onCreate satisfies.
        // STYLE_NO_TITLE removes the dialog's title bar.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Dialog_Normal);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public final int getLayoutId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23240, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The read belongs here because BaseDialogFragment.onCreateView calls getLayoutId
            // before inflating. That makes popupBean available before initView uses it.
            popupBean = (PopupBean) arguments.getSerializable("popup");
        }
        return getLayout();
    }

    public abstract int getLayout();

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23241, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        shopCouponButton = (Button) view.findViewById(R.id.btn_shop_coupon);
        closeView = (TextView) view.findViewById(R.id.etv_close);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root_shop_coupon);
        shopCouponText = (TextView) view.findViewById(R.id.tv_shop_coupon);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setupContent runs first so the subclass content exists. before_collect_txt then labels
        // the button. Subclasses that set after_collect_txt do so after calling super, so their
        // label wins.
        setupContent();
        if (this.popupBean != null && !TextUtils.isEmpty(this.popupBean.before_collect_txt)) {
            this.shopCouponText.setText(this.popupBean.before_collect_txt);
        }
    }

    public abstract void setupContent();

    @Override
    public final void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The close view dismisses through PopDismissListener. The button gets whatever listener
        // was stored before this point.
        closeView.setOnClickListener(new PopDismissListener(this));
        shopCouponButton.setOnClickListener(this.closeClickListener);
    }

    public final void setCloseClickListener(android.view.View.OnClickListener clickListener) {
        this.closeClickListener = clickListener;
    }

    /**
     * Writes the same field as setCloseClickListener, so whichever setter runs last decides the
     * button's listener.
     */
    public final void setDismissClickListener(android.view.View.OnClickListener clickListener) {
        this.closeClickListener = clickListener;
    }
}
