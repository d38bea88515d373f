/*
 * Binds a list of MyCouponItem records to RecyclerView rows, with an optional footer row after the
 * last coupon. getItemCount and getItemViewType map positions to coupon rows or the footer, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder styles a coupon row by its flag
 * status, threshold and face value, then hands the detail area to expandItem or collapseItem
 * according to the coupon's isUnfold field, which keeps that state on the model rather than on the
 * recycled view. The face value is built as spans, and YenSpan draws the currency sign smaller
 * with its own baseline. Each method that calls PatchProxy.proxy returns at once when that result
 * is supported and runs its own body only otherwise.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.MyCouponItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：优惠券适配器
 */

public class DiscountCouponAdapter extends RecyclerView.Adapter {
    /**
     * Passed to every PatchProxy.proxy call in this adapter; each method's body below that call
     * runs only when the returned result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an empty list from the constructor and is replaced whole by setCoupons; positions
     * 0 to size-1 are coupons, and the footer, when present, sits at index size.
     */
    List<MyCouponItem> coupons;
    /**
     * View type for coupon rows; the ViewHolder constructor checks for this same value 0 before
     * looking up child views.
     */
    private final int itemType = 0;
    /**
     * Returned by getItemViewType only for the last position, and only while footerView is set.
     */
    private final int footerType = 1;
    /**
     * While null the adapter has no footer row and every position is a coupon.
     */
    private View footerView;
    Context context;
    
