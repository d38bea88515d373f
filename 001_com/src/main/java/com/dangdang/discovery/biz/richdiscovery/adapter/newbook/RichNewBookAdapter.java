/*
 * Renders a feed of NewBookFrameModel floors on top of BaseNewBookAdapter's list. Each item's
 * getViewType picks the view type, RichNewBookFloorFactory builds the matching BaseNewBookVH, and
 * binding tags the row with the floor type and asks RichNewBookDataCenter to load that floor's
 * data into the holder. Attach and detach events are forwarded to holders implementing
 * AttachListener, recycled holders are unbound, and the tab position set by setTabChangePosition
 * reaches only the last RichNewBookFeedVH this adapter created.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter.newbook;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.discovery.biz.richdiscovery.factory.RichNewBookFloorFactory;
import com.dangdang.discovery.biz.richdiscovery.main.RichNewBookDataCenter;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookFrameModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.BaseNewBookVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookFeedVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichNewBookAdapter extends BaseNewBookAdapter<NewBookFrameModel, BaseNewBookVH> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds holders for every view type this adapter reports, so each getViewType value must be
     * one the factory can create.
     */
    private RichNewBookFloorFactory floorFactory;
    private RichNewBookDataCenter dataCenter;

    /**
     * Last value passed to setTabChangePosition; it is not replayed to feed holders created later.
     */
    private int tabPosition;
    private BaseNewBookVH mViewHolder;

    /**
     * A null dataCenter is allowed; rows are then only tagged and receive no floor data.
     */
    public RichNewBookAdapter(Context context, RichNewBookDataCenter dataCenter) {
        floorFactory = new RichNewBookFloorFactory(context);
        this.dataCenter = dataCenter;
    }

    @NonNull
    @Override
    public BaseNewBookVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 31815,
                new Class[]{ViewGroup.class, int.class}, BaseNewBookVH.class);
        if (result.isSupported) {
            return (BaseNewBookVH) result.result;
        }
        // Keeps the most recently created feed holder so setTabChangePosition can reach it.
        BaseNewBookVH holder = floorFactory.onCreateVH(parent, viewType);
        if (holder instanceof RichNewBookFeedVH) {
            mViewHolder = holder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseNewBookVH holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 31816,
                new Class[]{BaseNewBookVH.class, int.class}, void.class).isSupported) {
            return;
        }
        // A null item skips the tag but is still handed to the data center.
        NewBookFrameModel item = getItem(position);

        if (item != null) {
            holder.setItemViewTag(item.floorType);
        }

        if (dataCenter != null) {
            dataCenter.getComponentData(holder, item);
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseNewBookVH holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 31817,
                new Class[]{BaseNewBookVH.class}, void.class).isSupported) {
            return;
        }
        // Unbinding on recycle releases the holder's previous binding before the holder is reused
        // for another position.
        super.onViewRecycled(holder);
        if (holder != null) {
            holder.unbind();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseNewBookVH holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 31818,
                new Class[]{BaseNewBookVH.class}, void.class).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        // Only holders implementing AttachListener receive visibility callbacks; others are left
        // as they are.
        if (holder instanceof AttachListener) {
            ((AttachListener) holder).onAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseNewBookVH holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 31819,
                new Class[]{BaseNewBookVH.class}, void.class).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof AttachListener) {
            ((AttachListener) holder).onDetached();
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31820,
                new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads the model directly, so a null item at this position throws NullPointerException.
        return getItem(position).getViewType();
    }

    public void setTabChangePosition(int positon) {
        if (PatchProxy.proxy(new Object[]{positon}, this, changeQuickRedirect, false, 31821, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // The position is forwarded only to the most recently created RichNewBookFeedVH holder.
        // Other holders do not receive it.
        tabPosition = positon;
         if (mViewHolder != null && mViewHolder instanceof RichNewBookFeedVH) {
            RichNewBookFeedVH feedVH = (RichNewBookFeedVH) mViewHolder;
            if (feedVH != null) {
                feedVH.setTabPosition(tabPosition);
            }
        }
    }
}
