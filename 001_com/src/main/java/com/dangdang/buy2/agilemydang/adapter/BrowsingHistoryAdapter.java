/*
 * Binds browsing-history products into the rows of a SuperAdapter list. Each row gets an image,
 * name, price, star rating and review count, plus a date header that appears only where a run of
 * items with the same formatted browse time begins. setDeleteMode changes a shared flag and
 * rebinds every row, so each delete icon follows that flag. Click handlers are built on each bind
 * and receive the adapter and that row's item. Because of this, list order decides which headers
 * show: items with the same formatted date must sit together for that date to appear once.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BrowsingHistoryAdapter extends SuperAdapter<BaseProductInfo> {
    /**
     * This is the Robust redirect. When it reports support for a method id, PatchProxy runs that
     * method's body instead and the local code is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    public BrowsingHistoryAdapter(Context context, List<BaseProductInfo> data) {
        super(context, data, R.layout.agile_browsing_history_item);
    }

    /**
     * Every bind reads this flag. Change it through setDeleteMode, because assigning the public
     * field directly leaves the rows already on screen showing the old state.
     */
    public boolean deleteMode = false;

    /** Shows or hides the delete icons of all rows at once. */
    public final void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public interface OnHistoryItemListener {
        void onHistoryItemClick(BaseProductInfo item);
    }

    public final void setOnHistoryItemListener(OnHistoryItemListener listener) {
        mListener = listener;
    }

    /**
     * This stays null until setOnHistoryItemListener is called.
     */
    OnHistoryItemListener mListener;

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo item) {
        // For method id 6195, a redirect that supports it replaces the whole bind.
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 6195, new Class[]{SuperViewHolder.class, int.class, int.class, BaseProductInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 6195, new Class[]{SuperViewHolder.class, int.class, int.class, BaseProductInfo.class}, Void.TYPE);
            return;
        }
        com.dangdang.image.ImageLoader.getInstance().load(getContext(), item.image_url, (ImageView) holder.getView(R.id.product_iv));
        holder.setText(R.id.name_tv, item.name);
        holder.setText(R.id.price_tv, com.dangdang.utils.PriceFormatter.formatYuan(item.price));
        // This gate for id 6196 is inverted, so only the time-header block can be replaced while
        // the rest of the bind still runs.
        if (!PatchProxy.isSupport(new Object[]{holder, item, new Integer(layoutPosition)}, this, patchRedirect, false, 6196, new Class[]{SuperViewHolder.class, BaseProductInfo.class, Integer.TYPE}, Void.TYPE)) {
            String mBrowseTime = DateUtils.formatRelativeDate(item.browseTime);
            // The time header is only shown when it differs from the previous item's
            if ((TextUtils.isEmpty(item.browseTime + "")) || TextUtils.isEmpty(mBrowseTime)) {
                holder.getView(R.id.ll_browse_time_container).setVisibility(View.GONE);
            } else if (layoutPosition == 0) {
                holder.getView(R.id.ll_browse_time_container).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_browse_time, "0".equals(mBrowseTime) ? "更早" : mBrowseTime);
            } else if (layoutPosition > 0) {
                // This assumes the layout position indexes mData directly. For example, at
                // position 3, if items 2 and 3 both format to the same day, row 3 hides its
                // header.
                String lastBrowseTime = DateUtils.formatRelativeDate(mData.get(layoutPosition - 1).browseTime);
                if (mBrowseTime.equals(lastBrowseTime)) {
                    holder.getView(R.id.ll_browse_time_container).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ll_browse_time_container).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_browse_time, "0".equals(mBrowseTime) ? "更早" : mBrowseTime);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(layoutPosition)}, this, patchRedirect, false, 6196, new Class[]{SuperViewHolder.class, BaseProductInfo.class, Integer.TYPE}, Void.TYPE);
        }
        // This runs after the regular price was set, so a non-empty e-book price overwrites it in
        // the same view.
        if (item.is_ebook && item.eBook != null) {
            BaseProductInfo.EBook eBook = item.eBook;
            if (!com.dangdang.core.utils.CommonUtils.isEmptyString(eBook.ebook_price)) {
                holder.setText(R.id.price_tv, com.dangdang.utils.PriceFormatter.formatYuan(eBook.ebook_price));
            }
        }
        // For example, a set score5 gives five stars and a blank count. Otherwise 12 reviews shows
        // "(12)" and zero reviews shows blank, with the stars taken from item.score. The 5.0 is
        // written into the item itself, so it stays in the model for later binds.
        if (!TextUtils.isEmpty(item.score5)) {
            item.score = 5.0D;
            holder.setText(R.id.review_count_tv, "");
        } else if (item.total_review_count > 0) {
            holder.setText(R.id.review_count_tv, "(" + item.total_review_count + ")");
        } else {
            holder.setText(R.id.review_count_tv, "");
        }
        holder.setRating(R.id.score_rb, (float) item.score);
        // Visibility is set in both cases because a recycled holder would otherwise keep the
        // previous row's icon state.
        holder.setVisibility(R.id.delete_history_iv, deleteMode ? View.VISIBLE : View.GONE);
        // New listeners are made on each bind and hold this row's item, so a recycled view never
        // acts on an earlier item.
        holder.setOnClickListener(R.id.delete_history_iv, new BrowsingHistoryItemClickListener(this, item));
        holder.setOnClickListener(R.id.similar_tv, new SimilarRecommendClickListener(this, item));
        holder.itemView.setOnClickListener(new BrowsingProductClickListener(this, item));
    }

}
