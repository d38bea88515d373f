/*
 * Shows one group-buy coupon activity in a list row. The constructor caches the row's views and
 * sets a row click listener. bind accepts only CouponActivity models, and setData turns each into
 * a red or grey style, an icon, a tagged title, a formatted face value and a description. The
 * right-hand area is rebuilt on each bind from the activity's status code, using one of six
 * layouts. Those layouts attach button listeners that receive this holder and the activity.
 * disableClickTemporarily lets those listeners switch a view off for one second after a tap.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.helper.CouponSelectionListener;
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.model.CouponActivity;
import com.dangdang.buy2.widget.ArcProgressBar;
import com.dangdang.buy2.widget.CountDownTimerView;
import com.dangdang.core.ui.TagSpan;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.ui.dimen.SpannableBuilder;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 拼团券活动池ViewHolder.
 */

public class CouponPoolVH extends NormalVH<BaseModel> {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Last activity passed to setData; it stays null until the first bind with a CouponActivity.
     */
    CouponActivity currentItem;
    /**
     * Selection callback given at construction; it is never reassigned here.
     */
    CouponSelectionListener listener;

    private ImageView imageView;
    private TextView titleView, valueView, descView;
    private LinearLayout rightLayout;

    public CouponPoolVH(Context context, @NonNull View itemView, CouponSelectionListener listener) {
        super(context, itemView);
        this.listener = listener;
        imageView = (ImageView) itemView.findViewById(R.id.img_iv); //图标
        titleView = (TextView) itemView.findViewById(R.id.title_tv); //标题文字
        valueView = (TextView) itemView.findViewById(R.id.value_tv); //优惠面值
        descView = (TextView) itemView.findViewById(R.id.desc_tv); //优惠描述
        rightLayout = (LinearLayout) itemView.findViewById(R.id.right_layout); //容器布局
        // Created once per holder, unlike the button listeners, which are re-created with the
        // bound activity on every bind.
        itemView.setOnClickListener(new PoolActivityClickListener(this, context));
    }

