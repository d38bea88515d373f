/*
 * Applies a StarRankRequest response to StarRankActivity. On success it stores the rank model and
 * puts its rankList into the adapter. It then compares the model's total with the adapter count to
 * decide whether another page exists, advancing page and adding a load-more footer if so. On
 * failure it removes the footer and, for loadMore calls, shows the error layout.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.StarRankRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StarRankResponseCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * When true, access$14800 runs and the rank list replaces the adapter's rows; when false, the
	 * list is appended.
	 */
	final boolean loadMore;
	final StarRankActivity activity;
	final StarRankRequest request;

	StarRankResponseCallback(StarRankActivity paramStarRankActivity, StarRankRequest paramStarRankRequest,
			boolean paramBoolean) {
		this.activity = paramStarRankActivity;
		this.request = paramStarRankRequest;
		this.loadMore = paramBoolean;
	}

	@Override
   public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6647, new Class[0], Void.TYPE)
                .isSupported) {
           return;
         }
		
       // No UI work is done once the context is gone or the activity is finishing.
       if ((this.activity.mContext == null) || (this.activity.isFinishing())) {
          return;
        }
       // The refresh spinner is stopped on success and failure alike.
       this.activity.refreshLayout.setRefreshing(false);
       if (this.request.checkResponse()) {
    	   this.activity.dismissErrorLayout();
           this.activity.rankModel = this.request.getRankModel();
           // A null model ends handling here, leaving loading and hasMore unchanged.
           if (this.activity.rankModel == null) {
        	   return;
        	 }
           if (this.loadMore) {
        	 StarRankActivity.access$14800(this.activity);
           }
           if (this.loadMore) {
        	 this.activity.adapter.replaceAll(this.activity.rankModel.rankList);
           } else {
        	 this.activity.adapter.addAll(this.activity.rankModel.rankList);
           }
           // total is parsed from the model's string. For example, total 45 with 40 rows counted
           // by the adapter means more remain, so page goes up by one.
           int total = NumberParser.toInt(this.activity.rankModel.total);
           if (total > this.activity.adapter.getCount()) {
        	 this.activity.page += 1;
        	 this.activity.hasMore = true;
        	 // The footer view is inflated once and reused, and added only when the adapter has
        	 // none.
        	 if (!this.activity.adapter.hasFooterView()) {
               if (this.activity.footerView == null) {
            	 this.activity.footerView = View.inflate(this.activity.mContext, R.layout.footer_normal_more, null);
               }
               this.activity.adapter.addFooterView(this.activity.footerView);
             }
           } else {
             // No more pages: hasMore is cleared and access$15400 is called.
             this.activity.hasMore = false;
             StarRankActivity.access$15400(this.activity);
           }
           // loading is cleared only on this success path.
           this.activity.loading = false;
           return;
         }
       // Failure path: the error layout appears only for loadMore calls, while any footer is
       // removed in every case.
       if (this.loadMore) {
         this.activity.visibleErrorLayout();
       }
       if (this.activity.adapter.hasFooterView()) {
         this.activity.adapter.removeFooterView();
       }
   }
}
