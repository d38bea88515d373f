/*
 * Sizes the quick-filter list after layout. The listener removes itself on its first call, then
 * sets the list height to a value that the popup's filter helper computes from the filter items.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuickFilterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuickFilterPopup popup;

    QuickFilterLayoutListener(QuickFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final ViewGroup.LayoutParams params = popup.recyclerView.getLayoutParams();
        // Removing itself first makes this run only once per registration, even though
        // setLayoutParams below starts another layout pass. Before Jelly Bean only the older
        // method name exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            popup.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            popup.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        popup.context.getSystemService(Context.WINDOW_SERVICE);

        // The helper's result is used directly as the height in pixels.
        int height = popup.filterHelper.countSelected(popup.filterItems, false);
        params.height = height;
        popup.recyclerView.setLayoutParams(params);
    }
}
