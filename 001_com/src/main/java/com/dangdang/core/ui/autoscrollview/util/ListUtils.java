/*
 * Null-tolerant list helpers: a null list counts as size zero and as empty, so callers can skip
 * their own null checks. Both first defer to PatchProxy and return its result when it reports the
 * call as supported.
 */
package com.dangdang.core.ui.autoscrollview.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class ListUtils {

    public static ChangeQuickRedirect patchRedirect;

    public static <V> int size(List<V> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, patchRedirect, true, 24518, new Class[]{List.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        // For example, size(null) returns 0 instead of throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public static <V> boolean isEmpty(List<V> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, patchRedirect, true, 24519, new Class[]{List.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean)proxy.result).booleanValue();
        }
        // A non-null list with no elements also counts as empty; any other list does not.
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

}
