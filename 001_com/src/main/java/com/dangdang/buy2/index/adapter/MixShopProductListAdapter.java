/*
 * Feeds a pager of shop cards, each showing a background, logo, name, an optional "more" link and
 * up to three products. getView reuses an inflated card through an ItemHolder kept as the view
 * tag. It then picks the group at position modulo the list size, so when the pager loops with a
 * count of Integer.MAX_VALUE, every position maps back into the list. bindItem fills one of the
 * left, mid and right product slots and wires its clicks. getView reads source on every call, so
 * setSource should come before pages are built; setData and onDestroy act on the caller's own
 * list.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.component.ProductGroup;
import com.dangdang.buy2.index.component.ProductSummary;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MixShopProductListAdapter extends RecyclingPagerAdapter {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Used for inflating views, loading images and looking up string resources.
     */
    final Context context;
    /**
     * The caller's list itself, stored by setData without copying. Its elements are cast to
     * ProductGroup in getView.
     */
    private List<FloorItem> products;
    /**
     * Passed to loadCallbackRaw for every page, and its result is delivered to a
     * ShopProductImageCallback that holds the card's holder.
     */
    private String source;

    /**
     * Caches a card's subviews so findViewById runs only once per inflated card. It is stored as
     * the view's tag and read back when the card is recycled.
     */
    static class ItemHolder {
        Group leftGroup;
        ImageView leftImage;
        TextView leftOrigPrice;
        TextView leftPrice;
        Group midGroup;
        ImageView midImage;
        TextView midOrigPrice;
        TextView midPrice;
        Group rightGroup;
        ImageView rightImage;
        TextView rightOrigPrice;
        TextView rightPrice;
        ImageView logoView = null;
        TextView nameView = null;
        EasyTextView moreView = null;
        ImageView bgView = null;
    }

    public MixShopProductListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeRedirect, false, 16010, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The first call for a card inflates it and looks up its views. Later calls with a
        // recycled convertView read the holder back from the tag instead.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.mix_shop_product_list_item, parent, false);
            holder.bgView = (ImageView) convertView.findViewById(R.id.bg_iv);
            holder.logoView = (ImageView) convertView.findViewById(R.id.logo_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.moreView = (EasyTextView) convertView.findViewById(R.id.more_tv);
            holder.leftGroup = (Group) convertView.findViewById(R.id.left_group);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.left_iv);
            holder.leftPrice = (TextView) convertView.findViewById(R.id.left_price_tv);
            holder.leftOrigPrice = (TextView) convertView.findViewById(R.id.left_orig_price_tv);
            holder.midGroup = (Group) convertView.findViewById(R.id.mid_group);
            holder.midImage = (ImageView) convertView.findViewById(R.id.mid_iv);
            holder.midPrice = (TextView) convertView.findViewById(R.id.mid_price_tv);
            holder.midOrigPrice = (TextView) convertView.findViewById(R.id.mid_orig_price_tv);
            holder.rightGroup = (Group) convertView.findViewById(R.id.right_group);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.right_iv);
            holder.rightPrice = (TextView) convertView.findViewById(R.id.right_price_tv);
            holder.rightOrigPrice = (TextView) convertView.findViewById(R.id.right_orig_price_tv);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // When the list holds no groups, the card is returned without being filled.
        int n = ListUtils.size(this.products);
        if (n > 0) {
            // For example, with 4 groups, position 9 picks index 9 % 4 = 1, so a looping pager
            // cycles through the same data.
            ProductGroup g = (ProductGroup) this.products.get(position % n);
            if (!PatchProxy.proxy(new Object[]{g, holder}, this, changeRedirect, false, 16011, new Class[]{ProductGroup.class, ItemHolder.class}, Void.TYPE).isSupported) {
                // The callback receives this adapter and this card's holder, so the loaded result
                // reaches the card that asked for it.
                ImageLoader.getInstance().loadCallbackRaw(this.context, this.source, new ShopProductImageCallback(this, holder));
                ImageLoader.getInstance().load(this.context, g.titleIcon, holder.logoView);
                holder.nameView.setText(g.title);
                // Without subTitle4 text the more view is hidden, whatever the link holds.
                if (CommonUtils.isNotEmpty(g.subTitle4)) {
                    // The arrow icon and click target only appear when a link is present
                    if (CommonUtils.isNotEmpty(g.subTitleLink)) {
                        holder.moreView.addText(g.subTitle4).addIcon(R.string.icon_font_arrow_right).commit();
                        holder.moreView.setOnClickListener(new ShopProductClickListener(this, g));
                    } else {
                        holder.moreView.setText(g.subTitle4);
                        // Clearing the listener stops a recycled card from keeping the previous
                        // group's link.
                        holder.moreView.setOnClickListener(null);
                    }
                    ViewUtils.show(holder.moreView);
                } else {
                    ViewUtils.hide(holder.moreView);
                }
                // Each slot group is reset before binding. bindItem then sets VISIBLE on only the
                // slots this group fills, so a group with fewer products does not inherit the
                // earlier group's slots.
                ViewUtils.resetVisibility(holder.leftGroup);
                ViewUtils.resetVisibility(holder.midGroup);
                ViewUtils.resetVisibility(holder.rightGroup);
                // At most three products are bound. With five products slots 0 to 2 are filled and
                // the rest are ignored; with one product only the left slot is bound.
                int len = Math.min(3, ListUtils.size(g.products));
                for (int i = 0; i < len; i++) {
                    switch (i) {
                        case 0:
                            bindItem(holder.leftGroup, holder.leftImage, holder.leftPrice, holder.leftOrigPrice, g.products.get(i));
                            break;
                        case 1:
                            bindItem(holder.midGroup, holder.midImage, holder.midPrice, holder.midOrigPrice, g.products.get(i));
                            break;
                        case 2:
                            bindItem(holder.rightGroup, holder.rightImage, holder.rightPrice, holder.rightOrigPrice, g.products.get(i));
                            break;
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Fills one product slot. It makes the group visible, loads the image, writes the price and
     * the original price, and gives both the group and the image a listener for this product.
     */
    private void bindItem(Group group, ImageView imageView, TextView priceTv, TextView originalPriceTv, ProductSummary product) {
        if (!PatchProxy.proxy(new Object[]{group, imageView, priceTv, originalPriceTv, product}, this, changeRedirect, false, 16012, new Class[]{Group.class, ImageView.class, TextView.class, TextView.class, ProductSummary.class}, Void.TYPE).isSupported) {
            group.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this.context, product.imgUrl, imageView);
            TextView textView = priceTv;
            // An empty price is replaced by a single space before formatting.
            textView.setText(PriceFormatter.formatPriceWithScales(StringUtils.isEmpty(product.price) ? " " : product.price, 0.77f, 0.77f));
            if (!StringUtils.isEmpty(product.originalPrice)) {
                // The original price is inserted into the money_symbol_s string resource before it
                // is passed to formatStrikethrough.
                originalPriceTv.setText(PriceFormatter.formatStrikethrough(this.context.getString(R.string.money_symbol_s, product.originalPrice)));
            } else {
                // Clearing the text keeps a recycled slot from showing the previous product's
                // original price.
                originalPriceTv.setText("");
            }
            // A Group has no size and gets no touches, so the picture takes the listener too.
            group.setOnClickListener(new ShopProductActionClickListener(this, product));
            imageView.setOnClickListener(new ShopProductActionClickListener(this, product));
        }
    }

    @Override
    public void setData(List data) {
        this.products = data;
    }

    @Override
    public void onDestroy() {
        // Clears the list passed to setData, which empties the caller's list as well.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16013, new Class[0], Void.TYPE).isSupported && this.products != null) {
            this.products.clear();
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16014, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.isInfiniteLoop) {
            return Integer.MAX_VALUE;
        } else {
            // Without looping there is one page per group.
            return ListUtils.size(this.products);
        }
    }

    @Override
    public int getDataSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16015, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.products != null) {
            return this.products.size();
        } else {
            return super.getDataSize();
        }
    }

    public final void setSource(String source) {
        this.source = source;
    }
}
