/*
 * Renders a book-list detail page from one mixed list of products, comments and a recommendation
 * block, with ItemTypeResolver choosing the row type and layout from each item's class. onBind
 * fills each kind of row. Product rows get stock state, rating, prices and optional recommendation
 * text, plus cart-button and whole-row click listeners. Comment rows get author details and, on
 * the first comment, the total count. The recommendation row fills six fixed slots that are looked
 * up by resource name. startRequest sends an add-to-cart request for a given value and hands the
 * asynchronous response to CartAddCallback. Item ids are simply row positions.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.model.BookListComment;
import com.dangdang.discovery.biz.booklist.model.BookListProduct;
import com.dangdang.discovery.biz.booklist.model.DetailRecommend;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.transform.DefaultPortraitOptions;
import com.dangdang.request.AddCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.IMulItemViewType;

public class BookListDetailsAdapter<S> extends SuperAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BookListDetailsAdapter(Context context) {
        // No initial items are passed. The resolver gives both the view type and the layout for
        // each item, so no single layout id is needed.
        super(context, null, new ItemTypeResolver((byte) 0));
    }

    /** Sends a request for the given value with a loading indicator and no toast. */
    static void startRequest(BookListDetailsAdapter adapter, String param) {
        // The adapter is passed in explicitly, so the proxy check and the request both use that
        // instance. The request is built only when no redirect handles the call.
        if (!PatchProxy.proxy(new Object[]{param}, adapter, changeQuickRedirect, false, 30547, new Class[]{String.class}, Void.TYPE).isSupported) {
            AddCartRequest request = new AddCartRequest(adapter.mContext, param);
            request.setShowToast(false);
            request.setShowLoading(true);
            // The call is asynchronous: the response is handled later by CartAddCallback, which
            // gets both this adapter and the request, and not in this method.
            request.asyncRequest(new CartAddCallback(adapter, request));
        }
    }

    @Override
    public SuperViewHolder onCreate(View rootView, ViewGroup parent, int viewType) {
        // If a redirect handles creation, its holder is returned as-is. Otherwise the base
        // implementation creates the holder for this view type.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView, parent, new Integer(viewType)}, this, changeQuickRedirect, false, 30545, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if (proxyResult.isSupported) {
            return (SuperViewHolder) proxyResult.result;
        }
        return super.onCreate(rootView, parent, viewType);
    }

    @Override
    public long getItemId(int layoutPosition) {
        // The id is the row position, so an id follows the slot and not the item, and it changes
        // when rows shift.
        return layoutPosition;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Object obj) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), obj}, this, changeQuickRedirect, false, 30546, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // viewType comes from ItemTypeResolver: 0 is a product, 1 is a comment and 2 is the
        // recommendation block. Any other value, such as the -1 given for a null item, binds
        // nothing.
        switch (viewType) {
            case 0:
                BookListProduct item = (BookListProduct) obj;
                // Only a stock_status of exactly "0" takes the out-of-stock branch, where the
                // badge shows, the cart icon uses its unclickable drawable and the button gets a
                // ProductOpenListener. Any other value, null included, takes the in-stock branch
                // with a ProductActionListener.
                if ("0".equals(item.stock_status)) {
                    holder.getView(R.id.img_out_of_store).setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.book_addcart, R.drawable.book_addcart_unclick);
                    holder.setOnClickListener(R.id.book_addcart, new ProductOpenListener(this, item));
                } else {
                    holder.getView(R.id.img_out_of_store).setVisibility(View.GONE);
                    holder.setImageResource(R.id.book_addcart, R.drawable.book_addcart);
                    holder.setOnClickListener(R.id.book_addcart, new ProductActionListener(this, item));
                }
                ImageLoader.getInstance().load(getContext(), item.img_url, (ImageView) holder.getView(R.id.img_book_cover));
                ((TextView) holder.getView(R.id.text_book_name)).setText(item.product_name);
                ((TextView) holder.getView(R.id.text_author_name)).setText(item.author_name);
                // An empty score shows the no-rating label. A score that parses below 0.5, such as
                // "0.3", is written first and then overwritten with the no-rating label, while
                // "4.5" keeps its score text. A value that does not parse keeps the raw text,
                // because the exception is swallowed.
                if (TextUtils.isEmpty(item.average_score_for_float)) {
                    holder.setText(R.id.book_rating_text, "当当评分:暂无评分");
                } else {
                    holder.setText(R.id.book_rating_text, "当当评分:" + item.average_score_for_float);
                    try {
                        if (Float.parseFloat(item.average_score_for_float) < 0.5f) {
                            holder.setText(R.id.book_rating_text, "当当评分:暂无评分");
                        }
                    } catch (Exception e) {
                    }
                }
                ((TextView) holder.getView(R.id.text_new_price)).setText("￥" + item.new_price.price_1);
                TextView originalPriceText = (TextView) holder.getView(R.id.text_original_price);
                if (originalPriceText != null) {
                    // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, which strikes through the original
                    // price. It is added to the flags already set.
                    originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | 16);
                }
                originalPriceText.setText("￥" + item.original_price);
                // The recommendation block is hidden when product_content is null or empty, and
                // shown with that text otherwise.
                if (TextUtils.isEmpty(item.product_content)) {
                    holder.setVisibility(R.id.recommend_layout, View.GONE);
                } else {
                    holder.setVisibility(R.id.recommend_layout, View.VISIBLE);
                    holder.setText(R.id.textview_recommend, item.product_content);
                }
                holder.setText(R.id.text_number, item.capitalNum);
                // Tapping the whole row uses its own ProductPageListener, separate from the cart
                // button's listener above.
                holder.itemView.setOnClickListener(new ProductPageListener(this, item));
                return;
            case 1:
                BookListComment comment = (BookListComment) obj;
                // The avatar, nickname and comment text are each written only when non-empty. An
                // empty value leaves whatever the view already shows.
                if (!TextUtils.isEmpty(comment.portrait_url)) {
                    ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), comment.portrait_url, (ImageView) holder.getView(R.id.img_avatar), DefaultPortraitOptions.getPortraitOptions(), null);
                }
                if (!TextUtils.isEmpty(comment.nickname)) {
                    ((TextView) holder.getView(R.id.text_nickname)).setText(comment.nickname);
                }
                // This uses the same 16-character cut as other comment rows: a null or shorter
                // date shows blank.
                if (comment.creation_date == null || comment.creation_date.length() < 16) {
                    ((TextView) holder.getView(R.id.text_date)).setText("");
                } else {
                    ((TextView) holder.getView(R.id.text_date)).setText(comment.creation_date.substring(0, 16));
                }
                if (!TextUtils.isEmpty(comment.comment_content)) {
                    ((TextView) holder.getView(R.id.text_comment)).setText(comment.comment_content);
                }
                TextView comment_total = (TextView) holder.getView(R.id.comment_total);
                // Only the comment flagged isFirst shows the count header with totalNum. When
                // totalNum is the string "0", that row also hides its comment content, so the
                // header stands alone. Every other comment hides the header.
                if (comment.isFirst) {
                    comment_total.setText("评论 " + comment.totalNum);
                    comment_total.setVisibility(View.VISIBLE);
                    if ("0".equals(comment.totalNum)) {
                        holder.setVisibility(R.id.comment_contentlayout, View.GONE);
                    } else {
                        holder.setVisibility(R.id.comment_contentlayout, View.VISIBLE);
                    }
                } else {
                    comment_total.setVisibility(View.GONE);
                }
                ImageView mCommenterView = (ImageView) holder.getView(R.id.commenter);
                // The identity badge is hidden and its bitmap cleared when social_identity is null
                // or its img is empty. This stops a reused view from keeping an earlier badge.
                if (comment.social_identity == null || TextUtils.isEmpty(comment.social_identity.img)) {
                    mCommenterView.setVisibility(View.GONE);
                    mCommenterView.setImageBitmap(null);
                } else {
                    mCommenterView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().load(getContext(), comment.social_identity.img, mCommenterView);
                }
                // The avatar and the nickname each get their own listener instance bound to this
                // comment.
                holder.getView(R.id.img_avatar).setOnClickListener(new CommentCommunityListener(this, comment));
                holder.getView(R.id.text_nickname).setOnClickListener(new CommentCommunityAltListener(this, comment));
                return;
            case 2:
                DetailRecommend recommend_book = (DetailRecommend) obj;
                // The block shows only when the recommendation list has at least one entry.
                // Otherwise the whole row is hidden at the bottom of this case.
                if (recommend_book != null && recommend_book.recommendList != null && recommend_book.recommendList.size() > 0) {
                    holder.itemView.setVisibility(View.VISIBLE);
                    // Six slots are filled, indices 0 to 5. Each slot's view id is found by
                    // joining a fixed prefix with the index, for example
                    // "item_booksquare_view_threebook_image_2", and resolving that name with
                    // getIdentifier in the app's package.
                    for (int i = 0; i < 6; i++) {
                        final BookListTheme item2 = recommend_book.recommendList.get(i);
                        ImageView book_image_attach = (ImageView) holder.getView((mContext.getResources().getIdentifier("item_booksquare_view_threebook_image_".concat(String.valueOf(i)), "id", mContext.getPackageName())));
                        ImageLoader.getInstance().load(mContext, item2.book_attach_url, book_image_attach);
                        book_image_attach.setOnClickListener(new ThemeDetailsListener(this, item2));
                        TextView book_count = (TextView) holder.getView((mContext.getResources().getIdentifier("item_booksquare_bookcount_".concat(String.valueOf(i)), "id", mContext.getPackageName())));
                        // The count label wraps creation_count in fixed text and hides when the
                        // count is empty. The title label below hides in the same way when
                        // book_title is empty.
                        if (!TextUtils.isEmpty(item2.creation_count)) {
                            book_count.setVisibility(View.VISIBLE);
                            book_count.setText("共" + item2.creation_count + "本书");
                        } else {
                            book_count.setVisibility(View.GONE);
                        }
                        TextView book_name = (TextView) holder.getView((mContext.getResources().getIdentifier("item_booksquare_view_threebook_name_".concat(String.valueOf(i)), "id", mContext.getPackageName())));
                        if (!TextUtils.isEmpty(item2.book_title)) {
                            book_name.setVisibility(View.VISIBLE);
                            book_name.setText(item2.book_title);
                        } else {
                            book_name.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
                // This is reached for a null block or for a null or empty recommendation list.
                holder.itemView.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /** Maps products, comments and recommendations to their view types and layouts. */
    private static final class ItemTypeResolver<T> implements IMulItemViewType<T> {
        private ItemTypeResolver() {
        }

        /* synthetic */ ItemTypeResolver(byte b) {
            this();
        }

        @Override
        public final int getViewTypeCount() {
            // There are three types, 0, 1 and 2, matching the cases in onBind and getLayoutId.
            return 3;
        }

        @Override
        public final int getItemViewType(int position, T t) {
            // A null item gets -1, which onBind ignores and getLayoutId maps to 0.
            if (t == null) {
                return -1;
            }
            if (t instanceof BookListProduct) {
                return 0;
            }
            if (t instanceof BookListComment) {
                return 1;
            }
            // Any other non-null object falls back to type 0, the product layout.
            return t instanceof DetailRecommend ? 2 : 0;
        }

        @Override
        public final int getLayoutId(int viewType) {
            switch (viewType) {
                case 0:
                    return R.layout.item_book_list_details_list;
                case 1:
                    return R.layout.item_book_list_comment_list;
                case 2:
                    return R.layout.item_booklist_detail_recommend;
                default:
                    // Unknown types, -1 included, get layout id 0.
                    return 0;
            }
        }
    }
}
