/*
 * Handles a tap on the second row of the feedback-type popup. It shows feedbackTypes[1] on
 * spinnerButton and sets selectedType to 1, which the submit listener later sends as "1". It then
 * dismisses the PopupWindow passed to its constructor, so that must be the popup that holds this
 * row.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FeedbackTypeSecondItemListener
    implements android.view.View.OnClickListener
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedbackActivity activity;
    final PopupWindow popupWindow;

    FeedbackTypeSecondItemListener(FeedbackActivity feedbackactivity, PopupWindow popupwindow)
    {
        super();
        activity = feedbackactivity;
        popupWindow = popupwindow;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, changeQuickRedirect, false, 3224, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            // The exit call keeps the instrumentation's enter and exit paired when a patch takes
            // over, and in that case the popup stays open.
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else
        {
            // feedbackTypes needs at least 2 entries. The label and selectedType change together so
            // the submitted type matches the label.
            activity.spinnerButton.setText(activity.feedbackTypes[1]);
            activity.selectedType = 1;
            // Dismissing comes after the label and type are set, so if the index throws, the popup
            // stays open and the old type is kept.
            popupWindow.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }
}
