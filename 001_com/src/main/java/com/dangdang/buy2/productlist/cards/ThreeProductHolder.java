/*
 * Binds a RecommendBlock into a card with a title, an optional more button and three square
 * product frames, each showing an image and a price. The constructor sizes the frames and images
 * once from the screen width, so bind only fills in content. bind stores the block in item first,
 * because the shared ThreeProductClickListener reads item and context on a tap. Frames are filled
 * only when the block holds exactly three items, and each filled frame carries its item as its
 * plain tag for the listener.
 */
package com.dangdang.buy2.productlist.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.viewholder.ItemBinder;
import com.dangdang.buy2.productlist.model.RecommendBlock;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThreeProductHolder implements ItemBinder<RecommendBlock> {

  public static ChangeQuickRedirect patchRedirect;
  /**
   * This listener is shared by the more button and all three frames. It is built with this holder
   * so it can reach item and context.
   */
  private android.view.View.OnClickListener clickListener = new ThreeProductClickListener(this);
  Context context;
  RecommendBlock item;
  private EasyTextView moreButton;
  private CustomRoundAngleImageView productImage1;
  private CustomRoundAngleImageView productImage2;
  private CustomRoundAngleImageView productImage3;
  private FrameLayout productLayout1;
  private FrameLayout productLayout2;
  private FrameLayout productLayout3;
  private EasyTextView priceView1;
  private EasyTextView priceView2;
  private EasyTextView priceView3;
  private TextView titleView;

  public ThreeProductHolder(Context context, View view) {
    this.context = context;
    moreButton = (EasyTextView) view.findViewById(R.id.etv_more);
    productImage1 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_1);
    productImage2 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_2);
    productImage3 = (CustomRoundAngleImageView) view.findViewById(R.id.iv_3);
    productLayout1 = (FrameLayout) view.findViewById(R.id.fl_product_1);
    productLayout2 = (FrameLayout) view.findViewById(R.id.fl_product_2);
    productLayout3 = (FrameLayout) view.findViewById(R.id.fl_product_3);
    priceView1 = (EasyTextView) view.findViewById(R.id.etv_product_price_1);
    priceView2 = (EasyTextView) view.findViewById(R.id.etv_product_price_2);
    priceView3 = (EasyTextView) view.findViewById(R.id.etv_product_price_3);
    titleView = (TextView) view.findViewById(R.id.tv_title);
    // three square tiles share the screen width
    int itemWidth = (CommonUtils.getScreenWidth(context) - DimensionUtil.dipToPx(context, 22.0F)) / 3;
    // Frames and images get the same side length, so each image fills its frame.
    adjustSize(productLayout1, itemWidth);
    adjustSize(productLayout2, itemWidth);
    adjustSize(productLayout3, itemWidth);
    adjustSize(productImage1, itemWidth);
    adjustSize(productImage2, itemWidth);
    adjustSize(productImage3, itemWidth);
  }

  private void adjustSize(View view, int itemWidth) {
    if (PatchProxy.proxy(new Object[] {view, Integer.valueOf(itemWidth)}, this, patchRedirect, false, 18004, new Class[] {
        View.class, Integer.TYPE
    }, void.class).isSupported) {
      return;
    }
    // The existing params are changed in place; a view with no params keeps its size.
    android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams != null) {
      layoutParams.width = itemWidth;
      layoutParams.height = itemWidth;
    }
  }

  @Override
  public final void bind(int position, RecommendBlock item) {
    // When PatchProxy handles the call, the whole bind is skipped, including the assignment to
    // item.
    if (PatchProxy.proxy(new Object[] {Integer.valueOf(position), item}, this, patchRedirect, false, 18005, new Class[] {Integer.TYPE, RecommendBlock.class}, void.class).isSupported) {
      return;
    }
    this.item = item;
    // An empty link hides the button but does not clear its listener.
    if (CommonUtils.isEmptyString(item.linkUrl)) {
      ViewUtils.hide(moreButton);
    } else {
      ViewUtils.show(moreButton);
      moreButton.setOnClickListener(clickListener);
    }
    titleView.setText(item.title);
    // A null list, or any count other than three, hides all frames. With three items, items 0, 1
    // and 2 go to frames 1, 2 and 3.
    if (item.items == null || item.items.size() != 3) {
      ViewUtils.hide(productLayout1);
      ViewUtils.hide(productLayout2);
      ViewUtils.hide(productLayout3);
    } else {
      bindProduct(item.items.get(0), productLayout1, productImage1, priceView1);
      bindProduct(item.items.get(1), productLayout2, productImage2, priceView2);
      bindProduct(item.items.get(2), productLayout3, productImage3, priceView3);
    }
  }

  private void bindProduct(RecommendBlock.RecommendItem item, ViewGroup layout, ImageView image, EasyTextView priceView) {
    // The body runs only when PatchProxy does not handle the call.
    if (!PatchProxy.proxy(new Object[] {item, layout, image, priceView}, this, patchRedirect, false, 18006, new Class[] {
        com.dangdang.buy2.productlist.model.RecommendBlock.RecommendItem.class, android.view.ViewGroup.class, android.widget.ImageView.class, com.dangdang.buy2.widget.EasyTextView.class
    }, void.class).isSupported) {
      // A null item returns without touching the frame, so the frame keeps the visibility, image,
      // price and tag from its last bind.
      if (item != null) {
        ViewUtils.show(layout);
        ImageLoader.getInstance().load(context, item.mediaIcon, image);
        priceView.setPrice(item.salePrice);
        // The listener reads this plain tag back when the frame is tapped.
        layout.setTag(item);
        layout.setOnClickListener(clickListener);
        return;
      }
    }
  }
}
