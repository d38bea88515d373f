/*
 * Backs an AdapterView with a list of BaseProductInfo and builds each cell in code rather than
 * from a layout: a vertical LinearLayout holding a square image, a name clipped to two lines and a
 * price below it. getView reuses the CellViews kept as a recycled view's tag, then writes the name
 * and price and starts the image load for the current position. setRankMode changes how every name
 * is written and redraws the whole list at once.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells for a short product list (also bought, rankings, browse history): cover, name and
 * price of each product. In rank mode each name starts with its place in the list.
 */
public class RecommendAdapter extends BaseAdapter {
    /**
     * Never null: a null list given to the constructor is replaced by an empty one, so getCount
     * returns 0 instead of failing. The caller's list itself is kept, so its later changes show
     * after notifyDataSetChanged.
     */
    private final List<BaseProductInfo> products;
    private final Context context;
    private boolean rankMode;

    public RecommendAdapter(List<BaseProductInfo> products, Context context) {
        this.products = products == null ? new ArrayList<BaseProductInfo>() : products;
        this.context = context;
    }

    public void setRankMode(boolean rankMode) {
        this.rankMode = rankMode;
        // Redraws at once so the rank prefixes appear on, or vanish from, cells already on screen.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public BaseProductInfo getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the product, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellViews cell;
        if (convertView == null) {
            cell = new CellViews(context);
            convertView = cell.root;
            // The holder travels with the view as its tag, so a recycled view skips building its
            // children again.
            convertView.setTag(cell);
        } else {
            cell = (CellViews) convertView.getTag();
        }
        BaseProductInfo product = getItem(position);
        // Ranks count from 1: position 0 shows "1. " before the name, position 9 shows "10. ".
        cell.nameView.setText(rankMode ? (position + 1) + ". " + product.name : product.name);
        // A null or empty price leaves the text blank instead of a lone yuan sign; a price of
        // "25.8" shows as ¥25.8.
        cell.priceView.setText(TextUtils.isEmpty(product.price) ? "" : "\u00a5" + product.price);
        // Asked on every bind, recycled cells included, so the image view is given the current
        // product's picture URL each time.
        ImageLoader.getInstance().load(context, product.image_url, cell.imageView);
        return convertView;
    }

    private static final class CellViews {
        final LinearLayout root;
        final ImageView imageView;
        final TextView nameView;
        final TextView priceView;

        CellViews(Context context) {
            // 90 dp turned into pixels; at density 2.0 the image is 180 by 180 pixels, and the
            // cast drops any fraction.
            int imageSize = (int) (90 * context.getResources().getDisplayMetrics().density);
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            root.addView(imageView, new LinearLayout.LayoutParams(imageSize, imageSize));
            nameView = new TextView(context);
            nameView.setMaxLines(2);
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            root.addView(nameView);
            priceView = new TextView(context);
            root.addView(priceView);
        }
    }
}
