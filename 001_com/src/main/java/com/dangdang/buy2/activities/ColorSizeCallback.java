/*
 * Handles the reply to a color-and-size lookup for one product on CollectionActivity. If the
 * request failed or returned no entity, the product is selected and added straight to the cart,
 * with an empty second argument, its max add count and its trace id. Otherwise a color/size picker
 * fragment slides in from the bottom so the user can choose options first.
 */
package com.dangdang.buy2.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.colorsize.BaseProductBinder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 颜色尺码回调内部类.
 */
public final class ColorSizeCallback implements ApiRequest2.RequestCallback {
public static ChangeQuickRedirect patchRedirect;
final ColorSizeRequest response;
final BaseProductInfo product;
final CollectionActivity activity;
ColorSizeCallback(CollectionActivity activity, ColorSizeRequest response, BaseProductInfo product) {
    this.activity = activity;
    this.response = response;
    this.product = product;
}

@Override
public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3844, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    if (activity.isFinishing()) {
        return;
    }
    ColorSizeEntity entity = response.getColorSizeEntity();
    // A failed check and a missing entity are handled the same way: the product goes directly to
    // the cart without the picker.
    if (!response.checkResponse() || entity == null) {
        CollectionActivity.selectProduct(activity, product);
        CollectionActivity.addSingleToCart(activity, product.id, "", product.addCartMaxCount, product.traceId);
    } else {
        // 弹出颜色尺码选择浮层
        if (!PatchProxy.proxy(new Object[]{entity, product}, activity, CollectionActivity.redirectTarget, false, 3794, new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
            // Any earlier picker found under the same tag is removed in the same transaction, so
            // the new picker replaces it instead of stacking on top.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("color_size_fragment");
            if (fragment != null) {
                transaction.remove(fragment);
            }
            // Adding the transaction to the back stack lets the Back key close the picker.
            transaction.addToBackStack(null);
            // commitAllowingStateLoss avoids an exception when the reply lands after the activity
            // has saved its state; the transaction can then be lost on restore.
            transaction.add(R.id.normal_fragment_layout,
                    ColorSizeFragment.newInstance(ColorSizeBuilder.create(entity).withSerializable(product).apply(new BaseProductBinder(product))),
                    "color_size_fragment").commitAllowingStateLoss();
        }
    }
}
}
