/*
 * Turns a birthday picked in SettingBirthdayDialogFragment into a confirmation dialog. Each date
 * part is formatted by UserInfoActivity.formatDatePart and placed in the title. The negative
 * button goes to BirthdayEditClickListener, and the positive button hands the year, month and day
 * to BirthdayConfirmClickListener. Nothing is stored here.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.SettingBirthdayDialogFragment;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 日期选择监听
 */
public final class BirthdayPickedListener implements SettingBirthdayDialogFragment.OnBirthdaySetListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final UserInfoActivity activity;

    BirthdayPickedListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        // When a patch handles the call, no dialog appears.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(year), Integer.valueOf(monthOfYear), Integer.valueOf(dayOfMonth)}, this, changeQuickRedirect, false, 5705, new Class[]{int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity);
        builder.setTitle("\u60a8\u7684\u751f\u65e5\u662f" + UserInfoActivity.formatDatePart(activity, year) + "\u5e74" + UserInfoActivity.formatDatePart(activity, monthOfYear) + "\u6708" + UserInfoActivity.formatDatePart(activity, dayOfMonth) + "\u65e5,\u786e\u8ba4\u540e\u4e0d\u53ef\u4fee\u6539");
        builder.setNegativeButton("\u4fee\u6539", new BirthdayEditClickListener(this));
        // The three values are captured now because the dialog outlives this call. monthOfYear is
        // passed on exactly as received, with no offset added here.
        builder.setPositiveButton("\u786e\u8ba4", new BirthdayConfirmClickListener(this, year, monthOfYear, dayOfMonth));
        builder.show2();
    }
}
