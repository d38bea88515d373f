/*
 * Holds the title row above invalid cart items. Its clear button gets an InvalidTitleClickListener
 * built with this holder. The package-private invalidTitle field, set by bind, is reachable from
 * that listener.
 */
package com.dangdang.buy2.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.listener.InvalidTitleEntity;

public class InvalidTitleViewHolder extends RecyclerView.ViewHolder {

    InvalidTitleEntity invalidTitle;

    public InvalidTitleViewHolder(View itemView) {
        super(itemView);
        TextView clearInvalidText = itemView.findViewById(R.id.clear_invalid_tv);
        clearInvalidText.setOnClickListener(new InvalidTitleClickListener(this));
    }

    public final void bind(InvalidTitleEntity invalidTitle) {
        this.invalidTitle = invalidTitle;
    }
}
