/*
 * Discovery home view contract. The view exposes its current fragment and switches fragments by
 * owner type and position; it builds navigation, head and floor content, removes or redraws single
 * items by index, and shows errors. It also reads and clears a first content id, saves point info,
 * shows the top view, toggles page scrolling and binds a PkDialog.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import com.dangdang.discovery.biz.function.pk.model.PkDialog;
import com.dangdang.discovery.biz.richdiscovery.fragment.IRichBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryHeadModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryNavigationModel;

import java.util.List;

public interface IRichDiscoveryViewNotify {

    IRichBaseFragment getCurFragment();

    void switchFragment(String ownerType, int position);

    void showTag();

    void cleanContentId();

    String getFirstContentId();

    void buildNav(List<RichDiscoveryNavigationModel> navigationModelList);

    void buildHead(List<RichDiscoveryHeadModel> data);

    void toTopAndRefreshData();

    void showError();

    void buildFloor();

    void removeFloor(int index);

    void savePoint(String pointInfo);

    void showTopView(boolean smoothType);

    void setPageScrollState(boolean isScroll);

    void updateSingleData(int position);

    void bindPkDialogInfo(PkDialog pkDialog);

}
