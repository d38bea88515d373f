/*
 * Abstract base for CMS operation dialogs, giving each subclass a no-title style, the
 * CMSCouponBean from its arguments and an optional ActionListener. The bean is read as a side
 * effect of getLayoutId, and the layout itself comes from the subclass through getLayoutId2.
 * Subclasses and their click listeners share the listener and couponBean fields.
 */
package com.dangdang.business.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dangdang.business.R;
import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.buy2.shop.fragment.BaseDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * CMSDialog
 * <p>
 * CMS 运营弹窗
 */
public abstract class CMSDialog extends BaseDialogFragment {


    public static ChangeQuickRedirect quickRedirect;

    protected ActionListener listener;

    protected CMSCouponBean couponBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 1293, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, paired with the dialog theme.
        setStyle(1, R.style.Theme_Dialog_Normal);
    }

    @Override // com.dangdang.buy2.shop.fragment.BaseDialogFragment
    public final int getLayoutId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1294, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // couponBean is filled here, not in onCreate, so subclass loadData code relies on
        // getLayoutId having run. Without arguments the field stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.couponBean = (CMSCouponBean) arguments.getSerializable("cmsCouponBean");
        }
        return getLayoutId2();
    }

    public abstract int getLayoutId2();

    /**
     * The listener may stay unset; each click listener checks it for null before calling it.
     */
    public final void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the host: a tapped link URL, or a request to receive the coupons of an activity
     * and crowd.
     */
    public interface ActionListener {
        void onLinkClick(String linkUrl);

        void onReceiveCoupon(String activityId, String crowdId);
    }
}
