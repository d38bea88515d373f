/*
 * Builds the cart page's "more" popup. The constructor inflates the menu and decides which entries
 * appear from its arguments and a stored flag, and it routes every click, including clicks on the
 * root view, to one onClick. onClick starts the chosen route, may notify the MenuActionListener,
 * and then dismisses the popup whatever was tapped. setMenuActionListener can be called after
 * construction, because the listener is only read at click time.
 */
package com.dangdang.buy2.cart.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.CartShareActivity;
import com.dangdang.buy2.cart.fragment.CartShareFragment;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 更多菜单弹框
 */
@NBSInstrumented
public final class CartMoreMenuPopup extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    private Context context;
    /**
     * Optional; while it is null, a message-centre tap only starts its route.
     */
    private MenuActionListener menuActionListener;

    public interface MenuActionListener {

        void onMsgCenterClick();
    }

    public CartMoreMenuPopup(Context context, String msgNum, boolean hideShare) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.cart_more_menu_popup, null);
        TextView msgNumTv = (TextView) view.findViewById(R.id.msg_num_tv);
        // An empty or null count hides the badge instead of showing blank text.
        if (!TextUtils.isEmpty(msgNum)) {
            msgNumTv.setText(String.valueOf(msgNum));
            msgNumTv.setVisibility(View.VISIBLE);
        } else {
            msgNumTv.setVisibility(View.GONE);
        }

        // 根据配置显示搜索入口
        View searchTv = view.findViewById(R.id.search_tv);
        // Reads the stored "search_enter_cart" flag, which defaults to false, so the search entry
        // stays hidden until that key is set to true.
        boolean cartEnterSearch = KvStore.getInstance().getBoolean("search_enter_cart", false);
        int searchVisibility = cartEnterSearch ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(searchTv, searchVisibility);
        // The listener is attached even while the entry is GONE; a GONE view gets no taps, so it
        // only matters once the entry is shown.
        searchTv.setOnClickListener(this);

        View shareTv = view.findViewById(R.id.share_tv);
        shareTv.setVisibility(hideShare ? View.GONE : View.VISIBLE);
        shareTv.setOnClickListener(this);

        // Registering the root too means a tap on empty popup space reaches onClick, matches no
        // case in the switch and just dismisses the popup.
        view.setOnClickListener(this);
        view.findViewById(R.id.msg_layout).setOnClickListener(this);
        setContentView(view);
        setAnimationStyle(R.style.Cart_Menu_Style);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here fully transparent, together with outside-touchable and
        // focusable lets a touch outside the popup or the Back key close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the PatchProxy redirect takes the click, the early return still closes the NBS
        // enter/exit pair and records the click.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 9207, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
        }
        switch (view.getId()) {
            case R.id.msg_layout:
                UrlDispatcher.getInstance().resolveAction(this.context, "msgcenter://").start();
                if (this.menuActionListener != null) {
                    this.menuActionListener.onMsgCenterClick();
                    break;
                }
                break;
            case R.id.search_tv:
                UrlDispatcher.getInstance().resolveAction(this.context, "index_search://").start();
                AppLogger.logEvent(this.context, 1023, 4901, "", "", 0, "");
                break;
            case R.id.share_tv:
                AppLogger.logEvent(this.context, 1023, 8806, "", "", 0, "");
                // 根据标志选择以弹框或页面分享购物车
                if (KvStore.getInstance().getBoolean("FLAG_IS_GESTURE_")) {
                    if (this.context instanceof NormalActivity) {
                        new CartShareFragment().show(((NormalActivity) this.context).getSupportFragmentManager(), "shareCart");
                        break;
                    }
                } else {
                    Intent intent = new Intent(this.context, CartShareActivity.class);
                    this.context.startActivity(intent);
                    break;
                }
                break;
        }
        // Reached after every case and for unmatched ids, so any tap closes the menu.
        dismiss();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

    public final void setMenuActionListener(MenuActionListener menuActionListener) {
        this.menuActionListener = menuActionListener;
    }
}
