/*
 * RecyclerView holder for the cell whose click calls presenter.onPhotoClick(). bindItem casts its
 * generic arguments to PhotoItem and BookCommentContract.Presenter. It then shows or hides the
 * whole cell by the selected count, sets the count text from the item's progress and attaches a
 * new AddPhotoClickListener.
 */
package com.dangdang.discovery.biz.bookcommend.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;
import com.dangdang.discovery.biz.bookcommend.presenter.BookCommentContract;
import com.dangdang.discovery.biz.bookcommend.presenter.ItemBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AddPhotoViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Object, Object> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private View itemView;

    private TextView countText;

    public AddPhotoViewHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        countText = (TextView) itemView.findViewById(R.id.count);
    }

    @Override
    public final void bindItem(Object item, Object presenter, int position) {
        // Both casts run before the patch check. Passing any other types therefore throws
        // ClassCastException, even when a patch would handle the call.
        PhotoItem photoItem = (PhotoItem) item;
        BookCommentContract.Presenter contractPresenter = (BookCommentContract.Presenter)presenter;
        if (PatchProxy.proxy(new Object[]{photoItem, contractPresenter, position}, this, changeQuickRedirect, false, 30319, new Class[]{PhotoItem.class, BookCommentContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For example, with 4 selected the cell is VISIBLE, while at 5 or more it is GONE and
        // takes no space in the list.
        if (photoItem.getSelectedCount() < 5) {
            itemView.setVisibility(View.VISIBLE);
        }else {
            itemView.setVisibility(View.GONE);
        }
        countText.setText(photoItem.getProgress());
        // A new listener on every bind replaces the one from the holder's previous position, so a
        // click uses the presenter from the latest bind.
        itemView.setOnClickListener(new AddPhotoClickListener(this, contractPresenter));
    }
}
