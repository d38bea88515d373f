/*
 * Swaps two panels of NewCommentActivity as the soft keyboard appears and disappears. While the
 * keyboard is up, the input panel shows and the bottom panel hides. When it goes down, the input
 * panel hides, and the bottom panel returns only if the activity's content field, which
 * CommentTextWatcher keeps up to date, is empty.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentKeyboardListener implements KeyboardWatcher.KeyboardListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewCommentActivity activity;

    CommentKeyboardListener(NewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardHidden(int offset) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(offset)}, this, patchRedirect, false, 5122, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.activity.inputPanel.setVisibility(View.GONE);
            // With a non-empty draft, the bottom panel stays gone, so both panels stay hidden
            // until the keyboard is shown again.
            if(StringUtils.isEmpty(this.activity.content)) {
                this.activity.bottomPanel.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public final void onKeyboardShown(int offset) {
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(offset)}, this, patchRedirect, false, 5123, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.activity.inputPanel.setVisibility(View.VISIBLE);
            // The cast requires the input panel's parent to be a RelativeLayout. addRule anchors
            // the panel to the ll_bottom view and replaces any earlier anchor for the same rule,
            // so repeated shows don't stack. setLayoutParams re-applies the change.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.activity.inputPanel.getLayoutParams();
            layoutParams.addRule(8, R.id.ll_bottom);
            this.activity.inputPanel.setLayoutParams(layoutParams);
            this.activity.bottomPanel.setVisibility(View.GONE);
        }
    }
}
