/*
 * Popup window that shows a grid of search tabs in a FlowLayout above a display-sized transparent
 * cover. The constructor builds one TextView per TopSearchTabInfo, each a quarter of the screen
 * width less side margins, and marks the one whose id equals the initial selectedTabId. Each tab
 * gets a TabClickListener, and tapping the cover dismisses the popup through DismissClickListener.
 * selectedTabId, selectedView and listener are package fields that TabClickListener updates on
 * taps. selectTab moves the selection from outside.
 */
package com.dangdang.discovery.biz.home.ui;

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

import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class TopSearchTabPopup extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlowLayout tabContainer;

    private Context context;

    /**
     * Compared with TextUtils.equals, so a null id matches only a null tab id.
     */
    String selectedTabId = "";

    OnTabSelectListener listener;

    /**
     * Stays null until a tab's id matches selectedTabId.
     */
    View selectedView = null;

    public TopSearchTabPopup(Context context, List<? extends TopSearchTabInfo> tabInfos, String selectedTabId) {
        super(context);
        // Must be assigned before buildTabs, because handleSelect compares each new tab against
        // it.
        this.selectedTabId = selectedTabId;
        this.buildTabs(context, tabInfos);
    }

    /**
     * Declared after the constructor but set in buildTabs, before any addTab call reads it.
     */
    private int itemHeight;

    private void buildTabs(Context context, List<? extends TopSearchTabInfo> tabInfos) {
        if (PatchProxy.proxy(new Object[]{context, tabInfos}, this, changeQuickRedirect, false, 26855, new Class[]{Context.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // For a null list nothing is inflated and no content view or size is set, and context
        // stays null.
        if (tabInfos == null)
            return;
        // Stored before any tab is added because getWidthMargin reads this field, not a parameter.
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(DiscoveryResources.LayoutRes2.top_search_tab_popup, null);

        tabContainer = (FlowLayout) v.findViewById(DiscoveryResources.IdRes2.tab_container);
        View transparentArea = v.findViewById(DiscoveryResources.IdRes2.transparent_area);
        transparentArea.setOnClickListener(new DismissClickListener(this));

        // Set before the loop because addTab sizes each tab with it.
        itemHeight = DimensionUtil.dipToPx(context, 32f);

        for (TopSearchTabInfo tabInfo : tabInfos) {
            addTab(context, tabInfo);
        }

        Display display = getDisplay(context);

        // Same view as transparentArea, given layout params the size of the whole display.
        View coverView = v.findViewById(DiscoveryResources.IdRes2.transparent_area);
        RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(display.getWidth(), display.getHeight());
        coverView.setLayoutParams(coverParams);

        // Width is the display width; the wrapped height includes the display-sized cover.
        this.setWidth(display.getWidth());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setContentView(v);
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    private void addTab(Context context, TopSearchTabInfo tabInfo) {
        if (PatchProxy.proxy(new Object[]{context, tabInfo}, this, changeQuickRedirect, false, 26856, new Class[]{Context.class, TopSearchTabInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tab = new TextView(context);
        tab.setText(tabInfo.mTabName);

        String tag = tabInfo.mTabId;

        // If getWidthMargin returns 36 px, widthMargin is 72, and on a 1080 px wide display each
        // tab is (1080 - 72) / 4 = 252 px.
        int widthMargin = getWidthMargin() << 1;
        int singleWidth = (getDisplay(context).getWidth() - widthMargin) / 4;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(singleWidth, itemHeight);
        tab.setBackgroundColor(Color.WHITE);
        tab.setLayoutParams(lp);
        // A ColorStateList, so the text color can follow the setSelected calls made here and in
        // TabClickListener.
        tab.setTextColor(context.getResources().getColorStateList(DiscoveryResources.ColorRes2.tab_text_color));
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        tab.setOnClickListener(new TabClickListener(this, tag));

        tabContainer.addView(tab);

        // Runs after the tab is added. If several tabs share the selected id, each is marked
        // selected and the last becomes selectedView.
        handleSelect(tab, tag);
    }

    private int getWidthMargin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{12}, this, changeQuickRedirect, false, 26862, new Class[]{int.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return DimensionUtil.dipToPx(context, 12f);
    }

    private void handleSelect(TextView tab, String tag) {
        if (PatchProxy.proxy(new Object[]{tab, tag}, this, changeQuickRedirect, false, 26857, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.equals(tag, selectedTabId)) {
            tab.setSelected(true);
            selectedView = tab;
        } else {
            tab.setSelected(false);
        }
    }

    public final void selectTab(int tabIndex, String tag) {
        if (PatchProxy.proxy(new Object[]{new Integer(tabIndex), tag}, this, changeQuickRedirect, false, 26858, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A matching tag returns early even when tabIndex differs, and the listener is never
        // called from here.
        if (TextUtils.equals(selectedTabId, tag))
            return;
        selectedTabId = tag;
        // tabIndex is a child index in tabContainer. An out-of-range index clears every tab's
        // selection but leaves selectedView pointing at the old, now unselected, view.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            child.setSelected(i == tabIndex);
            if (i == tabIndex)
                selectedView = child;
        }
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        if (PatchProxy.proxy(new Object[]{anchor, new Integer(xoff), new Integer(yoff)}, this, changeQuickRedirect, false, 26859, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismiss();
    }

    /**
     * Width and height used for tabs, cover and window all come from this default display.
     */
    private Display getDisplay(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 26861, new Class[]{Context.class}, Display.class);
        if (result.isSupported) {
            return (Display) result.result;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }


    /**
     * May be null; TabClickListener checks before calling it.
     */
    public final void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectListener {
        void onTabSelected(String tag);
    }
}
