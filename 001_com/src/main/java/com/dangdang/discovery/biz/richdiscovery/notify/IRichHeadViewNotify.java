/*
 * Head view contract: it builds navigation from models with a default selected index, refreshes
 * from a page model and moves its background by a given distance.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryNavigationModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;

import java.util.List;

public interface IRichHeadViewNotify {
    void buildNavigationData(List<RichDiscoveryNavigationModel> mainModels, int defaultIndex);
    void updateHeadData(RichDiscoveryPageModel pageModel);

    void moveBg(int moveDis);
}
