/*
 * TextView subclass that keeps all four platform constructors. It overrides onLayout only to pass
 * the call through PatchProxy before laying out as a normal TextView.
 */
package com.dangdang.buy2.checkout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutTitleTextView extends TextView {
    public static ChangeQuickRedirect patchRedirect;

    public CheckoutTitleTextView(Context context) {
        super(context);
    }

    public CheckoutTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckoutTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CheckoutTitleTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fill the Boolean.TYPE
        // slot in the proxy's argument list. The base onLayout runs only when the proxy does not
        // take the call.
        if (!PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, patchRedirect, false, 10659, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }
}
