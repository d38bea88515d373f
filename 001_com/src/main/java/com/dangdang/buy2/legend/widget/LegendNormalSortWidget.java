/*
 * Drives a product-list sort bar from a SortSection and the LegendDataSource reached through its
 * hintModule. Clicks change the data source's sort fields, always resetting page to 1, then redraw
 * the bar and ask productModule to reload the list. The redraw path applyState(dataSource, model)
 * runs in a fixed order: gray every tab, highlight the tab matching sortType, set the normal-sort
 * label, then enable or disable the filter and list-type buttons. Both the click code and the
 * redraw code write selectedIndex on the shared data source, so the redraw can change what the
 * next click reads.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.SortSection;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.buy2.legend.main.LegendListCallbacks;
import com.dangdang.buy2.legend.main.LegendSortLabels;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class LegendNormalSortWidget extends LinearLayout implements
        View.OnClickListener,
        Bindable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by onBind. onClick ignores clicks while it is null, but the private redraw helpers read
     * it without a check, so onBind must run before any of them.
     */
    private SortSection model;
    private EasyTextView normalSortView;
    private EasyTextView saleCountSortView;
    private EasyTextView salePriceSortView;
    private EasyTextView shopSortView;
    private EasyTextView changeListTypeView;
    private EasyTextView filterView;

    @Override
    public void onBind(int position, Object data) {
        // The bound data must be a SortSection. The cast runs before the patchRedirect check.
        SortSection section = (SortSection) data;
        if (PatchProxy.proxy(new Object[]{position, section}, this, patchRedirect, false, 17546, new Class[]{Integer.TYPE, SortSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before applyState, because the helpers read this.model.sortItems instead of their
        // parameter.
        model = section;
        if (section.hasShop) {
            ViewUtils.show(this.shopSortView);
        } else {
            ViewUtils.hide(this.shopSortView);
        }
        // The list-type icon is refreshed after the sort state, and it also reads the view mode
        // through this.model.
        applyState(section.hintModule.getDataSource(), section);
        refreshListTypeIcon();
    }

    public LegendNormalSortWidget(Context context) {
        this(context, null);
    }

    public LegendNormalSortWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated with attachToRoot true, so the findViewById calls below find its
     * children inside this widget. The widget and all six child views share one listener. A click
     * on the widget itself matches no branch in onClick and only makes the tracking calls.
     */
    public LegendNormalSortWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundResource(R.drawable.legend_normal_sort_shape);
        LayoutInflater.from(context).inflate(R.layout.legend_normal_sort, this, true);
        // Like every PatchProxy.proxy gate in this class, the block is skipped when patchRedirect
        // reports the call as handled. If this block is skipped, the view fields stay null.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17545, new Class[0], Void.TYPE).isSupported) {
            this.normalSortView = (EasyTextView) findViewById(R.id.etv_normal_sort);
            this.saleCountSortView = (EasyTextView) findViewById(R.id.tv_sale_count_sort);
            this.salePriceSortView = (EasyTextView) findViewById(R.id.etv_sale_price_sort);
            this.shopSortView = (EasyTextView) findViewById(R.id.tv_shop_sort);
            this.changeListTypeView = (EasyTextView) findViewById(R.id.etv_change_list_type);
            this.filterView = (EasyTextView) findViewById(R.id.etv_filter);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17544, new Class[0], Void.TYPE).isSupported) {
            setOnClickListener(this);
            this.normalSortView.setOnClickListener(this);
            this.saleCountSortView.setOnClickListener(this);
            this.salePriceSortView.setOnClickListener(this);
            this.shopSortView.setOnClickListener(this);
            this.changeListTypeView.setOnClickListener(this);
            this.filterView.setOnClickListener(this);
        }
    }

    /**
     * The icon shows the mode the user can switch to: in LIST mode it shows the grid icon, and in
     * any other mode the list icon.
     */
    private void refreshListTypeIcon() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.model.hintModule.getDataSource().getViewMode() == LegendDataSource.ViewMode.LIST) {
            this.changeListTypeView.setText(R.string.icon_font_grid_mode);
        } else {
            this.changeListTypeView.setText(R.string.icon_font_list_mode);
        }
    }

    /**
     * Uses selectedIndex only when it is a valid index into sortItems. Otherwise it writes 0 back
     * and shows the default label. Example: with 3 items, an index of 5 or -1 becomes 0. The
     * fallback also applies when sortItems is null.
     */
    private void updateNormalSortLabel(SortSection model, LegendDataSource dataSource) {
        if (!PatchProxy.proxy(new Object[]{model, dataSource}, this, patchRedirect, false, 17548, new Class[]{SortSection.class, LegendDataSource.class}, Void.TYPE).isSupported) {
            if (dataSource.selectedIndex != -1 && this.model.sortItems != null && dataSource.selectedIndex < this.model.sortItems.size()) {
                this.normalSortView.setLabel(model.sortItems.get(dataSource.selectedIndex).title);
            } else {
                dataSource.selectedIndex = 0;
                this.normalSortView.setLabel("综合");
            }
        }
    }

    /**
     * Highlights tabs only. It never un-highlights, so it depends on resetTabColors running first
     * in applyState.
     */
    private void updateSortTabs(SortSection model, LegendDataSource dataSource) {
        if (PatchProxy.proxy(new Object[]{model, dataSource}, this, patchRedirect, false, 17549, new Class[]{SortSection.class, LegendDataSource.class}, Void.TYPE).isSupported) {
            return;
        }
        // Find the sort item matching the current sort type and mark it as selected
        String sortType = dataSource.sortType;
        // If SortSection's own redirect handles this lookup, its integer result replaces the loop
        // below.
        PatchProxyResult matchResult = PatchProxy.proxy(new Object[]{sortType}, model, SortSection.changeQuickRedirect, false, 17302, new Class[]{String.class}, Integer.TYPE);
        int sortIndex = -1;
        if (matchResult.isSupported) {
            sortIndex = (Integer) matchResult.result;
        } else if (model.sortItems != null) {
            // The first item whose param equals sortType is marked selectable and wins. Other
            // items' flags are left as they are.
            for (int i = 0; i < model.sortItems.size(); i++) {
                SortSection.SortItem item = model.sortItems.get(i);
                if (TextUtils.equals(item.param, sortType)) {
                    item.selectable = true;
                    sortIndex = i;
                    break;
                }
            }
        }
        // A match also overwrites selectedIndex on the data source, so the normal-sort label below
        // follows the active sort type.
        if (sortIndex != -1) {
            dataSource.selectedIndex = sortIndex;
            this.normalSortView.color(MagicColors.colorRedOrange).style(1).apply();
        } else {
            this.normalSortView.textColor(LegendSortLabels.TEXT_GRAY).iconColor(Color.parseColor("#BEBEBE")).apply();
        }
        // Before any price state is applied, the price tab gets its neutral 8dp icon, so a
        // non-price sort always shows the neutral arrow.
        this.salePriceSortView.iconSize((float) DensityUtils.toPx(getContext(), 8.0f)).icon(R.string.icon_font_687).iconColor(Color.parseColor("#BEBEBE")).apply();
        int tab;
        // Maps sortType to a tab: "sales_1" → 0, "price_0" → 1, "price_1" → 2, "shop" → 3,
        // anything else → -1 (no extra highlight).
        switch (dataSource.sortType) {
            case "price_0":
                tab = 1;
                break;
            case "price_1":
                tab = 2;
                break;
            case "shop":
                tab = 3;
                break;
            case "sales_1":
                tab = 0;
                break;
            default:
                tab = -1;
                break;
        }
        switch (tab) {
            case 0:
                this.saleCountSortView.setTextColor(MagicColors.colorRedOrange);
                this.saleCountSortView.applyStyle(1);
                break;
            case 1:
                // Tabs 1 and 2 both highlight the price tab. They differ only in the icon, shown
                // at 6dp instead of the 8dp neutral size.
                this.salePriceSortView.color(MagicColors.colorRedOrange).icon(R.string.icon_font_670).iconSize((float) DensityUtils.toPx(getContext(), 6.0f)).style(1).apply();
                break;
            case 2:
                this.salePriceSortView.color(MagicColors.colorRedOrange).icon(R.string.icon_font_675).iconSize((float) DensityUtils.toPx(getContext(), 6.0f)).style(1).apply();
                break;
            case 3:
                this.shopSortView.setTextColor(MagicColors.colorRedOrange);
                this.shopSortView.applyStyle(1);
                break;
            default:
                break;
        }
        // The shop sort disables applyModule. Every other sort type re-enables it, so leaving shop
        // always restores it.
        if (TextUtils.equals(dataSource.sortType, "shop")) {
            model.applyModule.setEnabled(false);
        } else {
            model.applyModule.setEnabled(true);
        }
    }

    /**
     * Returns the normal tab to its closed icon and resets the text style on all four sort tabs.
     */
    private void resetTabColors() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17550, new Class[0], Void.TYPE).isSupported) {
            this.normalSortView.icon(R.string.icon_font_675).color(LegendSortLabels.TEXT_GRAY).style(0).apply();
            this.saleCountSortView.setTextColor(LegendSortLabels.TEXT_GRAY);
            this.saleCountSortView.applyStyle(0);
            this.salePriceSortView.color(LegendSortLabels.TEXT_GRAY).style(0).apply();
            this.shopSortView.setTextColor(LegendSortLabels.TEXT_GRAY);
            this.shopSortView.applyStyle(0);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17551, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        SortSection sortSection = this.model;
        // Clicks before onBind, or with no hint module or data source, are dropped before the busy
        // check.
        if (sortSection == null || sortSection.hintModule == null || this.model.hintModule.getDataSource() == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Ignore clicks while the hosting page reports it is busy
        PatchProxyResult busyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17556, new Class[0], Boolean.TYPE);
        boolean busy;
        if (busyResult.isSupported) {
            busy = (Boolean) busyResult.result;
        } else {
            Context context = getContext();
            // Only a host Context that implements LegendListCallbacks can report loading. Any other
            // Context never blocks clicks.
            busy = context instanceof LegendListCallbacks ? ((LegendListCallbacks) context).isLoading() : false;
        }
        // While the host is loading, clicks are ignored, so a second request is not started before
        // the first finishes.
        if (busy) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        final LegendDataSource dataSource = this.model.hintModule.getDataSource();
        if (v == this.normalSortView) {
            // The first tap, when the tab is not selected, selects it. It restores sortType from
            // the remembered selectedIndex when that index is valid, then reloads. A tap while the
            // tab is already selected opens the dropdown instead.
            if (!dataSource.tabSelected) {
                dataSource.page = 1;
                dataSource.tabSelected = true;
                if (dataSource.selectedIndex != -1 && this.model.sortItems != null && dataSource.selectedIndex < this.model.sortItems.size()) {
                    dataSource.sortType = this.model.sortItems.get(dataSource.selectedIndex).param;
                }
                applyState(dataSource, this.model);
                AppLogger.logEvent(getContext(), dataSource.getPageId(), 5116, "", "", 0, "tab=" + LegendSortLabels.getSortLabel(dataSource.sortType));
                this.model.productModule.refreshList();
            } else {
                AppLogger.logEvent(getContext(), dataSource.getPageId(), 8702, "", "", 0, "");
                // The icon switches to the open state while the popup shows. The dismiss listener
                // below switches it back.
                this.normalSortView.icon(R.string.icon_font_670).applyIconColor(MagicColors.colorRedOrange);
                if (!PatchProxy.proxy(new Object[]{v, dataSource}, this, patchRedirect, false, 17552, new Class[]{View.class, LegendDataSource.class}, Void.TYPE).isSupported && this.model.sortItems != null && !this.model.sortItems.isEmpty()) {
                    LegendNormalSortPopupWindow sortPopupWindow = new LegendNormalSortPopupWindow(getContext(), this.model.sortItems);
                    sortPopupWindow.showAsDropDown(v, 0, 0);
                    sortPopupWindow.setOnDismissListener(() -> resetNormalSortIcon());
                    // Picking an entry goes through applyState(dataSource, item), which updates
                    // the data source, redraws and reloads.
                    sortPopupWindow.setSortSelectListener(item -> applyState(dataSource, item));
                }
            }
        } else if (v == this.saleCountSortView) {
            // Tapping the active sales tab again does nothing and does not reload.
            if (TextUtils.equals(dataSource.sortType, "sales_1")) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            dataSource.page = 1;
            dataSource.tabSelected = false;
            dataSource.sortType = "sales_1";
            applyState(dataSource, this.model);
            AppLogger.logEvent(getContext(), dataSource.getPageId(), 5116, "", "", 0, "tab=" + LegendSortLabels.getSortLabel(dataSource.sortType));
            this.model.productModule.refreshList();
        } else if (v == this.salePriceSortView) {
            dataSource.page = 1;
            dataSource.tabSelected = false;
            // The price tab toggles. From any non-price sort it starts at "price_0". Example:
            // "sales_1" → "price_0" → "price_1" → "price_0" on successive taps.
            if (TextUtils.equals(dataSource.sortType, "price_0")) {
                dataSource.sortType = "price_1";
            } else if (TextUtils.equals(dataSource.sortType, "price_1")) {
                dataSource.sortType = "price_0";
            } else {
                dataSource.sortType = "price_0";
            }
            applyState(dataSource, this.model);
            AppLogger.logEvent(getContext(), dataSource.getPageId(), 5116, "", "", 0, "tab=" + LegendSortLabels.getSortLabel(dataSource.sortType));
            this.model.productModule.refreshList();
        } else if (v == this.shopSortView) {
            // Tapping the active shop tab again is ignored, like the sales tab.
            if (TextUtils.equals(dataSource.sortType, "shop")) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // applyModule is disabled here before the redraw. updateSortTabs would also disable it
            // for "shop".
            this.model.applyModule.setEnabled(false);
            dataSource.page = 1;
            dataSource.tabSelected = false;
            dataSource.sortType = "shop";
            applyState(dataSource, this.model);
            AppLogger.logEvent(getContext(), dataSource.getPageId(), 5116, "", "", 0, "tab=" + LegendSortLabels.getSortLabel(dataSource.sortType));
            this.model.productModule.refreshList();
        } else if (v == this.changeListTypeView) {
            // When the data source is empty, the list-type and filter buttons do nothing. This
            // matches updateFilterState, which makes them unclickable.
            if (dataSource.isEmpty()) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            this.model.categoryModule.showCategory();
            // The icon is read again after showCategory, so it reflects the view mode left when
            // that call returns.
            refreshListTypeIcon();
        } else if (v == this.filterView) {
            if (dataSource.isEmpty()) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            this.model.couponModule.navigate(LegendParams.obtain().setType(2));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void resetNormalSortIcon() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17558, new Class[0], Void.TYPE).isSupported) {
            this.normalSortView.applyIcon(R.string.icon_font_675);
        }
    }

    /**
     * Marks only the picked item selectable, compared by reference, and clears all the others. If
     * the item is not in sortItems, selectedIndex falls back to 0. Does nothing when sortItems is
     * null or empty. After updating the data source, it reuses the model overload to redraw.
     */
    private void applyState(LegendDataSource dataSource, SortSection.SortItem item) {
        if (!PatchProxy.proxy(new Object[]{dataSource, item}, this, patchRedirect, false, 17557, new Class[]{LegendDataSource.class, SortSection.SortItem.class}, Void.TYPE).isSupported && this.model.sortItems != null && !this.model.sortItems.isEmpty()) {
            int selectedIndex = 0;
            for (int i = 0; i < this.model.sortItems.size(); i++) {
                SortSection.SortItem sortItem = this.model.sortItems.get(i);
                if (sortItem == item) {
                    sortItem.selectable = true;
                    selectedIndex = i;
                } else {
                    sortItem.selectable = false;
                }
            }
            dataSource.page = 1;
            dataSource.tabSelected = true;
            dataSource.sortType = item.param;
            dataSource.selectedIndex = selectedIndex;
            applyState(dataSource, this.model);
            AppLogger.logEvent(getContext(), dataSource.getPageId(), 5116, "", "", 0, "tab=" + LegendSortLabels.getSortLabel(dataSource.sortType));
            this.model.productModule.refreshList();
        }
    }

    private void applyState(LegendDataSource dataSource, SortSection model) {
        // The order matters. Tabs are grayed first, then highlighted, so only the current tab ends
        // up highlighted. The label is set after updateSortTabs, because updateSortTabs may
        // rewrite selectedIndex.
        if (!PatchProxy.proxy(new Object[]{dataSource, model}, this, patchRedirect, false, 17553, new Class[]{LegendDataSource.class, SortSection.class}, Void.TYPE).isSupported) {
            resetTabColors();
            updateSortTabs(model, dataSource);
            updateNormalSortLabel(model, dataSource);
            updateFilterState(dataSource);
        }
    }

    private void updateFilterState(LegendDataSource dataSource) {
        if (!PatchProxy.proxy(new Object[]{dataSource}, this, patchRedirect, false, 17554, new Class[]{LegendDataSource.class}, Void.TYPE).isSupported) {
            // An empty data source disables both the filter and list-type buttons and grays them
            // out, and skips the filter highlight.
            if (dataSource.isEmpty()) {
                this.filterView.setClickable(false);
                this.changeListTypeView.setClickable(false);
                this.changeListTypeView.setTextColor(LegendSortLabels.TEXT_GRAY_DISABLED);
                this.filterView.applyColor(LegendSortLabels.TEXT_GRAY_DISABLED);
                return;
            }
            this.filterView.setClickable(true);
            this.changeListTypeView.setClickable(true);
            this.changeListTypeView.setTextColor(LegendSortLabels.TEXT_GRAY);
            // The filter button is highlighted whenever any filter state is present.
            setFilterSelected(!dataSource.filterState.isEmpty());
        }
    }

    /**
     * Also callable from outside to highlight the filter button (true) or restore its gray text
     * and icon (false).
     */
    public final void setFilterSelected(boolean selected) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(selected ? (byte) 1 : 0)}, this, patchRedirect, false, 17555, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (selected) {
                this.filterView.style(1).applyColor(MagicColors.colorRedOrange);
            } else {
                this.filterView.style(0).textColor(LegendSortLabels.TEXT_GRAY).iconColor(Color.parseColor("#515151")).apply();
            }
        }
    }
}
