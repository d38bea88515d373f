/*
 * Decides span sizes for the one-column grid in the shop list: every position takes one span. As a
 * side effect it hides the go-to-top button for positions 0 to 8 and shows it from position 9 on,
 * so the button follows the positions the layout asks about.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DiscoveryGoodshoppActivity$1 extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscoveryGoodshoppActivity activity;

    DiscoveryGoodshoppActivity$1(DiscoveryGoodshoppActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3174, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else if (position <= 8) {
            this.activity.goTopView.setVisibility(View.GONE);
            return 1;
        } else {
            this.activity.goTopView.setVisibility(View.VISIBLE);
            return 1;
        }
    }
}
