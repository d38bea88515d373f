/*
 * Builds a drop-down menu popup whose items go to the home page or the cart, open the
 * browsing-history fragment, or forward to a callback, and then close the popup. The constructor
 * inflates the layout and sends each item click, plus clicks on the container itself, to the
 * single onClick handler. That handler switches on the view id. The host context is kept as a
 * NormalActivity for routing, event logging and fragment transactions.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.contract.RefreshCallback;
import com.dangdang.buy2.legend.fragment.LegendFootHistoryFragment;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LegendMoreMenuPopup extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private NormalActivity activity;
    private RefreshCallback actionCallback;

    public LegendMoreMenuPopup(Context context, RefreshCallback actionCallback) {
        // The context must be a NormalActivity, because the cast throws otherwise and onClick
        // needs it for routing, the page ID and the fragment manager.
        this.activity = (NormalActivity) context;
        this.actionCallback = actionCallback;
        View contentView = LayoutInflater.from(context).inflate(R.layout.legend_more_menu_layout, null);
        // Clicks on the container itself match no case in onClick, so they only dismiss the popup.
        contentView.setOnClickListener(this);
        View etv_home_page = contentView.findViewById(R.id.etv_home_page);
        etv_home_page.setOnClickListener(this);
        View cart = contentView.findViewById(R.id.etv_cart);
        cart.setOnClickListener(this);
        View share = contentView.findViewById(R.id.etv_share);
        share.setOnClickListener(this);
        View footHistory = contentView.findViewById(R.id.etv_foot_history);
        footHistory.setOnClickListener(this);
        setContentView(contentView);
        setAnimationStyle(R.style.Cart_Menu_Style);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable, together with outside-touchable and focusable, lets a
        // touch outside the popup or the back key close it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust redirect handles the click, the body is skipped. The instrumentation exit
        // still runs, so every enter call is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14306, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.etv_home_page:
                // Home and cart both route through UrlDispatcher with the same floor parameter,
                // using the host activity as the navigation context.
                UrlDispatcher.getInstance()
                        .route(activity, "index://")
                        .addParams("floor=功能直达")
                        .navigate();
                break;
            case R.id.etv_cart:
                UrlDispatcher.getInstance()
                        .route(activity, "cart://")
                        .addParams("floor=功能直达")
                        .navigate();
                break;
            case R.id.etv_share:
                if (actionCallback != null) {
                    actionCallback.onClear();
                }
                break;
            case R.id.etv_foot_history:
                // Logs event 5115 against the host page ID before the history fragment is shown.
                DebugLog.logEventDetailed(
                        activity,
                        activity.getPageID(),
                        5115,
                        "",
                        "",
                        0,
                        ""
                );

                // The fragment is added with an empty tag and committed with
                // commitAllowingStateLoss, so the commit does not throw if the activity state has
                // already been saved.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .add(LegendFootHistoryFragment.newInstance(), "")
                        .commitAllowingStateLoss();
        }

        // Runs after every case, including clicks whose id matches no case.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
