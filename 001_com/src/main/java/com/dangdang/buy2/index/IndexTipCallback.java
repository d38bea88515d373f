/*
 * Applies the result of a message-check request to the message badge of ActivityIndex. A non-empty
 * newMessageCount is shown as a number and hides the dot. An empty count hides the number and
 * shows the dot only when hasNewMessage is set. Nothing changes if the activity is finishing or
 * the response fails its check.
 */
package com.dangdang.buy2.index;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IndexTipCallback implements ApiRequest.RequestCallback2
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityIndex activity;
    final MessageCheckRequest response;

    IndexTipCallback(ActivityIndex activityindex, MessageCheckRequest request)
    {
        activity = activityindex;
        response = request;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13107, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (activity.isFinishing())
        {
            return;
        }
        if (response.checkResponse())
        {
            if (TextUtils.isEmpty(response.newMessageCount))
            {
                // messageDotText is null-checked before each use, but messageNumText is not.
                activity.messageNumText.setVisibility(View.GONE);
                if (activity.messageDotText != null)
                {
                    if (response.hasNewMessage)
                    {
                        activity.messageDotText.setVisibility(View.VISIBLE);
                    } else
                    {
                        activity.messageDotText.setVisibility(View.GONE);
                    }
                }
            } else
            {
                activity.messageNumText.setText(response.newMessageCount);
                // A count view that is GONE is switched to INVISIBLE, so it takes layout space
                // while staying hidden. A count view that is already visible stays visible.
                if (activity.messageNumText.getVisibility() != View.VISIBLE)
                {
                    activity.messageNumText.setVisibility(View.INVISIBLE);
                }
                if (activity.messageDotText != null)
                {
                    activity.messageDotText.setVisibility(View.GONE);
                }
                // Posted rather than run inline, so TipLayoutRunnable runs later through handler2,
                // after this callback has returned.
                activity.handler2.post(new TipLayoutRunnable(this));
            }
        }
    }
}
