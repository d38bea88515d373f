/*
 * Shows a tips line above a nested vertical list of products, each row with image, name,
 * description, price and count. The constructor builds a SuperAdapter with no initial data and
 * attaches it to the inner RecyclerView. bind casts its data to CheckoutSkuLimitModel, replaces
 * the adapter's items with its products, and renders the tips text from its styled string and
 * color positions.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutSkuLimitModel;
import com.dangdang.buy2.checkout.models.CheckoutSkuLimitModel.SkuLimitProduct;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.RichTextBuilder;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.core.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.RecyclerSupportAdapter;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class LimitProductListVH extends ComponentVH {
  public static ChangeQuickRedirect changeQuickRedirect;
  private EasyTextView tipsView;
  private RecyclerView listView;
  private SuperAdapter<SkuLimitProduct> adapter;

  public LimitProductListVH(Context context, View itemView) {
    super(context, itemView);
    tipsView = (EasyTextView) itemView.findViewById(R.id.etv_tips);
    listView = (RecyclerView) itemView.findViewById(R.id.rcy_limit_list);
    // The inner list needs its own layout manager, or the RecyclerView lays out no rows.
    listView.setLayoutManager(new LinearLayoutManager(context));
    adapter = new SuperAdapter<SkuLimitProduct>(context, null, R.layout.check_out_item_limit) {
          @Override
          public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, SkuLimitProduct item) {

            // Both guards consult the Robust patch hook. If either reports that a patch handled
            // the call, the row is left unbound.
            if (PatchProxy.proxy(
                    new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item},
                    this,
                    changeQuickRedirect,
                    false,
                    8558,
                    new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, SkuLimitProduct.class},
                    Void.TYPE)
                    .isSupported) {
              return;
            }
            if (PatchProxy.proxy(
                    new Object[]{holder, item}, LimitProductListVH.this, changeQuickRedirect, false, 8556, new Class[]{SuperViewHolder.class, SkuLimitProduct.class}, Void.TYPE)
                    .isSupported) {
              return;
            }

            // Each row loads its image with the outer holder's context. The price arrives as a
            // string, is parsed to a double by NumberParser and is then formatted with two
            // decimals. The count gets an "x" prefix.
            ImageLoader.getInstance().load(LimitProductListVH.this.context, item.imgUrl, (ImageView) holder.getView(R.id.iv_product));
            holder.setText(R.id.tv_product_name, item.name);
            holder.setText(R.id.tv_product_desc, item.desc);
            ((EasyTextView) holder.getView(R.id.etv_product_price)).setMainText(PriceFormatter.formatTwoDecimals(NumberParser.toDouble(item.price)));
            ((EasyTextView) holder.getView(R.id.etv_product_count)).setText("x" + item.count);
          }
        }
    ;

    listView.setAdapter(adapter);
  }

  @Override
  public final void bind(int position, Object data) {
    // The cast happens before the patch check, so data that is not a CheckoutSkuLimitModel throws
    // ClassCastException even when a patch is installed.
    CheckoutSkuLimitModel bean = (CheckoutSkuLimitModel) data;
    if (PatchProxy.proxy(
            new Object[]{new Integer(position), bean},
            this,
            changeQuickRedirect,
            false,
            8557,
            new Class[]{Integer.TYPE, CheckoutSkuLimitModel.class},
            Void.TYPE)
            .isSupported) {
      return;
    }

    ((RecyclerSupportAdapter)this.adapter).replaceAll(bean.products);
    // replaceAll has just put bean.products into the adapter, and this full refresh redraws every
    // row. bean.fontPosition must be non-null for the tips line below.
    adapter.notifyDataSetChanged();
    tipsView.setText(RichTextBuilder.buildWithStyles(bean.fontPosition.str, bean.fontPosition.colorPos));
  }
}
