/*
 * Backs a RecyclerView of messages, each shown by a DDliveDanmuItemView created with the listener
 * stored by setListener. addMessage appends to the list and announces the insertion, creating the
 * list on first use. removeOldestMessage removes from the front once 1000 or more messages are
 * held; calling it after each add keeps the list at no more than 999 entries. getItemCount returns
 * 0 until the first message arrives.
 */
package com.dangdang.live.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.live.model.TCIMMsgEntity;
import com.dangdang.live.view.DDLiveDanmuView;
import com.dangdang.live.view.DDliveDanmuItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class DDLiveDangmuAdpater extends RecyclerView.Adapter {
    /**
     * Robust redirect hook; each method that calls PatchProxy.proxy skips its own body when the
     * call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DDLiveDanmuView.DanmuMessageListener listener;
    /**
     * Stays null until the first addMessage; getItemCount and removeOldestMessage treat null as
     * empty.
     */
    private List<TCIMMsgEntity> messages;

    public static class Viewholder extends RecyclerView.ViewHolder {
        DDliveDanmuItemView itemView;

        public Viewholder(View itemView2) {
            super(itemView2);
            this.itemView = (DDliveDanmuItemView) itemView2;
        }
    }

    /**
     * Alpha is reset to fully opaque so that a recycled item view starts visible, whatever alpha
     * it was left at before it shows the new message.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Viewholder holder2 = (Viewholder) holder;
        if (!PatchProxy.proxy(new Object[]{holder2, new Integer(position)}, this, changeQuickRedirect, false, 35064, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            holder2.itemView.setAlpha(1.0f);
            holder2.itemView.showMessage(this.messages.get(position));
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 35063, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (proxyResult.isSupported) {
            return (Viewholder) proxyResult.result;
        }
        DDliveDanmuItemView itemView = new DDliveDanmuItemView(parent.getContext());
        // The listener is copied into each view when the view is created, so calling setListener
        // after views exist does not reach those views.
        itemView.setListener(this.listener);
        return new Viewholder(itemView);
    }

    public final void setListener(DDLiveDanmuView.DanmuMessageListener listener) {
        this.listener = listener;
    }

    public final void addMessage(TCIMMsgEntity message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 35065, new Class[]{TCIMMsgEntity.class}, Void.TYPE).isSupported) {
            // After the add, the new message is the last item. For example, with 4 messages it
            // sits at index 3, and only that insertion is announced.
            if (this.messages != null) {
                if (message != null) {
                    this.messages.add(message);
                    notifyItemInserted(getItemCount() - 1);
                }
            } else {
                // On the first message the list is created and the whole data set is refreshed
                // instead of announcing one insertion.
                this.messages = new ArrayList();
                this.messages.add(message);
                notifyDataSetChanged();
            }
        }
    }

    public final void removeOldestMessage() {
        // Acts only when the list holds at least 1000 messages. With exactly 1000, index 0 is
        // removed and announced, leaving 999; with fewer, nothing happens.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35066, new Class[0], Void.TYPE).isSupported && this.messages != null && this.messages.size() >= 1000) {
            this.messages.remove(0);
            notifyItemRemoved(0);
        }
    }

    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35068, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (this.messages != null) {
            return this.messages.size();
        }
        return 0;
    }
}
