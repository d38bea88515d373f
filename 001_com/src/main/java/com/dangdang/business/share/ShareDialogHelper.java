/*
 * Builds and shows a confirm popup with a message and two buttons that touching outside or
 * pressing back cannot dismiss. Both static methods first ask PatchProxy whether a replacement
 * handles the call, and return its outcome early if so. Otherwise findView looks up the message
 * and button views in the dialog's content view by id. Both buttons then get one shared listener
 * built from the callback and the dialog.
 */
package com.dangdang.business.share;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.dangdang.business.ResourceIds;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShareDialogHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showConfirmDialog(Context context, String message, String leftBtnMsg,
                                         String rightBtnMsg, final ResultCallback2<View> callback) {
        // When the proxy reports the call as supported, no dialog is built or shown.
        if (PatchProxy.proxy(new Object[]{context, message, leftBtnMsg, rightBtnMsg, callback}, null, changeQuickRedirect, true, 1340,
                new Class[]{Context.class, String.class, String.class, String.class, ResultCallback2.class}, void.class).isSupported) {
            return;
        }
        final PopupDialog dialog = new PopupDialog<>(context, ResourceIds.LayoutRes2.dialog_confirm);
        dialog.init();
        // With both flags off, neither an outside touch nor the back key closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        View view = dialog.getContentView();
        final TextView messageView = findView(view, ResourceIds.IdRes2.tv_message);
        TextView leftButton = findView(view, ResourceIds.IdRes2.tv_left);
        TextView rightButton = findView(view, ResourceIds.IdRes2.tv_right);

        // Null texts become empty strings, so a missing label shows as blank.
        messageView.setText(StringUtils.nullToEmpty(message));
        leftButton.setText(StringUtils.nullToEmpty(leftBtnMsg));
        rightButton.setText(StringUtils.nullToEmpty(rightBtnMsg));

        View.OnClickListener listener = new DialogClickListener(callback, dialog);
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
        dialog.show();
    }

    @SuppressWarnings("unchecked")
    private static <T> T findView(View view, @IdRes int id) {
        // The unchecked cast means a wrong target type at a call site fails with
        // ClassCastException on assignment, not here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, id}, null, changeQuickRedirect, true, 1341,
                new Class[]{View.class, int.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        return (T) view.findViewById(id);
    }
}
