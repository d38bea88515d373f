/*
 * A plain tag record of id, name and value strings, stored as given. Only name and value have
 * getters, and the class cannot be subclassed.
 */
package com.dangdang.buy2.homepage.floor;

public final class FloorTag {
    private String tagId;
    private String tagName;
    private String tagValue;

    public final String getTagName() {
        return tagName;
    }

    public final String getTagValue() {
        return tagValue;
    }

    public final void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public final void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public final void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }
}
