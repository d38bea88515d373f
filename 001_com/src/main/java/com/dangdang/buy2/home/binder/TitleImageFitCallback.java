/*
 * Image load listener for the message icon. It sets the icon's width so the image keeps its aspect
 * ratio at the binder's iconHeight, then calls postSearchBarTask on the binder.
 */
package com.dangdang.buy2.home.binder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 处理图片宽度自适应逻辑
 */
public final class TitleImageFitCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    final Home21TitleBinder binder;

    TitleImageFitCallback(Home21TitleBinder binder) {

        this.binder = binder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 13832, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing icon view or drawable skips both the resize and the search bar task.
        if (binder.msgIcon == null || drawable == null) {
            return;
        }
        // iconHeight 60 with a 120x40 image gives 60 * 120 / 40 = 180 px; the integer math
        // truncates any fraction.
        int imageWidth = binder.iconHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        binder.setViewWidth(binder.msgIcon, imageWidth);
        // Posted only after a width has been applied.
        binder.postSearchBarTask();
    }
}
