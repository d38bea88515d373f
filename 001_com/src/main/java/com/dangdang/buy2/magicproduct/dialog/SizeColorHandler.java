/*
 * Carries out the size and color dialog's view changes that other parts post as messages. Code
 * 1000, sent by ScrollTouchListener, toggles the top layout. Code 2000, sent by
 * SizeColorPanelListener when a panel animation ends, shows the header texts again and, when
 * snapping is off, swaps the product image for the product list. It changes the fragment's views
 * directly.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SizeColorHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicSizeColorDialogFragment fragment;

    SizeColorHandler(MagicSizeColorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("HandlerLeak")
    @Override // android.os.Handler
    public final void dispatchMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, this.changeQuickRedirect, false, 18295, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base dispatch runs first, so a message's callback or handleMessage is handled before
        // the switch below.
        super.dispatchMessage(message);
        switch (message.what) {
            case 1000:
                this.fragment.toggleTopLayout();
                return;
            case 2000:
                try {
                    // obj must be a Boolean holding the snap state; a null or any other object
                    // throws here and the catch skips the whole step.
                    boolean booleanValue = ((Boolean) message.obj).booleanValue();
                    this.fragment.priceText.setVisibility(View.VISIBLE);
                    this.fragment.selectedText.setVisibility(View.VISIBLE);
                    this.fragment.serviceText.setVisibility(View.VISIBLE);
                    // With snapping off the list replaces the image and scrolls to the selected
                    // item, undoing what onAnimationStart set when snapping was off.
                    if (!booleanValue) {
                        this.fragment.productImage.setVisibility(View.GONE);
                        this.fragment.productList.setVisibility(View.VISIBLE);
                        this.fragment.scrollToSelected();
                    }
                    // Whatever the snap state, the size and color list goes back to its top and
                    // the top layout is rebound from rootView.
                    this.fragment.sizeColorList.scrollToPosition(0);
                    this.fragment.bindTopLayout(this.fragment.rootView);
                    return;
                } catch (Throwable th) {
                    return;
                }
            default:
                return;
        }
    }
}