    /**
     * For the footer type no child view is looked up, so every field stays null on a footer
     * holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        private TextView explainView;
        private TextView sourceView;
        private TextView limitView;
        private TextView timeView;
        private TextView validateView;
        private TextView memoView;
        private TextView discountView;
        private TextView minPriceView;
        RelativeLayout unfoldContent;
        EasyTextView unfoldButton;
        EasyTextView copyButton;
        private TextView twoView;
        private TextView goToUseButton;
        private ImageView flagIcon;
        ImageView double11Icon;
        ImageView discountLayer;

        /**
         * The itemType argument picks whether the coupon row's child views are found; any value
         * other than 0 leaves the holder empty.
         */
        private ViewHolder(View view, int itemType) {
            super(view);
            if (itemType == 0) {
                nameView = view.findViewById(R.id.id);
                explainView = view.findViewById(R.id.explain);
                sourceView = view.findViewById(R.id.source);
                limitView = view.findViewById(R.id.limit_money);
                timeView = view.findViewById(androidx.room.R.id.time);
                validateView = view.findViewById(R.id.validate);
                memoView = view.findViewById(R.id.coupon_name);
                discountView = view.findViewById(R.id.discount);
                minPriceView = view.findViewById(R.id.beyond);
                unfoldContent = view.findViewById(R.id.unfold_content);
                unfoldButton = view.findViewById(R.id.unfold);
                copyButton = view.findViewById(R.id.etv_copy);
                twoView = view.findViewById(R.id.two);
                goToUseButton = view.findViewById(R.id.go_to_use);
                flagIcon = view.findViewById(R.id.flag_icon);
                double11Icon = view.findViewById(R.id.img_double_11_icon);
                discountLayer = view.findViewById(R.id.discount_layer);
            }
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 364, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
        if (proxyResult.isSupported) {
            return (ViewHolder) proxyResult.result;
        }
        // The footer type always returns a holder around the same footerView, so only one footer
        // row can exist at a time.
        if (footerView != null && viewType == footerType) {
            return new ViewHolder(footerView, footerType);
        }
        // Inflated with attachToRoot false so the parent's layout params apply, while RecyclerView
        // itself adds the row to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.discount_coupon_rv_item_view, parent, false);
        return new ViewHolder(view, itemType);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        if (PatchProxy.proxy(new Object[]{holder, i}, this, changeQuickRedirect, false, 365, new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // The footer position equals coupons.size(), so it fails this bounds check and the footer
        // is never bound; an empty list also returns here.
        if (i < 0 || i > coupons.size() - 1 || ListUtils.isEmpty(coupons)) {
            return;
        }
        if (getItemViewType(i) == itemType) {

            // A memo longer than 13 characters is held to one line here; expandItem later lets it
            // take two lines.
            if (coupons.get(i).getCoupon().memo.length() > 13) {
                holder.memoView.setLines(1);
            }
            holder.memoView.setText(coupons.get(i).getCoupon().memo);

            // top10 优惠券显示角标图片
            if (TextUtils.equals(coupons.get(i).getCoupon().top10, "1")
                    && !TextUtils.isEmpty(coupons.get(i).getCoupon().mark_pic_url)) {
                // The yyyyMMdd date from getTime is appended as a query, so the URL string changes
                // from one calendar day to the next; the callback receives the adapter and this
                // holder.
                ImageLoader.getInstance().loadWithListener(context, coupons.get(i).getCoupon().mark_pic_url + "?" + getTime(), holder.double11Icon, new MarkIconLoadCallback(this, holder));
            } else {
                // Rows without a mark image hide the icon but still reset its left margin to 9 dp.
                holder.double11Icon.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.double11Icon.getLayoutParams();
                layoutParams.leftMargin = CommonUtils.dipToPx(context, 9);
                holder.double11Icon.setLayoutParams(layoutParams);
            }

            // The whole row and the go-to-use button each get a listener built from the adapter
            // and the same position i.
            holder.itemView.setOnClickListener(new CouponSelectClickListener(this, i));

            holder.goToUseButton.setOnClickListener(new CouponSelectClickListener(this, i));

            // The flag picks one of four styles: usable and soon-usable rows stay enabled with
            // dark text and a visible button, while expired and used rows are greyed, disabled,
            // lose the button and show a status icon. A flag matching none of the four leaves the
            // row as the recycled view last had it.
            if ("可用".equals(coupons.get(i).getCoupon().flag)) {
                holder.validateView.setText("有效期至:" + coupons.get(i).getCoupon().activityEndDate);
                holder.goToUseButton.setText("去使用");
                holder.goToUseButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.goToUseButton.setBackgroundResource(R.drawable.shape_discount_coupon_go_to_use);
                holder.goToUseButton.setVisibility(View.VISIBLE);
                holder.flagIcon.setVisibility(View.GONE);
                holder.discountView.setTextColor(Color.parseColor("#414141"));
                holder.minPriceView.setTextColor(Color.parseColor("#414141"));
                holder.validateView.setTextColor(Color.parseColor("#414141"));
                holder.memoView.setTextColor(Color.parseColor("#414141"));
                holder.itemView.setEnabled(true);
            } else if ("即将可用".equals(coupons.get(i).getCoupon().flag)) {
                // Soon-usable coupons show their start date instead of their end date.
                holder.validateView.setText("生效时间:" + coupons.get(i).getCoupon().activityStartDate);
                holder.goToUseButton.setText("即将可用");
                holder.goToUseButton.setTextColor(Color.parseColor("#EC414D"));
                holder.goToUseButton.setBackgroundResource(R.drawable.shape_discount_coupon_to_be_use);
                holder.goToUseButton.setVisibility(View.VISIBLE);
                holder.flagIcon.setVisibility(View.GONE);
                holder.discountView.setTextColor(Color.parseColor("#414141"));
                holder.minPriceView.setTextColor(Color.parseColor("#414141"));
                holder.validateView.setTextColor(Color.parseColor("#414141"));
                holder.memoView.setTextColor(Color.parseColor("#414141"));
                holder.itemView.setEnabled(true);
            } else if ("已过期".equals(coupons.get(i).getCoupon().flag)) {
                holder.validateView.setText("有效期至:" + coupons.get(i).getCoupon().activityEndDate);
                holder.flagIcon.setVisibility(View.VISIBLE);
                holder.flagIcon.setImageResource(R.drawable.discount_coupon_out_of_date);
                holder.goToUseButton.setVisibility(View.GONE);
                holder.discountView.setTextColor(Color.parseColor("#A0A0A0"));
                holder.minPriceView.setTextColor(Color.parseColor("#A0A0A0"));
                holder.validateView.setTextColor(Color.parseColor("#A0A0A0"));
                holder.memoView.setTextColor(Color.parseColor("#A0A0A0"));
                holder.itemView.setEnabled(false);
            } else if ("已使用".equals(coupons.get(i).getCoupon().flag)) {
                // Used coupons disable the row before the text changes, unlike the expired branch,
                // but the end result is the same disabled, grey row.
                holder.itemView.setEnabled(false);
                holder.validateView.setText("有效期至:" + coupons.get(i).getCoupon().activityEndDate);
                holder.flagIcon.setVisibility(View.VISIBLE);
                holder.flagIcon.setImageResource(R.drawable.discount_coupon_used);
                holder.goToUseButton.setVisibility(View.GONE);
                holder.discountView.setTextColor(Color.parseColor("#A0A0A0"));
                holder.minPriceView.setTextColor(Color.parseColor("#A0A0A0"));
                holder.validateView.setTextColor(Color.parseColor("#A0A0A0"));
                holder.memoView.setTextColor(Color.parseColor("#A0A0A0"));
            }
            // A minimum of "0" shows the no-threshold label; otherwise type "3" counts items, so a
            // minimum of "100" reads 满100件可用, and any other type reads 满100可用.
            if (TextUtils.equals("0", coupons.get(i).getCoupon().minPrice)) {
                holder.minPriceView.setText("无门槛");
            } else {
                if (StringUtils.nonNull(StringUtils.nonNull(coupons.get(i).getCoupon().couponApplyMoneyType)).equals("3")) {
                    holder.minPriceView.setText("满" + coupons.get(i).getCoupon().minPrice + "件可用");
                } else {
                    holder.minPriceView.setText("满" + coupons.get(i).getCoupon().minPrice + "可用");
                }
            }
            // 类型 2、3 按折扣显示
            if (StringUtils.nonNull(coupons.get(i).getCoupon().couponApplyMoneyType).equals("2") || StringUtils.nonNull(coupons.get(i).getCoupon().couponApplyMoneyType).equals("3")) {
                // Types 2 and 3 show the face value as a discount rate followed by 折; all other
                // types show a currency amount after ¥.
                holder.discountView.setText(this.buildFaceValueText(true, coupons.get(i).getCoupon().face_value));
            } else {
                holder.discountView.setText(this.buildFaceValueText(false, coupons.get(i).getCoupon().face_value));
            }
            // Expansion state is read from the model on every bind, so a recycled view takes on
            // the right state for its new position.
            if (coupons.get(i).getCoupon().isUnfold) {
                holder.unfoldContent.setVisibility(View.VISIBLE);
                holder.discountLayer.setVisibility(View.VISIBLE);
                // A 1 ms duration makes the arrow rotation look instant on rebind, so it jumps to
                // 180 degrees when expanded rather than animating on scroll.
                holder.unfoldButton.animate().setDuration(1);
                holder.unfoldButton.animate().rotation(180);
                expandItem(i, holder);
            } else {
                holder.unfoldButton.animate().setDuration(1);
                collapseItem(holder);
            }
            // The unfold listener gets the position and holder so it can flip the row between
            // expandItem and collapseItem.
            holder.unfoldButton.setOnClickListener(new UnfoldClickListener(this, i, holder));
        }
    }

    // 当前日期，用于图片地址
    private String getTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 373, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        Date date = new Date();
        // The pattern follows the device's default time zone, so the day rolls over at local
        // midnight.
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    private void setLeftMargin(ImageView view, int margin) {
        if (PatchProxy.proxy(new Object[]{view, margin}, this, changeQuickRedirect, false, 374, new Class[]{ImageView.class, int.class}, void.class).isSupported) {
            return;
        }
        // The view must sit inside a RelativeLayout or this cast throws ClassCastException; margin
        // is in dp and is converted with CommonUtils.dipToPx.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = CommonUtils.dipToPx(context, margin);
        view.setLayoutParams(layoutParams);
    }

    // 项折叠
    void collapseItem(@NonNull ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 366, new Class[]{ViewHolder.class}, void.class).isSupported) {
            return;
        }
        // Hides the detail panel and its overlay together; expandItem's caller shows both again.
        holder.unfoldContent.setVisibility(View.GONE);
        holder.discountLayer.setVisibility(View.GONE);
        // Rotating to 360 puts the arrow back to its starting orientation after the 180-degree
        // expanded turn.
        holder.unfoldButton.animate().rotation(360);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Bottom margin is reset to 0 in both collapse and expand, so neither state keeps a margin
        // from a recycled row.
        layoutParams.bottomMargin = CommonUtils.dipToPx(context, 0);
        holder.itemView.setLayoutParams(layoutParams);
        holder.memoView.setLines(1);
    }

