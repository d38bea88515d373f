/*
 * Holds only a static patchRedirect slot and has no other members.
 */
package com.dangdang.buy2.index.viewfactory;

import com.meituan.robust.ChangeQuickRedirect;

public final class ViewBinderFactoryPatch {
    public static ChangeQuickRedirect patchRedirect;
}
