/*
 * Rating-change handler bound to one MerchantServiceAdapter row. On each change it updates that
 * row's text label using the same five bands the adapter uses at bind time. It stores the new
 * rating in the services entry at the position captured when the row was bound. If the adapter has
 * an item click listener, it tags the rating bar under key Integer.MIN_VALUE with the services
 * list and passes the bar to that listener.
 */
package com.dangdang.buy2.commentcentre.adapter;

import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ServiceRatingListener implements CustomAnimRatingBar.OnRatingChangedListener {
    public static ChangeQuickRedirect patchRedirect;
    final MerchantServiceAdapter adapter;
    final MerchantServiceAdapter.Viewholder holder;
    final int position;

    ServiceRatingListener(MerchantServiceAdapter merchantServiceAdapter, MerchantServiceAdapter.Viewholder viewholder, int i) {
        this.adapter = merchantServiceAdapter;
        this.holder = viewholder;
        this.position = i;
    }

    @Override // com.dangdang.buy2.widget.CustomAnimRatingBar.OnRatingChangedListener
    public final void onRatingChanged(CustomAnimRatingBar customAnimRatingBar, float rating) {
        if (!PatchProxy.proxy(new Object[]{customAnimRatingBar, new Float(rating)}, this, patchRedirect, false, 11561, new Class[]{CustomAnimRatingBar.class, Float.TYPE}, Void.TYPE).isSupported) {
            if (rating <= 1.0f) {
                this.holder.ratingText.setText("很差　");
            } else if (1.0f < rating && rating <= 2.0f) {
                this.holder.ratingText.setText("较差　");
            } else if (2.0f < rating && rating <= 3.0f) {
                this.holder.ratingText.setText("一般　");
            } else if (3.0f < rating && rating <= 4.0f) {
                this.holder.ratingText.setText("满意　");
            } else if (4.0f < rating && rating <= 5.0f) {
                this.holder.ratingText.setText("很满意");
            }
            // The write-back happens before the listener is notified, so the listener reads the
            // new rating from the tagged list.
            this.adapter.services.get(this.position).setServiceRating(rating);
            if (this.adapter.itemClickListener != null) {
                this.holder.ratingBar.setTag(Integer.MIN_VALUE, this.adapter.services);
                this.adapter.itemClickListener.onClick(this.holder.ratingBar);
            }
        }
    }
}
