/*
 * Fills the tips view above the book comment form. The text is the plain part followed by the
 * highlighted part, and a color span covers the highlighted part. A document icon and an arrow are
 * set at the sides. A null result or a failed load hides the view instead.
 */
package com.dangdang.buy2.fragment;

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

/**
 * 功能描述:加载评论辅助提示信息回调
 */
public final class BookCommentTipsCallback implements BasicOperate.Callback2
{
    public static ChangeQuickRedirect patchRedirect;
    final WriteBookCommentFragment fragment;

    BookCommentTipsCallback(WriteBookCommentFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Method description: 加载提示信息
     *
     * @param obj 提示信息
     */
    @Override
    public final void onSuccess(Object obj)
    {
        // obj must be a CommentTips or null; any other type fails this cast.
        CommentTips response = (CommentTips) obj;
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 13290, new Class[]{CommentTips.class},
                Void.TYPE).isSupported)
        {
            return;
        }
        // Without a context the dp sizes below cannot be converted, so nothing changes and the
        // view keeps its current state.
        if (fragment.mContext == null)
        {
            return;
        }
        if (response != null)
        {
            // Example: with black "Write " and high "tips", detail is "Write tips". The span then
            // starts at index 6 and ends at 10, the string's length.
            final String detail = response.comment_word.black + response.comment_word.high;

            SpannableString spanString = new SpannableString(detail);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF8161"));
            // SPAN_INCLUSIVE_EXCLUSIVE with the end at the string's length colors everything from
            // the first highlighted character to the end.
            spanString.setSpan(span, response.comment_word.black.length(), spanString.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // getResources throws when the fragment is not attached, so icons and text are set
            // only while it is added. Otherwise the tip is dropped but the view stays visible.
            if (fragment.isAdded())
            {
                Drawable arrow = fragment.getResources().getDrawable(R.drawable.comment_exp_arrow_red);
                Drawable docIcon = fragment.getResources().getDrawable(R.drawable.product_comment_exp_doc_red);
                // The arrow gets 5 by 8 dp and the document icon 14 by 16 dp. setCompoundDrawables
                // uses the bounds as given, so without them the drawables would not be drawn at
                // these sizes.
                arrow.setBounds(0, 0, DensityUtils.dpToPx(fragment.mContext, 5.0F), DensityUtils.dpToPx(fragment.mContext, 8.0F));
                docIcon.setBounds(0, 0, DensityUtils.dpToPx(fragment.mContext, 14.0F), DensityUtils.dpToPx(fragment.mContext, 16.0F));
                // Document icon on the left, arrow on the right, and nothing above or below.
                fragment.expDocView.setCompoundDrawables(docIcon, null, arrow, null);
                fragment.expDocView.setText(spanString);
            }
        }
        else
        {
            fragment.expDocView.setVisibility(View.GONE);
        }
    }

    /**
     * Method description: 隐藏提示控件
     */
    @Override
    public final void onFailure()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13291, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // On failure the tips view is hidden, whatever it showed before.
        fragment.expDocView.setVisibility(View.GONE);
    }
}
