/*
 * Fills the fragment's moreExpView from a CommentTips answer. On success it joins the black and
 * high words of score_word, colors the high part, and puts two drawables sized in dp to the left
 * and right of the text. A null answer or a failed request hides the view instead.
 */
package com.dangdang.buy2.product.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.dangdang.model.CommentTips;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShortBookTipsCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;

    ShortBookTipsCallback(ShortBookScoreFragment shortBookScoreFragment) {
        this.fragment = shortBookScoreFragment;
    }

    @Override // com.dangdang.request.BasicOperate.Callback2
    public final void onSuccess(Object obj) {
        CommentTips commentTips = (CommentTips) obj;
        // A null mContext returns early, because the dp conversions below need it.
        if (PatchProxy.proxy(new Object[]{commentTips}, this, patchRedirect, false, 21266, new Class[]{CommentTips.class}, Void.TYPE).isSupported || this.fragment.mContext == null) {
            return;
        }
        if (commentTips != null) {
            String str = commentTips.score_word.black + commentTips.score_word.high;
            SpannableString spannableString = new SpannableString(str);
            // Colors only the high part. With black "ab" and high "cd", the span covers indices 2
            // to 4.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8161")), commentTips.score_word.black.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            Drawable drawable = this.fragment.getResources().getDrawable(R.drawable.comment_exp_arrow_red);
            Drawable drawable2 = this.fragment.getResources().getDrawable(R.drawable.product_comment_exp_doc_red);
            // setCompoundDrawables draws each drawable with the bounds set on it, so they are
            // sized here: the arrow at 5 by 8 dp and the document icon at 14 by 16 dp.
            drawable.setBounds(0, 0, DensityUtils.dpToPx(this.fragment.mContext, 5.0f), DensityUtils.dpToPx(this.fragment.mContext, 8.0f));
            drawable2.setBounds(0, 0, DensityUtils.dpToPx(this.fragment.mContext, 14.0f), DensityUtils.dpToPx(this.fragment.mContext, 16.0f));
            // The icon goes on the left and the arrow on the right, with nothing at the top or
            // bottom.
            this.fragment.moreExpView.setCompoundDrawables(drawable2, null, drawable, null);
            this.fragment.moreExpView.setText(spannableString);
            return;
        }
        // The success path never sets visibility, so the view keeps whatever visibility it already
        // had. Only this line and onFailure hide it.
        this.fragment.moreExpView.setVisibility(View.GONE);
    }

    @Override // com.dangdang.request.BasicOperate.Callback2
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed request hides moreExpView, the same as a null answer.
        this.fragment.moreExpView.setVisibility(View.GONE);
    }
}
