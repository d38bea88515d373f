/*
 * Bare RecyclerView holder whose protected constructor supplies no item view.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;

public class ResulitLocationHolder extends RecyclerView.ViewHolder {
    protected ResulitLocationHolder() {
        super(null);
    }
}
