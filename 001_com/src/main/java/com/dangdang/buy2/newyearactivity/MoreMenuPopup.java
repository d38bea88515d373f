/*
 * Shows a small dropdown menu with a message-center entry and an optional search entry. The
 * constructor wires each clickable view to onClick, and onClick routes to the tapped page, then
 * dismisses. A MenuActionListener may be set to hear about message-center taps; without one, the
 * popup still works.
 */
package com.dangdang.buy2.newyearactivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.widget.CartMoreMenuPopup.MenuActionListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.KvStore;
import com.dangdang.discovery.biz.richdiscovery.util.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MoreMenuPopup extends PopupWindow implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private Context                   context;
    private MenuActionListener      listener;

    public MoreMenuPopup(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.new_year_more_menu_popup, null);
        View searchView = contentView.findViewById(R.id.search_tv);
        // The search entry appears only when the stored "search_enter_cart" flag is true;
        // otherwise it is GONE and cannot be tapped.
        ViewUtils.setVisibilityIfChanged(searchView, KvStore.getInstance().getBoolean(
                "search_enter_cart") ? View.VISIBLE : View.GONE);
        searchView.setOnClickListener(this);
        // The root matches neither id in onClick, so a tap on empty space inside the menu just
        // dismisses it.
        contentView.setOnClickListener(this);
        contentView.findViewById(R.id.msg_layout).setOnClickListener(this);
        setContentView(contentView);
        setAnimationStyle(R.style.Cart_Menu_Style);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a background set, outside touches and the back key close the popup.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click the body is skipped, but onClickEventExit still runs so
        // each enter gets its exit.
        if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17176, new Class[]{View.class}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int i = v.getId();
        if (i == R.id.msg_layout) {
            UrlDispatcher.getInstance().route(context, "msgcenter://").start();
            if (listener != null) {
                listener.onMsgCenterClick();
            }
        } else if (i == R.id.search_tv) {
            UrlDispatcher.getInstance().route(context, "index_search://").start();
            DebugLog.logEventDetailed(context, 1023, 4901, "", "", 0, "");
        }
        // Reached by every unpatched click, including the root, so the menu never stays open after
        // a tap.
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void setListener(MenuActionListener listener) {
        this.listener = listener;
    }
}
