package com.dangdang.buy2.pintuan.model;

/**
 * One member cell of the hundred-member group: avatar, nickname and the list-badge flag ("1" shows
 * the avatar's overlay). The field names are the answer's keys, which Gson reads.
 */
public class HundredItem {
    private String avatar;
    private String nickName;
    private String bangLogo;

    public final String getImageUrl() {
        return avatar;
    }

    public final String getTitle() {
        return nickName;
    }

    public final String getLayerFlag() {
        return bangLogo;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setBangLogo(String bangLogo) {
        this.bangLogo = bangLogo;
    }
}
