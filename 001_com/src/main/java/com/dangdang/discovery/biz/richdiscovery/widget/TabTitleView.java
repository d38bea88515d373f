/*
 * Tab title for a pager indicator, built from an inflated layout that holds a title text, an icon
 * and a divider. Selection makes the title bold at 16dp and then notifies an optional
 * TabSelectListener. Deselection restores normal 14dp text without notifying anyone. setTitle and
 * setIconVisible change the content after construction, and every public method except
 * setSelectListener first offers the call to PatchProxy.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabTitleView
        extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private  Context context;
    private ImageView icon;
    private View divider;
    private TextView titleView;
    /**
     * Optional; null means selection is not reported. It is set through setSelectListener and read
     * only in onSelected.
     */
    private TabSelectListener selectListener;

    public TabTitleView(Context context) {
        super(context);
        // The layout must be set before the findViewById calls below, because the title, icon and
        // divider are looked up inside it.
        setContentView(DiscoveryResources.LayoutRes2.tabTitle);
        this.titleView = ((TextView) findViewById(DiscoveryResources.IdRes2.titleText));
        if (AppSwitches.isHotPromotionAtmosphere()) {
            // -1 is the color int 0xFFFFFFFF, opaque white. It is applied only while the
            // hot-promotion switch is on; otherwise the layout's own color stays.
            this.titleView.setTextColor(-1);
        }
        this.context = context;
        this.icon = ((ImageView) findViewById(DiscoveryResources.IdRes2.tabIcon));
        this.divider = findViewById(DiscoveryResources.IdRes2.tabDivider);
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 28454, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.onSelected(index, totalCount);
        this.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
        // The listener runs after the styling, so it sees the tab already bold at 16dp.
        if (this.selectListener != null) {
            this.selectListener.onTabSelected(index, totalCount);
        }
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 28455, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onDeselected(index, totalCount);
        this.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
    }

    public final void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 28456, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleView.setText(title);
    }

    public final void setIconVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 28457, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // While the icon shows, the divider's right padding shrinks
        // from 10dp to 6dp.
        ViewUtils.setVisibility(this.icon, visible ? View.VISIBLE : View.GONE);
        // The left padding stays 10dp either way. GONE rather than INVISIBLE frees the icon's
        // space, and the smaller right padding goes with it.
        this.divider.setPadding(CommonUtils.dpToPx(this.context, 10), 0, CommonUtils.dpToPx(this.context, visible ? 6 : 10), 0);
    }

    public final void setSelectListener(TabSelectListener listener) {
        this.selectListener = listener;
    }

    public interface TabSelectListener {
        void onTabSelected(int index, int totalCount);
    }
}
