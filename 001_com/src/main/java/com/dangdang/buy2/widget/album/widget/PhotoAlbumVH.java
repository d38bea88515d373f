/*
 * Base holder for AddPhotoView cells: subclasses bind an item of type T at a position and accept a
 * scale type and both listener kinds, while reset does nothing unless overridden.
 */
package com.dangdang.buy2.widget.album.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PhotoAlbumVH<T> extends RecyclerView.ViewHolder {
    public abstract void bind(int p, T item);
    public abstract void setScaleType(ImageView.ScaleType scaleType);
    public abstract void setPathsListener(AddPhotoView.PhotoPathsListener listener);
    public abstract void setItemListener(AddPhotoView.PhotoItemListener listener);

    public void reset() {

    }

    public PhotoAlbumVH(View itemView) {
        super(itemView);
    }
}
