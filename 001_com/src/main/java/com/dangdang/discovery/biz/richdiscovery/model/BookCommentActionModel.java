/*
 * Holds one book-comment action card as five strings. Each is stored through its setter while a
 * response entry is parsed and read back through its getter when the card is bound. No field has a
 * default, so a getter returns null for any key the parser never set.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

/**
 * One book-comment action card: GetBookCommentActionsOperate fills it from a combine* entry and
 * BookCommentActionVH shows it and opens its jump URL.
 */
public class BookCommentActionModel {
    private String actionId;
    private String actionDes;
    private String actionImageUrl;
    /**
     * Kept exactly as the response gave it; this class applies no check, trimming or encoding to
     * it.
     */
    private String actionJumpUrl;
    private String actionName;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionDes() {
        return actionDes;
    }

    public void setActionDes(String actionDes) {
        this.actionDes = actionDes;
    }

    public String getActionImageUrl() {
        return actionImageUrl;
    }

    public void setActionImageUrl(String actionImageUrl) {
        this.actionImageUrl = actionImageUrl;
    }

    public String getActionJumpUrl() {
        return actionJumpUrl;
    }

    public void setActionJumpUrl(String actionJumpUrl) {
        this.actionJumpUrl = actionJumpUrl;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
}
