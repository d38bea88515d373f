/*
 * Shows two seckill cards side by side, each with its own text or image title and product view,
 * and opens the tapped card's link. bindData stores the list in products and registers this view
 * as the click listener for every title and product view it binds. onClick maps the clicked view
 * id back to index 0 or 1 of that same list, so the list order decides which side opens which
 * link. Each method body runs only when PatchProxy.proxy reports the call as not supported.
 */
package com.dangdang.buy2.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.SeckillCard;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Description  首页秒杀 一拖二
 **/
@NBSInstrumented
public class HomeColumn2PitsView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private TextView leftTitleTv;
    private ImageView leftTitleIv;
    private TextView rightTitleTv;
    private ImageView rightTitleIv;
    private HomeColumnProductView leftView;
    private HomeColumnProductView rightView;

    /**
     * Holds the last list passed to bindData and is read by onClick. It is null until the first
     * bind, so a click before then only records tracking.
     */
    private List<SeckillCard> products;

    public HomeColumn2PitsView(Context context) {
        super(context);
        initViews();
    }

    public HomeColumn2PitsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeColumn2PitsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14421, new Class[0], Void.TYPE).isSupported) {
            inflate(getContext(), R.layout.home_column_2_pits_item, this);
            this.leftTitleTv = findViewById(R.id.left_title_tv);
            this.leftTitleIv = findViewById(R.id.left_title_iv);
            this.rightTitleTv = findViewById(R.id.right_title_tv);
            this.rightTitleIv = findViewById(R.id.right_title_iv);
            this.leftView = findViewById(R.id.left_view);
            this.rightView = findViewById(R.id.right_view);
        }
    }

    public final void bindData(List<SeckillCard> seckillCards) {
        if (!PatchProxy.proxy(new Object[]{seckillCards}, this, quickRedirect, false, 14422, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The list is stored before any entry is checked, so it keeps null entries and entries
            // beyond the second.
            this.products = seckillCards;
            // At most two entries are read: index 0 feeds the left side and index 1 the right.
            for (int i = 0; i < Math.min(2, ListUtils.size(seckillCards)); i++) {
                switch (i) {
                    case 0:
                        if (seckillCards.get(i) != null) {
                            bindTitle(seckillCards.get(i), this.leftTitleTv, this.leftTitleIv);
                            this.leftView.bindData(seckillCards.get(i));
                            this.leftView.setOnClickListener(this);
                            this.leftTitleTv.setOnClickListener(this);
                            this.leftTitleIv.setOnClickListener(this);
                            break;
                        } else {
                            // continue skips a null entry without touching that side, so its views
                            // and listeners stay as an earlier bind left them.
                            continue;
                        }
                    case 1:
                        if (seckillCards.get(i) != null) {
                            bindTitle(seckillCards.get(i), this.rightTitleTv, this.rightTitleIv);
                            this.rightView.bindData(seckillCards.get(i));
                            this.rightView.setOnClickListener(this);
                            this.rightTitleTv.setOnClickListener(this);
                            this.rightTitleIv.setOnClickListener(this);
                            break;
                        } else {
                            // Same as above: a null second entry leaves the right side unchanged.
                            continue;
                        }
                }
            }
        }
    }

    private void bindTitle(SeckillCard mSeckillCard, TextView textView, ImageView imageView) {
        if (!PatchProxy.proxy(new Object[]{mSeckillCard, textView, imageView}, this, quickRedirect, false, 14423, new Class[]{SeckillCard.class, TextView.class, ImageView.class}, Void.TYPE).isSupported) {
            // titleStyle 1 shows the text title and returns early. Any other value shows the image
            // view, and the callback is given that image view to fill once titleImgUrl loads.
            if (mSeckillCard.titleStyle == 1) {
                ViewUtils.show(textView);
                ViewUtils.hide(imageView);
                textView.setText(mSeckillCard.title);
                return;
            }
            ViewUtils.hide(textView);
            ViewUtils.show(imageView);
            ImageLoader.getInstance().loadCallbackOnly(getContext(), mSeckillCard.titleImgUrl, new Column2PitImageCallback(this, imageView));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // This enter call is matched by onClickEventExit followed by trackViewOnClick on every
        // return path below. Any new exit path has to call both, in that order, like the existing
        // ones.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the proxy handles the click, only the closing instrumentation calls run.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 14424, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Left ids open products[0] and need at least one element; right ids open products[1] and
        // need at least two. For example, with a one-card list a tap on the right title falls to
        // the else branch and only tracking runs.
        switch (view.getId()) {
            case R.id.left_view:
            case R.id.left_title_tv:
            case R.id.left_title_iv:
                if (this.products != null && this.products.size() > 0 && this.products.get(0) != null) {
                    // The card's getKey() value is used as both the event key and the track key
                    // for the dispatched link.
                    String key = this.products.get(0).getKey();
                    UrlDispatcher.getInstance().resolveAction(getContext(), this.products.get(0).linkUrl).setEventKey(key).setTrackKey(key).dispatch();
                    break;
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            case R.id.right_view:
            case R.id.right_title_tv:
            case R.id.right_title_iv:
                if (this.products != null && this.products.size() >= 2 && this.products.get(1) != null) {
                    String key2 = this.products.get(1).getKey();
                    UrlDispatcher.getInstance().resolveAction(getContext(), this.products.get(1).linkUrl).setEventKey(key2).setTrackKey(key2).dispatch();
                    break;
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            // Ids other than the six bound views only record tracking.
            default:
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
        // Reached only after a successful dispatch from one of the two breaks above.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
