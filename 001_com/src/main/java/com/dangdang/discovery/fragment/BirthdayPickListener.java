/*
 * Turns a picked date into the child's age on ChildInfoFragment, storing birthday, years and
 * months in its fields and showing them in ageView as colored text with enlarged numbers.
 */
package com.dangdang.discovery.fragment;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.dangdang.discovery.widget.pickview.DatePicker2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

public final class BirthdayPickListener implements DatePicker2.DateSelectListener {

    public static ChangeQuickRedirect patchRedirect;

    final ChildInfoFragment fragment;


    BirthdayPickListener(ChildInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSelected(Date date) {
        if (PatchProxy.proxy(new Object[]{date}, this, patchRedirect, false, 28480, new Class[]{Date.class}, Void.TYPE).isSupported) {
            return;
        }
        // Zero or negative means today or a future date, which resets the age to 0 and uses today
        // as the birthday.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff > 0) {
            fragment.birthday = fragment.dateFormat.format(date);
            // Whole days, then 365-day years and 30-day months from the rest: 800 days gives 2
            // years and (800-730)/30 = 2 months.
            long day = diff / 86400000;
            fragment.years = day / 365;
            fragment.months = (day - (fragment.years * 365)) / 30;
        } else {
            fragment.years = 0;
            fragment.months = 0;
            fragment.birthday = fragment.dateFormat.format(new Date());
        }

        if (fragment.maleIcon.isSelected()) {
            fragment.ageHtml = "<font color='#2999f9'>" + fragment.years + "</font> 岁 <font color='#2999f9'>" + fragment.months + "</font> 个月";
        } else {
            fragment.ageHtml = "<font color='#ff7676'>" + fragment.years + "</font> 岁 <font color='#ff7676'>" + fragment.months + "</font> 个月";
        }
        SpannableString ss = new SpannableString(Html.fromHtml(fragment.ageHtml));
        // Offsets index the rendered text "years 岁 months 个月", so for 3 years 2 months the 22dp
        // spans cover [0,1) and [3,5).
        ss.setSpan(new AbsoluteSizeSpan(22, true), 0, ("" + fragment.years).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(22, true), ("" + fragment.years).length() + 2, ("" + fragment.years).length() + 3 + ("" + fragment.months).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.ageView.setText(ss);
    }
}
