/*
 * Shows a single ranking list of products as one tab page on top of TopSearchBaseFragment, which
 * holds the shared state used here: model, tabId, tabInfo, pageIndex, contentAdapter, dataRequest
 * and the sub-tab fields. newInstance binds the tab data and bangType. The base class then asks
 * createRequest for a BangProductListRequest2 built from the model's tab id, an optional sub-tab
 * id, the page index and bangType. getModel reads the parsed model back from that request, and
 * createAdapter wraps model.mTopSearchItemList in a MallProductListAdapter. Row clicks open a
 * product page, while tab switches and visibility changes build a tracking id that is logged and
 * pushed to a hosting NormalActivity.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.adapter.MallProductListAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.contract.ProductCallback;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.BangProductListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MallBangProductFragment extends TopSearchBaseFragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Receives cart actions from the adapter; it must be set before createAdapter runs, because
     * the method reference there is bound to the listener held at that moment, so a later
     * setCartListener does not reach an adapter that already exists.
     */
    private ProductCallback cartListener;
    /**
     * Passed unchanged into every list request built by createRequest.
     */
    private String bangType;

    public static MallBangProductFragment newInstance(TopSearchTabInfo tabInfo, List<TopSearchTabInfo> list, String currentTabId, String bangType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabInfo, list, currentTabId, bangType}, null, patchRedirect, true, 10990, new Class[]{TopSearchTabInfo.class, List.class, String.class, String.class}, MallBangProductFragment.class);
        // Most methods start this way: when PatchProxy reports isSupported, its result replaces
        // the whole body below.
        if (result.isSupported) {
            return (MallBangProductFragment) result.result;
        }

        MallBangProductFragment mallProductFragment = new MallBangProductFragment();
        // bindTabData runs before bangType is stored, so the tab data is already in place when the
        // fragment is handed back to the caller.
        mallProductFragment.bindTabData(tabInfo, list, currentTabId);
        mallProductFragment.bangType = bangType;
        return mallProductFragment;
    }

    @Override
    public final int getPageSize() {
        return 1;
    }

    public final void setCartListener(ProductCallback cartListener) {
        this.cartListener = cartListener;
    }

    @Override
    public final void onContentItemClick(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 10991, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The adapter position counts the header row, so it is shifted back to index the data
        // list; with a header, a click at 3 reads item 2.
        if (contentAdapter.hasHeaderView()) {
            position--;
        }
        MallProductListAdapter adapter = (MallProductListAdapter) contentAdapter;
        BaseProductInfo productInfo = adapter.getItem(position);
        String productParam = "pid=" + productInfo.id;
        // The position sent to the product page is 1-based: item index 2 is reported as
        // position=3.
        int displayPosition = position + 1;
        String positionParam = "position=" + displayPosition;
        UrlDispatcher.getInstance().route(getContext(), "product://" + productParam).appendParams(positionParam).start();
    }

    @Override
    public final void createAdapter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10992, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With no model or no item list, no adapter is created and contentAdapter keeps its
        // previous value.
        if (model == null) return;
        if (model.mTopSearchItemList == null) return;
        contentAdapter = new MallProductListAdapter(getContext(), model.mTopSearchItemList);
        MallProductListAdapter adapter = (MallProductListAdapter) contentAdapter;
        adapter.setCartActions(cartListener::onProductClick);
    }

    @NonNull
    @Override
    public final ApiRequest createRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10993, new Class[0], ApiRequest.class);
        if (result.isSupported) {
            return (ApiRequest) result.result;
        }

        String subCid = "";
        // A sub-category id is sent only when the selected tab differs from the model's own tab:
        // with model.mTabId "100" and tabId "100" subCid stays "", and with tabId "205" it becomes
        // "205".
        if (!model.mTabId.equals(tabId)) {
            subCid = tabId;
        }
        return new BangProductListRequest2(getContext(), model.mTabId, subCid, pageIndex, bangType);
    }

    @Override
    public final TopSearchModel getModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10994, new Class[0], TopSearchModel.class);
        if (result.isSupported) {
            return (TopSearchModel) result.result;
        }

        // Casts dataRequest, so it assumes the request came from createRequest above.
        return ((BangProductListRequest2) dataRequest).getProductModel();
    }

    @Override
    public final boolean shouldTrackTab(TopSearchTabInfo tabInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabInfo}, this, patchRedirect, false, 10995, new Class[]{TopSearchTabInfo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // The tracking id joins the main tab and the chosen sub-tab, e.g.
        // "tab=A#cid=1#subTab=B#subCid=2".
        String current_id = "tab=" + model.mTabName + "#cid=" + model.mTabId + "#subTab=" + tabInfo.mTabName + "#subCid=" + tabInfo.mTabId;
        DebugLog.logEventDetailed(
                getContext(),
                1884,
                6881,
                "",
                "",
                0,
                current_id
        );

        // The same id becomes the activity's current id only when the host is a NormalActivity;
        // any other host still gets the log event.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof NormalActivity) {
            ((NormalActivity) activity).setCurrentId(current_id);
        }
        // Always returns true after logging.
        return true;
    }

    @Override
    public final void updateCountDown() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows a fixed prefix followed by the model's countdown value.
        String time = "距离下次更新还剩" + model.mTimeCountDown;
        countDownView.setText(time);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 10997, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after the superclass stores it, so the current id is only refreshed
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10998, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Without tabInfo, returns the bare pattern "tab=#cid=" with both values empty.
        if (tabInfo == null) return "tab=#cid=";
        String current_id;
        String neglibleSuffix = "";
        String trackTabName = tabInfo.mTabName;
        String trackTabId = tabInfo.mTabId;
        // The sub-tab suffix is added only when the selected tabId differs from the main tab's id
        // and the sub-tab adapter has an item at subTabPosition; otherwise the id carries just the
        // main tab.
        if (!TextUtils.equals(tabInfo.mTabId, tabId) && subTabPosition >= 0 && subTabAdapter.getItem(subTabPosition) != null) {
            TopSearchTabInfo subTabInfo = subTabAdapter.getItem(subTabPosition);
            neglibleSuffix = "#subTab=" + subTabInfo.mTabName + "#subCid=" + subTabInfo.mTabId;
        }
        current_id = "tab=" + trackTabName + "#cid=" + trackTabId + neglibleSuffix;
        return current_id;
    }
}
