/*
 * Chooses a home-screen pop from the static homePops list and announces it by posting it on the
 * default EventBus, gated by a per-day show counter. showHomePop first gives a notification prompt
 * priority, then resets the daily state and checks the counter before starting showPopAt at
 * position 0. showPopAt walks the list, skipping the pop already shown today, and dispatches on
 * pop_type. Some types are shown at once; others start a request whose callback either shows the
 * pop or calls showPopAt again at the next position. The state shared across calls and callbacks
 * lives in CommonPrefs under pop_showInt, pop_date, pop_id, pop_versionCode and pop_update.
 */
package com.dangdang.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.dangdang.buy2.home.state.CountState;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.model.HomePop;
import com.dangdang.request.CouponPopRequest;
import com.dangdang.request.FirstOrderRequest;
import com.dangdang.request.NewCustomerRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.List;

/**
 * 首页弹框逻辑管理类
 */
public final class HomePopManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Must be filled before showHomePop runs. The callbacks read entries by position when their
     * responses arrive, so the list must not shrink or reorder while a request is pending.
     */
    public static List<HomePop> homePops;


    public static void showHomePop(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33510, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the notification prompt is requested, no pop is considered in this call.
        if (tryEnableNotificationsPrompt(context)) {
            return;
        }
        CommonPrefs instance = CommonPrefs.getInstance(context);
        // pop_versionCode holds the app version recorded by earlier pop handling. A smaller
        // positive value means the app was updated, which is what type "2" pops wait for.
        int savedVersionCode = instance.getInt("pop_versionCode");
        if (savedVersionCode > 0 && savedVersionCode < CommonUtils.getVersionCode(context)) {
            instance.put("pop_update", true);
        }
        // Even with nothing to show, the current version is recorded so the same update is not
        // flagged again on a later call.
        if (homePops == null || homePops.isEmpty()) {
            instance.put("pop_versionCode", Integer.valueOf(CommonUtils.getVersionCode(context)));
            return;
        }
        long popDate = instance.getLong("pop_date");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(popDate);
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this truncates the
        // stored time to its local midnight. The same is done for the current time below, making
        // the comparison a calendar-day check.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long lastPopDay = calendar.getTimeInMillis();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long today = calendar.getTimeInMillis();
        // On a new day the counter and the shown pop id are cleared and pop_date becomes today's
        // midnight, so a pop shown yesterday may be shown again.
        if (today != lastPopDay) {
            instance.put("pop_showInt", 0);
            instance.put("pop_date", Long.valueOf(today));
            instance.put("pop_id", "");
        }
        int showCount = instance.getInt("pop_showInt");
        // A count of exactly 2 means an afternoon pop was the first one shown today, which ends
        // the day.
        if (showCount == 2) {
            instance.put("pop_versionCode", Integer.valueOf(CommonUtils.getVersionCode(context)));
            return;
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Field 9 is AM_PM: 0 for morning, 1 for afternoon. A morning show needs a count of 0 and
        // an afternoon show a count below 2. Trace: a morning show gives 1, a later afternoon show
        // gives 3, and after that neither branch passes. A morning call with count 1 shows nothing
        // and stores no version.
        int amPm = calendar.get(9);
        if (amPm == 0 && showCount == 0) {
            showPopAt(context, 0);
        } else if (amPm == 1 && showCount < 2) {
            showPopAt(context, 0);
        }
    }


    /**
     * Tries the pop at the given position and keeps moving forward in a loop. The loop ends when a
     * pop is shown, a request is started, or the list runs out. Request callbacks re-enter here
     * with index + 1 to continue the same walk.
     */
    static void showPopAt(Context context, int index) {
        int position = index;
        // 每跳到下一个弹框都会重新经过补丁分发
        while (!PatchProxy.proxy(new Object[]{context, Integer.valueOf(position)}, null, patchRedirect, true, 33511, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Running past the end, or starting at a negative position, ends the walk with nothing
            // shown and only the current version recorded.
            if (homePops == null || homePops.isEmpty() || position < 0 || position >= homePops.size()) {
                CommonPrefs.getInstance(context).put("pop_versionCode", Integer.valueOf(CommonUtils.getVersionCode(context)));
                return;
            }
            HomePop homePop = homePops.get(position);
            CommonPrefs instance = CommonPrefs.getInstance(context);
            // A pop whose id matches the one shown today is skipped; homePop.id must not be null
            // here.
            if (homePop.id.equals(instance.getString("pop_id"))) {
                position++;
            } else {
                // 65535 is the no-match value and falls to the default branch below. The first
                // switch maps pop_type "1" through "7" onto 0 through 6, and pop_type must be
                // non-null.
                char typeIndex = 65535;
                String popType = homePop.pop_type;
                switch (popType.hashCode()) {
                    case 49:
                        if (popType.equals("1")) {
                            typeIndex = 0;
                            break;
                        }
                        break;
                    case 50:
                        if (popType.equals("2")) {
                            typeIndex = 1;
                            break;
                        }
                        break;
                    case 51:
                        if (popType.equals("3")) {
                            typeIndex = 2;
                            break;
                        }
                        break;
                    case 52:
                        if (popType.equals("4")) {
                            typeIndex = 3;
                            break;
                        }
                        break;
                    case 53:
                        if (popType.equals("5")) {
                            typeIndex = 4;
                            break;
                        }
                        break;
                    case 54:
                        if (popType.equals("6")) {
                            typeIndex = 5;
                            break;
                        }
                        break;
                    case 55:
                        if (popType.equals("7")) {
                            typeIndex = 6;
                            break;
                        }
                        break;
                }
                switch (typeIndex) {
                    case 0:
                        // Type "1" waits for the first-order request, and PopConfigCallback
                        // finishes this step.
                        showTypeOnePop(context, position);
                        return;
                    case 1:
                        // Type "2" is shown only after showHomePop flagged an app update, and
                        // showing it clears the flag. Without the flag, the walk moves on to the
                        // next pop.
                        if (instance.getBoolean("pop_update")) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            if (calendar.get(9) == 0) {
                                instance.put("pop_showInt", Integer.valueOf(instance.getInt("pop_showInt") + 1));
                            } else {
                                instance.put("pop_showInt", Integer.valueOf(instance.getInt("pop_showInt") + 2));
                            }
                            instance.put("pop_id", homePop.id);
                            instance.put("pop_update", false);
                            instance.put("pop_versionCode", Integer.valueOf(CommonUtils.getVersionCode(context)));
                            EventBus.getDefault().post(homePop);
                            return;
                        }
                        position++;
                        break;
                    case 2:
                    // Types "3", "5" and "6" are shown at once, with the same counter, id and
                    // version bookkeeping as the callbacks use.
                    case 4:
                    case 5:
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        if (calendar.get(9) == 0) {
                            instance.put("pop_showInt", Integer.valueOf(instance.getInt("pop_showInt") + 1));
                        } else {
                            instance.put("pop_showInt", Integer.valueOf(instance.getInt("pop_showInt") + 2));
                        }
                        instance.put("pop_id", homePop.id);
                        instance.put("pop_versionCode", Integer.valueOf(CommonUtils.getVersionCode(context)));
                        EventBus.getDefault().post(homePop);
                        return;
                    case 3:
                        // Type "4" waits for the new-customer request, and PopNotificationCallback
                        // finishes this step.
                        showTypeFourPop(context, position);
                        return;
                    case 6:
                        // Type "7" waits for the coupon request, and CouponPopCallback finishes
                        // this step.
                        showTypeSevenPop(context, homePop, position);
                        return;
                    default:
                        // Any other pop_type ends the walk without trying later pops.
                        instance.put("pop_versionCode", Integer.valueOf(CommonUtils.getVersionCode(context)));
                        return;
                }
            }
        }
    }


    private static void showTypeOnePop(Context context, int index) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(index)}, null, patchRedirect, true, 33512, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FirstOrderRequest firstOrderRequest = new FirstOrderRequest(context);
        firstOrderRequest.setShowLoading(false);
        firstOrderRequest.setShowToast(false);
        // The position travels with the callback, so it can read this pop from homePops or
        // continue at the next one.
        firstOrderRequest.asyncRequest(new PopConfigCallback(firstOrderRequest, context, index));
    }


    private static void showTypeFourPop(Context context, int index) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(index)}, null, patchRedirect, true, 33513, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        NewCustomerRequest newCustomerRequest = new NewCustomerRequest(context);
        newCustomerRequest.setShowLoading(false);
        newCustomerRequest.setShowToast(false);
        newCustomerRequest.asyncRequest(new PopNotificationCallback(newCustomerRequest, context, index));
    }


    private static void showTypeSevenPop(Context context, HomePop homePop, int index) {
        if (PatchProxy.proxy(new Object[]{context, homePop, Integer.valueOf(index)}, null, patchRedirect, true, 33514, new Class[]{Context.class, HomePop.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CouponPopRequest couponPopRequest = new CouponPopRequest(context, false);
        couponPopRequest.setShowLoading(false);
        couponPopRequest.setShowToast(false);
        couponPopRequest.asyncJsonRequest(new CouponPopCallback(couponPopRequest, homePop, context, index));
    }


    /**
     * Returns true when this call should post a CountState event instead of showing a pop. That
     * needs three things: notifications are off, the dd_open_notifications flag in KvStore is set,
     * and the app version has grown past the one stored under notifications_switch_version_code.
     * The stored version is then updated, so the prompt comes at most once per version increase.
     */
    private static boolean tryEnableNotificationsPrompt(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 33515, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            int savedVersionCode = CommonPrefs.getInstance(context).getInt("notifications_switch_version_code");
            // A stored 0 is treated as the first run: the current version is saved and no prompt
            // is requested.
            if (savedVersionCode == 0) {
                CommonPrefs.getInstance(context).put("notifications_switch_version_code", Integer.valueOf(CommonUtils.getVersionCode(context)));
                return false;
            }
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                boolean openNotifications = KvStore.getInstance().getBoolean("dd_open_notifications");
                int versionCode = CommonUtils.getVersionCode(context);
                if (openNotifications && savedVersionCode > 0 && savedVersionCode < versionCode) {
                    CommonPrefs.getInstance(context).put("notifications_switch_version_code", Integer.valueOf(versionCode));
                    EventBus.getDefault().post(new CountState());
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        // Also reached after any exception, which is swallowed above.
        return false;
    }
}
