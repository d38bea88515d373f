/*
 * Handles the color-and-size reply for a product on the collection page. When the reply passes its
 * check and carries a color-size entity, it swaps a color-size fragment into the page so the user
 * can pick options; otherwise it selects the product and adds it straight to the cart. Nothing
 * happens once the activity is finishing.
 */
package com.dangdang.buy2.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.colorsize.BaseProductBinder;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：颜色尺码请求的回调，有数据时弹出颜色尺码选择，否则直接加入购物车
 */
public final class CatalogCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;
    final ColorSizeRequest response;
    final BaseProductInfo product;

    CatalogCallback(CollectionActivity activity, ColorSizeRequest response, BaseProductInfo product) {
        this.activity = activity;
        this.response = response;
        this.product = product;
    }


    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2715, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Skipping a finishing activity avoids starting a fragment transaction or a cart add on a
        // screen that is going away.
        if (activity.isFinishing()) {
            return;
        }

        final ColorSizeEntity entity = response.getColorSizeEntity();
        if (response.checkResponse() && entity != null) {
            // This second patch check is keyed on the activity's own redirect; when it is claimed,
            // the patched code shows the options and no fragment is added here.
            if (!PatchProxy.proxy(new Object[]{entity, product}, activity, CollectionActivity.redirectTarget, false, 2670,
                    new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
                // 替换已有的颜色尺码浮层
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("color_size_fragment");
                if (fragment != null) {
                    // Removal and addition share one transaction, so the old layer leaves and the
                    // new one enters together, with the push animations set above.
                    transaction.remove(fragment);
                }
                // Adding to the back stack lets the back key pop the layer;
                // commitAllowingStateLoss avoids an exception if the activity state was already
                // saved.
                transaction.addToBackStack(null);
                transaction.add(R.id.normal_fragment_layout,
                        ColorSizeFragment.newInstance(ColorSizeBuilder.create(entity).withSerializable(product).apply(new BaseProductBinder(product))),
                        "color_size_fragment").commitAllowingStateLoss();
            }
        } else {
            // The product is selected before the direct add is sent.
            CollectionActivity.selectProduct(activity, product);
            CollectionActivity.addSingleToCart(activity, product.id, "", product.addCartMaxCount, product.traceId);
        }
    }
}
