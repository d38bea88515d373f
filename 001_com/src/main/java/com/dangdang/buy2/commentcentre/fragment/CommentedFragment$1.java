/*
 * Page-change listener for CommentedFragment's ViewPager. For each selected page it tells the host
 * activity the new position, points the outer fragment's currentPage at the selected list, matches
 * that list's refresh switch to the activity, reloads it if a reload is pending, and logs a tab
 * event.
 */
package com.dangdang.buy2.commentcentre.fragment;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.commentcentre.activity.CommitCommentCallback;
import com.dangdang.buy2.commentcentre.fragment.base.CommentListView;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CommentedFragment$1 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning fragment whose activityRef, fragments and currentPage fields this listener reads and
     * writes directly.
     */
    final CommentedFragment outerFragment;

    CommentedFragment$1(CommentedFragment fragment) {
        this.outerFragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Both exit paths call onPageSelectedExit so the NBS enter and exit stay paired.
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 11581, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        } else {
            if (this.outerFragment.isActivityAlive()) {
                ((CommitCommentCallback) this.outerFragment.activityRef.get()).setCurrentPage(position);
            }

            // The index lookup works because setupTabs fills fragments in pager order, position 0
            // then 1.
            this.outerFragment.currentPage = (CommentListView) this.outerFragment.fragments.get(position);
            if (this.outerFragment.activityRef.get() != null) {
                this.outerFragment.currentPage.setRefreshEnabled(this.outerFragment.activityRef.get().isEnabled());
            }

            this.outerFragment.currentPage.reloadIfPending();
            // The sub_tab label is picked by position: 0 gives the first label and any other
            // position gives the second.
            AppLogger.logEvent(this.outerFragment.activityRef.get(), this.outerFragment.activityRef.get().getPageID(), 6884, "", null, 0, "tab=已评价&sub_tab=" + (position == 0 ? "全部" : "图书"));
        }

        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
