/*
 * Receives ticks and the end signal from a CountDownTicker and writes them into the carousel page
 * view it was created with. Each tick replaces the text of tv_group_timer; the end hides the
 * ll_timer row.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.widget.timer.CountDownTicker;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupBuyCountdownListener extends CountDownTicker.CountDownListener {
    public static ChangeQuickRedirect patchRedirect;
    final View rootView;
    final GroupBuyBannerPageCallback owner;

    GroupBuyCountdownListener(GroupBuyBannerPageCallback groupBuyBannerPageCallback, View view) {
        this.owner = groupBuyBannerPageCallback;
        this.rootView = view;
    }

    @Override
    public final void onTimeUpdate(String days, String hrs, String mins, String secs) {
        if (!PatchProxy.proxy(new Object[]{days, hrs, mins, secs}, this, patchRedirect, false, 19347, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            TextView textView = (TextView) this.rootView.findViewById(R.id.tv_group_timer);
            // Empty days, or days parsing to 0, drop the day part. Example: days "0", hrs "05",
            // mins "03", secs "09" gives "05:03:09"; days "2" gives "2天05:03:09".
            if (TextUtils.isEmpty(days) || NumberParser.toInt(days) == 0) {
                TextView textView2 = textView;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(hrs).append(":");
                stringBuilder.append(mins).append(":");
                stringBuilder.append(secs);
                textView2.setText(stringBuilder.toString());
                return;
            }
            TextView textView3 = textView;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(days).append("天");
            stringBuilder2.append(hrs).append(":");
            stringBuilder2.append(mins).append(":");
            stringBuilder2.append(secs);
            textView3.setText(stringBuilder2.toString());
        }
    }

    @Override
    public final void onEnd() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19346, new Class[0], Void.TYPE).isSupported) {
            // The row is set to GONE, and GroupBuyBannerPageCallback skips any timer row it finds
            // in that state.
            ViewUtils.setVisibility((LinearLayout) this.rootView.findViewById(R.id.ll_timer), View.GONE);
        }
    }
}
