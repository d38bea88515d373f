/*
 * A TabHost that also reports, through its own listener, when a tab is selected while it is
 * already the current one.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainTabHost extends TabHost {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept apart from the platform TabHost listener; this one receives the tag of the current tab.
     */
    private OnTabChangeListener onTabChangedListener;

    public interface OnTabChangeListener {
        void onTabChanged(String tabText);
    }

    public MainTabHost(Context context) {
        super(context);
    }

    public MainTabHost(Context context, AttributeSet attriSet) {
        super(context, attriSet);
    }

    @Override
    public void setCurrentTab(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, patchRedirect, false, 21644, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int prevTab = getCurrentTab();
        super.setCurrentTab(index);
        // prevTab is read before super switches tabs, so the listener fires only when index equals
        // the tab that was already current (for example, selecting tab 2 while on tab 2), and it
        // receives that tab's tag.
        if (prevTab == index && onTabChangedListener != null) {
            onTabChangedListener.onTabChanged(getCurrentTabTag());
        }
    }

    public final void setOnTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.onTabChangedListener = tabChangeListener;
    }
}
