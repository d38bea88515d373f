/*
 * Receives the result of loading the checkout title-bar banner image and restyles the title bar to
 * match. On success it makes the status bar transparent, colours the title text with the supplied
 * colour, and swaps in a white back icon. It then hands the bitmap to the fragment. On failure it
 * switches the status bar to light mode. Either way, it then shows the status view.
 */
package com.dangdang.buy2.checkout.viewmodel.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.business.f.BannerImageLoader;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleBarImageCallback implements BannerImageLoader.ImageCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragment fragment;

    TitleBarImageCallback(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String textColor) {
        // A patch reporting support replaces this body entirely.
        if (PatchProxy.proxy(new Object[]{bitmap, textColor}, this, patchRedirect, false, 8995, new Class[]{Bitmap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Loading finishes asynchronously, so a detached, finishing or viewless fragment makes
            // the callback return without touching the UI.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getView() == null) {
                return;
            }

            // A null bitmap means loading failed and takes the light-mode branch.
            if (bitmap != null && fragment.getView() != null) {//图片获取成功

                // findViewById results are type-checked, so a missing or differently typed view is
                // skipped silently.
                StatusBarUtil.setStatusBarTransparent(fragment.getActivity());
                View normalTitleName = fragment.getView().findViewById(R.id.normal_title_name);
                if (normalTitleName instanceof TextView)
                    ((TextView) normalTitleName).setTextColor(Color.parseColor(textColor));
                View normalTitleBack = fragment.getView().findViewById(R.id.normal_title_back);
                if (normalTitleBack instanceof ImageView)
                    ((ImageView) normalTitleBack).setImageResource(R.drawable.ic_back_white);
                // The bitmap is set only after the title colours change, so text and background
                // update together.
                fragment.setImageBitmap(bitmap);

            } else {
                StatusBarUtil.setStatusBarLightMode(fragment.getActivity(), true);
            }
            // Runs after either branch, so the status view shows whether or not the image loaded.
            ViewUtils.setVisibility(fragment.getView().findViewById(R.id.check_out_view_status), View.VISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
