/*
 * Carries the display data for one card floor: text, image, link, author, date, source, rating and
 * note, plus like and comment counts. Most accessors store and return a field directly. The two
 * count setters also derive a display text, putting a fixed label in place of a zero count. Those
 * two setters first offer the call to PatchProxy, which can take over the method and skip the
 * body. cardDone starts false, and only markCardDone changes it.
 */
package com.dangdang.buy2.homepage.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FloorCard extends FloorBase {
    /**
     * The count setters pass this static hook to PatchProxy.proxy, which decides whether a
     * replacement handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean cardSelected;
    private String cardTitle;
    private String cardSubtitle;
    private boolean cardBadge;
    private String cardIcon;
    private String cardLink;
    private String cardTag;
    private String cardImage;
    private String cardLikeCount;
    private String cardCommentCount;
    /**
     * Display text derived by setCardLikeCount rather than set directly.
     */
    private String cardLikeText;
    private String cardCommentText;
    private String cardAuthor;
    private String cardDate;
    private String cardSource;
    private float cardRating;
    private String cardNote;
    private boolean cardDone = false;

    public final String getCardTitle() {
        return cardTitle;
    }

    public final void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public final void setCardSubtitle(String cardSubtitle) {
        this.cardSubtitle = cardSubtitle;
    }

    public final String getCardSubtitle() {
        return cardSubtitle;
    }

    public final void setCardBadge(boolean cardBadge) {
        this.cardBadge = cardBadge;
    }

    public final String getCardIcon() {
        return cardIcon;
    }

    public final void setCardIcon(String cardIcon) {
        this.cardIcon = cardIcon;
    }

    public final String getCardLink() {
        return cardLink;
    }

    public final void setCardLink(String cardLink) {
        this.cardLink = cardLink;
    }

    public final boolean isCardSelected() {
        return cardSelected;
    }

    public final void setCardSelected(boolean cardSelected) {
        this.cardSelected = cardSelected;
    }

    public final void setCardTag(String cardTag) {
        this.cardTag = cardTag;
    }

    public final String getCardTag() {
        return cardTag;
    }

    public final void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public final String getCardImage() {
        return cardImage;
    }

    public final void setCardLikeCount(String cardLikeCount) {
        // If the proxy reports isSupported, a loaded patch has handled the call, and neither the
        // count nor the text is updated here.
        if (PatchProxy.proxy(new Object[]{cardLikeCount}, this, changeQuickRedirect, false, 12264, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.cardLikeCount = cardLikeCount;
        // This is an exact string match: "0" gives the label 点赞, while "12" or "00" is shown as
        // given. A null count throws NullPointerException here, after the field has already been
        // stored.
        if (cardLikeCount.equals("0")) {
            cardLikeText = "点赞";
        } else
            cardLikeText = cardLikeCount;
    }

    public final String getCardLikeCount() {
        return cardLikeCount;
    }

    public final void setCardCommentCount(String cardCommentCount) {
        if (PatchProxy.proxy(new Object[]{cardCommentCount}, this, changeQuickRedirect, false, 12265, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.cardCommentCount = cardCommentCount;
        // Same rule as the like count: "0" becomes 回复, any other string is copied, and null throws
        // here.
        if (cardCommentCount.equals("0")) {
            cardCommentText = "回复";
        } else
            cardCommentText = cardCommentCount;
    }

    public final boolean isCardBadge() {
        return cardBadge;
    }

    public final void setCardAuthor(String cardAuthor) {
        this.cardAuthor = cardAuthor;
    }

    public final void setCardDate(String cardDate) {
        this.cardDate = cardDate;
    }

    public final String getCardCommentCount() {
        return cardCommentCount;
    }

    public final void setCardSource(String cardSource) {
        this.cardSource = cardSource;
    }

    public final String getCardAuthor() {
        return cardAuthor;
    }

    public final String getCardDate() {
        return cardDate;
    }

    public final void setCardRating(float cardRating) {
        this.cardRating = cardRating;
    }

    public final float getCardRating() {
        return cardRating;
    }

    public final void setCardNote(String cardNote) {
        this.cardNote = cardNote;
    }

    public final String getCardNote() {
        return cardNote;
    }

    /**
     * This is a one-way flag, because no method in this class sets cardDone back to false.
     */
    public final void markCardDone() {
        this.cardDone = true;
    }

    public final boolean isCardDone() {
        return cardDone;
    }
}
