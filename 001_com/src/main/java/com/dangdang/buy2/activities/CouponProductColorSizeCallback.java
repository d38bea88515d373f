/*
 * Shows a color and size picker for a product once its ColorSizeRequest returns. On success with a
 * non-null entity, it replaces any existing picker fragment with a new ColorSizeFragment built
 * from the entity and the product. On failure it shows the request's error message as a toast. A
 * successful response with a null entity does nothing.
 */
package com.dangdang.buy2.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.colorsize.BaseProductBinder;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponProductColorSizeCallback implements ApiRequest2.RequestCallback{

     public static ChangeQuickRedirect changeQuickRedirect;
    final CouponProductActivity activity;
    final ColorSizeRequest response;
    final BaseProductInfo product;

    CouponProductColorSizeCallback(CouponProductActivity activity, ColorSizeRequest response, BaseProductInfo product) {
        this.activity = activity;
        this.response = response;
        this.product = product;
    }


    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4097, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (response.checkResponse()) {
            ColorSizeEntity entity = response.getColorSizeEntity();
            if (entity != null) {
                // show the color/size picker fragment on the activity
                if (!PatchProxy.proxy(new Object[]{entity, product}, activity, CouponProductActivity.changeQuickRedirect, false, 4067,
                        new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
                    // Reached only when the second patch check, which uses the activity's own
                    // redirect with the activity as target, does not handle the call; this lets a
                    // patch on CouponProductActivity take over showing the picker.
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
                    // Any picker already added under the "color_size_fragment" tag is removed in
                    // the same transaction, so this path never leaves two pickers attached.
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("color_size_fragment");
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                    // Adding the transaction to the back stack lets Back undo it and close the
                    // picker.
                    transaction.addToBackStack(null);
                    // commitAllowingStateLoss lets the commit go through even after the activity's
                    // state has been saved, when a plain commit would throw.
                    transaction.add(R.id.normal_fragment_layout,
                            ColorSizeFragment.newInstance(ColorSizeBuilder.create(entity).withSerializable(product).apply(new BaseProductBinder(product))),
                            "color_size_fragment").commitAllowingStateLoss();
                }
            }
        } else {
            ToastManager.with(activity.mContext).show(response.getErrorMsg());
        }
    }
}
