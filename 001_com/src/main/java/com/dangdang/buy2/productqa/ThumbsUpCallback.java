/*
 * Applies a successful like response to the review activity's helpful button. It raises helpCount
 * by one, shows the liked icon with red text, sets liked and posts a QaUpdateEvent. A failed
 * response leaves everything unchanged.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.question.QaaUserOperationRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class ThumbsUpCallback implements ApiRequest2.RequestCallback
{

	final MyQAReviewActivity activity;
	final QaaUserOperationRequest request;

	ThumbsUpCallback(MyQAReviewActivity activity, QaaUserOperationRequest request)
	{
		this.activity = activity;
		this.request = request;
	}

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21467, new Class[0], Void.TYPE).isSupported)
            return;
        if(request.checkResponse())
        {
            // Incremented locally rather than taken from the response, so the number relies on
            // helpCount having matched the server.
            activity.helpCount = activity.helpCount + 1;
            // After adding one, the count is zero or less only if it started below zero. For
            // example, 0 becomes 1 and shows "1", while -1 becomes 0 and shows the fixed label
            // text.
            if(activity.helpCount <= 0)
            {
                activity.helpfulIcon.setImageResource(R.drawable.product_qa_review_big_already_thumbs);
                activity.helpfulText.setText("\u6709\u7528");
                activity.helpfulText.setTextColor(Color.parseColor("#FF463C"));
                activity.liked = true;
            } else
            {
                activity.helpfulIcon.setImageResource(R.drawable.product_qa_review_big_already_thumbs);
                activity.helpfulText.setText(String.valueOf(activity.helpCount));
                activity.helpfulText.setTextColor(Color.parseColor("#FF463C"));
                activity.liked = true;
            }
            // Sent after the button is restyled, so subscribers can refresh their own copies of
            // the count.
            EventBus.getDefault().post(new QaUpdateEvent());
        }
    }
}
