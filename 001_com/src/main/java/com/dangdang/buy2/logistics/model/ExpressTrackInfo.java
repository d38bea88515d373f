/*
 * Holds one step of a tracking display: text fields such as label, code, name, title, subtitle,
 * tag and description, the flags enabled, finished, done, visible and expanded, and the integers
 * level, sortOrder and count. Every field has its own setter, and the type does no checking and
 * derives nothing, so each value is exactly what the caller last stored.
 */
package com.dangdang.buy2.logistics.model;

public class ExpressTrackInfo extends ExpressBase {

    public final void setLabel(String text) {
        this.label = text;
    }

    public final String getLabel() {
        return label;
    }

    public final void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setName(String text) {
        this.name = text;
    }

    public final void setTitle(String text) {
        this.title = text;
    }

    public final void setSubtitle(String text) {
        this.subtitle = text;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setDescription(String text) {
        this.description = text;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final void setDone(boolean done) {
        this.done = done;
    }

    public final void setVisible(boolean flag) {
        this.visible = flag;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final boolean isDone() {
        return done;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final String getTag() {
        return tag;
    }

    /**
     * Returns 0 until setCount runs.
     */
    public final int getCount() {
        return count;
    }

    public final String getDescription() {
        return description;
    }

    public final int getSortOrder() {
        return sortOrder;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Every text field starts null until its setter runs.
     */
    private String label;

    /**
     * Every boolean flag starts false, so a new instance is not enabled, visible, expanded,
     * finished or done until a setter changes it.
     */
    private boolean enabled;

    private int level;

    private String code;

    private String name;

    private String title;

    private String subtitle;

    private String remark;

    private boolean finished;

    private boolean done;

    private boolean expanded;

    private boolean visible;

    private String tag;

    private String description;

    /**
     * sortOrder and count start at 0, and their setters accept any int, negatives included.
     */
    private int sortOrder;

    private int count;

}
