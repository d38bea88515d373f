/*
 * Applies a loaded cart background image to a live activity. When a bitmap arrives, it makes the
 * status bar transparent, re-pads the cart list, recolors the title-bar texts and buttons with the
 * supplied color, and gives the bitmap to the activity as the title bar background. A null bitmap
 * or a finishing activity leaves the page unchanged.
 */
package com.dangdang.buy2.cart;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.dangdang.business.f.BannerImageLoader;
import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物车背景图加载回调监听器，处理背景图加载成功后的状态栏与文字颜色更新。
 *
 * @see MonkeyCartActivity
 */
public final class CartBackgroundCallback implements BannerImageLoader.ImageCallback {

    public static ChangeQuickRedirect patchRedirect;

    final MonkeyCartActivity activity;

    /**
     * CartBackgroundCallback构造方法，构造CartBackgroundCallback实例。
     *
     * @param activity 外部类实例引用
     */
    CartBackgroundCallback(MonkeyCartActivity activity) {
        this.activity = activity;
    }

    @Override // com.dangdang.business.f.BannerImageLoader.ImageCallback
    public final void onImageLoaded(Bitmap bitmap, String color) {
        if (PatchProxy.proxy(new Object[]{bitmap, color}, this, CartBackgroundCallback.patchRedirect, false, 7203, new Class[]{Bitmap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The image arrives asynchronously, so the activity may already be finishing. In that case
        // its views are left alone.
        if (this.activity.isFinishing()) {
            return;
        }
        if (bitmap != null) {
            StatusBarUtil.setStatusBarTransparent(this.activity);
            // The padding values are in dp and converted for the screen: 11 dp on top, 64 dp at
            // the bottom, and zero on the left and right.
            this.activity.cartRecyclerView.setPadding(0, CommonUtils.dpToPx(this.activity.mContext, 11), 0, CommonUtils.dpToPx(this.activity.mContext, 64));
            // One resolved color is applied to all five texts below, so the title, mark, more,
            // back and edit labels always match.
            int defaultColor = CommonUtils.parseColorOr(color, -16777216);
            ((TextView) this.activity.findViewById(R.id.cart_title_tv)).setTextColor(defaultColor);
            ((TextView) this.activity.findViewById(R.id.cart_title_mark_tv)).setTextColor(defaultColor);
            ((TextView) this.activity.findViewById(R.id.etv_more)).setTextColor(defaultColor);
            this.activity.backTextView.setTextColor(defaultColor);
            this.activity.editButton.setTextColor(defaultColor);
            this.activity.setTitleBarBackground(bitmap);
        }
    }
}
