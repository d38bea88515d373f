/*
 * Shows a RecyclerView of PopularizeItem titles, built from an AnswerGameActivity and a list, with
 * one item_popularize row per element.
 */
package com.dangdang.answergame.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.answergame.activity.AnswerGameActivity;
import com.dangdang.answergame.model.PopularizeItem;
import com.dangdang.buy2.R;

import java.util.ArrayList;

public class PopularizeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is kept by reference, not copied, and must not be null because getItemCount calls
     * size on it; later changes to it show up only after the adapter is notified.
     */
    private ArrayList<PopularizeItem> items;

    public PopularizeAdapter(AnswerGameActivity activity, ArrayList<PopularizeItem> json) {
        super();
        this.context = activity;
        this.items = json;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public ViewHolder(View view) {
            super(view);
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_popularize, null);
            }
            // The title TextView is looked up once here so that each bind can set its text without
            // another findViewById.
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving the attachment to the RecyclerView itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_popularize, parent, false));
    }

    /**
     * Each row takes its title from the item at the same position, and getItemCount reads the
     * count from the same items list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).titleView.setText(items.get(position).title);
    }
}
