package com.dangdang.buy2.pintuan.model;

/**
 * A group member as GroupWinnerRequest reads it: the member cell plus the invite count (its text,
 * with the part to mark red), the bonus and the rank. type -10000 marks the load-more placeholder.
 */
public class TuanMember extends HundredItem {
    public int type;
    private String invitedNum;
    private String invitedNumRed;
    private String selfBonusAmount;
    private int id;

    public final void setInvitedNum(String invitedNum) {
        this.invitedNum = invitedNum;
    }

    public final void setInvitedNumRed(String invitedNumRed) {
        this.invitedNumRed = invitedNumRed;
    }

    public final void setSelfBonusAmount(String selfBonusAmount) {
        this.selfBonusAmount = selfBonusAmount;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getAvatarUrl() {
        return getImageUrl();
    }

    public final String getName() {
        return getTitle();
    }

    public final String getHighlightText() {
        return invitedNum;
    }

    public final String getKeyword() {
        return invitedNumRed;
    }

    public final String getAmountText() {
        return selfBonusAmount;
    }

    public final int getRank() {
        return id;
    }
}
