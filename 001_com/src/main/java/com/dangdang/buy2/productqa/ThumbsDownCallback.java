/*
 * Applies a successful undo-like response to the review activity's helpful button. It lowers
 * helpCount by one, shows the not-liked icon with grey text, clears liked and posts a
 * QaUpdateEvent. A failed response changes nothing.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.question.QaaUserOperationRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class ThumbsDownCallback implements ApiRequest2.RequestCallback
{

	final MyQAReviewActivity activity;
	final QaaUserOperationRequest request;

	ThumbsDownCallback(MyQAReviewActivity activity, QaaUserOperationRequest request)
	{
		this.activity = activity;
		this.request = request;
	}

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21466, new Class[0], Void.TYPE).isSupported)
            return;
        if(request.checkResponse())
        {
            // The count is adjusted locally rather than reread from the server, so the shown
            // number stays right only if helpCount matched the server beforehand.
            activity.helpCount = activity.helpCount - 1;
            // At zero or below, the label shows fixed text instead of a number. For example, 1
            // drops to 0 and the number is replaced, while 3 drops to 2 and shows "2".
            if(activity.helpCount <= 0)
            {
                activity.helpfulIcon.setImageResource(R.drawable.product_qa_review_big_not_thumbs);
                activity.helpfulText.setText("\u6709\u7528");
                activity.helpfulText.setTextColor(Color.parseColor("#878787"));
                activity.liked = false;
            } else
            {
                activity.helpfulIcon.setImageResource(R.drawable.product_qa_review_big_not_thumbs);
                activity.helpfulText.setText(String.valueOf(activity.helpCount));
                activity.helpfulText.setTextColor(Color.parseColor("#878787"));
                activity.liked = false;
            }
            // Posted only on success, after the local state is updated.
            EventBus.getDefault().post(new QaUpdateEvent());
        }
    }
}
