package com.dangdang.discovery.biz.bookcommend.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.bookcommend.model.CommentPhotoItem;
import com.dangdang.discovery.biz.bookcommend.presenter.BookCommentContract;
import com.dangdang.discovery.biz.bookcommend.presenter.CommentItemBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Binds the "add photo" tile of the comment photo grid.
 */
public class AddPhotoViewHolder extends RecyclerView.ViewHolder implements CommentItemBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private View itemView;

    private TextView countText;

    public AddPhotoViewHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        countText = (TextView) itemView.findViewById(R.id.count);
    }

    @Override
    public final void bind(Object item, Object presenter, int position) {
        // The casts run before the proxy check, so items or presenters of the wrong type throw
        // before any redirect.
        CommentPhotoItem photoItem = (CommentPhotoItem) item;
        BookCommentContract.Presenter contractPresenter = (BookCommentContract.Presenter)presenter;
        if (PatchProxy.proxy(new Object[]{photoItem, contractPresenter, position}, this, changeQuickRedirect, false, 30319, new Class[]{CommentPhotoItem.class, BookCommentContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The tile shows only while fewer than 5 photos are added. At 5 or more it is GONE.
        if (photoItem.getPhotoCount() < 5) {
            itemView.setVisibility(View.VISIBLE);
        }else {
            itemView.setVisibility(View.GONE);
        }
        countText.setText(photoItem.getCountText());
        // A fresh listener is set on every bind, so a recycled holder uses the current presenter.
        itemView.setOnClickListener(new AddPhotoClickListener(this, contractPresenter));
    }
}
