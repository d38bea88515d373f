/*
 * Binds one coupon activity row and builds its action area. bind stores the presenter, item and
 * the row's context, derives a status code with getStatus, and fetches a theme for that status
 * from the presenter. renderAction then rebuilds the action layout from the status: a countdown
 * for "1", a claim button for "2", a themed use button for "3", and nothing for any other status.
 * getStatus and getStyle read the presenter, and renderAction reads context and style, so bind
 * must run first. Each method first offers the call to the Robust PatchProxy and returns early
 * when a patch handles it.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.CouponContract;
import com.dangdang.buy2.coupon.CouponViewBinder;
import com.dangdang.buy2.coupon.model.ActivityItem;
import com.dangdang.buy2.coupon.model.CouponParams;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CouponItemBinder
        implements CouponViewBinder<CouponContract.CouponCenterPresenter> {
    /**
     * Robust patch hook shared by every instance; PatchProxy consults it to decide whether a patch
     * replaces a method body.
     */
    public static ChangeQuickRedirect redirectPatch;
    CouponContract.CouponCenterPresenter presenter;
    ActivityItem item;
    /**
     * Theme for the status of the bound item, and null until bind runs; the status "3" branch of
     * renderAction dereferences it.
     */
    CouponContract.CouponTheme style = null;
    private Context context;
    /**
     * True only when bind was given position 1, and it selects the shorter button labels.
     */
    public boolean isFirstItem;

    @Override
    public void bind(final SuperViewHolder holder, int position, int type, ActivityItem item, CouponContract.CouponCenterPresenter action) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), new Integer(type), item, action}, this, redirectPatch, false, 10248, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ActivityItem.class, CouponContract.CouponCenterPresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter is stored before getStatus and getStyle run below, because both of them
        // call into it.
        this.presenter = action;
        this.item = item;
        this.context = holder.itemView.getContext();
        style = getStyle(getStatus(item));
        isFirstItem = position == 1;
    }

    /**
     * Renders the button for different state of coupon
     */
    public final void renderAction(ViewGroup actionButtonLayout, ActivityItem i) {
        if (PatchProxy.proxy(new Object[]{actionButtonLayout, i}, this, redirectPatch, false, 10249, new Class[]{ViewGroup.class, ActivityItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (actionButtonLayout == null) {
            return;
        }
        // Clearing first keeps a recycled row from stacking a new button or timer on top of the
        // previous one.
        actionButtonLayout.removeAllViews();
        String status = getStatus(i);

        if (status.equals("1")) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_new_coupon_center_timer_layout_,
                    null, false);
            actionButtonLayout.addView(view);
            TextView houvView = (TextView) view.findViewById(R.id.hour_tv);
            TextView minuteTv = (TextView) view.findViewById(R.id.minute_tv);
            TextView secondTv = (TextView) view.findViewById(R.id.second_tv);
            // Shows a single snapshot of timeDiff; nothing here updates it afterwards.
            updateTimer(i.timeDiff, houvView, minuteTv, secondTv);
        } else if (status.equals("2")) {
            View view = LayoutInflater.from(context).inflate(R.layout.coupon_action_button,
                    null, false);
            actionButtonLayout.addView(view);
            EasyTextView button = (EasyTextView) actionButtonLayout.findViewById(R.id.actionButton);
            button.setOnClickListener(new CouponReceiveClickListener(this, i));
            // Stroke and fill are made transparent so that the drawable set next is the visible
            // background.
            button.setStrokeColor(Color.parseColor("#00000000"))
                    .setSolidColor(Color.parseColor("#00000000"))
                    .apply();

            button.setBackgroundResource(R.drawable.coupon_can_use_button_background);

            if (isFirstItem) {
                button.setText("立即领");
            } else {
                button.setText("立即领取");
            }
        } else if (status.equals("3")) {
            View view = LayoutInflater.from(context).inflate(R.layout.coupon_action_button,
                    null, false);
            actionButtonLayout.addView(view);
            EasyTextView button = (EasyTextView) actionButtonLayout.findViewById(R.id.actionButton);
            button.setOnClickListener(new CouponUseClickListener(this, i));
            // The colors come from style, which bind derived from its own item, not from the i
            // passed here.
            button.setStrokeColor(context.getResources().getColor(style.textColor()))
                    .setSolidColor(context.getResources().getColor(style.backgroundColor()))
                    .apply();
            button.setTextColor(context.getResources().getColor(style.dividerColor()));
            if (isFirstItem) {
                button.setText("去使用");
            } else {
                button.setText("立即使用");
            }
        }

    }

    // Shows the remaining seconds as hours, minutes and seconds
    private void updateTimer(long restTime, TextView hourTv, TextView minuteTv, TextView secondTv) {
        if (PatchProxy.proxy(new Object[]{new Long(restTime), hourTv, minuteTv, secondTv}, this, redirectPatch, false, 10252, new Class[]{Long.TYPE, TextView.class, TextView.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // For 3725 seconds: hours is 1, minutes is 3725/60 = 62 and 62 % 60 = 2, and seconds is 5.
        // Hours are not wrapped, so 90000 gives 25.
        long hours = restTime / 3600;
        long minutes = restTime / 60 % 60;
        long seconds = restTime % 60;
        hourTv.setText(StringUtils.formatTwoDigits(hours));
        minuteTv.setText(StringUtils.formatTwoDigits(minutes));
        secondTv.setText(StringUtils.formatTwoDigits(seconds));
    }

    public final CouponContract.CouponTheme getStyle(String status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status}, this, redirectPatch, false, 10250, new Class[]{String.class}, CouponContract.CouponTheme.class);
        if (result.isSupported) {
            return (CouponContract.CouponTheme) result.result;
        }
        // Theme lookup is delegated to the presenter, so presenter must already be set.
        return presenter.findCoupon(status);
    }

    /**
     * Parse the coupon state
     * 1: Future, 2: Can Get, 3: Can Use, 4: Not Available
     */
    public final String getStatus(ActivityItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, redirectPatch, false, 10251, new Class[]{ActivityItem.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The checks run in order, so a positive timeDiff yields "1" even if the coupon is already
        // held or fully claimed.
        if (item.timeDiff > 0) {
            return "1";
        }

        // The containsKey test keeps an absent serial number from reaching the > 0 comparison as
        // null; a stored count of 0 falls through.
        if (presenter.getCouponMap().containsKey(item.activitySerialNum)
                && presenter.getCouponMap().get(item.activitySerialNum) > 0) {
            return "3";
        }

        // This is reached only without a held coupon. A parsed percent of 100 or more gives "4",
        // and anything below gives "2".
        if (CommonUtils.parseFloatPercent(item.percent) >= 100) {
            return "4";
        }
        return "2";
    }

    public final void loadImage(List<CouponParams> imageList, RoundedImageView target, int index) {
        if (PatchProxy.proxy(new Object[]{imageList, target, new Integer(index)}, this, redirectPatch, false, 10253, new Class[]{List.class, RoundedImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An empty list, or an index at or past its size, leaves target unchanged.
        if (ListUtils.isEmpty(imageList)) {
            return;
        }
        if (index >= imageList.size()) {
            return;
        }
        // The radius is 4 dp converted to pixels for the target's display.
        target.setCornerRadius(CommonUtils.dpToPx(target.getContext(), 4));
        // Loading uses the context stored by bind, so bind must run first.
        ImageLoader.getInstance().load(context, imageList.get(index).getImageUrl(), target);
        target.setOnClickListener(new CouponItemClickListener(this, index));
    }

}
