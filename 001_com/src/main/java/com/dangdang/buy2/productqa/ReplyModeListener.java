/*
 * Switches the reply box of the review activity between a compact bar and an expanded editor as
 * the soft keyboard appears and hides. On show, the edit box grows to 75 dp, its text aligns to
 * the start edge, the send, cancel and count views appear, and the list drops its rule to sit
 * above the input bar. On hide, these steps are reversed and the list is anchored above the view
 * with id tanchu again. A reply target left in hintText is used for the hint once and then
 * cleared.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public final class ReplyModeListener implements KeyboardWatcher.KeyboardListener
{
    final MyQAReviewActivity activity;

    ReplyModeListener(MyQAReviewActivity activity)
    {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onKeyboardShown(int i)
    {
        if(PatchProxy.proxy(new Object[] {
            Integer.valueOf(i)
        }, this, changeQuickRedirect, false, 21463, new Class[] {
            Integer.TYPE
        }, Void.TYPE).isSupported)
            return;
        android.view.ViewGroup.LayoutParams layoutparams = activity.contentEdit.getLayoutParams();
        // 75 dp converted to pixels with the helper's context; the hidden state uses 35 dp.
        layoutparams.height = UIUtil.dip2px(activity.helper.context, 75D);
        activity.contentEdit.setLayoutParams(layoutparams);
        activity.contentEdit.setTextSize(12F);
        activity.contentEdit.setHintTextColor(Color.parseColor("#9F9F9F"));
        // 8388611 is Gravity.START, so text starts at the start edge instead of being vertically
        // centred as in the compact bar.
        activity.contentEdit.setGravity(8388611);
        // Padding values are raw pixels, not dp.
        activity.contentEdit.setPadding(10, 10, 0, 0);
        activity.sendButton.setVisibility(View.VISIBLE);
        activity.cancelButton.setVisibility(View.VISIBLE);
        activity.maxCharsText.setVisibility(View.VISIBLE);
        activity.charCountText.setVisibility(View.VISIBLE);
        android.widget.RelativeLayout.LayoutParams layoutparams1 = (android.widget.RelativeLayout.LayoutParams)activity.recyclerView.getLayoutParams();
        // Rule 2 is RelativeLayout.ABOVE; an anchor of 0 removes it, so the list is no longer laid
        // out above the input bar while the keyboard is up.
        layoutparams1.addRule(2, 0);
        activity.recyclerView.setLayoutParams(layoutparams1);
        // An empty hintText gives the generic hint. Otherwise the hint names the user picked by
        // tapping a row, and hintText is cleared so the next keyboard show falls back to the
        // generic hint.
        if(TextUtils.isEmpty(activity.hintText))
            activity.contentEdit.setHint("\u53D1\u8868\u56DE\u590D");
        else
        {
            activity.contentEdit.setHint((new StringBuilder()).append("\u56DE\u590D ").append(activity.hintText).toString());
            activity.hintText = "";
        }
        activity.hintText = "";
    }

    @Override
    public final void onKeyboardHidden(int i)
    {
        if(PatchProxy.proxy(new Object[] {
            Integer.valueOf(i)
        }, this, changeQuickRedirect, false, 21464, new Class[] {
            Integer.TYPE
        }, Void.TYPE).isSupported)
            return;
        android.view.ViewGroup.LayoutParams layoutparams = activity.contentEdit.getLayoutParams();
        layoutparams.height = UIUtil.dip2px(activity.helper.context, 35D);
        activity.contentEdit.setLayoutParams(layoutparams);
        activity.sendButton.setVisibility(View.GONE);
        activity.cancelButton.setVisibility(View.GONE);
        activity.contentEdit.setTextSize(13F);
        // 16 is Gravity.CENTER_VERTICAL, restoring the single-line look of the compact bar.
        activity.contentEdit.setGravity(16);
        activity.contentEdit.setPadding(3, 0, 0, 0);
        activity.maxCharsText.setVisibility(View.GONE);
        activity.charCountText.setVisibility(View.GONE);
        // The compact hint always addresses activity.userName, whichever row was picked before.
        activity.contentEdit.setHint((new StringBuilder()).append("\u56DE\u590D ").append(activity.userName).toString());
        android.widget.RelativeLayout.LayoutParams layoutparams1 = (android.widget.RelativeLayout.LayoutParams)activity.recyclerView.getLayoutParams();
        // Puts back the ABOVE rule removed on show, anchoring the list above the view with id
        // tanchu.
        layoutparams1.addRule(2, R.id.tanchu);
        activity.recyclerView.setLayoutParams(layoutparams1);
    }
}
