/*
 * Shows a more-options popup menu on the legend page with home, cart, share and browsing-history
 * entries. Every click, including one on the menu's root view, goes through onClick, which runs
 * the chosen action and then dismisses the popup. Home and cart are opened by routing a URL
 * through UrlDispatcher. Share only calls back to the supplied Refreshable. History logs an event
 * and adds a fragment to the hosting activity.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legendfunny.contracts.Refreshable;
import com.dangdang.buy2.legendfunny.fragment.LegendFootHistoryFragment;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * dsscription : legend页面更多菜单
 */
@NBSInstrumented
public final class LegendMoreMenuPopupWindow extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the constructor's context cast to NormalActivity; it is used both for routing and for
     * the fragment manager.
     */
    private NormalActivity activity;
    /**
     * May be null; the share entry then does nothing but dismiss.
     */
    private Refreshable menuListener;

    public LegendMoreMenuPopupWindow(Context context, Refreshable menuListener) {
        // Any context that is not a NormalActivity throws ClassCastException here.
        this.activity = (NormalActivity) context;
        this.menuListener = menuListener;
        View menuView = LayoutInflater.from(context).inflate(R.layout.legend_more_menu_layout, null);
        // The root view also listens, so a tap on empty menu area matches no case and just
        // dismisses.
        menuView.setOnClickListener(this);
        menuView.findViewById(R.id.etv_home_page).setOnClickListener(this);
        menuView.findViewById(R.id.etv_cart).setOnClickListener(this);
        menuView.findViewById(R.id.etv_share).setOnClickListener(this);
        menuView.findViewById(R.id.etv_foot_history).setOnClickListener(this);
        setContentView(menuView);
        setAnimationStyle(R.style.Cart_Menu_Style);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent but non-null background, together with outside-touchable and
        // focusable, lets a tap outside the menu or the back key close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public final void onClick(View v) {
        // CLICK event begin
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch, when present, replaces the body, and the NBS exit call keeps the click
        // instrumentation balanced on this early return.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14748, new Class[]{View.class}, Void.TYPE).isSupported) {
            // CLICK event end
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.etv_share:
                if (menuListener != null)
                    menuListener.refreshData();
                break;
            case R.id.etv_home_page:
                UrlDispatcher.getInstance().route(activity, "index://").setTrackParam("floor=功能直达").start();
                break;
            case R.id.etv_cart:
                UrlDispatcher.getInstance().route(activity, "cart://").setTrackParam("floor=功能直达").start();
                break;
            case R.id.etv_foot_history:
                // Logs event 5115 against the activity's page ID before the history fragment is
                // added.
                DebugLog.logEventDetailed(activity, activity.getPageID(), 5115, "", "", 0, "");
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .add(LegendFootHistoryFragment.newInstance(), "")
                        .commitAllowingStateLoss();
                break;
        }

        // Runs after every case and also when the id matches none of them, so every click closes
        // the menu.
        dismiss();
        // CLICK event end
        NBSActionInstrumentation.onClickEventExit();
    }
}
