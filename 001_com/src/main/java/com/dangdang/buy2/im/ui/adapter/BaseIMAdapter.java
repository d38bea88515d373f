/*
 * Feeds a list of chat messages to a RecyclerView. Each row's view type and binding come from the
 * MessageItem at the same position. Binding runs from onBindViewHolder to bindItem to bindMessage,
 * which hands the position and item to a BaseIMVH. Subclasses create the holders, using the
 * context, callback and itemWidth set up here. Each method first asks PatchProxy whether a loaded
 * patch replaces it, and if so it uses the patch's result.
 */
package com.dangdang.buy2.im.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.presenter.MessagePresenterView;
import com.dangdang.buy2.im.ui.viewholder.BaseIMVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public abstract class BaseIMAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect redirectPatch;
    protected Context context;
    protected int itemWidth;
    /**
     * Holds the caller's list by reference and starts as null, so setMessages must run before
     * RecyclerView asks for the count, a type or a binding.
     */
    protected List<MessageItem<DDMessage>> messages;
    protected MessagePresenterView callback;

    /**
     * Casts every holder to BaseIMVH, so a subclass that creates any other holder type makes
     * binding throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((BaseIMVH) viewHolder, position);
    }

    /**
     * Clears the listeners before the holder returns to the pool, so a reused holder keeps no
     * callbacks from its previous message.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseIMVH vh = (BaseIMVH) holder;
        if (!PatchProxy.proxy(new Object[]{vh}, this, redirectPatch, false, 12687, new Class[]{BaseIMVH.class}, Void.TYPE).isSupported) {
            vh.clearItemListeners();
            super.onViewRecycled(vh);
        }
    }

    public BaseIMAdapter(@NonNull Context context, MessagePresenterView callback) {
        this.context = context;
        this.callback = callback;
        // item width is a percentage of the screen width
        float widthPercent = ((float) context.getResources().getInteger(ImResources.Integers.widthPercent)) / 100.0f;
        // For example, a configured value of 70 on a 1080-pixel-wide display gives 0.7 × 1080 =
        // 756 pixels; the int cast drops any fraction.
        this.itemWidth = (int) (widthPercent * ((float) context.getResources().getDisplayMetrics().widthPixels));
    }

    /**
     * Stores the list without telling the RecyclerView, so the caller must call a notify method
     * after setting or changing it.
     */
    public final void setMessages(@NonNull List<MessageItem<DDMessage>> messages) {
        this.messages = messages;
    }

    public void bindItem(BaseIMVH holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, redirectPatch, false, 12685, new Class[]{BaseIMVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindMessage(holder, position);
    }

    public final void bindMessage(BaseIMVH holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, redirectPatch, false, 12686, new Class[]{BaseIMVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        holder.bind(position, this.messages.get(position));
    }

    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, redirectPatch, false, 12688, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Returns the number that MessageFactory2 stored on the item; the subclass's
        // onCreateViewHolder maps it to a layout.
        return this.messages.get(position).viewType;
    }

    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 12689, new Class[0], Integer.TYPE);
        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : this.messages.size();
    }
}
