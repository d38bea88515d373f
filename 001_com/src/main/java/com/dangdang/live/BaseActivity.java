/*
 * Gives every subclass activity a fixed startup order: superclass setup, auto index display turned
 * off, ImManager initialized with the application context, then the subclass layout, initViews and
 * finally initData.
 */
package com.dangdang.live;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.live.activity.TCBaseActivity;
import com.dangdang.live.im.ImManager;

public abstract class BaseActivity extends TCBaseActivity {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch registered in patchRedirect handles this call, the whole default
        // startup below is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 25884, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setAutoIndexShow(false);
        ImManager.init(getApplicationContext());

        // The layout must be set before initViews so that subclasses can look up their views, and
        // initData runs only after the views exist.
        setContentView(getLayoutId());
        initViews();
        initData();
    }

    public abstract void initData();

    public abstract void initViews();

    public abstract int getLayoutId();
}
