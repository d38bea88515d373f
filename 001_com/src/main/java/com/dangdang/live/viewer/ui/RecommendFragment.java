/*
 * Shows a list of recommended products, keeps per-product quantities, color/size choices and gift
 * choices, and turns them into a one-click-buy order. The host supplies the selection maps through
 * setSelections and the rows through setProducts. initViews wires an adapter whose selection and
 * quantity listeners call back into this fragment, and submitOrder reads the same maps to build
 * the request parameter. RecommendHandler routes messages to refreshLabels or showSizeColorDialog,
 * but only while the fragment and its activity are alive. Most methods first offer the call to
 * PatchProxy and return early, or use its result, when the redirect reports the call as supported.
 */
package com.dangdang.live.viewer.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.LiveResourceIds;
import com.dangdang.live.adapter.RecommendListAdapter;
import com.dangdang.live.colorSize.ColorSizeEntity2;
import com.dangdang.live.fragment.BaseFragment;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.live.request.OneClickBuyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment {

	/**
	 * Every PatchProxy.proxy call in this class consults this field; the method bodies below only
	 * run when it does not report the call as supported.
	 */
	public static ChangeQuickRedirect patchRedirect;
	RecommendListAdapter adapter;
	RecyclerView recyclerView;
	private SizeColorDialogFragment sizeColorDialog;
	/**
	 * This is the list handed to the adapter in initViews. setProducts refills this same instance
	 * instead of replacing it, and submitOrder walks it in order, so products appear in the order
	 * parameter in list order.
	 */
	private List<DDLiveProductEntity> products = new ArrayList<DDLiveProductEntity>();
	private View buyButton;
	private View emptyView;
	TextView titleView, countView, priceView;
	/**
	 * Keyed by productId. Every catalog product with a nonzero quantity needs an entry here, or
	 * submitOrder aborts.
	 */
	ArrayMap<String, ColorSizeEntity2.CSProduct> selectedColors;
	/**
	 * Keyed by productId. A value may be a CSProduct, whose itemId is used, or a String id; any
	 * other type adds only the separator and the quantity.
	 */
	ArrayMap<String, Object> giftSelections;
	private String floorId = "";
	RecommendHandler handler;
	boolean isLoaded = false;
	int selectedIndex = -1;
	/**
	 * Chooses between "normal" and "bigmap" in the tracking key, and is passed as the dialog's
	 * bottom flag when the dialog opens.
	 */
	boolean normalMode = true;

	public final void setNormalMode(boolean isNormal) {
		normalMode = isNormal;
	}

	/**
	 * Quantity per productId. A missing key or a 0 leaves that product out of the order.
	 */
	private ArrayMap<String, Integer> quantities = new ArrayMap();

	/**
	 * initViews hands the quantities map to the adapter, so calling this later changes what
	 * submitOrder reads but not the map the adapter was given.
	 */
	public final void setSelections(ArrayMap<String, ColorSizeEntity2.CSProduct> sizeColors, ArrayMap<String, Integer> quants, ArrayMap<String, Object> productSettings) {
		selectedColors = sizeColors;
		quantities = quants;
		giftSelections = productSettings;
	}

	@Override
	public final void initViews() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30902, new Class[0], Void.TYPE).isSupported)
			return;
		handler = new RecommendHandler(this);
		recyclerView = (RecyclerView) this.rootView.findViewById(LiveResourceIds.LiveIdRes.recommend_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
		recyclerView.addItemDecoration(new ItemDecoration1px(1));
		// The adapter block has its own redirect check, so the redirect can take over adapter
		// setup while the rest of initViews still runs.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30906, new Class[0], Void.TYPE).isSupported) {
			adapter = new RecommendListAdapter(getContext(), products, LiveResourceIds.LayoutIds.item_recommend_product);
			adapter.setSource(getTrackingKey());
			adapter.setQuantities(quantities);
			adapter.setSelectListener(new GiftListOpener(this));
			adapter.setQuantityListener(new ProductPriceListener(this));
		}
		recyclerView.setAdapter(adapter);
		buyButton = this.rootView.findViewById(LiveResourceIds.LiveIdRes.recommend_buy_button);
		buyButton.setOnClickListener(new RecommendButtonClickListener(this));
		titleView = (TextView) this.rootView.findViewById(LiveResourceIds.LiveIdRes.recommend_title);
		countView = (TextView) this.rootView.findViewById(LiveResourceIds.LiveIdRes.recommend_count);
		priceView = (TextView) this.rootView.findViewById(LiveResourceIds.LiveIdRes.recommend_price);
		emptyView = this.rootView.findViewById(LiveResourceIds.LiveIdRes.recommend_empty_view);
		// The empty view starts hidden and is shown only if the adapter has no rows yet; after
		// that, setProducts keeps it in step.
		emptyView.setVisibility(View.GONE);
		if (adapter.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Keeps the text after the first "￥", or "0.00" if the sign is last, drops commas and rounds
	 * to two decimals. For example, "￥1,299.456" becomes "1299.456", times 100 is 129945.6, which
	 * rounds to 129946 and gives 1299.46. A remainder that is not a number makes Float.parseFloat
	 * throw NumberFormatException.
	 */
	public static float parsePrice(String price) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, null, patchRedirect, true, 30912, new Class[]{String.class}, Float.TYPE);
		if (result.isSupported)
			return (Float) result.result;
		if (price.contains("￥")) {
			if (price.indexOf("￥") + 1 < price.length()) {
				price = price.substring(price.indexOf("￥") + 1, price.length());
			} else {
				price = "0.00";
			}
		}
		return Math.round(Float.parseFloat(price.replaceAll(",", "")) * 100) / 100f;
	}

	@NonNull
	public final String getTrackingKey() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30903, new Class[0], String.class);
		if (result.isSupported)
			return (String) result.result;
		// With floor "7" in normal mode this gives "floor=7#mode=normal"; the same key goes to the
		// adapter and to the size/color dialog.
		return "floor=" + this.floorId + "#mode=" + getModeName();
	}

	@NonNull
	private String getModeName() {
		String modeName = this.normalMode ? "normal" : "bigmap";
		return modeName;
	}

	public final void submitOrder() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30904, new Class[0], Void.TYPE).isSupported)
			return;
		// 参数格式: 商品ID.数量[-赠品ID.数量], 多个商品以逗号分隔
		String productsParam = "";
		// The second redirect can supply the whole parameter string, which skips the loop below.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30905, new Class[0], String.class);
		if (result.isSupported) {
			productsParam = (String) result.result;
		} else {
			if (quantities != null && !quantities.isEmpty()) {
				for (int i = 0; i < products.size(); ++i) {
					DDLiveProductEntity entity = products.get(i);
					if (entity == null) {
						continue;
					}
					String id = entity.productId;
					if (!quantities.containsKey(id) || quantities.get(id) == 0) {
						continue;
					}
					if (!TextUtils.isEmpty(productsParam)) {
						productsParam += ",";
					}
					// A catalog product is ordered by the itemId of its chosen color/size. A
					// single product without a choice clears the parameter, shows a toast and
					// stops the whole order.
					if (TextUtils.equals(entity.is_catalog_product, "1")) {
						if (!selectedColors.containsKey(id)) {
							productsParam = "";
							ToastManager.getInstance(getContext()).showText("有商品没有选择分色分码,不能购买哦");
							return;
						}
						productsParam += selectedColors.get(id).itemId;
					} else {
						productsParam += id;
					}
					productsParam += "." + String.valueOf(quantities.get(id));

					// The gift reuses the product's quantity. For example, plain product A with 2,
					// then catalog product B chosen as item X with 1 and gift "G", gives
					// "A.2,X.1-G.1".
					if (entity.hasGiftList() && giftSelections.containsKey(id)) {
						productsParam += "-";
						Object gift = giftSelections.get(id);
						if (gift instanceof ColorSizeEntity2.CSProduct) {
							productsParam += ((ColorSizeEntity2.CSProduct) gift).itemId;
						} else if (gift instanceof String) {
							productsParam += (String) gift;
						}
						productsParam += "." + String.valueOf(quantities.get(id));
					}
				}
			} else {
				ToastManager.getInstance(getContext()).showText("请选择商品");
			}
		}
		// This also covers the case where no listed product had a quantity, so no request is sent
		// with an empty parameter.
		if (TextUtils.isEmpty(productsParam)) {
			ToastManager.getInstance(getContext()).showText("请选择商品");
			return;
		}

		OneClickBuyRequest request = new OneClickBuyRequest(getContext(), productsParam);
		request.asyncRequest(new RecommendCallback(this, request));
	}

	public final void refreshLabels() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30907, new Class[0], Void.TYPE).isSupported)
			return;
		// Both runnables are posted with a 100 ms delay, so they run later on the UI thread rather
		// than inside this call.
		titleView.postDelayed(new CountLayoutRunnable(this), 100);
		priceView.postDelayed(new PriceLayoutRunnable(this), 100);
	}

	public final void refreshList() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30908, new Class[0], Void.TYPE).isSupported)
			return;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public final void showSizeColorDialog(ColorSizeEntity2 data, DDLiveProductEntity product) {
		if (PatchProxy.proxy(new Object[]{data, product}, this, patchRedirect, false, 30909, new Class[]{ColorSizeEntity2.class, DDLiveProductEntity.class}, Void.TYPE).isSupported)
			return;
		// Returns when the fragment is detached or its activity is finishing, so no dialog is
		// attached to an activity that is going away.
		if (getActivity() == null || getActivity().isFinishing())
			return;

		// The listener is built around the product, which ties the choice made in the dialog back
		// to that row.
		sizeColorDialog = SizeColorDialogFragment.newInstance(this.normalMode, data, product);
		sizeColorDialog.setPageSource(getTrackingKey());
		sizeColorDialog.setListener(new ColorSizeSelectListener2(this, product));
		sizeColorDialog.show(getFragmentManager(), "sizeColorFragment");
	}

	@Override
	public final int getLayoutId() {
		return LiveResourceIds.LayoutIds.fragment_recommend;
	}

	public final void setProducts(List<DDLiveProductEntity> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 30910, new Class[]{List.class}, Void.TYPE).isSupported)
			return;
		// Clears and copies instead of replacing the list, so a null list leaves it empty. The
		// empty view is updated only once initViews has created the adapter.
		products.clear();
		if (list != null) {
			products.addAll(list);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			if (adapter.isEmpty()) {
				emptyView.setVisibility(View.VISIBLE);
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	public final void setFloorId(String fid) {
		this.floorId = fid;
	}

	@NonNull
	public static String formatPrice(String price) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, null, patchRedirect, true, 30911, new Class[]{String.class}, String.class);
		if (result.isSupported)
			return (String) result.result;
		// "12" becomes "￥12.00". "￥3.5" stays as it is because it already contains a dot. Input
		// that CommonUtils.isEmptyString reports as empty becomes "￥0.00".
		if (CommonUtils.isEmptyString(price)) {
			price = "￥0.00";
		} else {
			if (!price.contains("￥")) {
				price = "￥" + price;
			}
			if (!price.contains(".")) {
                price += ".00";
            }
		}
		return price;
	}

	static final class RecommendHandler extends Handler {
		/**
		 * A weak reference, so a queued message does not keep the fragment reachable; once the
		 * fragment is collected, messages are dropped.
		 */
		private WeakReference<RecommendFragment> fragmentRef;

		public static ChangeQuickRedirect patchRedirect;

		public RecommendHandler(RecommendFragment fragment) {
			fragmentRef = new WeakReference(fragment);
		}

		@Override
		public final void handleMessage(Message message) {
			if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 30923, new Class[]{Message.class}, Void.TYPE).isSupported)
				return;
			RecommendFragment fragment = fragmentRef.get();
			if (fragment == null)
				return;
			if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
				return;
			// Message 3 refreshes the labels. Message 0 reads the product under "recommendEntity"
			// and the color/size data under "colorSizeEntity" from the bundle, then opens the
			// dialog. Message 1 and any other value are ignored.
			switch (message.what) {
				case 3:
					fragment.refreshLabels();
					break;
				case 0:
					DDLiveProductEntity entity = (DDLiveProductEntity) message.getData().get("recommendEntity");
					fragment.showSizeColorDialog((ColorSizeEntity2) message.getData().getSerializable("colorSizeEntity"), entity);
					break;
				case 1:
				default:
					break;
			}
		}
	}

	/**
	 * SizeColorDialogFragment.dismiss calls this with the item chosen in the dialog, which is null
	 * when nothing was recorded.
	 */
	public static interface SelectionListener {
		void onSelected(ColorSizeEntity2.CSProduct product);
	}

	public static interface ColorSizeSelectListener {
		void onColorSizeSelected(String productId, String itemId, ColorSizeEntity2.CSProduct product);
	}
}
