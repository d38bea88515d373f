/*
 * Binds the delivery row of the checkout list. createView inflates the layout and caches its child
 * views, then bindData fills them from the shipment data of the model's product order. bindData
 * decides whether a click on the row goes to the presenter or is ignored, and it shows or hides
 * each text by whether its data is present. The estimated arrival text is drawn either plain or
 * with colored highlight ranges. createView must run before bindData, since bindData uses the
 * cached views.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.ItemBinder;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.SpanTextUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送和时间
 */

public final class MailItemHolder implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    private TextView methodText;//配送方式
    private TextView explainText;//配送时间类型说明
    private TextView timeText;//预计到达时间
    private View linesTop;//分隔线
    private EasyTextView goButton;//前往按钮，自动发货时隐藏
    private TextView tipsText;//自提点提示
    public View itemView;

    @Override
    public final void bindData(Object item, Object callback, int integer) {
        // When a hot patch handles the call, nothing below runs. The casts that follow throw
        // ClassCastException when item or callback are not a CheckoutListModel and a Presenter.
        if (!PatchProxy.proxy(new Object[]{item, callback, integer}, this, patchRedirect, false, 9149, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, int.class}, void.class).isSupported) {
            CheckoutListModel model = (CheckoutListModel) item;//配送和时间
            CheckoutContract.Presenter presenter = (CheckoutContract.Presenter) callback;
            // The section title is reported to the presenter on every bind.
            presenter.setSectionTitle("配送");
            // The click listener is replaced on every bind, so a row that turns into auto-send
            // drops the earlier shipment listener.
            if (!(model.getProductOrder().getIsAotuSend())) {
                itemView.setOnClickListener(new ShipmentClickListener(this, presenter, integer));
            } else {
                itemView.setOnClickListener(new EmptyClickListener(this));
            }

            // The method text needs a non-empty ship type description even for auto-send orders,
            // which then show 自动发货 and hide the go button. When the description is empty, the go
            // button is left as it was.
            if (StringUtils.isNullOrEmpty(model.getProductOrder().getShipment().getShipTypeDesc())) {
                methodText.setVisibility(View.GONE);
            } else {
                methodText.setVisibility(View.VISIBLE);
                if (model.getProductOrder().getIsAotuSend()) {
                    methodText.setText("自动发货");
                    ViewUtils.hide(goButton);
                } else {
                    methodText.setText(model.getProductOrder().getShipment().getShipTypeDesc());
                    ViewUtils.show(goButton);
                }

            }

            if (StringUtils.isNullOrEmpty(model.getProductOrder().getShipment().getShipDateTypeDesc())) {
                explainText.setVisibility(View.GONE);
            } else {
                explainText.setVisibility(View.VISIBLE);
                explainText.setText(model.getProductOrder().getShipment().getShipDateTypeDesc());
            }
            // The tips are hidden only when the tips object is null; null content shows as empty
            // text.
            if (model.getProductOrder().getShipment().getPickupSiteTips() == null) {
                tipsText.setVisibility(View.GONE);
            } else {
                tipsText.setVisibility(View.VISIBLE);
                tipsText.setText(StringUtils.nullToEmpty(model.getProductOrder().getShipment().getPickupSiteTips().getContent()));
                // The color is applied only when non-empty, so otherwise the previous color stays.
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                if (!StringUtils.isNullOrEmpty(model.getProductOrder().getShipment().getPickupSiteTips().getColor())) {
                    tipsText.setTextColor(Color.parseColor(StringUtils.nullToEmpty(model.getProductOrder().getShipment().getPickupSiteTips().getColor())));
                }
            }

            if (model.getProductOrder().getShipment().getEstimateArrivalDate() != null) {
                timeText.setVisibility(View.VISIBLE);

                if (model.getProductOrder().getShipment().getEstimateArrivalDate().getHighlights() != null) {
                    List<SpanTextUtil.SpanStyle> highLights = new ArrayList<>();
                    for (int i = 0; i < model.getProductOrder().getShipment().getEstimateArrivalDate().getHighlights().size(); i++) {
                        SpanTextUtil.SpanStyle style = new SpanTextUtil.SpanStyle();
                        // Each highlight becomes a span from idx to idx plus len. For example, idx
                        // 2 and len 3 give start 2 and end 5.
                        style.setStart(model.getProductOrder().getShipment().getEstimateArrivalDate().getHighlights().get(i).getIdx());
                        style.setColor(model.getProductOrder().getShipment().getEstimateArrivalDate().getHighlights().get(i).getColor());
                        style.setEnd(model.getProductOrder().getShipment().getEstimateArrivalDate().getHighlights().get(i).getIdx() + model.getProductOrder().getShipment().getEstimateArrivalDate().getHighlights().get(i).getLen());
                        highLights.add(style);
                    }
                    SpanTextUtil.setMultiColorSpansNoLink(timeText, model.getProductOrder().getShipment().getEstimateArrivalDate().getContent(), highLights);

                    // The early return skips the plain-text path below. A null highlight list
                    // falls through to plain content, where null becomes an empty string.
                    return;
                }
                timeText.setText(StringUtils.nullToEmpty(model.getProductOrder().getShipment().getEstimateArrivalDate().getContent()));

            } else {
                timeText.setVisibility(View.GONE);
            }
            return;
        }
    }

    @Override
    public final View createView(@NonNull ViewGroup parent, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, attachToRoot ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 9148, new Class[]{ViewGroup.class, boolean.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // With attachToRoot true, LayoutInflater returns the parent, so itemView and the lookups
        // below then refer to the parent.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_widget_mail_item, parent, attachToRoot);

        methodText = itemView.findViewById(R.id.mail_method);
        explainText = itemView.findViewById(R.id.mail_method_explain);
        timeText = itemView.findViewById(R.id.mail_time);
        linesTop = itemView.findViewById(R.id.lines_top);
        goButton = itemView.findViewById(R.id.etv_go);
        // The top divider is shown for every row this holder inflates.
        linesTop.setVisibility(View.VISIBLE);
        tipsText = itemView.findViewById(R.id.mail_tips);

        return itemView;
    }

    @Override
    public final void setTitle(CharSequence title) {

    }
}
