package com.dangdang.live.activity;

import android.os.Bundle;

import com.dangdang.live.animation.AppContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * activity基类
 *
 */
public abstract class BaseActivity extends TCBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35013, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order matters: the layout from getLayoutId is set before initViews, so subclasses can
        // look up their views there, and initData runs only after that.
        super.onCreate(savedInstanceState);
        setAutoIndexShow(false); // disable AutoIndex
        AppContextHolder.init(getApplicationContext());
        setContentView(getLayoutId());
        initViews();
        initData();
    }

    public abstract int getLayoutId();
    public abstract void initViews();
    public abstract void initData();

}
