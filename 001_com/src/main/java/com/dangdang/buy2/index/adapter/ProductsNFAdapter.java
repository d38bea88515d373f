/*
 * Feeds a pager whose pages each show up to three products with an image, title, price and
 * original price. getView reuses an inflated page through a PageHolder kept as the view tag. It
 * picks the FloorModule at position modulo the list size and binds its first three items through
 * bindItem. The constructor reads pageId once when the context implements PageIdProvider. bindItem
 * logs a tracking event with that id for each product it binds. setData keeps the caller's list,
 * onDestroy clears it, and getCount returns Integer.MAX_VALUE while looping, against getDataSize's
 * real count.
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
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.component.ProductSummary;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ProductsNFAdapter extends RecyclingPagerAdapter {
    public static ChangeQuickRedirect changeRedirect;
    final Context context;
    /**
     * Each module holds a list of items, and one module makes one page.
     */
    private List<FloorModule> products;
    /**
     * Stays 0 when the context does not implement PageIdProvider.
     */
    private int pageId;

    static final class PageHolder {
        Group leftGroup;
        ImageView leftImage;
        TextView leftOrigPrice;
        TextView leftPrice;
        TextView leftTitle;
        Group midGroup;
        ImageView midImage;
        TextView midOrigPrice;
        TextView midPrice;
        TextView midTitle;
        Group rightGroup;
        ImageView rightImage;
        TextView rightOrigPrice;
        TextView rightPrice;
        TextView rightTitle;

        PageHolder() {
        }
    }

    public ProductsNFAdapter(Context context) {
        this.context = context;
        // Read only once, here, so the adapter keeps this value even if the provider's page id
        // changes later.
        if (context instanceof PageIdProvider) {
            this.pageId = ((PageIdProvider) context).getPageID();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PageHolder holder;
        View view;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeRedirect, false, 16023, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The first call inflates the page and caches its views; a recycled convertView gives its
        // holder back through the tag.
        if (convertView == null) {
            holder = new PageHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.products_nf_page_item, parent, false);
            holder.leftGroup = (Group) view.findViewById(R.id.left_group);
            holder.midGroup = (Group) view.findViewById(R.id.mid_group);
            holder.rightGroup = (Group) view.findViewById(R.id.right_group);
            holder.leftImage = (ImageView) view.findViewById(R.id.left_iv);
            holder.midImage = (ImageView) view.findViewById(R.id.mid_iv);
            holder.rightImage = (ImageView) view.findViewById(R.id.right_iv);
            holder.leftTitle = (TextView) view.findViewById(R.id.left_title_tv);
            holder.midTitle = (TextView) view.findViewById(R.id.mid_title_tv);
            holder.rightTitle = (TextView) view.findViewById(R.id.right_title_tv);
            holder.leftPrice = (TextView) view.findViewById(R.id.left_price_tv);
            holder.midPrice = (TextView) view.findViewById(R.id.mid_price_tv);
            holder.rightPrice = (TextView) view.findViewById(R.id.right_price_tv);
            holder.leftOrigPrice = (TextView) view.findViewById(R.id.left_orig_price_tv);
            holder.midOrigPrice = (TextView) view.findViewById(R.id.mid_orig_price_tv);
            holder.rightOrigPrice = (TextView) view.findViewById(R.id.right_orig_price_tv);
            view.setTag(holder);
        } else {
            PageHolder holder2 = (PageHolder) convertView.getTag();
            view = convertView;
            holder = holder2;
        }
        int n = ListUtils.size(this.products);
        if (n > 0) {
            // For example, with 3 modules, position 7 picks index 7 % 3 = 1, so every pager
            // position maps into the list.
            List items = this.products.get(position % n).items;
            // Caps the page at three slots. An item list with fewer entries leaves the later slots
            // unbound.
            int length = Math.min(3, ListUtils.size(items));
            // Slots are reset before binding, and bindItem sets VISIBLE only on the slots it
            // fills.
            ViewUtils.resetVisibility(holder.leftGroup);
            ViewUtils.resetVisibility(holder.midGroup);
            ViewUtils.resetVisibility(holder.rightGroup);
            for (int i = 0; i < length; i++) {
                switch (i) {
                    case 0:
                        bindItem(holder.leftGroup, holder.leftImage, holder.leftTitle, holder.leftPrice, holder.leftOrigPrice, (FloorItem) items.get(i));
                        break;
                    case 1:
                        bindItem(holder.midGroup, holder.midImage, holder.midTitle, holder.midPrice, holder.midOrigPrice, (FloorItem) items.get(i));
                        break;
                    case 2:
                        bindItem(holder.rightGroup, holder.rightImage, holder.rightTitle, holder.rightPrice, holder.rightOrigPrice, (FloorItem) items.get(i));
                        break;
                }
            }
        }
        return view;
    }

    private void bindItem(Group group, ImageView imageView, TextView title, TextView price, TextView original, FloorItem product) {
        // Items that are not ProductSummary are skipped, and their slot keeps the visibility the
        // reset left it with.
        if (!PatchProxy.proxy(new Object[]{group, imageView, title, price, original, product}, this, changeRedirect, false, 16024, new Class[]{Group.class, ImageView.class, TextView.class, TextView.class, TextView.class, FloorItem.class}, Void.TYPE).isSupported && (product instanceof ProductSummary)) {
            group.setVisibility(View.VISIBLE);
            ProductSummary ps = (ProductSummary) product;
            ImageLoader.getInstance().load(this.context, ps.imgUrl, imageView);
            title.setText(ps.productName);
            // An empty price becomes a single space before it is formatted.
            price.setText(PriceFormatter.formatPriceWithScales(StringUtils.isEmpty(ps.price) ? " " : ps.price, 0.77f, 0.77f));
            if (!StringUtils.isEmpty(ps.originalPrice)) {
                // The original price is inserted into the money_symbol_s resource and then passed
                // to formatStrikethrough.
                original.setText(PriceFormatter.formatStrikethrough(this.context.getString(R.string.money_symbol_s, ps.originalPrice)));
            } else {
                // Clearing the text stops a recycled slot from showing the previous product's
                // original price.
                original.setText("");
            }
            // A Group has no size and gets no touches, so the picture takes the listener too.
            group.setOnClickListener(new ProductsNFClickListener(this, ps));
            imageView.setOnClickListener(new ProductsNFClickListener(this, ps));
            // Runs on every bind of a slot, so a page the pager builds again logs again. It passes
            // the constant 6403 and the item's sectionTitle.
            AppLogger.track(this.context, this.pageId, 6403, ps.sectionTitle);
        }
    }

    @Override
    public void setData(List data) {
        this.products = data;
    }

    @Override
    public void onDestroy() {
        // Clears the list passed to setData, which is the caller's own object.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16025, new Class[0], Void.TYPE).isSupported && this.products != null) {
            this.products.clear();
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16026, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.isInfiniteLoop) {
            // The huge count depends on the modulo in getView to map each position back into the
            // data.
            return Integer.MAX_VALUE;
        } else {
            return ListUtils.size(this.products);
        }
    }

    @Override
    public int getDataSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16027, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.products != null) {
            return this.products.size();
        } else {
            return super.getDataSize();
        }
    }
}
