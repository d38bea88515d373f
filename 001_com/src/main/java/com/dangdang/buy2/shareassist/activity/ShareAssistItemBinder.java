/*
 * Tells the shared view-holder machinery, for ShareAssistActivity's list, which type each
 * ShareAssistItem has, which model object to hand its view holder, and which holder class to
 * build. Type 0 is the head, backed by ShareAssistHeadVH and the item's info. Types -9996 and
 * -9997 get valueHolder and floor, and their holder classes, like those of any other type, come
 * from DefaultVHCallback.
 */
package com.dangdang.buy2.shareassist.activity;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.shareassist.model.ShareAssistItem;
import com.dangdang.buy2.shareassist.vh.ShareAssistHeadVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShareAssistItemBinder extends DefaultVHCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ShareAssistActivity activity;

    ShareAssistItemBinder(ShareAssistActivity a) {
        activity = a;
    }

    @Override
    public final int getItemType(int position, Object model) {
        // The type is read straight from itemType, so every model passed in must be a
        // ShareAssistItem or the cast throws.
        return ((ShareAssistItem) model).itemType;
    }

    @Override
    public final Object bindModel(int i, Object obj) {
        ShareAssistItem shareAssistItem = (ShareAssistItem) obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), shareAssistItem}, this, patchRedirect, false, 19214, new Class[]{Integer.TYPE, ShareAssistItem.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // The branches compare i against item type codes and return the field that type uses;
        // unmatched codes fall through to the default binding.
        if (i == 0) {
            return shareAssistItem.info;
        }
        if (i == -9996) {
            return shareAssistItem.valueHolder;
        }
        if (i == -9997) {
            return shareAssistItem.floor;
        }
        return super.bindModel(i, shareAssistItem);
    }

    @Override
    public final Class<?> bindVHClass(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 19213, new Class[]{Integer.TYPE}, Class.class);
        if (proxy.isSupported) {
            return (Class) proxy.result;
        }
        if (i == 0) {
            return ShareAssistHeadVH.class;
        }
        return super.bindVHClass(i);
    }
}
