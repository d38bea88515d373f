/*
 * Dialog showing the download progress of an update through a message, a progress bar and a
 * percentage label. Views are bound in onCreate, so setUpdateMsg and setProgress take effect only
 * after the dialog has been created. Before that, their null checks skip the update.
 */
package com.dangdang.buy2.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ApkProgressDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    ProgressBar mProgressBar;

    TextView tvMsg;

    TextView tvProgress;

    public ApkProgressDialog(Context context) {
        super(context);
    }

    private void initRes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.dialog_newversion_progress);
        this.tvMsg = ((TextView) findViewById(R.id.textview_updatemsg));
        this.tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.mProgressBar = ((ProgressBar) findViewById(R.id.update_progress));
        this.tvProgress = ((TextView) findViewById(R.id.textview_progress));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24169, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        initRes();
    }

    public void setUpdateMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 24170, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the install and update dialogs, an empty or null message is applied here too and
        // replaces the layout's text.
        if (this.tvMsg != null)
            this.tvMsg.setText(msg);
    }

    /**
     * The value goes to the bar unchanged, so it is read on the bar's own max scale while the
     * label appends a percent sign; for example 42 gives the text 完成42%.
     */
    public void setProgress(int pro) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pro)}, this, changeQuickRedirect, false, 24171, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.mProgressBar != null) {
            this.mProgressBar.setProgress(pro);
        }
        if (this.tvProgress != null)
            this.tvProgress.setText("完成" + pro + "%");
    }
}
