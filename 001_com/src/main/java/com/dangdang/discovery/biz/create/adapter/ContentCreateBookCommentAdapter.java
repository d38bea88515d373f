/*
 * RecyclerView adapter for the photo grid of a book comment. The caller supplies the list through
 * setItems and the presenter through the constructor. getItemViewType returns each PhotoItem's
 * type, onCreateViewHolder turns that type into an add-photo or photo holder, and onBindViewHolder
 * passes the item, presenter and position to the holder's ItemBinder.bindItem. The list is stored
 * without copying, so changes to it appear only after the caller notifies the adapter.
 */
package com.dangdang.discovery.biz.create.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;
import com.dangdang.discovery.biz.bookcommend.presenter.BookCommentContract;
import com.dangdang.discovery.biz.bookcommend.presenter.ItemBinder;
import com.dangdang.discovery.biz.bookcommend.view.AddPhotoViewHolder;
import com.dangdang.discovery.biz.bookcommend.view.PhotoViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Adapter for the book comment photo grid. View type 0 is the add-photo cell and any other type is
 * a photo cell; the type comes from PhotoItem.getType.
 */
public class ContentCreateBookCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setItems must supply a list before any position is requested, because getItemViewType and
     * onBindViewHolder index this list directly.
     */
    private List<PhotoItem> items;
    /**
     * Passed unchanged to every bindItem call, together with the item and its position.
     */
    private BookCommentContract.Presenter itemListener;

    public static ChangeQuickRedirect patchRedirect;

    public ContentCreateBookCommentAdapter(BookCommentContract.Presenter listener) {
        itemListener = listener;
    }

    /**
     * This does not notify RecyclerView; the caller must call a notify method afterwards for the
     * new list to appear.
     */
    public final void setItems(List<PhotoItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 30842, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (localPatchProxyResult.isSupported) {
            return (RecyclerView.ViewHolder) localPatchProxyResult.result;
        }
        // Only type 0 gets the add-photo layout; every other value, including 1, gets the photo
        // layout. Both layouts are inflated with attachToRoot false so that RecyclerView can add
        // the view itself.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_content_create_book_comment_photo_add, parent,
                            false);
            return new AddPhotoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_content_create_book_comment_show_pic, parent,
                            false);
            return new PhotoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 30843, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both known types bind the same way, and the holder must implement ItemBinder. An
        // item of any other type is left unbound, so a recycled holder keeps its previous content.
        if (items.get(position).getType() == 0) {
            ((ItemBinder) holder).bindItem(items.get(position), itemListener, position);
        } else if (items.get(position).getType() == 1) {
            ((ItemBinder) holder).bindItem(items.get(position), itemListener, position);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30844, new Class[0], Integer.TYPE);
        if (localPatchProxyResult.isSupported) {
            return (Integer) localPatchProxyResult.result;
        }
        // ListUtils.isEmpty is checked before the size call, so an empty list reports 0 items.
        if (ListUtils.isEmpty(items)) return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 30845, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (localPatchProxyResult.isSupported) {
            return (Integer) localPatchProxyResult.result;
        }
        // The type is read from the item on each call, so if an item's type changes without a
        // notify call, the holder created earlier may no longer match it.
        return items.get(position).getType();
    }
}
