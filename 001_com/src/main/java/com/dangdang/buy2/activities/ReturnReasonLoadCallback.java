/*
 * Handles the response of a DeliveryModesRequest on the return-goods screen and, when it carries
 * reasons, shows them in an RXSelectAddressFragment. First it stores in retryCount the index of
 * the entry matching the activity's selectedDistrict. The fragment then receives that index along
 * with the list and the trimmed district. Any earlier fragment tagged send_to_fragment is removed
 * in the same transaction that adds the new one.
 */
package com.dangdang.buy2.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.fragment.RXSelectAddressFragment;
import com.dangdang.buy2.model.RXReverseReason;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeliveryModesRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 退货原因加载回调类
 */
public final class ReturnReasonLoadCallback implements ApiRequest.RequestCallback2 {
    /**
     * 补丁标识
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 外部类实例
     */
    final UpdateReturnGoodsInfoActivity activity;
    /**
     * ReturnReasonRequest实例
     */
    final DeliveryModesRequest reasonRequest;

    /**
     * 构造方法
     *
     * @param activity 外部类实例
     * @param request  ReturnReasonRequest实例
     */
    ReturnReasonLoadCallback(final UpdateReturnGoodsInfoActivity activity, final DeliveryModesRequest request) {
        this.activity = activity;
        this.reasonRequest = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6785,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity gets no fragment transaction, so a response that arrives after the
        // screen closes is dropped.
        if (activity.isFinishing()) {
            return;
        }
        if (reasonRequest.checkResponse()) {
            final List<RXReverseReason> _reasonDatas = reasonRequest.getDeliveryModes();
            // A null or empty reason list shows nothing and leaves retryCount unchanged.
            if (_reasonDatas != null && _reasonDatas.size() != 0) {
                final int size = _reasonDatas.size();
                // The first reason whose title equals the trimmed selectedDistrict wins. With no
                // match, retryCount keeps its earlier value.
                for (int i = 0; i < size; i++) {
                    // Titles are compared untrimmed against the trimmed district. For example, a
                    // selectedDistrict of " abc " matches a title "abc" at index 2, and retryCount
                    // becomes 2.
                    if (_reasonDatas.get(i).title.equals(activity.selectedDistrict.trim())) {
                        activity.retryCount = i;
                        break;
                    }
                }
                final FragmentTransaction _transaction = activity.getSupportFragmentManager().beginTransaction();
                final Fragment _fragment = activity.getSupportFragmentManager()
                        .findFragmentByTag("send_to_fragment");
                if (_fragment != null) {
                    _transaction.remove(_fragment);
                }
                // addToBackStack lets back navigation pop this transaction, which removes the
                // added fragment and restores any removed one.
                _transaction.addToBackStack(null);
                activity.addressFragment = new RXSelectAddressFragment(_reasonDatas,
                        activity.selectedDistrict.trim(), activity.retryCount);
                // commitAllowingStateLoss lets the commit proceed even after the activity's state
                // has been saved, though the transaction may then be lost on restore.
                _transaction.add(R.id.fk_five_level, activity.addressFragment, "send_to_fragment")
                        .commitAllowingStateLoss();
            }
        }
    }
}
