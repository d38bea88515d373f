/*
 * Lists a shop's coupons in the cart and, when the adapter reports a coupon selected, sends a
 * customer coupon request with its apply ID. The fragment relies on lifecycle order: onAttach
 * stores the activity, and onViewCreated binds views and click handlers. onActivityCreated runs
 * after both and fills the shop name and list. Tapping the top mark or the close image asks
 * CartActivity to dismiss the fragment.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.adapter.CartCouponAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CartActivity;
import com.dangdang.buy2.callback.CouponCallback;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.model.CouponItem;
import com.dangdang.model.ShopEntity;
import com.dangdang.request.CouponByCustomerOperate;

import java.util.ArrayList;

public class CartCouponFragment extends Fragment
  implements View.OnClickListener, CouponCallback
{
  private ListView couponListView;
  private ImageView closeImage;
  private TextView shopNameView;
  private ShopEntity shop;
  private ArrayList<CouponItem> coupons;
  CartCouponAdapter couponAdapter;
  public Activity activity;
  private View topMark;
  ArrayList<String> couponIds = new ArrayList();
  Handler handler = new Handler();

  public CartCouponFragment()
  {
  }

  /**
   * When built through the no-argument constructor, shop stays null and onActivityCreated leaves
   * the name and list empty.
   */
  public CartCouponFragment(ShopEntity shop, ArrayList<CouponItem> coupons)
  {
    this.shop = shop;
    this.coupons = coupons;
  }

  @Override
  public final void onCouponSelected(CouponItem couponItem)
  {
    // A null item or a blank apply ID ends here without a request.
    if (couponItem == null)
      return;
    AppLogger.info("DangDang", "couponItem->" + couponItem);
    String applyId = couponItem.getApplyId();
    if (ImageUtils.isBlank(applyId))
      return;
    CouponByCustomerOperate operate = new CouponByCustomerOperate(this.activity, applyId);
    operate.setEnabled(false);
    operate.execute(new CartCouponCallback(this, operate, applyId), false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    if (this.shop != null)
    {
      String shopName = this.shop.getShopName();
      // Concatenating with an empty string shows the text null rather than failing when the shop
      // has no name.
      this.shopNameView.setText("" + shopName);
      this.couponAdapter = new CartCouponAdapter(this.activity, this.coupons);
      this.couponAdapter.setListener(this);
      this.couponListView.setAdapter(this.couponAdapter);
    }
  }

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    // Clicks from any other view are ignored; both listed IDs fall through to the same dismiss
    // call, which needs the host to be a CartActivity.
    default:
      return;
    case R.id.top_mark:
    case R.id.close_img:
      ((CartActivity)this.activity).dismissCouponFragment();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_cart_coupon, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.couponListView = ((ListView)view.findViewById(R.id.coupon_list_view));
    this.topMark = view.findViewById(R.id.top_mark);
    this.closeImage = ((ImageView)view.findViewById(R.id.close_img));
    View closeView = this.closeImage;
    // Posting runs the runnable later on the UI thread, after this method returns.
    closeView.post(new TouchDelegateExpandRunnable(this, closeView));
    this.shopNameView = ((TextView)view.findViewById(R.id.shop_name_tv));
    this.topMark.setOnClickListener(this);
    this.closeImage.setOnClickListener(this);
  }
}
