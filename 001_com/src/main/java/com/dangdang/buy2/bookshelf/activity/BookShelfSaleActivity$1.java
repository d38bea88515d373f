/*
 * Fades the sale screen's title bar in as its scroll view moves down. Below the activity's scroll
 * threshold, the title text alpha and the white background alpha both follow scrollY as a fraction
 * of the threshold. At or past the threshold, both are fully opaque.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.graphics.Color;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookShelfSaleActivity$1 implements NestedScrollView.OnScrollChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookShelfSaleActivity activity;

    BookShelfSaleActivity$1(BookShelfSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
        // When the PatchProxy call reports isSupported, another implementation has handled the
        // event and this body is skipped.
        if (PatchProxy.proxy(new Object[] {
                view, Integer.valueOf(scrollX), Integer.valueOf(scrollY), Integer.valueOf(oldScrollX), Integer.valueOf(oldScrollY)
        }, this, changeQuickRedirect, false, 7046, new Class[] {
                NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            return;
        }
        if ((float)scrollY >= activity.scrollThreshold)
        {
            // titleShown stops repeated scroll events past the threshold from setting the same
            // opaque white background and full alpha again.
            if (!activity.titleShown)
            {
                activity.titleShown = true;
                activity.titleLayout.setBackgroundColor(-1);
                activity.titleView.setAlpha(1.0F);
            }
            return;
        } else
        {
            activity.titleShown = false;
            // Example: with a threshold of 160 px and scrollY 40, percent is 0.25, so the text
            // alpha is 0.25 and the background alpha is (int)63.75 = 63. Clearing titleShown makes
            // the next crossing repaint opaque.
            float percent = (float)scrollY / activity.scrollThreshold;
            activity.titleView.setAlpha(percent);
            int alpha = (int)(255F * percent);
            activity.titleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            return;
        }
    }
}
