/*
 * Sorts message entries newest first by comparing their time values in reverse order.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.LatestMessageInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

/**
 * 消息时间比较器，按时间倒序排列
 */
public final class MessageTimeComparator implements Comparator {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NtalkerMessagesActivity activity;

    MessageTimeComparator(final NtalkerMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object object1, Object object2) {
        // Both casts are unchecked. Any element that is not a LatestMessageInfo throws
        // ClassCastException.
        LatestMessageInfo m1 = (LatestMessageInfo) object1;
        LatestMessageInfo m2 = (LatestMessageInfo) object2;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ m1, m2 }, this, changeQuickRedirect, false, 5450, new Class[]{ LatestMessageInfo.class, LatestMessageInfo.class }, Integer.TYPE);
        if(result.isSupported) {
            return (Integer) result.result;
        }
        // Example: with m1 at time 200 and m2 at time 100, neither test holds, so -1 puts m1
        // first. Swapped, 1 again puts the later time first. Equal times return 0.
        if (m2.getTime() > m1.getTime()) {
            return 1;
        } else if (m2.getTime() == m1.getTime()) {
            return 0;
        }
        return -1;
    }
}
