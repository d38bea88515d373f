/*
 * Chooses row layouts for the book detail reply list. The view type of a reply is the int returned
 * by its isEmpty(). getLayoutId uses that type as an index into the activity's itemLayouts, and
 * getViewTypeCount is that array's length, so every value isEmpty() returns must lie between 0 and
 * itemLayouts.length - 1.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.PublishBookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class PublishBookCommentAdapter implements IMulItemViewType<PublishBookCommentList.ReplyListEntity> {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookCommentAdapter(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemViewType(final int paramInt, final PublishBookCommentList.ReplyListEntity paramReplyListEntity) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt), paramReplyListEntity}, this, patchRedirect, false, 6087, new Class[]{Integer.TYPE, PublishBookCommentList.ReplyListEntity.class}, Integer.TYPE);
        // When a Robust redirect handles the call, its boxed Integer result is returned instead.
        if (localPatchProxyResult.isSupported) {
            return ((Integer)localPatchProxyResult.result).intValue();
        }
        // The position argument is not used, and only the entity decides the type.
        return paramReplyListEntity.isEmpty();
    }

    @Override
    public final int getLayoutId(final int paramInt) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, patchRedirect, false, 6088, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (localPatchProxyResult.isSupported) {
            return ((Integer)localPatchProxyResult.result).intValue();
        }
        // With itemLayouts of two entries, type 0 maps to the first layout and type 1 to the
        // second.
        return this.activity.itemLayouts[paramInt];
    }

    @Override
    public final int getViewTypeCount() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6086, new Class[0], Integer.TYPE);
        if (localPatchProxyResult.isSupported) {
            return ((Integer)localPatchProxyResult.result).intValue();
        }
        return this.activity.itemLayouts.length;
    }
}
