/*
 * Tells the multi-type adapter how to lay out reply entries: the activity's itemLayouts array
 * gives both the number of view types and the layout for each type.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.PublishBookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PublishBookCommentAdapterProvider implements org.byteam.superadapter.IMulItemViewType<PublishBookCommentList.ReplyListEntity> {

    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookCommentAdapterProvider(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getViewTypeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4932, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The count matches the array length, so types 0 through length - 1 each map to a layout.
        return activity.itemLayouts.length;
    }

    @Override
    public int getItemViewType(int position, PublishBookCommentList.ReplyListEntity data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), data}, this, patchRedirect, false, 4933, new Class[]{Integer.TYPE, PublishBookCommentList.ReplyListEntity.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The type comes from data.isEmpty() and is later used as an index into itemLayouts, so it
        // must fall between 0 and itemLayouts.length - 1.
        return data.isEmpty();
    }

    @Override
    public int getLayoutId(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, patchRedirect, false, 4934, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A view type outside that range makes this array access throw
        // ArrayIndexOutOfBoundsException.
        return activity.itemLayouts[viewType];
    }
}
