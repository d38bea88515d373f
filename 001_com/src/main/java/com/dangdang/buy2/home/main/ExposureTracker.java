/*
 * Sends exposure events, all under event id 6403, through trackEvent inherited from
 * HomePageTracker. Single items, recommendation cards and floor lists come in through three public
 * methods. Every floor path ends in trackItemExposure, which reports a floor's full header text
 * only when the floor is visible and that text is non-empty. Cards report their name followed by
 * their subtitle.
 */
package com.dangdang.buy2.home.main;

import android.content.Context;

import com.dangdang.buy2.home.helper.HomePageTracker;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ExposureTracker extends HomePageTracker {
    /**
     * PatchProxy.proxy checks this redirect at the top of each method, and a supported result
     * makes the method return without running its body.
     */
    public static ChangeQuickRedirect patchRedirect39;

    public ExposureTracker(Context context) {
        super(context);
    }

    public final void trackItem(ViewTypeItem viewTypeItem) {
        if (PatchProxy.proxy(new Object[]{viewTypeItem}, this, patchRedirect39, false, 14119, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (viewTypeItem instanceof BaseFloor) {
            trackItemExposure((BaseFloor) viewTypeItem);
        }
    }

    public final void trackCard(BaseHomeItem baseHomeItem) {
        if (PatchProxy.proxy(new Object[]{baseHomeItem}, this, patchRedirect39, false, 14121, new Class[]{BaseHomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (baseHomeItem instanceof RecommendItem) {
            RecommendItem recommendItem = (RecommendItem) baseHomeItem;

            // With an empty name only the subtitle is sent; otherwise the two are joined with no
            // separator, so name "A" and subtitle "B" send "AB".
            if (StringUtils.isEmpty(recommendItem.getName())) {
                trackEvent(6403, "" + recommendItem.subtitle);
            } else {
                trackEvent(6403, recommendItem.getName() + "" + recommendItem.subtitle);
            }
        }
    }

    public final void trackList(List<BaseFloor> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect39, false, 14122, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(list)) {
            return;
        }
        for (BaseFloor item : list) {
            // Floors that are not attached are skipped, even if visible.
            if (item.isAttached()) {
                trackItemExposure(item);
            }
        }
    }

    private void trackItemExposure(BaseFloor baseFloor) {
        if (PatchProxy.proxy(new Object[]{baseFloor}, this, patchRedirect39, false, 14123, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }

        if (baseFloor.isVisible() && !StringUtils.isEmpty(baseFloor.getFullHeaderText())) {
            trackEvent(6403, baseFloor.getFullHeaderText());
        }

    }
}
