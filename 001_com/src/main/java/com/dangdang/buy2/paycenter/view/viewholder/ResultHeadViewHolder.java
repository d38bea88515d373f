/*
 * Fills the header of the payment result page: the amounts paid and saved, the receiver details,
 * the package and arrival note, and the action buttons. bindItem hides the root when there is no
 * data. Otherwise it adjusts the layout for the presenter's order type and the order's
 * edit-address flag, writes the texts, and colors the parts of the package note given by the
 * order's layer items. It then attaches click listeners that carry the presenter and, for the edit
 * actions, the order detail. All views are looked up once in the constructor.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.OrderDetail;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.paycenter.request.TextStyleRange;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.utils.SpanTextUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ResultHeadViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView payPriceText;
    private TextView discountText;
    private TextView nameText;
    private TextView numberText;
    private TextView locationText;
    private TextView packageExplainText;
    Context context;
    private TextView explainText;
    private View hideView;
    private EasyTextView titleText;
    private EasyTextView backHomeButton;
    private EasyTextView lookOrderButton;
    private EasyTextView editButton;
    private EasyTextView packageIcon;
    private View extraView;
    private View locationRootView;
    private View editLocation;

    @Override
    public final void bindItem(Object model, Object extra, int position) {
        PayCenterData2 data = (PayCenterData2) model;
        PayDataContract.Presenter presenter = (PayDataContract.Presenter) extra;
        if (!PatchProxy.proxy(new Object[]{data, presenter, Integer.valueOf(position)}, this, changeQuickRedirect, false, 17457, new Class[]{PayCenterData2.class, PayDataContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (data.getData() == null) {
                this.hideView.setVisibility(View.GONE);
                return;
            }
            this.hideView.setVisibility(View.VISIBLE);
            // For order type "194" the address block is hidden and the order button gets the
            // "我的礼券" label. Other types show the address block again, which a reused holder needs.
            if (presenter.getOrderType().equals("194")) {
                locationRootView.setVisibility(View.GONE);
                lookOrderButton.setText("我的礼券");
            } else {
                locationRootView.setVisibility(View.VISIBLE);
            }
            OrderDetail orderDetail = (OrderDetail) data.getData();
            // The edit-address flag drives the extra area and the edit icon together, so they are
            // always shown or hidden as a pair.
            if (orderDetail.isShowEditAddress()) {
                this.extraView.setVisibility(View.VISIBLE);
                this.editLocation.setVisibility(View.VISIBLE);
            } else {
                this.extraView.setVisibility(View.GONE);
                this.editLocation.setVisibility(View.GONE);
            }
            this.explainText.setText(orderDetail.getExplain());
            this.payPriceText.setText("实付：  ¥" + StringUtils.nullToEmpty(orderDetail.getSfAmount()));
            // The discount line appears only when the discount amount is non-empty, so an order
            // without a discount shows just the paid amount.
            if (StringUtils.isNullOrEmpty(orderDetail.getDiscountFeeAmount())) {
                this.discountText.setVisibility(View.GONE);
            } else {
                this.discountText.setVisibility(View.VISIBLE);
                this.discountText.setText("优惠：  ¥" + StringUtils.nullToEmpty(orderDetail.getDiscountFeeAmount()));
            }
            // Listeners are recreated on each bind so they always hold the current presenter.
            this.backHomeButton.setOnClickListener(new HeadHomeClickListener(this, presenter));
            this.lookOrderButton.setOnClickListener(new HeadActionClickListener(this, presenter));
            this.nameText.setText(orderDetail.getReceiverName());
            this.numberText.setText(orderDetail.getReceiverMobile());
            this.locationText.setText(orderDetail.getReceiverAddress());
            this.packageExplainText.setText(orderDetail.getPackageAndArriveTimeRemark());
            // Each layer item becomes one colored span from its location to its location plus
            // length; for location 5 and length 3 the span has start 5 and end 8. The styled text
            // then replaces the plain text set just above, and without layer items the plain text
            // stays.
            if (!ListUtils.isEmpty(orderDetail.getLayerItems())) {
                List<SpanTextUtil.SpanStyle> mSpanStyles = new ArrayList<>();
                for (int j = 0; j < orderDetail.getLayerItems().size(); j++) {
                    SpanTextUtil.SpanStyle spanStyle = new SpanTextUtil.SpanStyle();
                    spanStyle.setColor(orderDetail.getLayerItems().get(j).getColor());
                    spanStyle.setStart(orderDetail.getLayerItems().get(j).getLocation());
                    spanStyle.setEnd(orderDetail.getLayerItems().get(j).getLocation() + orderDetail.getLayerItems().get(j).getLength());
                    mSpanStyles.add(spanStyle);
                }
                SpanTextUtil.setMultiColorSpansNoLink(this.packageExplainText, orderDetail.getPackageAndArriveTimeRemark(), mSpanStyles);
            }
            // The edit button and the extra area each get their own listener holding this bind's
            // presenter and order detail.
            this.editButton.setOnClickListener(new HeadOrderDetailClickListener(this, presenter, orderDetail));
            this.extraView.setOnClickListener(new HeadOrderDetailAltClickListener(this, presenter, orderDetail));
        }
    }

    /**
     * The constructor only caches view references; nothing is shown until bindItem runs.
     */
    public ResultHeadViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.editLocation = itemView.findViewById(R.id.edit_location);
        this.hideView = itemView.findViewById(R.id.rootHide);
        this.titleText = itemView.findViewById(R.id.resultTitle);
        this.payPriceText = itemView.findViewById(R.id.payPrice);
        this.discountText = itemView.findViewById(R.id.discountsPrice);
        this.backHomeButton = itemView.findViewById(R.id.backHome);
        this.lookOrderButton = itemView.findViewById(R.id.lookOrder);
        this.nameText = itemView.findViewById(R.id.name);
        this.numberText = itemView.findViewById(R.id.number);
        this.locationText = itemView.findViewById(R.id.location);
        this.editButton = itemView.findViewById(R.id.edit);
        this.packageIcon = itemView.findViewById(R.id.packageIcon);
        this.packageExplainText = itemView.findViewById(R.id.package_explain);
        this.explainText = itemView.findViewById(R.id.explain);
        this.extraView = itemView.findViewById(R.id.constraintLayout7);
        this.locationRootView = itemView.findViewById(R.id.locationRootView);
    }


}
