/*
 * Renders one seckill card: the product image, an optional gradient cover, and one type-specific
 * overlay chosen by the card's type field. bindData first hides the brand image, the group count
 * and the kill-price row, so a reused view drops the previous card's overlay, and each type then
 * shows only its own piece. For the kill type it measures the price text and the timer with
 * measureViewWidth and compares the sum with a width derived from the screen size and margins.
 * That comparison, together with the remaining time, decides between a live countdown and the
 * price alone. Each method body runs only when PatchProxy.proxy reports the call as not supported.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.SeckillCard;
import com.dangdang.buy2.widget.CountDownTimerView;
import com.dangdang.buy2.widget.gradient.GradientTextView;
import com.dangdang.buy2.widget.gradient.GradientView;
import com.dangdang.buy2.widget.round.RoundImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Description 首页秒杀卡片view
 **/
public class HomeColumnProductView extends RelativeLayout {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Context kept from the constructor and used for image loads, string formatting and dimension
     * lookups.
     */
    private Context context;
    ImageView smallLabelIv;
    private ImageView productIv;
    private GradientView coverView;
    private TextView groupNumTv;
    private RoundImageView brandIv;
    private TextView killPriceTv;
    private CountDownTimerView killTimerView;
    private GradientTextView onlyPriceTv;
    private LinearLayout killLayout;
    private TextView productNameTv;
    private View productNameBg;
    /**
     * Uses the transparent drawable as fallback, placeholder and error image; it is applied to the
     * brand image for type 5.
     */
    private final RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent);

    public HomeColumnProductView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public HomeColumnProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public HomeColumnProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14427, new Class[0], Void.TYPE).isSupported) {
            // Attaches the card layout to this view; the lookups that follow depend on it.
            inflate(getContext(), R.layout.home_column_product_card, this);
            this.productIv = findViewById(R.id.product_iv);
            this.smallLabelIv = findViewById(R.id.small_label_iv);
            this.coverView = findViewById(R.id.gradient_cover_view);
            this.groupNumTv = findViewById(R.id.group_num_tv);
            this.brandIv = findViewById(R.id.brand_iv);
            this.killPriceTv = findViewById(R.id.kill_price_tv);
            this.killTimerView = findViewById(R.id.kill_timer_tv);
            this.onlyPriceTv = findViewById(R.id.only_price_tv);
            this.killLayout = findViewById(R.id.kill_ll);
            this.productNameTv = findViewById(R.id.product_name);
            this.productNameBg = findViewById(R.id.view_product_name_bg);
        }
    }

    public final void bindData(SeckillCard mSeckillCard) {
        // A null card leaves the view unchanged.
        if (!PatchProxy.proxy(new Object[]{mSeckillCard}, this, quickRedirect, false, 14428, new Class[]{SeckillCard.class}, Void.TYPE).isSupported && mSeckillCard != null) {
            ImageLoader.getInstance().load(this.context, mSeckillCard.imgUrl, this.productIv);
            // gradientColors() is called twice here. A non-null result shows the cover with a
            // top-to-bottom gradient, and null hides it.
            if (mSeckillCard.gradientColors() != null) {
                ViewUtils.show(this.coverView);
                this.coverView.setColors3(mSeckillCard.gradientColors());
                this.coverView.setOrientation2(GradientDrawable.Orientation.TOP_BOTTOM);
            } else {
                ViewUtils.hide(this.coverView);
            }
            // Resetting these three first means each case below only needs to show its own
            // overlay. Types 1, 2, 6 and any unknown type end with all three hidden.
            ViewUtils.hide(this.brandIv);
            ViewUtils.hide(this.groupNumTv);
            ViewUtils.hide(this.killLayout);
            switch (mSeckillCard.type) {
                case 1:// 商品
                    // The product-name strip is only updated when newBookSwitch is set. A
                    // non-empty productName shows the background and the text; an empty one hides
                    // both.
                    if (mSeckillCard.newBookSwitch) {
                        if (!StringUtils.isEmpty(mSeckillCard.productName)) {
                            ViewUtils.show(this.productNameBg);
                            ViewUtils.show(this.productNameTv);
                            this.productNameTv.setText(mSeckillCard.productName);
                        } else {
                            ViewUtils.hide(this.productNameBg);
                            ViewUtils.hide(this.productNameTv);
                        }
                    }
                    // The small image for type 1 is handled by the callback, which receives this
                    // view and the card.
                    ImageLoader.getInstance().loadCallbackOnly(this.context, mSeckillCard.smallImgUrl, new ProductImageCallback(this, mSeckillCard));
                    return;
                case 2:
                case 6:
                    // Types 2 and 6 share one callback, which also receives this view and the
                    // card.
                    ImageLoader.getInstance().loadCallbackOnly(this.context, mSeckillCard.smallImgUrl, new ProductImageFallbackCallback(this, mSeckillCard));
                    return;
                case 3: // 拼团
                    ViewUtils.show(this.groupNumTv);
                    String groupNumber = mSeckillCard.groupNumber;
                    // The span text comes from the proxy when it is supported; otherwise it is
                    // built below from the group_buy_num string and groupNumber.
                    PatchProxyResult groupNumResult = PatchProxy.proxy(new Object[]{Integer.valueOf(R.string.group_buy_num), groupNumber}, this, quickRedirect, false, 14429, new Class[]{Integer.TYPE, String.class}, SpannableString.class);
                    SpannableString groupNumText;
                    if (groupNumResult.isSupported) {
                        groupNumText = (SpannableString) groupNumResult.result;
                    } else {
                        int textColor = Color.parseColor("#141414");
                        groupNumText = new SpannableString(this.context.getString(R.string.group_buy_num, groupNumber));
                        // The span starts at index 2, so the first two characters keep the
                        // TextView's own colour and the rest of the string is drawn in #141414.
                        groupNumText.setSpan(new ForegroundColorSpan(textColor), 2, groupNumText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    this.groupNumTv.setText(groupNumText);
                    return;
                case 4: // 秒杀
                    ViewUtils.show(this.killLayout);
                    // killPrice is formatted by PriceFormatter with a 0.8f scale, and the fallback
                    // path below puts the same formatted text into onlyPriceTv.
                    this.killPriceTv.setText(PriceFormatter.formatYenWithScale(mSeckillCard.killPrice, 0.8f));
                    long killEndTime = mSeckillCard.todayKillTime;
                    PatchProxyResult serverTimeResult = PatchProxy.proxy(new Object[0], mSeckillCard, SeckillCard.quickRedirect, false, 14290, new Class[0], Long.TYPE);
                    // Remaining seconds equal todayKillTime minus (current epoch seconds plus
                    // countdownSeconds). For example, todayKillTime 1,000,900 with now at
                    // 1,000,000 and countdownSeconds 100 gives 800.
                    long killSeconds = killEndTime - (serverTimeResult.isSupported ? ((Long) serverTimeResult.result).longValue() : (System.currentTimeMillis() / 1000) + mSeckillCard.countdownSeconds);
                    // The needed width is the price text plus the timer, each measured at its
                    // natural size.
                    int priceWidth = measureViewWidth(this.killPriceTv) + measureViewWidth(this.killTimerView);
                    PatchProxyResult maxWidthResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14431, new Class[0], Integer.TYPE);
                    int maxWidth;
                    if (maxWidthResult.isSupported) {
                        maxWidth = ((Integer) maxWidthResult.result).intValue();
                    } else {
                        int cardMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.home_item_card_margin);
                        int leftRightMargin = this.context.getResources().getDimensionPixelOffset(R.dimen.home_left_right_margin);
                        // Worked example: a screen of 1080, cardMargin 20, leftRightMargin 30 and
                        // dip2px returning 26 give (1080 - 40 - 30) / 2 = 505, then 505 - 52 =
                        // 453, then 453 / 2 = 226 with integer division.
                        maxWidth = ((CommonUtils.getScreenWidth(this.context) - cardMargin * 2 - leftRightMargin) / 2 - UIUtil.dip2px(this.context, 8.5d) * 2) / 2;
                    }
                    // 一拖二中秒杀价格宽度超过父容器，或秒杀时间不在24小时内时，只显示价格
                    if (priceWidth <= maxWidth && killSeconds <= 86400 && killSeconds >= 0) {
                        ViewUtils.show(this.killPriceTv);
                        ViewUtils.show(this.killTimerView);
                        ViewUtils.hide(this.onlyPriceTv);
                        // startCountDown takes milliseconds, so 800 seconds becomes 800,000.
                        this.killTimerView.startCountDown(killSeconds * 1000);
                        return;
                    }
                    // Otherwise only the price shows, in onlyPriceTv. For example, killSeconds of
                    // 90,000 or -5 takes this path even when the width fits.
                    ViewUtils.hide(this.killPriceTv);
                    ViewUtils.hide(this.killTimerView);
                    ViewUtils.show(this.onlyPriceTv);
                    this.onlyPriceTv.setText(PriceFormatter.formatYenWithScale(mSeckillCard.killPrice, 0.8f));
                    return;
                case 5:// 品牌
                    // The brand type shows brandIv only when smallImgUrl is non-empty; otherwise
                    // brandIv stays hidden from the reset above.
                    if (!TextUtils.isEmpty(mSeckillCard.smallImgUrl)) {
                        ViewUtils.show(this.brandIv);
                        ImageLoader.getInstance().loadWithOptionsAndListener(this.context, mSeckillCard.smallImgUrl, this.brandIv, this.imageOptions, null);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Both specs are makeMeasureSpec(0, 0), which is size 0 in UNSPECIFIED mode, so the view
     * reports its natural width whatever its layout params say. If measure throws, the error is
     * logged and getMeasuredWidth returns what the last completed measurement left, which is 0 for
     * a view never measured.
     */
    private int measureViewWidth(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 14430, new Class[]{View.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        try {
            view.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
        } catch (Exception e) {
            AppLogger.logError(this.context, "HOME", "TextView measureView Exception");
        }
        return view.getMeasuredWidth();
    }
}
