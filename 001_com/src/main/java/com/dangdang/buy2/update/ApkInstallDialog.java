/*
 * Dialog that asks the user to install a downloaded update, with a scrollable message, an install
 * button and a cancel view. Its widgets are looked up only in onCreate, so every setter checks for
 * null and silently does nothing when called before the dialog has been created. Callers therefore
 * need to show the dialog before setting the message or the listeners. goneCancalBtn hides the
 * cancel view and leaves only the install button.
 */
package com.dangdang.buy2.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ApkInstallDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView btnCancel;
    Button installBtn;

    TextView tvMsg;

    public ApkInstallDialog(Context context) {
        super(context);
    }

    /**
     * Binds the layout and its three views. tvMsg gets ScrollingMovementMethod so that a long
     * update message can be scrolled inside the text view.
     */
    private void initRes() {
        // If a patch takes over this call, the views stay unbound and every setter below becomes a
        // no-op.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.dialog_newversion_install);
        this.tvMsg = ((TextView) findViewById(R.id.textview_updatemsg));
        this.tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.installBtn = ((Button) findViewById(R.id.btn_install));
        this.btnCancel = ((TextView) findViewById(R.id.btn_install_cancel));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24163, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        initRes();
    }

    public void setUpdateMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 24164, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null message keeps whatever text the layout already has.
        if ((!TextUtils.isEmpty(msg)) && (this.tvMsg != null)) {
            this.tvMsg.setText(msg);
        }
    }

    public void goneCancalBtn() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.btnCancel != null) {
            this.btnCancel.setVisibility(View.GONE);
        }
    }

    public void setOnInstallListener(View.OnClickListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 24166, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.installBtn != null) {
            this.installBtn.setOnClickListener(l);
        }
    }

    public void setOnWaitListener(View.OnClickListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 24167, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cancel view gets this listener, and passing null removes any listener set earlier.
        if (this.btnCancel != null) {
            this.btnCancel.setOnClickListener(l);
        }
    }
}
