/*
 * Logs an analytics event each time the user selects a page in the questions-and-answers pager,
 * tagged with the selected tab's key from the activity's questionItems. It reads and clears the
 * activity's pendingTrack flag. It logs event 6884 for the one selection made after the flag is
 * set and 6920 for all others.
 */
package com.dangdang.buy2.productqa;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MyQuestionAnswersPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final MyQuestionAnswersActivity activity;
    
    MyQuestionAnswersPageChangeListener(MyQuestionAnswersActivity myqa)
    {
        super();
        activity = myqa;
    }

    @Override
    public void onPageSelected(int position)
    {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        if(PatchProxy.proxy(new Object[] {
            Integer.valueOf(position)
        }, this, changeQuickRedirect, false, 18148, new Class[] {int.class}, void.class).isSupported)
        {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        if(activity.pendingTrack)
        {
            // position indexes questionItems directly, so the list must hold at least as many
            // items as the pager has pages. For example, selecting page 2 logs "type=" followed by
            // the key of the third tag.
            DebugLog.logEventDetailed(activity, activity.getPageID(), 6884, "", null, 0, (new StringBuilder("type=")).append(activity.questionItems.get(position).key).toString());
            activity.pendingTrack = false;
        } else
        {
            DebugLog.logEventDetailed(activity, activity.getPageID(), 6920, "", null, 0, (new StringBuilder("type=")).append(activity.questionItems.get(position).key).toString());
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
