/*
 * Wraps one tag string and reports whether it exactly equals the tag_index or tag_find literal.
 * Both checks are case-sensitive and first defer to a Robust patch when one is installed.
 */
package com.dangdang.business.d;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TagChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String tag;

    public TagChecker(String tag) {
        this.tag = tag;
    }

    public final boolean isTagIndex() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1158, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Calling equals on the literal makes a null tag yield false instead of throwing, and any
        // tag matches at most one of the two checks.
        return "tag_index".equals(this.tag);
    }

    public final boolean isTagFind() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1160, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return "tag_find".equals(this.tag);
    }
}
