/*
 * Formats a date picked in the time popup into the child's birthday field, clamped against the
 * current time according to the activity's mode. In pregnant mode a past date is replaced by
 * today; otherwise a future date is replaced by today, so only one side of now can be shown.
 */
package com.dangdang.discovery.biz;

import com.dangdang.business.model.WheelTime;
import com.dangdang.business.view.TimePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

public final class EditChildInfoDateListener implements TimePopupWindow.OnTimeSelectListener
{
    public static ChangeQuickRedirect changeRedirect;
    final EditChildInfoActivity activity;

    EditChildInfoDateListener(EditChildInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date)
    {
        if (PatchProxy.proxy(new Object[] { date }, this, changeRedirect, false, 30079, new Class[] { Date.class }, Void.TYPE).isSupported)
        {
            return;
        }
        else
        {
            // Positive means the picked date lies in the past; for example, a date one day back
            // gives about 86,400,000. Zero counts as not past.
            long elapsed = System.currentTimeMillis() - date.getTime();
            String text;
            if (activity.isPregnantMode)
            {
                if (elapsed > 0)
                    text = WheelTime.dateFormat.format(new Date());
                else
                    text = WheelTime.dateFormat.format(date);
            }
            else if (elapsed > 0)
                text = WheelTime.dateFormat.format(date);
            else
                text = WheelTime.dateFormat.format(new Date());
            activity.tv_child_birthday_info.setText(text);
            return;
        }
    }
}
