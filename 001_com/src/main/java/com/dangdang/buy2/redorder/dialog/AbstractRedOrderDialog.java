/*
 * Builds one of three red-order dialog fragments from a RedOrderData and holds the share-button
 * handling and click reporting they share. createDialog reads the "red_order_ab" flag and puts the
 * data into WeakValueCache under a key made from the current time in milliseconds. Only that key
 * travels in the arguments, and NewRedOrderDialogFragment reads the data back in onCreate.
 * handleRedOrder reports the click first. It then either dispatches a jump URL or opens the
 * default share channel and notifies the listener, and it dismisses the dialog in both cases.
 */
package com.dangdang.buy2.redorder.dialog;

import android.os.Bundle;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.redorder.CashRecordCallback;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.buy2.shareassist.fragment.ShareAssistBaseFragment;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.WeakValueCache;

/**
 * Base for the red-order dialogs. The factory picks the subclass, and the RedOrderData goes
 * through WeakValueCache rather than the Bundle. Its key is stored under the "TIME" argument.
 */
public abstract class AbstractRedOrderDialog extends ShareAssistBaseFragment {
    /**
     * Called from handleRedOrder only on the default-share path, not when a jump URL is
     * dispatched; may stay null.
     */
    protected CashRecordCallback listener;
    /**
     * Stays false until setConfirmed is called; NewRedOrderDialogFragment shows its close message
     * only when this is true.
     */
    protected boolean              confirmed;

    /**
     * Copy of the "red_order_ab" flag as it was when createDialog ran.
     */
    protected boolean  abEnabled;
    /**
     * Label set by createDialog, appended as dialogType to every event reportShare logs.
     */
    protected String dialogType;

    /**
     * 根据新老样式决定使用哪个弹窗
     */
    public static AbstractRedOrderDialog createDialog(RedOrderData redOrder) {
        // With false the else branch is taken, so this overload always yields a
        // RedOrderDialogFragment whatever the flag says.
        return createDialog(redOrder, false);
    }

    /**
     * 根据新老样式决定使用哪个弹窗
     */
    public static AbstractRedOrderDialog createDialog(RedOrderData redOrder, boolean useNewOrderDialogStyle) {
        if (redOrder == null) {
            return null;
        }

        final boolean abEnabled = KvStore.getInstance().getBoolean("red_order_ab");
        // The dialog keeps only this string; if the cache no longer holds the entry when onCreate
        // runs, NewRedOrderDialogFragment dismisses itself.
        final String imgCacheKey = String.valueOf(System.currentTimeMillis());
        WeakValueCache.getInstance().put(imgCacheKey, redOrder);

        AbstractRedOrderDialog dialog;
        if (abEnabled && useNewOrderDialogStyle) {
            // A non-empty coupon list selects the coupon variant; null couponsInfo, a null list or
            // an empty list all select the no-coupon variant.
            if (redOrder.couponsInfo != null && redOrder.couponsInfo.coupons != null && redOrder.couponsInfo.coupons.size() > 0) {
                dialog = new NewRedOrderDialogFragment();
                dialog.dialogType="新红包弹窗带礼券";
            } else {
                dialog = new NewRedOrderDialogNoCouponFragment();
                dialog.dialogType="新红包弹窗无礼券";
            }
        } else {
            dialog = new RedOrderDialogFragment();
            dialog.dialogType="旧红包弹窗";
        }
        dialog.abEnabled = abEnabled;
        Bundle bundle = new Bundle();
        bundle.putString("TIME", imgCacheKey);
        dialog.setArguments(bundle);
        return dialog;
    }

    public final void setListener(CashRecordCallback callback) {
        listener = callback;
    }

    public final void setConfirmed() {
        confirmed = true;
    }

    public final String getDialogType(){
        return dialogType;
    }

    /**
     * 统一分享按钮点击的响应链
     */
    public final void handleRedOrder(RedOrderData redOrder) {
        if (redOrder != null) {
            reportShare(redOrder.shareType, redOrder.type);

            // For example, a non-empty btnShareJumpUrl dispatches that URL and skips the listener,
            // while an empty one opens the default share channel and then calls the listener.
            if (!StringUtils.isEmpty(redOrder.btnShareJumpUrl)) {
                UrlDispatcher.getInstance().resolveAction(context, redOrder.btnShareJumpUrl).execute();
            } else {
                // 默认行为：选择一个可用的分享渠道
                MobaShareFragment.newInstance(null, false).selectDefaultChannel(
                        redOrder.shareInfo, ((NormalActivity) getActivity()));

                if (listener != null) {
                    listener.onCashRecordLoaded(redOrder);
                }
            }
            // Dismisses after either path; a null redOrder does nothing at all and leaves the
            // dialog open.
            dismiss();
        }
    }

    /**
     * 统计点分享
     */
    protected final void reportShare(String shareType, int redType) {
        // The page ID comes from NormalActivity, so any other context logs nothing.
        if (context instanceof NormalActivity) {
            AppLogger.logEvent(context, ((NormalActivity) context).getPageID(), 4251, "type=" + getShareTypeText(shareType, redType)+"#dialogType="+dialogType);
        }
    }

    /**
     * 返回统计用的按钮文案
     */
    public final String getShareTypeText(String shareType, int type) {
        String reportText = "";
        // shareType "1" wins over type; otherwise type picks the text, e.g. shareType "2" with
        // type 2 gives the group-chat text, and a type outside 0 to 3 gives an empty string.
        if ("1".equals(shareType)) {
            reportText = "去提现";
        } else {
            switch (type) {
                case 0:
                    reportText = "分享领现金";
                    break;
                case 1:
                case 2:
                    reportText = "分享群聊";
                    break;
                case 3:
                    reportText = "邀请好友助力";
                    break;
            }
        }
        return reportText;
    }
}
