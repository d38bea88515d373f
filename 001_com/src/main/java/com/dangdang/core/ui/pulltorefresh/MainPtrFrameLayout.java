/*
 * Pull-to-refresh layout that builds its own MainPtrHeader in every constructor, installs it as
 * the header view and registers it for refresh callbacks, so layouts that use it need no header of
 * their own.
 */
package com.dangdang.core.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainPtrFrameLayout extends MPtrClassicFrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MainPtrHeader header;

    public MainPtrFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public MainPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public MainPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24687, new Class[0], Void.TYPE).isSupported) {
            this.header = new MainPtrHeader(getContext());
            setHeaderView(this.header);
            // Without this registration the header would be shown but would never receive stage or
            // position updates.
            addPtrUIHandler(this.header);
        }
    }
}
