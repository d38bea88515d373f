/*
 * Holds the data for one selectable option entry: display texts, an icon and jump address, tag
 * strings, and the selected and visible flags, all set and read through plain accessors on top of
 * FloorBase. The public checked field is separate from selected and starts false; nothing shown
 * here ties the two together, so each must be updated on its own.
 */
package com.dangdang.buy2.homepage.floor;

public class FloorOption extends FloorBase {

    private String title;
    private String subtitle;
    private String iconUrl;
    private String jumpUrl;
    private boolean selected;
    private String tag;
    private String extraTag;
    private String remark;
    private boolean visible;
    private String footer;

    public boolean checked = false;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The parameter is named tag but only extraTag is written; the tag field set by setTag keeps
     * its value.
     */
    public void setExtraTag(String tag) {
        this.extraTag = tag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTag() {
        return tag;
    }

    public String getFooter() {
        return footer;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public boolean isVisible() {
        return visible;
    }
}
