/*
 * Builds the rows of the user-info screen from a profile fetch. On success it appends five rows,
 * for face_img, nickname, gender, birthday and desc, to the list the caller supplied. On failure
 * it appends five rows with fixed defaults instead. Either way the whole list then goes to the
 * activity's adapter through replaceAll. The list is appended to, never cleared here, so anything
 * already in it stays at the front.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CommunityUserInfo;
import com.dangdang.model.MyUserInfo;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class UserInfoBuildCallback implements BasicOperate.Callback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final UserInfoActivity activity;
    final List items;

    UserInfoBuildCallback(UserInfoActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onSuccess(Object userInfoObj) {
        // The cast happens before the patch check, so it runs even when a patch would handle the
        // call.
        CommunityUserInfo info = (CommunityUserInfo) userInfoObj;
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 5702, new Class[]{CommunityUserInfo.class}, void.class).isSupported) {
            // A null profile adds no rows and leaves the adapter untouched.
            if (info != null) {
                items.add(new MyUserInfo().setIcon(R.drawable.my_info_touxiang).setSection("\u5934\u50cf").setItem(info.face_img).setType(1).setTopSpan(true).setCircleImg(true));
                // When the server nickname equals the placeholder literal, the nickname stored in
                // AppPreferences is shown instead.
                items.add(new MyUserInfo().setIcon(R.drawable.my_info_nickname).setSection("\u6635\u79f0").setItem(TextUtils.equals(info.nickname, "无昵称用户") ? AppPreferences.getUserNickname(activity) : info.nickname));
                // A gender of "1" gets one label, and every other value, including "", gets the
                // other.
                items.add(new MyUserInfo().setIcon(R.drawable.my_info_male).setSection("\u6027\u522b").setItem(info.gender.equals("1") ? "\u5973" : "\u7537"));
                if (!CommonUtils.isEmptyString(info.birthday)) {
                    // This callback only ever sets birthdayLocked to true; it never resets it.
                    activity.birthdayLocked = true;
                    // A known birthday is shown with the point marker off and the right arrow
                    // hidden.
                    items.add(new MyUserInfo().setIcon(R.drawable.my_info_birthday).setSection("\u51fa\u751f\u65e5\u671f").setItem(info.birthday).setShowPoint(false).setHideRightArrow(true));
                } else {
                    // With no birthday, the point marker appears only when birthday_tips is
                    // non-empty, and the tips are attached to the row.
                    items.add(new MyUserInfo().setIcon(R.drawable.my_info_birthday).setSection("\u51fa\u751f\u65e5\u671f").setItem("").setHint("").setShowPoint(!CommonUtils.isEmptyString(info.birthday_tips)).setIntegrationTips(info.birthday_tips));
                }
                // The desc row sets key "desc", maxLength 4, two text lines and an edit count of
                // 200. These go to MyUserInfo as given.
                items.add(new MyUserInfo().setIcon(R.drawable.my_info_introduce).setSection("\u4e2a\u6027\u7b7e\u540d").setItem(info.desc).setKey("desc").setHint("").setMaxLength(4).setTextLines(2).setEditCount(200));
                activity.userInfoAdapter.replaceAll(items);
            }
        }
    }

    @Override
    public final void onFailure() {
        // birthdayLocked is left unchanged on failure.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5703, new Class[0], void.class).isSupported) {
            // These fallback rows follow the success layout. The avatar, birthday and desc rows
            // are empty, the birthday point marker is on, and the desc row has no setTextLines
            // call and a different section literal.
            items.add(new MyUserInfo().setIcon(R.drawable.my_info_touxiang).setSection("\u5934\u50cf").setItem("").setType(1).setTopSpan(true).setCircleImg(true));
            items.add(new MyUserInfo().setIcon(R.drawable.my_info_nickname).setSection("\u6635\u79f0").setItem("无昵称用户"));
            items.add(new MyUserInfo().setIcon(R.drawable.my_info_male).setSection("\u6027\u522b").setItem("\u5973"));
            items.add(new MyUserInfo().setIcon(R.drawable.my_info_birthday).setSection("\u51fa\u751f\u65e5\u671f").setItem("").setHint("").setShowPoint(true));
            items.add(new MyUserInfo().setIcon(R.drawable.my_info_introduce).setSection("\u4e2a\u4eba\u4ecb\u7ecd").setItem("").setKey("desc").setHint("").setMaxLength(4).setEditCount(200));
            activity.userInfoAdapter.replaceAll(items);
        }
    }
}
