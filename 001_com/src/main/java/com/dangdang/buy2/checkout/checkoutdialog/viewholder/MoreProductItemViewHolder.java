/*
 * Binds one product card of a checkout list into a BookCodeViews group: presale date, bundle
 * footer, title with optional subtitle, refund tag, count and volume/weight, price, VIP note,
 * image and a row of gifts. Every choice is made from the ProductsEntity alone, and most views are
 * set on both branches because holders are recycled. The bundle hint's clicks go to a
 * SubProductsClickListener built with this holder, the entity and the position. A multi-line title
 * gets a ProductNameEllipsizeRunnable posted to run after layout.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.Layout;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.BinderCallback;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.ItemBinder;
import com.dangdang.buy2.checkout.checkoutdialog.a.BookCodeViews;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.GivePresentViewHolder;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MoreProductItemViewHolder extends RecyclerView.ViewHolder implements BinderCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Child views found once in the constructor and rewritten on every bind.
   */
  BookCodeViews contentViews;
  /**
   * Presenter passed at construction. bind gets its own presenter argument and hands that one, not
   * this field, to the title runnable.
   */
  CheckoutContract.Presenter<CheckoutListModel> listener;

  public MoreProductItemViewHolder(
      View itemView, CheckoutContract.Presenter<CheckoutListModel> listener) {
    super(itemView);
    this.listener = listener;
    contentViews = new BookCodeViews();
    contentViews.findViews((ViewGroup) itemView);
  }

  /**
   * Offset just past the last character on the last line that fits the view's height; 0 before
   * layout.
   */
  static int getLineEndIndex(MoreProductItemViewHolder holder, TextView textView) {
    Layout layout = textView.getLayout();
    if (layout == null) {
      return 0;
    }
    int lastVisibleLine = layout.getLineForVertical(textView.getHeight() - textView.getPaddingTop()
        - textView.getPaddingBottom() - textView.getLineHeight());
    return layout.getLineEnd(lastVisibleLine);
  }

  @Override
  public final void bind(Object obj, Object obj1, final int postion) {
    // Both casts run before the patch check, so a wrong type throws even with a patch installed. A
    // null entity passes the casts but fails at the first getter.
    final ProductsEntity productsEntity = (ProductsEntity) obj;
    CheckoutContract.Presenter presenter = (CheckoutContract.Presenter) obj1;
    if (PatchProxy.proxy(
            new Object[] {productsEntity, presenter, postion},
            this,
            changeQuickRedirect,
            false,
            8559,
            new Class[] {ProductsEntity.class, CheckoutContract.Presenter.class, Integer.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }

    // The presale date shows only for a non-empty description and is hidden otherwise, so a
    // recycled row drops an old date.
    if (StringUtils.isNullOrEmpty(productsEntity.getPresaleDesc())) {
      contentViews.dateText.setVisibility(View.GONE);
    } else {
      contentViews.dateText.setVisibility(View.VISIBLE);
      contentViews.dateText.setText(productsEntity.getPresaleDesc());
    }

    // 合包下单
    if (productsEntity.getVirtualBundleEntity() != null
        && productsEntity.getVirtualBundleEntity().isIsShow()) {
      // The footer appears only when the bundle entity exists and its show flag is set.
      // getMainPage() must then be non-null, since its title and content are joined with a space
      // into the status text. The listener captures this bind's position.
      contentViews.footerLayout.setVisibility(View.VISIBLE);
      contentViews.hintText.setMainText("查看");
      contentViews
          .hintText
          .rightIcon(contentViews.hintText.getContext().getResources().getString(R.string.icon_font_arrow_20_right));
      contentViews.statusText.setText(
          productsEntity.getVirtualBundleEntity().getMainPage().getTitle()
              + " "
              + productsEntity.getVirtualBundleEntity().getMainPage().getContent());
      contentViews.hintText.setOnClickListener(
          new SubProductsClickListener(this, productsEntity, postion));
    } else {
      contentViews.footerLayout.setVisibility(View.GONE);
    }

    // 判断商品标题是否有副标题
    boolean isSameLine = false;
    // A non-empty specification limits the title to one line with the subtitle shown. Otherwise
    // the title may take three lines and the subtitle is hidden.
    if (isProductNameOneLine(productsEntity)) {
      isSameLine = true;
      contentViews.title.setMaxLines(1);
      contentViews.title.setEllipsize(TextUtils.TruncateAt.END);
      contentViews.subtitle.setVisibility(View.VISIBLE);
    } else {
      isSameLine = false;
      contentViews.title.setMaxLines(3);
      contentViews.title.setEllipsize(TextUtils.TruncateAt.END);
      contentViews.subtitle.setVisibility(View.GONE);
    }

    // 7天无理由
    if (productsEntity.getFreeRefundIn7d() != null) {
      contentViews.tipText.setVisibility(View.VISIBLE);
      contentViews.tipText.setText(productsEntity.getFreeRefundIn7d().getContent());
      // An empty or missing refund color keeps the tag's own colors.
      if (!TextUtils.isEmpty(productsEntity.getFreeRefundIn7d().getColor())) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, and
        // nothing here catches it.
        contentViews.tipText.setTextColor(Color.parseColor(productsEntity.getFreeRefundIn7d().getColor()));
        contentViews.tipText.setIconColor(Color.parseColor(productsEntity.getFreeRefundIn7d().getColor()));
      }
    } else {
      contentViews.tipText.setVisibility(View.GONE);
    }

    // 设置商品副标题
    contentViews.subtitle.setText(productsEntity.getProductSpecification());

    // 设置商品标题
    contentViews.title.setText(CommonUtils.toHalfWidth(productsEntity.getProductName()));

    // The title's Layout exists only after measuring, so the truncation check for a multi-line
    // title is posted to run after layout. In the one-line case actionText is hidden directly.
    if (!isSameLine) {
      // post 到真正有显示后去判断
      contentViews.title.post(
          new ProductNameEllipsizeRunnable(this, productsEntity, presenter));
    } else {
      contentViews.actionText.setVisibility(View.GONE);
    }

    // 设置数量跟体积、重量相关信息
    contentViews.priceTag.setRightText("x" + productsEntity.getProductCount());
    // With volume/weight the text shows in #353535. Without it the main text is emptied and the
    // color falls back to #999999.
    if (!TextUtils.isEmpty(productsEntity.getVolumeAndWeight())) {
      contentViews.priceTag.setMainText(productsEntity.getVolumeAndWeight());
      contentViews.priceTag.setContentColor(Color.parseColor("#353535"));
    } else {
      contentViews.priceTag.setMainText("");
      contentViews.priceTag.setContentColor(Color.parseColor("#999999"));
    }

    // 设置价格信息
    contentViews.price.setText(PriceFormatter.formatYuan(productsEntity.getProductPrice()));

    // 设置vip信息
    if (productsEntity.getVip() != null) {
      // The VIP line appears whenever a vip object exists, even if its description is empty.
      contentViews.countText.setVisibility(View.VISIBLE);
      contentViews.countText.setText(productsEntity.getVip().getDesc());
    } else {
      contentViews.countText.setVisibility(View.GONE);
    }

    // 设置商品图片
    ImageLoader.getInstance()
        .load(contentViews.icon.getContext(), productsEntity.getProductImage(), contentViews.icon);

    // 赠品信息
    bindGiftProducts(productsEntity.getGiftProducts());
  }

  /** 有副标题时标题只显示一行 */
  private boolean isProductNameOneLine(ProductsEntity productsEntity) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {productsEntity},
            this,
            changeQuickRedirect,
            false,
            8564,
            new Class[] {ProductsEntity.class},
            Boolean.TYPE);
    if (result.isSupported) {
      return ((Boolean) result.result).booleanValue();
    }
    return !StringUtils.isNullOrEmpty(productsEntity.getProductSpecification());
  }

  private void bindGiftProducts(List<ProductsEntity> list) {
    if (PatchProxy.proxy(
            new Object[] {list}, this, changeQuickRedirect, false, 8562, new Class[] {List.class}, Void.TYPE)
        .isSupported) {
      return;
    }
    // Gift rows from the previous bind are removed first, or a recycled holder would pile up
    // entries.
    if (contentViews.rowLayout.getChildCount() > 0) {
      contentViews.rowLayout.removeAllViews();
    }
    // A null list hides the gift row. An empty list leaves it visible with no children.
    if (list == null) {
      contentViews.rowLayout.setVisibility(View.GONE);
      return;
    }
    contentViews.rowLayout.setVisibility(View.VISIBLE);
    for (int i = 0; i < list.size(); i++) {
      // Each gift gets a fresh GivePresentViewHolder. bindItem creates its view and adds it to
      // rowLayout before the title and value are set.
      GivePresentViewHolder present = new GivePresentViewHolder();
      bindItem(present);
      present.setTitle(list.get(i).getProductName());
      present.setValue("x" + list.get(i).getProductCount());
    }
  }

  private void bindItem(GivePresentViewHolder present) {
    if (PatchProxy.proxy(
            new Object[] {present},
            this,
            changeQuickRedirect,
            false,
            8563,
            new Class[] {ItemBinder.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    if (this.contentViews.rowLayout != null) {
      this.contentViews.rowLayout.setVisibility(View.VISIBLE);
      this.contentViews.rowLayout.addView(present.createView(this.contentViews.rowLayout, false));
    }
  }
}
