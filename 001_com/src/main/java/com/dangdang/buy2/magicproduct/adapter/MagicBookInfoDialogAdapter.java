/*
 * Shows book details in a dialog's RecyclerView. Each BookInfoItem's viewType picks the holder: 0
 * builds a normal info row and 1 builds a score row, and each holder fills itself through
 * ComponentVH.bind. The click listener is handed to holders that implement ClickListenerBinder
 * when they are created, so setClickListener must be called before rows are created for them to
 * receive it.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.BookInfoItem;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.magicproduct.viewholder.DialogBookScoreVH;
import com.dangdang.buy2.magicproduct.viewholder.DialogNormalBookInfoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 书籍详情
 */
public class MagicBookInfoDialogAdapter extends RecyclerView.Adapter implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The list is kept by reference; a null list gives zero rows.
     */
    private List<BookInfoItem> items;
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public MagicBookInfoDialogAdapter(List<BookInfoItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17967, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        } else {
            return items == null ? 0 : items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast before the proxy check, so it must be a ComponentVH from
        // onCreateViewHolder.
        ComponentVH<BookInfoItem> componentVH = (ComponentVH) holder;
        if (PatchProxy.proxy(new Object[]{componentVH, position}, this, patchRedirect, false, 17966, new Class[]{ComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BookInfoItem item = items.get(position);
        componentVH.bind(position, item);
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 17968, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        } else {
            // The type is read straight from the item's field; onCreateViewHolder builds holders
            // only for 0 and 1.
            return items.get(position).viewType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 17965, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (patchProxyResult.isSupported) {
            return (ComponentVH) patchProxyResult.result;
        } else {
            // The inflater is created once, on the first holder creation, and reused after that.
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            ComponentVH<BookInfoItem> vh = null;
            switch (viewType) {
                case 0:
                    vh = new DialogNormalBookInfoVH(context,
                            inflater.inflate(R.layout.dialog_item_normal_book_info, parent, false));
                    break;
                case 1:
                    vh = new DialogBookScoreVH(context,
                            inflater.inflate(R.layout.dialog_item_score_book_info, parent, false));
                    break;
            }
            // This check works like instanceof on the holder's runtime class; the listener is
            // captured once per holder.
            if (ClickListenerBinder.class.isAssignableFrom(vh.getClass())) {
                ((ClickListenerBinder) vh).setClickListener(clickListener);
            }
            return vh;
        }

    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
