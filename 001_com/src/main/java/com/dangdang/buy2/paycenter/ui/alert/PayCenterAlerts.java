/*
 * Builds the pay center's popup dialogs and wires their buttons to a caller's result callback.
 * Each method inflates a layout into a PopupDialog, shows it, fills the title and content, and
 * attaches listener classes. The left or single button sends 1 and the right button sends -1, each
 * before dismissing the dialog. Touches outside the dialog do not cancel it, so a button press is
 * what closes it.
 */
package com.dangdang.buy2.paycenter.ui.alert;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描    述：
 *         new paycenter Dialog
 */

public final class PayCenterAlerts {
    public static ChangeQuickRedirect patchRedirect;

    public static void showTwoButtonDialog(Context context, String title, String content, String leftButton, String rightButton, ResultCallback2<Integer> callback) {
        // A null context returns before any dialog is built.
        if (PatchProxy.proxy(new Object[]{context, title, content, leftButton, rightButton, callback}, null, patchRedirect, true, 17431, new Class[]{Context.class, String.class, String.class, String.class, String.class, ResultCallback2.class}, Void.TYPE).isSupported || context == null) {
            return;
        }
        PopupDialog dialog=new PopupDialog(context, R.layout.new_paycenter_alert_two_button);
        dialog.initView();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Views are looked up from the dialog's content view after initView and show have run.
        View root=dialog.getContentView();
        TextView titleTxt=root.findViewById(R.id.tv_title);
        TextView contentTxt=root.findViewById(R.id.tv_content);
        // A null title becomes empty text, while the content and button labels are set as given.
        titleTxt.setText(StringUtils.nullToEmpty(title));
        contentTxt.setText(content);
        TextView txt1=root.findViewById(R.id.left_button);
        txt1.setText(leftButton);
        TextView txt2=root.findViewById(R.id.right_button);
        txt2.setText(rightButton);
        // Both listeners share the same callback and dialog, so either button reports once and
        // closes the dialog. Wiring in PayCenterFailureCallback, for example, closes the pay
        // center only on the right button's -1.
        txt1.setOnClickListener(new AlertLeftButtonListener(callback, dialog));
        txt2.setOnClickListener(new AlertRightButtonListener(callback, dialog));
    }

    public static void showOneButtonDialog(Context context, String title, String content, ResultCallback2<Integer> callback) {
        if (PatchProxy.proxy(new Object[]{context, title, content, callback}, null, patchRedirect, true, 17432, new Class[]{Context.class, String.class, String.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        PopupDialog dialog= new PopupDialog(context, R.layout.new_paycenter_alert_one_button);
        dialog.initView();
        dialog.show();
        // Here outside-touch cancelling is turned off after show(), the reverse of the two-button
        // order.
        dialog.setCanceledOnTouchOutside(false);
        View root=dialog.getContentView();
        TextView titleTxt=root.findViewById(R.id.tv_title);
        TextView contentTxt=root.findViewById(R.id.tv_content);
        titleTxt.setText(StringUtils.nullToEmpty(title));
        contentTxt.setText(content);
        // The single button uses the layout's left_button id and reports 1.
        root.findViewById(R.id.left_button).setOnClickListener(new AlertOneButtonListener(callback, dialog));
    }
}
