/*
 * Applies a successful like on the review screen. It raises helpfulCount by one, shows the liked
 * icon with #FF463C text, sets liked and posts a FlagHolder on the default EventBus. Nothing
 * changes when the response check fails.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.question.QaaUserOperationRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class ThumbsUpCallback2 implements ApiRequest.RequestCallback2
{
    public static ChangeQuickRedirect patchRedirect;
    final MyQAReviewActivity activity;
    final QaaUserOperationRequest request;

    ThumbsUpCallback2(final MyQAReviewActivity activity, final QaaUserOperationRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], (Object)this, ThumbsUpCallback2.patchRedirect, false, 18129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            final MyQAReviewActivity activity = this.activity;
            ++activity.helpfulCount;
            // Example: 2 becomes 3 and the text shows "3". Only a count that is still at or below
            // zero after the increment, such as -1 becoming 0, shows the fixed label instead.
            if (this.activity.helpfulCount <= 0) {
                this.activity.helpfulIcon.setImageResource(R.drawable.product_qa_review_big_already_thumbs);
                this.activity.helpfulText.setText((CharSequence)"\u6709\u7528");
                this.activity.helpfulText.setTextColor(Color.parseColor("#FF463C"));
                this.activity.liked = true;
            }
            else {
                this.activity.helpfulIcon.setImageResource(R.drawable.product_qa_review_big_already_thumbs);
                this.activity.helpfulText.setText((CharSequence)String.valueOf(this.activity.helpfulCount));
                this.activity.helpfulText.setTextColor(Color.parseColor("#FF463C"));
                this.activity.liked = true;
            }
            // The event follows the view update, so subscribers run after the counter has already
            // changed.
            EventBus.getDefault().post(new FlagHolder());
        }
    }
}
