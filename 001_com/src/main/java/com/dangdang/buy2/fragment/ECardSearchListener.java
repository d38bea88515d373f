/*
 * Link click listener that looks up the clicked keyword with access$13800 and passes any returned
 * position to access$14200.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.dangdang.adapter.ECardAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardSearchListener implements ECardAdapter.OnLinkClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardSearchListener(ECardFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onLinkClick(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, patchRedirect, false, 12653, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty keywords are ignored, and a lookup result of -1 also stops here.
        if (!TextUtils.isEmpty(keyword)) {
            int electronic = ECardFragment.access$13800(this.fragment, keyword);
            if (electronic != -1) {
                ECardFragment.access$14200(this.fragment, electronic);
            }
        }
    }
}
