/*
 * Update prompt dialog with three button panels: one for a forced update and two styles for an
 * optional update. Only one panel is visible at a time, and btnConfrim and btnCancel are
 * re-pointed to the buttons of whichever panel is current. The download and wait listeners are
 * stored in fields and re-applied by setBtnListener whenever a listener or the panel changes, so
 * listeners and style can be set in either order. mustUpdate and setMsgBoxStyle use the panel
 * views without null checks, so they need onCreate to have run first.
 */
package com.dangdang.buy2.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ApkUpdateDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These point at the buttons of the visible panel. initRes starts them on the style 1 buttons,
     * and btnCancel is null in forced mode.
     */
    TextView btnCancel;
    TextView btnConfrim;
    ImageView header;
    View mustView;
    /**
     * Kept so that a listener set before a panel switch is carried over to the new panel's
     * buttons.
     */
    private View.OnClickListener onDownloadListener;
    private View.OnClickListener onWaitListener;
    View style1;
    View style2;
    TextView tvMsg;

    public ApkUpdateDialog(Context context) {
        super(context);
    }

    private void initRes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.dialog_newversion_update);
        this.tvMsg = ((TextView) findViewById(R.id.textview_updatemsg));
        this.tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.header = ((ImageView) findViewById(R.id.view_header));
        this.mustView = findViewById(R.id.layout_update_must);
        this.style1 = findViewById(R.id.layout_update_style_1);
        this.style2 = findViewById(R.id.layout_update_style_2);
        this.btnConfrim = ((TextView) findViewById(R.id.btn_update_confirm1));
        this.btnCancel = ((TextView) findViewById(R.id.btn_update_cancel1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24173, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        initRes();
    }

    public void setUpdateMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 24174, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ((!TextUtils.isEmpty(msg)) && (this.tvMsg != null)) {
            this.tvMsg.setText(msg);
        }
    }

    public void mustUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.header != null) {
            this.header.setImageResource(R.drawable.dialog_version_must_update_header);
        }
        this.mustView.setVisibility(View.VISIBLE);
        this.style1.setVisibility(View.GONE);
        this.style2.setVisibility(View.GONE);

        // Clearing btnCancel means the wait listener and the cancel text are no longer applied
        // anywhere in forced mode.
        this.btnCancel = null;
        this.btnConfrim = ((TextView) findViewById(R.id.btn_must_download));
        setBtnListener();
    }

    public void setMsgBoxStyle(int style) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(style)}, this, changeQuickRedirect, false, 24176, new Class[]{Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Any style resets the header to the normal image, which undoes the header set by
        // mustUpdate.
        if (this.header != null) {
            this.header.setImageResource(R.drawable.dialog_version_update_header);
        }
        // Only 1 selects the first style; every other value, including 0 or a negative number,
        // selects style 2.
        if (style == 1) {
            this.mustView.setVisibility(View.GONE);
            this.style1.setVisibility(View.VISIBLE);
            this.style2.setVisibility(View.GONE);

            this.btnConfrim = ((TextView) findViewById(R.id.btn_update_confirm1));
            this.btnCancel = ((TextView) findViewById(R.id.btn_update_cancel1));
            setBtnListener();
        } else {
            this.mustView.setVisibility(View.GONE);
            this.style1.setVisibility(View.GONE);
            this.style2.setVisibility(View.VISIBLE);

            this.btnConfrim = ((TextView) findViewById(R.id.btn_update_confirm2));
            this.btnCancel = ((TextView) findViewById(R.id.btn_update_cancel2));
            setBtnListener();
        }
    }

    public void setBtnConfrimText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 24177, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The text goes only to the current panel's button, so text set before a panel switch does
        // not reach the new panel's button.
        if ((this.btnConfrim != null) && (!TextUtils.isEmpty(text))) {
            this.btnConfrim.setText(text);
        }
    }

    public void setBtnCancelText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 24178, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if ((this.btnCancel != null) && (!TextUtils.isEmpty(text))) {
            this.btnCancel.setText(text);
        }
    }

    public void setOnDownloadListener(View.OnClickListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 24179, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Storing the listener before applying it lets a later mustUpdate or setMsgBoxStyle reuse
        // it.
        this.onDownloadListener = l;
        setBtnListener();
    }

    /**
     * Applies both stored listeners to the current buttons. A stored null clears that button's
     * click handler, and a null button, such as cancel in forced mode, is skipped.
     */
    private void setBtnListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.btnConfrim != null) {
            this.btnConfrim.setOnClickListener(this.onDownloadListener);
        }
        if (this.btnCancel != null)
            this.btnCancel.setOnClickListener(this.onWaitListener);
    }

    public void setOnWaitListener(View.OnClickListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 24181, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.onWaitListener = l;
        setBtnListener();
    }
}
