/*
 * Shows the filter groups as a horizontal row of tabs and opens a dropdown of one group's values
 * on request. init builds a LegendListPresenter and wires it into the LegendQuickAdapter. It then
 * registers this view through showFilter, after which the presenter drives the view through
 * setOptions, setOptionsAt, selectIndex and reset. onBind hands each bound FilterModule's groups
 * and sub-modules to the presenter and recomputes every group's selected options. expanded and the
 * bottom line track whether a dropdown has been opened.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.LegendContract;
import com.dangdang.buy2.legend.adapter.LegendQuickAdapter;
import com.dangdang.buy2.legend.data.FilterModule;
import com.dangdang.buy2.legend.presenter.LegendListPresenter;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LegendQuickView extends FrameLayout implements Bindable, LegendContract.QuickFilterView {
    /**
     * Shared by every method here and by SpacesItemDecoration. Each method first passes its
     * arguments to PatchProxy.proxy, and when the result reports isSupported it returns at once,
     * or returns the result's value, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    @Nullable
    LegendQuickAdapter adapter;
    LegendContract.LegendView presenter;
    private View contentView;
    /**
     * setOptionsAt flips this once on opening a dropdown; any later toggleBottomLine call flips it
     * back and refreshes the tabs.
     */
    private boolean expanded = false;
    private RecyclerView recyclerView;
    private View bottomLine;
    private QuickFilterPopup filterPopup;

    private List<FilterModule.FilterGroup> tabs;

    public LegendQuickView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LegendQuickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LegendQuickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The presenter is created before initViews because the adapter is built around it. showFilter
     * runs last so the presenter sees this view only once the RecyclerView and adapter exist.
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14335, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        presenter = new LegendListPresenter();
        initViews();
        presenter.showFilter(this);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        contentView = inflate(getContext(), R.layout.legend_quick_filtra_layout, this);
        bottomLine = findView(R.id.bottomLine);
        recyclerView = findView(R.id.hRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new LegendQuickAdapter(presenter, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private <T extends View> T findView(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 14337, new Class[]{Integer.TYPE}, View.class);
        return proxyResult.isSupported ? (T) proxyResult.result : (T) findViewById(id);
    }

    /**
     * Replaces the tabs shown in the row. The adapter is dereferenced directly, so this needs
     * initViews to have run.
     */
    @Override
    public final void setOptions(List<FilterModule.FilterGroup> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14340, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        adapter.setItems(data);
    }

    /**
     * Opens the dropdown for tab i. It first recomputes that group's selected options so the popup
     * starts from the current state, then logs the tab's name with the presenter's position when i
     * is in range. Finally it shows a new popup anchored under the row at offset (0, 0) and flips
     * expanded through toggleBottomLine.
     */
    @Override
    public final void setOptionsAt(List<FilterModule.FilterGroup> filterGroups, int i) {
        if (PatchProxy.proxy(new Object[]{filterGroups, new Integer(i)}, this, changeQuickRedirect, false, 14341, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        applyTabSelection(filterGroups, i);
        if (i >= 0 && i < filterGroups.size()) {
            FilterModule.FilterGroup tab = filterGroups.get(i);
            DebugLog.logEvent(context, presenter.getPosition(), 6426, "",
                    "", 0, "tab=" + tab.getDisplayName());
        }
        filterPopup = new QuickFilterPopup(context, presenter, filterGroups, i, new LegendQuickViewCallback(this, filterGroups));
        this.filterPopup.showAsDropDown(recyclerView, 0, 0);
        this.toggleBottomLine();
    }

    /**
     * Only scrolls the row so the tab comes into view; it changes no selection.
     */
    @Override
    public final void selectIndex(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14342, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Rebuilds group i's selected options from the presenter. The options are cleared, then each
     * value id for which isMatched(type2, group id or an empty string when null, value id) holds
     * is added back in list order. A group without values keeps an empty selection; values a, b, c
     * where only b matches leave just b.
     */
    private void applyTabSelection(List<FilterModule.FilterGroup> filters, int i) {
        if (PatchProxy.proxy(new Object[]{filters, new Integer(i)}, this, changeQuickRedirect, false, 14343, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FilterModule.FilterGroup filterGroup = filters.get(i);
        filterGroup.clearOptions();
        if (ListUtils.isEmpty(filterGroup.getValues())) {
            return;
        }
        for (int k = 0; k < filterGroup.getValues().size(); k++) {
            FilterModule.FilterValue value = filterGroup.getValues().get(k);
            if (presenter.isMatched(filterGroup.getType2(), StringUtils.nullToEmpty(filterGroup.getId()), value.getId())) {
                filterGroup.addOption(value.getId());
            }
        }
    }

    /**
     * Redraws every tab from the adapter's current items; does nothing before the adapter exists.
     */
    @Override
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On opening it only shows the bottom line. On closing it also redraws all tabs, so selections
     * changed in the dropdown show in the row, then hides the line.
     */
    public final void toggleBottomLine() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.expanded = !this.expanded;
        if (this.expanded) {
            this.bottomLine.setVisibility(VISIBLE);
            return;
        }
        this.adapter.notifyDataSetChanged();
        this.bottomLine.setVisibility(GONE);
    }

    @Override
    public final View getView() {
        return this;
    }

    /**
     * data must be a FilterModule, since the cast runs before the hook check. Each group's
     * selection is recomputed before the presenter's selection is cleared and a new position
     * chosen.
     */
    @Override
    public void onBind(int pos, Object data) {
        FilterModule module = (FilterModule) data;
        if (PatchProxy.proxy(new Object[]{pos, module}, this, changeQuickRedirect, false, 14338, new Class[]{Integer.TYPE, FilterModule.class}, Void.TYPE).isSupported) {
            return;
        }
        this.tabs = module.getFilterGroups();
        this.presenter.setFilterItems(this.tabs);
        presenter.showHeader(module.getSortModule());
        presenter.showItems(module.getPriceModule());
        presenter.showPresenter(module.getCategoryModule());
        // The null check sits in the loop condition, so a module without groups skips the
        // recomputation.
        for (int i = 0; module.getFilterGroups() != null && i < module.getFilterGroups().size(); i++) {
            applyTabSelection(module.getFilterGroups(), i);
        }
        presenter.clearSelection();
        if (null != module.getFilterGroups()) {
            // If a group already holds options, the presenter moves to the first such group;
            // groups [none, 2 options] give 1. Otherwise a non-empty row jumps back to its first
            // tab.
            int currentIndex = findCurrentIndex(module.getFilterGroups());
            if (currentIndex != -1) {
                presenter.setPosition(currentIndex);
            } else if (adapter.getItemCount() > 0) {
                this.recyclerView.scrollToPosition(0);
            }
        }
    }

    // Index of the first group that has selected options, or -1 if none.
    private int findCurrentIndex(@NonNull List<FilterModule.FilterGroup> tabs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tabs}, this, changeQuickRedirect, false, 14339, new Class[]{List.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int size = tabs.size();
        for (int i = 0; i < size; i++) {
            if (tabs.get(i).hasOptions()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gives each row item spacing on both sides and doubles it at the outer ends. With spacing 5,
     * three items get left/right offsets of 10/5, 5/5 and 5/10, and a lone item gets 10/10 because
     * it is both first and last.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 14347, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            outRect.left = spacing;
            outRect.right = spacing;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = spacing * 2;
            }
            if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right = spacing * 2;
            }
        }
    }
}
