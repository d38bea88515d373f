/*
 * RecyclerView holder for the list's end row, adding nothing beyond wrapping its item view.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PinTuanListEnd extends RecyclerView.ViewHolder {

    public PinTuanListEnd(View itemView) {
        super(itemView);
    }
}
