/*
 * Receives the date chosen in the birthday picker and asks the user to confirm it in a dialog
 * before anything is sent. The dialog's edit button reopens the picker through
 * BirthdayEditClickListener. Its confirm button passes the same date to
 * BirthdayConfirmClickListener, which starts the update request.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.SettingBirthdayDialogFragment;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 生日选择回调
 */
public final class BirthdayPickedCallback implements SettingBirthdayDialogFragment.DateSelectListener {
    /**
     * 补丁标识
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 外部类实例
     */
    final UserInfoActivity activity;

    /**
     * 构造方法
     *
     * @param activity 外部类实例
     */
    BirthdayPickedCallback(final UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBirthdaySet(final int year, final int month, final int day) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)},
                this, patchRedirect, false, 6816,
                new Class[]{int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        final CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity);
        // The message warns that the birthday cannot be changed after confirming, and shows each
        // part through numberToString.
        builder.setMessage(
                "您的生日是" + activity.numberToString(year) + "年"
                        + activity.numberToString(month) + "月"
                        + activity.numberToString(day) + "日,确认后不可修改");
        // Both button listeners receive this callback so they can reach the activity through its
        // field.
        builder.setNegativeButton("修改",
                new BirthdayEditClickListener(BirthdayPickedCallback.this));
        builder.setPositiveButton("确认",
                new BirthdayConfirmClickListener(BirthdayPickedCallback.this, year, month, day));
        builder.show();
    }
}
