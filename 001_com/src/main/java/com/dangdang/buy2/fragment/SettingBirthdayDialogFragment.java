/*
 * Shows a birthday picker dialog with a DatePicker and cancel and confirm texts; the base class
 * takes the layout from getLayoutId and provides the inflated contentView that initViews searches.
 * Confirm and cancel clicks go to helper listeners built with this fragment, and
 * DateSelectListener, stored by setDateListener, is the interface for handing back year, month and
 * day.
 */
package com.dangdang.buy2.fragment;

import android.widget.DatePicker;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 设置生日对话框
 */

public class SettingBirthdayDialogFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    private TextView cancelText;
    private TextView submitText;
    /**
     * Package-private, like dateListener, so the helper click listeners in this package can read
     * it.
     */
    DatePicker datePicker;

    DateSelectListener dateListener;

    public final void setDateListener(DateSelectListener dateSelectListener) {
        this.dateListener = dateSelectListener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_set_birthday_dialog;
    }

    /**
     * Relies on the inherited contentView already holding the inflated
     * fragment_set_birthday_dialog layout; otherwise the lookups below cannot find the views.
     */
    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13145, new Class[0], void.class).isSupported) {
            return;
        }
        this.cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
        this.submitText = (TextView) contentView.findViewById(R.id.tv_submit);
        this.datePicker = (DatePicker) contentView.findViewById(R.id.date_picker);
        this.submitText.setOnClickListener(new BirthdayConfirmClickListener(this));
        this.cancelText.setOnClickListener(new BirthdayCancelClickListener(this));
    }

    /**
     * Implemented by the caller; this class only stores an instance in dateListener.
     */
    public interface DateSelectListener {
        void onBirthdaySet(int year, int monthOfYear, int dayOfMonth);
    }

}
