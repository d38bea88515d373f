/*
 * Holds one row of a community list whose kind is stored in type as one of the nine constants
 * below. The other fields cover colours, a section name, an action label and icon, empty and total
 * texts, and one content object: a book review, a SquareModel book list, a task or a WriteBook.
 * Nothing in the class links type to which fields are filled; the code that builds a row chooses
 * them. Every setter except setLast returns this, so a row can be built in one chained expression.
 */
package com.dangdang.model;

import com.dangdang.business.model.SquareModel;
import com.dangdang.business.model.CommunityTaskItemInfo;
import com.meituan.robust.ChangeQuickRedirect;

public class CommunityCompound {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Meant to hold one of BOOK_REVIEW to TASK; the value is stored without any check.
     */
    private int type;
    /**
     * startColor and endColor are int colour values, while fontColor is kept as a String, so the
     * two kinds are read differently.
     */
    private int startColor;
    private int endColor;
    private String fontColor;
    /**
     * Set only through setLast, which returns void and so cannot sit inside a setter chain.
     */
    private boolean isLast;
    private String sectionName;
    private String actionName;
    /**
     * An int, unlike the text fields beside it; 0 until set.
     */
    private int actionIcon;
    private String strEmpty;
    private String strTotal;
    private CommunityBookReview mBookReview;
    private SquareModel mBookListTheme;
    private CommunityTaskItemInfo mTask;
    private WriteBook mWriteBook;

    /**
     * Row kinds run from 1 to 9 with no gap and none is 0, so a row whose type was never set
     * matches no kind.
     */
    public static final int BOOK_REVIEW = 1;
    public static final int BOOK_LIST = 2;
    public static final int SECTION = 3;
    public static final int TOTAL = 4;
    public static final int EMPTY = 5;
    public static final int MY_WRITE_BOOK_EMPTY = 6;
    public static final int WRITE_BOOK_EMPTY = 7;
    public static final int WRITE_BOOK = 8;
    public static final int TASK = 9;

    public int getStartColor() {
        return startColor;
    }

    public CommunityCompound setStartColor(int startColor) {
        this.startColor = startColor;
        return this;
    }

    public int getEndColor() {
        return endColor;
    }

    public CommunityCompound setEndColor(int endColor) {
        this.endColor = endColor;
        return this;
    }

    public String getFontColor() {
        return fontColor;
    }

    public CommunityCompound setFontColor(String fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public CommunityCompound setType(int type) {
        this.type = type;
        return this;
    }

    public CommunityCompound setSectionName(String sectionName) {
        this.sectionName = sectionName;
        return this;
    }

    public CommunityCompound setActionName(String actionName) {
        this.actionName = actionName;
        return this;
    }

    public CommunityCompound setActionIcon(int actionIcon) {
        this.actionIcon = actionIcon;
        return this;
    }

    public CommunityCompound setStrEmpty(String strEmpty) {
        this.strEmpty = strEmpty;
        return this;
    }

    public CommunityCompound setStrTotal(String strTotal) {
        this.strTotal = strTotal;
        return this;
    }

    public CommunityCompound setBookReview(CommunityBookReview review) {
        this.mBookReview = review;
        return this;
    }

    public WriteBook getWriteBook() {
        return mWriteBook;
    }

    /**
     * Pairs with getWriteBook despite the different name, and returns this like the other chained
     * setters.
     */
    public CommunityCompound setmWriteBook(WriteBook mWriteBook) {
        this.mWriteBook = mWriteBook;
        return this;
    }

    public SquareModel getBookListTheme() {
        return mBookListTheme;
    }

    public CommunityCompound setBookListTheme(SquareModel mBookListTheme) {
        this.mBookListTheme = mBookListTheme;
        return this;
    }

    public int getType() {
        return type;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getActionName() {
        return actionName;
    }

    public int getActionIcon() {
        return actionIcon;
    }

    public String getStrEmpty() {
        return strEmpty;
    }

    public String getStrTotal() {
        return strTotal;
    }

    public CommunityBookReview getBookReview() {
        return mBookReview;
    }

    public CommunityTaskItemInfo getTask() {
        return mTask;
    }

    public CommunityCompound setTask(CommunityTaskItemInfo mTask) {
        this.mTask = mTask;
        return this;
    }

    public boolean isLast() {
        return isLast;
    }

    /**
     * Breaks the builder pattern: call it as a separate statement after the chained setters.
     */
    public void setLast(boolean last) {
        isLast = last;
    }
}
