/*
 * Applies the reply-list response to the review activity. When the activity is alive and the
 * response is good, non-empty replies become dataList, the adapter is set on the list, and the
 * list is shown. A null or empty result hides the list, and a failed response shows the error
 * layout.
 */
package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.question.ReviewDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.request.ApiRequest2;

public final class ReviewListCallback implements ApiRequest2.RequestCallback
{
	final MyQAReviewActivity activity;
	final ReviewDetailRequest request;

	ReviewListCallback(MyQAReviewActivity activity, ReviewDetailRequest request)
	{
		this.activity = activity;
		this.request = request;
	}

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21465, new Class[0], Void.TYPE).isSupported)
            return;
        // Stops before touching any view once the activity is no longer alive.
        if(!MyQAReviewActivity.isActivityAlive(activity))
            return;
        if(request.checkResponse())
        {
            // Fetched into pendingList first, so dataList is replaced only when there is something
            // to show; on an empty result dataList keeps its old contents while the list is
            // hidden.
            activity.pendingList = request.getReplies();
            if(activity.pendingList != null && activity.pendingList.size() > 0)
            {
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.dataList = activity.pendingList;
                // setAdapter is called on each good load, which rebinds the list to the new
                // dataList.
                activity.recyclerView.setAdapter(activity.adapter);
                return;
            }
            activity.recyclerView.setVisibility(View.GONE);
        } else
        {
            activity.visibleErrorLayout();
            return;
        }
    }
}
