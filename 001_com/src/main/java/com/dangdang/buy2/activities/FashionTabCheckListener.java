/*
 * Reloads the fashion grid when a different tab is checked. It reads the page id from the checked
 * button's tag and stores it on the activity. It then empties the grid, resets the page number and
 * loads that page from the start.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FashionTabCheckListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionActivity activity;

    FashionTabCheckListener(FashionActivity fashionactivity)
    {
        super();
        activity = fashionactivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        if (PatchProxy.proxy(new Object[] {
            radiogroup, Integer.valueOf(i)
        }, this, changeQuickRedirect, false, 3204, new Class[] {
            RadioGroup.class, Integer.TYPE
        }, Void.TYPE).isSupported)
            return;
        RadioButton radiobutton = (RadioButton)radiogroup.findViewById(i);
        // A checked id of -1, sent when the group is cleared, or an id that is not in the group
        // gives null here, and nothing changes.
        if (radiobutton != null)
        {
            // the tab id is kept in the button's tag
            activity.nextPageId = (String)radiobutton.getTag();
            // If the tag is empty or missing, the grid is left as it is, although nextPageId has
            // already been overwritten.
            if (!TextUtils.isEmpty(activity.nextPageId))
            {
                // The tab switch is logged only when pageType is 2.
                if (activity.pageType == 2)
                    DebugLog.logEventDetailed(activity.mContext, 1036, 6420, "", "0", 0, (new StringBuilder("tab=")).append(activity.nextPageId).toString());
                // The grid is cleared and the page number reset before loadPage, so the new tab's
                // rows start from the reset page instead of being added after the old tab's rows.
                activity.gridAdapter.clear();
                FashionActivity.resetPageNumber(activity);
                activity.gridAdapter.resetAnimation();
                activity.loadPage(activity.nextPageId, activity.pageNumber);
                return;
            }
        }
    }
}