    /**
     * 点击后暂时禁用控件, 防止重复点击.
     */
    void disableClickTemporarily(View view) {
        // A handled patch or a null view skips everything. Otherwise the view is disabled at once,
        // and PoolEnableRunnable is posted on it to run after 1000 ms.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10237, new Class[]{View.class}, Void.TYPE).isSupported
                && view != null) {
            view.setEnabled(false);
            view.postDelayed(new PoolEnableRunnable(this, view), 1000L);
        }
    }


    @Override
    public void bind(BaseModel baseModel) {
        if (PatchProxy.proxy(new Object[]{baseModel}, this, patchRedirect, false, 10230, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other BaseModel type is ignored, and the row keeps whatever it showed before.
        if (baseModel instanceof CouponActivity) {
            CouponActivity data = (CouponActivity) baseModel;
            setData(data);
        }
    }


    private void setData(final CouponActivity data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 10231, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        currentItem = data;
        // setStyle and the title tag color use the same isUnavailable test: grey #8f96a4 when
        // unavailable, red #ff463c otherwise.
        setStyle(data.isUnavailable());
        ImageLoader.getInstance().load(getContext(), data.activityImgUrl, imageView);
        int color = Color.parseColor(data.isUnavailable() ? "#8f96a4" : "#ff463c");
        // The title is a capacity tag such as 3人团 followed by the activity name.
        titleView.setText(getTitle(getContext(), data.capacity + "人团", data.activityName, color));
        valueView.setText(getValue(data));
        descView.setText(data.description);
        // Runs last and replaces whatever the right-hand area held from a previous bind.
        setContent(data);
    }

    /**
     * 创建标题
     */
    private CharSequence getTitle(Context context, String left, String right, int strokeColor) {
        // The tag size comes from measuring the left text at 10dp. Width is the measured text plus
        // 4dp, and height is 13dp. At 3x density, text measuring 40px gives a 52px by 39px tag.
        // The tag draws the left text in the given color inside a thin rounded outline of the same
        // color. The right text follows after one space, unstyled.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, left, right, strokeColor}, this, patchRedirect, false, 10242, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, CharSequence.class);
        if (proxyResult.isSupported) {
            return (CharSequence) proxyResult.result;
        }
        int leftSize = CommonUtils.dpToPx(context, 10);
        Paint paint = new Paint();
        paint.setTextSize(leftSize);
        int width = (int) paint.measureText(left);
        int padding = CommonUtils.dpToPx(context, 4);
        width = width + padding;
        int height = CommonUtils.dpToPx(context, 13);
        TagSpan tagSpan = new TagSpan(context, width, height).
                setTextColor(strokeColor)
                .setTextSize(leftSize)
                .setStrokeColor(strokeColor)
                .setThinStroke() //细描边
                .setRoundedCorners();

        SpannableBuilder builder = new SpannableBuilder();
        CharSequence result = builder.startSpan(tagSpan).append(left).endSpan()
                .append(" ")
                .append(right)
                .build();
        return result;
    }


    /**
     * 适配面值的文本.
     */
    private SpannableString getValue(CouponActivity data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 10232, new Class[]{CouponActivity.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        SpannableString result = null;
        // A missing or unparsable face value falls back to 0.00, and any value not above zero
        // shows no number, only the unit sign.
        double faceValue = NumberParser.toDouble(data.faceValue, 0.00);
        String value = null;
        if (faceValue > 0) {
            value = CommonUtils.formatDecimal(faceValue);
        } else {
            value = "";
        }
        // Money types 2 and 3 show the number followed by 折. All other types show ¥ followed by
        // the number.
        boolean isDiscount = (data.couponApplyMoneyType == 2 || data.couponApplyMoneyType == 3);
        if (isDiscount) {
            result = new SpannableString(value + "折");
            int length = result.length();
            // Only the trailing 折 is scaled to 0.47. For "6折", length is 2 and the span covers
            // index 1 to 2.
            result.setSpan(new RelativeSizeSpan(0.47f), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            result = new SpannableString("¥" + value);
            // Only the leading ¥ at index 0 is scaled to 0.54.
            result.setSpan(new RelativeSizeSpan(0.54f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;

    }

    /**
     * 设置样式
     */
    private void setStyle(boolean isBlack) {
        // True gives the grey background, 60% icon opacity and #8F96A4 for all text. False gives
        // the red background, full opacity, #141414 title and description, and a #ff463c value.
        if (PatchProxy.proxy(new Object[]{new Byte(isBlack ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 10233, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!isBlack) {
            itemView.setBackgroundResource(R.drawable.coupon_pool_red_bg);
            imageView.setAlpha(1f);
            int tintColor = Color.parseColor("#141414");
            titleView.setTextColor(tintColor);
            valueView.setTextColor(Color.parseColor("#ff463c"));
            descView.setTextColor(tintColor);
        } else {
            itemView.setBackgroundResource(R.drawable.coupon_pool_grey_bg);
            imageView.setAlpha(0.6f);
            int tintColor = Color.parseColor("#8F96A4");
            titleView.setTextColor(tintColor);
            valueView.setTextColor(tintColor);
            descView.setTextColor(tintColor);
        }
    }


    private void setContent(CouponActivity data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 10234, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first keeps a recycled row from showing two status layouts at once.
        if (rightLayout.getChildCount() > 0) {
            rightLayout.removeAllViews();
        }
        // Codes 1 to 6 each pick one layout. Any other code leaves the area empty, because it was
        // cleared above.
        switch (data.getStatusCode()) {
            case 1:
                inflateNotStartedView(data);
                break;
            case 2:
                inflateProcessingView(data);
                break;
            case 3:
                inflateOverView();
                break;
            case 4:
                inflateCompletedView(data);
                break;
            case 5:
                inflateInvalidView(data);
                break;
            case 6:
                inflateEndView();
                break;
        }
    }


    /**
     * 拼团未开始布局.
     */
    private void inflateNotStartedView(CouponActivity data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 10238, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_pool_not_started_view, null);
        ArcProgressBar progressBar = (ArcProgressBar) childView.findViewById(R.id.arc_progress_bar); //进度条
        TextView progressTv = (TextView) childView.findViewById(R.id.progress_tv); //百分比文字
        TextView groupTv = (TextView) childView.findViewById(R.id.group_tv); //参团按钮

        float finished = 0;
        // Progress is parsed only when the text contains %: "45%" becomes 45, then 0.45. Without
        // %, the bar stays at 0.
        if (!TextUtils.isEmpty(data.finished) && data.finished.contains("%")) {
            String progress = data.finished.replace("%", "");
            float value = NumberParser.toFloat(progress, 0);
            finished = value / 100;
        }


        // The label shows the raw finished text even when no progress could be parsed from it.
        progressTv.setText("已抢" + data.finished);
        groupTv.setText(data.tuanButtonDesc);
        groupTv.setOnClickListener(new PoolItemClickListener(this, data));
        progressBar.setProgress(finished);
        rightLayout.addView(childView);
    }


    /**
     * 配置进行中布局.
     */
    private void inflateProcessingView(CouponActivity data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 10236, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_pool_processing_view, null);
        View countDownLayout = childView.findViewById(R.id.end_time_tv);
        TextView inviteTv = (TextView) childView.findViewById(R.id.invite_tv); //邀请好友按钮
        TextView remainingTv = (TextView) childView.findViewById(R.id.remaining_num_tv); //剩余人数
        CountDownTimerView countDownTimerView = (CountDownTimerView) childView.findViewById(R.id.count_down_timer_view); //计时器

        String shortNumber = String.valueOf(data.shortNumber);
        String text = "还差" + shortNumber + "人";
        SpannableString span = new SpannableString(text);
        int color = Color.parseColor("#ff463c");
        // The red span covers only the number, which starts at index 2 after the two-character 还差.
        // For shortNumber 12, the text is 还差12人 and the span runs from 2 to 4.
        span.setSpan(new ForegroundColorSpan(color), 2, 2 + shortNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        remainingTv.setText(span);

        // When isEmptyString reports the description empty, an empty string is shown instead.
        String text1 = CommonUtils.isEmptyString(data.tuanButtonDesc) ? "" : data.tuanButtonDesc;
        inviteTv.setText(text1);
        inviteTv.setOnClickListener(new PoolReceiveClickListener(this, data));
        long remainingTime = data.remainingTime;

        //倒计时时长不超过1天
        if (remainingTime > 0 && remainingTime <= 24 * 60 * 60 * 1000) {
            countDownTimerView.startCountDown(remainingTime);
            ViewUtils.show(countDownLayout);
            ViewUtils.show(countDownTimerView);
        } else {
            ViewUtils.hide(countDownLayout);
            ViewUtils.hide(countDownTimerView);
        }

        rightLayout.addView(childView);
    }

    /**
     * 配置拼团完成布局
     */
    private void inflateCompletedView(CouponActivity data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 10235, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_pool_completed_view, null);
        ImageView iconView = (ImageView) childView.findViewById(R.id.img_iv); //图标
        TextView buyTv = (TextView) childView.findViewById(R.id.action_tv); //立即购买

        iconView.setImageResource(R.drawable.coupon_pool_completed_ic);
        buyTv.setText(data.tuanButtonDesc);
        // The completed state forces a 72dp minimum width, and its button is the only one in this
        // layout that gets a listener.
        buyTv.setMinWidth(CommonUtils.dpToPx(getContext(), 72));
        buyTv.setBackgroundResource(R.drawable.coupon_pool_use_ic);
        buyTv.setOnClickListener(new PoolBuyClickListener(this, data));
        rightLayout.addView(childView);
    }

    /**
     * 配置未完成拼团布局.
     */
    private void inflateInvalidView(CouponActivity data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 10241, new Class[]{CouponActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reuses the completed layout with a grey icon and background, and moves the label down
        // 1.5dp. No click listener is attached.
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_pool_completed_view, null);
        ImageView iconView = (ImageView) childView.findViewById(R.id.img_iv); //图标
        TextView failureTv = (TextView) childView.findViewById(R.id.action_tv);
        iconView.setImageResource(R.drawable.coupon_pool_completed_grey_ic);
        failureTv.setBackgroundResource(R.drawable.coupon_pool_invalid_bg);
        failureTv.setText(data.tuanButtonDesc);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) failureTv.getLayoutParams();
        lp.topMargin = DimensionUtil.dipToPx(getContext(), 1.5f);
        failureTv.setLayoutParams(lp);
        rightLayout.addView(childView);
    }

    /**
     * 配置手慢了布局.
     */
    private void inflateOverView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_pool_over_view, null);
        // The root of this layout is itself an ImageView, so the inflated view is cast directly.
        ImageView overIv = (ImageView) childView;
        overIv.setImageResource(R.drawable.coupon_pool_out_ic);
        rightLayout.addView(childView);
    }

    /**
     * 配置结束布局
     */
    private void inflateEndView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_pool_over_view, null);
        ImageView overIv = (ImageView) childView;
        // Same layout as the sold-out state; only the drawable differs.
        overIv.setImageResource(R.drawable.coupon_pool_over_ic);
        rightLayout.addView(childView);
    }




}
