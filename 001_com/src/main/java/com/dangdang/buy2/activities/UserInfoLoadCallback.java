/*
 * Builds the rows of the user info list from a CommunityUserInfo result and hands them to the
 * activity's adapter through replaceAll. On success it adds avatar, nickname, gender, birthday and
 * signature rows from the server data, and a non-empty birthday also sets birthdayLocked on the
 * activity. On failure it adds the same five sections with placeholder values. Both paths append
 * to the infoItems list given at construction, so any rows already in it stay ahead of the new
 * ones.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.business.model.CommunityUserInfo;
import com.dangdang.buy2.R;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.MyUserInfo;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 用户信息回调类
 */
public final class UserInfoLoadCallback implements BasicOperate.Callback2 {
    /**
     * 补丁标识
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 外部类实例
     */
    final UserInfoActivity activity;
    /**
     * 信息列表
     */
    final List infoItems;

    /**
     * 构造方法
     *
     * @param activity 外部类实例
     * @param items    信息列表
     */
    UserInfoLoadCallback(final UserInfoActivity activity, final List items) {
        this.activity = activity;
        this.infoItems = items;
    }

    @Override
    public final void onSuccess(final Object data) {
        // The cast runs before the proxy check. A null result passes the cast and ends with no
        // rows added and no adapter update.
        final CommunityUserInfo userInfo = (CommunityUserInfo) data;
        if (PatchProxy.proxy(new Object[]{userInfo}, this, patchRedirect, false, 6813,
                new Class[]{CommunityUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (userInfo != null) {
            infoItems
                    .add(new MyUserInfo().setIcon(R.drawable.my_info_touxiang).setSection("头像")
                            .setItem(userInfo.face_img)
                            .setType(1).setTopSpan(true).setCircleImg(true));
            // The placeholder nickname 无昵称用户 is replaced by the nickname DataHelper returns for
            // the activity. Any other value, null included, is shown as it is.
            infoItems
                    .add(new MyUserInfo().setIcon(R.drawable.my_info_nickname).setSection("昵称")
                            .setItem(TextUtils.equals(userInfo.nickname, "无昵称用户") ? DataHelper
                                    .getUserNickname(activity) : userInfo.nickname));
            // A gender of "1" shows 女 and any other value shows 男. A null gender throws
            // NullPointerException.
            infoItems
                    .add(new MyUserInfo().setIcon(R.drawable.my_info_male).setSection("性别")
                            .setItem(userInfo.gender.equals("1") ? "女" : "男"));
            // An empty birthday leaves the row editable, with a point shown only when
            // birthday_tips is non-empty. A set birthday locks the row and hides its arrow.
            if (StringUtils.isEmpty(userInfo.birthday)) {
                infoItems
                        .add(new MyUserInfo().setIcon(R.drawable.my_info_birthday).setSection("出生日期")
                                .setItem("").setHint("")
                                .setShowPoint(!StringUtils.isEmpty(userInfo.birthday_tips))
                                .setIntegrationTips(userInfo.birthday_tips));
            } else {
                activity.birthdayLocked = true;
                infoItems
                        .add(new MyUserInfo().setIcon(R.drawable.my_info_birthday).setSection("出生日期")
                                .setItem(userInfo.birthday).setShowPoint(false).setHideRightArrow(true));
            }
            infoItems
                    .add(new MyUserInfo().setIcon(R.drawable.my_info_introduce).setSection("个性签名")
                            .setItem(userInfo.desc)
                            .setKey("desc")
                            .setHint("")
                            .setMaxLength(4)
                            .setTextLines(2)
                            .setEditCount(200));
            // replaceAll receives the whole list, including any rows that were in it before this
            // call.
            activity.userInfoAdapter.replaceAll(infoItems);
        }
    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6814,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The failure rows are placeholders: an empty avatar, 无昵称用户, 女 and an empty birthday with
        // the point shown. The last section is titled 个人介绍 rather than 个性签名 and has no
        // setTextLines call.
        infoItems
                .add(new MyUserInfo().setIcon(R.drawable.my_info_touxiang).setSection("头像").setItem("")
                        .setType(1).setTopSpan(true).setCircleImg(true));
        infoItems.add(new MyUserInfo().setIcon(R.drawable.my_info_nickname).setSection("昵称").setItem("无昵称用户"));
        infoItems
                .add(new MyUserInfo().setIcon(R.drawable.my_info_male).setSection("性别").setItem("女"));
        infoItems
                .add(new MyUserInfo().setIcon(R.drawable.my_info_birthday).setSection("出生日期").setItem("")
                        .setHint("").setShowPoint(true));
        infoItems
                .add(new MyUserInfo().setIcon(R.drawable.my_info_introduce).setSection("个人介绍").setItem("")
                        .setKey("desc")
                        .setHint("")
                        .setMaxLength(4)
                        .setEditCount(200));
        activity.userInfoAdapter.replaceAll(infoItems);
    }
}
