/*
 * Shows a tip row with a close button in a checkout dialog list. The row is filled from either a
 * package info entity or a coupon item, depending on the view type. The close button is given the
 * listener from setOnCloseClickListener on each bind, so that setter must be called before
 * bindData for the button to respond. Whether the button shows comes from the model's can-close
 * flag.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutCouponItem;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PackageInfoEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutDialogTipVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeRedirect;
    private EasyTextView closeView;
    private View.OnClickListener closeClickListener;
    private TextView tipText;

    public CheckoutDialogTipVH(View itemView) {
        super(itemView);
        this.tipText = (TextView) itemView.findViewById(R.id.tv_tip);
        this.closeView = (EasyTextView) itemView.findViewById(R.id.etv_close);
    }

    public final void bindData(int viewType, Object data) {
        // Null data returns early and leaves the row as it was last bound.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(viewType), data}, this, changeRedirect, false, 9972, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported && data != null) {
            this.closeView.setTag(0);
            this.closeView.setOnClickListener(this.closeClickListener);
            // The view type decides the cast: 6 expects a PackageInfoEntity and 7 a
            // CheckoutCouponItem. Any other type keeps the tag and listener just set but leaves
            // the text and button unchanged.
            switch (viewType) {
                case 6:
                    PackageInfoEntity p = (PackageInfoEntity) data;
                    this.tipText.setText(p.getPackageDetailDesc());
                    if (!p.isPackageCanClose()) {
                        ViewUtils.hide(this.closeView);
                        return;
                    }
                    ViewUtils.show(this.closeView);
                    return;
                case 7:
                    CheckoutCouponItem p2 = (CheckoutCouponItem) data;
                    this.tipText.setText(p2.checkoutCouponModel.ruleTips);
                    if (!p2.checkoutCouponModel.isWarningMsgCanClose) {
                        ViewUtils.hide(this.closeView);
                        return;
                    }
                    ViewUtils.show(this.closeView);
                    return;
                default:
                    return;
            }
        }
    }

    public final void setOnCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }
}
