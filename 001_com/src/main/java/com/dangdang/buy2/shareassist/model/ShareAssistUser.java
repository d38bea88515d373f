/*
 * A user row model that is its own ItemBinder: it reports type 0 for any position, maps that type
 * to ShareAssistUserVH, and binds itself as the model.
 */
package com.dangdang.buy2.shareassist.model;

import com.dangdang.buy2.R;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.buy2.shareassist.vh.ShareAssistUserVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShareAssistUser implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Defaults to the empty-avatar drawable, so a user without an avatar URL still has an image
     * id.
     */
    public int avatarResId = R.drawable.assist_empty_avatar_pic;
    public String avatarUrl;
    public boolean assisted;
    public boolean placeholder;
    public String name;
    public boolean isLast;

    public static ShareAssistUser createPlaceholder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 19232, new Class[0], ShareAssistUser.class);
        if (proxy.isSupported) {
            return (ShareAssistUser) proxy.result;
        }
        // A placeholder has placeholder set and the fixed label as its name, with all other fields
        // left at their defaults, including the empty avatar.
        ShareAssistUser user = new ShareAssistUser();
        user.placeholder = true;
        user.name = "待助力";
        return user;
    }


    @Override
    public int getItemType(int i, Object obj) {
        return 0;
    }

    @Override
    public Class<?> bindVHClass(int i) {
        return ShareAssistUserVH.class;
    }

    @Override
    public Object bindModel(int i, Object obj) {
        return this;
    }
}
