/*
 * Keeps the video post screen's comment box in step with the rest of the screen: an empty box
 * shows the edit hint icon, and each finished edit updates the character count and the post
 * button's look.
 */
package com.dangdang.discovery.biz.create.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 帖子评论编辑框监听器
 */
public final class CommentTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PostVideoActivity activity;

    CommentTextWatcher(PostVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // When PatchProxy reports the call as supported, the body is skipped and the icon is left
        // as it was.
        if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 30824,
                new Class[]{CharSequence.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (s.toString().isEmpty()) {
            activity.commentEditIcon.setVisibility(View.VISIBLE);
        } else {
            activity.commentEditIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 30825, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Counts every character of the untrimmed text, so spaces count: "ab c" shows 4, while
        // updatePostButton trims before its own check.
        int length = activity.commentEdit.getText().toString().length();
        activity.wordCountText.setText(String.valueOf(length));
        activity.updatePostButton();
    }
}
