/*
 * Handles the template load response for UserInfoSubmitActivity. When the response check passes,
 * it copies the template and alert text onto the activity and has it build the form; a failed
 * check leaves the activity untouched.
 */
package com.dangdang.buy2.submituserinfo;

import com.dangdang.buy2.submituserinfo.request.ShopTemplateRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InfoLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect redirectPatch;

    final UserInfoSubmitActivity activity;
    final ShopTemplateRequest loader;
    InfoLoadCallback(UserInfoSubmitActivity activity,ShopTemplateRequest loader){
        this.activity = activity;
        this.loader = loader;
    }
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 20235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loader.checkResponse()) {
            // These fields are set before fill runs, so a later submit finds templateInfo and
            // dialogTips in place.
            activity.templateInfo = loader.templateInfo;
            activity.dialogTips = loader.alertText;

            activity.fill(activity.templateInfo, loader.text, loader.linkUrl);
        }
    }
}
