/*
 * Supplies the multi-type adapter with view types and layouts for the user page's
 * CommunityCompound items. Each item's type comes from getType(), and the type count is the size
 * of the activity's layoutIds list. getLayoutId uses a type as an index into that same list, so
 * every type must be a valid index in layoutIds.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.CommunityCompound;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class CommunityCompoundViewTypeProvider implements IMulItemViewType {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserActivity activity;

    CommunityCompoundViewTypeProvider(CommunityUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemViewType(int i, Object obj) {
        CommunityCompound communityCompound = (CommunityCompound) obj;
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{Integer.valueOf(i), communityCompound}, this, changeQuickRedirect, false, 3980,
                new Class[]{Integer.TYPE, CommunityCompound.class}, Integer.TYPE);
        // The item is cast before the redirect check, so a non-CommunityCompound object fails here
        // either way. Example: an item whose getType() is 3 later maps to layoutIds.get(3).
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : communityCompound.getType();
    }

    @Override
    public final int getViewTypeCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3979,
                new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.activity.layoutIds.size();
    }

    @Override
    public final int getLayoutId(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 3981,
                new Class[]{Integer.TYPE}, Integer.TYPE);
        // A type at or beyond layoutIds.size() makes get throw IndexOutOfBoundsException.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Integer) this.activity.layoutIds.get(i)).intValue();
    }
}
