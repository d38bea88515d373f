/*
 * Shop information page view that extends ShopHomeView with a header (title, collection toggle,
 * share and customer-service controls) and a back-to-top control. onResume must run before
 * bindHeader, because it finds the header views and wires the back-to-top, customer-service and
 * scroll listeners. bindHeader then fills the header from a ShopCategoryNode and installs
 * collection and share listeners for that node. lastVisiblePosition is set by
 * ShopInfoScrollListener, and onPause uses it to drop the cached views for that block.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.model.category.ShopCategoryNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopInfoView extends ShopHomeView
{

    public static ChangeQuickRedirect redirector;
    private TextView titleView;
    private TextView collectionView;
    private TextView shareView;
    private ImageView collectionTipsView;
    private View collectionLayout;
    private View backToTopView;
    private View customerServiceView;
    /**
     * Adapter position of the last type 19 item seen at the top of the list, set by
     * ShopInfoScrollListener. -1 means none yet.
     */
    int lastVisiblePosition;

    public ShopInfoView(Activity activity, View view, ShopPresenter shoppresenter)
    {
        super(activity, view, shoppresenter);
        lastVisiblePosition = -1;
    }

    @Override
    public final void onResume()
    {
        if(!PatchProxy.proxy(new Object[0], this, redirector, false, 19535,
                new Class[0], Void.TYPE).isSupported)
        {
            super.onResume();
            titleView = (TextView)rootView.findViewById(R.id.shop_title);
            collectionView = (TextView)rootView.findViewById(R.id.shop_collection);
            shareView = (TextView)rootView.findViewById(R.id.shop_share);
            collectionTipsView = (ImageView)rootView.findViewById(R.id.shop_collection_tips);
            collectionLayout = rootView.findViewById(R.id.shop_collection_layout);
            backToTopView = rootView.findViewById(R.id.ll_back_top);
            backToTopView.setOnClickListener(new BackToTopClickListener(this));
            customerServiceView = rootView.findViewById(R.id.shop_custom_service);
            customerServiceView.setOnClickListener(new CustomerServiceClickListener(this));
            // The scroll listener forwards each event to this view's handleScrollState and
            // handleScrolled, then manages the pinned product block.
            recyclerView.addOnScrollListener(new ShopInfoScrollListener(this));
        }
    }

    public final void bindHeader(ShopCategoryNode shopcategorynode)
    {
        Object aobj[] = new Object[1];
        aobj[0] = shopcategorynode;

        if(!PatchProxy.proxy(aobj, this, redirector, false, 19536, new Class[] {
                ShopCategoryNode.class
        }, Void.TYPE).isSupported)
        {
            titleView.setText(shopcategorynode.getName());

            ImageView imageview;
            int i;
            // The tips icon is visible (0) only for an unselected node that has an icon. A
            // selected node, or one without an icon, gets 4 (View.INVISIBLE), which keeps its
            // space in the layout.
            if(shopcategorynode.isSelected())
            {
                imageview = collectionTipsView;
                i = 4;
            } else
            {
                imageview = collectionTipsView;
                if(!shopcategorynode.hasIcon())
                {
                    i = 4;
                } else
                {
                    i = 0;
                }
            }

            imageview.setVisibility(i);
            TextView textview = collectionView;
            String s;
            // Selected nodes get colour #FFF9332C and glyph icon_font_602. Other nodes get
            // #FF222222 and icon_font_601.
            if(shopcategorynode.isSelected())
            {
                s = "#FFF9332C";
            } else
            {
                s = "#FF222222";
            }
            textview.setTextColor(Color.parseColor(s));
            collectionView.setText(shopcategorynode.isSelected() ? R.string.icon_font_602 : R.string.icon_font_601);
            // Both listeners are replaced on every bind, so their clicks read the node passed to
            // the latest bind.
            collectionLayout.setOnClickListener(new CollectionClickListener(this, shopcategorynode));
            shareView.setOnClickListener(new ShareClickListener(this, shopcategorynode));
        }
    }

    @Override
    public final void onPause()
    {
        if(!PatchProxy.proxy(new Object[0], this, redirector, false, 19537, new Class[0], Void.TYPE).isSupported)
        {
            super.onPause();
            // Removes only the two cache entries keyed with the current lastVisiblePosition. If no
            // block was ever seen, the keys end in "_-1".
            ViewCache.getInstance().remove((new StringBuilder()).append("shop-product200-parent_").append(lastVisiblePosition).toString());
            ViewCache.getInstance().remove((new StringBuilder()).append("shop-product200_").append(lastVisiblePosition).toString());
        }
    }

    @Override
    public final void onListIdle()
    {
        if(!PatchProxy.proxy(new Object[0], this, redirector, false, 19538, new Class[0], Void.TYPE).isSupported)
        {
            View view = backToTopView;
            int i;
            // Back-to-top is shown (0) once the first visible position is 2 or more, and set to 8
            // (View.GONE) otherwise. Unlike ShopHomeView.onListIdle, this override leaves the
            // presenter's loading flag alone.
            if(layoutManager.findFirstVisibleItemPosition() > 1)
            {
                i = 0;
            } else
            {
                i = 8;
            }
            view.setVisibility(i);
        }
    }

}
