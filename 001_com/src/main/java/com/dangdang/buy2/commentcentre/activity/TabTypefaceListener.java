/*
 * Restyles a pager tab's two title views as the indicator selects or deselects that tab. On
 * selection both titles turn bold and the second grows to 15. On deselection both return to normal
 * weight and the second goes back to 14. onEnter and onLeave are empty, so the style switches at
 * selection time with no gradual change during swipes.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.graphics.Typeface;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabTypefaceListener implements net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommentCenterActivity.TabTitleAdapter centre;
    final TextView firstTitle;
    final TextView secondTitle;

    TabTypefaceListener(CommentCenterActivity.TabTitleAdapter adapter, TextView firstTitle, TextView secondTitle) {
        this.centre = adapter;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
    }

    /** Selected tab: bold titles and a larger second title. */
    @Override
    public void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, patchRedirect, false, 9634, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // defaultFromStyle(1) gives the bold default typeface. setTextSize with a single float
        // uses scaled sp units, so 15 here means 15sp.
        this.firstTitle.setTypeface(Typeface.defaultFromStyle(1));
        this.secondTitle.setTypeface(Typeface.defaultFromStyle(1));
        this.secondTitle.setTextSize(15.0f);
    }

    /** Deselected tab: normal titles and the default second title size. */
    @Override
    public void onDeselected(int index, int totalCount) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount)}, this, patchRedirect, false, 9635, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Style 0 is the normal default typeface and 14sp is the resting size. This block
            // undoes exactly what onSelected sets, so any change to one method must be matched in
            // the other.
            this.firstTitle.setTypeface(Typeface.defaultFromStyle(0));
            this.secondTitle.setTypeface(Typeface.defaultFromStyle(0));
            this.secondTitle.setTextSize(14.0f);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }
}
