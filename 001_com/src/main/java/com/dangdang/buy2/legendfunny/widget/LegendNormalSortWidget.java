/*
 * Drives a sort bar with six tabs: a default-sort tab backed by a drop-down of sortItems, a sales
 * tab, a price tab that alternates between two keys, an optional shop tab, a list/grid switch and
 * a filter button. onBind stores the SortModel and redraws the bar. Each sort click writes
 * sortKey, sortIndex, userChanged and actionType into the shared CategoryState held by
 * sortModel.sortInfo. It then calls refreshSortState to redraw every tab from that state, logs the
 * event and calls sortModel.filterInfo.start(). refreshSortState clears all highlights before
 * applying new ones, and it resolves sortIndex before the default-sort label reads it.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.data.SortModel;
import com.dangdang.buy2.legendfunny.helper.SearchParams;
import com.dangdang.buy2.legendfunny.main.SortLabels;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 普通sort
 *
 */

@NBSInstrumented
public class LegendNormalSortWidget extends LinearLayout implements View.OnClickListener, Bindable {

    /**
     * Static hook checked by each PatchProxy.proxy guard below; whenever the guard reports
     * isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView normalSortView;
    private EasyTextView saleCountSortView;
    private EasyTextView salePriceSortView;
    private EasyTextView shopSortView;
    private EasyTextView changeListTypeView;
    private EasyTextView filterView;

    /**
     * Assigned only in onBind; onClick checks it for null, so taps before the first bind do
     * nothing.
     */
    private SortModel sortModel;

