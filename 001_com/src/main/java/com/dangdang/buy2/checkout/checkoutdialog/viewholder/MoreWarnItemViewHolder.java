/*
 * Binds a warning row whose only dynamic part is an explain button. bind casts its arguments to a
 * ProductsEntity and a presenter. When the entity has a price statement, it shows the button with
 * a PriceStatementClickListener built from this holder and the entity.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.BinderCallback;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoreWarnItemViewHolder extends RecyclerView.ViewHolder implements BinderCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  private EasyTextView explainButton;
  /**
   * Set once at construction; bind takes a separate presenter argument.
   */
  CheckoutContract.Presenter<CheckoutListModel> listener;

  public MoreWarnItemViewHolder(
      View itemView, CheckoutContract.Presenter<CheckoutListModel> listener) {
    super(itemView);
    this.listener = listener;
    explainButton = (EasyTextView) itemView.findViewById(R.id.explain_button);
  }

  @Override
  public final void bind(Object obj, Object obj1, final int postion) {
    // The casts precede the patch check, so a wrong argument type throws before any patch runs. A
    // null entity fails at getPriceStatement.
    final ProductsEntity productsEntity = (ProductsEntity) obj;
    CheckoutContract.Presenter presenter = (CheckoutContract.Presenter) obj1;
    // If a Robust patch handles this method id, the original body is skipped and the button keeps
    // its state from the last bind.
    if (PatchProxy.proxy(
            new Object[] {productsEntity, presenter, postion},
            this,
            changeQuickRedirect,
            false,
            8568,
            new Class[] {ProductsEntity.class, CheckoutContract.Presenter.class, Integer.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    // Visibility is set on every bind. Without a statement, the button is hidden and its
    // listener cleared.
    if (productsEntity.getPriceStatement() != null) {
      explainButton.setVisibility(View.VISIBLE);
      explainButton.setOnClickListener(new PriceStatementClickListener(this, productsEntity));
    } else {
      explainButton.setVisibility(View.GONE);
      explainButton.setOnClickListener(null);
    }
  }
}
