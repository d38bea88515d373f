/*
 * Finishes a delete on the batch clean page. On success, the deleted items are removed from the
 * fragment and a 删除成功 toast appears; otherwise the request's error message is toasted.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 描述：删除后的回调
 */
public final class DeleteCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartBatchCleanFragment fragment;
    final ApiRequest response;
    final List items;

    DeleteCallback(CartBatchCleanFragment f, ApiRequest r, List i) {
        fragment = f;
        response = r;
        items = i;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8718, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Replies that arrive after the activity is gone or finishing are ignored, with no toast.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (response.checkResponse()) {
            // The list passed to the constructor is exactly what onProductsRemoved receives.
            fragment.onProductsRemoved(items);
            ToastManager.getInstance(fragment.getContext()).show("删除成功");
        } else {
            // The error text is shown as getErrorMsg returns it.
            ToastManager.getInstance(fragment.getContext()).show(response.getErrorMsg());
        }
    }
}
