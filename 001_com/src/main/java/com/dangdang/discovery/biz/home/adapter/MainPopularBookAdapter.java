/*
 * Binds popular-book entries (DiscoveryFloorEntity.ListEntity) into item views. Each view shows a
 * cover image, title, author, publisher, review count, formatted current price, struck-through
 * list price, an e-book price line and a single row of product tags. The adapter is built with a
 * null item list. Recommendation click handling is opt-in: enableRecommendTags turns it on and
 * setClickListener supplies the listener. onBind reads both fields each time it runs, so they only
 * affect items bound after they are set.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MainPopularBookAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private View.OnClickListener clickListener;
    /**
     * Once enableRecommendTags sets this to true it stays true; no method clears it.
     */
    private boolean recommendTagsEnabled;

    public MainPopularBookAdapter(Context context, int layoutRes) {
        super(context, null, layoutRes);
    }

    @Override
    public void onBind(final Object holder, int viewType, final int position, final Object data) {
        final SuperViewHolder vh = (SuperViewHolder) holder;
        final DiscoveryFloorEntity.ListEntity mainBook = (DiscoveryFloorEntity.ListEntity) data;
        // PatchProxy is asked first; when it reports the call as supported, the method returns
        // before any view is touched.
        if (PatchProxy.proxy(new Object[]{vh, viewType, position, mainBook}, this, patchRedirect, false, 31121, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DiscoveryFloorEntity.ListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The container gets the listener plus the product id and the adapter position as view
        // tags under separate keys, so the click handler can tell from the view alone which item
        // was tapped. If setClickListener was never called, a null listener is bound.
        if (recommendTagsEnabled) {
            vh.setOnClickListener(R.id.rl_popular_book_container, clickListener);
            vh.setTag(R.id.rl_popular_book_container, R.id.tag_recommend_id, mainBook.product_id);
            vh.setTag(R.id.rl_popular_book_container, R.id.tag_recommend_position, Integer.valueOf(position));
        }
        ImageLoader.getInstance().load(mContext, mainBook.picture, (ImageView) vh.getView(R.id.iv_popular_book_img));
        vh.setText(R.id.tv_popular_book_title, StringUtils.isEmpty(mainBook.name) ? "" : mainBook.name);
        vh.setText(R.id.tv_popular_book_author, StringUtils.isEmpty(mainBook.author) ? "" : mainBook.author);
        vh.setText(R.id.tv_popular_book_press, StringUtils.isEmpty(mainBook.pubname) ? "" : mainBook.pubname);
        // For example, reviewCnt "128" shows 评论(128人); an empty value clears the view instead.
        vh.setText(R.id.tv_popular_book_comments, StringUtils.isEmpty(mainBook.reviewCnt) ? "" : "评论" + "(" + mainBook.reviewCnt + "人" + ")");
        vh.setText(R.id.tv_popular_book_price, DiscoveryMainAdapter.formatPrice(mainBook.realPrice, mContext));
        SpannableString ss;
        // The strikethrough covers the whole list price. The else branch writes an empty string so
        // a reused view does not keep the previous item's price.
        if (!StringUtils.isEmpty(mainBook.price)) {
            ss = new SpannableString(mainBook.price);
            ss.setSpan(new StrikethroughSpan(), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.setText(R.id.tv_popular_book_origin_price, ss);
        } else {
            vh.setText(R.id.tv_popular_book_origin_price, "");
        }

        // There are three cases. Empty or "-1" gives no text, and exactly "0.00" gives the free
        // label. Anything else is prefixed, so "25.00" becomes 电子书版 ￥25.00. The match is on the
        // exact string, so "0" is shown as a price, not as free.
        String eBookPriceText = (StringUtils.isEmpty(mainBook.eBookPrice) || TextUtils.equals("-1", mainBook.eBookPrice))
                ? ""
                : TextUtils.equals("0.00", mainBook.eBookPrice) ? "电子书版 免费" : "电子书版 ￥" + mainBook.eBookPrice;
        vh.setText(R.id.tv_popular_e_book_price, eBookPriceText);

        FlowLayout flowLayout = (FlowLayout) vh.getView(R.id.index_view_hulala_flowlayout);
        if (flowLayout != null) {
            flowLayout.setSingleLine(true);
            // Clearing first matters because holders are reused; without it, tags from earlier
            // items would pile up in the row.
            flowLayout.removeAllViews();
            List<ProductTag> tags = mainBook.productTags;
            if (tags != null && !tags.isEmpty()) {
                for (int i = 0; i < tags.size(); i++) {
                    ProductTag tag = tags.get(i);
                    // Tags with an empty name are skipped. If every tag is nameless, the row is
                    // still made visible but stays empty.
                    if (!TextUtils.isEmpty(tag.name)) {
                        TextView view;
                        // Type 0 inflates the outlined tag layout; every other type uses the
                        // filled one.
                        if (tag.type == 0) {
                            view = (TextView) View.inflate(mContext, R.layout.product_tag_stroke, null);
                        } else {
                            view = (TextView) View.inflate(mContext, R.layout.product_tag_fill, null);
                        }
                        view.setText(tag.name);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Each tag gets a right margin from dd_dimen_6px to space it from the next
                        // tag.
                        layoutParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dd_dimen_6px);
                        flowLayout.addView(view, layoutParams);
                    }
                }
                flowLayout.setVisibility(View.VISIBLE);
            } else {
                // With no tags the row is hidden with INVISIBLE rather than GONE, so it still
                // takes up its space in the item layout.
                flowLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * This value is only stored here. onBind uses it only while recommendTagsEnabled is true.
     */
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void enableRecommendTags() {
        recommendTagsEnabled = true;
    }
}
