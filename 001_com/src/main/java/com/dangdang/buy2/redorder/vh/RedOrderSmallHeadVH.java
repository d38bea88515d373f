/*
 * Binds the small head card of the red order page from a RedOrderDetail: a status flag image, a
 * title, the finished cash amount, two button labels and a rule link. onBind stores the detail in
 * model. onClick serves the rule view and both buttons, and reads model to choose between handing
 * a tagged view to the holder's onClickListener, reporting through a CashActionListener context,
 * and opening a link with UrlDispatcher. Taps before the first non-null bind do nothing but
 * tracking.
 */
package com.dangdang.buy2.redorder.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.redorder.CashActionListener;
import com.dangdang.buy2.redorder.model.RedOrderDetail;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RedOrderSmallHeadVH extends DDCommonVH implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView ruleView;
    private ImageView flagImage;
    private TextView titleView;
    private EasyTextView priceView;
    private TextView jumpOneView;
    private TextView jumpTwoView;

    /**
     * Set only by a non-null bind. A later null bind hides the card but leaves the previous detail
     * here.
     */
    private RedOrderDetail model;

    /**
     * Shared by both flag image loads in onBind.
     */
    private RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(0);


    public RedOrderSmallHeadVH(Context context, View contentView) {
        super(context, contentView);
        ruleView = (TextView) contentView.findViewById(R.id.tv_rule);
        flagImage = (ImageView) contentView.findViewById(R.id.iv_flag);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        priceView = (EasyTextView) contentView.findViewById(R.id.etv_price);
        jumpOneView = (TextView) contentView.findViewById(R.id.tv_jump_one);
        jumpTwoView = (TextView) contentView.findViewById(R.id.tv_jump_two);

        // This holder is the single listener for all three views; onClick tells them apart by
        // identity.
        ruleView.setOnClickListener(this);
        jumpOneView.setOnClickListener(this);
        jumpTwoView.setOnClickListener(this);

        View container = contentView.findViewById(R.id.ll_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Keeps the container height at 610/750 of the screen width; 1080px gives 878 after
        // integer division. Multiplying before dividing avoids losing precision.
        layoutParams.height = StringUtils.getScreenWidth(context) * 610 / 750;
        container.setLayoutParams(layoutParams);
    }

    @Override
    public void onBind(int position, Object obj) {
        RedOrderDetail redOrderDetail = (RedOrderDetail) obj;
        if (PatchProxy.proxy(new Object[]{position, redOrderDetail}, this, changeQuickRedirect, false, 22307,
                new Class[]{int.class, RedOrderDetail.class}, void.class).isSupported) {
            return;
        }
        // A null detail hides the card and leaves model unchanged.
        if (redOrderDetail == null) {
            hideVH();
            return;
        }
        showVH();
        this.model = redOrderDetail;

        // Status "2" shows the success flag. Any other value, including null, shows the
        // place-order picture.
        if ("2".equals(redOrderDetail.applyStatus.applyStatus)) {
            ImageLoader.getInstance().loadResourceWithOptions(context, R.drawable.get_cash_success_flag, flagImage, imageOptions);
        } else {
            ImageLoader.getInstance().loadResourceWithOptions(context, R.drawable.place_order_to_get_cash_pic, flagImage, imageOptions);
        }

        // Only statuses "1" and "2" set the title; otherwise the title view keeps its current
        // text.
        if ("2".equals(redOrderDetail.applyStatus.applyStatus) || "1".equals(redOrderDetail.applyStatus.applyStatus)) {
            titleView.setText(redOrderDetail.topTitle);
        }
        priceView.setPrice(redOrderDetail.finishCash);

        jumpOneView.setText(redOrderDetail.leftBtnTitle);
        jumpTwoView.setText(redOrderDetail.rightBtnTitle);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22308, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (model == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // A rule tap passes code 1002, with the rule URL under key Integer.MAX_VALUE, to the
        // inherited onClickListener if one is set.
        if (v == ruleView) {
            v.setTag(1002);
            v.setTag(Integer.MAX_VALUE, model.ruleUrl);
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        } else if (v == jumpOneView) {
            // Left button: if a URL is present, it reports first using the bound title and then
            // navigates. An empty URL makes the tap do nothing.
            if (!StringUtils.isEmpty(model.leftBtnUrl)) {
                if (context instanceof CashActionListener) {
                    ((CashActionListener) context).reportEvent("btn=" + model.leftBtnTitle);
                }

                UrlDispatcher.getInstance().resolveAction(context, model.leftBtnUrl).execute();
            }
        } else if (v == jumpTwoView) {
            // In status "1" the right button hands code 1001 and the applyId to onClickListener
            // and reports the label currently shown, ignoring rightBtnUrl. In any other status it
            // behaves like the left button, using the right URL and title.
            if ("1".equals(model.applyStatus.applyStatus)) {
                v.setTag(1001);
                v.setTag(Integer.MAX_VALUE, model.applyStatus.applyId);
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                if (context instanceof CashActionListener) {
                    ((CashActionListener) context).reportEvent("btn=" + jumpTwoView.getText().toString());
                }
            } else {
                if (!StringUtils.isEmpty(model.rightBtnUrl)) {
                    if (context instanceof CashActionListener) {
                        ((CashActionListener) context).reportEvent("btn=" + model.rightBtnTitle);
                    }
                    UrlDispatcher.getInstance().resolveAction(context, model.rightBtnUrl).execute();
                }
            }
        }
        // Matches the enter call at the top on this normal path, as both early returns do.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
