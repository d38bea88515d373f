/*
 * Lays out a floor's products in a three-column grid nested inside the page list. The holder owns
 * the public items list that its inner adapter reads: bind replaces the list contents and notifies
 * the adapter, which then builds each cell. Async entries are looked up through logicHandler when
 * it is a ProductSource, and until a product comes back the cell shows a grey placeholder. The
 * cell image size is computed once from the screen width, and on the last floor the cells get no
 * bottom margin.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.logic.async.ProductSource;
import com.dangdang.buy2.shop.model.floor.PhoneProduct2Data;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class PhoneProduct2VH extends BaseShopVH<PhoneProduct2Data> {
	public static ChangeQuickRedirect patchRedirect;
	private RecyclerView recyclerView;
	private GridLayoutManager layoutManager;
	private Product2Adapter adapter;
	private LayoutInflater inflater;
	/**
	 * Shared with Product2Adapter: bind refills it and the adapter reads positions from it, so its
	 * contents should change only together with a notify call.
	 */
	public ArrayList<Product2Item> items = new ArrayList<Product2Item>();
	private int itemWidth;
	/**
	 * Set on each bind from the data; decides every cell's bottom margin.
	 */
	private boolean isLastFloor = false;

	public PhoneProduct2VH(Context context, View itemView) {
		super(context, itemView);
		// Usable width is the screen width minus 14dp; e.g. 1080px at density 3 gives 1038px.
		itemWidth = this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(this.context, 14);
		recyclerView = (RecyclerView) itemView;
		recyclerView.setFocusable(false);
    recyclerView.setPadding(DensityUtils.dpToPx(this.context, 4.5f), 0, DensityUtils.dpToPx(this.context, 4.5f), 0);
		// Three fixed columns, with predictive item animations turned off for this grid.
		layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false) {
			@Override
			public boolean supportsPredictiveItemAnimations() {
				return false;
			}
		};
    recyclerView.setHasFixedSize(true);
		// The grid doesn't scroll on its own; with nested scrolling off, drags are left to the
		// enclosing list.
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new Product2Adapter();
		recyclerView.setAdapter(adapter);
		inflater = LayoutInflater.from(this.context);
	}

  @Override
  public final void bind(int position, FloorItem<PhoneProduct2Data> item) {
    if (PatchProxy.proxy(new Object[] { position, item }, this, patchRedirect, false, 23707, new Class[] {
        Integer.TYPE, FloorItem.class }, Void.TYPE).isSupported) {
      return;
    }
    super.bind(position, item);
    // Reset before the early return, so an invalid item never keeps a previous true value.
    isLastFloor = false;

    if (!isDataValid(item) || item.getData().data == null)
      return;

    isLastFloor = item.getData().isLastFloor;
    // Clearing and refilling keeps the same list instance the adapter reads; notifyDataSetChanged
    // then rebinds every cell.
    items.clear();
    items.addAll(item.getData().data.productData);
    adapter.notifyDataSetChanged();
  }

	@Override
	public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		super.onRecycled();
	}

  private class Product2Adapter extends RecyclerView.Adapter<Product2Adapter.Product2Holder> {
    public static ChangeQuickRedirect patchRedirect;
    private int imageSize = 0;
    /**
     * 1dp tag padding and a 2dp gap between tags.
     */
    private int padding = DensityUtils.dpToPx(context, 1);
    private int tagMargin = DensityUtils.dpToPx(context, 2);

    private Product2Adapter() {
      // Square image side: usable width minus 5dp for each gap between columns, split evenly; with
      // 3 columns, 1038px and density 3 this is (1038 - 30) / 3 = 336px. It relies on itemWidth
      // and layoutManager being set before the adapter is built, which the constructor ensures.
      imageSize = (itemWidth - DensityUtils.dpToPx(context, (layoutManager.getSpanCount() - 1) * 5)) / layoutManager.getSpanCount();
    }

    @Override
    public Product2Holder onCreateViewHolder(ViewGroup parent, int viewType) {
      // When a patch handles the call, its result is returned instead of a new holder.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { parent, viewType }, this, patchRedirect, false, 23709,
          new Class[] { ViewGroup.class, Integer.TYPE }, Product2Holder.class);
      if (proxyResult.isSupported) {
        return (Product2Holder) proxyResult.result;
      }
      return new Product2Holder(inflater.inflate(R.layout.shop_vh_phone_product2_item_layout, parent, false));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(Product2Holder holder, int position) {
      if (PatchProxy.proxy(new Object[] { holder, position }, this, patchRedirect, false, 23710, new Class[] {
          Product2Holder.class, Integer.TYPE }, Void.TYPE).isSupported) {
        return;
      }
      Product2Item data = items.get(position);

      // Async entries show the product that ProductSource returns for this pid; when it returns
      // null, or logicHandler isn't a ProductSource, the placeholder shows instead.
      if (data.isAsync) {
        if (logicHandler instanceof ProductSource) {
          Product2Item item = ((ProductSource) logicHandler).getProduct(data.pid);
          if (item != null) {
            bindItem(holder, item);
          } else {
            bindPlaceholder(holder, data);
          }

        } else {
          bindPlaceholder(holder, data);
        }
      } else {
        bindItem(holder, data);
      }

      // Edits the existing layout params in place: 0 under the last floor's cells, 6dp otherwise.
      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
      if (isLastFloor)
        lp.bottomMargin = 0;
      else
        lp.bottomMargin = DensityUtils.dpToPx(context, 6);

    }

    /**
     * Blank cell for a product not loaded yet: default icon, empty name, a disabled grey cart, and
     * hidden price and atmosphere image, while taps on the cell are still tracked with the pid.
     */
    private void bindPlaceholder(Product2Holder holder, Product2Item data) {
      if (PatchProxy.proxy(new Object[] { holder, data }, this, patchRedirect, false, 23711, new Class[] {
          Product2Holder.class, Product2Item.class }, Void.TYPE).isSupported) {
        return;
      }
      ImageLoader.getInstance().loadResource(context, R.drawable.default_icon, holder.productImage);
      holder.nameView.setText("");
      setTrackClick(holder.itemView, "product_link", data.pid);

      holder.addCartButton.setImageResource(R.drawable.icon_add_cart_grey);
      holder.addCartButton.setEnabled(false);

      holder.atmosphereImage.setVisibility(View.GONE);

      // One empty INVISIBLE tag keeps the tag row as tall as a 10dp tag, because invisible views
      // still take layout space.
      holder.tagLayout.removeAllViews();
      TextView tagView = new TextView(context);
      tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
      tagView.setPadding(padding, padding, padding, padding);
      tagView.setText("");
      tagView.setIncludeFontPadding(false);
      tagView.setVisibility(View.INVISIBLE);
      holder.tagLayout.addView(tagView);

      // INVISIBLE rather than GONE, so the price line keeps its space.
      holder.salePriceView.setVisibility(View.INVISIBLE);

    }

    private void bindItem(Product2Holder holder, Product2Item data) {
      if (PatchProxy.proxy(new Object[] { holder, data }, this, patchRedirect, false, 23712, new Class[] {
          Product2Holder.class, Product2Item.class }, Void.TYPE).isSupported) {
        return;
      }
      ImageLoader.getInstance().load(context, data.imageUrl, holder.productImage);
      holder.nameView.setText(data.productName);
      setTrackClick(holder.itemView, "product_link", data.pid);

      holder.addCartButton.setEnabled(true);
      // The button stays enabled in both branches. An active cart sends addcart with the pid, plus
      // "1" when isCatalogProduct is 0 or "0" otherwise; a grey cart shows addCartTips as a toast.
      if (data.addCartButtonEnabled > 0) {
        holder.addCartButton.setImageResource(R.drawable.icon_add_cart);
        setTrackClick(holder.addCartButton, "addcart://", data.pid, data.isCatalogProduct == 0 ? "1" : "0");
      } else {
        holder.addCartButton.setImageResource(R.drawable.icon_add_cart_grey);
        setTrackClick(holder.addCartButton, "action_show_toast", data.addCartTips);
      }

      if (TextUtils.isEmpty(data.atmosphereImage180x180)) {
        holder.atmosphereImage.setVisibility(View.GONE);
      } else {
        holder.atmosphereImage.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(context, data.atmosphereImage180x180, holder.atmosphereImage);
      }

      // The invisible spacer goes first, then one visible tag per ProductTag, each with a 2dp
      // right margin.
      holder.tagLayout.removeAllViews();
      TextView tagView = new TextView(context);
      tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
      tagView.setPadding(padding, padding, padding, padding);
      tagView.setText("");
      tagView.setIncludeFontPadding(false);
      tagView.setVisibility(View.INVISIBLE);
      holder.tagLayout.addView(tagView);
      for (ProductTag tag : data.productTags) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = tagMargin;
        tagView = new TextView(context);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tagView.setTextColor(Color.WHITE);
        tagView.setText(tag.name);
        tagView.setLayoutParams(lp);
        tagView.setIncludeFontPadding(false);
        // Type 0 gets red text on the white shape; type 1 and any other value get white text on
        // the new-tag shape.
        if (tag.type == 1) {
          tagView.setTextColor(Color.WHITE);
          tagView.setBackgroundResource(R.drawable.shape_tag_new);
        } else if (tag.type == 0) {
          tagView.setTextColor(Color.parseColor("#F2303C"));
          tagView.setBackgroundResource(R.drawable.shape_tag_white);
        } else {
          tagView.setTextColor(Color.WHITE);
          tagView.setBackgroundResource(R.drawable.shape_tag_new);
        }
        tagView.setPadding(padding, padding, padding, padding);
        holder.tagLayout.addView(tagView);
      }

      // A null or empty price keeps its space but hides the text; otherwise PriceFormatter formats
      // it.
      if (!TextUtils.isEmpty(data.salePrice)) {
        holder.salePriceView.setVisibility(View.VISIBLE);
        holder.salePriceView.setText(PriceFormatter.formatPrice(data.salePrice));
      } else {
        holder.salePriceView.setVisibility(View.INVISIBLE);
      }

    }

    @Override
    public int getItemCount() {
      // Returns the patched count when one is registered, otherwise the size of the shared items
      // list.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23713, new Class[0], Integer.TYPE);
      if (proxyResult.isSupported) {
        return ((Integer) proxyResult.result).intValue();
      }
      return items.size();
    }

    class Product2Holder extends RecyclerView.ViewHolder {
      public ImageView productImage;
      public ImageView atmosphereImage;
      public TextView nameView;
      public ViewGroup tagLayout;
      public TextView salePriceView;
      public TextView originalPriceView;
      public ImageView addCartButton;

      /**
       * Each cell's product image is forced to an imageSize square, so the columns get equal
       * images.
       */
      public Product2Holder(View itemView) {
        super(itemView);
        productImage = (ImageView) itemView.findViewById(R.id.product_image);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) productImage.getLayoutParams();
        lp.width = imageSize;
        lp.height = imageSize;
        productImage.setLayoutParams(lp);
        atmosphereImage = (ImageView) itemView.findViewById(R.id.product_atmosphere_image);
        nameView = (TextView) itemView.findViewById(R.id.product_name);
        tagLayout = (ViewGroup) itemView.findViewById(R.id.product_tag_layout);
        salePriceView = (TextView) itemView.findViewById(R.id.product_sale_price);
        originalPriceView = (TextView) itemView.findViewById(R.id.product_original_price);
        addCartButton = (ImageView) itemView.findViewById(R.id.product_add_cart);
      }
    }

  }

}
