/*
 * Image-load listener for one comment row: once the loader delivers a drawable it reveals the
 * row's user icon and puts the drawable in it, while a failed load leaves the icon as it was.
 */
package com.dangdang.buy2.topic;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论的图片加载callback
 */
public final class CommentImageLoadCallback implements ImageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity.CommentAdapter adapter;
    final TopicTagsActivity.CommentAdapter.CommentHolder holder;

    CommentImageLoadCallback(TopicTagsActivity.CommentAdapter commentadapter,
                             TopicTagsActivity.CommentAdapter.CommentHolder commentholder) {
        adapter = commentadapter;
        holder = commentholder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // When an installed Robust patch reports this call as supported, the method returns at
        // once and the icon is left untouched.
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 24160, new Class[]{Drawable.class},
            Void.TYPE).isSupported) {
            return;
        } else {
            // The image view is shown only once a drawable arrives.
            holder.userIcon.setVisibility(View.VISIBLE);
            holder.userIcon.setImageDrawable(drawable);
            return;
        }
    }

    @Override
    public final void onLoadFailed() {

    }
}
