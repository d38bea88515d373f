/*
 * Product-list version of the shop home view delegate that adds two reactions to the base scroll
 * handling. It tells a ProductListPresenter whether the list is scrolled past its first two rows,
 * and it asks the presenter's video helper to auto-play when scrolling stops. handleScrolled
 * stores the latest vertical delta in scrollY, and handleScrollState passes that value on at idle.
 */
package com.dangdang.buy2.shop.core.view.product;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.shop.core.base.BaseShopPresenter;
import com.dangdang.buy2.shop.core.callback.ProductListPresenter;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.core.view.BaseShopHomeViewDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductListView extends BaseShopHomeViewDelegate
{
    public static ChangeQuickRedirect redirector;
    /**
     * Vertical pixel delta from the most recent handleScrolled call, not an accumulated offset. It
     * starts at 0.
     */
    private int scrollY;

    public ProductListView(Fragment fragment, View view, ShopPresenter shoppresenter)
    {
        super(fragment, view, shoppresenter);
        scrollY = 0;
    }

    @Override
    public final void onListIdle()
    {
        if(!PatchProxy.proxy(new Object[0], this, redirector, false, 19523, new Class[0], Void.TYPE).isSupported)
        {
            boolean flag;
            // findFirstVisibleItemPosition gives -1 when nothing is visible and 0 or 1 for the top
            // rows, and all of these give false. For example, position 2 gives true. The cast
            // below requires a ProductListPresenter.
            if(layoutManager.findFirstVisibleItemPosition() > 1)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            ((ProductListPresenter)presenter).setLoading(flag);
        }
    }

    @Override
    public final void handleScrollState(RecyclerView recyclerview, int i)
    {
        Object aobj[] = new Object[2];
        aobj[0] = recyclerview;
        aobj[1] = Integer.valueOf(i);

        if(!PatchProxy.proxy(aobj, this, redirector, false, 19524, new Class[] {
                RecyclerView.class, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            super.handleScrollState(recyclerview, i);
            // Auto-play runs only for a ProductListPresenter at scroll state 0
            // (RecyclerView.SCROLL_STATE_IDLE), and only when the presenter has a video helper.
            // Other presenters and states get just the base handling.
            if(presenter instanceof ProductListPresenter)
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
        if(!PatchProxy.proxy(aobj, this, redirector, false, 19525, new Class[] {
                RecyclerView.class, Integer.TYPE, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            super.handleScrolled(recyclerview, i, j);
            // Overwrites rather than adds, so when a fling ends scrollY holds only the dy of the
            // final step.
            scrollY = j;
        }
    }
}
