/*
 * Holds the data a share-code view needs for one user: nick name, user icon, a unique code and a
 * list of image addresses. Fields are public with plain getters and setters.
 */
package com.dangdang.discovery.biz.communitytask.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CommunityTaskShareCodeInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String nickName;
    public String userIcon;
    public String uniqueCode;
    public List<String> imgUrls;

    public String getNickName() {
        return nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }
}
