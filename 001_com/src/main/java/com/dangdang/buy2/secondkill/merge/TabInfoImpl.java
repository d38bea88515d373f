/*
 * Holds one tab's fixed display data: a code, a title, two icon resource ids and two colors. These
 * are set once in the constructor and returned unchanged by the TabInfo getters, which
 * MergePresenterImpl reads to fill normal and selected tab styles.
 */
package com.dangdang.buy2.secondkill.merge;

import androidx.annotation.Nullable;

public final class TabInfoImpl implements SecondKillMergeContract.TabInfo {

    private String code;

    private String title;
    /**
     * This icon is read for unselected tabs.
     */
    private int touchIconRes;
    private int iconRes;
    private int normalColor;
    private int selectedColor;

    /**
     * Argument order matters: the touch icon comes before the icon, and the normal color comes
     * before the selected color.
     */
    public TabInfoImpl(String code, String title, int touchIconRes, int iconRes,
                       int normalColor, int selectedColor) {
        this.code = code;
        this.title = title;
        this.touchIconRes = touchIconRes;
        this.iconRes = iconRes;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public final String getTitle() {
        // Returns the code argument, not the title field.
        return code;
    }

    @Nullable
    @Override
    public final String getSubtitle() {
        // Returns the title argument given to the constructor.
        return title;
    }

    @Override
    public final int getIconTouchRes() {
        return touchIconRes;
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final int getNormalColor() {
        return normalColor;
    }

    @Override
    public final int getSelectedColor() {
        return selectedColor;
    }
}
