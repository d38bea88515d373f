/*
 * Scroll listener for the recommendation list. It shows the back-to-top button once the list is
 * scrolled past its first ten positions, and it switches the adapter's image-loading flag by
 * scroll state.
 */
package com.dangdang.discovery.biz;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendScrollListener implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendListActivity activity;

    RecommendScrollListener(RecommendListActivity recommendlistactivity)
    {
        activity = recommendlistactivity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        if (PatchProxy.proxy(new Object[] {
        abslistview, Integer.valueOf(i), Integer.valueOf(j), Integer.valueOf(k)
    }, this, changeQuickRedirect, false, 30198, new Class[] {
        AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE
    }, Void.TYPE).isSupported)
        {
            return;
        }
        // ListView positions count header rows too, so a last visible position of 10 shows the
        // button and 9 hides it.
        if (abslistview.getLastVisiblePosition() > 9)
        {
            activity.backToTopButton.setVisibility(View.VISIBLE);
            return;
        } else
        {
            activity.backToTopButton.setVisibility(View.GONE);
            return;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
        if (PatchProxy.proxy(new Object[] {
        abslistview, Integer.valueOf(i)
    }, this, changeQuickRedirect, false, 30197, new Class[] {
        AbsListView.class, Integer.TYPE
    }, Void.TYPE).isSupported)
        {
            return;
        }
        switch (i)
        {
        default:
            return;

        // Idle sets the flag to false and redraws all rows. With no adapter it falls through to
        // the check below, which does nothing when the adapter is null.
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            if (activity.listAdapter != null)
            {
                activity.listAdapter.setLoadImages(false);
                activity.listAdapter.notifyDataSetChanged();
                return;
            }
            break;

        // A touch scroll leaves the flag unchanged.
        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            return;

        // A fling falls through and sets the flag to true only when it is not already set, so
        // repeated flings make no extra update.
        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            break;
        }
        if (activity.listAdapter != null && !activity.listAdapter.isLoadImages())
        {
            activity.listAdapter.setLoadImages(true);
            return;
        }
    }
}
