/*
 * Last step of the SecurityCenter chain, run on the UI thread. It redraws the phone, email and
 * payment-password rows from the fields the earlier callbacks stored, then calls
 * SecurityCenter.applyBindStatus. A bound email is shown masked, either by a patched masking
 * method or by the inline rule below. parent.parent.parent.center is the activity, reached back
 * through the three callbacks.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SecurityInfoRefreshRunnable implements Runnable {

    public static ChangeQuickRedirect changeRedirect;
    final SecurityInfoLoadCallback parent;

    SecurityInfoRefreshRunnable(SecurityInfoLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5266,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Hiding first means an empty tip from this load does not leave an earlier tip on screen.
        parent.parent.parent.center.mobileTaskTipView.setVisibility(View.GONE);
        if (!CommonUtils.isEmptyString(parent.parent.parent.center.mobileTaskTips)) {
            parent.parent.parent.center.mobileTaskTipView.setVisibility(View.VISIBLE);
            parent.parent.parent.center.mobileTaskTipView.setText(parent.parent.parent.center.mobileTaskTips);
        }

        // An empty phone only changes the prompt to say no phone is bound. Otherwise the verify
        // tip and the modify view are shown, with the masked number when one is present.
        if (parent.parent.parent.center.mobilePhone == null || TextUtils.isEmpty(parent.parent.parent.center.mobilePhone)) {
            ((TextView) parent.parent.parent.center.findViewById(R.id.phone_verify_tv2)).setText("您尚未绑定手机, ");
        } else {
            ((TextView) parent.parent.parent.center.findViewById(R.id.phone_verify_tv2)).setText(parent.parent.parent.center.getString(R.string.security_center_phone_verify_tip));
            parent.parent.parent.center.findViewById(R.id.phone_verify_tv_modify).setVisibility(View.VISIBLE);
            if (!CommonUtils.isEmptyString(parent.parent.parent.center.mobilePhone)) {
                ((TextView) parent.parent.parent.center.findViewById(R.id.phone_verify_tv_modify))
                        .setText(parent.parent.parent.center.maskPhone(parent.parent.parent.center.mobilePhone));
            }
        }


        // Both email branches prefix a fixed message and append any task tips, colouring the tips
        // red.
        if (CommonUtils.isEmptyString(parent.parent.parent.center.email)) {
            if (CommonUtils.isEmptyString(parent.parent.parent.center.emailTaskTips)) {
                ((TextView) parent.parent.parent.center.findViewById(R.id.email_content))
                        .setText("您尚未绑定邮箱");
            } else {
                String word = "您尚未绑定邮箱, " + parent.parent.parent.center.emailTaskTips;
                SpannableStringBuilder builder = new SpannableStringBuilder(word);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                // Index 9 is the length of the prefix: seven characters, a comma and a space. So
                // only the appended tips are red; for tips "abc" the word has 12 characters and
                // the span covers 9 to 12.
                builder.setSpan(span, 9, word.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((TextView) parent.parent.parent.center.findViewById(R.id.email_content)).setText(builder);
            }
        } else {
            if (CommonUtils.isEmptyString(parent.parent.parent.center.emailTaskTips)) {
                ((TextView) parent.parent.parent.center.findViewById(R.id.email_content))
                        .setText("您已经绑定邮箱");
            } else {
                String word = "您已经绑定邮箱, " + parent.parent.parent.center.emailTaskTips;
                // A line break goes in before the first 证奖 found. The prefix does not contain it,
                // so the index is at least 9 and the red span still starts at the tips.
                int i = word.indexOf("证奖");
                StringBuilder builder = new StringBuilder(word);
                if (i != -1) {
                    builder.insert(i, "\n");
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder.toString());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
                spannableStringBuilder.setSpan(span, 9, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((TextView) parent.parent.parent.center.findViewById(R.id.email_content)).setText(spannableStringBuilder);
            }
            TextView emailView = (TextView) parent.parent.parent.center.findViewById(R.id.email_tv_modify);
            SecurityCenter center = parent.parent.parent.center;
            String email = parent.parent.parent.center.email;
            // 邮箱脱敏显示：保留用户名前三位和 @ 之后的部分
            PatchProxyResult result = PatchProxy.proxy(new Object[]{email}, center, SecurityCenter.changeRedirect, false, 5258,
                    new Class[]{String.class}, String.class);
            // When a patch supplies the masking method, its returned string is used as is and the
            // inline rule is skipped.
            if (result.isSupported) {
                email = (String) result.result;
            } else if (!TextUtils.isEmpty(email) && email.contains("@")) {
                // userName is the text before the first @. Without an @, or with a name of two
                // characters or fewer, the full email is shown unchanged.
                String userName = email.substring(0, email.indexOf("@"));
                if (userName.length() > 2) {
                    if (userName.length() <= 5) {
                        email = center.getString(R.string.dd_format_bind_email, userName.substring(0, 3), email.substring(userName.length()));
                    } else {
                        email = center.getString(R.string.dd_format_bind_email, userName.substring(0, 3), email.substring(userName.length() - 2));
                    }
                }
            }
            emailView.setText(email);
            parent.parent.parent.center.findViewById(R.id.email_tv_modify).setVisibility(View.VISIBLE);
            parent.parent.parent.center.findViewById(R.id.email_iv).setVisibility(View.INVISIBLE);
        }

        // When no payment password is set, this row is not changed here.
        if (parent.parent.parent.center.paymentPwdSet) {
            ((TextView) parent.parent.parent.center.findViewById(R.id.pay_pwd_tv2))
                    .setText(parent.parent.parent.center.getString(R.string.security_center_paymentpwd_tip));
            parent.parent.parent.center.findViewById(R.id.payment_tv_modify).setVisibility(View.VISIBLE);
        }
        // Runs last, after the phone, email and payment rows are drawn.
        SecurityCenter.applyBindStatus(parent.parent.parent.center);
    }
}
