/*
 * Moves the reply input area of CommentReplyDetailActivity above the soft keyboard and back again.
 * When the keyboard shows, the send button becomes visible and four views shift up by the keyboard
 * height: the input container, the view above it, the send button and the edit text. When it
 * hides, the same four views return to translation zero and the send button is removed from
 * layout. Both callbacks write the activity's view fields directly, so those views must exist
 * before the watcher fires.
 */
package com.dangdang.buy2.comment;

import android.view.View;

import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 键盘弹起隐藏监听
 */
public final class KeyboardListener implements KeyboardWatcher.KeyboardListener {
    public static ChangeQuickRedirect patchRedirect;

    final CommentReplyDetailActivity activity;

    KeyboardListener(CommentReplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardHidden(int keyboardHeight) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(keyboardHeight)}, this, patchRedirect, false, 10910, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        activity.bottomInputView.setTranslationY(0);
        activity.inputTopView.setTranslationY(0);
        activity.sendButton.setTranslationY(0);
        activity.answerEdit.setTranslationY(0);
        activity.sendButton.setVisibility(View.GONE);
    }

    @Override
    public final void onKeyboardShown(int keyboardHeight) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(keyboardHeight)}, this, patchRedirect, false, 10911, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        activity.sendButton.setVisibility(View.VISIBLE);
        // A negative translation lifts the view without relayout, so a 600 px keyboard moves each
        // view 600 px up.
        activity.inputTopView.setTranslationY(-keyboardHeight);
        activity.bottomInputView.setTranslationY(-keyboardHeight);
        activity.sendButton.setTranslationY(-keyboardHeight);
        activity.answerEdit.setTranslationY(-keyboardHeight);
    }
}
