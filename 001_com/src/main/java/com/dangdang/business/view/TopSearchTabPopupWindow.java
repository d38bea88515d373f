/*
 * Popup that lays out a grid of text tabs, one per TopSearchTabInfo, above a full-screen mask and
 * tracks which tab is selected. The constructor stores the initial selectedTabId before calling
 * buildTabs, because initTabView compares each new tab against it to mark the starting selection.
 * Selection lives in selectedTabId and selectedView, which TabClickListener writes on a tap and
 * setSelectedTab updates from outside; the chosen id reaches callers through OnTabSelectListener,
 * and tapping the mask dismisses through DismissClickListener.
 */
package com.dangdang.business.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.business.model.TopSearchTabInfo;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class TopSearchTabPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;


    private Context context;
    private int tabHeight;

    private FlowLayout tabContainer;

    /**
     * Package-private so TabClickListener can call it; it may be null, which that listener checks.
     */
    OnTabSelectListener listener;

    /**
     * The constructor overwrites this default, possibly with null; TextUtils.equals treats two
     * nulls as equal.
     */
    String selectedTabId = "";//默认－选中的分类tabId

    /**
     * Currently selected tab view, or null when no tab has matched selectedTabId.
     */
    View selectedView = null;

    public TopSearchTabPopupWindow(Context context, List<? extends TopSearchTabInfo> data, String selectedTabId) {
        super(context);
        this.selectedTabId = selectedTabId;
        buildTabs(context, data);
    }

    /**
     * 动态生成tab项
     */
    private <T extends TopSearchTabInfo> void buildTabs(Context context, List<T> data) {
        if (PatchProxy.proxy(new Object[]{context, data}, this, changeQuickRedirect, false, 2680, new Class[]{Context.class, List.class}, Void.TYPE).isSupported) {
            return;
        }


        // With a null list nothing is built: no content view is set and tabContainer stays null.
        if (data == null) {
            return;
        }
        // The context is stored first because getItemMargin, reached from buildSingleTab, converts
        // dp with it.
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.pw_top_search_tabs, null);
        tabContainer = (FlowLayout) rootView.findViewById(R.id.fl_tab_container);
        View mask = rootView.findViewById(R.id.bg_mask);
        mask.setOnClickListener(new DismissClickListener(this));
        // Tab height, 32dp in pixels, must be set before the loop because buildSingleTab sizes
        // every tab with it.
        tabHeight = DensityUtils.dip2px(context, 32.0f);

        for (T bean : data) {
            View view = buildSingleTab(context, bean);
            // Child index i matches data index i only while no tab is skipped, and
            // setSelectedTab's position refers to child indexes.
            if (view != null) {
                tabContainer.addView(view);
                initTabView(view, bean.mTabId);
            }
        }

        Display display = getDisplay(context);
        // The mask is sized to the full display width and height, and the popup window spans the
        // full display width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(display.getWidth(),
                display.getHeight());
        View maskView = rootView.findViewById(R.id.bg_mask);
        maskView.setLayoutParams(params);
        setWidth(display.getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setContentView(rootView);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * 构建单个tab项
     */
    private <T extends TopSearchTabInfo> View buildSingleTab(Context context, T bean) {

        if (PatchProxy.proxy(new Object[]{context, bean}, this, changeQuickRedirect, false, 2681, new Class[]{Context.class, TopSearchTabInfo.class}, Void.TYPE).isSupported) {
            return null;
        }


        TextView tab = new TextView(context);
        tab.setText(bean.mTabName);
        String tabId = bean.mTabId;
        int itemMargin = getItemMargin();
        // Four tabs fit per row: the width is (display width minus the 24dp of margins) / 4, e.g.
        // on a 1080px screen at density 3, (1080 − 72) / 4 = 252px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((getDisplay(context).getWidth() - itemMargin)
                / 4, tabHeight);
        tab.setBackgroundColor(Color.WHITE);
        tab.setLayoutParams(params);
        tab.setTextColor(context.getResources().getColorStateList(R.color.selector_text_clr_top_search_tab));
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tab.setOnClickListener(new TabClickListener(this, tabId));
        return tab;
    }

    /**
     * 初始化tabView（决定其选中效果）
     */
    private void initTabView(View view, String tabId) {
        if (PatchProxy.proxy(new Object[]{view, tabId}, this, changeQuickRedirect, false, 2682, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
            return;
        }


        // A null selectedTabId matches a null tab id; if several tabs share the selected id,
        // selectedView ends up as the last of them.
        if (TextUtils.equals(tabId, selectedTabId)) {
            view.setSelected(true);
            selectedView = view;
        } else {
            view.setSelected(false);
        }
    }

    /**
     * 选中新的tab，更新UI
     */
    public final void setSelectedTab(int position, String tabId) {
        if (PatchProxy.proxy(new Object[]{position, tabId}, this, changeQuickRedirect, false, 2683, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }


        // Re-selecting the current id does nothing, even if position differs from the selected
        // view's index.
        if (TextUtils.equals(this.selectedTabId, tabId)) {
            return;
        }
        this.selectedTabId = tabId;
        // Every child is visited so the previous selection is cleared; a position outside the
        // child range clears all tabs and leaves selectedView unchanged.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            child.setSelected(i == position);
            if (i == position) {
                selectedView = child;
            }
        }
    }

    @Override
    public final void showAsDropDown(View anchor, int xOffset, int yOffset) {
        if (PatchProxy.proxy(new Object[]{anchor, xOffset, yOffset}, this, changeQuickRedirect, false, 2684, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }


        super.showAsDropDown(anchor, xOffset, yOffset);
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2685, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        super.dismiss();
    }

    /**
     * 获取屏幕宽高
     */
    private Display getDisplay(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2686, new Class[]{Context.class}, Display.class);
        if (patchProxyResult.isSupported) {
            return (Display) patchProxyResult.result;
        }


        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }

    /**
     * tab两侧边距之和（12dp×2）
     */
    private int getItemMargin() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{12}, this, changeQuickRedirect, false, 2687, new Class[]{Integer.TYPE}, Integer.TYPE);
        int margin = patchProxyResult.isSupported ? (Integer) patchProxyResult.result
                : DensityUtils.dip2px(context, 12.0f);

        // Shifting left by one doubles the 12dp margin into the combined left and right margin,
        // e.g. 36px becomes 72px at density 3.
        return margin << 1;
    }

    public final void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public static interface OnTabSelectListener {
        void onTabSelect(String tabId);
    }
}
