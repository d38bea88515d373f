/*
 * Maps each community task list item to one of seven row layouts: the item's own type value is its
 * view type, and that same value then indexes the layout table.
 */
package com.dangdang.discovery.biz.communitytask.adapter;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.communitytask.model.CommunityTaskInfo;

public final class CommunityTaskLayoutProvider implements org.byteam.superadapter.IMulItemViewType {
    /**
     * Order matters, because the layout at index n serves items whose type is n, so valid types
     * run from 0 to 6.
     */
    public static int[] layoutIds = {DiscoveryResources.LayoutRes2.item_community_task_header, DiscoveryResources.LayoutRes2.item_community_task_today, DiscoveryResources.LayoutRes2.item_community_task_explain, DiscoveryResources.LayoutRes2.item_community_task_every_day_title, DiscoveryResources.LayoutRes2.item_community_task_item, DiscoveryResources.LayoutRes2.item_community_task_ebook_free, DiscoveryResources.LayoutRes2.item_community_task_ebook_code};

    @Override
    public final int getItemViewType(int i, Object obj) {
        return ((CommunityTaskInfo) obj).type;
    }

    @Override
    public final int getLayoutId(int i) {
        return layoutIds[i];
    }

    @Override
    public final int getViewTypeCount() {
        // Must match the length of layoutIds, since a type outside 0 to 6 would make getLayoutId
        // throw.
        return 7;
    }
}
