/*
 * Pauses and resumes image loading as the chat list scrolls, and tidies the input and popup state
 * when it moves. Any non-idle scroll state takes focus from the input box and hides the soft
 * keyboard if the activity's keyboardShowing flag is set. It then pauses image requests for the
 * activity's context, and only a return to idle resumes them. Each scroll step also dismisses the
 * message action popup. If a hot patch reports isSupported, it has handled the call and the body
 * is skipped.
 */
package com.dangdang.buy2.im.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomerServiceActivity$3 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceActivity activity;

    CustomerServiceActivity$3(CustomerServiceActivity customerServiceActivity) {
        this.activity = customerServiceActivity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 15370, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Dragging and settling both count as moving, so images stay paused through a whole fling
        // until the list settles.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            if (this.activity.keyboardShowing) {
                this.activity.inputEdit.clearFocus();
                StringUtils.hideSoftInput(this.activity);
            }
            ImageLoader.getInstance().pauseRequests(this.activity.mContext);
            return;
        }
        ImageLoader.getInstance().resumeRequests(this.activity.mContext);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 15371, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // The popup was placed at window coordinates taken from a row when it opened, so it is
        // closed once the rows move.
        if (this.activity.actionPopup != null && this.activity.actionPopup.isShowing()) {
            this.activity.actionPopup.dismiss();
        }
    }
}
