/*
 * Fills one product row with its name, quantity, total points needed and image: the constructor
 * looks up the four child views once, and bind copies one products entry into them and hands the
 * image URL to the shared ImageLoader.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.BinderCallback;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutPointLimitsEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InsufficientProductItemViewHolder extends RecyclerView.ViewHolder
    implements BinderCallback<CheckoutPointLimitsEntity.ProductsEntity, CheckoutContract.Presenter<CheckoutListModel>> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /** 商品图片 */
  private ImageView productIcon;
  /** 商品标题 */
  private TextView productTitle;
  /** 商品所需要的积分 */
  private TextView productPrice;
  /** 商品数量 */
  private TextView productCount;

  public InsufficientProductItemViewHolder(View itemView) {
    super(itemView);
    productIcon = itemView.findViewById(R.id.product_icon);
    productTitle = itemView.findViewById(R.id.product_title);
    productPrice = itemView.findViewById(R.id.product_price);
    productCount = itemView.findViewById(R.id.product_count);
  }

  @Override
  public final void bind(
      CheckoutPointLimitsEntity.ProductsEntity productsEntity,
      CheckoutContract.Presenter<CheckoutListModel> presenter,
      int postion) {
    // When a Robust patch is registered for this method id, the proxy runs the patch instead, and
    // the original body is skipped.
    if (PatchProxy.proxy(
            new Object[] {productsEntity, presenter, postion},
            this,
            changeQuickRedirect,
            false,
            8555,
            new Class[] {CheckoutPointLimitsEntity.ProductsEntity.class, CheckoutContract.Presenter.class, Integer.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // A null entry returns early, so a recycled row keeps whatever text and image the previous
    // bind wrote.
    if (productsEntity == null) {
      return;
    }
    productTitle.setText(productsEntity.getProductName());
    productCount.setText("x" + productsEntity.getProductQuantity());
    // The amount is the per-item deduction times the quantity, and the multiplication happens
    // before the string concatenation. For example, 50 points per item with quantity 3 gives
    // "需要150银铃铛".
    productPrice.setText(
        "需要" + productsEntity.getDeductPoints() * productsEntity.getProductQuantity() + "银铃铛");
    ImageLoader.getInstance().load(productIcon.getContext(), productsEntity.getImgUrl(), productIcon);
  }
}
