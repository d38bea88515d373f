/*
 * Fills the header card of the payment result list: paid and discount amounts, the recipient's
 * name, number and address, a package note with colored highlights, and a new-customer notice. The
 * constructor looks up every child view once and keeps the look-order button's layout text. bind
 * then sets each view from the ResultHeadData inside the item. It also attaches fresh click
 * listeners that carry the pay-center callback and, where needed, the head data. Because a holder
 * is reused, bind sets both sides of every shown/hidden and style choice.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.callback.result.PayCenterCallback;
import com.dangdang.buy2.paycenter.model.ResultItem;
import com.dangdang.buy2.paycenter.model.text.ResultProductItem;
import com.dangdang.buy2.paycenter.model.ResultHeadData;
import com.dangdang.buy2.pintuan.adapter.ItemClickable;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.SpanTextUtil;
import com.dangdang.utils.SpanTextUtil.SpanStyle;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ResultHeadViewHolder extends RecyclerView.ViewHolder implements ItemClickable {
    public static ChangeQuickRedirect changeRedirect;
    private View rootHideView;
    private EasyTextView titleText;
    private TextView payPriceText;
    private TextView discountsPriceText;
    private EasyTextView backHomeButton;
    private EasyTextView lookOrderButton;
    private TextView nameText;
    private TextView numberText;
    private TextView locationText;
    private EasyTextView editButton;
    private EasyTextView packageIconButton;
    private TextView packageExplainText;
    private TextView explainText;
    private View constraintLayoutView;
    Context context;
    private View locationRootView;
    private LinearLayout newCustomerLayout;
    private TextView newCustomerContentText;
    private View editLocationView;
    private CharSequence lookOrderDefaultText;

    /**
     * 回调初始化
     *
     * @param itemData 返回的数据
     * @param callback payCenterCallBack回调
     */
    @Override
    public final void bind(Object itemData, final Object callback, int position) {
        final ResultItem data = (ResultItem) itemData;
        final PayCenterCallback payCenterCallback = (PayCenterCallback) callback;
        // If a Robust patch supplies this method, the patch runs instead and the body is skipped.
        if (PatchProxy.proxy(new Object[]{data, payCenterCallback, new Integer(position)}, this, changeRedirect, false, 20773, new Class[]{ResultItem.class, PayCenterCallback.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no head data the whole card is hidden, no listeners are attached and the callback
        // is never consulted.
        if (data.getData() == null) {
            rootHideView.setVisibility(View.GONE);
            return;
        }

        rootHideView.setVisibility(View.VISIBLE);
        // Order type "194" hides the address block and relabels the order button. Any other type
        // restores the text captured in the constructor, which a reused holder needs after showing
        // the relabelled version. The order type must be non-null or equals throws.
        if (payCenterCallback.getOrderType().equals("194")) {
            locationRootView.setVisibility(View.GONE);
            lookOrderButton.setText("我的礼券");
        } else {
            locationRootView.setVisibility(View.VISIBLE);
            lookOrderButton.setText(lookOrderDefaultText);
        }

        ResultHeadData headData = (ResultHeadData) data.getData();
        // The clickable address area and the edit control appear or disappear together.
        if (headData.isShowEditLocation()) {
            constraintLayoutView.setVisibility(View.VISIBLE);
            editLocationView.setVisibility(View.VISIBLE);
        } else {
            constraintLayoutView.setVisibility(View.GONE);
            editLocationView.setVisibility(View.GONE);
        }
        explainText.setText(headData.getExplain());
        payPriceText.setText("实付：  ¥" + StringUtils.valueOf(headData.getPayPrice()));
        // An empty discount hides its row entirely instead of showing a blank amount.
        if (StringUtils.isEmpty(headData.getDiscountsPrice())) {
            discountsPriceText.setVisibility(View.GONE);
        } else {
            discountsPriceText.setVisibility(View.VISIBLE);
            discountsPriceText.setText("优惠：  ¥" + StringUtils.valueOf(headData.getDiscountsPrice()));
        }
        // New listeners are made on each bind so that clicks act on the callback and head data of
        // the latest bind.
        backHomeButton.setOnClickListener(new HomeClickListener(this, payCenterCallback));
        lookOrderButton.setOnClickListener(new OrderListClickListener(this, payCenterCallback));
        nameText.setText(headData.getName());
        numberText.setText(headData.getNumber());
        locationText.setText(headData.getLocation());
        // The plain note is set first; when highlights exist, it is replaced by the same text
        // carrying color spans.
        packageExplainText.setText(headData.getPackageExplain());
        if (!ListUtils.isEmpty(headData.getPackageExplainHighlights())) {
            List<SpanStyle> highlightSpanList = new ArrayList<>();
            for (int i = 0; i < headData.getPackageExplainHighlights().size(); i++) {
                SpanStyle highlightSpan = new SpanStyle();
                highlightSpan.setColor(headData.getPackageExplainHighlights().get(i).getColor());
                highlightSpan.setStart(headData.getPackageExplainHighlights().get(i).getStart());
                // Highlights arrive as a start plus a length and become a start-end range: start 4
                // with length 3 gives end 7.
                highlightSpan.setEnd(headData.getPackageExplainHighlights().get(i).getStart() + headData.getPackageExplainHighlights().get(i).getLength());
                highlightSpanList.add(highlightSpan);
            }
            SpanTextUtil.setMultiColorSpansNoLink(packageExplainText, headData.getPackageExplain(), highlightSpanList);
        }
        editButton.setOnClickListener(new ViewOrderClickListener(this, payCenterCallback, headData));
        constraintLayoutView.setOnClickListener(new ViewOrderDetailClickListener(this, payCenterCallback, headData));
        // A notice with non-empty content shows the new-customer row and switches the explain text
        // to a plain grey style. Otherwise the row is hidden, and the explain text gets its
        // background drawable and accent color back.
        if (headData.newCustomerInfo != null && !com.dangdang.utils.StringUtils.isEmpty(headData.newCustomerInfo.content)) {
            ViewUtils.visible(newCustomerLayout);
            newCustomerContentText.setText(headData.newCustomerInfo.content);
            explainText.setBackgroundResource(0);
            explainText.setTextColor(Color.parseColor("#959595"));

        } else {
            ViewUtils.gone(newCustomerLayout);
            explainText.setBackgroundResource(R.drawable.pay_result_cash_coupon_explain_bg);
            explainText.setTextColor(Color.parseColor("#DE7600"));
        }
    }

    /**
     * Runs once per holder; view lookups are cached here so bind does no searching.
     */
    public ResultHeadViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        editLocationView=itemView.findViewById(R.id.edit_location);
        rootHideView = itemView.findViewById(R.id.rootHide);
        titleText = (EasyTextView) itemView.findViewById(R.id.resultTitle);
        payPriceText = (TextView) itemView.findViewById(R.id.payPrice);
        discountsPriceText = (TextView) itemView.findViewById(R.id.discountsPrice);
        backHomeButton = (EasyTextView) itemView.findViewById(R.id.backHome);
        lookOrderButton = (EasyTextView) itemView.findViewById(R.id.lookOrder);
        // Keeps the button's layout text so bind can restore it after order type "194" has
        // replaced it.
        lookOrderDefaultText = lookOrderButton.getText();
        nameText = (TextView) itemView.findViewById(R.id.name);
        numberText = (TextView) itemView.findViewById(R.id.number);
        locationText = (TextView) itemView.findViewById(R.id.location);
        editButton = (EasyTextView) itemView.findViewById(R.id.edit);
        packageIconButton = (EasyTextView) itemView.findViewById(R.id.packageIcon);
        packageExplainText = (TextView) itemView.findViewById(R.id.package_explain);
        explainText = (TextView) itemView.findViewById(R.id.explain);
        constraintLayoutView = itemView.findViewById(R.id.constraintLayout7);
        locationRootView = itemView.findViewById(R.id.locationRootView);
        newCustomerLayout = (LinearLayout) itemView.findViewById(R.id.ll_new_customer_layout);
        newCustomerContentText = (TextView) itemView.findViewById(R.id.tv_new_customer_content);
    }
}
