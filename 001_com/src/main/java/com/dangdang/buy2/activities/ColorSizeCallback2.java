/*
 * Handles the reply to a color-and-size request for one product on the coupon product screen. When
 * the activity is still alive and the reply passes its check, it opens a ColorSizeFragment built
 * from the returned ColorSizeEntity and the product, in place of any such fragment already shown.
 * When the reply fails its check, it shows the request's error message as a toast. The request and
 * the product are fixed at construction, so each callback serves one request only.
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
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 弹出颜色尺码选择框 - callback  */
public final class ColorSizeCallback2 implements ApiRequest.RequestCallback2 {

    /**
     * Static and shared by every instance; PatchProxy consults it to decide whether a redirected
     * implementation takes over callBack.
     */
    public static ChangeQuickRedirect patchRedirect;

    final CouponProductActivity activity;
    final ColorSizeRequest response;
    final BaseProductInfo product;

    ColorSizeCallback2(CouponProductActivity activity, ColorSizeRequest response, BaseProductInfo product) {
        this.activity = activity;
        this.response = response;
        this.product = product;
    }

    @Override
    public final void callBack() {
        // If PatchProxy reports isSupported, a redirected implementation has handled the call and
        // the original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2963, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A reply can arrive while the screen is closing; returning early keeps it from touching
        // that activity's fragment manager.
        if (activity.isFinishing()) {
            return;
        }
        if (response.checkResponse()) {
            ColorSizeEntity entity = response.getColorSizeEntity();
            // A reply that passes its check but carries no entity shows nothing, not even a toast.
            if (entity != null) {
                // 替换已有的颜色尺码页面
                if (!PatchProxy.proxy(new Object[]{entity, product}, activity, CouponProductActivity.changeQuickRedirect, false, 2940, new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
                    // Removing the fragment tagged color_size_fragment in the same transaction
                    // keeps at most one under that tag, since the new one is added below with the
                    // same tag.
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("color_size_fragment");
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                    // Putting the transaction on the back stack lets the Back key undo it.
                    transaction.addToBackStack(null);
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // has saved its state, at the cost of the change possibly not being restored.
                    transaction.add(R.id.normal_fragment_layout,
                            ColorSizeFragment.newInstance(ColorSizeBuilder.create(entity).withSerializable(product).apply(new BaseProductBinder(product))),
                            "color_size_fragment").commitAllowingStateLoss();
                }
            }
        } else {
            // On a failed check, the request's own error text is shown through ToastManager with
            // the activity's context.
            ToastManager.getInstance(activity.mContext).showText(response.getErrorMsg());
        }
    }
}
