/*
 * Chooses which home-page pop from the static popList to show, within a weighted limit per day,
 * and records the choice in KvStore. checkAndShowPop is the entry point: it resets the daily state
 * on a new day and starts at index 0. showPopAt walks the list and skips the pop recorded last. It
 * either posts a pop at once or fires a request, and that request's callback either posts the pop
 * or calls showPopAt with the next index. State shared with the callbacks lives in KvStore:
 * pop_showInt (weighted count), pop_date (day), pop_id (last pop), pop_update and pop_versionCode
 * (version upgrades).
 */
package com.dangdang.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.dangdang.buy2.home.event.CounterState;
import com.dangdang.business.praise.CouponActivityRequest;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.HomePop;
import com.dangdang.request.FirstOrderRequest;
import com.dangdang.request.CouponPopRequest;
import com.dangdang.request.NewCustomerRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.List;

public final class PopDispatcher {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The callbacks look pops up again by position after their request returns, so the list should
     * keep the same order until they run.
     */
    public static List<HomePop> popList;

    public static void checkAndShowPop(Context context) {
        // A notification prompt takes priority. When shouldShowNotificationPrompt returns true, no
        // pop is considered this time.
        if (PatchProxy.proxy(new Object[]{context}, null, changeRedirect, true, 38874, new Class[]{Context.class}, Void.TYPE).isSupported || shouldShowNotificationPrompt(context)) {
            return;
        }
        int commonInt = KvStore.getCommonInt("pop_versionCode");
        // A recorded version code lower than the current one means the app was upgraded since it
        // was stored. pop_update then lets a type 2 pop show once.
        if (commonInt > 0 && commonInt < StringUtils.getVersionCode(context)) {
            KvStore.putCommon("pop_update", true);
        }
        // With no pops, only the current version code is recorded, which stops the upgrade check
        // from firing again on the next call.
        if (popList == null || popList.isEmpty()) {
            KvStore.putCommon("pop_versionCode", Integer.valueOf(StringUtils.getVersionCode(context)));
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(KvStore.getCommonLong("pop_date"));
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so both times become
        // local midnight and compare by calendar day.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long timeInMillis = calendar.getTimeInMillis();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(System.currentTimeMillis());
        calendar2.set(11, 0);
        calendar2.set(12, 0);
        calendar2.set(13, 0);
        calendar2.set(14, 0);
        long timeInMillis2 = calendar2.getTimeInMillis();
        // On a new day the count, the stored day and the last pop id are reset, so yesterday's pop
        // can show again.
        if (timeInMillis2 != timeInMillis) {
            KvStore.putCommon("pop_showInt", (Object) 0);
            KvStore.putCommon("pop_date", Long.valueOf(timeInMillis2));
            KvStore.putCommon("pop_id", (Object) "");
        }
        int commonInt2 = KvStore.getCommonInt("pop_showInt");
        if (commonInt2 == 2) {
            KvStore.putCommon("pop_versionCode", Integer.valueOf(StringUtils.getVersionCode(context)));
            return;
        }
        // A morning show counts once and an afternoon show twice, so a count of two ends the day
        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTimeInMillis(System.currentTimeMillis());
        int i = calendar3.get(9);
        // Field 9 is AM_PM. Trace: a morning show makes the count 1, and an afternoon show is
        // still allowed since 1 < 2, which ends at 3. With no morning show, one afternoon show
        // makes the count 2 and ends the day.
        if (i == 0 && commonInt2 == 0) {
            showPopAt(context, 0);
        } else if (i == 1 && commonInt2 < 2) {
            showPopAt(context, 0);
        }
    }

    /**
     * Tries the pop at index i. An empty list or an index outside the list ends the chain after
     * recording the version code. Both the recursion here and the callbacks raise i by one, so
     * each call of checkAndShowPop visits each pop at most once.
     */
    static void showPopAt(Context context, int i) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(i)}, null, changeRedirect, true, 38875, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (popList == null || popList.isEmpty() || i < 0 || i >= popList.size()) {
            KvStore.putCommon("pop_versionCode", Integer.valueOf(StringUtils.getVersionCode(context)));
            return;
        }
        HomePop homePop = popList.get(i);
        // The pop recorded in pop_id is skipped. homePop.id is dereferenced, so it must not be
        // null.
        if (homePop.id.equals(KvStore.getCommonString("pop_id"))) {
            showPopAt(context, i + 1);
            return;
        }
        // Types 1, 4, 7 and 8 depend on a server reply and continue in a callback. Types 2, 3, 5
        // and 6 are decided here.
        switch (homePop.pop_type) {
            case "1":
                showImagePop(context, i);
                return;
            case "2":
                // A type 2 pop shows only after an upgrade. Showing it clears pop_update, so it
                // appears once per upgrade; otherwise the next pop is tried.
                if (KvStore.getCommonBoolean("pop_update")) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    if (calendar.get(9) == 0) {
                        KvStore.putCommon("pop_showInt", Integer.valueOf(KvStore.getCommonInt("pop_showInt") + 1));
                    } else {
                        KvStore.putCommon("pop_showInt", Integer.valueOf(KvStore.getCommonInt("pop_showInt") + 2));
                    }
                    KvStore.putCommon("pop_id", (Object) homePop.id);
                    KvStore.putCommon("pop_update", (Object) false);
                    KvStore.putCommon("pop_versionCode", Integer.valueOf(StringUtils.getVersionCode(context)));
                    EventBus.getDefault().post(homePop);
                    return;
                }
                showPopAt(context, i + 1);
                return;
            case "3":
            // Types 3, 5 and 6 always show: count the show by half of the day, remember the pop,
            // and post it on the EventBus.
            case "5":
            case "6":
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(System.currentTimeMillis());
                if (calendar2.get(9) == 0) {
                    KvStore.putCommon("pop_showInt", Integer.valueOf(KvStore.getCommonInt("pop_showInt") + 1));
                } else {
                    KvStore.putCommon("pop_showInt", Integer.valueOf(KvStore.getCommonInt("pop_showInt") + 2));
                }
                KvStore.putCommon("pop_id", (Object) homePop.id);
                KvStore.putCommon("pop_versionCode", Integer.valueOf(StringUtils.getVersionCode(context)));
                EventBus.getDefault().post(homePop);
                return;
            case "4":
                showSubscribePop(context, i);
                return;
            case "7":
                showWebPop(context, homePop, i);
                return;
            case "8":
                showDialogPop(context, i);
                return;
            default:
                // An unknown type ends the chain without trying later pops.
                KvStore.putCommon("pop_versionCode", Integer.valueOf(StringUtils.getVersionCode(context)));
                return;
        }
    }

    /**
     * Asks the server through FirstOrderRequest with no loading indicator or toast.
     * PopSimpleCallback shows the pop only if isFirstOrder() is true.
     */
    private static void showImagePop(Context context, int i) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(i)}, null, changeRedirect, true, 38876, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FirstOrderRequest asyncRequest = new FirstOrderRequest(context);
        asyncRequest.setShowLoading(false);
        asyncRequest.setShowToast(false);
        asyncRequest.asyncRequest(new PopSimpleCallback(asyncRequest, i, context));
    }

    /**
     * Same pattern with NewCustomerRequest. PopFlagCallback shows the pop only if isNewCust is
     * set.
     */
    private static void showSubscribePop(Context context, int i) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(i)}, null, changeRedirect, true, 38877, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        NewCustomerRequest newCustomerRequest = new NewCustomerRequest(context);
        newCustomerRequest.setShowLoading(false);
        newCustomerRequest.setShowToast(false);
        newCustomerRequest.asyncRequest(new PopFlagCallback(newCustomerRequest, i, context));
    }

    /**
     * This is the only path that gives its callback the pop itself, which the callback uses for
     * logging data and pop_id.
     */
    private static void showWebPop(Context context, HomePop homePop, int i) {
        if (PatchProxy.proxy(new Object[]{context, homePop, new Integer(i)}, null, changeRedirect, true, 38878, new Class[]{Context.class, HomePop.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CouponPopRequest jsonRequest = new CouponPopRequest(context, false);
        jsonRequest.setShowLoading(false);
        jsonRequest.setShowToast(false);
        jsonRequest.asyncJsonRequest(new PopCouponCallback(jsonRequest, homePop, context, i));
    }

    /**
     * With a null context nothing is requested and the chain stops here.
     */
    private static void showDialogPop(Context context, int i) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(i)}, null, changeRedirect, true, 38879, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported || context == null) {
            return;
        }
        CouponActivityRequest couponActivityRequest = new CouponActivityRequest(context, 1, "1");
        couponActivityRequest.setShowLoading(false);
        couponActivityRequest.setShowToast(false);
        couponActivityRequest.asyncJsonRequest(new PopJsonCallback(couponActivityRequest, i, context));
    }

    /**
     * Decides whether a notification prompt replaces pops. It returns true only when a version
     * code was already stored, notifications are off, dd_open_notifications is set and the app is
     * newer than the stored code. In that case it stores the new code, so the prompt comes at most
     * once per upgrade, and posts CounterState. On the first run it only stores the current code.
     * Any exception returns false.
     */
    private static boolean shouldShowNotificationPrompt(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeRedirect, true, 38880, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            int commonInt = KvStore.getCommonInt("notifications_switch_version_code");
            if (commonInt == 0) {
                KvStore.putCommon("notifications_switch_version_code", Integer.valueOf(StringUtils.getVersionCode(context)));
                return false;
            }
            boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            if (areNotificationsEnabled) {
                return false;
            }
            boolean openNotifications = KvStore.getInstance().getBoolean("dd_open_notifications");
            int versionCode = StringUtils.getVersionCode(context);
            if (openNotifications && commonInt > 0 && commonInt < versionCode) {
                KvStore.putCommon("notifications_switch_version_code", Integer.valueOf(versionCode));
                EventBus.getDefault().post(new CounterState());
                return true;
            }
            return false;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }
}
