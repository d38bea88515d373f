/*
 * Factory that produces ImageVH view holders for the comment detail image list. It inflates
 * item_image into the supplied parent on each create call, unless a PatchProxy redirect supplies
 * the holder.
 */
package com.dangdang.buy2.comment.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.viewholder.ImageVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommentDetailImageVhCreator implements VHFactory {
    public static ChangeQuickRedirect patchRedirect;

    final CommentDetailImageView imageView;

    CommentDetailImageVhCreator(CommentDetailImageView commentDetailImageView) {
        imageView = commentDetailImageView;
    }

    @Override
    public final DDCommonVH create(Context paramContext, ViewGroup paramViewGroup, int paramInt) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{paramContext, paramViewGroup, Integer.valueOf(paramInt)}, this, patchRedirect, false, 11218, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        // A supported redirect returns its own holder instead of inflating one.
        if (patchProxyResult.isSupported) {
            return (DDCommonVH)patchProxyResult.result;
        }
        // Passing false returns the row unattached, using the parent only for its layout params,
        // so attaching is left to the caller. paramInt is not consulted, so every view type yields
        // an ImageVH.
        return new ImageVH(paramContext, LayoutInflater.from(paramContext).inflate(R.layout.item_image, paramViewGroup, false));
    }
}
