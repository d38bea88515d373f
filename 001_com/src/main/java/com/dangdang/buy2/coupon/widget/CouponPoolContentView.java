/*
 * Fills one coupon card in two modes: bindPoolCoupon shows a group activity's leader coupon with a
 * status badge, a claimed-percentage bar, a dimmed inactive style and a use button, while
 * bindMemberCoupon shows a plain coupon with the progress bar, date and status badge hidden. Both
 * modes share setValueText for the amount line. The pool mode also builds its title through
 * getTagText, which puts a bordered tag before the remark. initViews must run first because every
 * bind writes to the children it looks up. Every method except the constructors first asks the
 * Robust PatchProxy and returns early when a patch handles the call.
 */
package com.dangdang.buy2.coupon.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.PinQuanInfo;
import com.dangdang.buy2.coupon.model.GroupActivity;
import com.dangdang.buy2.coupon.model.GroupBuyInfo;
import com.dangdang.buy2.coupon.model.TuanGroup;
import com.dangdang.core.ui.TagSpan;
import com.dangdang.core.ui.dimen.SpannableBuilder;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CouponPoolContentView extends LinearLayout {

    /**
     * Passed to every PatchProxy.proxy call in this class so the Robust runtime can route a method
     * to a patch.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Child views looked up once in initViews; if a patch takes over initViews they stay null.
     */
    private ImageView tagImage;
    private ImageView couponImage;
    private TextView titleText;
    private TextView valueText;
    private TextView descText;
    private TextView dateText;
    private ImageView statusImage;
    private View progressLayout;
    private View progressView;
    private TextView progressText;
    private View guideLine;
    private View useCouponView;

    /**
     * All three constructors run initViews, so XML and code creation give the same children.
     */
    public CouponPoolContentView(Context context) {
        super(context);
        initViews();
    }

    public CouponPoolContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CouponPoolContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * inflate attaches the layout to this view, so findViewById can search it directly right
     * after.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.coupon_pool_content_view, this);
        tagImage = findViewById(R.id.tag_iv);
        couponImage = findViewById(R.id.coupon_img_iv);
        titleText = findViewById(R.id.coupon_title_tv);
        valueText = findViewById(R.id.coupon_value_tv);
        descText = findViewById(R.id.coupon_desc_tv);
        dateText = findViewById(R.id.coupon_date_tv);
        statusImage = findViewById(R.id.status_iv);
        progressLayout = findViewById(R.id.progress_layout);
        progressView = findViewById(R.id.progress_iv);
        progressText = findViewById(R.id.progress_text_tv);
        guideLine = findViewById(R.id.guide_line);
        useCouponView = findViewById(R.id.use_coupon_tv);
    }

    /**
     * Everything except the tag icon comes from couponPageData.activity; when activity is null
     * only the tag icon changes and the rest keeps what the last bind set.
     */
    public final void bindPoolCoupon(PinQuanInfo couponPageData) {
        if (PatchProxy.proxy(new Object[]{couponPageData}, this, patchRedirect, false, 12154, new Class[]{PinQuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        tagImage.setImageResource(R.drawable.coupon_pool_leader_tag_ic);
        GroupActivity activity = couponPageData.activity;
        if (activity != null) {
            boolean isInactive = false;
            // Status -1, 2 or 3 shows a badge and marks the card inactive; any other status hides
            // the badge.
            if (activity.status == -1) {
                statusImage.setImageResource(R.drawable.coupon_pool_detail_out);
                ViewUtils.show(statusImage);
                isInactive = true;
            } else if (activity.status == 2 || activity.status == 3) {
                statusImage.setImageResource(R.drawable.coupon_pool_detail_over);
                ViewUtils.show(statusImage);
                isInactive = true;
            } else {
                ViewUtils.hide(statusImage);
            }
            // Only status 1 can show the progress bar; every other status hides it.
            if (activity.status == 1) {
                String finished = couponPageData.finished;//已抢的比例，例如5%
                // The progress step has its own patch slot; when it is patched, the progress views
                // are left as they were.
                if (!PatchProxy.proxy(new Object[]{finished}, this, patchRedirect, false, 12158, new Class[]{String.class}, Void.TYPE).isSupported) {
                    if (!StringUtils.isEmpty(finished) && finished.contains("%")) {
                        // Parse failure yields -1, which hides the bar; for example "5%" parses to
                        // 5.
                        float progress = NumberParser.parseFloat(finished.replace("%", ""), -1f);
                        if (progress >= 0) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) progressView.getLayoutParams();
                            // The weights split the row between the two views: with progress 5,
                            // progressView gets 95 and guideLine gets 5.
                            lp.weight = 100 - progress;
                            progressView.setLayoutParams(lp);
                            lp = (LinearLayout.LayoutParams) guideLine.getLayoutParams();
                            lp.weight = progress;
                            guideLine.setLayoutParams(lp);
                            progressText.setText("已抢" + finished);
                            ViewUtils.show(progressLayout);
                        } else {
                            ViewUtils.hide(progressLayout);
                        }
                    } else {
                        ViewUtils.hide(progressLayout);
                    }
                }
            } else {
                ViewUtils.hide(progressLayout);
            }
            // Both branches set alpha, all three text colors and tag visibility, so a rebind never
            // keeps the previous card's look; inactive means 60% alpha, one muted color and no
            // tag.
            if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isInactive ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 12155, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                if (isInactive) {
                    couponImage.setAlpha(0.6f);
                    valueText.setTextColor(Color.parseColor("#8F96A4"));
                    descText.setTextColor(Color.parseColor("#8F96A4"));
                    titleText.setTextColor(Color.parseColor("#8F96A4"));
                    ViewUtils.hide(tagImage);
                } else {
                    couponImage.setAlpha(1f);
                    valueText.setTextColor(Color.parseColor("#ff463c"));
                    descText.setTextColor(Color.parseColor("#141414"));
                    titleText.setTextColor(Color.parseColor("#141414"));
                    ViewUtils.show(tagImage);
                }
            }

            // When the leader coupon is null, image, title, description and value keep earlier
            // content.
            MyCoupon coupon = activity.leaderCoupon;
            if (coupon != null) {
                //优惠券图片
                ImageLoader.getInstance().load(getContext(), coupon.imgUrl, couponImage);
                // The tag color follows the inactive state; capacity 3, for example, gives the tag
                // text "3人团".
                int color = Color.parseColor(isInactive ? "#8F96A4" : "#ff463c");
                titleText.setText(getTagText(getContext(), activity.capacity + "人团", coupon.remark, color));
                descText.setText(coupon.choiceDescribe);
                setValueText(coupon.couponApplyMoneyType, coupon.face_value);
            }
            GroupBuyInfo tuan = couponPageData.tuan;
            // The use button and date show only for tuan status 1 or 4; a null tuan hides both.
            if (tuan == null || (tuan.status != 1 && tuan.status != 4)) {
                ViewUtils.hide(useCouponView);
                ViewUtils.hide(dateText);
            } else {
                // Without a coupon the url stays empty and the button is hidden; a new listener is
                // set on each bind so a click uses the current url.
                String url = "";
                if (coupon != null) url = coupon.linkUrl;
                if (!StringUtils.isEmpty(url)) {
                    useCouponView.setOnClickListener(new CouponUrlClickListener(this, url));
                    ViewUtils.show(useCouponView);
                } else {
                    ViewUtils.hide(useCouponView);
                }
                if (coupon != null && !StringUtils.isEmpty(coupon.end_date)) {
                    dateText.setText("有效期至：" + coupon.end_date);
                    ViewUtils.show(dateText);
                } else {
                    ViewUtils.hide(dateText);
                }
            }
        }
    }

    /**
     * Uses the member tag icon; useCouponView visibility, text colors and image alpha are not
     * changed here.
     */
    public final void bindMemberCoupon(MyCoupon coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, patchRedirect, false, 12156, new Class[]{MyCoupon.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(getContext(), coupon.imgUrl, couponImage);
        tagImage.setImageResource(R.drawable.coupon_pool_member_tag_ic);
        titleText.setText(coupon.remark);
        descText.setText(coupon.choiceDescribe);
        setValueText(coupon.couponApplyMoneyType, coupon.face_value);
        ViewUtils.hide(progressLayout);
        ViewUtils.hide(dateText);
        ViewUtils.hide(statusImage);
    }

    /**
     * Type "2" or "3" renders the amount followed by 折 with 折 at 47% size; any other type renders
     * ¥ before the amount with ¥ at 54%.
     */
    private void setValueText(String type, String facePrice) {
        if (PatchProxy.proxy(new Object[]{type, facePrice}, this, patchRedirect, false, 12157, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        double value = NumberParser.parseDouble(facePrice, 0.0);
        // A face value that is missing, unparsable or not above zero leaves price empty, giving
        // just "折" or "¥"; each span still fits because it covers only that one character.
        String price = value > 0 ? StringUtils.formatNumber(value) : "";
        if ("2".equals(type) || "3".equals(type)) {
            SpannableString sp = new SpannableString(price + "折");
            // where is the full length, so the span covers only the last character.
            int where = sp.length();
            sp.setSpan(new RelativeSizeSpan(.47f), where - 1, where, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            valueText.setText(sp);
        } else {
            SpannableString sp = new SpannableString("¥" + price);
            sp.setSpan(new RelativeSizeSpan(.54f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            valueText.setText(sp);
        }
    }

    /**
     * Returns top drawn as a bordered tag, then a space, then bottom as plain text.
     */
    private CharSequence getTagText(Context context, String top, String bottom, int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, top, bottom, Integer.valueOf(color)}, this, patchRedirect, false, 12159, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, CharSequence.class);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        int sp = StringUtils.dip2px(context, 10);
        Paint topPaint = new Paint();
        topPaint.setTextSize(sp);
        int padding = StringUtils.dip2px(context, 4);
        int h = StringUtils.dip2px(context, 13);
        // The tag box is top's width measured at 10dp text size plus 4dp padding, with a fixed
        // 13dp height, so longer top text widens the box.
        int w = (int) topPaint.measureText(top) + padding;

        TagSpan dr = new TagSpan(context, w, h)
                .setStrokeColor(color).setTextSize((float) sp).setTextColor(color)
                .applyStyle()
                .build();
        return new SpannableBuilder()
                .setDrawable(dr).append(top).applyDrawable()
                .append(" ")
                .append(bottom).build();
    }
}
