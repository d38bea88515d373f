package com.dangdang.adapter;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.dangdang.model.BaseProductInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Cancel button of the browse history's delete dialog (ProductAdapter, ProductListAdapter3): it
 * closes the dialog and keeps the product.
 */
public final class ProductDialogCancelListener implements DialogInterface.OnClickListener {
    final ArrayAdapter<BaseProductInfo> owner;

    ProductDialogCancelListener(ArrayAdapter<BaseProductInfo> owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
