/*
 * Scroll listener that ShopInfoView registers on its list to forward scroll events and to manage a
 * pinned tab-product block. onScrolled stores the last type 19 item seen at the top in the owner's
 * lastVisiblePosition. It then moves that block's cached product view between its cached parent in
 * the list and the owner's frame, using ViewCache keys built from that position.
 * onScrollStateChanged forwards the new state to the owner. When scrolling stops with the last
 * adapter item visible, it reports the block's selected product as data-change event 103.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.model2.TabProduct200Block;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopInfoScrollListener extends RecyclerView.OnScrollListener
{

    public static ChangeQuickRedirect redirector;
    final ShopInfoView owner;

    ShopInfoScrollListener(ShopInfoView shopinfoview)
    {
        owner = shopinfoview;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int i)
    {
        Object aobj[] = new Object[2];
        aobj[0] = recyclerview;
        aobj[1] =Integer.valueOf(i);

        if(!PatchProxy.proxy(aobj, this, redirector, false, 19541, new Class[] {
                RecyclerView.class, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            super.onScrollStateChanged(recyclerview, i);
            owner.handleScrollState(recyclerview, i);
            // lastVisiblePosition stays -1 until a type 19 item has been first visible, so nothing
            // is reported before then.
            if(owner.lastVisiblePosition >= 0)
            {
                FloorItem item = owner.adapter.getItem(owner.lastVisiblePosition);
                // Fires only at state 0 (idle) and only when the last adapter item is visible; for
                // example, 20 items with last visible position 19. The cast requires the list to
                // use a LinearLayoutManager.
                if(item != null && i == 0 && ((LinearLayoutManager)recyclerview.getLayoutManager()).findLastVisibleItemPosition() == owner.adapter.getItemCount() - 1)
                {
                    // The item's "selected" extra indexes the block's products and defaults to 0.
                    // The item's data is cast to TabProduct200Block, so a type 19 item must carry
                    // that type.
                    int selected = ((Integer)item.getExtraOr("selected", Integer.valueOf(0))).intValue();
                    owner.presenter.onDataChanged(103, new ValueHolder(Integer.valueOf(item.position)), new ValueHolder(((TabProduct200Block)item.getData()).products.get(selected)));
                }
            }
        }
    }

    // Moves the cached tab-product view between its list slot and the pinned frame
    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j)
    {
        Object aobj[] = new Object[3];
        aobj[0] = recyclerview;
        aobj[1] = Integer.valueOf(i);
        aobj[2] = Integer.valueOf(j);

        if(!PatchProxy.proxy(aobj, this, redirector, false, 19542, new Class[] {
                RecyclerView.class, Integer.TYPE, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            super.onScrolled(recyclerview, i, j);
            owner.handleScrolled(recyclerview, i, j);
            // The owner's handleScrolled runs first, so its scrollY is updated before the pinning
            // logic below.
            int first = owner.layoutManager.findFirstVisibleItemPosition();
            FloorItem item = owner.adapter.getItem(first);
            // Only type 19 items update lastVisiblePosition. Nothing here resets it, so it keeps
            // the latest such position seen at the top.
            if(item != null && item.type == 19)
            {
                owner.lastVisiblePosition = first;
            }
            // The block is below the first visible row, because the user has scrolled back above
            // it; for example, lastVisiblePosition 4 with first 2. The frame is emptied and the
            // product view goes back into its cached parent.
            if(owner.lastVisiblePosition > first)
            {
                owner.frame.removeAllViews();
                ViewGroup group = (ViewGroup)ViewCache.getInstance().get((new StringBuilder()).append("shop-product200-parent_").append(owner.lastVisiblePosition).toString());
                View productView = ViewCache.getInstance().get((new StringBuilder()).append("shop-product200_").append(owner.lastVisiblePosition).toString());
                if(productView != null && group != null)
                {
                    // Only an empty cached parent gets the view, so it is never added twice. The
                    // current parent is emptied first because a View can have only one parent. Any
                    // exception from the move is swallowed.
                    if(group.getChildCount() == 0)
                    {
                        try
                        {
                            ViewGroup parent = (ViewGroup)productView.getParent();
                            if(parent != null)
                            {
                                parent.removeAllViews();
                            }
                            group.addView(productView);
                            return;
                        }
                        catch(Exception e) { }
                    }
                    return;
                }
                return;
            }
            if(owner.lastVisiblePosition > first)
            {
                return;
            }
            // Reaching here means first is at or past lastVisiblePosition, so the block is at or
            // above the top. The product view is pinned into the frame only while the frame is
            // empty.
            View productView = ViewCache.getInstance().get((new StringBuilder()).append("shop-product200_").append(owner.lastVisiblePosition).toString());
            if(productView == null || owner.frame.getChildCount() != 0)
            {
                return;
            }
            try
            {
                // Clearing the old parent detaches the product view so that frame.addView can take
                // it. An exception is swallowed and leaves the frame unchanged.
                ViewGroup parent = (ViewGroup)productView.getParent();
                if(parent != null)
                {
                    parent.removeAllViews();
                }
                owner.frame.addView(productView);
                return;
            }
            catch(Exception e)
            {
                return;
            }
        }
    }
}
