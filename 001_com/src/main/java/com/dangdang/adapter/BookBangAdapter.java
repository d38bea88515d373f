/*
 * Backs a ranked book list in which each entry is either a book row (view type 0) or a load-more
 * footer (view type -1), with the type read from each item's viewType field. getView inflates a
 * row once and caches its child views in a holder stored as the view tag. On every call it hands
 * book rows to initHolder, which fills the title, author, publisher, rating, prices, rank badge
 * and up to three tags, using priceFont and parsePrice for the price text. The adapter keeps the
 * list reference given to the constructor, so addItem and removeLastItem change the caller's list.
 * maxVisiblePosition records the highest position getView has rendered, until resetMaxPosition
 * sets it back to -1.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BookBangData;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class BookBangAdapter extends BaseAdapter {
    /**
     * Every PatchProxy.proxy call below checks this; when a call reports isSupported, the method
     * returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private ArrayList<BookBangData> items;
    /**
     * 列表中位于可视区域的最底端的item的position
     */
    private int maxVisiblePosition = -1;
    /**
     * Tag text size, margin and padding in pixels, computed once in the constructor and applied to
     * every tag TextView that initHolder builds.
     */
    private int tagTextSize;
    private int tagMarginRight;
    private int tagPaddingHorizontal;
    private int tagPaddingVertical;

    public BookBangAdapter(Context activity, ArrayList<BookBangData> items) {
        this.context = activity;
        this.items = items;
        tagTextSize = StringUtils.toPx(context, 9);
        tagMarginRight = StringUtils.toPx(context, 4);
        // Padding comes from the margin by integer division: if toPx returns 12 for 4, the
        // horizontal padding is 6 and the vertical padding is 3.
        tagPaddingHorizontal = tagMarginRight / 2;
        tagPaddingVertical = tagPaddingHorizontal / 2;
    }

    public void addItem(BookBangData value) {
        if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 120, new Class[]{BookBangData.class},
                Void.TYPE).isSupported) {
            return;
        } else {
            // Appends without calling notifyDataSetChanged, so the caller must notify before the
            // row appears; a null list makes this a no-op.
            if (items != null) {
                items.add(value);
            }
        }

    }

    public void removeLastItem() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 121, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            try {
                // On an empty list, remove(-1) throws IndexOutOfBoundsException, which the catch
                // prints, so the list stays unchanged and no notify happens.
                if (items != null) {
                    items.remove(items.size() - 1);
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

    }

    /**
     * Declares two types, for the 0 book row and the -1 footer handled in getView; -1 equals
     * AdapterView.ITEM_VIEW_TYPE_IGNORE, so ListView does not recycle footer views.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 122,
                new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // There is no bounds check, so position must be below getCount().
            return items.get(position).viewType;
        }

    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 123, new Class[0],
                Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list reports zero rows instead of throwing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return getItemData(position);
    }

    /**
     * Shared by getItem and getView; it throws IndexOutOfBoundsException for a position outside
     * the list.
     */
    private BookBangData getItemData(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false,
                124, new Class[]{Integer.TYPE}, BookBangData.class);
        if (result.isSupported) {
            return (BookBangData) result.result;
        } else {
            return items.get(position);
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, not values tied to a particular book.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                patchRedirect, false, 125, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            BookBangHolder holder = null;
            LoadMoreHolder loadMoreHolder = null;
            BookBangData data = getItemData(position);
            int type = getItemViewType(position);
            // A fresh row is inflated for its type and its views are looked up once; reused rows
            // get the holder back from the tag.
            if (convertView == null) {
                if (type == 0) {
                    holder = new BookBangHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.bookbang_lv_item, parent, false);
                    holder.cover = (ImageView) convertView.findViewById(R.id.fashion_book_list_img);
                    holder.ratingBar = (RatingBar) convertView.findViewById(R.id.fashion_booklist_level);
                    holder.title = (TextView) convertView.findViewById(R.id.fashion_book_list_title);
                    holder.author = (TextView) convertView.findViewById(R.id.fashion_book_list_author);
                    holder.publisher = (TextView) convertView.findViewById(R.id.fashion_book_list_rank);
                    holder.reviewCount = (TextView) convertView.findViewById(R.id.fashion_booklist_review_count);
                    holder.salePrice = (TextView) convertView.findViewById(R.id.fashion_booklist_review_sale_price);
                    holder.originalPrice = (TextView) convertView.findViewById(R.id
                            .fashion_booklist_review_original_price);
                    holder.rankBadge = (TextView) convertView.findViewById(R.id.tv_book_rank);
                    holder.ebookContainer = convertView.findViewById(R.id.ll_ebook_price);
                    holder.ebookPrice = (TextView) convertView.findViewById(R.id.tv_ebook_price);
                    holder.tagLayout = (CommentFlowLayout) convertView.findViewById(R.id.ll_book_tag);
                    // Tags are limited to one line of the flow layout, in addition to the
                    // three-tag limit in initHolder.
                    holder.tagLayout.setMaxLines(1);
                    convertView.setTag(holder);
                } else if (type == -1) {
                    // "load more" footer row
                    loadMoreHolder = new LoadMoreHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.book_bang_load_more, parent, false);
                    loadMoreHolder.loadMoreText = (TextView) convertView.findViewById(R.id.tv_load_more);
                    convertView.setTag(loadMoreHolder);
                }
            } else {
                // ListView supplies convertView from the scrap views of the same type, so the tag
                // cast matches the holder stored at inflation.
                if (type == 0) {
                    holder = (BookBangHolder) convertView.getTag();
                } else if (type == -1) {
                    convertView.getTag();
                }
            }
            // Only book rows have a holder; the footer is returned as inflated, with no data
            // bound.
            if (holder != null) {
                initHolder(holder, data);
            }
            // Tracks the deepest position rendered so far; a lower position never lowers it.
            if (position > maxVisiblePosition) {
                maxVisiblePosition = position;
            }
            return convertView;
        }

    }

    /**
     * Every field of the row is set on each call, because a recycled row keeps the text,
     * visibility and tags of the item it showed before; null data leaves the row as it was.
     */
    private void initHolder(BookBangHolder holder, BookBangData data) {
        if (PatchProxy.proxy(new Object[]{holder, data}, this, patchRedirect, false, 127,
                new Class[]{BookBangHolder.class, BookBangData.class}, Void.TYPE).isSupported) {
            return;
        } else {
            if (data != null) {
                holder.title.setText(data.product_name);
                Resources res = context.getResources();
                String noString = res.getString(R.string.bookbang_no_author);
                String publisherString = res.getString(R.string.bookbang_publisher);
                // Author and publisher fall back to the no-author string after their label;
                // publisher also treats blank text and "-1" as missing.
                if (TextUtils.isEmpty(data.author)) {
                    holder.author.setText(res.getString(R.string.bookbang_author) + noString);
                } else {
                    holder.author.setText(res.getString(R.string.bookbang_author) + data.author);
                }
                if (data.publisher == null || TextUtils.isEmpty(data.publisher.trim()) || "-1".equals(data.publisher)) {
                    holder.publisher.setText(publisherString + noString);
                } else {
                    holder.publisher.setText(publisherString + data.publisher);
                }
                String reviewString = data.review_total;
                // Rating and count are hidden for empty, "-1" or "0"; any other text is parsed,
                // and a parse failure such as "abc" leaves reviewCount at 0, which hides them too.
                if (TextUtils.isEmpty(reviewString) || "-1".equals(reviewString) || "0".equals(data.review_total)) {
                    holder.ratingBar.setVisibility(View.GONE);
                    holder.reviewCount.setVisibility(View.GONE);
                } else {
                    int reviewCount = 0;
                    try {
                        reviewCount = Integer.parseInt(reviewString);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (reviewCount <= 0) {
                        holder.ratingBar.setVisibility(View.GONE);
                        holder.reviewCount.setVisibility(View.GONE);
                    } else {
                        holder.ratingBar.setVisibility(View.VISIBLE);
                        holder.reviewCount.setVisibility(View.VISIBLE);
                        // The count text is the raw string followed by the R.string.tpl suffix;
                        // the bar shows score as stars, and setIsIndicator(true) stops the user
                        // from changing it.
                        holder.reviewCount.setText(reviewString + res.getString(R.string.tpl));
                        double star = NumberParser.toDouble(data.score);
                        holder.ratingBar.setRating((float) star);
                        holder.ratingBar.setIsIndicator(true);
                    }
                }
                // The original price is hidden when it is empty, parses to 0, or gets parsePrice's
                // 9999999999 fallback for unparsable text; for example, "59.8" shows as "¥59.8"
                // struck through and "0.00" is hidden.
                if (TextUtils.isEmpty(data.original_price) || parsePrice(data.original_price) == 0
                        || parsePrice(data.original_price) == 9999999999L) {
                    holder.originalPrice.setVisibility(View.GONE);
                } else {
                    holder.originalPrice.setText("¥" + data.original_price);
                    // The strike flag is OR-ed into the current paint flags, so the flags already
                    // set stay in place.
                    holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags()
                            | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.originalPrice.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(data.ebook_price)) {
                    holder.ebookContainer.setVisibility(View.VISIBLE);
                    // An ebook price that parses to 0 shows the free label; any other non-empty
                    // text, including unparsable text, is shown after ¥.
                    if (parsePrice(data.ebook_price) == 0 && parsePrice(data.ebook_price) != 9999999999L) {
                        holder.ebookPrice.setText("免费");
                    } else {
                        holder.ebookPrice.setText("¥" + data.ebook_price);
                    }
                } else {
                    holder.ebookContainer.setVisibility(View.GONE);
                }
                // The sale price is always shown, with mixed text sizes built by priceFont.
                holder.salePrice.setText(priceFont(data.dangdang_price));
                ImageLoader.getInstance().load(context, data.img_url, holder.cover);
                // Appending "" turns the int into text; setText(int) would instead look up a
                // string resource with that id.
                holder.rankBadge.setText(data.rank + "");
                // A rank of 3 or less gets the high-rank background with white text; higher ranks
                // get the low-rank background with #C59A59 text.
                if (data.rank <= 3) {
                    holder.rankBadge.setBackgroundResource(R.drawable.book_bang_high_rank);
                    holder.rankBadge.setTextColor(Color.WHITE);
                } else {
                    holder.rankBadge.setBackgroundResource(R.drawable.book_bang_low_rank);
                    holder.rankBadge.setTextColor(Color.parseColor("#C59A59"));
                }
                int count;
                if (data.product_tags != null && data.product_tags.size() != 0) {
                    holder.tagLayout.setVisibility(View.VISIBLE);
                    // Recycled rows still hold the previous item's tag views, so they are removed
                    // before new ones are added.
                    holder.tagLayout.removeAllViews();
                    count = data.product_tags.size();
                    // At most three tags are built; for example, an item with five tags shows its
                    // first three.
                    if (count > 3) {
                        count = 3;
                    }
                    for (int i = 0; i < count; i++) {
                        TextView tagText = new TextView(context);
                        tagText.setText(data.product_tags.get(i).name);
                        // Type 0 tags use the filled background with white text; any other type
                        // uses the other background with #f2303c text.
                        tagText.setBackgroundResource(data.product_tags.get(i).type == 0 ? R.drawable.shape_fill_new
                                : R.drawable.shape_ziying_new);
                        tagText.setTextColor(data.product_tags.get(i).type == 0 ? Color.WHITE : Color.parseColor
                                ("#f2303c"));
                        // COMPLEX_UNIT_PX makes the precomputed value count as pixels, so it is
                        // not scaled a second time.
                        tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup
                                .LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.rightMargin = tagMarginRight;
                        tagText.setLayoutParams(layoutParams);
                        // Dropping the font's extra top and bottom spacing leaves the tag padding
                        // values to set the tag's height.
                        tagText.setIncludeFontPadding(false);
                        tagText.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal,
                                tagPaddingVertical);
                        tagText.setGravity(Gravity.CENTER);
                        holder.tagLayout.addView(tagText);
                    }
                } else {
                    holder.tagLayout.setVisibility(View.GONE);
                }
            }
            return;
        }

    }

    /**
     * Builds the sale price text: a small currency sign, a large integer part and a smaller fraction.
     */
    private SpannableString priceFont(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, patchRedirect, false, 126,
                new Class[]{String.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // String.valueOf turns a null price into "¥null" instead of throwing; for example, "39.80"
        // becomes "¥39.80" with dotIndex 3, the sign [0,1) gets 11dp, "39." [1,4) gets 18dp and
        // ".80" [3,6) gets 14dp.
        String text = "¥".concat(String.valueOf(price));
        int dotIndex = text.indexOf(".");
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, 11)), 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The sign sits at index 0, so any dot gives a dotIndex of at least 1; a price with no
        // dot, such as "25", is sized 18dp from index 1 to the end.
        if (dotIndex > 0) {
            spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, 18)), 1, dotIndex + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, 14)), dotIndex, text.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, 18)), 1, text.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Returns the parsed double, or 9999999999 for empty or non-numeric text, and callers compare
     * against that value; the literal needs the long suffix because it exceeds int range, and it
     * converts to double exactly.
     */
    private double parsePrice(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, patchRedirect, false, 128,
                new Class[]{String.class}, Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        }
        if (TextUtils.isEmpty(price)) {
            return 9999999999L;
        }
        double value = 9999999999L;
        try {
            value = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            // A parse failure is only logged, and the fallback value is kept.
            AppLogger.debug(e.getMessage());
        }
        return value;
    }

    /**
     * Caches one book row's child views, looked up once at inflation and stored as the row's tag.
     */
    class BookBangHolder {
        public ImageView cover;
        public TextView title;
        public TextView author;
        public TextView publisher;
        public RatingBar ratingBar;
        public TextView reviewCount;
        public TextView salePrice;
        public TextView originalPrice;
        public TextView rankBadge;
        public View ebookContainer;
        public TextView ebookPrice;
        public CommentFlowLayout tagLayout;
    }

    /**
     * Holds the footer's text view; getView stores it as the tag but binds nothing to it.
     */
    final class LoadMoreHolder {
        TextView loadMoreText;
    }

    /**
     * Sets the marker back to -1, below every valid position, so the next getView call raises it
     * to the row it renders.
     */
    public void resetMaxPosition() {
        maxVisiblePosition = -1;
    }
}
