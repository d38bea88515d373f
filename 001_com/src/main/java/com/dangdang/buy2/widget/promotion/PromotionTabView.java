/*
 * Wraps a SlidingTabLayout that shows one tab per product group of a promotion. The tabs are
 * styled once at construction, and their titles come from each product's tabTitle when
 * bindPromotion runs. selectedIndex records the current tab: callers may set it before binding,
 * and it is updated on each new selection. onTabSelected forwards only changes of index to the
 * registered listener.
 */
package com.dangdang.buy2.widget.promotion;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.SlidingTabLayout;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * 特卖选项卡
 */

public class PromotionTabView extends RelativeLayout implements SlidingTabLayout.TabSelectedListener {
    private static final String TAG = "PromotionTabView";
    private SlidingTabLayout tabLayout;

    /**
     * -1 means no tab has been chosen yet. The value is handed to updateTabStyles on every bind.
     */
    private int selectedIndex = -1;

    private OnTabChangeListener tabListener;

    public PromotionTabView(Context context) {
        super(context);
        initView();
    }

    public PromotionTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PromotionTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Tab text and the selection indicator use the same colour, "#323232".
     */
    private void initView() {
        inflate(getContext(), R.layout.promotion_tabs, this);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingtab);
        tabLayout.setDefaultTabView();
        tabLayout.setTabTextColor(Color.parseColor("#323232"));
        tabLayout.resetSelectedTextColor();
        tabLayout.setSelectedIndicatorColors(new int[]{Color.parseColor("#323232")});
        tabLayout.setOnTabClickListener(this);
    }

    public final void bindPromotion(NewPromotion promotion) {
        if (promotion == null) {
            return;
        }

        List<PromotionProduct> productList = promotion.productList;
        //解析tabs
        ArrayList<String> items = new ArrayList<String>();
        if (productList != null && productList.size() > 0) {
            for (PromotionProduct product : productList) {
                items.add(product.tabTitle);
            }
        }
        tabLayout.setTabTitles(items);
        // Calling setSelectedIndex before this bind makes the index passed here match the wanted
        // tab.
        tabLayout.updateTabStyles(0, selectedIndex);
    }

    /**
     * Only stores the index; it neither restyles the tabs nor notifies the listener.
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onTabSelected(int index) {
        // Reselecting the current tab does nothing. The listener runs before the field is updated,
        // so inside onTabChanged selectedIndex still holds the previous tab.
        if (index == selectedIndex) {
            return;
        }
        if (tabListener != null) {
            tabListener.onTabChanged(index);
        }
        selectedIndex = index;
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops notifications.
     */
    public final void setTabListener(OnTabChangeListener listener) {
        tabListener = listener;
    }

    /**
     * Receives the index of a newly selected tab, and only when it differs from the previous one.
     */
    public interface OnTabChangeListener {
        void onTabChanged(int index);
    }
}
