/*
 * Handles a tap on one delivery-date label in the delivery-way fragment. It clears the style and
 * model flag of the previously selected label, marks the tapped one, and stores it and its index
 * on the fragment. Each label view's tag holds its Integer position in listList, and that position
 * selects the ReserveDateLabels entry whose isSelected flag is changed. After logging, it looks up
 * the currently selected delivery way. If that way has a delivery-date string, it sends the label
 * id to the fragment's listener; otherwise it hands the id and the reserve delivery info to a
 * fragment helper.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.checkout.models.CheckoutDeliveryModel;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public final class DeliveryDateLabelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TextView labelView;
    final DeliveryWayFragment deliveryWayFragment;
    /**
     * Label models; the entry at index i belongs to the label view whose tag is i.
     */
    final List listList;

    DeliveryDateLabelClickListener(DeliveryWayFragment deliveryWayFragment, List list, TextView textView) {
        this.deliveryWayFragment = deliveryWayFragment;
        this.listList = list;
        this.labelView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8423, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // This is null on the first tap, before any label has been selected, so there is nothing
        // to reset.
        if (this.deliveryWayFragment.selectedLabelView != null) {
            this.deliveryWayFragment.selectedLabelView.setTypeface(Typeface.DEFAULT);
            this.deliveryWayFragment.selectedLabelView.setTextColor(Color.parseColor("#353535"));
            this.deliveryWayFragment.selectedLabelView.setSelected(false);
            ((CheckoutDeliveryModel.ReserveDateLabels) this.listList.get(((Integer) this.deliveryWayFragment.selectedLabelView.getTag()).intValue())).isSelected = false;
        }
        this.labelView.setSelected(true);
        this.labelView.setTextColor(Color.parseColor("#FF463C"));
        this.labelView.setTypeface(Typeface.DEFAULT_BOLD);
        this.deliveryWayFragment.selectedLabelView = this.labelView;
        // The tag must be an Integer; a label view without one would throw here.
        this.deliveryWayFragment.selectedLabelIndex = ((Integer) this.labelView.getTag()).intValue();
        ((CheckoutDeliveryModel.ReserveDateLabels) this.listList.get(this.deliveryWayFragment.selectedLabelIndex)).isSelected = true;
        DebugLog.logEventDetailed(this.deliveryWayFragment.getContext(), 2213, 7521, "", "", 0, "floor=配送方式#type=送货时间区间");
        // An empty or null deliveryModels list skips the rest; selectedWayIndex is taken to be
        // within range.
        if (this.deliveryWayFragment.deliveryModels != null && this.deliveryWayFragment.deliveryModels.size() > 0) {
            CheckoutDeliveryModel checkoutDeliveryModel = (CheckoutDeliveryModel) this.deliveryWayFragment.deliveryModels.get(this.deliveryWayFragment.selectedWayIndex);
            if (checkoutDeliveryModel != null) {
                // With a date string, the id comes from the model's own reserveDateLabelsList and
                // is turned into text (labelId 3 becomes "3"). Otherwise the id from listList goes
                // to the helper, and only when reserve info exists.
                if (checkoutDeliveryModel.deliveryDate != null && !CommonUtils.isEmptyString(checkoutDeliveryModel.deliveryDate.str)) {
                    if (this.deliveryWayFragment.listener != null) {
                        this.deliveryWayFragment.listener.onClickDeliveryDayType(checkoutDeliveryModel.reserveDateLabelsList.get(this.deliveryWayFragment.selectedLabelIndex).labelId + "");
                    }
                } else {
                    ArrayList<CheckoutDeliveryModel.ReserveDeliveryInfo> arrayList = checkoutDeliveryModel.reserveDeliveryInfoList;
                    if (arrayList != null && arrayList.size() > 0) {
                        DeliveryWayFragment.access$11200(this.deliveryWayFragment, ((CheckoutDeliveryModel.ReserveDateLabels) this.listList.get(this.deliveryWayFragment.selectedLabelIndex)).labelId, arrayList);
                    }
                }
            }
        }
        // Each return path calls onClickEventExit, so it pairs with the onClickEventEnter at the
        // top.
        NBSActionInstrumentation.onClickEventExit();
    }
}
