/*
 * Finishes the red-order display once its icon has loaded. It shows the red-order layout and sets
 * the title, icon, buttons and status from the activity's redOrderModel, and it hides the layout
 * if the icon fails to load. In the shown code this listener is the only place that shows the
 * layout, so the section appears together with its icon.
 */
package com.dangdang.buy2.activities;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailPictureListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailLoadCallback callback;

    OrderDetailPictureListener(OrderDetailLoadCallback orderDetailLoadCallback) {
        this.callback = orderDetailLoadCallback;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // A missing redOrderIcon view skips every update, leaving the layout in whatever state it
        // had.
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5735, new Class[]{Drawable.class}, Void.TYPE).isSupported || this.callback.activity.redOrderIcon == null) {
            return;
        }
        ViewUtils.show(this.callback.activity.redOrderLayout);
        // Reads redOrderModel when the icon arrives. OrderDetailLoadCallback set that model before
        // starting this load, and titleInfo must be non-null.
        this.callback.activity.showRedOrderTitle(this.callback.activity.redOrderModel.titleInfo.text, this.callback.activity.redOrderModel.status);
        this.callback.activity.redOrderIcon.setImageDrawable(drawable);
        this.callback.activity.setupButtons(this.callback.activity.redOrderModel.buttons);
        this.callback.activity.showRedOrderStatus(this.callback.activity.redOrderModel.status, this.callback.activity.redOrderModel.actionUrl);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5736, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoadFailed();
        ViewUtils.hide(this.callback.activity.redOrderLayout);
    }
}
