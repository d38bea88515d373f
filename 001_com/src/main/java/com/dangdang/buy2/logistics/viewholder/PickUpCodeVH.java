/*
 * Binds a DeliveryNotice to a pick-up code row and fetches the code when asked. The row background
 * shows whether the notice is read, and tapping the code text sends an ExpressRequest with the
 * notice's content as orderId. The request shows a loading indicator but no toast of its own; when
 * it completes, showResponseError shows a toast with the reply's errorMsg field.
 */
package com.dangdang.buy2.logistics.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.logistics.model.DeliveryNotice;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ExpressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PickUpCodeVH extends DDCommonVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TextView codeText;
    private final LinearLayout rootLayout;

    public PickUpCodeVH(Context context, View itemView) {
        super(context, itemView);
        this.codeText = (TextView) itemView.findViewById(R.id.tv_get_code);
        this.rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);
    }

    @Override // com.dangdang.business.vh.common.base.DDCommonVH
    public void onBind(int position, Object object) {
        DeliveryNotice deliveryNotice = (DeliveryNotice) object;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), deliveryNotice}, this, changeQuickRedirect, false, 17764, new Class[]{Integer.TYPE, DeliveryNotice.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{deliveryNotice}, this, changeQuickRedirect, false, 17765, new Class[]{DeliveryNotice.class}, Void.TYPE).isSupported) {
            // Both branches set a background so a recycled holder never keeps the previous item's
            // look; color 0 is fully transparent.
            if (deliveryNotice.isRead()) {
                this.rootLayout.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);
            } else {
                this.rootLayout.setBackgroundColor(0);
            }
            // The lambda captures the notice from this bind, so a reused holder's listener always
            // refers to its current item.
            this.codeText.setOnClickListener(view -> onGetCodeClick(deliveryNotice, view));
        }
    }

    @SensorsDataInstrumented
    private void onGetCodeClick(DeliveryNotice data, View view) {
        if (PatchProxy.proxy(new Object[]{data, view}, this, changeQuickRedirect, false, 17768, new Class[]{DeliveryNotice.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17766, new Class[]{DeliveryNotice.class}, Void.TYPE).isSupported) {
            Map<String, String> params = new HashMap<>();
            // The notice's getContent value is sent as the orderId parameter.
            params.put("orderId", data.getContent());
            ExpressRequest request = new ExpressRequest(this.context, params);
            request.setShowLoading(true);
            // The request's own toasts are turned off because the completion callback shows a
            // message from the response instead.
            request.setShowToast(false);
            // The completion lambda always calls showResponseError, which reads whatever response
            // the request has stored.
            request.asyncJsonRequest(() -> showResponseError(request));
        }
        // Reached on the normal path after the request has been sent; the patched early exit above
        // records the click on its own.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void showResponseError(ExpressRequest request) {
        JSONObject response;
        // A null response skips the toast; otherwise optString returns errorMsg, or an empty
        // string when the key is missing.
        if (!PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 17767, new Class[]{ExpressRequest.class}, Void.TYPE).isSupported && (response = request.getResponse()) != null) {
            ToastManager.showToast(response.optString("errorMsg", ""));
        }
    }
}
