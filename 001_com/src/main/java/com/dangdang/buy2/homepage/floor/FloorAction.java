/*
 * Holds the settings of one action entry in a floor: its type, label, icon, link, title, subtitle,
 * badge and an enabled flag, on top of the floor fields inherited from FloorBase. Setters only
 * store values and getters return them as stored, with no checks, so null or empty strings pass
 * through.
 */
package com.dangdang.buy2.homepage.floor;

public class FloorAction extends FloorBase {
    private String actionType;
    private String actionLabel;
    private String actionIcon;
    private String actionUrl;
    private boolean actionEnabled;
    private String actionTitle;
    private String actionSubtitle;
    private String actionBadge;
    /**
     * Public and starting false, this visibility flag is separate from both the inherited selected
     * field and actionEnabled; callers set it directly, since no accessor wraps it.
     */
    public boolean visible = false;

    public final void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public final void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

    public final void setActionIcon(String actionIcon) {
        this.actionIcon = actionIcon;
    }

    public final void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public final void setActionEnabled(boolean actionEnabled) {
        this.actionEnabled = actionEnabled;
    }

    public final void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public final void setActionSubtitle(String actionSubtitle) {
        this.actionSubtitle = actionSubtitle;
    }

    public final void setActionBadge(String actionBadge) {
        this.actionBadge = actionBadge;
    }

    public final String getActionType() {
        return actionType;
    }

    public final String getActionLabel() {
        return actionLabel;
    }

    public final String getActionIcon() {
        return actionIcon;
    }

    public final String getActionUrl() {
        return actionUrl;
    }

    public final boolean isActionEnabled() {
        return actionEnabled;
    }

    public final String getActionTitle() {
        return actionTitle;
    }
}
