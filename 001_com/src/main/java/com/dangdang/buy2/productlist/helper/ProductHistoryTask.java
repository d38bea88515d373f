/*
 * Decides on a background thread whether a coupon prompt may be shown, using a local coupon
 * history table, and reports the answer on the main thread as a ProductListEvent: 6 to show, 7 not
 * to. Each run first purges expired history rows, then rejects coupons limited for logged-in users
 * and coupons that have already expired. It then counts the display, so a coupon is shown at most
 * three times. The history helper is created lazily from the weakly held activity and reused for
 * the rest of the run.
 */
package com.dangdang.buy2.productlist.helper;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.buy2.productlist.model.CouponInfo;
import com.dangdang.core.util.DataHelper;
import com.dangdang.database.ErrorReporter;
import com.dangdang.database.ProductListCouponDbHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ProductHistoryTask extends AsyncTask<CouponInfo, Void, Boolean> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set only here and never changed in this class, so display counts are always recorded.
     */
    private boolean updateEnabled = true;
    /**
     * Held weakly so the task does not keep the activity alive while it runs.
     */
    private final WeakReference<Activity> activityRef;
    private ErrorReporter historyHelper;

    public ProductHistoryTask(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final Boolean doInBackground(CouponInfo... params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 21350, new Class[]{CouponInfo[].class}, Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (params == null || params.length == 0) {
            return false;
        }

        CouponInfo couponInfo = params[0];
        if (couponInfo == null) {
            return false;
        }

        // Runs before the lookup so expired rows are gone before this coupon's count is read.
        checkInvalidData();
        // A limitFlag of "1" hides the coupon from logged-in users; users who are not logged in
        // skip this check.
        if (DataHelper.isUserLoggedIn(activityRef.get()) && couponInfo.limitFlag.equals("1")) {
            return false;
        }

        if (!SelectFilterUtils.isNotExpired(couponInfo.expireTime)) {
            return false;
        }

        if (historyHelper == null) {
            Context context = this.activityRef.get();
            this.historyHelper = new ErrorReporter(new ProductListCouponDbHelper(context));
        }

        CouponInfo historyItem = historyHelper.query(couponInfo);
        if (historyItem != null) {//有记录
            // Cap of three displays: the first call inserts the coupon with count 1, the next
            // calls raise it to 2 and 3 and return true, and the fourth finds 3 and returns false.
            if (historyItem.showCount >= 3) {//超过显示次数
                return false;
            }
            if (updateEnabled) {
                historyItem.showCount++;
                historyHelper.update(historyItem);
            }
        } else {
            // A first sighting is recorded with count 1, since this call is itself that display.
            if (updateEnabled) {
                couponInfo.showCount = 1;
                historyHelper.insert(couponInfo);
            }
        }

        return true;
    }


    @Override
    public final void onPostExecute(Boolean result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 21351, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result) {
            // AsyncTask runs onPostExecute on the main thread, so subscribers receive the event
            // there.
            EventBus.getDefault().post(new ProductListEvent(6));
        } else {
            EventBus.getDefault().post(new ProductListEvent(7));
        }
        super.onPostExecute(result);
    }

    private void checkInvalidData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needed here because this method runs before the lazy creation in doInBackground.
        if (historyHelper == null) {
            Context context = this.activityRef.get();
            this.historyHelper = new ErrorReporter(new ProductListCouponDbHelper(context));
        }
        List<CouponInfo> historyCouponInfos = historyHelper.queryAll();
        // Deletes by id through the helper rather than from the list being walked, so the
        // iteration is not disturbed.
        for (CouponInfo couponInfo : historyCouponInfos) {
            if (!SelectFilterUtils.isNotExpired(couponInfo.expireTime)) {
                historyHelper.deleteById(couponInfo.id);
            }
        }

    }


}