    @Override
    public void onBind(int position, Object data) {
        // The cast runs before the guard, so data that is not a SortModel throws
        // ClassCastException even when the guard would have returned.
        SortModel model = (SortModel) data;
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 14759, new Class[]{Integer.TYPE, SortModel.class}, Void.TYPE).isSupported) {
            return;
        }

        sortModel = model;
        //获取要打开的店铺筛选的状态
        if (sortModel.hasShop) {
            ViewUtils.show(shopSortView);
        } else {
            ViewUtils.hide(shopSortView);
        }
        //刷新state
        CategoryState state = sortModel.sortInfo.getModel();
        // This may rewrite state.sortIndex, either to the index found for sortKey or to 0 when the
        // index is out of range, so the shared state can change during a bind.
        refreshSortState(state, sortModel);

        // This runs after the refresh and reads the display mode from the same CategoryState.
        updateListTypeIcon();
    }

    public LegendNormalSortWidget(Context context) {
        this(context, null);
    }

    public LegendNormalSortWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendNormalSortWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is attached to this LinearLayout, and findViews must run before initViews
        // because initViews uses the fields that findViews assigns.
        LayoutInflater.from(context).inflate(R.layout.legend_normal_sort, this, true);
        findViews();
        initViews();
    }

    private void findViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14758, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        normalSortView = (EasyTextView) findViewById(R.id.etv_normal_sort);
        saleCountSortView = (EasyTextView) findViewById(R.id.tv_sale_count_sort);
        salePriceSortView = (EasyTextView) findViewById(R.id.etv_sale_price_sort);
        shopSortView = (EasyTextView) findViewById(R.id.tv_shop_sort);
        changeListTypeView = (EasyTextView) findViewById(R.id.etv_change_list_type);
        filterView = (EasyTextView) findViewById(R.id.etv_filter);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14757, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        normalSortView.setOnClickListener(this);
        saleCountSortView.setOnClickListener(this);
        salePriceSortView.setOnClickListener(this);
        shopSortView.setOnClickListener(this);
        changeListTypeView.setOnClickListener(this);
        filterView.setOnClickListener(this);
    }

    //根据列表展示模式刷新列表模式图标
    private void updateListTypeIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14760, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // In LIST mode the button shows the grid-mode icon; any other mode shows the list-mode
        // icon.
        if (sortModel.sortInfo.getModel().getDisplayMode() == CategoryState.DisplayMode.LIST) {
            changeListTypeView.setText(R.string.icon_font_grid_mode);
        } else {
            changeListTypeView.setText(R.string.icon_font_list_mode);
        }
    }

    /**
     * Labels the default tab with the title of sortItems[sortIndex]. If sortIndex is -1, the list
     * is null or the index is past the end, it resets sortIndex to 0 and shows the built-in
     * default label. For example, sortIndex 3 with two items resets to 0.
     */
    private void updateNormalSortText(SortModel sortModel, CategoryState state) {
        if (PatchProxy.proxy(new Object[]{sortModel, state}, this, changeQuickRedirect, false, 14761, new Class[]{SortModel.class,
                CategoryState.class}, Void.TYPE).isSupported) {
            return;
        }

        if (state.sortIndex != -1 && sortModel.sortItems != null && state.sortIndex < sortModel.sortItems.size()) {
            String title = sortModel.sortItems.get(state.sortIndex).title;
            normalSortView.setLabelText(title);
        } else {
            state.sortIndex = 0;
            normalSortView.setLabelText("综合");
        }
    }

    /**
     * Applies highlights on top of the reset look from resetSortTabs. It also writes the found
     * index back into state, and updateNormalSortText relies on that index.
     */
    private void updateSortTabs(SortModel sortModel, CategoryState state) {
        if (PatchProxy.proxy(new Object[]{sortModel, state}, this, changeQuickRedirect, false, 14762, new Class[]{SortModel.class,
                CategoryState.class}, Void.TYPE).isSupported) {
            return;
        }

        // -1 means sortKey is not one of the drop-down items, so the default tab is drawn
        // unselected with a grey icon.
        int sortIndex = sortModel.findSortIndex(state.sortKey);
        if (sortIndex != -1) {
            state.sortIndex = sortIndex;
            normalSortView.color(MagicColors.colorRed)
                    .textStyle(1)
                    .apply();
        } else {
            normalSortView.textColor(SortLabels.textColor)
                    .iconColor(Color.parseColor("#BEBEBE"))
                    .apply();
        }

        // The price icon returns to its neutral 8dp glyph on every refresh; only the price cases
        // below swap in a 6dp direction glyph.
        salePriceSortView.iconSize((float) DimensionUtil.dipToPx(getContext(), 8.0F))
                .icon(R.string.icon_font_687)
                .iconColor(Color.parseColor("#BEBEBE"))
                .apply();
        // Only these four keys highlight a tab; any other key leaves the sales, price and shop
        // tabs in their reset look.
        switch (state.sortKey) {
            case "sales_1": {
                saleCountSortView.setTextColor(MagicColors.colorRed);
                saleCountSortView.setTextStyle(1);
                break;
            }

            case "price_0": {
                salePriceSortView.color(MagicColors.colorRed)
                        .icon(R.string.icon_font_670)
                        .iconSize((float) DimensionUtil.dipToPx(getContext(), 6.0F))
                        .textStyle(1)
                        .apply();
                break;
            }

            case "price_1": {
                salePriceSortView.color(MagicColors.colorRed)
                        .icon(R.string.icon_font_675)
                        .iconSize((float) DimensionUtil.dipToPx(getContext(), 6.0F))
                        .textStyle(1)
                        .apply();
                break;
            }

            case "shop": {
                shopSortView.setTextColor(MagicColors.colorRed);
                shopSortView.setTextStyle(1);
                break;
            }
        }

        // Shop sort turns the filter off and every other key turns it back on, so leaving shop
        // sort re-enables it.
        if (TextUtils.equals(state.sortKey, "shop")) {
            sortModel.extraInfo.setFilterEnabled(false);
        } else {
            sortModel.extraInfo.setFilterEnabled(true);
        }
    }

    /**
     * Returns every sort tab to plain text colour and normal weight, so only the tab chosen next
     * ends up red and bold.
     */
    private void resetSortTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14763, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        normalSortView.icon(R.string.icon_font_675)
                .color(SortLabels.textColor)
                .textStyle(0)
                .apply();

        saleCountSortView.setTextColor(SortLabels.textColor);
        saleCountSortView.setTextStyle(0);

        salePriceSortView.color(SortLabels.textColor)
                .textStyle(0)
                .apply();

        shopSortView.setTextColor(SortLabels.textColor);
        shopSortView.setTextStyle(0);
    }

    @Override
    public void onClick(View v) {
        // Each return path below calls onClickEventExit, keeping it paired with this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14764, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();           return;
        }

        // Without a bound model and state there is nothing to update, so the click is dropped.
        if (sortModel == null || sortModel.sortInfo == null || sortModel.sortInfo.getModel() == null) {
            NBSActionInstrumentation.onClickEventExit();return;
        }
        CategoryState state = sortModel.sortInfo.getModel();
        if (v == normalSortView) {
            // userChanged set means the default tab is already active, so a second tap opens the
            // drop-down instead of re-sorting. The icon turns red while the drop-down is open.
            if (state.userChanged) {
                DebugLog.logEventDetailed(getContext(), state.getPageId(), 8702, "", "", 0, "");
                normalSortView.icon(R.string.icon_font_670)
                        .applyColor(MagicColors.colorRed);
                showNormalSortPopupWindow(v, state);
            } else {
                // Switching back from sales, price or shop restores the drop-down item last stored
                // in sortIndex. For example, sortIndex 1 sets sortKey to sortItems[1].param.
                state.actionType = 1;
                state.userChanged = true;
                // If sortIndex is out of range, sortKey stays as it was and the refresh below
                // falls back to index 0 for the label.
                if (state.sortIndex != -1 && sortModel.sortItems != null && state.sortIndex < sortModel.sortItems.size()) {
                    state.sortKey = sortModel.sortItems.get(state.sortIndex).param;
                }
                refreshSortState(state, sortModel);
                DebugLog.logEventDetailed(getContext(),state.getPageId(), 5116, "", "", 0,
                        "tab=" + SortLabels.getSortLabel(state.sortKey));
                sortModel.filterInfo.start();
            }

        } else if (v == saleCountSortView) {
            // Tapping the sales tab while it is already active does not reload or log.
            if (TextUtils.equals(state.sortKey, "sales_1")) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            state.actionType = 1;
            state.userChanged = false;
            state.sortKey = "sales_1";
            refreshSortState(state, sortModel);
            DebugLog.logEventDetailed(getContext(),state.getPageId(), 5116, "", "", 0,
                    "tab=" + SortLabels.getSortLabel(state.sortKey));
            sortModel.filterInfo.start();

        } else if (v == salePriceSortView) {
            state.actionType = 1;
            state.userChanged = false;
            // The first tap from any other key picks price_0. Later taps alternate price_0 →
            // price_1 → price_0.
            if (TextUtils.equals(state.sortKey, "price_0")) {
                state.sortKey = "price_1";
            } else if (TextUtils.equals(state.sortKey, "price_1")) {
                state.sortKey = "price_0";
            } else {
                state.sortKey = "price_0";
            }
            refreshSortState(state, sortModel);
            DebugLog.logEventDetailed(getContext(),state.getPageId(), 5116, "", "", 0,
                    "tab=" + SortLabels.getSortLabel(state.sortKey));
            sortModel.filterInfo.start();

        } else if (v == shopSortView) {
            if (TextUtils.equals(state.sortKey, "shop")) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The filter is turned off here, and updateSortTabs turns it off again for "shop"
            // during the refresh.
            sortModel.extraInfo.setFilterEnabled(false);

            state.actionType = 1;
            state.userChanged = false;
            state.sortKey = "shop";
            refreshSortState(state, sortModel);
            DebugLog.logEventDetailed(getContext(),state.getPageId(), 5116, "", "", 0,
                    "tab=" + SortLabels.getSortLabel(state.sortKey));
            sortModel.filterInfo.start();

        } else if (v == changeListTypeView) {
            // The refresh also makes these views unclickable while the state is locked; this check
            // covers taps that arrive anyway.
            if (state.isLocked()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            sortModel.priceInfo.showAdapter();
            // Re-reads the display mode after showAdapter, so the icon matches whatever mode the
            // state holds afterwards.
            updateListTypeIcon();

        } else if (v == filterView) {
            if (state.isLocked()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Unlike the sort tabs, this path does not touch CategoryState or refresh the bar.
            sortModel.promoInfo.onHelperReady(SearchParams.newInstance()
                    .setPageNo(2));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the drop-down below the default tab. Dismissing it restores the tab icon, and picking
     * an item goes through selectSortItem with the same state.
     */
    private void showNormalSortPopupWindow(View anchor, CategoryState state) {
        if (PatchProxy.proxy(new Object[]{anchor, state}, this, changeQuickRedirect, false, 14765, new Class[]{View.class,
                CategoryState.class}, Void.TYPE).isSupported) {
            return;
        }

        // With no items, no drop-down is created and no dismiss listener is attached.
        if (sortModel.sortItems == null || sortModel.sortItems.isEmpty()) {
            return;
        }
        LegendNormalSortPopupWindow popupWindow = new LegendNormalSortPopupWindow(getContext(), sortModel.sortItems);
        popupWindow.showAsDropDown(anchor, 0, 0);
        popupWindow.setOnDismissListener(() -> onPopupDismissed());
        popupWindow.setOnSortSelectListener(sortItem -> selectSortItem(state, sortItem));
    }

    /**
     * Puts back the same icon that resetSortTabs gives the default tab, undoing the red icon set
     * when the drop-down opened.
     */
    private void onPopupDismissed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14770, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        normalSortView.setIcon(R.string.icon_font_675);
    }

    /**
     * Applies a drop-down choice: only the chosen item is marked enabled, and sortKey and
     * sortIndex are taken from it. Then it follows the same refresh, log and start sequence as the
     * other tabs.
     */
    private void selectSortItem(CategoryState state, SortModel.SortItem selectedItem) {
        if (PatchProxy.proxy(new Object[]{state, selectedItem}, this, changeQuickRedirect, false, 14769, new Class[]{CategoryState.class,
                SortModel.SortItem.class}, Void.TYPE).isSupported) {
            return;
        }

        if (sortModel.sortItems == null || sortModel.sortItems.isEmpty()) {
            return;
        }

        // The loop compares by reference. If the item is not found in the list, every item is
        // disabled and sortIndex becomes 0, while sortKey still takes the item's param.
        int selectedIndex = 0;
        for (int i = 0; i < sortModel.sortItems.size(); ++i) {
            SortModel.SortItem sortItem = sortModel.sortItems.get(i);
            if (sortItem == selectedItem) {
                sortItem.enabled = true;
                selectedIndex = i;
            } else {
                sortItem.enabled = false;
            }
        }

        state.actionType = 1;
        state.userChanged = true;
        state.sortKey = selectedItem.param;
        state.sortIndex = selectedIndex;
        refreshSortState(state, sortModel);
        DebugLog.logEventDetailed(getContext(),state.getPageId(), 5116, "", "", 0,
                "tab=" + SortLabels.getSortLabel(state.sortKey));
        sortModel.filterInfo.start();
    }

    /**
     * Order matters. The reset clears the old highlights, updateSortTabs sets sortIndex,
     * updateNormalSortText then reads it, and the filter state is applied last.
     */
    private void refreshSortState(CategoryState state, SortModel model) {
        if (PatchProxy.proxy(new Object[]{state, model}, this, changeQuickRedirect, false, 14766, new Class[]{CategoryState.class,
                SortModel.class}, Void.TYPE).isSupported) {
            return;
        }

        resetSortTabs();
        updateSortTabs(model, state);
        updateNormalSortText(model, state);
        updateFilterState(state);
    }

    /**
     * A locked state greys out and disables both the filter and list-type buttons. An unlocked
     * state re-enables them and redraws the filter's selected look.
     */
    private void updateFilterState(CategoryState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 14767, new Class[]{CategoryState.class}, Void.TYPE).isSupported) {
            return;
        }

        if (state.isLocked()) {
            filterView.setClickable(false);
            changeListTypeView.setClickable(false);
            changeListTypeView.setTextColor(SortLabels.grayColor);
            filterView.applyTint(SortLabels.grayColor);
        } else {
            filterView.setClickable(true);
            changeListTypeView.setClickable(true);
            changeListTypeView.setTextColor(SortLabels.textColor);
            // The filter is drawn selected while a filter is in effect.
            setFilterSelected(!state.filterState.hasNoEffectiveFilter());
        }
    }

    /**
     * Selected draws the filter bold and red. Unselected restores normal weight, the normal text
     * colour and a grey icon.
     */
    public final void setFilterSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{selected ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14768, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (selected) {
            filterView.textStyle(1)
                    .applyTint(MagicColors.colorRed);
        } else {
            filterView.textStyle(0)
                    .textColor(SortLabels.textColor)
                    .iconColor(Color.parseColor("#515151"))
                    .apply();
        }
    }
}
