/*
 * Read-only holder for one merged tab. It keeps a title, an optional subtitle and four int values,
 * which the getters return as icon resources and colors.
 */
package com.dangdang.buy2.secondkill.merge;

import androidx.annotation.Nullable;

public final class MergeTabInfo implements SecondKillMergeContract.TabInfo {
    private String title;
    private String subtitle;
    private int position;
    private int count;
    private int offset;
    private int selectedIndex;

    /**
     * The arguments are stored in shifted fields. count goes into position, which getIconRes
     * returns. offset goes into count, which getIconTouchRes returns. position goes into offset,
     * which getNormalColor returns. selectedIndex is returned by getSelectedColor.
     */
    public MergeTabInfo(String title, String subtitle, int count, int offset, int position, int selectedIndex) {
        this.title = title;
        this.subtitle = subtitle;
        this.position = count;
        this.count = offset;
        this.offset = position;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final int getIconRes() {
        return this.position;
    }

    @Override
    public final int getIconTouchRes() {
        return this.count;
    }

    @Override
    public final int getNormalColor() {
        return this.offset;
    }

    @Override
    public final int getSelectedColor() {
        return this.selectedIndex;
    }
}
