/*
 * Binds up to two seckill cards into a one-plus-one layout: the first card drives the left product
 * view and the shared header (text or image title, label, gradient background), and the second
 * card only fills the right product view. The title and label images are loaded through callbacks
 * that receive this view and the card, so those images appear after bindData returns. Each method
 * body runs only when PatchProxy.proxy reports the call as not supported; otherwise the body is
 * skipped.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.SeckillCard;
import com.dangdang.buy2.widget.gradient.GradientLinearLayout;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Description  首页秒杀一拖一
 **/
public class HomeColumn1PitView extends LinearLayout {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect quickRedirect;
    private LinearLayout rootLayout;
    private GradientLinearLayout gradientTitleView;
    private TextView mainTitleTv;
    ImageView imageTitleIv;
    private GradientLinearLayout labelLl;
    private TextView labelTv;
    ImageView labelIv;
    ImageView labelSmallIv;
    private HomeColumnProductView leftView;
    private HomeColumnProductView rightView;
    final RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.transparent)
            .setPlaceholderRes(R.drawable.transparent)
            .setError(R.drawable.transparent);

    public HomeColumn1PitView(Context context) {
        super(context);
        initViews();
    }

    public HomeColumn1PitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeColumn1PitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14412, new Class[0], Void.TYPE).isSupported) {
            // Inflating with this view as root attaches the layout and returns the root itself, so
            // rootLayout is this LinearLayout and the click listener set later covers the whole
            // item.
            this.rootLayout = (LinearLayout) inflate(getContext(), R.layout.home_column_1_pit_item, this);
            // These lookups must come after the inflate, because findViewById only searches the
            // children it has just attached.
            this.gradientTitleView = (GradientLinearLayout) findViewById(R.id.gradient_title_view);
            this.mainTitleTv = (TextView) findViewById(R.id.main_title_tv);
            this.labelLl = (GradientLinearLayout) findViewById(R.id.label_ll);
            this.labelTv = (TextView) findViewById(R.id.label_tv);
            this.labelIv = (ImageView) findViewById(R.id.label_iv);
            this.labelSmallIv = (ImageView) findViewById(R.id.label_small_iv);
            this.leftView = (HomeColumnProductView) findViewById(R.id.left_view);
            this.rightView = (HomeColumnProductView) findViewById(R.id.right_view);
            this.imageTitleIv = (ImageView) findViewById(R.id.image_title_iv);
        }
    }

    public final void bindData(List<SeckillCard> seckillCards) {
        if (!PatchProxy.proxy(new Object[]{seckillCards}, this, quickRedirect, false, 14413, new Class[]{List.class}, Void.TYPE).isSupported) {
            // With three cards only indexes 0 and 1 run. With one card only the left view and the
            // header are bound, and the right view is not touched by this call.
            for (int i = 0; i < Math.min(2, ListUtils.size(seckillCards)); i++) {
                switch (i) {
                    case 0:
                        SeckillCard mSeckillCard = seckillCards.get(i);

                        this.leftView.bindData(mSeckillCard);
                        // titleStyle 1 selects the text title. Any other value shows the image
                        // title, which the callback fills once the image at titleImgUrl loads.
                        if (mSeckillCard.titleStyle == 1) {
                            ViewUtils.hide(this.imageTitleIv);
                            ViewUtils.show(this.mainTitleTv);
                            this.mainTitleTv.setText(mSeckillCard.title);
                        } else {
                            ViewUtils.show(this.imageTitleIv);
                            ViewUtils.hide(this.mainTitleTv);
                            ImageLoader.getInstance().loadCallbackOnly(getContext(), mSeckillCard.titleImgUrl, new Column1PitImageCallback(this, mSeckillCard));
                        }
                        // cardLabel 1 uses an image label and hides the coloured text label. If
                        // labelImgUrl is empty the image is hidden as well, so no label is shown.
                        if (mSeckillCard.cardLabel == 1) {
                            if (TextUtils.isEmpty(mSeckillCard.labelImgUrl)) {
                                ViewUtils.hide(this.labelIv);
                            } else {
                                ImageLoader.getInstance().loadCallbackOnly(getContext(), mSeckillCard.labelImgUrl, new Column1PitLogoCallback(this, mSeckillCard));
                            }
                            ViewUtils.hide(this.labelLl);
                        } else {
                            // Any other cardLabel shows the text label, with an optional small
                            // image beside it that is loaded by callback when labelImgUrl is
                            // non-empty.
                            if (!TextUtils.isEmpty(mSeckillCard.labelImgUrl)) {
                                ImageLoader.getInstance().loadCallbackOnly(getContext(), mSeckillCard.labelImgUrl, new Column1PitSideImageCallback(this, mSeckillCard));
                            } else {
                                ViewUtils.hide(this.labelSmallIv);
                            }
                            this.labelTv.setText(mSeckillCard.labelText);
                            // The colour is first requested from PatchProxy under the card's own
                            // redirect. Only when that is unsupported is labelTextColor parsed,
                            // with white passed as the default.
                            PatchProxyResult textColorResult = PatchProxy.proxy(new Object[0], mSeckillCard, SeckillCard.quickRedirect, false, 14294, new Class[0], Integer.TYPE);
                            this.labelTv.setTextColor(textColorResult.isSupported ? ((Integer) textColorResult.result).intValue()
                                    : ColorParser.parseColor(mSeckillCard.labelTextColor, Color.parseColor("#ffffff")));
                            // Background colour follows the same pattern, parsing labelBgColor
                            // with #ff8787 passed as the default.
                            PatchProxyResult bgColorResult = PatchProxy.proxy(new Object[0], mSeckillCard, SeckillCard.quickRedirect, false, 14293, new Class[0], Integer.TYPE);
                            this.labelLl.setSolidColor(bgColorResult.isSupported ? ((Integer) bgColorResult.result).intValue()
                                    : ColorParser.parseColor(mSeckillCard.labelBgColor, Color.parseColor("#ff8787")));
                            ViewUtils.show(this.labelLl);
                        }
                        // The header background is a two-colour gradient built from
                        // titleBgGradient1 and titleBgGradient2, each given white as its default.
                        PatchProxyResult gradientResult = PatchProxy.proxy(new Object[0], mSeckillCard, SeckillCard.quickRedirect, false, 14291, new Class[0], int[].class);
                        this.gradientTitleView.setGradientColors(gradientResult.isSupported ? (int[]) gradientResult.result
                                : new int[]{ColorParser.parseColor(mSeckillCard.titleBgGradient1, Color.parseColor("#ffffff")),
                                ColorParser.parseColor(mSeckillCard.titleBgGradient2, Color.parseColor("#ffffff"))});
                        break;
                    case 1:
                        this.rightView.bindData(seckillCards.get(i));
                        break;
                    default:
                        break;
                }
                // The listener receives the whole list rather than the current card, and it is set
                // again on every pass. With an empty list the loop body never runs, so no listener
                // is set here.
                this.rootLayout.setOnClickListener(new Column1PitClickListener(this, seckillCards));
            }
        }
    }
}
