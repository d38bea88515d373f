// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark drawn under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** Most indicators ignore the scroll state. */
    default void onPageScrollStateChanged(int state) {
    }

    void onPositionDataProvide(List<PositionData> dataList);
}
