/*
 * Shows a popup where the user picks an order date range and an order status, then opens the order
 * result screen with those choices. The constructor inflates the layout and wires three helper
 * listeners around this popup's params: two radio-group listeners write date and status into it,
 * and a close listener calls dismiss. Confirm sets the type, starts the result activity with
 * params as the "order_params" extra, and dismisses. showAtLocation and dismiss tell the
 * FilterCallback when the popup appears and goes away.
 */
package com.dangdang.buy2.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.OrderResultActivity;
import com.dangdang.buy2.model.OrderParams;
import com.dangdang.utils.popup.FilterCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

/**
 * 订单搜索条件选择
 */
@NBSInstrumented
public final class OrderFilterPopup extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    private FilterCallback callback;

    /**
     * Package-private so the listeners in this package can write to it. It is created once per
     * popup, so the choices it holds last across shows.
     */
    OrderParams params = null;

    public OrderFilterPopup(Activity activity, FilterCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;

        // The date is set to "2" before the PatchProxy check, so params has this default even when
        // the view setup below is skipped.
        params = new OrderParams();
        params.date = "2";

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25692, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        View view = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.order_filter_for_pop, null);
        ImageView closeImg = (ImageView) view.findViewById(R.id.close_img);
        FlowRadioGroup dateRadioGroup = (FlowRadioGroup) view.findViewById(R.id.rg_order_date);
        FlowRadioGroup statusRadioGroup = (FlowRadioGroup) view.findViewById(R.id.rg_order_status);

        RadioButton currentYearButton = (RadioButton) view.findViewById(R.id.rb_current_year);
        RadioButton lastYearButton = (RadioButton) view.findViewById(R.id.rb_last_year);
        // Both year buttons take their labels from the device clock at construction: in year Y
        // they read Y and Y-1, and FilterDateListener maps them to date codes "3" and "4".
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        currentYearButton.setText(currentYear + "");
        lastYearButton.setText((currentYear - 1) + "");

        dateRadioGroup.setOnCheckedChangeListener(new FilterDateListener(this));
        statusRadioGroup.setOnCheckedChangeListener(new FilterStatusListener(this));

        view.findViewById(R.id.confirm_btn).setOnClickListener(this);

        closeImg.setOnClickListener(new DismissClickListener(this));

        setContentView(view);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        setWidth(-1);
        setHeight(-2);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0));

    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25693, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.confirm_btn) {
            // type is fixed at 2 on confirm. date and status hold whatever the radio listeners
            // last wrote, or date "2" if no date button was checked.
            params.type = 2;
            Intent intent = new Intent();
            intent.setClass(activity, OrderResultActivity.class);
            intent.putExtra("order_params", params);
            activity.startActivity(intent);

            // Dismissing after starting the activity also fires callback.onDismiss through the
            // override below.
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25694, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The isShowing check limits onDismiss to one call per show: a second dismiss on a closed
        // popup only reaches PopupWindow.dismiss.
        if (isShowing()) {
            callback.onDismiss();
        }
        super.dismiss();
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        if (PatchProxy.proxy(new Object[]{parent, Integer.valueOf(gravity), Integer.valueOf(x), Integer.valueOf(y)}, this, changeQuickRedirect, false, 25695, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showAtLocation(parent, gravity, x, y);
        // onShow runs after the super call, once the window is placed. callback is used here and
        // in dismiss without a null check, so it must be non-null.
        callback.onShow();
    }
}
