/*
 * ImageView used as an on/off switch: checked picks which of two drawables updateImage shows. init
 * runs from both constructors and prepares a Handler and a SwitchToggleTask that calls updateImage
 * for this view.
 */
package com.dangdang.live.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dangdang.live.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TCCustomSwitch extends ImageView {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Starts false. The image does not reflect this state until updateImage runs.
     */
    boolean checked = false;
    private Handler handler;
    private Runnable toggleTask;

    // Shows the on or off image for the current state
    static void updateImage(TCCustomSwitch switchView) {
        if (PatchProxy.proxy(new Object[0], switchView, quickRedirect, false, 35653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (switchView.checked) {
            switchView.setImageResource(R.drawable.btn_switch_on);
            return;
        }
        switchView.setImageResource(R.drawable.btn_switch_off);
    }

    public TCCustomSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public TCCustomSwitch(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }


    private void init() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35651, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Handler() binds to the looper of the constructing thread, so the view must be built on a
        // thread with a looper, normally the main thread.
        this.handler = new Handler();
        this.toggleTask = new SwitchToggleTask(this);
    }

}
