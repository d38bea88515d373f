/*
 * Holds a RecyclerView row view and binds no child views or data.
 */
package com.dangdang.buy2.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SecondBuyMoreHolder extends RecyclerView.ViewHolder {
	public SecondBuyMoreHolder(View view) {
		super(view);
	}
}
