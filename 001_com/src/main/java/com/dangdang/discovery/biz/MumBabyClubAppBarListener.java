/*
 * Fades the club screen's toolbar in as the app bar collapses and swaps the title bar between
 * white and dark icons. Each offset change recomputes scroll fields on the activity, the toolbar
 * background alpha and title layout alpha follow from them, and the activity's isWhiteIcons flag
 * makes the icon swap run only when the offset crosses the halfway point.
 */
package com.dangdang.discovery.biz;

import com.dangdang.discovery.R;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MumBabyClubAppBarListener implements AppBarLayout.OnOffsetChangedListener
{
    public static ChangeQuickRedirect changeRedirect;
    final MumBabyClubActivity activity;

    MumBabyClubAppBarListener(MumBabyClubActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset)
    {
        if (PatchProxy.proxy(new Object[] { appBarLayout, Integer.valueOf(offset) }, this, changeRedirect, false, 30165, new Class[] { AppBarLayout.class, Integer.TYPE }, Void.TYPE).isSupported)
            return;
        activity.verticalOffset = Math.abs(offset);
        // The full scroll range depends on whether a banner is shown; the part that fades is that
        // range minus the toolbar height.
        activity.scrollRange = activity.hasBanner ? activity.scrollRangeWithBanner : activity.scrollRangeNoBanner;
        activity.collapsibleRange = activity.scrollRange - activity.toolbarHeight;
        // Example: a range of 600 with a 150 toolbar leaves 450; an offset of 225 gives a ratio of
        // 0.5 and an alpha of 127.5, which is applied as 127 below.
        activity.alphaRatio = (float)activity.verticalOffset / activity.collapsibleRange;
        activity.alpha = activity.alphaRatio * 255F;
        // Only the background alpha is held within 0 to 255; the ratio passed to the title layout
        // is used as computed.
        if (activity.alpha < 0.0F)
            activity.alpha = 0.0F;
        else if (activity.alpha > 255F)
            activity.alpha = 255F;
        activity.toolbar.getBackground().setAlpha((int)activity.alpha);
        activity.titleLayout.setAlpha(activity.alphaRatio);
        // Switch title bar colors and icons once the bar is half collapsed
        if (activity.verticalOffset < activity.collapsibleRange / 2)
        {
            if (!activity.isWhiteIcons)
            {
                activity.titleTextView.setTextColor(activity.context.getResources().getColor(R.color.fx_white));
                activity.backButton.setImageResource(R.mipmap.left_title_back_white);
                activity.addBabyButton.setImageResource(R.mipmap.add_baby_info);
                activity.isWhiteIcons = true;
            }
        }
        else if (activity.verticalOffset > activity.collapsibleRange / 2 && activity.isWhiteIcons)
        {
            activity.titleTextView.setTextColor(activity.context.getResources().getColor(R.color.fuxk_base_color_black_2));
            activity.backButton.setImageResource(R.mipmap.left_title_back_black);
            activity.addBabyButton.setImageResource(R.mipmap.add_baby_info_black);
            activity.isWhiteIcons = false;
        }
    }
}
