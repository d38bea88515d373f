/*
 * Moves the bottom controls of CommentFullScreenEditFragment as KeyboardWatcher reports the soft
 * keyboard appearing or disappearing. Both callbacks record keyboardShow and store the offset in
 * pendingCount, which CommentFocusListener later passes on when focus changes. When the keyboard
 * shows and the editor has focus (isSubmitting), labels are shown and, if haveLabel is set, four
 * views are lifted by bottomBgHeight minus 9dp. Otherwise the labels are hidden and the views
 * return to zero. While adapterListener is null, the flags are still updated but nothing moves.
 */
package com.dangdang.buy2.comment.fragment;

import android.view.View;

import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KeyboardOffsetListener implements KeyboardWatcher.KeyboardListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentFullScreenEditFragment fragment;

    KeyboardOffsetListener(CommentFullScreenEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onKeyboardHidden(int inputViewOffset) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(inputViewOffset)}, this, patchRedirect, false, 11073, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The state is written before the adapterListener check, so CommentFocusListener sees
            // the current keyboard state even when nothing is moved here.
            this.fragment.keyboardShow = false;
            this.fragment.pendingCount = inputViewOffset;
            if (this.fragment.adapterListener != null) {
                // On hide, the views are reset whether or not haveLabel is set, unlike in
                // onKeyboardShown.
                this.fragment.adapterListener.onLabelHide(inputViewOffset);
                this.fragment.bottomBgView.setTranslationY(0.0f);
                this.fragment.awardRuleView.setTranslationY(0.0f);
                this.fragment.closeButton.setTranslationY(0.0f);
                this.fragment.enterButton.setTranslationY(0.0f);
                this.fragment.gradientBgView.setVisibility(View.VISIBLE);
                this.fragment.bottomMarginView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onKeyboardShown(int inputViewOffset) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(inputViewOffset)}, this, patchRedirect, false, 11074, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.fragment.keyboardShow = true;
            // pendingCount keeps this offset so that CommentFocusListener can pass it to
            // onLabelShow or onLabelHide later.
            this.fragment.pendingCount = inputViewOffset;
            // Showing needs focus as well; if the keyboard opens for some other input, control
            // falls to the hide branch.
            if (this.fragment.isSubmitting && this.fragment.adapterListener != null) {
                this.fragment.adapterListener.onLabelShow(inputViewOffset);
                // haveLabel gates only the movement of the views; adapterListener is notified
                // either way.
                if (this.fragment.haveLabel) {
                    // Example: with bottomBgHeight 150 px and 9dp equal to 18 px at density 2, the
                    // translation is -132 px.
                    this.fragment.bottomBgView.setTranslationY((float) (-(this.fragment.bottomBgHeight - StringUtils.dpToPx(this.fragment.getActivity(), 9))));
                    this.fragment.awardRuleView.setTranslationY((float) (-(this.fragment.bottomBgHeight - StringUtils.dpToPx(this.fragment.getActivity(), 9))));
                    this.fragment.closeButton.setTranslationY((float) (-(this.fragment.bottomBgHeight - StringUtils.dpToPx(this.fragment.getActivity(), 9))));
                    this.fragment.enterButton.setTranslationY((float) (-(this.fragment.bottomBgHeight - StringUtils.dpToPx(this.fragment.getActivity(), 9))));
                    this.fragment.gradientBgView.setVisibility(View.INVISIBLE);
                    this.fragment.bottomMarginView.setVisibility(View.VISIBLE);
                }
            } else if (this.fragment.adapterListener != null) {
                this.fragment.adapterListener.onLabelHide(inputViewOffset);
                if (this.fragment.haveLabel) {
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
}
