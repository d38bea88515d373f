/*
 * Contract for a price-spike row cell: createView builds the view, and the setters then style and
 * fill it.
 */
package com.dangdang.buy2.magicproduct.widget.pricespike;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface PriceSpikeItem {
    View createView(@NonNull ViewGroup viewGroup);

    void setPriceText(String str);

    void setTagText(String str);

    void setTextColor(int i);

    void setTextSize(float f);

    void setWidth(int i);
}
