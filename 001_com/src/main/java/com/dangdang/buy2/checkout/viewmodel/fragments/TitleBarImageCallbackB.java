/*
 * Handles the loaded title-bar banner image for CheckoutFragmentB and restyles the title bar. With
 * a bitmap, it makes the status bar transparent, applies the supplied text colour, and uses a
 * white back icon. It then passes the bitmap to CheckoutFragmentB.applyTitleBarBackground. Without
 * one, it switches the status bar to light mode. Either way, the status view is then shown.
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

public final class TitleBarImageCallbackB implements BannerImageLoader.ImageCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutFragmentB fragment;

    TitleBarImageCallbackB(CheckoutFragmentB fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String textColor) {
        // A patch reporting support replaces this body entirely.
        if (PatchProxy.proxy(new Object[]{bitmap, textColor}, this, patchRedirect, false, 9052, new Class[]{Bitmap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The image arrives asynchronously, so a detached, finishing or viewless fragment
            // makes the callback return without touching the UI.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.getView() == null) {
                return;
            }

            // A null bitmap means loading failed and takes the light-mode branch.
            if (bitmap != null && fragment.getView() != null) {//图片获取成功

                // View lookups are type-checked, so a missing or differently typed view is skipped
                // without error.
                StatusBarUtil.setStatusBarTransparent(fragment.getActivity());
                View normalTitleName = fragment.getView().findViewById(R.id.normal_title_name);
                if (normalTitleName instanceof TextView)
                    ((TextView) normalTitleName).setTextColor(Color.parseColor(textColor));
                View normalTitleBack = fragment.getView().findViewById(R.id.normal_title_back);
                if (normalTitleBack instanceof ImageView)
                    ((ImageView) normalTitleBack).setImageResource(R.drawable.ic_back_white);
                // The background is applied through the static helper only after the title colours
                // are set.
                CheckoutFragmentB.applyTitleBarBackground(fragment, bitmap);

            } else {
                StatusBarUtil.setStatusBarLightMode(fragment.getActivity(), true);
            }
            // Runs after either branch, so the status view appears whether or not the image
            // loaded.
            ViewUtils.setVisibility(fragment.getView().findViewById(R.id.check_out_view_status), View.VISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
