/*
 * Base ViewHolder for the new-book list: it keeps the Context it was built with for subclasses and
 * stores one arbitrary object on the item view under a dedicated tag key. bind stays abstract and
 * unbind does nothing by default.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.INewBookBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BaseNewBookVH extends RecyclerView.ViewHolder implements IComponentVH<INewBookBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    public BaseNewBookVH(Context mContext, @NonNull View itemView) {
        super(itemView);
        this.mContext = mContext;
    }

    public Context getContext() {
        return mContext;
    }

    public void setItemViewTag(Object obj){
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33100, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        // The keyed setTag leaves the view's plain tag free for other code; getItemViewTag reads
        // the same key back.
        itemView.setTag(R.id.new_book_item_tag_key,obj);
    }

    public Object getItemViewTag(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33101, new Class[0],
                Object.class);
        // When a patch handles this method, the patch's return value is passed through instead of
        // the tag lookup.
        if (result.isSupported) {
            return result.result;
        }
        return itemView.getTag(R.id.new_book_item_tag_key);
    }

    @Override
    public void unbind() {
    }

    @Override
    public abstract void bind(INewBookBean bean);
}
