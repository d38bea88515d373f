/*
 * Maps each ShareAssistItem in the share-assist list to a view-holder class and to the model that
 * view holder binds. getItemType reads the type stored on the item, and bindVHClass and bindModel
 * then branch on it. Type 0 uses ShareAssistHeadVH with the item's info. Types -9996 and -9997,
 * which the recommend callback assigns, unwrap the title model and the floor while the base class
 * supplies their view holders.
 */
package com.dangdang.buy2.shareassist.activity;

import com.dangdang.buy2.shareassist.model.ShareAssistItem;
import com.dangdang.buy2.shareassist.vh.ShareAssistHeadVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShareAssistAdapter extends DefaultVHCallback {

    public static ChangeQuickRedirect patchRedirect;

    final ShareAssistActivity activity;

    ShareAssistAdapter(ShareAssistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Class<?> bindVHClass(int type) {
        // When the redirect hook reports the call as handled, its result is returned and the type
        // branches below are skipped.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 22766, new Class[]{Integer.TYPE}, Class.class);
        if (patchProxyResult.isSupported) {
            return (Class) patchProxyResult.result;
        }
        if (type == 0) {
            return ShareAssistHeadVH.class;
        } else {
            return super.bindVHClass(type);
        }
    }

    @Override
    public final int getItemType(int position, Object model) {
        // Every model in this list must be a ShareAssistItem, or this cast throws
        // ClassCastException.
        ShareAssistItem item = (ShareAssistItem) model;
        return item.itemType;
    }

    @Override
    public final Object bindModel(int type, Object model) {
        ShareAssistItem item = (ShareAssistItem) model;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{type,item}, this, patchRedirect, false, 22767, new Class[]{Integer.TYPE,ShareAssistItem.class }, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        if (type == 0) {
            return item.info;
        }

        if (type == -9996) {
            return item.titleModel;
        }

        if (type == -9997) {
            return item.floor;
        }

        // Any type not matched above goes to the base class with the whole item.
        return super.bindModel(type, item);
    }
}
