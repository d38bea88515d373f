/*
 * Binds ModelStoreSearchItem rows inflated from together_products_item: icon, price after the
 * money symbol, review count, name, rating, and a mark shown only for items with isYbProduct. The
 * check box is hidden unless enableTogether was called; its state is read from item.isCheck and
 * written back to it, and each change also goes to the check listener if one is set.
 * enableTogether does not redraw, so it should be called before the rows are first drawn.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProductTogether;
import com.dangdang.buy2.model.ModelStoreSearch.ModelStoreSearchItem;
import com.dangdang.image.ImageLoader;

/**
 * Rows of a shop's products (together_products_item). In the together mode each row shows a check box, and
 * checking or clearing it reports the row's product to the check listener.
 */
public class StoreProductAdapter extends ArrayAdapter<ModelStoreSearchItem> {
    /**
     * False until enableTogether is called; nothing in this class sets it back to false.
     */
    private boolean together;
    private ActivityProductTogether.ResultCallback checkListener;

    public StoreProductAdapter(Context context) {
        super(context, 0);
    }

    public final void enableTogether() {
        together = true;
    }

    public final void setCheckListener(ActivityProductTogether.ResultCallback listener) {
        checkListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder is kept, so every bind looks each child view up again by id.
        View view = (convertView != null) ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.together_products_item, parent, false);
        final ModelStoreSearchItem item = getItem(position);
        ImageLoader.getInstance().display(getContext(), item.iconUrl, (ImageView) view.findViewById(R.id.sp_icon));
        ((TextView) view.findViewById(R.id.sp_price)).setText(getContext().getString(R.string.money_symbol) + item.pPrice);
        ((TextView) view.findViewById(R.id.sp_commet)).setText(
                getContext().getString(R.string.store_product_item_comment, item.reviewCount));
        ((TextView) view.findViewById(R.id.sp_name)).setText(item.pName);
        ((RatingBar) view.findViewById(R.id.sp_point)).setRating((float) item.point);
        view.findViewById(R.id.sp_yb).setVisibility(item.isYbProduct ? View.VISIBLE : View.GONE);
        CheckBox cb = (CheckBox) view.findViewById(R.id.together_item_cb);
        // The old listener is removed before setChecked, so restoring a recycled box's state does
        // not fire the listener of the row it showed before and report a change nobody made.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(item.isCheck);
        cb.setVisibility(together ? View.VISIBLE : View.GONE);
        // A new listener is attached on every bind and captures this position's item, so a tap
        // always updates the item the row shows now.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.isCheck = isChecked;
                if (checkListener != null) {
                    // item.isCheck already holds the new state when the listener receives it along
                    // with the item.
                    checkListener.onResult(isChecked, item);
                }
            }
        });
        return view;
    }
}
