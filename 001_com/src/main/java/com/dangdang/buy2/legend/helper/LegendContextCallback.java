/*
 * Callback interface that receives a Context paired with a LegendState.
 */
package com.dangdang.buy2.legend.helper;

import android.content.Context;

import com.dangdang.buy2.legend.filter2.LegendState;

public interface LegendContextCallback {
    void onContextReady(Context context, LegendState legendState);
}
