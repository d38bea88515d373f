/*
 * Builds the tab titles and the indicator for a magicindicator CommonNavigator that drives a
 * ViewPager. updateItems stores the tab list, clears the cached icons, allocates titleViews,
 * recomputes the shared tab width and asks the navigator to rebuild. getTitleView then builds each
 * tab as either text or a remote icon. The helper objects created there share this adapter's
 * package fields: load callbacks fill normalIcons and selectedIcons, TitlePositionProvider sums
 * titleViews widths, and TitleChangeListener uses iconMode to choose icons and colours. trackItem
 * logs analytics events keyed on a tab's type.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.floor.TabItem;
import com.dangdang.buy2.home.view.HomeLinePagerIndicator;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class HomeTabNavigatorAdapter extends CommonNavigatorAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Icon for each tab index, filled by TitleIconLoadCallback. It is shown on deselected tabs,
     * and on the selected tab when iconMode is off.
     */
    final SparseArray<Drawable> normalIcons = new SparseArray<>();
    /**
     * Selected-state icon for each tab index, filled by TitleBgLoadCallback and shown on the
     * selected tab only while iconMode is on.
     */
    final SparseArray<Drawable> selectedIcons = new SparseArray<>();
    final ViewPager viewPager;
    /**
     * 21 dp in pixels. TitleIconLoadCallback multiplies it by an icon's width-to-height ratio to
     * get the icon view's width.
     */
    final int iconWidth;
    /**
     * Starting offset for indicator positions in TitlePositionProvider, and removed from both
     * sides of the screen width in updateItems.
     */
    final int padding;
    /**
     * One slot per tab, filled by getTitleView. TitlePositionProvider reads the widths of every
     * earlier slot, so those tabs must already be created and laid out.
     */
    View[] titleViews;
    /**
     * Set from outside and read when a tab's selection changes and when indicator edges are
     * computed.
     */
    boolean iconMode = false;
    private final Context context;
    /**
     * Transparent placeholder, error and fallback images, so a missing icon leaves a blank space
     * instead of a default picture.
     */
    private final RequestBuilder iconOptions = new RequestBuilder()
            .setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888)
            .setError(R.drawable.transparent)
            .setPlaceholderRes(R.drawable.transparent)
            .setFallback(R.drawable.transparent);
    private List<TabItem> items;
    /**
     * Minimum width of each tab; 0 means no minimum is applied.
     */
    private int titleWidth;

    public HomeTabNavigatorAdapter(Context context, ViewPager viewPager) {
        this.context = context;
        this.viewPager = viewPager;

        iconWidth = UIUtil.dip2px(context, 21.0);
        padding = context.getResources().getDimensionPixelOffset(R.dimen.home_navigator_padding);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13774,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return items != null ? items.size() : 0;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(index)}, this,
                changeQuickRedirect, false, 13775, new Class[]{Context.class, Integer.TYPE},
                IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);

        View customLayout = LayoutInflater.from(context).inflate(R.layout.home_tab_pager_title_content_view, null);
        View titleLayout = customLayout.findViewById(R.id.title_layout);
        final TextView titleText = (TextView) customLayout.findViewById(R.id.title_tv);
        final TextView subTitleText = (TextView) customLayout.findViewById(R.id.sub_title_tv);
        final ImageView titleIcon = (ImageView) customLayout.findViewById(R.id.title_iv);
        titleView.setContentView(customLayout);

        // index must be within items, and titleViews must have been allocated by updateItems for
        // the same list, or the store below fails.
        TabItem tabItem = items.get(index);
        subTitleText.setText(tabItem.tabSubTitle);
        // An empty noCeilingImg makes this a text tab; otherwise the text view is hidden and the
        // icon is shown.
        if (StringUtils.isEmpty(tabItem.noCeilingImg)) {
            // 没有图标，使用文字
            titleText.setText(tabItem.tabTitle);
            titleText.setVisibility(View.VISIBLE);
            titleIcon.setVisibility(View.GONE);
        } else {
            // 显示图标
            ImageLoader.getInstance().loadWithOptionsAndListener(context, tabItem.noCeilingImg, titleIcon, iconOptions,
                    new TitleIconLoadCallback(this, titleIcon, index));
            // 加载 iconMode 下选中时使用的图标
            ImageLoader.getInstance().loadCallbackOnly(context, tabItem.ceilingImg, new TitleBgLoadCallback(this, index));
            titleIcon.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        }
        titleViews[index] = customLayout;
        // Set only when updateItems found one to three tabs.
        if (titleWidth > 0) {
            customLayout.setMinimumWidth(titleWidth);
        }
        // Each listener captures this tab's index, so all of them look up the same slot in the
        // shared arrays.
        titleView.setOnClickListener(new TabClickListener(this, index));
        titleView.setContentPositionDataProvider(new TitlePositionProvider(this, index, titleLayout, subTitleText));
        titleView.setOnPagerTitleChangeListener(
                new TitleChangeListener(this, titleText, titleIcon, index, subTitleText));

        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13776,
                new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        // The corner radius is half the 16 dp line height, which gives the indicator fully rounded
        // ends.
        HomeLinePagerIndicator lp = new HomeLinePagerIndicator(context);
        lp.setMode(1);
        lp.setLineHeight(UIUtil.dip2px(context, 16.0));
        lp.setRoundRadius(UIUtil.dip2px(context, 8.0));
        lp.setYOffset(UIUtil.dip2px(context, 9.5));
        lp.setColors(Color.parseColor("#D7B27A"));
        return lp;
    }

    public void updateItems(List<TabItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 13777,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // An empty list gives size 0, a zero-length titleViews and a count of 0.
        int size = ListUtils.size(items);
        // With one to three tabs, each gets an equal share of the screen width minus padding on
        // both sides. For example, a 1080 px screen, 30 px padding and 3 tabs give (1080 - 60) / 3
        // = 340. Otherwise titleWidth is reset to zero.
        if (size > 0 && size < 4) {
            int screenWidth = CommonUtils.getScreenWidth(context);
            titleWidth = (screenWidth - (padding << 1)) / Math.min(3, size);
        } else {
            titleWidth = 0;
        }

        // Clears both caches so icons from the previous list are not shown at the same indices of
        // the new one.
        if (normalIcons != null) {
            normalIcons.clear();
        }
        if (selectedIcons != null) {
            selectedIcons.clear();
        }

        // Allocated before notifyDataSetChanged so that getTitleView, called during the rebuild,
        // has a slot for each tab.
        titleViews = new View[size];
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Logs nothing for an empty pageName, or when the context does not implement PageIdProvider;
     * otherwise it logs under that provider's page ID.
     */
    private void trackPage(int eventCode, String pageName) {
        if (PatchProxy.proxy(new Object[]{eventCode, pageName}, this, changeQuickRedirect, false, 13778,
                new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(pageName)) {
            if (context instanceof PageIdProvider) {
                AppLogger.logEvent(context, ((PageIdProvider) context).getPageID(), eventCode, pageName);
            }
        }
    }

    /**
     * Out-of-range positions are ignored. Up to two events are sent: 6403 for tab types 2 to 4,
     * and 4188 for tab types 1 to 4. For example, tabType 1 leaves the first page empty, so only
     * 4188 is logged. A type outside 1 to 4 logs nothing.
     */
    public void trackItem(int position) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13779,
                        new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (position < 0 || position >= ListUtils.size(items)) {
            return;
        }

        TabItem tabItem = items.get(position);
        String page = "";
        switch (tabItem.tabType) {
            case 2:
                page = "model_name=mb_detail_book_product_floor";
                break;
            case 3:
                page = "model_name=mb_index_bookcomment_list_floor";
                break;
            case 4:
                page = "model_name=mb_index_buybook_list_floor";
                break;
        }
        trackPage(6403, page);

        // Reset, so a type with no case in the second switch cannot reuse the first page name.
        page = "";
        switch (tabItem.tabType) {
            case 1:
                page = "model_name=mb_index_reco_tab";
                break;
            case 2:
                page = "model_name=mb_index_booklist_rec_tab";
                break;
            case 3:
                page = "model_name=mb_index_bookcomment_list_floor_tab";
                break;
            case 4:
                page = "model_name=mb_index_buybook_list_floor_tab";
                break;
        }
        trackPage(4188, page);
    }

    /**
     * Only stores the flag; it takes effect at the next selection change or indicator position
     * query and does not redraw existing tabs.
     */
    public void setIconMode(boolean iconMode) {
        this.iconMode = iconMode;
    }

}
