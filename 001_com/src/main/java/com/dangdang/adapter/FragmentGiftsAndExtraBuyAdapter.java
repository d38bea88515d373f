/*
 * Renders a list of gift-floor models in a RecyclerView, choosing one of three holder subclasses
 * from each item's view type and then binding the model at that position into the holder.
 * getItemViewType reads getViewType from the model. onCreateViewHolder maps types 1, 2 and 3 to a
 * main-product, present and title holder, each inflated from its own layout against the stored
 * parent. onBindViewHolder passes the position and model to the holder's bindData. A click
 * listener stored through setClickListener is passed to holders as they are created. Each
 * overridden method first asks PatchProxy and returns the patched result whenever it reports
 * isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.model.GiftFloorModleInfo;
import com.dangdang.buy2.viewholder.giftandextrabuy.GiftComponentVH;
import com.dangdang.buy2.viewholder.giftandextrabuy.GiftMainProductVH;
import com.dangdang.buy2.viewholder.giftandextrabuy.GiftPresentVH;
import com.dangdang.buy2.viewholder.giftandextrabuy.GiftProductTitleVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FragmentGiftsAndExtraBuyAdapter extends RecyclerView.Adapter {
    // Robust hot-patch hook; when a patch is installed, PatchProxy routes the calls to it
    public static ChangeQuickRedirect changeQuickRedirect;
    private View.OnClickListener clickListener;
    /**
     * Most recently built holder. It is kept in a field rather than a local, so it survives
     * between onCreateViewHolder calls.
     */
    private GiftComponentVH currentHolder;
    private Context mContext;
    private List<GiftFloorModleInfo> mList;
    /**
     * Parent of the most recent onCreateViewHolder call. inflateLayout reads it as the root for
     * layout params, so it has to be set before any inflation.
     */
    private ViewGroup parent;
    private LayoutInflater mInflater;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GiftComponentVH holder = (GiftComponentVH) viewHolder;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 427, new Class[]{GiftComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // mList must still have an entry at this position, so changes to the list have to be
        // matched by adapter notifications.
        holder.bindData(position, this.mList.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 426, new Class[]{ViewGroup.class, Integer.TYPE}, GiftComponentVH.class);
        if (proxy.isSupported) {
            return (GiftComponentVH) proxy.result;
        }
        // second patch point, for the holder creation itself
        PatchProxyResult createProxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 431, new Class[]{ViewGroup.class, Integer.TYPE}, GiftComponentVH.class);
        GiftComponentVH holder;
        if (createProxy.isSupported) {
            holder = (GiftComponentVH) createProxy.result;
        } else if (this.mContext == null) {
            holder = null;
        } else {
            // Stored before the switch because each case inflates through inflateLayout, which
            // reads this field.
            this.parent = parent;
            switch (viewType) {
                case 1:
                    this.currentHolder = new GiftMainProductVH(this.mContext, inflateLayout(R.layout.gift_main_product_view));
                    break;
                case 2:
                    this.currentHolder = new GiftPresentVH(this.mContext, inflateLayout(R.layout.gift_extra_product_view_fragment));
                    break;
                case 3:
                    this.currentHolder = new GiftProductTitleVH(this.mContext, inflateLayout(R.layout.gift_title_view));
                    break;
                default:
                    break;
            }
            // an unknown view type hands back the last created holder
            holder = this.currentHolder;
        }
        // Only holders that implement ClickListenerSetter get the listener. It is read when a
        // holder is created, so setClickListener must run before the first layout; holders that
        // already exist keep the old listener.
        if (ClickListenerSetter.class.isAssignableFrom(holder.getClass())) {
            holder.setClickListener(this.clickListener);
        }
        return holder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        GiftComponentVH holder = (GiftComponentVH) viewHolder;
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 433, new Class[]{GiftComponentVH.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewRecycled(holder);
    }

    public FragmentGiftsAndExtraBuyAdapter(Context mContext, List<GiftFloorModleInfo> lists) {
        this.mContext = mContext;
        this.mList = lists;
        // The inflater is derived once from the constructor context and reused for every holder;
        // mContext is kept separately and is handed to each holder.
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 428, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        List<GiftFloorModleInfo> data = this.mList;
        // A null or empty list both report 0 items, so RecyclerView asks for no positions and
        // getItemViewType never reaches the list.
        if (data == null || data.size() == 0) {
            return 0;
        }
        return this.mList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 429, new Class[]{Integer.TYPE}, Integer.TYPE);
        // A null list yields -1, which matches no case in onCreateViewHolder. Example: a model
        // whose getViewType returns 2 is built as a GiftPresentVH from
        // gift_extra_product_view_fragment.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.mList == null ? -1 : this.mList.get(position).getViewType();
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private View inflateLayout(int layout) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(layout)}, this, changeQuickRedirect, false, 432, new Class[]{Integer.TYPE}, View.class);
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // view to the parent itself.
        return proxy.isSupported ? (View) proxy.result : this.mInflater.inflate(layout, this.parent, false);
    }
}
