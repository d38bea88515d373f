/*
 * Finishes a reply submission on the review activity. On a good response it broadcasts a
 * QaUpdateEvent, clears and restyles the input, hides the keyboard, reloads the replies and resets
 * the reply target to "0". Separately, a non-zero error code from the request is shown as a toast.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;

import com.dangdang.buy2.productqa.question.AddCommentRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class ReplySubmitCallback implements ApiRequest2.RequestCallback
{

	final MyQAReviewActivity activity;
	final AddCommentRequest request;

	ReplySubmitCallback(MyQAReviewActivity activity, AddCommentRequest request)
	{
		this.activity = activity;
		this.request = request;
	}

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21468, new Class[0], Void.TYPE).isSupported) return;
        if(request.checkResponse())
        {
            // Posted through the default EventBus before the local reset, so other subscribers
            // hear of the new reply.
            EventBus.getDefault().post(new QaUpdateEvent());
            activity.contentEdit.setText("");
            activity.contentEdit.setTextSize(13F);
            activity.contentEdit.setGravity(16);
            activity.contentEdit.setHintTextColor(Color.parseColor("#898989"));
            MyQAReviewActivity.hideKeyboard(activity.popupLayout);
            // notifyDataSetChanged runs right after requestData returns, so it redraws whatever
            // dataList holds at that moment.
            activity.requestData();
            activity.adapter.notifyDataSetChanged();
            // Resets the reply target that ReviewAdapterClickListener sets to a row's user id, so
            // the next submission does not carry the earlier pick.
            activity.replyType = "0";
        }
        // This runs whatever checkResponse returned. getErrorCode2() must be an integer string or
        // parseInt throws. Any non-zero code toasts the server message.
        if(Integer.parseInt(request.getErrorCode2()) != 0)
            ToastManager.makeText(request.context).show(request.getErrorMsg2());
    }
}
