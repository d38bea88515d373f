/*
 * Declares how the merged seckill screen and its presenter interact. The presenter supplies the
 * pager's fragments and accepts the tab type to select. The view builds tab info and fragments per
 * position and renders a list of styled tab items.
 */
package com.dangdang.buy2.secondkill.merge;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

public interface SecondKillMergeContract {

    public interface Presenter {
        Fragment getFragment(int i);

        void setView(SecondKillMergeView secondKillMergeView);

        /**
         * Accepts the type of the tab to select, which may be null.
         */
        void setSelectedTab(@Nullable String str);
    }

    public interface SecondKillMergeView {
        Fragment getTabFragment(TabInfo tabInfo, int i);

        TabInfo getTabInfo(int i);

        void showTabs(List<TabItem> list, String str);
    }

    public interface TabInfo {
        @DrawableRes
        int getIconRes();

        @DrawableRes
        int getIconTouchRes();

        @Nullable
        String getSubtitle();

        @ColorInt
        int getNormalColor();

        @ColorInt
        int getSelectedColor();

        String getTitle();
    }

    /**
     * In showTabs, type is compared with the selected type, and style supplies the icon, text and
     * color applied to the matching holder.
     */
    public class TabItem {
        public TabInfo info;
        public TabStyle style;
        public String type;
    }

    public class TabStyle {
        public boolean selected;
        public int iconRes;
        public int textColor;
        public String text;
    }
}
