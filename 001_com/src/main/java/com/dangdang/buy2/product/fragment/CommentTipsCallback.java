/*
 * Fills the fragment's more button from a CommentTips result. The text is score_word.black
 * followed by score_word.high, with only the high part colored, and an icon sits on each side. A
 * null result or a failed request hides the button instead.
 */
package com.dangdang.buy2.product.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.model.CommentTips;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentTipsCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;

    CommentTipsCallback(ShortBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object params) {
        CommentTips tips = (CommentTips) params;
        // Nothing happens once the fragment's context is null. The cast above runs before this
        // check.
        if (!PatchProxy.proxy(new Object[]{tips}, this, patchRedirect, false, 17928, new Class[]{CommentTips.class}, Void.TYPE).isSupported && this.fragment.context != null) {
            if (tips != null) {
                String text = tips.score_word.black + tips.score_word.high;
                SpannableString spannableString = new SpannableString(text);
                // The span starts where black ends and runs to the end of the text. With black
                // "abc" and high "xy", it covers indexes 3 to 5 and colors only "xy".
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8161")), tips.score_word.black.length(), spannableString.length(), 17);
                Drawable drawable = this.fragment.getResources().getDrawable(R.drawable.comment_exp_arrow_red);
                Drawable moreDrawable = this.fragment.getResources().getDrawable(R.drawable.product_comment_exp_doc_red);
                // setCompoundDrawables draws each drawable with its own bounds, so both are sized
                // here first. The arrow is 5 by 8 dp and goes on the right; the doc icon is 14 by
                // 16 dp and goes on the left.
                drawable.setBounds(0, 0, DimensionUtil.dipToPx(this.fragment.context, 5.0f), DimensionUtil.dipToPx(this.fragment.context, 8.0f));
                moreDrawable.setBounds(0, 0, DimensionUtil.dipToPx(this.fragment.context, 14.0f), DimensionUtil.dipToPx(this.fragment.context, 16.0f));
                this.fragment.moreButton.setCompoundDrawables(moreDrawable, null, drawable, null);
                this.fragment.moreButton.setText(spannableString);
                return;
            }
            this.fragment.moreButton.setVisibility(8);
        }
    }

    @Override
    public final void onFailure() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17929, new Class[0], Void.TYPE).isSupported) {
            this.fragment.moreButton.setVisibility(8);
        }
    }
}
