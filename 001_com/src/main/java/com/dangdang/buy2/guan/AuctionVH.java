/*
 * Renders one auction item row: a wide image, title, shop name and a status block whose colors,
 * counter, time line and badge depend on info.status. The constructor finds the child views once
 * and fixes the image height from the screen width. bind then restyles every shared widget,
 * because a reused row still carries the last row's styling. Status "0" counts down to beginDate,
 * "1" counts down to endDate, and any other value shows endDate as month, day and time;
 * formatCountdown turns a millisecond timestamp into that countdown text.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;

public class AuctionVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;

    private ImageView imageView;
    private TextView titleText;
    private EasyTextView numText;
    private TextView descText;
    private TextView timePrefixText;
    private TextView timeText;
    private EasyTextView stateText;

    private int imageHeight;

    public AuctionVH(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.auction_img_iv);
        titleText = (TextView) itemView.findViewById(R.id.auction_title_tv);
        numText = (EasyTextView) itemView.findViewById(R.id.auction_num_tv);
        descText = (TextView) itemView.findViewById(R.id.auction_des_tv);
        timePrefixText = (TextView) itemView.findViewById(R.id.auction_time_pre_tv);
        timeText = (TextView) itemView.findViewById(R.id.auction_time_tv);
        stateText = (EasyTextView) itemView.findViewById(R.id.auction_state_tv);

        int padding = CommonUtils.dpToPx(itemView.getContext(), 8);
        // padding << 1 is twice the padding, one per side; for a 1080px screen where 8dp is 24px,
        // w = 1080 - 48 = 1032 and the height is 1032 * 520 / 1242 = 432 after integer truncation.
        // Multiplying before dividing keeps that precision.
        int w = CommonUtils.getScreenWidth(itemView.getContext()) - (padding << 1);
        imageHeight = w * 520 / 1242;   // 按 1242x520 的宽高比计算图片高度
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(Context ctx, GuanInfo info) {
        // When a Robust patch handles this method, the patched version has bound the row and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{ctx, info}, this, patchRedirect, false, 11497, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the image's parent is a LinearLayout; the height is re-applied on every
        // bind because the params belong to a reused view.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        lp.height = imageHeight;
        imageView.setLayoutParams(lp);
        ImageLoader imageLoader = ImageLoader.getInstance();
        String imgUrl = info.imgUrl;
        // The loader's own patch hook is asked first; loadImage runs only when no patch handled
        // the call.
        if (!PatchProxy.proxy(new Object[]{ctx, imgUrl, imageView}, imageLoader, ImageLoader.patchRedirect, false, 28954, new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE).isSupported) {
            imageLoader.loadImage(ctx, imgUrl, imageView);
        }
        titleText.setText(info.productName);
        descText.setText(info.shopName);
        // resetStyle clears numText before one of the three branches gives it new colors and text.
        numText.resetStyle();
        // Only the exact strings "0" and "1" select preview and bidding; null or any other value
        // falls through to the ended branch.
        if ("0".equals(info.status)) {
            numText.setTextColor(ctx.getResources().getColor(R.color.color_auction_green));
            numText.setStrokeColor(Color.parseColor("#6cd19e"));
            numText.setSolidColor(Color.parseColor("#f9f5f1"));
            numText.setText(ctx.getString(R.string.guan_auction_preview_num, String.valueOf(info.viewCount)));

            // Once now has passed beginDate, the countdown shows all zeros rather than a negative
            // time.
            String time = formatCountdown(info.beginDate, System.currentTimeMillis());
            timePrefixText.setText("距离开始");
            timeText.setTextColor(ctx.getResources().getColor(R.color.color_auction_green));
            timeText.setText(time);

            stateText.setTextColor(ctx.getResources().getColor(R.color.color_auction_green));
            Drawable d = ctx.getResources().getDrawable(R.drawable.ic_view_auction);
            stateText.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            stateText.setText("预展中");
        } else if ("1".equals(info.status)) {
            numText.setTextColor(ctx.getResources().getColor(R.color.color_auction_red));
            numText.setStrokeColor(Color.parseColor("#ffa3a3"));
            numText.setSolidColor(Color.parseColor("#f9f5f1"));
            numText.setText(ctx.getString(R.string.guan_auction_bid_num, String.valueOf(info.bidCount)));

            // Bidding counts down to endDate instead, and the counter shows bidCount rather than
            // viewCount.
            String time = formatCountdown(info.endDate, System.currentTimeMillis());
            timePrefixText.setText("距离结束");
            timeText.setTextColor(ctx.getResources().getColor(R.color.color_auction_red));
            timeText.setText(time);

            stateText.setTextColor(ctx.getResources().getColor(R.color.color_auction_red));
            Drawable d = ctx.getResources().getDrawable(R.drawable.ic_in_auction);
            stateText.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
            stateText.setText("竞拍中");
        } else {
            numText.setTextColor(ctx.getResources().getColor(R.color.color_auction_gray));
            numText.setStrokeColor(Color.parseColor("#c8c8c8"));
            numText.setSolidColor(Color.parseColor("#f7f7f7"));
            numText.setText(ctx.getString(R.string.guan_auction_bid_num, String.valueOf(info.bidCount)));

            // An ended auction shows endDate itself instead of a countdown, formatted as month,
            // day, hour and minute with no year, through DateUtils or its patch hook.
            long endDate = info.endDate;
            PatchProxyResult formatResult = PatchProxy.proxy(new Object[]{endDate, "MM月dd日 HH:mm"}, null, DateUtils.patchRedirect, true, 33412, new Class[]{long.class, String.class}, String.class);
            String time;
            if (formatResult.isSupported) {
                time = (String) formatResult.result;
            } else {
                PatchProxyResult dateResult = PatchProxy.proxy(new Object[]{endDate, "MM月dd日 HH:mm"}, null, DateUtils.patchRedirect, true, 33415, new Class[]{long.class, String.class}, Date.class);
                // 先按格式转成字符串再解析回日期，只保留格式中的字段
                Date date = dateResult.isSupported ? (Date) dateResult.result
                        : DateUtils.parseDateQuietly(DateUtils.formatDate(new Date(endDate), "MM月dd日 HH:mm"), "MM月dd日 HH:mm");
                // The parsed value keeps only the pattern's fields, so formatting it again with
                // the same pattern prints the same month, day, hour and minute as the first pass.
                time = DateUtils.formatDate(date, "MM月dd日 HH:mm");
            }
            timePrefixText.setText("结束时间");
            timeText.setTextColor(Color.parseColor("#323232"));
            timeText.setText(time);

            stateText.setTextColor(ctx.getResources().getColor(R.color.color_auction_gray));
            // The ended badge drops the icon drawable that the other branches set and uses
            // icon-font text plus content text instead.
            stateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            stateText.setIconText(ctx.getString(R.string.icon_font_round_check));
            stateText.setContentText("已结束");
        }

        // setOnClickListener replaces the previous listener, so each bind leaves one
        // AuctionClickListener carrying this row's info.
        itemView.setOnClickListener(new AuctionClickListener(this, info));
    }

    /**
     * beginDate and now are epoch milliseconds; the difference is cut to whole seconds and clamped
     * at zero for times already past. With a day or more left, the day count leads and hours wrap
     * at 24: 90061 seconds gives 1天1时1分1秒. Under a day hours are not wrapped: 3725 seconds gives
     * 1时2分5秒.
     */
    private String formatCountdown(long beginDate, long now) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{beginDate, now}, this, patchRedirect, false, 11498, new Class[]{long.class, long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        long diff;
        if (beginDate > now) {
            diff = (beginDate - now) / 1000;
        } else {
            diff = 0;
        }

        final int UNIT_DAY = 60 * 60 * 24;
        final int UNIT_HOUR = 60 * 60;
        final int UNIT_MINUTE = 60;

        long days = diff / UNIT_DAY;
        if (days > 0) {
            long hours = diff % UNIT_DAY / UNIT_HOUR;
            long minutes = diff % UNIT_DAY % UNIT_HOUR / UNIT_MINUTE;
            long seconds = diff % UNIT_DAY % UNIT_HOUR % UNIT_MINUTE;
            return days + "天" + hours + "时" + minutes + "分" + seconds + "秒";
        } else {
            long hours = diff / UNIT_HOUR;
            long minutes = diff % UNIT_HOUR / UNIT_MINUTE;
            long seconds = diff % UNIT_HOUR % UNIT_MINUTE;
            return hours + "时" + minutes + "分" + seconds + "秒";
        }
    }
}
