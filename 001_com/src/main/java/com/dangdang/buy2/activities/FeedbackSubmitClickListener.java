/*
 * Turns a submit click into a feedback submission. When the content field holds non-blank text, it
 * builds a content string that starts with the device model, the OS release and the app version.
 * It reads the phone field and the selected type and passes all three to the activity's
 * submitFeedback.
 */
package com.dangdang.buy2.activities;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FeedbackSubmitClickListener
    implements android.view.View.OnClickListener
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity feedbackactivity)
    {
        super();
        activity = feedbackactivity;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, changeQuickRedirect, false, 3221, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Content that is empty or only whitespace sends nothing, and the click simply ends.
        if (!TextUtils.isEmpty(activity.contentEditText.getText().toString().trim()))
        {
            // For model M, release 10, version 1.2 and typed text " hi ", the content is
            // "ANDROID_M_10_shopappV1.2_hi"; the typed text is trimmed, and the other parts are
            // not.
            String content = (new StringBuilder("ANDROID_")).append(Build.MODEL).append("_").append(android.os.Build.VERSION.RELEASE).append("_shopappV").append(CommonUtils.getVersionName(view.getContext())).append("_").append(activity.contentEditText.getText().toString().trim()).toString();
            // The phone text is sent untrimmed and may be empty.
            String tele = activity.teleEditText.getText().toString();
            // The type goes out as selectedType in decimal, such as "2".
            activity.submitFeedback(content, (new StringBuilder("")).append(activity.selectedType).toString(), tele);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
