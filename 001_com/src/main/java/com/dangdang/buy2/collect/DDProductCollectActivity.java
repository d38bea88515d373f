/*
 * Drives the favourites list screen. It finds the views, builds a DDCommonAdapter of
 * CollectProduct rows with a CollectSelectionHelper as the adapter listener, and hands loading to
 * a CollectListPresenter, which calls back through the CollectListView methods to show items, the
 * empty state, filter popups and dialogs. The current tab lives in tabIndex and reaches the
 * presenter only as the string from getTabId, so every reload sets tabIndex first. Edit mode is
 * held by the selection helper, while per-row selection is the pinned flag on each CollectProduct;
 * setSelectAll sets that flag in bulk and getItems reads it back. Nearly every method first asks
 * PatchProxy whether a redirect handles the call; if isSupported, it returns (or returns the
 * redirect's result) without running its own body.
 */
package com.dangdang.buy2.collect;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DDProductCollectActivity extends NormalActivity implements CollectListView {
    public static ChangeQuickRedirect changeRedirect;
    private EasyTextView backButton;
    TextView editButton;
    private EasyTextView searchButton;
    private RecyclerView recyclerView;

    private FrameLayout indicator1Container;
    private View indicator1Line;
    private FrameLayout indicator2Container;
    private View indicator2Line;
    private FrameLayout indicator3Container;
    private View indicator3Line;
    private LinearLayout indicator4Container;
    private LinearLayout indicator5Container;
    private TextView categoryNameText;
    private TextView stockNameText;
    private EasyTextView categoryButton;
    private EasyTextView stockButton;
    /**
     * Set to true just before a filter popup is shown, and cleared by clearDropdownShowing.
     */
    boolean dropdownShowing;
    LinearLayoutManager layoutManager;
    Group editGroup;
    DDCommonAdapter<CollectProduct> adapter;
    EasyTextView selectAllButton;
    CollectListPresenter collectPresenter;
    CollectSelectionHelper editModeHelper;
    View anchorView;

    private TextView rightText;
    private TextView leftText;

    /**
     * Index of the selected tab; getTabId sends it to the presenter as a decimal string, so 2
     * becomes "2".
     */
    int tabIndex;

    /**
     * One listener instance serves every button, tab and filter container registered in
     * addListeners.
     */
    private View.OnClickListener clickListener = new ActivityClickListener(this);
    /**
     * Default labels that resetFilters restores on the two filter tabs.
     */
    public String categoryLabel = "分类";
    public String stockLabel = "库存";

    // Helpers used by the click, popup and dialog listeners.
    static void switchTab(DDProductCollectActivity activity, int tab) {
        // Does nothing when the requested tab is already current, so repeated taps don't reload.
        // Otherwise it logs event 6825 with "tab=N", empties the list so old rows don't stay on
        // screen, and stores the tab before calling updateState. The id passed comes from
        // getTabId, so swapping those two steps would reload the old tab.
        if (!PatchProxy.proxy(new Object[]{new Integer(tab)}, activity, changeRedirect, false, 9367, new Class[]{Integer.TYPE}, Void.TYPE).isSupported
                && activity.tabIndex != tab) {
            AppLogger.track(activity.mContext, activity.getPageID(), 6825, "", "", 0,
                    "tab=".concat(String.valueOf(tab)));
            activity.adapter.clear();
            activity.tabIndex = tab;
            activity.collectPresenter.updateState(activity.getTabId(), true, false);
            activity.switchIndicator(tab);
        }
    }

    static void applySelectAll(DDProductCollectActivity activity, boolean selected) {
        activity.setSelectAll(selected);
    }

    static void toggleEditMode(DDProductCollectActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeRedirect, false, 9375, new Class[0], Void.TYPE).isSupported) {
            // With no rows there is nothing to edit, so the toggle is ignored.
            if (activity.adapter == null || activity.adapter.getItemCount() == 0) {
                return;
            }
            activity.editModeHelper.toggle();
            // Rebinds every row after the toggle so the whole list reflects the new edit state.
            activity.adapter.notifyDataSetChanged();
            AppLogger.track(activity.mContext, activity.getPageID(), 7903, "", "", 0,
                    !activity.editModeHelper.isSelected() ? "status=完成" : "status=编辑");
            activity.editButton.setText(activity.editModeHelper.isSelected() ? "完成" : "编辑");
            activity.editGroup.setVisibility(activity.editModeHelper.isSelected() ? View.VISIBLE : View.GONE);
            // Leaving edit mode also clears the select-all button and every row's pinned flag.
            if (!activity.editModeHelper.isSelected()) {
                activity.setSelectAll(false);
            }
        }
    }

    static void showSearchDialog(DDProductCollectActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeRedirect, false, 9371, new Class[0], Void.TYPE).isSupported) {
            CollectSearchDialogFragment.newInstance("搜索您收藏的商品")
                    .show(activity.getSupportFragmentManager(), "");
        }
    }

    /**
     * Always returns false after clearing the popup flag.
     */
    static boolean clearDropdownShowing(DDProductCollectActivity activity) {
        activity.dropdownShowing = false;
        return false;
    }

    static void resetFilters(DDProductCollectActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeRedirect, false, 9372, new Class[0], Void.TYPE).isSupported) {
            // tabIndex returns to 0 before updateState, so the reload asks for tab "0". Both
            // filter tabs get their default labels back, unhighlighted.
            activity.tabIndex = 0;
            activity.collectPresenter.resetFilter();
            activity.switchIndicator(0);
            activity.setTabText(true, activity.categoryLabel, false);
            activity.setTabText(false, activity.stockLabel, false);
            activity.collectPresenter.updateState(activity.getTabId(), true, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the redirect check, and activityCreateEndIns runs on both exits,
        // so the trace is closed even when a redirect replaces the body.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 9363, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_product_collect_layout);
        setPageId(2221);
        // loadData needs both this presenter and the adapter that initFields builds, and
        // addListeners needs the views, so the order of these calls matters.
        collectPresenter = new CollectListPresenter(this);
        initFields();
        loadData();
        addListeners();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initFields() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = findViewById(R.id.rcy_collect_list);
        indicator1Container = findViewById(R.id.indicator_1);
        indicator1Line = findViewById(R.id.v_indicator_1);
        indicator2Container = findViewById(R.id.indicator_2);
        indicator2Line = findViewById(R.id.v_indicator_2);
        indicator3Container = findViewById(R.id.indicator_3);
        indicator3Line = findViewById(R.id.v_indicator_3);
        indicator4Container = findViewById(R.id.indicator_4);
        categoryButton = findViewById(R.id.etv_category);
        indicator5Container = findViewById(R.id.indicator_5);
        stockButton = findViewById(R.id.etv_stock);

        categoryNameText = findViewById(R.id.tv_category_name);
        stockNameText = findViewById(R.id.tv_stock_name);

        indicator1Container.setTag(0);
        indicator2Container.setTag(1);
        indicator3Container.setTag(3);

        adapter = new DDCommonAdapter<>(this);
        editModeHelper = new CollectSelectionHelper();
        // Registers the selection helper with the adapter; the helper's isSelected state is what
        // the rest of the class treats as edit mode.
        adapter.addListener(editModeHelper);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        backButton = findViewById(R.id.etv_back);
        editButton = findViewById(R.id.tv_edit_collect);
        searchButton = findViewById(R.id.etv_search);
        editGroup = findViewById(R.id.group_edit);
        selectAllButton = findViewById(R.id.etv_select);
        rightText = findViewById(R.id.tv_right);
        leftText = findViewById(R.id.tv_left);
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // First load for the current tab, which is 0 at start. It uses the same true, false flag
        // pair as tab switches and filter resets.
        collectPresenter.updateState(getTabId(), true, false);
    }

    private void addListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9364, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(clickListener);
        editButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        selectAllButton.setOnClickListener(clickListener);
        leftText.setOnClickListener(clickListener);
        rightText.setOnClickListener(clickListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeRedirect, false, 9389, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // Load the next page once the list rests on its last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && collectPresenter.isEditable()
                        && !collectPresenter.isChecked()
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // Fires only when scrolling is idle, the presenter reports isEditable and not
                    // isChecked, and the last row is visible; with 20 rows, that means
                    // findLastVisibleItemPosition returns 19. showLoadMore appends a
                    // CollectProduct built with -10000, which loadMore later takes out through
                    // removeLoadMore. The page request passes false, true instead of the true,
                    // false used for fresh loads.
                    adapter.showLoadMore(new CollectProduct(-10000));
                    collectPresenter.updateState(getTabId(), false, true);
                }
            }
        });
        indicator1Container.setOnClickListener(clickListener);
        indicator2Container.setOnClickListener(clickListener);
        indicator3Container.setOnClickListener(clickListener);
        indicator4Container.setOnClickListener(clickListener);
        indicator5Container.setOnClickListener(clickListener);
    }

    /**
     * Shows the underline of the chosen tab and hides the other two. Only 0, 1 and 2 have an
     * underline; any other value leaves all three unchanged.
     */
    final void switchIndicator(int idx) {
        if (PatchProxy.proxy(new Object[]{new Integer(idx)}, this, changeRedirect, false, 9368, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        switch (idx) {
            case 0:
                ViewUtils.show(indicator1Line);
                ViewUtils.hide(indicator2Line);
                ViewUtils.hide(indicator3Line);
                break;
            case 1:
                ViewUtils.hide(indicator1Line);
                ViewUtils.show(indicator2Line);
                ViewUtils.hide(indicator3Line);
                break;
            case 2:
                ViewUtils.hide(indicator1Line);
                ViewUtils.hide(indicator2Line);
                ViewUtils.show(indicator3Line);
                break;
            default:
                break;
        }
    }

    private void setSelectAll(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 9369, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Switches the select-all icon between a red checked glyph and a grey empty one. The
        // button's selected state set below is what isEditing reports.
        if (selected) {
            selectAllButton.setIconText(R.string.icon_font_round_checked).refresh().setTextColor(MagicColors.colorRed);
        } else {
            selectAllButton.setIconText(R.string.icon_font_6af).refresh().setTextColor(MagicColors.colorBorderGray);
        }
        selectAllButton.setSelected(selected);

        // A second redirect check can skip just the row update. Otherwise every row's pinned flag
        // gets the same value, so selecting all on 5 rows makes getItems return all 5. Rows are
        // untouched when the adapter has no data list.
        if (!PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 9370, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported
                && adapter.getData() != null) {
            for (CollectProduct product : adapter.getData()) {
                product.pinned = selected;
            }

            adapter.notifyDataSetChanged();
        }
    }

    public final void setTabText(boolean isCategory, String text, boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCategory ? (byte) 1 : (byte) 0), text, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 9373, new Class[]{Boolean.TYPE, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Highlights the chosen filter tab's name and arrow in price red, or dims them to dark
        // grey.
        TextView nameText = isCategory ? categoryNameText : stockNameText;
        TextView buttonText = isCategory ? categoryButton : stockButton;
        if (selected) {
            nameText.setTextColor(MagicColors.colorPriceRed);
            buttonText.setTextColor(MagicColors.colorPriceRed);
        } else {
            nameText.setTextColor(MagicColors.colorDarkGray);
            buttonText.setTextColor(MagicColors.colorDarkGray);
        }
        // An empty text keeps the current label, which lets showCategories highlight a tab without
        // renaming it.
        if (!CommonUtils.isEmptyString(text)) {
            nameText.setText(text);
        }
    }

    public final void rotateArrow(boolean isCategory, boolean rotated) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCategory ? (byte) 1 : (byte) 0), new Byte(rotated ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 9374, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        EasyTextView button = isCategory ? categoryButton : stockButton;
        // The arrow sits at 90 degrees normally and at -90 while rotated, which showCategories
        // requests when its popup opens.
        button.setRotation(rotated ? -90 : 90);
    }

    @Override
    public final void showLoading() {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) 0)}, this, changeRedirect, false, 9376, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Acts only while edit mode is on. It resets the selection helper, rebinds the rows,
        // restores the edit button, hides the edit group and clears select-all. These are the same
        // exit steps as toggleEditMode, without the logging.
        if (editModeHelper.isSelected()) {
            editModeHelper.reset();
            adapter.notifyDataSetChanged();
            editButton.setText(editModeHelper.isSelected() ? "完成" : "编辑");
            editGroup.setVisibility(editModeHelper.isSelected() ? View.VISIBLE : View.GONE);
            if (!editModeHelper.isSelected()) {
                setSelectAll(false);
            }
        }
    }

    @Override
    public final boolean isEditing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9377, new Class[0], Boolean.TYPE);
        // Reports the select-all button's selected state, not the selection helper's edit mode.
        return proxyResult.isSupported ? (Boolean) proxyResult.result : selectAllButton.isSelected();
    }

    private void updateEditButton(List<CollectProduct> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeRedirect, false, 9378, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hides the edit button for a null or empty list, leaving nothing to enter edit mode on.
        if (products == null || products.size() == 0) {
            ViewUtils.hide(editButton);
        } else {
            ViewUtils.show(editButton);
        }
    }

    @Override
    public final void clearItems() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.clear();

        // Replaces all rows with a single CollectProduct built with 3 that carries an
        // EmptyDataModel; visible set to true makes EmptyDataVH show its button. showLoading then
        // leaves edit mode, and passing null hides the edit button.
        CollectProduct emptyProduct = new CollectProduct(3);
        EmptyDataVH.EmptyDataModel emptyData = new EmptyDataVH.EmptyDataModel();
        emptyData.text = "您还没有收藏的宝贝哦";
        emptyData.visible = true;
        emptyProduct.emptyData = emptyData;
        adapter.add(emptyProduct);

        showLoading();

        updateEditButton(null);
    }

    @Override
    public final void showCategories(List<CollectFilterPopup.FilterItem> categories, boolean isCategory) {
        if (PatchProxy.proxy(new Object[]{categories, new Byte(isCategory ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 9380, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing unless both the item list and anchorView are non-null. The tab is
        // highlighted with "" so its label stays, dropdownShowing is set before the popup appears,
        // and the arrow turns once it is shown. Both popup listeners get isCategory, so they act
        // on the same tab.
        if (categories != null && anchorView != null) {
            setTabText(isCategory, "", true);
            CollectFilterPopup popup = new CollectFilterPopup(mContext, categories);
            popup.setOnDismissListener(new CollectDismissListener(this, isCategory));
            popup.setDismissListener(new FilterResultListener(this, isCategory));
            dropdownShowing = true;
            popup.showAsDropDown(anchorView);
            rotateArrow(isCategory, true);
        }
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9381, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Opens the auto-delete dialog under the tag AUTO_DELETE; the completion listener is
        // attached after show is called.
        AutoDeleteCollectDialogFragment fragment = AutoDeleteCollectDialogFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "AUTO_DELETE");
        fragment.setDeleteCompleteListener(new AutoDeleteConfirmListener(this));
    }

    @Override
    public final List<CollectProduct> getItems() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9382, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Collects the rows whose pinned flag is set, in adapter order, into a fresh list. The
        // list is empty, never null, when the adapter holds no data.
        List<CollectProduct> pinned = new ArrayList<>();
        if (adapter.getData() != null) {
            for (CollectProduct product : adapter.getData()) {
                if (product.pinned) {
                    pinned.add(product);
                }
            }
        }
        return pinned;
    }

    @Override
    public final void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Takes out the load-more row added by the scroll listener and redraws the list.
        if (adapter != null) {
            adapter.removeLoadMore();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setCurrentTab(int message) {
        if (PatchProxy.proxy(new Object[]{new Integer(message)}, this, changeRedirect, false, 9384, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Opens a confirmation dialog built from the given int, with SureConfirmListener attached
        // before it is shown.
        SureDialogFragment fragment = SureDialogFragment.newInstance(message);
        fragment.setListener(new SureConfirmListener(this));
        fragment.show(getSupportFragmentManager(), "TAG");
    }

    @Override
    public final void showItems(List<CollectProduct> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeRedirect, false, 9385, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Replaces the adapter's data with the given list and shows or hides the edit button to
        // match its size.
        adapter.setData(products);
        updateEditButton(products);
    }

    @Override
    public final String getTabId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9386, new Class[0], String.class);
        // For example, tabIndex 1 gives "1".
        return proxyResult.isSupported ? (String) proxyResult.result : String.valueOf(tabIndex);
    }

    @Override
    public final void reloadCollectList() {
        // Takes the same path as a reset: back to tab 0, filters cleared, list reloaded.
        resetFilters(this);
    }

    @Override
    public final void removeItem(int idx) {
        if (PatchProxy.proxy(new Object[]{new Integer(idx)}, this, changeRedirect, false, 9387, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Scrolls to idx only when 0 <= idx < item count; with 10 rows, 9 scrolls and 10 is
        // ignored.
        if (idx >= 0 && idx < adapter.getItemCount()) {
            recyclerView.scrollToPosition(idx);
        }
    }

    @Override
    public final boolean isLoading() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 9388, new Class[0], Boolean.TYPE);
        // True when the screen has no context, is finishing, or has no presenter yet.
        return proxyResult.isSupported ? (Boolean) proxyResult.result : mContext == null || isFinishing() || collectPresenter == null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The monitoring library's begin and end hooks surround each lifecycle super call, so its
        // timing brackets the platform's own work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
