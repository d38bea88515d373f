/*
 * Handles the reply to an add-to-cart request made from the collection list. On success it raises
 * the stored cart count by the added quantity and broadcasts the new count. It also records the
 * product id in a comma separated list kept per customer, and shows a success toast if the
 * fragment is still attached. On failure it shows the request's error message as a toast.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddToCartCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect redirect = null;

    final int count;
    final MyCollectionProductFragment fragment;
    final String productId;
    /**
     * The request whose result callBack checks, both for success and for the error text.
     */
    final AddCartRequest response;

    AddToCartCallback(MyCollectionProductFragment fragment, AddCartRequest addToCartRequest, int count, String productId) {
        this.fragment = fragment;
        this.response = addToCartRequest;
        this.count = count;
        this.productId = productId;
    }
    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, the redirected code runs instead and none
        // of this body is executed.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 12987, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (this.response.checkResponseAndShowMsg(this.fragment.mContext)) {
            // The stored count is a string that is parsed, added to and saved back. For example, a
            // stored "3" plus a count of 2 gives 5, which is broadcast and then saved as "5".
            int parseInt = NumberParser.parseInt(DataHelper.getCartCount(this.fragment.mContext)) + this.count;
            DDBusinessUtils.sendCartCountMsg(this.fragment.mContext, parseInt, false);
            DataHelper.saveCartCount(this.fragment.mContext, String.valueOf(parseInt));
            String str = "," + this.productId;
            String costomId = DataHelper.getCostomId(this.fragment.mContext);
            // product ids added to the cart are kept per customer as a comma separated list
            String stringValue = StringUtils.getStringValue(this.fragment.mContext, costomId);
            // Only a stored value of exactly "0" is overwritten with the bare id. Any other value,
            // even an empty one, gets "," plus the id appended, so "11,22" with id 33 becomes
            // "11,22,33".
            if (!"0".equals(stringValue) || TextUtils.isEmpty(stringValue)) {
                StringUtils.putStringValue(this.fragment.mContext, costomId, stringValue + str);
            } else {
                StringUtils.putStringValue(this.fragment.mContext, costomId, this.productId);
            }
            // getHost() is null once the fragment is detached, so the toast is skipped then, while
            // the cart count and the id list have still been updated.
            if (this.fragment.getHost() != null) {
                ToastManager.getInstance(this.fragment.mContext).show(this.fragment.getString(R.string.add_success));
                return;
            }
            return;
        } else {
            // checkResponseAndShowMsg returned false, and the toast text is read from the same
            // request.
            ToastManager.getInstance(this.fragment.mContext).show(this.response.getErrorMsg());
            return;
        }
    }
}
