/*
 * Picks the display for a toast. It uses DialogDisplay when the ActivityTracker reports a current
 * DialogFragment whose window is MATCH_PARENT in both dimensions; otherwise it uses the single
 * ViewDisplay. Each display is kept as one reused instance.
 */
package com.dangdang.core.anydoor.policy;

import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.dangdang.core.anydoor.animation.ToastAnimator;
import com.dangdang.core.anydoor.life.ActivityTracker;
import com.dangdang.core.anydoor.display.DialogDisplay;
import com.dangdang.core.anydoor.display.Display2;
import com.dangdang.core.anydoor.display.ViewDisplay;

/**
 * Toast 默认展示提供者
 */

public final class DefaultDisplayProvider implements DisplayProvider {
    private ActivityTracker lifecycle;
    private Display2 viewDisplay;
    /**
     * Created lazily and null until a full-window dialog is first met.
     */
    private DialogDisplay dialogDisplay;

    public DefaultDisplayProvider(ActivityTracker lifecycle) {
        this.lifecycle = lifecycle;
        this.viewDisplay = new ViewDisplay();
    }

    @Override
    public Display2 createDisplay(ToastAnimator toastAnimator) {
        // Dialog 处理
        if (lifecycle.getCurrentDialogFragment() != null) {
            DialogFragment dialogFragment = lifecycle.getCurrentDialogFragment();
            if (isFullScreenDialog(dialogFragment)) {
                if (dialogDisplay == null) {
                    dialogDisplay = new DialogDisplay();
                }
                return dialogDisplay;
            }
        }
        // Also reached when a dialog is showing but is not full-window, so the toast goes into the
        // activity content.
        return viewDisplay;
    }

    /**
     * In WindowManager.LayoutParams, -1 is MATCH_PARENT. A window sized 800x600, or WRAP_CONTENT
     * in either dimension, gives false. A null window also gives false.
     */
    private boolean isFullScreenDialog(DialogFragment dialogFragment) {
        boolean isDialogFullWindow = false;
        if (dialogFragment.getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = dialogFragment.getDialog().getWindow().getAttributes();
            isDialogFullWindow = (attributes != null && attributes.width == -1 && attributes.height == -1);
        }

        return isDialogFullWindow;
    }
}
