/*
 * RecyclerView holder for a preview image item; the constructor caches the item's ImageView by id,
 * and implementing BinderCallback lets an adapter hand it data through bindData.
 */
package com.dangdang.buy2.checkout.widget.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.BinderCallback;

public class PreviewImageViewHolder extends RecyclerView.ViewHolder implements BinderCallback {
    private ImageView imageView;

    @Override
    public final void bindData(Object o, Object tag, int position) {
    }

    public PreviewImageViewHolder(View itemView) {
        super(itemView);
        this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
    }
}
