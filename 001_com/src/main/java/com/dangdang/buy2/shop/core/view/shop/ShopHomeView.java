/*
 * Shop home page view delegate that adds floor-list updates and scroll reactions to
 * BaseShopHomeViewDelegate. It can be built from an Activity or a Fragment and finds the
 * shop_frame layout on every resume. Callers can jump to a position, or swap in a new item list
 * and then report an inserted or removed range to the adapter. Scrolling updates scrollY. When the
 * list settles, a ShopFloorPresenter's video helper may auto-play, and the presenter is told
 * whether the list is past its first two rows.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.base.BaseShopPresenter;
import com.dangdang.buy2.shop.core.presenter2.ShopFloorPresenter;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.core.view.BaseShopHomeViewDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ShopHomeView extends BaseShopHomeViewDelegate
{
    public static ChangeQuickRedirect redirector;
    /**
     * Found in onResume, so it is null until the first resume. ShopInfoScrollListener uses it as
     * the pinned container for the cached tab-product view.
     */
    protected LinearLayout frame;
    /**
     * dy of the latest handleScrolled call, passed to the video auto-play when scrolling becomes
     * idle.
     */
    private int scrollY;

    public ShopHomeView(Activity activity, View view, ShopPresenter shoppresenter)
    {
        super(activity, view, shoppresenter);
        scrollY = 0;
    }

    public ShopHomeView(Fragment fragment, View view, ShopPresenter shoppresenter)
    {
        super(fragment, view, shoppresenter);
        scrollY = 0;
    }

    @Override
    public void onResume()
    {
        if(!PatchProxy.proxy(new Object[0], this, redirector, false, 19526,
                new Class[0], Void.TYPE).isSupported)
        {
            super.onResume();
            // Looked up again on every resume. ShopInfoView reaches this through super.onResume
            // before its own lookups, so frame is set before its scroll listener is added.
            frame = (LinearLayout)rootView.findViewById(R.id.shop_frame);
        }
    }

    public final void scrollToPosition(int i)
    {
        Object aobj[] = new Object[1];
        aobj[0] = Integer.valueOf(i);
        if(!PatchProxy.proxy(aobj, this, redirector, false, 19528, new Class[] {
                Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            // Jumps without animation, unlike the smooth scroll used by the back-to-top control.
            recyclerView.scrollToPosition(i);
        }
    }

    /**
     * The list must already be the post-removal list; i is the first removed position and j the
     * number removed. For example, after removing 3 items at position 2, call removeItems(list, 2,
     * 3). A null or empty list changes nothing, so removing the last remaining items sends no
     * notification.
     */
    public final void removeItems(List<FloorItem> list, int i, int j)
    {
        Object aobj[] = new Object[3];
        aobj[0] = list;
        aobj[1] = Integer.valueOf(i);
        aobj[2] = Integer.valueOf(j);
        if(!PatchProxy.proxy(aobj, this, redirector, false, 19529, new Class[] {
                List.class, Integer.TYPE, Integer.TYPE
        }, Void.TYPE).isSupported && list != null)
        {
            if(!list.isEmpty())
            {
                adapter.setItems(list);
                adapter.notifyItemRangeRemoved(i, j);
                return;
            }
        }
    }

    /**
     * Counterpart of removeItems: list already contains the new items, i is the first inserted
     * position and j the number inserted. A null or empty list is ignored. The items are swapped
     * in before the notify call, so the adapter's count already includes the range it reports.
     */
    public final void insertItems(List<FloorItem> list, int i, int j)
    {
        Object aobj[] = new Object[3];
        aobj[0] = list;
        aobj[1] = Integer.valueOf(i);
        aobj[2] = Integer.valueOf(j);
        if(!PatchProxy.proxy(aobj, this, redirector, false, 19530, new Class[] {
                List.class, Integer.TYPE, Integer.TYPE
        }, Void.TYPE).isSupported && list != null)
        {
            if(!list.isEmpty())
            {
                adapter.setItems(list);
                adapter.notifyItemRangeInserted(i, j);
                return;
            }
        }
    }

    @Override
    public final void handleScrollState(RecyclerView recyclerview, int i)
    {
        Object aobj[] = {
                recyclerview, Integer.valueOf(i)
        };
        if(!PatchProxy.proxy(aobj, this, redirector, false, 19531,
                new Class[] {
                        RecyclerView.class, Integer.TYPE
                }, Void.TYPE).isSupported)
        {
            super.handleScrollState(recyclerview, i);
            // Only a ShopFloorPresenter at scroll state 0 (idle) triggers auto-play. The video
            // helper is null-checked first, so a presenter without one is skipped.
            if(presenter instanceof ShopFloorPresenter)
            {
                if(i == 0)
                {
                    if(((BaseShopPresenter)presenter).getVideo() != null)
                    {
                        ((BaseShopPresenter)presenter).getVideo().autoPlayOnScroll(layoutManager, scrollY);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void handleScrolled(RecyclerView recyclerview, int i, int j)
    {
        Object aobj[] = new Object[3];
        aobj[0] = recyclerview;
        aobj[1] = Integer.valueOf(i);
        aobj[2] = Integer.valueOf(j);
        if(!PatchProxy.proxy(aobj, this, redirector, false, 19532, new Class[] {
                RecyclerView.class, Integer.TYPE, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            super.handleScrolled(recyclerview, i, j);
            scrollY = j;
        }
    }

    @Override
    public void onListIdle()
    {
        if(!PatchProxy.proxy(new Object[0], this, redirector, false, 19534, new Class[0], Void.TYPE).isSupported)
        {
            boolean flag;
            // True once the first visible position is 2 or more. Positions -1, 0 and 1 give false.
            // The cast below requires the presenter to be a ShopFloorPresenter; ShopInfoView
            // overrides this method.
            if(layoutManager.findFirstVisibleItemPosition() > 1)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            ((ShopFloorPresenter)presenter).setLoading(flag);
        }
    }
}
