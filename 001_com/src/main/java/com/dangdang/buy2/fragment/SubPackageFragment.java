/*
 * Lets the user choose single or split delivery for one order in the settle flow and shows how a
 * split order would be packed. The constructor reads the order id, ship flag and current package
 * type from the bundle. onCreateView binds the views and links the two mode check boxes, each
 * listener holding the opposite box. It then checks the starting box, and because the listeners
 * are already attached, that check runs a listener. requestPackageType shows the loading bar and
 * sends a SubPackageRequest, and showParcels rebuilds the list with the order's freight and each
 * package's send time and product images.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SettleActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DragableView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ParcelsInfo;
import com.dangdang.request.SubPackageRequest;

import java.util.List;

/**
 * <p>
 * 拆分包裹
 * <p>
 */
public class SubPackageFragment extends Fragment {
	/**
	 * context must be a NormalActivity because its mHandler is read here. Missing bundle keys
	 * leave the fields null.
	 */
	public SubPackageFragment(Context context, Bundle bundle) {
		super();
		this.context = context;
		this.bundle = bundle;
		orderSequenceId = bundle.getString("order_sequence_id");
		// The ship flag is read from the bundle key "ship_type" and later sent with every package
		// request.
		sp_flag = bundle.getString("ship_type");
		currentPackageType = bundle.getString("current_package_type");
		mHandler = ((NormalActivity) context).mHandler;

	}

	Context context;
	Bundle bundle;
	Handler mHandler;
	String orderSequenceId = "", sp_flag = "";
	private View rootView;
	LinearLayout packageListLayout;
	ProgressBar loadingBar;
	TextView multiFeeText;
	View divider;
	/**
	 * The empty default is overwritten in the constructor and may become null; onCreateView treats
	 * null or empty as the single-package choice.
	 */
	private String currentPackageType = "";

	/**
	 * Does nothing unless the context is a SettleActivity; the child fragment is closed under the
	 * tag "subPackage_fragment".
	 */
	static void closeFragment(SubPackageFragment fragment, Bundle bundle) {
		if (fragment.context instanceof SettleActivity) {
			((SettleActivity) fragment.context).closeChildFragment("subPackage_fragment", bundle, false, true);
		}
	}

	/**
	 * Needs onCreateView to have run, because it shows loadingBar before sending; the package type
	 * is passed to both the request and the callback.
	 */
	static void requestPackageType(SubPackageFragment fragment, String packageType) {
		SubPackageRequest request = new SubPackageRequest(fragment.context, fragment.orderSequenceId, fragment.sp_flag, packageType);
		fragment.loadingBar.setVisibility(View.VISIBLE);
		request.execute(new SubPackageCallback(fragment, request, packageType), false);
	}

