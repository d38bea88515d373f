/*
 * Maps the conflict code of a checkout conflict model to an action on the checkout presenter. Most
 * order-level groups look up the order's index by its sequence id and, when one is found, open
 * float layer 3 at that position. The 501–504 group resets presenter state before opening float
 * layer 5 at position 0. Codes 801/802 request coupons for the found order, and 804 reloads the
 * checkout. Code 405, code 415, the 724–734 group, codes 799 and 803, and any unlisted code do
 * nothing. The only shared state is the static Robust redirect slot.
 */
package com.dangdang.buy2.checkout.viewmodel;

import android.content.Context;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutConflictModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 订单提交页冲突检测工具类
 */
public final class CheckoutConflictHandler {
    /**
     * Robust patch slot that PatchProxy checks at the start of handleConflict.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * 用于处理订单提交页冲突检测
     * @param context 上下文
     * @param conflictModel 冲突对象
     * @param checkoutMainPresenter 订单提交主页面逻辑presenter
     */
    public static void handleConflict(Context context, CheckoutConflictModel conflictModel, CheckoutContract.Presenter<CheckoutListModel> checkoutMainPresenter, int model) {
        // If an installed Robust patch claims this call, the patch's run stands and the switch
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{context, conflictModel, checkoutMainPresenter, new Integer(model)}, null, changeRedirect, true, 8917, new Class[]{Context.class, CheckoutConflictModel.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // conflictModel and checkoutMainPresenter are dereferenced with no null check, so callers
        // must pass non-null values. Labels fall through in groups, so code 403 runs the same
        // lookup as 407.
        switch (conflictModel.getConflictCode()) {
            case 405:
                break;
            case 401:
            case 402:
            case 403:
            case 404:
            case 406:
            case 407:
                // Only a non-negative index counts as a match. Any negative result leaves the page
                // unchanged.
                int gItemPosition = checkoutMainPresenter.findOrderIndex(conflictModel.getOrderSequenceId());
                if (gItemPosition >= 0) {
                    checkoutMainPresenter.showFloatLayer(null, 3, gItemPosition, true);
                }
                break;
            case 415:
                break;
            case 409:
            case 410:
            case 411:
            case 412:
            case 413:
            case 414:
                gItemPosition = checkoutMainPresenter.findOrderIndex(conflictModel.getOrderSequenceId());
                if (gItemPosition >= 0) {
                    checkoutMainPresenter.showFloatLayer(null, 3, gItemPosition, true);
                }
                break;
            case 501:
            case 502:
            case 503:
            case 504:
                // The order matters here: presenter state, the dialog-shown flag and the selected
                // id (set to Integer.MIN_VALUE) are all cleared before showFloatLayer runs.
                // Position 0 is passed because this group has no looked-up order.
                checkoutMainPresenter.resetState();
                checkoutMainPresenter.resetDialogShown();
                checkoutMainPresenter.setSelectedId(Integer.MIN_VALUE);
                checkoutMainPresenter.showFloatLayer(null, 5, 0, true);
                break;
            case 717:
            case 718:
            case 719:
            case 720:
            case 721:
            case 722:
            case 723:
                gItemPosition = checkoutMainPresenter.findOrderIndex(conflictModel.getOrderSequenceId());
                if (gItemPosition >= 0) {
                    checkoutMainPresenter.showFloatLayer(null, 3, gItemPosition, true);
                }
                break;
            case 724:
            case 725:
            case 726:
            case 727:
            case 728:
            case 729:
            case 730:
            case 731:
            case 732:
            case 733:
            case 734:
                break;
            case 801:
            case 802:
                // A found order index triggers a coupon request for that order instead of a float
                // layer.
                int position = checkoutMainPresenter.findOrderIndex(conflictModel.getOrderSequenceId());
                if (position >= 0) {
                    checkoutMainPresenter.requestCoupon(position);
                }
                break;
            case 803:
                break;
            case 804:
                // The cast to HashMap decides which reloadCheckout overload gets the null
                // argument.
                checkoutMainPresenter.reloadCheckout((HashMap<String, String>) null);
                break;
            case 799:
                break;
            default:
                break;

        }
    }


}
