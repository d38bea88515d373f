/*
 * Receives community user info for DDSetUpActivity and syncs it into the shared DangInfo from
 * DangInfoHolder. When the fetched description differs from the held one, it overwrites the held
 * value and shows the truncated text in signatureTv, or hides that view when the new text is
 * empty. Separately, any non-null result loads face_img into headPicView with the activity's image
 * options.
 */
package com.dangdang.setting.activity;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.CommunityUserInfo;
import com.dangdang.business.model.DangInfo;
import com.dangdang.business.util.DangInfoHolder;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 设置主界面 - 用户信息回调
 */
public final class SetUpUserInfoCallback implements BasicOperate.Callback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    final DDSetUpActivity activity;
    
    SetUpUserInfoCallback(DDSetUpActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(Object o) {
        if (PatchProxy.proxy(new Object[]{(CommunityUserInfo) o}, this, changeQuickRedirect, false, 38029, new Class[]{CommunityUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        CommunityUserInfo userInfo = (CommunityUserInfo) o;
        DangInfo dangInfo = DangInfoHolder.getInstance().getDangInfo();
        // A null desc in the reply leaves both the held description and the signature view
        // untouched, and an equal one skips the redraw. Example: a held "a" and a fetched ""
        // changes the value and hides the view.
        if (userInfo != null && dangInfo != null && userInfo.desc != null && !TextUtils.equals(userInfo.desc, dangInfo.desc)) {
            dangInfo.desc = userInfo.desc;
            if (!TextUtils.isEmpty(dangInfo.desc)) {
                activity.signatureTv.setText(activity.truncateDesc(dangInfo.desc));
                activity.signatureTv.setVisibility(View.VISIBLE);
            } else {
                activity.signatureTv.setVisibility(View.GONE);
            }
        }
        if (userInfo != null) {
            ImageLoader.getInstance().loadWithOptionsAndListener(activity, userInfo.face_img, activity.headPicView, activity.headPicOptions, null);
        }
    }
    
    @Override
    public final void onFailure() {
        
    }
}