    void expandItem(final int i, @NonNull ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{i, holder}, this, changeQuickRedirect, false, 367, new Class[]{int.class, ViewHolder.class}, void.class).isSupported) {
            return;
        }
        // Only discount-rate types 2 and 3 show the maximum reduction line and its companion view;
        // other types hide both.
        if (StringUtils.nonNull(coupons.get(i).getCoupon().couponApplyMoneyType).equals("2") || StringUtils.nonNull(coupons.get(i).getCoupon().couponApplyMoneyType).equals("3")) {
            holder.limitView.setText("最高减" + coupons.get(i).getCoupon().discountLimit + "元");
            holder.limitView.setVisibility(View.VISIBLE);
            holder.twoView.setVisibility(View.VISIBLE);
        } else {
            holder.twoView.setVisibility(View.GONE);
            holder.limitView.setVisibility(View.GONE);
        }
        holder.sourceView.setText(coupons.get(i).getCoupon().send_source);
        // StringUtils.nonNull wraps each date, so a missing date leaves that side of the range
        // blank instead of printing null.
        String str = StringUtils.nonNull(coupons.get(i).getCoupon().activityStartDate) + "-" + StringUtils.nonNull(coupons.get(i).getCoupon().activityEndDate);
        holder.timeView.setText(str);
        holder.explainView.setText(coupons.get(i).getCoupon().usePlatformName + "渠道可用");
        holder.nameView.setText(coupons.get(i).getCoupon().name);
        // The copy listener receives the holder, so it acts on the views of this row.
        holder.copyButton.setOnClickListener(new CopyClickListener(this, holder));
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.bottomMargin = CommonUtils.dipToPx(context, 0);
        holder.itemView.setLayoutParams(layoutParams);
        // Matches the 13-character rule in onBindViewHolder: long memos get two lines only while
        // expanded.
        if (coupons.get(i).getCoupon().memo.length() > 13) {
            holder.memoView.setLines(2);
        }
    }
    
    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 368, new Class[]{}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // The footer adds exactly one to the count of coupons.
        if (footerView == null) {
            return coupons.size();
        } else {
            return coupons.size() + 1;
        }
    }
    
    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 369, new Class[]{int.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // With no footer every position is a coupon row.
        if (footerView == null) {
            return itemType;
        }
        // With a footer, only the final index returned by getItemCount is the footer; all earlier
        // positions are coupons.
        if (position == getItemCount() - 1 && footerView != null) {
            return footerType;
        }
        return itemType;
    }

    public DiscountCouponAdapter(Context context) {
        // Starts with an empty list so getItemCount and binding work before setCoupons is ever
        // called.
        coupons = new ArrayList<>();
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and sends no notify call, so the rows change only when the
     * adapter is notified or rebinds.
     */
    public final void setCoupons(List<MyCouponItem> coupons) {
        this.coupons = coupons;
    }

    /**
     * Stored here for the click listeners; setOnCouponClickListener may replace it at any time.
     */
    OnCouponClickListener listener;

    public final void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the MyCouponItem for a coupon chosen by the user.
     */
    public interface OnCouponClickListener {
        void onCouponSelected(MyCouponItem coupon);
    }
    
    /**
     * Storing the view first makes getItemCount include the footer, so getItemCount() - 1 is the
     * new footer index, equal to coupons.size().
     */
    public final void addFooterView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 371, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        footerView = view;
        notifyItemInserted(getItemCount() - 1);
    }

    private SpannableStringBuilder buildFaceValueText(boolean type, String price) {
        // The boolean flag is passed to the proxy as byte 1 or 0 alongside the price.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type ? (byte) 1 : (byte) 0, price}, this, changeQuickRedirect, false, 372, new Class[]{boolean.class, String.class}, SpannableStringBuilder.class);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }
        SpannableString symbolStr;
        SpannableString valueStr;

        // For a rate, 折 is 13 dp and follows the value, so type true with price "8.5" gives 8.5折;
        // for an amount, ¥ comes first and is drawn by YenSpan.
        if (type) {
            symbolStr = new SpannableString("折");
            symbolStr.setSpan(new AbsoluteSizeSpan(13, true), 0, symbolStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            symbolStr = new SpannableString("¥");
            symbolStr.setSpan(new YenSpan(context), 0, symbolStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The price text is always 23 dp, so the number stands out over the 13 dp symbol in both
        // layouts.
        valueStr = new SpannableString(price);
        valueStr.setSpan(new AbsoluteSizeSpan(23, true), 0, valueStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (type) {
            spannableStringBuilder.append(valueStr);
            spannableStringBuilder.append(symbolStr);
        } else {
            spannableStringBuilder.append(symbolStr);
            spannableStringBuilder.append(valueStr);
        }
        return spannableStringBuilder;
    }

    /**
     * Replaces the span's text with the same characters drawn at a fixed 13 dp size and a baseline
     * moved down from the row baseline, leaving the larger amount beside it as it is.
     */
    public final static class YenSpan extends ReplacementSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Size in dp; createTextPaint converts it to pixels for each measure and draw call.
         */
        private int textSize = 13;

        private Context context;

        public YenSpan(Context context) {
            this.context = context;
        }

        @Override
        public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paint, text, start, end, fm}, this, changeQuickRedirect, false, 384, new Class[]{Paint.class, CharSequence.class, int.class, int.class, Paint.FontMetricsInt.class}, int.class);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            // Width comes from the resized paint, so the space reserved matches the 13 dp glyphs
            // rather than the row's larger text.
            text = text.subSequence(start, end);
            int width = (int) createTextPaint(paint).measureText(text.toString());
            return width;
        }

        @Override
        public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            if (PatchProxy.proxy(new Object[]{canvas, text, start, end, x, top, y, bottom, paint}, this, changeQuickRedirect, false, 385, new Class[]{Canvas.class, CharSequence.class, int.class, int.class, float.class, int.class, int.class, int.class, Paint.class}, void.class).isSupported) {
                return;
            }
            text = text.subSequence(start, end);
            TextPaint textPaint = createTextPaint(paint);

            //自定义的垂直居中方式
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // The baseline is moved by the gap between the text's centre around y and the line's
            // top plus bottom less twice the descent and 11 dp; with y 50, ascent -30, descent 8,
            // top 10, bottom 60 and 11 dp equal to 11 px, that is 39 minus 43, so cy is 54.
            int cy = y - ((y + fm.descent + y + fm.ascent) / 2
                    - (bottom + top - (fm.descent << 1) - CommonUtils.dipToPx(context, 11)));

            canvas.drawText(text.toString(), x, cy, textPaint);
        }

        private TextPaint createTextPaint(Paint mPaint) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mPaint}, this, changeQuickRedirect, false, 386, new Class[]{Paint.class}, TextPaint.class);
            if (proxyResult.isSupported) {
                return (TextPaint) proxyResult.result;
            }
            // Copies the incoming paint so its colour and typeface carry over, while the line's
            // own paint keeps its size untouched.
            TextPaint textPaint = new TextPaint(mPaint);
            textPaint.setTextSize(CommonUtils.dipToPx(context, textSize));
            return textPaint;
        }
    }

}
