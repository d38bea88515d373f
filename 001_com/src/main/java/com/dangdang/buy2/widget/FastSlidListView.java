/*
 * A ListView that makes itself focusable and requests focus once, after its first layout pass, so
 * it holds focus as soon as its children are positioned; later layouts only run the normal
 * ListView layout.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FastSlidListView extends ListView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * False until the first onLayout finishes; checked there so that focus is requested only once.
     */
    private boolean firstLayoutDone = false;

    public FastSlidListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FastSlidListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastSlidListView(Context context) {
        this(context, null);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // When the Robust patch proxy reports the call handled, the patched code replaces this
        // whole method, including the focus step.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}, this, quickRedirect, false, 25007, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Focus the listView after the first layout.
        if (!firstLayoutDone) {
            setFocusable(true);
            requestFocus();
        }
        firstLayoutDone = true;
    }

}
