/*
 * Touch listener that RichDetailVideoProductFragment puts on its root view, so the product card
 * swallows every touch event instead of passing it on.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public class RichDetailVideoProductFragment$1 implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoProductFragment fragment;

    RichDetailVideoProductFragment$1(RichDetailVideoProductFragment fragment) {
        this.fragment = fragment;
    }

    // Consumes all touches so they do not reach views underneath
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
