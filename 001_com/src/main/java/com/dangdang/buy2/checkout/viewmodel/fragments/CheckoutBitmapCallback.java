/*
 * Receives the header image load result for CheckoutFragment and restyles the top of the page.
 * With a bitmap, it switches the status bar to immersive mode, tints the title and back texts with
 * the color delivered alongside the image, and sets the bitmap as the header background. Without a
 * bitmap, it uses a light status bar instead. In both cases it then shows the status view, but it
 * does nothing at all when the fragment has no activity, its activity is finishing, or it has no
 * view.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.image.ImageLoader;
import com.dangdang.buy2.R;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckoutBitmapCallback implements ImageLoader.LoadCallback{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Target fragment whose views are restyled; it is checked for detachment on every callback,
     * since the load completes later.
     */
    final CheckoutFragment fragment;

    CheckoutBitmapCallback(CheckoutFragment checkoutPresenter){
        this.fragment = checkoutPresenter;
    }

    @Override
    public final void onSuccess(Bitmap bitmap, String textColor) {
        if (PatchProxy.proxy(new Object[]{bitmap, textColor}, this, patchRedirect, false, 10446, new Class[]{Bitmap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        try{
            // The image arrives asynchronously, so the fragment may already be detached or closing
            // by now; touching its views then is avoided by returning early.
            if(fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getView() == null){
                return;
            }
            if (bitmap != null && fragment.getView() != null) {
                StatusBarUtils2.applyImmersive(fragment.getActivity());
                // title texts take the color delivered with the header image, white by default
                View titleView = fragment.getView().findViewById(R.id.checkout_title_name);
                // The instanceof checks skip the tint when the layout has no such view or it is
                // not a TextView.
                if (titleView instanceof TextView) {
                    ((TextView) titleView).setTextColor(ColorParser.parseColor(textColor, -1));
                }
                View backView = fragment.getView().findViewById(R.id.etv_title_back);
                if (backView instanceof TextView) {
                    ((TextView) backView).setTextColor(ColorParser.parseColor(textColor, -1));
                }
                CheckoutFragment.setHeaderBackground(fragment, bitmap);
            } else {
                StatusBarUtils2.setLightStatusBar(fragment.getActivity(), true);
            }
            ViewUtils.setVisibility(fragment.getView().findViewById(R.id.check_out_view_status), View.VISIBLE);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
