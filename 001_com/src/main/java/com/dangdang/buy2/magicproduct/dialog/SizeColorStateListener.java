/*
 * Reacts to the show/hide animation of the size-color panel by copying the shown state into the
 * fragment's autoSnapEnabled flag and switching the top views. At start, the price, size-color and
 * service texts are hidden, and when hiding, the product image replaces the product list. At end,
 * the state is sent to the fragment's handler as message 2000. A toggle recomputes the top margin
 * before storing the flag.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.os.Message;
import android.view.View;

import com.dangdang.buy2.magicproduct.dialog.sizecolor.ColorSizeAnimListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SizeColorStateListener implements ColorSizeAnimListener {

    public static ChangeQuickRedirect patchRedirect;
    final MagicSizeColorDialogFragment fragment;

    SizeColorStateListener(MagicSizeColorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(boolean showing) {
        // The boolean is passed to the patch proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{showing ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15319, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fragment.autoSnapEnabled = showing;

        // 动画开始隐藏顶部
        fragment.priceText.setVisibility(View.INVISIBLE);
        fragment.sizeColorText.setVisibility(View.INVISIBLE);
        fragment.productServiceText.setVisibility(View.INVISIBLE);

        // This reads the flag that was just set, so the branch runs only when showing is false.
        if (!fragment.autoSnapEnabled) {
            fragment.productImage.setVisibility(View.VISIBLE);
            // 宝贝列表隐去啊
            fragment.productRecycler.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(boolean showing) {
        if (PatchProxy.proxy(new Object[]{showing ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15320, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fragment.autoSnapEnabled = showing;

        Message message = fragment.handler.obtainMessage(2000);
        // The flag is autoboxed into the message, which the handler receives later on its own
        // looper, after this method returns.
        message.obj = fragment.autoSnapEnabled;
        message.sendToTarget();
    }

    @Override
    public void onToggled(boolean showing) {
        if (PatchProxy.proxy(new Object[]{showing ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 15321, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // updateTopMargin runs while autoSnapEnabled still holds its earlier value; the new state
        // is stored only afterwards.
        fragment.updateTopMargin();
        fragment.autoSnapEnabled = showing;
    }
}
