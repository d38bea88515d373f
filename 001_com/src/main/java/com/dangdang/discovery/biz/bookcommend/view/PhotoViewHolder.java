/*
 * RecyclerView holder for one photo. It loads the item's URL into the image view and wires the
 * delete button to a PhotoDeleteClickListener. Unlike AddPhotoViewHolder, it never changes its own
 * visibility and sets no text.
 */
package com.dangdang.discovery.biz.bookcommend.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;
import com.dangdang.discovery.biz.bookcommend.presenter.BookCommentContract;
import com.dangdang.discovery.biz.bookcommend.presenter.ItemBinder;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhotoViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Object, Object> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private EasyTextView deleteButton;

    private ImageView photoImage;

    public PhotoViewHolder(@NonNull View itemView) {
        super(itemView);
        photoImage = (ImageView)itemView.findViewById(R.id.image);
        deleteButton = (EasyTextView)itemView.findViewById(R.id.delete);
    }

    @Override
    public final void bindItem(Object object,Object object2,int position) {
        // Both casts run before the patch check, so arguments of other types throw
        // ClassCastException even when a patch would handle the call.
        PhotoItem photoItem = (PhotoItem)object;
        BookCommentContract.Presenter contractPresenter = (BookCommentContract.Presenter)object2;
        if (PatchProxy.proxy(new Object[] {photoItem,contractPresenter,position} , this, changeQuickRedirect,false,30323,new Class[]{PhotoItem.class, BookCommentContract.Presenter.class,Integer.TYPE},Void.TYPE).isSupported) {
            return;
        }
        // The load uses the image view's own context, so the holder keeps no context of its own.
        ImageLoader.getInstance().load(photoImage.getContext(),photoItem.getUrl(),photoImage);
        // Only the delete button gets a listener. A new one on each bind carries the current item
        // and presenter.
        deleteButton.setOnClickListener(new PhotoDeleteClickListener(this,contractPresenter,photoItem));
    }
}
