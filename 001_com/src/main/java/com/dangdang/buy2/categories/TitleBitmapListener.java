/*
 * Restyles the CategoriesActivity title bar once a banner image load finishes. A bitmap becomes
 * the title background over a transparent status bar, with the text colored from colorStr. No
 * bitmap gives a white title with light status bar mode. Nothing changes once the activity is
 * finishing.
 */
package com.dangdang.buy2.categories;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.business.f.BannerImageLoader;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片加载后设置标题栏背景和文字颜色的回调
 */
public final class TitleBitmapListener implements BannerImageLoader.ImageCallback {
    public static ChangeQuickRedirect redirector;
    // 上下文
    final CategoriesActivity activity;
    // 标题的总高度
    final int titleHeight;

    TitleBitmapListener(CategoriesActivity activity, int titleHeight) {
        this.activity = activity;
        this.titleHeight = titleHeight;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, String colorStr) {
        if (PatchProxy.proxy(new Object[]{bitmap, colorStr}, this, redirector, false, 7870, new Class[]{Bitmap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback can arrive after the activity has started finishing, and its views are then
        // left untouched.
        if (activity.isFinishing()) {
            return;
        }
        if (bitmap != null) {
            StatusBarUtil.setStatusBarTransparent(activity);
            activity.findViewById(R.id.ll_title_layout).setBackgroundColor(0);
            View findViewById = activity.findViewById(R.id.main_title_layout);
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            // The title is resized to the titleHeight given by the activity before the bitmap is
            // set as its background.
            layoutParams.height = titleHeight;
            findViewById.setLayoutParams(layoutParams);
            findViewById.setBackgroundDrawable(new BitmapDrawable(bitmap));
            // -16777216 is opaque black as an ARGB int, the value handed to parseColorOr along
            // with colorStr; the result colors both the back view and the message text.
            final int parseColorOr = CommonUtils.parseColorOr(colorStr, -16777216);
            activity.backView.setTextColor(parseColorOr);
            ((TextView) activity.findViewById(R.id.msg_tv)).setTextColor(parseColorOr);
            activity.findViewById(R.id.view_status).setBackgroundColor(0);
            return;
        }
        StatusBarUtil.setStatusBarLightMode(activity, true);
        // -1 is opaque white as an ARGB int.
        activity.findViewById(R.id.main_title_layout).setBackgroundColor(-1);
    }
}
