/*
 * Abstract RecyclerView holder that keeps the Context it was built with and gives comment-row
 * holders a shared way to log events. Each subclass binds one CommentItemModel per bind call.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Base holder for comment rows. Subclasses fill their views in bind and may override release,
 * which does nothing here.
 */
public abstract class BaseCommentVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once by the constructor and returned by getContext and used by trackEvent.
     */
    private Context context;
    public abstract void bind(CommentItemModel item);

    public void release() {
    }

    public BaseCommentVH(Context context, View view) {
        super(view);
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Logs a detailed event with the fixed code 1939, the caller's id i and text str, plus empty
     * strings and 0 as filler; the patch proxy may take over the call instead.
     */
    public final void trackEvent(int i, String str) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 9567, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            DebugLog.logEventDetailed(this.context, 1939, i, "", "", 0, str);
        }
    }
}
