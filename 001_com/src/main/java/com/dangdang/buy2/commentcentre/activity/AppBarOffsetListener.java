/*
 * Maps the app bar's vertical offset onto the activity's tabType on every offset change: fully
 * expanded, fully collapsed and any position in between each select a different tab constant.
 */
package com.dangdang.buy2.commentcentre.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppBarOffsetListener
        implements com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentCenterActivity activity;

    AppBarOffsetListener(CommentCenterActivity commentCenterActivity)
    {
        activity = commentCenterActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {
        // When PatchProxy reports the call as handled, tabType is left unchanged.
        if(PatchProxy.proxy(new Object[] {
                appBarLayout, Integer.valueOf(verticalOffset)
        }, this, changeQuickRedirect, false, 11470, new Class[] {
                com.google.android.material.appbar.AppBarLayout.class, Integer.TYPE
        }, Void.TYPE).isSupported)
            return;
        // AppBarLayout offsets run from zero down to minus the scroll range, so zero means fully
        // expanded.
        if(verticalOffset == 0)
        {
            int previousType = activity.tabType;
            int newType = CommentCenterActivity.TabType.TAB_TO_COMMENT;
            activity.tabType = CommentCenterActivity.TabType.TAB_TO_COMMENT;
        } else
        if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange())
        {
            int previousType = activity.tabType;
            int newType = CommentCenterActivity.TabType.TAB_TO_SHOW_PIC;
            activity.tabType = CommentCenterActivity.TabType.TAB_TO_SHOW_PIC;
        } else
        {
            int previousType = activity.tabType;
            int newType = CommentCenterActivity.TabType.TAB_COMMENTED;
            activity.tabType = CommentCenterActivity.TabType.TAB_COMMENTED;
        }
    }
}
