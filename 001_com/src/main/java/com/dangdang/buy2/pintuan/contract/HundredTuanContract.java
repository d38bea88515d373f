package com.dangdang.buy2.pintuan.contract;

import java.util.List;

/**
 * The hundred-member group page: what its presenter hands the screen after each page of members.
 */
public interface HundredTuanContract {

    interface ItemListener {

        /** The signed-in user's own place in the group, or null when there is none. */
        void renderGroup(Object group);

        void onGroupListLoaded(List list, boolean hasMore);

        void showTip(String tip);

        void showErrorLayout();
    }
}
