/*
 * Keeps the bottom controls of CommentFullScreenEditFragment in step with focus changes on its
 * editor. The focus state is stored in the fragment's isSubmitting flag. When focus arrives while
 * keyboardShow is set, adapterListener is told to show labels with pendingCount and four views are
 * lifted by bottomBgHeight minus 9dp. When focus leaves, the labels are hidden and the views go
 * back to zero. KeyboardOffsetListener writes keyboardShow and pendingCount on keyboard events and
 * reads isSubmitting, so the final layout depends on which of the two events comes last.
 */
package com.dangdang.buy2.comment.fragment;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentFocusListener implements View.OnFocusChangeListener {
    /**
     * Hook for Robust hot patches; while it holds no patch for this method, PatchProxy reports
     * unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The listener reads and writes this fragment's fields directly, so it shares all of that
     * state with the fragment's other listeners.
     */
    final CommentFullScreenEditFragment fragment;

    CommentFocusListener(CommentFullScreenEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!PatchProxy.proxy(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 11072, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // onKeyboardShown in KeyboardOffsetListener reads this flag to decide whether to show
            // or hide labels.
            this.fragment.isSubmitting = hasFocus;
            if (this.fragment.isSubmitting && this.fragment.keyboardShow && this.fragment.adapterListener != null) {
                this.fragment.adapterListener.onLabelShow(this.fragment.pendingCount);
                // Worked offset: with bottomBgHeight 120 px and 9dp equal to 27 px at density 3,
                // each view moves up by 93 px.
                this.fragment.bottomBgView.setTranslationY((float) (-(this.fragment.bottomBgHeight - StringUtils.dpToPx(this.fragment.getActivity(), 9))));
                this.fragment.awardRuleView.setTranslationY((float) (-(this.fragment.bottomBgHeight - StringUtils.dpToPx(this.fragment.getActivity(), 9))));
                this.fragment.closeButton.setTranslationY((float) (-(this.fragment.bottomBgHeight - StringUtils.dpToPx(this.fragment.getActivity(), 9))));
                this.fragment.enterButton.setTranslationY((float) (-(this.fragment.bottomBgHeight - StringUtils.dpToPx(this.fragment.getActivity(), 9))));
                // While the views are lifted, the gradient is hidden and the bottom margin view
                // fills the gap.
                this.fragment.gradientBgView.setVisibility(View.INVISIBLE);
                this.fragment.bottomMarginView.setVisibility(View.VISIBLE);
            } else if (this.fragment.adapterListener != null && !this.fragment.isSubmitting) {
                this.fragment.adapterListener.onLabelHide(this.fragment.pendingCount);
                this.fragment.bottomBgView.setTranslationY(0.0f);
                this.fragment.awardRuleView.setTranslationY(0.0f);
                this.fragment.closeButton.setTranslationY(0.0f);
                this.fragment.enterButton.setTranslationY(0.0f);
                this.fragment.gradientBgView.setVisibility(View.VISIBLE);
                this.fragment.bottomMarginView.setVisibility(View.GONE);
            }
        }
    }
}
