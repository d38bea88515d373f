/*
 * Applies a successful un-like on the review screen. It lowers the activity's helpfulCount by one,
 * shows the not-liked icon with #878787 text, clears liked and posts a FlagHolder on the default
 * EventBus so subscribers can react. A failed response check changes nothing.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.question.QaaUserOperationRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class ThumbsDownCallback2 implements ApiRequest.RequestCallback2
{
    public static ChangeQuickRedirect patchRedirect;
    final MyQAReviewActivity activity;
    final QaaUserOperationRequest request;

    ThumbsDownCallback2(final MyQAReviewActivity activity, final QaaUserOperationRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], (Object)this, ThumbsDownCallback2.patchRedirect, false, 18128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            final MyQAReviewActivity activity = this.activity;
            --activity.helpfulCount;
            // Example: 1 becomes 0 and the fixed label replaces the number, while 3 becomes 2 and
            // the text shows "2". Both branches set the same icon, color and liked value.
            if (this.activity.helpfulCount <= 0) {
                this.activity.helpfulIcon.setImageResource(R.drawable.product_qa_review_big_not_thumbs);
                this.activity.helpfulText.setText((CharSequence)"\u6709\u7528");
                this.activity.helpfulText.setTextColor(Color.parseColor("#878787"));
                this.activity.liked = false;
            }
            else {
                this.activity.helpfulIcon.setImageResource(R.drawable.product_qa_review_big_not_thumbs);
                this.activity.helpfulText.setText((CharSequence)String.valueOf(this.activity.helpfulCount));
                this.activity.helpfulText.setTextColor(Color.parseColor("#878787"));
                this.activity.liked = false;
            }
            // The event is posted only after the count and views have changed.
            EventBus.getDefault().post(new FlagHolder());
        }
    }
}
