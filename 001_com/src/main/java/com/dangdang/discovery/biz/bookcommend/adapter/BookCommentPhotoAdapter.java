/*
 * Shows the comment form's photo row as a RecyclerView, with one tile per PhotoItem. Each item is
 * either an add-photo tile or a photo tile, and its holder receives the item, the presenter and
 * the position. The list is kept by reference from setItems and read again on every count, type
 * and bind call, so after changing it the caller must notify the adapter; this adapter never calls
 * notify itself. Each overridden method first asks PatchProxy about patchRedirect and, when that
 * reports a supported result, returns it instead of running the body.
 */
package com.dangdang.discovery.biz.bookcommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.bookcommend.presenter.BookCommentContract;
import com.dangdang.discovery.biz.bookcommend.presenter.ItemBinder;
import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;
import com.dangdang.discovery.biz.bookcommend.view.AddPhotoViewHolder;
import com.dangdang.discovery.biz.bookcommend.view.PhotoViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Adapter for the photo row of the comment form. Each item's getType() is used directly as the
 * view type: 0 shows the add-photo tile, and any other value shows a photo.
 */
public class BookCommentPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and shared by all instances. When PatchProxy reports a supported redirect for a
     * method id, that method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private List<PhotoItem> items;
    /**
     * Set once at construction and handed to every bindItem call, so holders can report clicks
     * such as add or remove back to the presenter.
     */
    private BookCommentContract.Presenter listener;

    public BookCommentPhotoAdapter(BookCommentContract.Presenter listener){
        this.listener=listener;
    }

    /**
     * Stores the caller's list itself, not a copy. Until this is called the list is null, and
     * getItemCount returns 0, so RecyclerView asks for no types or bindings.
     */
    public final void setItems(List<PhotoItem> items){
        this.items=items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent,viewType},this,patchRedirect,false,30266,new Class[]{ViewGroup.class,int.class},RecyclerView.ViewHolder.class);
        if(proxyResult.isSupported){
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // The viewType here is the raw getType() from getItemViewType. For example, type 0
        // inflates the add layout, and types 1 or 2 both inflate the photo layout.
        if(viewType==0) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_comment_publish_photo_add, parent, false);
            return new AddPhotoViewHolder(root);
        }else {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_comment_publish_photo_show, parent, false);
            return new PhotoViewHolder(root);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(PatchProxy.proxy(new Object[]{holder,position},this,patchRedirect,false,30267,new Class[]{RecyclerView.ViewHolder.class,int.class},Void.TYPE).isSupported){
            return;
        }
        // Only item types 0 and 1 are bound. A holder of any other type is left as inflated. Both
        // holder classes must implement ItemBinder, or this cast throws.
        if(items.get(position).getType()==0){
            ((ItemBinder) holder).bindItem(items.get(position),listener,position);
        }else if(items.get(position).getType()==1){
            ((ItemBinder) holder).bindItem(items.get(position),listener,position);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},this,patchRedirect,false,30268,new Class[]{},Integer.TYPE);
        if(proxyResult.isSupported){
            return (Integer) proxyResult.result;
        }
        // Both a null list and an empty list give 0 rows.
        return ListUtils.isEmpty(items)?0:items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position},this,patchRedirect,false,30269,new Class[]{int.class},Integer.TYPE);
        if(proxyResult.isSupported){
            return (Integer) proxyResult.result;
        }
        // Returns the item's own type without mapping it, so onCreateViewHolder and
        // onBindViewHolder branch on the same value.
        return items.get(position).getType();
    }
}
