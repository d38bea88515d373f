/*
 * Orders LatestMessageInfo entries newest first by their time; compare does not read the stored
 * activity reference.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.LatestMessageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public final class LatestMessageTimeComparator implements Comparator<LatestMessageInfo> {
    LatestMessageTimeComparator(NtalkerMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(LatestMessageInfo info1, LatestMessageInfo info2) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{info1, info2}, this, changeQuickRedirect, false, 4319, new Class[]{LatestMessageInfo.class, LatestMessageInfo.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Example: with info1 at time 200 and info2 at time 100 the result is -1, so info1 sorts
        // first; equal times give 0, which keeps their relative order under a stable sort.
        return info2.getTime() > info1.getTime() ? 1 : info2.getTime() == info1.getTime() ? 0 : -1;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final NtalkerMessagesActivity activity;
}
