/*
 * Time-picker callback that turns a chosen birth date into an age in whole years and months on
 * ChildInfoFragment, stores the formatted birthday there, and shows the age as styled text in the
 * fragment's birthdayText view. It reads and writes the fragment's fields directly, so the
 * fragment's dateFormat, boyIcon and birthdayText must exist before a date is picked.
 */
package com.dangdang.discovery.fragment;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.dangdang.business.view.TimePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

/**
 * 选择年龄时滚轮的单击事件
 */
public final class ChildAgeListener implements TimePopupWindow.OnTimeSelectListener {

    public static ChangeQuickRedirect patchRedirect;
    final ChildInfoFragment childInfoFragment;

    ChildAgeListener(ChildInfoFragment fragment) {
        this.childInfoFragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date) {
        // When the patch redirect handles the call, the original body is skipped.
        if (PatchProxy.proxy(new Object[]{date}, this, patchRedirect, false, 33328, new Class[]{Date.class}, void.class).isSupported) {
            return;
        }
        long timeDiff = System.currentTimeMillis() - date.getTime();
        //当前时间选择小，则为0岁零月
        if (timeDiff > 0) {
            childInfoFragment.birthday = childInfoFragment.dateFormat.format(date);
            //年龄,没考虑闰年
            long days = timeDiff / (24 * 60 * 60 * 1000);
            // Years count as 365 days and months as 30 days; for example, 400 days gives 1 year
            // and (400-365)/30 = 1 month.
            childInfoFragment.ageYears = days / 365;
            childInfoFragment.ageMonths = (days - childInfoFragment.ageYears * 365) / 30;
            // A remainder of 360 to 364 days yields 12 months, so it rolls over: 725 days gives 1
            // year 12 months, which becomes 2 years 0 months.
            if (childInfoFragment.ageMonths >= 12) {
                childInfoFragment.ageYears++;
                childInfoFragment.ageMonths = 0;
            }
        } else {
            childInfoFragment.ageYears = 0;
            childInfoFragment.ageMonths = 0;
            childInfoFragment.birthday = childInfoFragment.dateFormat.format(new Date());
        }

        // The year and month digits take one color when boyIcon is selected and another otherwise.
        if (childInfoFragment.boyIcon.isSelected()) {
            childInfoFragment.ageText = "<font color='#2999f9'>" + childInfoFragment.ageYears + "</font> 岁 <font color='#2999f9'>" + childInfoFragment.ageMonths
                    + "</font> 个月";
        } else {
            childInfoFragment.ageText = "<font color='#ff7676'>" + childInfoFragment.ageYears + "</font> 岁 <font color='#ff7676'>" + childInfoFragment.ageMonths
                    + "</font> 个月";
        }
        SpannableString birthdayStringBuilder = new SpannableString(Html.fromHtml(childInfoFragment.ageText));
        // After Html.fromHtml the text reads like "2 岁 10 个月". The first 22dp span covers the year
        // digits, [0,1), and the second runs from the space before the month digits to their end,
        // [3,6).
        birthdayStringBuilder.setSpan(new AbsoluteSizeSpan(22, true), 0, String.valueOf(childInfoFragment.ageYears).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        birthdayStringBuilder.setSpan(new AbsoluteSizeSpan(22, true), String.valueOf(childInfoFragment.ageYears).length() + 2, String.valueOf(childInfoFragment.ageYears).length() + 3 + String.valueOf(childInfoFragment.ageMonths).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        childInfoFragment.birthdayText.setText(birthdayStringBuilder);
    }
}
