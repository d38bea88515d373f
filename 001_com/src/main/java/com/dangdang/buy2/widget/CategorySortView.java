/*
 * Sort bar with five tabs (default, sales, price, rating, newest). The constructor inflates the
 * layout, tags each tab with its sort key and gives all of them one click listener. updateTabState
 * then derives the selected tab, the sortValue sent on and the label text from the current
 * sortKey. Tapping price again flips between ascending and descending, and the arrow icon on the
 * tab shows the direction.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.listener.SubmitListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分类排序控件
 *
 */
@Deprecated
public class CategorySortView extends RelativeLayout {
    /**
     * sortKey names the tapped tab; sortValue is the concrete key derived from it, which for price
     * includes the direction.
     */
    String sortKey = "default_0";// 默认
    String sortValue = "default_0";

    //排序标签文字
    String sortLabel = "";
    boolean priceAscending = false;// 是否升序
    boolean publishDateSort = false;//是否支持上架时间排序

    public boolean checked = false;

    private Context context;
    private LinearLayout sortContainer;
    TextView defaultTab, salesTab, priceTab, evaluateTab, latestTab;
    public static ChangeQuickRedirect patchRedirect;

    public CategorySortView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        if(PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 24566, new Class[]{Context.class}, View.class).isSupported)
            return;
        this.context = context;
        View view = inflate(context, com.dangdang.buy2.R.layout.sort_view_layout, this);
        sortContainer = (LinearLayout) view.findViewById(com.dangdang.buy2.R.id.ll_sort_view_main);
        defaultTab = (TextView) view.findViewById(com.dangdang.buy2.R.id.default_tab_tv);
        salesTab = (TextView) view.findViewById(com.dangdang.buy2.R.id.sales_tab_tv);
        priceTab = (TextView) view.findViewById(com.dangdang.buy2.R.id.price_tab_tv);
        evaluateTab = (TextView) view.findViewById(com.dangdang.buy2.R.id.evaluate_tab_tv);
        latestTab = (TextView) view.findViewById(com.dangdang.buy2.R.id.latest_tab_tv);
        initValue();
    }

    private void initValue() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24568, new Class[0], Void.TYPE).isSupported)
            return;

        defaultTab.setTag(sortKey);
        salesTab.setTag("sales_1");
        // The price tag has no direction suffix; updateTabState adds _0 or _1 from priceAscending.
        priceTab.setTag("price");
        evaluateTab.setTag("score_1");
        // With publishDateSort the newest tab sorts by publish date instead of time; the flag is
        // false unless changed elsewhere.
        latestTab.setTag(publishDateSort ? "publishdate_0" : "time_1");


        defaultTab.setOnClickListener(tabClickListener);
        salesTab.setOnClickListener(tabClickListener);
        priceTab.setOnClickListener(tabClickListener);
        evaluateTab.setOnClickListener(tabClickListener);
        latestTab.setOnClickListener(tabClickListener);
    }

    // 根据当前排序键更新各标签的选中状态、排序值和排序标签文字
    static void updateTabState(CategorySortView view) {
        if (PatchProxy.proxy(new Object[0], view, patchRedirect, false, 24570, new Class[0], Void.TYPE).isSupported)
            return;
        // Clears every tab's selection before marking one. A price key flips priceAscending on
        // each call; any other key resets it to descending and restores the neutral price icon.
        if (!PatchProxy.proxy(new Object[0], view, patchRedirect, false, 24567, new Class[0], Void.TYPE).isSupported) {
            view.defaultTab.setSelected(false);
            view.salesTab.setSelected(false);
            view.priceTab.setSelected(false);
            view.evaluateTab.setSelected(false);
            view.latestTab.setSelected(false);
            if (view.sortKey.equals("price")) {
                view.priceAscending ^= true;
            } else {
                view.priceAscending = false;
                view.priceTab.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        view.getResources().getDrawable(com.dangdang.buy2.R.drawable.ic_pro_price_normal), null);
            }
        }
        String label;
        if (view.sortKey.equals("default_0")) {
            view.defaultTab.setSelected(true);
            view.sortValue = "default_0";
            label = "默认";
        } else if (view.sortKey.equals("sales_1")) {
            view.salesTab.setSelected(true);
            view.sortValue = "sales_1";
            label = "销量";
        } else if (view.sortKey.equals("price")) {
            view.priceTab.setSelected(true);
            // priceAscending true gives price_0 with the up icon, false gives price_1 with the
            // down icon.
            view.sortValue = view.priceAscending ? "price_0" : "price_1";
            view.sortLabel = "价格";
            Resources resources = view.getResources();
            int drawableId = view.priceAscending
                    ? com.dangdang.buy2.R.drawable.ic_pro_price_up
                    : com.dangdang.buy2.R.drawable.ic_pro_price_down;
            view.priceTab.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(drawableId), null);
            // The price branch sets sortLabel itself and returns early, skipping the shared
            // assignment below.
            return;
        } else if (view.sortKey.equals("score_1")) {
            view.evaluateTab.setSelected(true);
            view.sortValue = "score_1";
            label = "好评";
        } else if (view.sortKey.equals("time_1")) {
            view.latestTab.setSelected(true);
            view.sortValue = view.publishDateSort ? "publishdate_0" : "time_1";
            label = view.publishDateSort ? "出版时间" : "最新";
        } else {
            // An unknown key leaves every tab unselected and keeps the previous sortValue and
            // sortLabel.
            return;
        }
        view.sortLabel = label;
    }

    SubmitListener sortData;

    /**
     * Created during field initialization, before the constructor body runs, so initValue can
     * attach it to each tab.
     */
    private OnClickListener tabClickListener = new CategoryTagClickListener(this);

}
