/*
 * Keeps the size and color dialog in step with its panel animation through the fragment's
 * snapEnabled field, which ScrollTouchListener also reads. At animation start it stores the flag
 * and hides the price, selected and service texts, and with snapping off shows the product image
 * in place of the list. At animation end it stores the flag again and posts message 2000 carrying
 * it, so SizeColorHandler restores the views on the handler's thread. A state change refreshes the
 * content and then stores the flag.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.os.Message;
import android.view.View;

import com.dangdang.buy2.magicproduct.dialog.sizecolor.AnimCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SizeColorPanelListener implements AnimCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicSizeColorDialogFragment fragment;

    SizeColorPanelListener(MagicSizeColorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.dangdang.buy2.magicproduct.dialog.sizecolor.AnimCallback
    public final void onAnimationStart(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, this.changeQuickRedirect, false, 18300, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.snapEnabled = z;
        // INVISIBLE rather than GONE keeps the texts' space in the layout, so the layout does not
        // shift during the animation.
        this.fragment.priceText.setVisibility(View.INVISIBLE);
        this.fragment.selectedText.setVisibility(View.INVISIBLE);
        this.fragment.serviceText.setVisibility(View.INVISIBLE);
        // With snapping on, the image and list visibility are left as they were.
        if (!this.fragment.snapEnabled) {
            this.fragment.productImage.setVisibility(View.VISIBLE);
            this.fragment.productList.setVisibility(View.INVISIBLE);
        }
    }

    @Override // com.dangdang.buy2.magicproduct.dialog.sizecolor.AnimCallback
    public final void onAnimationEnd(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, this.changeQuickRedirect, false, 18301, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.snapEnabled = z;
        // The flag travels inside the message, so the handler uses the value set here even if
        // snapEnabled changes before the message runs.
        Message obtainMessage = this.fragment.handler.obtainMessage(2000);
        obtainMessage.obj = Boolean.valueOf(this.fragment.snapEnabled);
        obtainMessage.sendToTarget();
    }

    @Override // com.dangdang.buy2.magicproduct.dialog.sizecolor.AnimCallback
    public final void onStateChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, this.changeQuickRedirect, false, 18302, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // refreshContent runs before snapEnabled is updated, so it still sees the previous
        // value.
        this.fragment.refreshContent();
        this.fragment.snapEnabled = z;
    }
}
