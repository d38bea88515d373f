/*
 * Opens the link of a tapped recommended product. It looks up the item in the fragment's shared
 * items list and routes that item's linkUrl through UrlDispatcher with the fragment's context.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 推荐拼团商品点击监听器
 */

public final class GroupMoreClickListener implements GroupMoreRecAdapter.OnItemClickListener
{
    public static ChangeQuickRedirect patchRedirect;

    final MagicGroupBuyFragment fragment;

    GroupMoreClickListener(MagicGroupBuyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(int position)
    {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 15648, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tap is ignored when the fragment reports missing data, when items is null, or when
        // position is outside 0..size-1. For example, position 3 with three items is ignored.
        if (fragment.isDataMissing()) return;
        if (fragment.items == null || position < 0 || position >= fragment.items.size()) return;
        GroupBuyProduct pro = fragment.items.get(position);
        UrlDispatcher.getInstance().route(fragment.context, pro.linkUrl).navigate();
    }
}
