/*
 * Switches the review screen's input between a compact and an expanded layout as the soft keyboard
 * hides and shows. Hiding shrinks the input to 35dp, hides the send, cancel and counter views,
 * resets the hint to a fixed prefix plus the activity's userName and pins the list above the
 * tanchu view. Showing reverses each of these. The shown handler also consumes replyText, which
 * ReplyClickListener fills with the name of the user being replied to.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyPanelListener implements KeyboardWatcher.KeyboardListener
{
    public static ChangeQuickRedirect patchRedirect;
    final MyQAReviewActivity activity;

    ReplyPanelListener(final MyQAReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardHidden(final int keyboardHeight) {
        if (PatchProxy.proxy(new Object[] { keyboardHeight }, (Object)this, ReplyPanelListener.patchRedirect, false, 18126, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        final ViewGroup.LayoutParams desLp = this.activity.contentEdit.getLayoutParams();
        desLp.height = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(this.activity.reviewHelper.context, 35.0);
        this.activity.contentEdit.setLayoutParams(desLp);
        this.activity.sendButton.setVisibility(8);
        this.activity.cancelButton.setVisibility(8);
        this.activity.contentEdit.setTextSize(13.0f);
        this.activity.contentEdit.setGravity(16);
        this.activity.contentEdit.setPadding(3, 0, 0, 0);
        this.activity.maxCharsText.setVisibility(8);
        this.activity.charCountText.setVisibility(8);
        this.activity.contentEdit.setHint((CharSequence)("\u56de\u590d " + this.activity.userName));
        final RelativeLayout.LayoutParams recyParam = (RelativeLayout.LayoutParams)this.activity.recyclerView.getLayoutParams();
        // Rule 2 is RelativeLayout.ABOVE, so the list ends where the tanchu view begins.
        recyParam.addRule(2, R.id.tanchu);
        this.activity.recyclerView.setLayoutParams((ViewGroup.LayoutParams)recyParam);
    }

    @Override
    public final void onKeyboardShown(final int keyboardHeight) {
        if (PatchProxy.proxy(new Object[] { keyboardHeight }, (Object)this, ReplyPanelListener.patchRedirect, false, 18125, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        final ViewGroup.LayoutParams desLp = this.activity.contentEdit.getLayoutParams();
        desLp.height = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(this.activity.reviewHelper.context, 75.0);
        this.activity.contentEdit.setLayoutParams(desLp);
        this.activity.contentEdit.setTextSize(12.0f);
        this.activity.contentEdit.setHintTextColor(Color.parseColor("#9F9F9F"));
        // 8388611 is Gravity.START, which places text at the top start for multi-line input. The
        // hidden state uses 16, Gravity.CENTER_VERTICAL, for a single centered line.
        this.activity.contentEdit.setGravity(8388611);
        this.activity.contentEdit.setPadding(10, 10, 0, 0);
        this.activity.sendButton.setVisibility(0);
        this.activity.cancelButton.setVisibility(0);
        this.activity.maxCharsText.setVisibility(0);
        this.activity.charCountText.setVisibility(0);
        final RelativeLayout.LayoutParams recyParam = (RelativeLayout.LayoutParams)this.activity.recyclerView.getLayoutParams();
        // An anchor of 0 removes the ABOVE rule, so the list is no longer held above tanchu while
        // the keyboard is up.
        recyParam.addRule(2, 0);
        this.activity.recyclerView.setLayoutParams((ViewGroup.LayoutParams)recyParam);
        // A non-empty replyText, such as a user name set by a row tap, makes the hint address that
        // user once. An empty replyText gives the default hint.
        if (TextUtils.isEmpty((CharSequence)this.activity.replyText)) {
            this.activity.contentEdit.setHint((CharSequence)"\u53d1\u8868\u56de\u590d");
        }
        else {
            this.activity.contentEdit.setHint((CharSequence)("\u56de\u590d " + this.activity.replyText));
            this.activity.replyText = "";
        }
        // Because replyText is cleared here, the next keyboard show without a new row tap falls
        // back to the default hint.
        this.activity.replyText = "";
    }
}