	/**
	 * 显示当前订单的运费以及每个包裹的发货时间和商品图片
	 */
	static void showParcels(SubPackageFragment fragment, List list) {
		// Clears the previous render so a repeated call replaces the list instead of adding to it.
		fragment.packageListLayout.removeAllViews();
		// An empty ParcelsInfo stays in use when orderSequenceId is empty or no entry matches;
		// otherwise the first entry with an equal order id is used.
		ParcelsInfo parcelsInfo = new ParcelsInfo();
		for (int i = 0; i < list.size(); i++) {
			if (!TextUtils.isEmpty(fragment.orderSequenceId)
					&& ((ParcelsInfo) list.get(i)).getOrder_sequence_id().equals(fragment.orderSequenceId)) {
				parcelsInfo = (ParcelsInfo) list.get(i);
				break;
			}
		}
		fragment.divider.setVisibility(View.VISIBLE);
		fragment.multiFeeText.setVisibility(View.VISIBLE);
		// Renders the freight label followed by the money symbol and ship fee in a #d70000 font
		// span; for example, a fee of 12 shows the symbol then 12 in that colour.
		fragment.multiFeeText.setText(Html.fromHtml(fragment.getString(R.string.fuxk_settle_order_freight_price)
				+ " <font color='#d70000'>" + fragment.getString(R.string.money_symbol) + parcelsInfo.getShip_fee() + "</font>"));
		// The package and cart-item counts are read once and reused for every package and product
		// below.
		int packageCount = parcelsInfo.getSubPackageInfoList().size();
		int cartItemCount = parcelsInfo.getCartItemsInfoList().size();
		for (int i = 0; i < packageCount; i++) {
			View itemView = LayoutInflater.from(fragment.context).inflate(R.layout.sub_package_item_list_layout, null);
			TextView timeText = (TextView) itemView.findViewById(R.id.sub_package_time);
			((TextView) itemView.findViewById(R.id.sub_package_id))
					.setText(String.format(fragment.getString(R.string.settle_package_multi_id), String.valueOf(i + 1)));
			LinearLayout imageLayout = (LinearLayout) itemView.findViewById(R.id.sub_package_img);
			imageLayout.removeAllViews();
			ParcelsInfo.SubPackageInfo subPackageInfo = (ParcelsInfo.SubPackageInfo) parcelsInfo.getSubPackageInfoList().get(i);
			timeText.setText(subPackageInfo.getSend_time());
			int productCount = subPackageInfo.getPackageInfoList().size();
			for (int j = 0; j < productCount; j++) {
				// Stays empty when no cart item matches, and that empty URL is still passed to the
				// image loader.
				String imgUrl = "";
				String productId = ((ParcelsInfo.SubPackageInfo.PackageInfo) subPackageInfo.getPackageInfoList().get(j))
						.getProduct_id();
				// Finds the image by scanning the cart items for each product, so the work grows
				// with packages × products × cart items.
				for (int k = 0; k < cartItemCount; k++) {
					String cartItemsProductId = ((ParcelsInfo.CartItemsInfo) parcelsInfo.getCartItemsInfoList().get(k))
							.getCartItems_product_id();
					// An empty product id never matches, and the first matching cart item wins.
					if (!TextUtils.isEmpty(productId) && cartItemsProductId.equals(productId)) {
						imgUrl = ((ParcelsInfo.CartItemsInfo) parcelsInfo.getCartItemsInfoList().get(k)).getImg_url();
						break;
					}
				}
				View imageItemView = LayoutInflater.from(fragment.context).inflate(R.layout.package_img, null);
				ImageView packImage = (ImageView) imageItemView.findViewById(R.id.pack_img);
				Context context = fragment.context;
				ImageLoader.getInstance();
				// Adds one image view per product, in package order.
				ImageLoader.loadImage(fragment.context, imgUrl, packImage);
				imageLayout.addView(imageItemView);
			}
			fragment.packageListLayout.addView(itemView);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_settle_sub_package, null);
		((DragableView) rootView.findViewById(R.id.cart_select_content_layout_)).setListener(dragListener);
		packageListLayout = (LinearLayout) rootView.findViewById(R.id.sub_package_list_detail_layout);
		loadingBar = (ProgressBar) rootView.findViewById(R.id.sub_pag_loading);
		multiFeeText = (TextView) rootView.findViewById(R.id.sub_package_multi_fee);
		divider = rootView.findViewById(R.id.div);
		View backView = rootView.findViewById(R.id.settle_coupon_back);
		CheckBox checkCb = (CheckBox) rootView.findViewById(R.id.sub_package_cb);
		CheckBox checkMulitCb = (CheckBox) rootView.findViewById(R.id.sub_package_multi_cb);
		// Each listener is given the opposite check box, which links the two mode choices.
		checkMulitCb.setOnCheckedChangeListener(new MultiPackageCheckedListener(this, checkCb));
		checkCb.setOnCheckedChangeListener(new SinglePackageCheckedListener(this, checkMulitCb));
		// Starts with split delivery only when the current type equals the settle_package_multi_
		// string, and with single delivery in every other case, including null or empty.
		if (!TextUtils.isEmpty(currentPackageType) && currentPackageType.equals(getString(R.string.settle_package_multi_))) {
			checkMulitCb.setChecked(true);
		} else {
			checkCb.setChecked(true);
		}
		backView.setOnClickListener(new SubPackageBackClickListener(this));
		return rootView;
	}

	/**
	 * Assigned when the fragment is constructed, so it is set before onCreateView hands it to the
	 * DragableView.
	 */
	private DragableView.OnSlideOutListener dragListener = new SubPackageDragListener(this);

}
