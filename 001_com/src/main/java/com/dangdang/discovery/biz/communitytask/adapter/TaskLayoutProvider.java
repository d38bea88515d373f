/*
 * Chooses a layout for each row: the view type is the row's own type field, and that number
 * indexes layoutIds.
 */
package com.dangdang.discovery.biz.communitytask.adapter;

import com.dangdang.business.model.CommunityTaskInfo;
import com.dangdang.discovery.R;

import org.byteam.superadapter.IMulItemViewType;

public final class TaskLayoutProvider implements IMulItemViewType {

    @Override
    public final int getItemViewType(int position, Object obj) {
        CommunityTaskInfo communityTaskInfo = (CommunityTaskInfo)obj;
        return communityTaskInfo.type;
    }

    @Override
    public final int getLayoutId(int position) {
        // The argument indexes layoutIds, so it must lie in 0 to 6; for example, 4 gives
        // item_community_task_task, the layout that CommunityTaskAdapter binds as view type 4.
        return layoutIds[position];
    }

    public TaskLayoutProvider() {
    }

    @Override
    public final int getViewTypeCount() {
        // Matches the seven entries in layoutIds.
        return 7;
    }


    public static int layoutIds[] = {
        R.layout.item_community_task_drawed, R.layout.item_community_task_statistics, R.layout.item_community_task_explain, R.layout.item_community_task_title, R.layout.item_community_task_task, R.layout.item_community_task_share, R.layout.item_community_task_get
    };

}
