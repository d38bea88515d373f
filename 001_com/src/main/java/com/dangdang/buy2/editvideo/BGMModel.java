/*
 * Plain data holder for one background-music entry bound by BGMVH: cover and audio URLs, a
 * duration string, a display name, and three flags. BGMVH reads isNone to show the no-music icon,
 * reads isSelected to highlight the entry and start playback, and sets isLoad the first time it
 * binds an entry that is not the none option. bgmTime is only shown when it is a numeric count of
 * seconds.
 */
package com.dangdang.buy2.editvideo;

import com.meituan.robust.ChangeQuickRedirect;

public class BGMModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * bgm封面
     */
    private String bgmCoverUrl;
    /**
     * bgm地址
     */
    private String bgmUrl;
    /**
     * bgm时长
     */
    private String bgmTime;
    /**
     * bgm名称
     */
    private String bgmName;
    /**
     * bgm是否选中
     */
    private boolean isSelected;
    /**
     * bgm是否已加载
     */
    private boolean isLoad;
    /**
     * 无音乐选项
     */
    private boolean isNone;

    public String getBgmCoverUrl() {
        return bgmCoverUrl;
    }

    public String getBgmUrl() {
        return bgmUrl;
    }

    public String getBgmTime() {
        return bgmTime;
    }

    public String getBgmName() {
        return bgmName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBgmCoverUrl(String bgmCoverUrl) {
        this.bgmCoverUrl = bgmCoverUrl;
    }

    public void setBgmUrl(String bgmUrl) {
        this.bgmUrl = bgmUrl;
    }

    public void setBgmTime(String bgmTime) {
        this.bgmTime = bgmTime;
    }

    public void setBgmName(String bgmName) {
        this.bgmName = bgmName;
    }

    /**
     * Selection is read on each bind, so the adapter must rebind the old and new entries after
     * changing it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    /**
     * A none entry still needs a non-null bgmName, because BGMVH calls length() on the name to
     * build its title.
     */
    public void setNone(boolean none) {
        isNone = none;
    }

    public boolean isNone() {
        return isNone;
    }
}
