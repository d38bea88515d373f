/*
 * Binds the rows of a multi-type list of MyDDItem records, choosing what to fill in by each item's
 * type string; a type that matches no case binds nothing. A withtab row builds a TabLayout from
 * the item's tabTitles. switchTab then edits the adapter's list in place: it removes the rows
 * after that tab row and inserts the chosen tab's rows from the item's children map, keyed by tab
 * title. The weimengVisible flag, set from outside, decides whether weimeng tabs and the weimeng
 * row are shown. Loaders started during binding fetch mabao and weimeng data, and per-item flags
 * such as mabaoLoaded and tabsInitialized limit how often they are started.
 */
package com.dangdang.buy2.mydang;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dangdang.buy2.R;
import com.dangdang.buy2.recommend.model.HulalaItem;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.elasticview.ElasticLayoutView;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsView;
import com.dangdang.core.log.StatisticsTracker;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.dangdang.model.WeimengEntity;
import com.dangdang.request.MabaoLoader;
import com.dangdang.request.WeimengLoader;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MyDDNewAdapter extends SuperAdapter<MyDDItem> {
    public MyDDNewAdapter(Context context, List<MyDDItem> items, org.byteam.superadapter.IMulItemViewType multiItemViewType) {
        super(context, items, multiItemViewType);
    }

    /**
     * One listener instance is shared by every withtab row; bindTabs detaches all listeners before
     * rebuilding the tabs and reattaches this one only when weimengVisible is true.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabSelectedListener(this);

    /**
     * Logs the layout resource id for each holder being created, then leaves creation to the
     * superclass.
     */
    @Override
    public final SuperViewHolder a(ViewGroup parent, int layoutResId) {
        StatisticsTracker.debug("MyNewFragmentC", "onCreateViewHolder:" + layoutResId);
        return super.a(parent, layoutResId);
    }

    /**
     * Holders are recycled, so several branches set a view on both the empty and the non-empty
     * path; otherwise a reused holder would keep the previous row's text, image or visibility.
     */
    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutResId, MyDDItem item) {
        StatisticsTracker.debug("MyNewFragment", "onBindOrderView:" + item.type);
        // A switch on a String compares with equals, so a null item.type throws a
        // NullPointerException.
        switch (item.type) {
            case "order":
                holder.a(R.id.my_dd_order_item_name_text, item.title);
                holder.a(R.id.my_dd_order_item_num_text, item.num);
                ImageLoader.getInstance().displayImage(getContext(), item.imageUrl, (ImageView) holder.getView(R.id.my_dd_my_order_item_icon));
                // This runs after the holder call above on the same view and may hide it or
                // replace its text with 99+, so it decides what is finally shown.
                setDrawableNum(item.num, (TextView) holder.getView(R.id.my_dd_order_item_num_text));
                break;
            case "mydd":
                // A null or empty title and the literal "-1" both clear the text, so a title of
                // "-1" shows nothing while any other title shows as is.
                if (TextUtils.isEmpty(item.title)) {
                    holder.setText(R.id.my_dd_cms_content_txt, "");
                } else {
                    holder.setText(R.id.my_dd_cms_content_txt, item.title.equals("-1") ? "" : item.title);
                }
                // The subtitle follows the same rule as the title: empty, null or "-1" gives an
                // empty view.
                if (TextUtils.isEmpty(item.subTitle)) {
                    holder.setText(R.id.my_dd_cms_content_sub_title, "");
                } else {
                    holder.setText(R.id.my_dd_cms_content_sub_title, item.subTitle.equals("-1") ? "" : item.subTitle);
                }
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                        item.imageUrl,
                        (ImageView) holder.getView(R.id.mydd_cms_content_imageView));

                break;
            case "wallet":
                holder.a(R.id.tv_wallet_item_bottom, item.title);
                // When CommonUtils.isEmpty reports num as empty, "0" is shown instead of a blank;
                // a num of "12" shows 12.
                holder.setText(R.id.tv_wallet_item_top, CommonUtils.isEmpty(item.num) ? "0" : item.num);
                // Credit text appears only for the item titled 积分抵现; every other wallet item gets
                // an empty string, so a recycled holder loses old credit text.
                holder.setText(R.id.tv_wallet_item_credit,
                        TextUtils.equals(item.title, "积分抵现") ? item.credit : "");
                if ("积分抵现".equals(item.title)) {
                }
                break;
            case "weimeng": {
                bindWeimeng(holder, item);
                break;
            }
            case "express":
                // Each bind asks the express view to load its data again and attaches a fresh
                // listener, given that view, to each of its three entries.
                MyDDExpressView expressView = (MyDDExpressView) holder.getView(R.id.my_dd_express);
                expressView.loadExpressData();
                holder.a(R.id.my_dd_express_first_item, new ExpressFirstClickListener(this, expressView));
                holder.a(R.id.my_dd_express_second_item, new ExpressSecondClickListener(this, expressView));
                holder.a(R.id.my_dd_express_third_item, new ExpressThirdClickListener(this, expressView));
                break;
            case "functional": {
                // With no image URL the icon is set to the white color resource, which replaces
                // any image left by a recycled holder.
                if (TextUtils.isEmpty(item.imageUrl)) {
                    ((ImageView) holder.getView(R.id.my_dd_square_item_icon)).setImageResource(R.color.white);
                } else {
                    ImageLoader.getInstance().displayImage(f, item.imageUrl, (ImageView) holder.getView(R.id.my_dd_square_item_icon));
                }
                holder.a(R.id.my_dd_square_content, item.title);
                break;
            }
            case "withtab":
                // bindTabs receives layoutResId because it derives the tab row's list index from
                // it.
                bindTabs(holder, item, layoutResId);
                break;
            case "mabao":
                // The separator line and the list start hidden; the loaded branch below shows them
                // only when there are mb children, and in the unloaded branch the loader's
                // listener receives the list, holder and adapter.
                holder.setVisibility(R.id.line, View.GONE);
                ((ElasticLayoutView) holder.getView(R.id.mydd_mabao_list_elastic)).setElasticListener(new MabaoListener(this, item));
                RecyclerView mabaoList = (RecyclerView) holder.getView(R.id.mydd_mabao_list);
                mabaoList.setVisibility(View.GONE);
                mabaoList.setFocusableInTouchMode(false);
                // The layout manager and adapter are created only when the recycled RecyclerView
                // has none, so later binds reuse them; the cast below relies on the adapter being
                // a MyDDMaBaoListAdapter.
                if (mabaoList.getLayoutManager() == null) {
                    mabaoList.setLayoutManager(new LinearLayoutManager(f, LinearLayoutManager.HORIZONTAL, false));
                }
                if (mabaoList.getAdapter() == null) {
                    mabaoList.setAdapter(new MyDDMaBaoListAdapter(f, item));
                }
                final MyDDMaBaoListAdapter maBaoListAdapter = (MyDDMaBaoListAdapter) mabaoList.getAdapter();
                // While item.mabaoLoaded is false, each bind starts a new request with progress
                // and toast turned off; the listener gets the item, list, holder and adapter it
                // needs to fill the row.
                if (!item.mabaoLoaded) {
                    MabaoLoader errorLoader = new MabaoLoader(f, item);
                    errorLoader.setShowProgress(false);
                    errorLoader.setShowToast(false);
                    errorLoader.request(new MabaoLoadListener(this, item, mabaoList, holder, maBaoListAdapter));

                } else if (item.children != null) {
                    // Once loaded, only the list under key mb is shown and the adapter is refilled
                    // with it; a null or empty list leaves the line and list hidden as set above.
                    ArrayList<MyDDItem> items = item.children.get("mb");
                    if (items != null && !items.isEmpty()) {
                        mabaoList.setVisibility(View.VISIBLE);
                        holder.setVisibility(R.id.line, View.VISIBLE);
                        maBaoListAdapter.clear();
                        maBaoListAdapter.setItems(items);
                        maBaoListAdapter.setMabaoItem(null);
                    }
                }
                break;
            // Unlike the order, functional and cpcad rows, banner images go through the universal
            // image loader singleton.
            case "banner":
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                        item.imageUrl,
                        (ImageView) holder.getView(R.id.iv_my_dd_banner_image));
                break;
            case "title": {
                bindText(holder, R.id.my_dd_title_name, item.title);
                bindText(holder, R.id.my_dd_title_sub_text, item.subTitle);
                // The arrow follows the subtitle: visible when there is one, otherwise INVISIBLE
                // so the row keeps its layout space.
                holder.setVisibility(R.id.my_dd_all_title_arrow_icon, !CommonUtils.isEmpty(item.subTitle) ? View.VISIBLE : View.INVISIBLE);
                // The icon is GONE for an empty URL or the literal "-1"; loadImage on the next
                // line is still called with that URL.
                holder.setVisibility(R.id.my_dd_title_icon, CommonUtils.isEmpty(item.imageUrl) || (item.imageUrl.equals("-1")) ? View.GONE : View.VISIBLE);
                com.dangdang.display.ImageLoader.getInstance().loadImage(item.imageUrl, (ImageView) holder.getView(R.id.my_dd_title_icon));
                break;
            }
            case "cpcad":
                // Only an extra that is a HulalaItem is bound; any other extra, including null,
                // leaves the row as it was.
                Object object = item.extra;
                if (object instanceof HulalaItem) {
                    HulalaItem hulala = (HulalaItem) object;
                    Context context = getContext();
                    Resources res = context.getResources();
                    //布局边距设置
                    int padding = res.getDimensionPixelOffset(R.dimen.index_hulala_left_padding);
                    int bottom = res.getDimensionPixelOffset(R.dimen.index_hulala_bottom_padding);
                    // An even index is padded on the left and an odd index on the right, both with
                    // the bottom padding; index 4 pads left, index 7 pads right, and -3 gives -1
                    // from % 2, so it also takes the odd branch.
                    if (hulala.index % 2 == 0) {
                        //偶
                        holder.itemView.setPadding(padding, 0, 0, bottom);
                    } else {
                        //奇
                        holder.itemView.setPadding(0, 0, padding, bottom);
                    }
                    // All four variant containers are hidden first, so one is shown after the
                    // switch below, or none for an unlisted hulalaType.
                    holder.getView(R.id.index_view_hulala_product).setVisibility(View.GONE);
                    holder.getView(R.id.index_view_hulala_category).setVisibility(View.GONE);
                    holder.getView(R.id.index_view_hulala_empty).setVisibility(View.GONE);
                    holder.getView(R.id.index_view_hulala_shop).setVisibility(View.GONE);
                    switch (hulala.hulalaType) {
                        // -1 shows the empty variant with its image and click listener, and its
                        // invisible placeholder image gets the computed height.
                        case -1:
                            holder.getView(R.id.index_view_hulala_empty).setVisibility(View.VISIBLE);
                            //图片
                            ImageView emptyImg = (ImageView) holder.getView(R.id.index_view_hulala_empty_image);
                            ImageLoader.getInstance().displayImage(context, hulala.imageUrl, emptyImg);
                            setHulalaImageHeight(context, holder, R.id.index_view_hulala_empty_image_invisible);
                            holder.itemView.setOnClickListener(new HulalaEmptyClickListener(this, context, hulala));
                            break;
                        // 0 delegates to bindHulala, which shows the product container.
                        case 0:
                            bindHulala(context, holder, hulala);
                            break;
                        // 1 shows the category variant with image, title and click listener,
                        // sizing its placeholder like the other variants.
                        case 1:
                            holder.getView(R.id.index_view_hulala_category).setVisibility(View.VISIBLE);
                            //图片
                            setHulalaImageHeight(context, holder, R.id.index_view_hulala_category_image_invisible);
                            ImageView categoryImg = (ImageView) holder.getView(R.id.index_view_hulala_category_image_product);
                            ImageLoader.getInstance().displayImage(context, hulala.imageUrl, categoryImg);
                            //标题
                            holder.a(R.id.index_view_hulala_category_text_title, hulala.title);
                            //点击事件
                            holder.itemView.setOnClickListener(new HulalaCategoryClickListener(this, context, hulala));
                            break;
                        // 2 shows the shop variant with logo, shop name and click listener.
                        case 2:
                            holder.getView(R.id.index_view_hulala_shop).setVisibility(View.VISIBLE);
                            setHulalaImageHeight(context, holder, R.id.index_view_hulala_shop_image_invisible);
                            ImageView shopImg = (ImageView) holder.getView(R.id.index_view_hulala_shop_logo);
                            ImageLoader.getInstance().displayImage(context, hulala.imageUrl, shopImg);
                            //标题
                            holder.a(R.id.index_view_hulala_shop_text_title, (hulala.shopName));
                            //点击事件
                            holder.itemView.setOnClickListener(new HulalaShopClickListener(this, context, hulala));
                            break;
                        // Any other hulalaType leaves all four containers hidden.
                        default:
                            break;
                    }
                }
        }
    }

    /**
     * Rebuilds the tab strip of a withtab row from item.tabTitles, looking up each title's type in
     * item.tabTypes; every title needs an entry there, because equals is called on the looked-up
     * value.
     */
    private void bindTabs(SuperViewHolder holder, MyDDItem item, int layoutResId) {
        LinearLayout tabLayout = (LinearLayout) holder.getView(R.id.my_dd_tab_layout);
        TextView textView = (TextView) holder.getView(R.id.tab_sub_title);
        // The subtitle view starts GONE; only the weimeng branch below shows it, and only when the
        // subtitle is non-empty.
        textView.setText(item.subTitle);
        textView.setVisibility(View.GONE);
        textView.setOnClickListener(new TabSubTitleClickListener(this, item));
        TabLayout tab = (TabLayout) holder.getView(R.id.tab_tablist);
        // Stores the value received as layoutResId minus one; switchTab reads it back through
        // TabTag and treats it as the list index of this tab row.
        item.parentPosition = layoutResId - 1;
        // Listeners are cleared before the tabs are removed and re-added, because addTab with
        // setSelected true selects the tab and would otherwise notify a listener while the row is
        // only being rebound.
        tab.clearOnTabSelectedListeners();
        tab.removeAllTabs();
        if (item.tabTitles != null && !item.tabTitles.isEmpty()) {
            for (int i = 0; i < item.tabTitles.size(); i++) {
                String key = item.tabTitles.get(i);
                TabLayout.Tab t = tab.newTab()
                        .setText(key);
                // The tag keeps i, the index in tabTitles, which differs from the tab's position
                // in the strip once an earlier weimeng tab is skipped.
                t.setTag(new TabTag(i, key, item.tabTypes.get(key), item.parentPosition));
                // A weimeng tab is added only when weimengVisible is true, and the tab at
                // item.tabIndex is added as selected.
                if (!item.tabTypes.get(key).equals("weimeng") || weimengVisible) {
                    if (i == item.tabIndex) {
                        tab.addTab(t, true);
                    } else {
                        tab.addTab(t, false);
                    }
                }

            }
            // Only this branch gives the row accent colors, a scroll to item.tabIndex and the
            // shared selection listener; the same parsed color is used for the selected text and
            // the indicator.
            if (weimengVisible) {
                tab.setTabTextColors(f.getResources().getColor(R.color.my_dd_express_title), Color.parseColor("#E94D4B"));
                tab.setScrollPosition(item.tabIndex, 0, true);
                tab.addOnTabSelectedListener(tabSelectedListener);
                tab.setSelectedTabIndicatorColor(Color.parseColor("#E94D4B"));
                // The subtitle link and the weimeng request apply only while the current tab type
                // is weimeng, and the request is made once per item because tabsInitialized is set
                // at the end of this method.
                if ("weimeng".equals(item.tabType)) {
                    if (TextUtils.isEmpty(item.subTitle)) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                    }
                    if (!item.tabsInitialized) {
                        WeimengLoader weimengLoader = new WeimengLoader(getContext());
                        weimengLoader.setShowProgress(false);
                        weimengLoader.setShowToast(false);
                        weimengLoader.request(new WeimengLoadListener(this, weimengLoader, item));
                    }
                }
            } else {
                // With weimengVisible false, a row whose titles were all weimeng tabs ends up with
                // no tabs and is hidden entirely, children included.
                if (tab.getTabCount() == 0) {
                    for (int i = 0; i < tabLayout.getChildCount(); i++) {
                        tabLayout.getChildAt(i).setVisibility(View.GONE);
                    }
                    tabLayout.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < tabLayout.getChildCount(); i++) {
                        tabLayout.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    tabLayout.setVisibility(View.VISIBLE);
                    // On the first bind only, the first tab in the strip is compared with the
                    // first title in tabTitles; they differ when that title was a skipped weimeng
                    // tab, and then the first shown tab's tag is handed to TabSelectFeedListener.
                    if (!item.tabsInitialized) {
                        TabTag tabTag = (TabTag) tab.getTabAt(0).getTag();
                        String newTile = item.tabTitles.get(0);
                        if (!tabTag.title.equals(newTile)) {
                            // Posting through a new Handler runs the listener on the current
                            // thread's looper after this bind returns, instead of inside it.
                            new Handler().post(new TabSelectFeedListener(this, tabTag));
                        }
                    }
                }
                // Selected and unselected text share one color here, so no tab is set apart by its
                // text color.
                tab.setTabTextColors(f.getResources().getColor(R.color.my_dd_express_title), f.getResources().getColor(R.color.my_dd_express_title));
                tab.setSelectedTabIndicatorColor(Color.WHITE);
                textView.setVisibility(View.GONE);
            }
        } else {
            // Without any titles the tab layout and all its children are hidden.
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                tabLayout.getChildAt(i).setVisibility(View.GONE);
            }
            tabLayout.setVisibility(View.GONE);
        }

        // Set on every path, so the first-bind work above (the weimeng request and the feed post)
        // happens at most once per item.
        item.tabsInitialized = true;
    }

    // Replaces the rows after the tab row with the content of the selected tab.
    final void switchTab(TabTag tag) {
        // Nothing changes unless the list exists and the row at tag.parentPosition has a children
        // list for its current tabTitle; that list's size tells how many rows the current tab
        // occupies.
        if (g_3 != null) {
            int position = tag.parentPosition;
            MyDDItem parent = g_3.get(position);
            if (parent != null && parent.children != null && parent.children.get(parent.tabTitle) != null) {
                if (tag.type.equals("weimeng")) {
                    MyDDItem tabItem = g_3.get(position);
                    // The weimeng row is a single MyDDItem of type weimeng, created once and
                    // stored in the tab row's extra, so later switches reuse the same object.
                    if (tabItem.extra == null) {
                        MyDDItem weimengItem = new MyDDItem();
                        tabItem.extra = weimengItem;
                        weimengItem.type = "weimeng";
                    }
                    // That row's own extra holds the loaded data; while it is null, each switch to
                    // the weimeng tab starts another request, whose listener gets the position and
                    // tag.
                    if (((MyDDItem) tabItem.extra).extra == null) {
                        WeimengLoader weimengLoader = new WeimengLoader(getContext());
                        weimengLoader.setShowProgress(false);
                        weimengLoader.setShowToast(false);
                        weimengLoader.request(new WeimengTabLoadListener(this, weimengLoader, position, tag));
                    }
                    // Rows are removed by count at position + 1, and each removal shifts the next
                    // row into that index; a tab row at 4 showing three rows removes index 5 three
                    // times.
                    int size = g_3.get(position).children.get(parent.tabTitle).size();
                    for (int i = 0; i < size; i++) {
                        g_3.remove(position + 1);
                    }
                    // The weimeng row then takes the place right after the tab row.
                    g_3.add(position + 1, (MyDDItem) g_3.get(position).extra);
                } else {
                    // This removes the rows the current tab showed after the tab row and inserts
                    // every row of the chosen tab's children list at that index.
                    int count = "weimeng".equals(parent.tabType) ? 1 : parent.children.get(parent.tabTitle).size();
                    // The count is read before tabTitle and tabType are overwritten below: 1 when
                    // the current tab is the single weimeng row, otherwise its list size;
                    // switching from a 2-row tab with parent index 3 removes index 4 twice, then
                    // inserts the new list at 4.
                    for (int i = 0; i < count; i++) {
                        g_3.remove(position + 1);
                    }
                    g_3.addAll(position + 1, g_3.get(position).children.get(tag.title));
                }
                // The parent's tab state is updated only after the rows are swapped, because the
                // removal counts read the old values; notifyDataSetChanged then rebinds every row,
                // including the tab strip at the new tabIndex.
                parent.tabIndex = tag.tabIndex;
                parent.tabTitle = tag.title;
                parent.tabType = tag.type;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Read at bind time by bindTabs and bindWeimeng; false hides weimeng tabs and the weimeng row.
     */
    private boolean weimengVisible = false;

    /**
     * Stores the flag without notifying the adapter, so rows already shown keep their state until
     * they are bound again.
     */
    public final void setWeimengVisible(boolean visible) {
        weimengVisible = visible;
    }

    /**
     * Carried as each tab's tag: tabIndex is the position in tabTitles, title and type select the
     * children list and the branch in switchTab, and parentPosition is the tab row's list index.
     */
    final class TabTag {
        public int tabIndex;
        public String title;
        public String type;
        public int parentPosition;

        public TabTag(int i, String title, String type, int parentPosition) {
            this.tabIndex = i;
            this.title = title;
            this.type = type;
            this.parentPosition = parentPosition;
        }
    }

    /**
     * Shows and sets the text when CommonUtils.isEmpty does not report it empty; otherwise the
     * view goes INVISIBLE, keeping its space, and its old text is left in place.
     */
    private static void bindText(SuperViewHolder holder, int id, String text) {
        if (!CommonUtils.isEmpty(text)) {
            holder.setVisibility(id, View.VISIBLE);
            holder.setText(id, text);
        } else {
            holder.setVisibility(id, View.INVISIBLE);
        }
    }

    /**
     * Shows the badge only for a non-empty value other than "0"; it tests string length, not
     * numeric value, so "7" shows 7, "120" shows 99+ and "0" hides the badge.
     */
    private static void setDrawableNum(String num, TextView numTextView) {
        if (numTextView != null && !TextUtils.isEmpty(num) && !"0".equals(num)) {
            String showNum = num;
            if (num.length() >= 3) {
                showNum = "99+";
            }

            numTextView.setVisibility(View.VISIBLE);
            numTextView.setText(showNum);
        } else
            numTextView.setVisibility(View.GONE);
    }

    /**
     * Fills the weimeng row from the WeimengEntity held in item.extra; with weimengVisible false
     * the layout and all its direct children are GONE, and when visible with a null extra the
     * children show whatever they last held.
     */
    private void bindWeimeng(SuperViewHolder holder, MyDDItem item) {
        LinearLayout weimeng = (LinearLayout) holder.getView(R.id.item_mydd_weimeng_layout);
        if (!weimengVisible) {
            for (int i = 0; i < weimeng.getChildCount(); i++) {
                weimeng.getChildAt(i).setVisibility(View.GONE);
            }
            weimeng.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < weimeng.getChildCount(); i++) {
                weimeng.getChildAt(i).setVisibility(View.VISIBLE);
            }
            weimeng.setVisibility(View.VISIBLE);
            WeimengEntity weimengEntity = (WeimengEntity) item.extra;
            // Each count below shows as text when it is zero or more and is cleared when negative;
            // a yestodayOrderNum of 3 shows 3, and -1 shows nothing.
            if (weimengEntity != null) {
                //yestoday order
                if (weimengEntity.yestodayOrderNum >= 0) {
                    holder.setText(R.id.item_mydd_wm_commission_yestoday_num, String.valueOf(weimengEntity.yestodayOrderNum));
                } else {
                    holder.setText(R.id.item_mydd_wm_commission_yestoday_num, "");
                }
                //yestoday commission
                if (weimengEntity.yestodayCommission >= 0) {
                    holder.setText(R.id.item_mydd_wm_commission_yestoday_money, String.valueOf(weimengEntity.yestodayCommission));
                } else {
                    holder.setText(R.id.item_mydd_wm_commission_yestoday_money, "");
                }
                //wait commission
                if (weimengEntity.waitCommission >= 0) {
                    holder.setText(R.id.item_mydd_wm_commission_yestoday_money_wait, String.valueOf(weimengEntity.waitCommission));
                } else {
                    holder.setText(R.id.item_mydd_wm_commission_yestoday_money_wait, "");
                }
                //all commission
                if (weimengEntity.allCommission >= 0) {
                    holder.setText(R.id.item_mydd_wm_commission_yestoday_money_all, String.valueOf(weimengEntity.allCommission));
                } else {
                    holder.setText(R.id.item_mydd_wm_commission_yestoday_money_all, "");
                }
                //week person
                if (weimengEntity.weekPersons >= 0) {
                    holder.setText(R.id.item_mydd_wm_week_person, String.valueOf(weimengEntity.weekPersons));
                } else {
                    holder.setText(R.id.item_mydd_wm_week_person, "");
                }
                //week num
                if (weimengEntity.weekNums >= 0) {
                    holder.setText(R.id.item_mydd_wm_week_num, String.valueOf(weimengEntity.weekNums));
                } else {
                    holder.setText(R.id.item_mydd_wm_week_num, "");
                }
                //week order
                if (weimengEntity.weekOrder >= 0) {
                    holder.setText(R.id.item_mydd_wm_week_order, String.valueOf(weimengEntity.weekOrder));
                } else {
                    holder.setText(R.id.item_mydd_wm_week_order, "");
                }
                //week text
                if (!TextUtils.isEmpty(weimengEntity.currentWeek)) {
                    // currentWeek is wrapped in full-width parentheses; an empty or null value
                    // clears the text.
                    holder.setText(R.id.title_week_text, "（" + weimengEntity.currentWeek + "）");
                } else {
                    holder.setText(R.id.title_week_text, "");
                }
                //products
                SingleNewsView singleProducts = (SingleNewsView) holder.getView(R.id.item_mydd_wm_products);
                // A new WeimengProductAdapter is built on every bind, and autoPlay starts only
                // with two or more products.
                if (weimengEntity.productList != null && !weimengEntity.productList.isEmpty()) {
                    singleProducts.setVisibility(View.VISIBLE);
                    WeimengProductAdapter productAdapter = new WeimengProductAdapter(getContext());
                    productAdapter.setData(weimengEntity.productList);
                    singleProducts.setAdapter(productAdapter);
                    if (weimengEntity.productList.size() > 1) {
                        singleProducts.autoPlay();
                    }
                } else {
                    singleProducts.setVisibility(View.GONE);
                }
                // Each pair of click listeners is attached only when its link URL is non-null, and
                // each listener gets the whole entity.
                if (weimengEntity.commissionDetailsLinkUrl != null) {
                    holder.a(R.id.item_mydd_wm_commission_layout_head, new WeimengCommissionClickListener(this, weimengEntity));
                    holder.a(R.id.item_mydd_wm_commission_layout_detail, new WeimengCommissionDetailClickListener(this, weimengEntity));
                }
                if (weimengEntity.dataCenterLinkUrl != null) {
                    holder.a(R.id.item_mydd_wm_week_layout_head, new WeimengWeekClickListener(this, weimengEntity));
                    holder.a(R.id.item_mydd_wm_week_layout_detail, new WeimengWeekDetailClickListener(this, weimengEntity));
                }
                if (weimengEntity.hotProductLinkUrl != null) {
                    holder.a(R.id.item_mydd_wm_products_layout_head, new WeimengProductsClickListener(this, weimengEntity));
                }
            }
        }
    }


    /**
     * Image options: one placeholder drawable for loading, empty URI and failure, memory and disk
     * caching, and RGB_565 decoding at 2 bytes per pixel instead of the 4 of ARGB_8888.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_icon_white)
            .showImageForEmptyUri(R.drawable.default_icon_white)
            .showImageOnFail(R.drawable.default_icon_white)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Shows the product variant of a cpcad row with image, name, price, click listener and tag
     * chips; the ebook icon and ebook price are always INVISIBLE here.
     */
    private void bindHulala(Context context, SuperViewHolder holder, HulalaItem hulala) {
        holder.getView(R.id.index_view_hulala_product).setVisibility(View.VISIBLE);
        //图片
        ImageView img = (ImageView) holder.getView(R.id.index_view_hulala_image);
        Resources res = context.getResources();
        int padding = res.getDimensionPixelOffset(R.dimen.index_hulala_left_padding);
        // Image height is half the screen width less the left padding; a 1080-pixel screen with 30
        // pixels of padding gives 510.
        img.getLayoutParams().height = CommonUtils.getScreenWidth(context) / 2 - padding;
        ImageLoader.getInstance().displayImage(context, hulala.imageUrl, img);
        //商品名称
        holder.a(R.id.index_view_hulala_name, hulala.name);
        //电子书图标
        holder.setVisibility(R.id.index_view_hulala_ebook, View.INVISIBLE);
        //电子书价格
        holder.setVisibility(R.id.index_view_hulala_ebookprice, View.INVISIBLE);
        //价格
        holder.a(R.id.index_view_hulala_price, context.getString(R.string.money_symbol_s, hulala.price));
        //商品点击单击事件
        holder.itemView.setOnClickListener(new HulalaProductClickListener(this, hulala, context));

        FlowLayout tagFlowLayout = (FlowLayout) holder.getView(R.id.index_view_hulala_flowlayout);
        // reset and removeAllViews clear the chips from an earlier bind of a recycled holder
        // before new ones are added.
        tagFlowLayout.reset();
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setVisibility(View.VISIBLE);
        if (hulala.tags != null && !hulala.tags.isEmpty()) {
            for (int i = 0; i < hulala.tags.size(); ++i) {
                ProductTag tag = hulala.tags.get(i);
                // Tags with an empty name are skipped; type 0 inflates the stroke style, and any
                // other type the fill style.
                if (!TextUtils.isEmpty(tag.name)) {
                    TextView txt = null;
                    if (tag.type == 0) {
                        txt = (TextView) View.inflate(context, R.layout.product_tag_stroke, null);
                    } else {
                        txt = (TextView) View.inflate(context, R.layout.product_tag_fill, null);
                    }
                    txt.setText(tag.name);
                    LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each chip gets a right margin so neighbouring chips in the FlowLayout don't
                    // touch.
                    tvLp.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_6px);
                    tagFlowLayout.addView(txt, tvLp);
                }
            }
        } else {
            // INVISIBLE keeps the chip row's space when there are no tags; if every tag name is
            // empty, the layout stays VISIBLE but holds no chips.
            tagFlowLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gives a variant's hidden placeholder image the same height as bindHulala's product image,
     * half the screen width minus the left padding; a view id that finds no view is ignored.
     */
    private static void setHulalaImageHeight(Context context, SuperViewHolder holder, int id) {
        ImageView imageEmpty = (ImageView) holder.getView(id);
        if (imageEmpty != null) {
            Resources res = context.getResources();
            int v = res.getDimensionPixelOffset(R.dimen.index_hulala_left_padding);
            imageEmpty.getLayoutParams().height = CommonUtils.getScreenWidth(context) / 2 - v;
        }
    }

}
