/*
 * Waits for the coupon popup's image and then adds a HomeCouponDialogFragment, built from the
 * binding, to the hosting screen. The loaded drawable is not passed on, and a failed load shows
 * nothing.
 */
package com.dangdang.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.HomeCouponDialogFragment;
import com.dangdang.image.LoadListener;
import com.dangdang.model.CouponPopBinding;

/**
 * Shows the coupon popup once its background image is loaded; nothing is shown when it fails.
 */
final class CouponPopImageCallback implements LoadListener {
    private final HomePopManager manager;
    private final Context context;
    private final CouponPopBinding binding;

    CouponPopImageCallback(HomePopManager manager, Context context, CouponPopBinding binding) {
        this.manager = manager;
        this.context = context;
        this.binding = binding;
    }

    /**
     * commitAllowingStateLoss lets the add go through even after the activity has saved its state,
     * in which case the dialog may not be restored.
     */
    @Override
    public void onLoadCompleted(Drawable resource) {
        // Only a NormalActivity that is not finishing can host the fragment. Any other context,
        // such as an application context, ends here.
        if (!(context instanceof NormalActivity) || ((NormalActivity) context).isFinishing()) {
            return;
        }
        ((NormalActivity) context).getSupportFragmentManager().beginTransaction()
                .add(HomeCouponDialogFragment.newInstance(binding), "HomeCouponDialogFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void onLoadFailed() {
    }
}
