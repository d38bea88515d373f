/*
 * Shows a single ranking list of shops as one tab page on top of TopSearchBaseFragment, reusing
 * its shared model, tab ids, page index, contentAdapter and dataRequest. newInstance binds the tab
 * data and bangType, createRequest builds a BangShopRequest from them, getModel reads the parsed
 * model back from that request, and createAdapter wraps the model's item list in a
 * MallShopListAdapter. Follow actions come back from the adapter through MallShopItemClickCallback
 * into the static collectShop. That method checks login, logs, and sends a ShopCollectRequest2
 * whose reply is handled by ShopFollowCallback. Tab switches and visibility changes build a
 * tracking id that is logged and pushed to a hosting NormalActivity.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.adapter.MallShopListAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.helper.LoginHelper;
import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
import com.dangdang.model.ShopMallData;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.BangShopRequest;
import com.dangdang.request.ShopCollectRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MallBangShopFragment extends TopSearchBaseFragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Passed unchanged into every request built by createRequest.
     */
    private String bangType;
    /**
     * Holds the same object as contentAdapter, already cast to MallShopListAdapter.
     */
    MallShopListAdapter shopListAdapter;

    // Toggles the shop's collected state, asking the user to log in first.
    static void collectShop(MallBangShopFragment fragment, ShopMallData data, int position) {
        // Being static, the method passes the given fragment as the target of the PatchProxy check
        // in place of this.
        if (PatchProxy.proxy(new Object[]{data, position}, fragment, patchRedirect, false, 11007, new Class[]{ShopMallData.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (!LoginHelper.isLogin(fragment.getContext())) {
            UrlDispatcher.getInstance().route(fragment.getContext(), "login://").start();
            return;
        }
        if (data == null) return;
        // The event logged depends on the state before the toggle: 6111 for a shop that is already
        // collected, 6110 for one that is not.
        if (data.isCollect) {
            DebugLog.logEventDetailed(fragment.getContext(), 1886, 6111, "", "", 0, "");
        } else {
            DebugLog.logEventDetailed(fragment.getContext(), 1886, 6110, "", "", 0, "");
        }
        // The flag sent is the opposite of the current state: isCollect true sends "0", false
        // sends "1". This method does not change data.isCollect itself; any state change is left
        // to ShopFollowCallback.
        ShopCollectRequest2 request = new ShopCollectRequest2(fragment.mContext, String.valueOf(data.shopId), data.isCollect ? "0" : "1");
        // The request shows a loading indicator and toasts, and the fragment, the request, the
        // data and its position are handed to ShopFollowCallback for the reply.
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncJsonRequest(new ShopFollowCallback(fragment, request, data, position));
    }

    public static MallBangShopFragment newInstance(TopSearchTabInfo tabInfo, List<TopSearchTabInfo> list, String currentTabId, String bangType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabInfo, list, currentTabId, bangType}, null, patchRedirect, true, 10999, new Class[]{TopSearchTabInfo.class, List.class, String.class, String.class}, MallBangShopFragment.class);
        if (result.isSupported) {
            return (MallBangShopFragment) result.result;
        }

        MallBangShopFragment shopFragment = new MallBangShopFragment();
        // bindTabData runs before bangType is stored, so both are set before the fragment is
        // returned.
        shopFragment.bindTabData(tabInfo, list, currentTabId);
        shopFragment.bangType = bangType;
        return shopFragment;
    }

    @Override
    public final int getPageSize() {
        return 1;
    }

    /**
     * Row clicks do nothing here; shop actions arrive through the MallShopItemClickCallback set in
     * createAdapter.
     */
    @Override
    public final void onContentItemClick(int i) {
    }

    @Override
    public final void createAdapter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11000, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Reads model.mTopSearchItemList without a null check, so a model must already be loaded
        // when this runs.
        contentAdapter = new MallShopListAdapter(getContext(), model.mTopSearchItemList);
        shopListAdapter = (MallShopListAdapter) contentAdapter;
        // Routes shop row events back into this fragment, which is how collectShop is reached.
        shopListAdapter.setListener(new MallShopItemClickCallback(this));
    }

    @NonNull
    @Override
    public final ApiRequest createRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11001, new Class[0], ApiRequest.class);
        if (result.isSupported) {
            return (ApiRequest) result.result;
        }

        String subCid = "";
        // A sub-category id is sent only when the selected tab differs from the model's tab: tabId
        // "100" with model.mTabId "100" leaves subCid "", while tabId "205" sends "205".
        if (!model.mTabId.equals(tabId)) {
            subCid = tabId;
        }
        return new BangShopRequest(getContext(), model.mTabId, subCid, pageIndex, bangType);
    }

    @Override
    public final TopSearchModel getModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11002, new Class[0], TopSearchModel.class);
        if (result.isSupported) {
            return (TopSearchModel) result.result;
        }

        // The cast assumes dataRequest is the BangShopRequest built by createRequest.
        return ((BangShopRequest) dataRequest).getShopModel();
    }

    @Override
    public final boolean shouldTrackTab(TopSearchTabInfo tabInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabInfo}, this, patchRedirect, false, 11003, new Class[]{TopSearchTabInfo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Builds an id such as "tab=A#cid=1#subTab=B#subCid=2" from the main and chosen tabs, logs
        // it, and sets it on a NormalActivity host before returning true.
        String current_id = "tab=" + model.mTabName + "#cid=" + model.mTabId + "#subTab=" + tabInfo.mTabName + "#subCid=" + tabInfo.mTabId;
        DebugLog.logEventDetailed(getContext(), 1886, 6881, "", "", 0, current_id);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof NormalActivity) {
            ((NormalActivity) activity).setCurrentId(current_id);
        }
        return true;
    }

    @Override
    public final void updateCountDown() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11004, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Shows a fixed prefix followed by the model's countdown value.
        String time = "距离下次更新还剩" + model.mTimeCountDown;
        countDownView.setText(time);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 11005, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after the superclass stores it, so the current id changes only
        // when the page becomes visible.
        if (getUserVisibleHint()) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof NormalActivity) {
                NormalActivity act = (NormalActivity) activity;
                String current_id = getCurrentId();
                act.setCurrentId(current_id);
            }
        }

    }

    private String getCurrentId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11006, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Without tabInfo this returns an empty id.
        if (tabInfo == null) return "";
        String current_id;
        String neglibleSuffix = "";
        String trackTabName = tabInfo.mTabName;
        String trackTabId = tabInfo.mTabId;
        // The sub-tab suffix is added only when tabId differs from the main tab's id and
        // subTabAdapter has an item at subTabPosition; otherwise the id names just the main tab.
        if (!TextUtils.equals(tabInfo.mTabId, tabId) && subTabPosition >= 0 && subTabAdapter.getItem(subTabPosition) != null) {
            TopSearchTabInfo subTabInfo = subTabAdapter.getItem(subTabPosition);
            neglibleSuffix = "#subTab=" + subTabInfo.mTabName + "#subCid=" + subTabInfo.mTabId;
        }
        current_id = "tab=" + trackTabName + "#cid=" + trackTabId + neglibleSuffix;
        return current_id;
    }
}
