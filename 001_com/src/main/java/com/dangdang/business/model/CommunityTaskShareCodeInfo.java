/*
 * Share-card data for a user: nickname, avatar URL, unique code and the candidate share image
 * URLs. Only getters and setters over public fields; imgUrls is kept by reference and may be null
 * or hold any number of entries, so the caller decides which URL to load.
 */
package com.dangdang.business.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CommunityTaskShareCodeInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String nickName;// 昵称
    public String userIcon;// 用户头像地址
    public String uniqueCode;// 唯一识别码
    public List<String> imgUrls;// 分享图地址，给了2个url，取决于哪个好使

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

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

}
