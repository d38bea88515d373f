/*
 * Card that shows a brand item with a live countdown to its end time. bindData loads the picture,
 * fills the text, chooses between logo and title, stores the item and calls run(). run() computes
 * the remaining milliseconds, shows them as hours, minutes and seconds, and posts itself again on
 * the view's Handler every second. onWindowVisibilityChanged restarts the ticking when the window
 * becomes visible and removes pending posts otherwise, so the countdown only runs while shown.
 */
package com.dangdang.buy2.common.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.buy2.common.model.BrandModel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述:等等看
 * <p>
 */
public class AwaitView extends RelativeLayout implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set only by bindData with a BrandModel; while it is null, run() does nothing and no tick is
     * scheduled.
     */
    private BrandModel item;

    private ImageView picView;
    private TextView titleView;
    private TextView priceView;
    private TextView subTitleView;
    private TextView dateView;
    private View logoLayout;
    private ImageView brandLogoView;
    private TextView priceSuffixView;

    /**
     * Used by every computeRemaining call; end times must match this pattern or parsing fails.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 时间格式化
    /**
     * Bound to the looper of the thread that constructs the view; run() is posted to it.
     */
    private Handler handler = new Handler();

    public AwaitView(Context context) {
        super(context);
        initViews();
    }

    public AwaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AwaitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9900, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.view_await, this);
        picView = (ImageView) findViewById(R.id.pic);
        titleView = (TextView) findViewById(R.id.title_tv);
        priceView = (TextView) findViewById(R.id.price_tv);
        subTitleView = (TextView) findViewById(R.id.sub_title_tv);
        dateView = (TextView) findViewById(R.id.date_tv);
        logoLayout = findViewById(R.id.logo_layout);
        brandLogoView = (ImageView) findViewById(R.id.brand_logo_iv);
        priceSuffixView = (TextView) findViewById(R.id.price_suffix_tv);
    }

    public final void bindData(BaseModel baseModel) {
        if (PatchProxy.proxy(new Object[]{baseModel}, this, patchRedirect, false, 9901, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (baseModel == null) {
            return;
        }

        // The image loads for any BaseModel, but the text fields and the countdown are filled only
        // for a BrandModel.
        ImageLoader.getInstance().load(getContext(), baseModel.imageUrl, picView);

        if (baseModel instanceof BrandModel) {
            BrandModel brandModel = (BrandModel) baseModel;
            subTitleView.setText(brandModel.subTitle);
            priceView.setText(baseModel.price);
            priceSuffixView.setText(brandModel.priceSuffix);
            final String logoUrl = brandModel.logoUrl;
            // With a logo the title is made INVISIBLE rather than GONE, so it still takes its
            // layout space.
            if (!TextUtils.isEmpty(logoUrl)) {
                logoLayout.setVisibility(VISIBLE);
                titleView.setVisibility(INVISIBLE);
                ImageLoader.getInstance().load(getContext(), logoUrl, brandLogoView);
            } else {
                logoLayout.setVisibility(INVISIBLE);
                titleView.setVisibility(VISIBLE);
                titleView.setText(brandModel.title);
            }
            item = brandModel;
            // Starts ticking at once; run() removes any pending post first, so binding again does
            // not stack timers.
            run();
        }
    }

    /**
     * Returns the milliseconds from now to endTime, reduced by the offset's magnitude. With offset
     * 0 a past end time gives 0. With any other offset the result is not clamped and can be
     * negative. If parsing fails the result is 0.
     */
    private long computeRemaining(long offset, String endTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(offset), endTime}, this, patchRedirect, false, 9902, new Class[]{Long.TYPE, String.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        long days = 0;
        try {
            Date date = dateFormat.parse(endTime);
            long endMillis = date.getTime();
            long currentMillis = System.currentTimeMillis();
            days = endMillis - currentMillis;

            if (offset == 0) {
                if (days < 0) {
                	days = 0;
                }
            } else {
				// Both branches reduce the result by the absolute offset, e.g. 10,000 ms left with
				// offset 3,000 or -3,000 gives 7,000.
				if(offset > 0){
					days = days - offset;
				}else{
					days = days + offset;
				}
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (item == null || dateView == null) {
        } else {
            long remaining = computeRemaining(item.offsetMillis, item.endTime);
            dateView.setText(getTimeStringByLong(remaining));
            if (handler != null) {
                // Removing first keeps at most one pending post of this runnable, so repeated
                // calls from bindData or visibility changes do not speed up the tick.
                handler.removeCallbacks(this);
                handler.postDelayed(this, 1000);
            }
        }
    }

    /**
     * 将毫秒转化成固定格式时间
     */
    private String getTimeStringByLong(long ms) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(ms)}, this, patchRedirect, false, 9903, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        StringBuilder builder = new StringBuilder();

        long secondMs = 1000L;
        // Converts to whole seconds first; e.g. 3,723,500 ms becomes 3723 s, which splits into 1
        // hour, 2 minutes and 3 seconds, each part then passed through formatTwoDigits.
        ms /= secondMs;
        long minuteMs = 60L;
        long hourMs = 3600L;

        long secondPart = ms % minuteMs;
        long minutePart = (ms / minuteMs) % minuteMs;
        // Hours do not wrap at 24, so a span of several days shows as total hours, capped at 99
        // below.
        long hourPart = ms / hourMs;

        if (hourPart >= 100) {
            hourPart = 99;
        }

        builder.append(StringUtils.formatTwoDigits(hourPart)).append(":")
                .append(StringUtils.formatTwoDigits(minutePart)).append(":")
                .append(StringUtils.formatTwoDigits(secondPart));

        return builder.toString();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (PatchProxy.proxy(new Object[]{visibility}, this, patchRedirect, false, 9905, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible restarts ticking at once; any other visibility stops it but keeps the
        // bound item.
        if (visibility == VISIBLE) {
            run();
        } else {
            if (handler != null) {
                handler.removeCallbacks(this);
            }
        }
    }


}
