/*
 * Handles a star change on one merchant-service row. It shows a text bucket for the new rating and
 * writes the rating into that row's service entry. If the adapter has a click listener, it passes
 * the whole service list to it through the rating bar's tag. A runtime patch check can take over
 * before any of this runs.
 */
package com.dangdang.buy2.commentcentre.adapter;

import android.view.View;

import com.dangdang.buy2.commentcentre.model.MerchantServiceInfo;
import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RatingChangeListener implements CustomAnimRatingBar.OnRatingChangedListener {
    /**
     * The position is fixed when the listener is made and later indexes the adapter's services
     * list, so it must match the row this holder shows.
     */
    RatingChangeListener(MerchantServiceAdapter adapter, MerchantServiceAdapter.Viewholder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    final  MerchantServiceAdapter adapter;
    final MerchantServiceAdapter.Viewholder holder;
    final int position;

    @Override
    public final void onRatingChanged(CustomAnimRatingBar ratingBar, float rating) {
        onRatingChanged2(ratingBar, rating);
    }

    public final void onRatingChanged2(CustomAnimRatingBar ratingBar, float rating) {
        if (PatchProxy.isSupport(new Object[]{ratingBar, new Float(rating)}, this, changeQuickRedirect, false, 9710, new Class[]{CustomAnimRatingBar.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ratingBar, new Float(rating)}, this, changeQuickRedirect, false, 9710, new Class[]{CustomAnimRatingBar.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // Each bucket runs up to and including a whole star: 2.5 falls in (2, 3] and gets the
        // third text, 0 or less gets the first, and anything above 5 keeps the old text. The first
        // four texts end in a full-width space to match the width of the three-character last one.
        if (rating <= 1.0f) {
            this.holder.ratingTextView.setText("很差　");
        } else if (1.0f < rating && rating <= 2.0f) {
            this.holder.ratingTextView.setText("较差　");
        } else if (2.0f < rating && rating <= 3.0f) {
            this.holder.ratingTextView.setText("一般　");
        } else if (3.0f < rating && rating <= 4.0f) {
            this.holder.ratingTextView.setText("满意　");
        } else if (4.0f < rating && rating <= 5.0f) {
            this.holder.ratingTextView.setText("很满意");
        }
        MerchantServiceAdapter merchantServiceAdapter = this.adapter;
        ((MerchantServiceInfo) merchantServiceAdapter.services.get(position)).setScore(rating);
        if (this.adapter.clickListener == null) {
            return;
        }
        MerchantServiceAdapter.Viewholder viewHolder = this.holder;
        // the service list travels to the listener in the rating bar's tag
        viewHolder.ratingBar.setTag(Integer.MIN_VALUE, this.adapter.services);
        View.OnClickListener onClickListener = this.adapter.clickListener;
        CustomAnimRatingBar customAnimRatingBar = this.holder.ratingBar;
        // The rating bar itself is passed as the clicked view, so the listener can read the
        // service list from its tag.
        onClickListener.onClick(customAnimRatingBar);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

}
