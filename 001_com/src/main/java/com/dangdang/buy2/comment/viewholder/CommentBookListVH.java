/*
 * Binds a book-list comment row: header texts, the expandable comment body, a product list with
 * pager-style snapping, a description line for the product in view and an add-all-to-cart button.
 * bind loads the products into the adapter, scrolls back to the first one and creates a fresh
 * expandedStates map. The scroll listener then rebinds the description each time scrolling stops,
 * and logs a browse event when the fully visible position changes. The bottom bar's top margin
 * depends on whether the list and description are shown.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.adapter.CommentBookListAdapter;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.buy2.comment.view.CommentBottomView;
import com.dangdang.buy2.comment.view.CommentExpandableView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.ui.snaphelper.GravityPagerSnapHelper;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.buy2.widget.ExpandableTextView;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommentBookListVH extends BaseCommentVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound model's products; the scroll listener checks each position against its count
     * before reading an item.
     */
    CommentBookListAdapter adapter;
    private CommentBottomView bottomView;
    ExpandableTextView descView;
    private CommentExpandableView expandableView;
    /**
     * Null until the first bind that has products, which keeps the scroll listener inert. Each
     * such bind replaces it with a new empty map, so states of one model never carry into the
     * next.
     */
    SparseBooleanArray expandedStates;
    /**
     * Position last seen fully visible, reset to 0 by bind; a browse event is logged only when it
     * changes.
     */
    int currentPosition;

    CommentItemModel item;
    private View listLayout;
    private RecyclerView recyclerView;
    private TextView titleTv;
    private TextView typeNameTv;

    public CommentBookListVH(Context context, View view) {
        super(context, view);
        this.typeNameTv = (TextView) view.findViewById(R.id.type_name_tv);
        this.titleTv = (TextView) view.findViewById(R.id.book_list_title_tv);
        this.expandableView = (CommentExpandableView) view.findViewById(R.id.comment_expandable_view);
        this.listLayout = view.findViewById(R.id.book_list_layout);
        this.descView = (ExpandableTextView) view.findViewById(R.id.text_book_list_desc);
        this.bottomView = (CommentBottomView) view.findViewById(R.id.bottom_view);
        this.typeNameTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_comment_book_list), null, null, null);
        this.adapter = new CommentBookListAdapter(context);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.book_list_product_rv);
        this.recyclerView.setAdapter(this.adapter);
        view.findViewById(R.id.book_list_add_cart_btn).setOnClickListener(new BookListClickListener(this));
        this.expandableView.setExpandListener(new BookListExpandListener(this));
        this.descView.setExpandStateListener(new BookListIntroListener(this));
        // The fling listener is cleared first because SnapHelper.attachToRecyclerView throws
        // IllegalStateException when one is already set.
        this.recyclerView.setOnFlingListener(null);
        new GravityPagerSnapHelper().attachToRecyclerView(this.recyclerView);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                LinearLayoutManager linearLayoutManager;
                if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, 9577, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    super.onScrollStateChanged(recyclerView, i);
                    // Runs only once scrolling settles.
                    if (i == RecyclerView.SCROLL_STATE_IDLE && (linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager()) != null) {
                        // Only a completely visible item counts; while two items share the screen
                        // this is -1 and the range check below skips the update.
                        int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        if (findFirstCompletelyVisibleItemPosition >= 0 && findFirstCompletelyVisibleItemPosition < CommentBookListVH.this.adapter.getCount() && CommentBookListVH.this.expandedStates != null) {
                            // Example: settling from product 0 onto product 2 sets currentPosition
                            // to 2 and logs once, and settling on 2 again logs nothing but still
                            // rebinds the description.
                            if (CommentBookListVH.this.currentPosition != findFirstCompletelyVisibleItemPosition) {
                                CommentBookListVH.this.currentPosition = findFirstCompletelyVisibleItemPosition;
                                CommentBookListVH.this.trackEvent(7700, "type=\u5355\u54c1\u6d4f\u89c8");
                            }
                            // The item is cast to BaseProductInfo, and its subtitle is rebound
                            // with the shared expandedStates and this position on every idle
                            // settle.
                            String subtitle = ((BaseProductInfo) CommentBookListVH.this.adapter.getItem(findFirstCompletelyVisibleItemPosition)).subtitle;
                            if (!TextUtils.isEmpty(subtitle)) {
                                CommentBookListVH.this.descView.bindTextWithState(CommentBookListVH.this.buildSubtitle(subtitle), CommentBookListVH.this.expandedStates, findFirstCompletelyVisibleItemPosition);
                                CommentBookListVH.this.descView.setVisibility(View.VISIBLE);
                            } else {
                                CommentBookListVH.this.descView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void bind(CommentItemModel commentItem2) {
        if (!PatchProxy.proxy(new Object[]{commentItem2}, this, changeQuickRedirect, false, 9570, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            commentItem2.itemPosition = getAdapterPosition();
            this.item = commentItem2;
            trackEvent(6403, commentItem2.buildCategoryName());
            this.typeNameTv.setText(CommonUtils.isEmptyString(commentItem2.name) ? "" : commentItem2.name);
            // Unlike name, detailTitle is passed as is with no empty check.
            this.titleTv.setText(commentItem2.detailTitle);
            this.expandableView.setCommentInfo(commentItem2);
            this.expandableView.setData(commentItem2.itemAttributes, commentItem2.pinned);
            // With no products only the list layout is hidden and the margin set; the adapter and
            // expandedStates are left untouched in this case.
            if (!ListUtils.isEmpty(commentItem2.itemProductList)) {
                this.expandedStates = new SparseBooleanArray();
                this.adapter.replaceAll(commentItem2.itemProductList);
                // Scrolling back to 0 and resetting currentPosition keeps a recycled holder from
                // showing the last model's offset and matches the description bound next for
                // product 0.
                this.recyclerView.scrollToPosition(0);
                this.currentPosition = 0;
                String subtitle = commentItem2.itemProductList.get(0).subtitle;
                if (!TextUtils.isEmpty(subtitle)) {
                    this.descView.bindTextWithState(buildSubtitle(subtitle), this.expandedStates, 0);
                    this.descView.setVisibility(View.VISIBLE);
                    // The margin is 30 dp when a description shows and 18 dp when the list shows
                    // without one.
                    setTopMargin(30);
                } else {
                    this.descView.setVisibility(View.GONE);
                    setTopMargin(18);
                }
                this.listLayout.setVisibility(View.VISIBLE);
            } else {
                this.listLayout.setVisibility(View.GONE);
                setTopMargin(30);
            }
            this.bottomView.bindComment(commentItem2);
        }
    }

    private void setTopMargin(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 9571, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The cast requires the bottom bar's parent to be a LinearLayout; the dp value is
            // converted to pixels for this screen, and setting the params again requests a new
            // layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.bottomView.getLayoutParams();
            layoutParams.topMargin = CommonUtils.dpToPx(getContext(), i);
            this.bottomView.setLayoutParams(layoutParams);
        }
    }

    // Adds every product of the book list to the cart in one go.
    void addAllToCart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9572, new Class[0], Void.TYPE).isSupported) {
            // Does nothing when no model is bound or it has no products.
            if (this.item == null || ListUtils.isEmpty(this.item.itemProductList)) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            // Example: products with ids 11 and 22 give "11.1,22.1,", with the trailing comma
            // kept.
            for (BaseProductInfo info : this.item.itemProductList) {
                builder.append(info.id);
                builder.append(".1,");
            }
            Bundle bundle = new Bundle();
            bundle.putString("product_id", builder.toString());
            // The id string goes under the product_id key, and the route is opened with a fixed
            // tracking tag.
            UrlDispatcher.getInstance().build(getContext(), "addcart://").withBundle(bundle).withTrackInfo("type=\u4e00\u952e\u52a0\u8d2d").navigate();
        }
    }

    private SpannableString buildSubtitle(String str) {
        // If the patch proxy supports the call, its result is returned instead of building the
        // string.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9573, new Class[]{String.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // String.valueOf would turn null into the text null, but both callers here pass only
        // non-empty subtitles.
        SpannableString spannableString = new SpannableString("简介：".concat(String.valueOf(str)));
        // Both spans cover indexes 0 to 3, exactly the three-character label, so only the label is
        // colored and bold (StyleSpan 1 is Typeface.BOLD) while the subtitle keeps the view's own
        // style.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(1), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
