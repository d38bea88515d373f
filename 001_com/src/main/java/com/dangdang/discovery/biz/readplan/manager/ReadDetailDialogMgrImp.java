/*
 * Shows the coupon dialog on the read-plan detail screen. showDialog checks the context and starts
 * showCouponDialog, which sends an async GetCouponDialogOperate request with loading and toast
 * disabled. Its callback adds a CouponDialogFragment tagged "coupon" only when the response passes
 * checkResponse and carries a coupon. checkContext runs again at each step, including inside the
 * callback, because the activity can finish while the request is pending. onDestroy dismisses the
 * dialog and clears the context, so checkContext then returns true and a late callback stops.
 */
package com.dangdang.discovery.biz.readplan.manager;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ContextUtils;
import com.dangdang.discovery.biz.readplan.dialog.CouponDialogFragment;
import com.dangdang.discovery.biz.readplan.operate.GetCouponDialogOperate;
import com.dangdang.request.RequestOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 读书单详情弹框管理类
 *
 */
public class ReadDetailDialogMgrImp implements IReadDetailDialogMgr {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are package-private. The transaction is kept only until onDestroy clears it.
     */
    Context mContext;
    DialogFragment dialogFragment;
    FragmentTransaction transaction;

    private final static String DIALOG_COUPON = "coupon";

    public ReadDetailDialogMgrImp(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void showDialog() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 27116, new Class[]{}, void.class);
        if (proxy.isSupported) {
            return;
        }

        // checkContext returns true when the context is unusable, so true here means stop.
        if (checkContext()) {
            return;
        }

        // ContextUtils.isAvailable is a second gate applied after the NormalActivity check.
        if(ContextUtils.isAvailable(mContext)) {
            showCouponDialog();
        }
    }

    private void showCouponDialog() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 27117, new Class[]{}, void.class);
        if (proxy.isSupported) {
            return;
        }

        if (checkContext()) {
            return;
        }

        GetCouponDialogOperate operate = new GetCouponDialogOperate(mContext);
        // The request runs silently, so the user sees nothing when no coupon comes back.
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new RequestOperate.Callback() {
            @Override
            public void callBack() {

                // Inside this anonymous callback, this is the callback object, and
                // changeQuickRedirect resolves to the outer class's static field.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this,
                        changeQuickRedirect, false, 27120, new Class[]{}, void.class);
                if (proxy.isSupported) {
                    return;
                }

                // The activity may have finished or onDestroy may have cleared mContext while the
                // request was in flight.
                if (checkContext()) {
                    return;
                }

                // All three conditions must hold. A failed response, a missing model or a model
                // without a coupon shows no dialog.
                if (operate.checkResponse() && operate.getReadDetailDialogModel() != null && operate.getReadDetailDialogModel().coupon != null) {
                    dialogFragment = CouponDialogFragment.newInstance(operate.getReadDetailDialogModel());
                    // The cast holds because checkContext has just confirmed that mContext is a
                    // NormalActivity that is not finishing.
                    transaction = ((NormalActivity) mContext).getSupportFragmentManager().beginTransaction();
                    transaction.add(dialogFragment, DIALOG_COUPON);
                    transaction.commitAllowingStateLoss();
                }
            }
        });
    }

    //类型检查，上下文判空
    final boolean checkContext(){

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 27118, new Class[]{}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        // The return value is inverted against its name: true means the caller must stop, and
        // false means the context is a live NormalActivity.
        if (mContext == null) {
            return true;
        }
        if (!(mContext instanceof NormalActivity)) {
            return true;
        }
        return ((NormalActivity) mContext).isFinishing();
    }

    @Override
    public void onDestroy() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 27119, new Class[]{}, void.class);
        if (proxy.isSupported) {
            return;
        }

        // Clearing mContext makes every later checkContext return true, so a callback that arrives
        // after destroy shows nothing.
        if (mContext != null) {
            mContext = null;
        }

        if (dialogFragment != null) {
            if (dialogFragment.isVisible()) {
                dialogFragment.dismissAllowingStateLoss();
            }
            dialogFragment = null;
        }

        if (transaction != null){
            transaction = null;
        }
    }
}
