/*
 * Moves the selected delivery-date label in the delivery-way fragment. It restyles the old and new
 * label views, moves the isSelected flag between label models, stores the new view and index on
 * the fragment, and logs the tap. It then reads the currently chosen delivery way. If that way has
 * a delivery date string, the listener gets the label id. Otherwise the fragment selects reserve
 * slots for the label id. Each label view's tag must hold its Integer index into the label list.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.checkout.models.CheckoutDeliveryModel;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public final class DeliveryDateClickListener implements View.OnClickListener {

    final DeliveryWayFragment fragment;
    /**
     * This is a raw list of label models; items are cast to ReserveDateLabels and indexed by the
     * views' tags.
     */
    final List dateLabels;
    /**
     * This is the label view this listener is attached to, and it becomes the selected one on
     * click.
     */
    final TextView dateView;

    DeliveryDateClickListener(DeliveryWayFragment fragment, List list, TextView v) {
        this.fragment = fragment;
        this.dateLabels = list;
        this.dateView = v;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9850, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // A tap here cannot create the first selection, so something else must set
        // selectedLabelView before this listener has any effect.
        if (fragment.selectedLabelView == null) {//没有上次选中的
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The tag must be an Integer; a null tag or a tag of another type throws here.
        int lastLabelIndex = (Integer) fragment.selectedLabelView.getTag();
        // For example, with 3 labels an old index of 3 stops here before any styling changes. The
        // new view's tag is not checked, so it must also be a valid index.
        if (ListUtils.isEmpty(dateLabels) || lastLabelIndex < 0 || lastLabelIndex >= dateLabels.size()){//list越界
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        //修改之前选中的状态
        if (fragment.selectedLabelView != null) {
            fragment.selectedLabelView.setTypeface(Typeface.DEFAULT);
            fragment.selectedLabelView.setTextColor(Color.parseColor("#353535"));
            fragment.selectedLabelView.setSelected(false);
            ((CheckoutDeliveryModel.ReserveDateLabels) dateLabels.get(lastLabelIndex)).isSelected = false;
        }

        // The new label gets the selected state, a highlight colour and bold text, which reverses
        // the old label's reset above.
        dateView.setSelected(true);
        dateView.setTextColor(Color.parseColor("#FF463C"));
        dateView.setTypeface(Typeface.DEFAULT_BOLD);

        // This is stored before the model flag is set, because the next line reads
        // selectedLabelIndex back from the fragment.
        fragment.selectedLabelView = dateView;
        fragment.selectedLabelIndex = (Integer) dateView.getTag();
        ((CheckoutDeliveryModel.ReserveDateLabels) dateLabels.get(fragment.selectedLabelIndex)).isSelected = true;
        AppLogger.logEvent(fragment.getContext(), 2213, 7521, "", "", 0, "floor=配送方式#type=送货时间区间");

        // The label selection is already saved at this point; the returns below only skip the
        // follow-up action.
        if (fragment.deliveryModels == null || fragment.deliveryModels.size() <= 0) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return ;
        }
        // selectedWayIndex is not bounds-checked, so it must be a valid index into deliveryModels.
        CheckoutDeliveryModel deliveryModel = fragment.deliveryModels.get(fragment.selectedWayIndex);
        if (deliveryModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return ;
        }

        // A non-empty date string picks the listener path. The label id is turned into a string by
        // concatenation, so an id of 2 is sent as "2".
        if(deliveryModel.deliveryDate != null && !StringUtils.isEmpty(deliveryModel.deliveryDate.str)){//指定送货日
            if(fragment.listener != null && deliveryModel.reserveDateLabelsList != null){
                // This reads reserveDateLabelsList from the way model, not dateLabels, so both
                // lists must share the same indexing.
                fragment.listener.onClickDeliveryDayType(deliveryModel.reserveDateLabelsList.get(fragment.selectedLabelIndex).labelId + "");
            }
        }else{
            ArrayList<CheckoutDeliveryModel.ReserveDeliveryInfo> reserveDeliveryInfoList = deliveryModel.reserveDeliveryInfoList;
                if (reserveDeliveryInfoList == null || reserveDeliveryInfoList.size() <= 0) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The fragment filters the reserve slots by the label id taken from dateLabels; an
                // empty slot list has already returned above.
                fragment.selectReserveByDayType(((CheckoutDeliveryModel.ReserveDateLabels) dateLabels.get(fragment.selectedLabelIndex)).labelId, reserveDeliveryInfoList);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static ChangeQuickRedirect patchRedirect;
}
