/*
 * Both methods build a PopupDialog from a layout, call init and show, and then fill the title and
 * content views found through getContentView. Each wired button gets its own listener object
 * holding the callback and the dialog, so a tap can report its value and then close the dialog.
 * The title goes through StringUtils.formatText while the content is set as given. In both dialogs
 * setCanceledOnTouchOutside(false) means a tap outside does not close them.
 */
package com.dangdang.buy2.paycenter.v.dialog;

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
 * Static helpers that show the pay center alert dialogs and report which button was tapped through
 * a ResultCallback2.
 */
public final class PayAlertDialogs {
    public static ChangeQuickRedirect changeQuickRedirect;

    // The left button reports 1 and the right button reports -1 to the callback.
    public static void showTwoButtonAlert(Context context, String title, String content, String leftBtName, String rightBtName, ResultCallback2<Integer> callback) {
        // A null context ends the call before any dialog is built; showOneButtonAlert has no such
        // check.
        if (PatchProxy.proxy(new Object[]{context, title, content, leftBtName, rightBtName, callback}, null, changeQuickRedirect, true, 20743, new Class[]{Context.class, String.class, String.class, String.class, String.class, ResultCallback2.class}, Void.TYPE).isSupported || context == null) {
            return;
        }
        PopupDialog popupDialog = new PopupDialog(context, R.layout.new_paycenter_alert_two_button);
        popupDialog.init();
        // Here outside taps are disabled before show; the one-button variant sets it right after
        // show.
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.show();
        View view = popupDialog.getContentView();
        TextView titleTV = (TextView) view.findViewById(R.id.tv_title);
        TextView contentTV = (TextView) view.findViewById(R.id.tv_content);
        titleTV.setText(StringUtils.formatText(title));
        contentTV.setText(content);
        TextView leftBtn = (TextView) view.findViewById(R.id.left_button);
        leftBtn.setText(leftBtName);
        TextView rightBtn = (TextView) view.findViewById(R.id.right_button);
        rightBtn.setText(rightBtName);
        // Both listeners share this dialog, so either button closes it, but only when the callback
        // is non-null.
        leftBtn.setOnClickListener(new TwoButtonPositiveListener(callback, popupDialog));
        rightBtn.setOnClickListener(new TwoButtonNegativeListener(callback, popupDialog));
    }

    public static void showOneButtonAlert(Context context, String title, String content, ResultCallback2<Integer> callback) {
        if (PatchProxy.proxy(new Object[]{context, title, content, callback}, null, changeQuickRedirect, true, 20744, new Class[]{Context.class, String.class, String.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        // context goes to PopupDialog without a null check, unlike the two-button variant.
        PopupDialog popupDialog = new PopupDialog(context, R.layout.new_paycenter_alert_one_button);
        popupDialog.init();
        popupDialog.show();
        popupDialog.setCanceledOnTouchOutside(false);
        View view = popupDialog.getContentView();
        TextView titleTV = (TextView) view.findViewById(R.id.tv_title);
        TextView contentTV = (TextView) view.findViewById(R.id.tv_content);
        titleTV.setText(StringUtils.formatText(title));
        contentTV.setText(content);
        // Only left_button is wired, and its text is not set here, so the label comes from the
        // layout.
        TextView leftBtn = (TextView) view.findViewById(R.id.left_button);
        leftBtn.setOnClickListener(new OneButtonListener(callback, popupDialog));
    }
}
