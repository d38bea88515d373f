/*
 * Reacts to the app bar's scroll state by toggling refresh on the current fragment, the activity's
 * enabled flag and the bottom layer's visibility; refresh is turned on only when the bar is fully
 * expanded.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentAppBarStateListener extends com.dangdang.buy2.widget.appbar.AppBarStateListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentCenterActivity activity;

    CommentAppBarStateListener(CommentCenterActivity commentCenterActivity)
    {
        super();
        activity = commentCenterActivity;
    }

    @Override
    public final void onStateChanged(AppBarLayout appBarLayout, ScrollState scrollState)
    {
        if(PatchProxy.proxy(new Object[] {
                appBarLayout, scrollState
        }, this, changeQuickRedirect, false, 11472, new Class[] {
                AppBarLayout.class, ScrollState.class
        }, Void.TYPE).isSupported)
            return;
        // The bottom layer is made visible only once commentInfo has been loaded; otherwise its
        // visibility stays as it was.
        if(scrollState == ScrollState.EXPANDED)
        {
            activity.currentFragment.setRefreshEnabled(true);
            activity.enabled = true;
            if(activity.commentInfo != null)
                activity.bottomLayer.setVisibility(View.VISIBLE);
        } else
        if(scrollState == ScrollState.COLLAPSED)
        {
            activity.currentFragment.setRefreshEnabled(false);
            activity.enabled = false;
            activity.bottomLayer.setVisibility(View.INVISIBLE);
        } else
        {
            activity.currentFragment.setRefreshEnabled(false);
            activity.enabled = false;
            if(activity.commentInfo != null)
                activity.bottomLayer.setVisibility(View.VISIBLE);
        }
    }
}
