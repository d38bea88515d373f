/*
 * Renders one large-image product cell in a category search grid, plus a slot whose content
 * depends on an integer type. The constructor inflates the cell, keeps its child views in public
 * fields for outside binding, and wraps the root in a ShopViewHolder. bindItem switches the slot
 * (multiTypeContainer) to the view for the requested type, reusing the current one when it already
 * matches, then binds the product through the chosen ItemBinder. Between calls, currentType
 * together with the container's tag and children records what the slot holds.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.viewholder.ItemBinder;
import com.dangdang.buy2.productlist.cards.ArticleViewHolder;
import com.dangdang.buy2.productlist.cards.BookListViewHolder;
import com.dangdang.buy2.productlist.cards.ContentViewHolder;
import com.dangdang.buy2.productlist.cards.ShopViewHolder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CategorySearchDatuItemView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Wraps the same inflated root as the fields below.
     */
    public ShopViewHolder itemHelper;
    public RelativeLayout container;
    public ImageView datuImage;
    public LinearLayout ebookSpace;
    public TextView ebookVerPrice;
    public TextView datuTitle;
    public TextView priceIcon;
    public TextView price;
    public TextView priceDecimal;
    public TextView discountPrice;
    public ImageView addCartIcon;
    public TagLayout tagLayout;
    public TextView adTag;
    public EasyTextView historyTag;
    public TextView outOfStockText;
    public ColorInfoView colorInfoView;
    public ImageView atmosphereImage;
    public FrameLayout multiTypeContainer;
    public FlowLayout flowLayout;
    public Context context;
    /**
     * Type the slot was last prepared for. It starts at 0, so the first bind with a non-zero type
     * clears the still-empty slot.
     */
    private int currentType;
    /**
     * Binder chosen by the last bindItem; it is null for type 4 and for unlisted types, and then
     * no product binding happens.
     */
    private ItemBinder itemHolder;

    public CategorySearchDatuItemView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.category_search_datu_item_new, this);
        container = (RelativeLayout) view.findViewById(R.id.ll_datu_item);
        datuImage = (ImageView) view.findViewById(R.id.iv_datu);
        ebookSpace = (LinearLayout) view.findViewById(R.id.ll_ebook_space);
        ebookVerPrice = (TextView) view.findViewById(R.id.tv_ebook_ver_price);
        datuTitle = (TextView) view.findViewById(R.id.tv_datu_title);
        priceIcon = (TextView) view.findViewById(R.id.datu_price_icon);
        price = (TextView) view.findViewById(R.id.datu_price);
        priceDecimal = (TextView) view.findViewById(R.id.datu_price_decimal);
        discountPrice = (TextView) view.findViewById(R.id.tv_datu_price_discount);
        addCartIcon = (ImageView) view.findViewById(R.id.iv_add_cart);
        colorInfoView = (ColorInfoView) view.findViewById(R.id.civ);
        tagLayout = (TagLayout) view.findViewById(R.id.fl_tag_container);
        adTag = (TextView) view.findViewById(R.id.tv_ad_tag);
        historyTag = (EasyTextView) view.findViewById(R.id.etv_history_tag);
        outOfStockText = (TextView) view.findViewById(R.id.tv_datu_out_of_stock);
        atmosphereImage = (ImageView) view.findViewById(R.id.atmosphere_image);
        itemHelper = new ShopViewHolder(context, view);
        multiTypeContainer = (FrameLayout) view.findViewById(R.id.multi_type_container);
    }

    private boolean isHolderOfType(Class<?> clazz) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz}, this, patchRedirect, false, 7973, new Class[]{Class.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only when the slot holds exactly one child and its tag is an instance of clazz or a
        // subclass. The child count matters because removeAllViews() leaves the tag in place, so a
        // stale tag alone after a clear must not count as a match.
        return multiTypeContainer.getChildCount() == 1 && multiTypeContainer.getTag() != null && clazz.isAssignableFrom(multiTypeContainer.getTag().getClass());
    }

    public final void bindItem(int index, int type, BaseProductInfo bpi) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(type), bpi}, this, patchRedirect, false, 7972, new Class[]{Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A type change empties the slot, so the checks below find no child and build fresh
        // content; the tag is left as it was.
        if (currentType != type) {
            multiTypeContainer.removeAllViews();
            currentType = type;
        }
        // Shown for every type, including unlisted ones, where it may stay empty.
        ViewUtils.show(multiTypeContainer);
        switch (type) {
            case 1:
                // E.g. binding type 1 twice: the second call finds one child tagged with a
                // ContentViewHolder and reuses that holder instead of inflating again.
                if (!isHolderOfType(ContentViewHolder.class)) {
                    inflateContent(R.layout.search_list_content_grid_item);
                    // Built over the container after inflateContent has added the row, then stored
                    // as the tag so later calls can recognise it.
                    itemHolder = new ContentViewHolder(context, multiTypeContainer);
                    multiTypeContainer.setTag(itemHolder);
                    break;
                } else {
                    itemHolder = (ItemBinder) multiTypeContainer.getTag();
                    break;
                }
            case 2:
                if (!isHolderOfType(ArticleViewHolder.class)) {
                    inflateContent(R.layout.search_list_article_grid_item);
                    itemHolder = new ArticleViewHolder(context, multiTypeContainer);
                    multiTypeContainer.setTag(itemHolder);
                    break;
                } else {
                    itemHolder = (ItemBinder) multiTypeContainer.getTag();
                    break;
                }
            case 4:
                PatchProxyResult attachedProxy = PatchProxy.proxy(new Object[]{flowLayout}, this, patchRedirect, false, 7974, new Class[]{View.class}, Boolean.TYPE);
                // Recreate the flow layout unless it is already the container's first child
                if (attachedProxy.isSupported ? !((Boolean) attachedProxy.result).booleanValue()
                        : flowLayout == null || multiTypeContainer.getChildCount() == 0 || multiTypeContainer.getChildAt(0) != flowLayout) {
                    // A fresh FlowLayout is built with a light grey background, 42dp top padding
                    // and focus and click enabled. itemHolder is cleared so no product binding
                    // runs for this type, and the tag is not updated.
                    itemHolder = null;
                    flowLayout = new FlowLayout(context);
                    flowLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    flowLayout.setFocusable(true);
                    flowLayout.setClickable(true);
                    flowLayout.setPadding(0, DimensionUtil.dipToPx(context, 42.0f), 0, 0);
                    if (!PatchProxy.proxy(new Object[]{flowLayout}, this, patchRedirect, false, 7975, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Clears any earlier child so the flow layout becomes the only, and first,
                        // child, which is what the reuse check above looks for.
                        if (multiTypeContainer.getChildCount() != 0) {
                            multiTypeContainer.removeAllViews();
                        }
                        multiTypeContainer.addView(flowLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
                break;
            case 8:
                // Type 8 follows the same inflate-or-reuse pattern with a book-list layout.
                if (!isHolderOfType(BookListViewHolder.class)) {
                    inflateContent(R.layout.search_grid_book_list);
                    itemHolder = new BookListViewHolder(context, multiTypeContainer);
                    multiTypeContainer.setTag(itemHolder);
                    break;
                } else {
                    itemHolder = (ItemBinder) multiTypeContainer.getTag();
                    break;
                }
            default:
                // Unlisted types bind nothing; after a type change the slot is already empty,
                // otherwise its old content stays.
                itemHolder = null;
                break;
        }
        if (itemHolder != null) {
            // Index and product reach the holder only here, after the slot matches the type.
            itemHolder.bind(index, bpi);
        }
    }

    private void inflateContent(@LayoutRes int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, patchRedirect, false, 7976, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the slot to a single child, which isHolderOfType relies on.
        if (multiTypeContainer.getChildCount() != 0) {
            multiTypeContainer.removeAllViews();
        }
        // Inflating with attachToRoot false resolves the row against the container without adding
        // it; the explicit MATCH_PARENT params then replace whatever size the layout file
        // declared.
        multiTypeContainer.addView(LayoutInflater.from(context).inflate(resId, multiTypeContainer, false), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
