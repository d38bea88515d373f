/*
 * Binds a RecommendBlock into a card with a title, an optional more button, a top divider and
 * three product slots, each with an image, a name and a price. bind stores the block in item
 * before wiring any views, because the shared CardProductClickListener reads item and context back
 * when the more button is tapped. Product slots are filled only when the block holds exactly three
 * items; any other count hides all three. Each linked product image carries its item under a fixed
 * tag key that the listener reads on a tap.
 */
package com.dangdang.buy2.productlist.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.viewholder.ItemBinder;
import com.dangdang.buy2.productlist.model.RecommendBlock;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CardProductHolder implements ItemBinder<RecommendBlock> {

  public static ChangeQuickRedirect patchRedirect;
  /**
   * One listener serves the more button and every linked product image. It is built with this
   * holder so it can reach item and context.
   */
  private android.view.View.OnClickListener clickListener = new CardProductClickListener(this);
  private TextView titleView;
  private EasyTextView moreButton;
  private CustomRoundAngleImageView cardImage1;
  private CustomRoundAngleImageView cardImage2;
  private CustomRoundAngleImageView cardImage3;
  private TextView cardTitle1;
  private TextView cardTitle2;
  private TextView cardTitle3;
  private EasyTextView cardPrice1;
  private EasyTextView cardPrice2;
  private EasyTextView cardPrice3;
  private View topDivider;
  /**
   * Holds the last block passed to bind and is null until the first bind. The listener reads its
   * link when the more button is tapped.
   */
  RecommendBlock item;
  Context context;

  public CardProductHolder(Context context, View view) {
    this.context = context;
    titleView = (TextView) view.findViewById(R.id.tv_title);
    moreButton = (EasyTextView) view.findViewById(R.id.etv_more);
    cardImage1 = (CustomRoundAngleImageView) view.findViewById(R.id.cv_1);
    cardImage2 = (CustomRoundAngleImageView) view.findViewById(R.id.cv_2);
    cardImage3 = (CustomRoundAngleImageView) view.findViewById(R.id.cv_3);
    cardTitle1 = (TextView) view.findViewById(R.id.tv_title_1);
    cardTitle2 = (TextView) view.findViewById(R.id.tv_title_2);
    cardTitle3 = (TextView) view.findViewById(R.id.tv_title_3);
    cardPrice1 = (EasyTextView) view.findViewById(R.id.etv_price_1);
    cardPrice2 = (EasyTextView) view.findViewById(R.id.etv_price_2);
    cardPrice3 = (EasyTextView) view.findViewById(R.id.etv_price_3);
    topDivider = view.findViewById(R.id.v_top);
  }

  @Override
  public final void bind(int position, RecommendBlock item) {
    // When PatchProxy handles the call, the whole bind is skipped, including the assignment to
    // item.
    if (PatchProxy.proxy(new Object[] {Integer.valueOf(position), item}, this, patchRedirect, false, 18008, new Class[] {Integer.TYPE, RecommendBlock.class}, void.class).isSupported) {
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
    // Exactly three items are needed. A null list, or two or four items, hides every slot; with
    // three items, items 0, 1 and 2 are bound to slots 1, 2 and 3 in that order.
    if (item.items == null || item.items.size() != 3) {
      hideViews(cardImage1, cardTitle1, cardPrice1);
      hideViews(cardImage2, cardTitle2, cardPrice2);
      hideViews(cardImage3, cardTitle3, cardPrice3);
    } else {
      showViews(cardImage1, cardTitle1, cardPrice1);
      showViews(cardImage2, cardTitle2, cardPrice2);
      showViews(cardImage3, cardTitle3, cardPrice3);
      bindCard(cardImage1, cardTitle1, cardPrice1, item.items.get(0));
      bindCard(cardImage2, cardTitle2, cardPrice2, item.items.get(1));
      bindCard(cardImage3, cardTitle3, cardPrice3, item.items.get(2));
    }
    // hasExtra alone decides whether the divider above the card shows.
    if (item.hasExtra) {
      ViewUtils.show(topDivider);
    } else {
      ViewUtils.hide(topDivider);
    }
  }

  private void bindCard(CustomRoundAngleImageView image, TextView title, EasyTextView price, RecommendBlock.RecommendItem item) {
    if (PatchProxy.proxy(new Object[] {image, title, price, item}, this, patchRedirect, false, 18009, new Class[] {
        com.dangdang.buy2.widget.CustomRoundAngleImageView.class, android.widget.TextView.class, com.dangdang.buy2.widget.EasyTextView.class, com.dangdang.buy2.productlist.model.RecommendBlock.RecommendItem.class
    }, void.class).isSupported) {
      return;
    }
    // The image, name and price are always filled; only the click wiring depends on whether the
    // item has a link.
    ImageLoader.getInstance().load(context, item.mediaIcon, image);
    title.setText(item.productName);
    price.setPrice(item.salePrice);
    if (!CommonUtils.isEmptyString(item.linkUrl)) {
      // the click listener reads the item back under this key
      image.setTag(0x7fffffff, item);
      image.setOnClickListener(clickListener);
    } else {
      // Clearing the listener keeps a reused view from opening the link of an item bound earlier.
      // The old tag stays, but this code reads it only from the listener.
      image.setOnClickListener(null);
    }
  }

  /**
   * Shows the three views of one slot unless PatchProxy handles the call.
   */
  private void showViews(View image, View title, View price) {
    if (PatchProxy.proxy(new Object[] {image, title, price}, this, patchRedirect, false, 18010, new Class[] {
        android.view.View.class, android.view.View.class, android.view.View.class
    }, void.class).isSupported) {
      return;
    } else {
      ViewUtils.show(image);
      ViewUtils.show(title);
      ViewUtils.show(price);
      return;
    }
  }

  /**
   * Hides the three views of one slot unless PatchProxy handles the call.
   */
  private void hideViews(View image, View title, View price) {
    if (PatchProxy.proxy(new Object[] {image, title, price}, this, patchRedirect, false, 18011, new Class[] {
        android.view.View.class, android.view.View.class, android.view.View.class
    }, void.class).isSupported) {
      return;
    } else {
      ViewUtils.hide(image);
      ViewUtils.hide(title);
      ViewUtils.hide(price);
      return;
    }
  }
}
