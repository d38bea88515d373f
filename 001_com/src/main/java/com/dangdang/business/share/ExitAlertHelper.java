/*
 * Builds and shows a modal alert from the dialog_exit_alert layout, with a hint line and two
 * buttons whose texts come from the caller and pass through TextFormatter. Both buttons share one
 * ArchiveDeleteHost listener that holds the caller's callback and the dialog, so all button
 * handling happens there.
 */
package com.dangdang.business.share;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.dangdang.business.R;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.TextFormatter;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ExitAlertHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showExitAlert(Context context, String hintText, String btnText, String btnOk, ResultCallback2<View> callback) {
        if (!PatchProxy.proxy(new Object[]{context, hintText, btnText, btnOk, callback}, null, changeQuickRedirect, true, 2260, new Class[]{Context.class, String.class, String.class, String.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            PopupDialog dialog = new PopupDialog<>(context, R.layout.dialog_exit_alert);
            dialog.setup();
            // Touch-outside and back-key cancelling are both disabled, leaving the two buttons as
            // the dialog's way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            View view = dialog.getContentView();
            TextView hintTv = findView(view, R.id.hint_textview);
            TextView leftButton = findView(view, R.id.left_button);
            TextView rightButton = findView(view, R.id.right_button);
            hintTv.setText(TextFormatter.format(hintText));
            leftButton.setText(TextFormatter.format(btnText));
            rightButton.setText(TextFormatter.format(btnOk));
            final ArchiveDeleteHost host = new ArchiveDeleteHost(callback, dialog);
            leftButton.setOnClickListener(host);
            rightButton.setOnClickListener(host);
            dialog.show();
        }
    }

    /**
     * The cast to T is unchecked. A view of another type fails with ClassCastException at the
     * caller's assignment, and a missing id yields null there.
     */
    private static <T> T findView(View view, @IdRes int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, resId}, null, changeQuickRedirect, true, 2261, new Class[]{View.class, Integer.TYPE}, Object.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        return (T) view.findViewById(resId);
    }
}
