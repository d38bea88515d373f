/*
 * Holds a RecyclerView row with slots for its image, price texts and divider.
 */
package com.dangdang.buy2.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SecondBuyViewHolder extends RecyclerView.ViewHolder {
	ImageView productImage;
	TextView priceText, priceSignText;
	View rightDivider;
	
	/**
	 * The fields stay null until code in this package sets them.
	 */
	public SecondBuyViewHolder(View view) {
		super(view);
	}
}
