/*
 * Shows a two-tab product floor, "bought also bought" and a ranking list, in one RecyclerView
 * whose layout manager and products are switched per tab. The constructor picks a small or regular
 * product adapter from the stored product_optimize flag. bind selects the first tab that has
 * products, or collapses the item to zero height when both lists are empty. selectTab then applies
 * the layout, products, more-button text and link, tab styles and empty state together. The chosen
 * tab is written back to floor.curTab, and onAttached triggers the adapter's exposure tracking.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.IMagicProductVHAdapter;
import com.dangdang.buy2.magicproduct.adapter.MagicProductSmallVHAdapter;
import com.dangdang.buy2.magicproduct.adapter.MagicProductVHAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductAlsoBuyAndBangFloor;
import com.dangdang.buy2.widget.CanScrollLayoutManager;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 买了还买、榜单
 */
public class BuyAlsoBuyAndBangVH extends ComponentVH implements AttachListener, ClickListenerBinder {

	private TextView alsoBuyTab, bangTab;
	private EasyTextView moreButton;

	private RecyclerView productList;
	private LinearLayout emptyStateLayout;
	private TextView emptyStateText;

	private CanScrollLayoutManager layoutManager;
	private IMagicProductVHAdapter productAdapter;

	/**
	 * defaultClickListener, built with this holder, is set on both tab labels. clickListener from
	 * setClickListener goes to the adapter and the more button.
	 */
	private View.OnClickListener clickListener, defaultClickListener;

	/**
	 * Only changes the more-button text on the also-buy tab.
	 */
	private boolean hasBangTab = false;
	/**
	 * Read once in the constructor. It decides both the adapter class and the column count of the
	 * ranking tab.
	 */
	private boolean productOptimize;

	ProductAlsoBuyAndBangFloor floor;

	public static ChangeQuickRedirect patchRedirect;

	public BuyAlsoBuyAndBangVH(Context context, View itemView) {
		super(context, itemView);

		defaultClickListener = new BuyAlsoTabClickListener(this);

		emptyStateLayout = (LinearLayout) itemView.findViewById(R.id.ll_no_data);
		emptyStateText = (TextView) itemView.findViewById(R.id.tv_no_data);
		productList = (RecyclerView) itemView.findViewById(R.id.rcy);
		layoutManager = new CanScrollLayoutManager(context);
		productList.setLayoutManager(layoutManager);
		productOptimize = KvStore.getInstance().getBoolean(
				"product_optimize");
		if (productOptimize) {
			productAdapter = new MagicProductSmallVHAdapter(context, productList);
		} else {
			productAdapter = new MagicProductVHAdapter(context,
					productList);
		}
		productList.setAdapter(productAdapter);

		moreButton = (EasyTextView) itemView.findViewById(R.id.etv_more);
		alsoBuyTab = (TextView) itemView.findViewById(R.id.tv_buy_also_buy);

		bangTab = (TextView) itemView.findViewById(R.id.tv_bang_more);

		alsoBuyTab.setOnClickListener(defaultClickListener);
		bangTab.setOnClickListener(defaultClickListener);

		// Read in the constructor, before any bind, because selectTab later replaces the more
		// button's tag with a link and this comparison would then fail.
		hasBangTab = "NewPriceVH".equals(moreButton.getTag());

		itemView.setBackgroundColor(Color.WHITE);
	}

	@Override
	public final void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public final void bind(int position, Object data) {
		MagicModel model = (MagicModel) data;
		if (PatchProxy.proxy(new Object[]{position, model}, this,
				patchRedirect, false, 19301, new Class[]{Integer.TYPE, MagicModel.class},
				Void.TYPE).isSupported) {
			return;
		}

		floor = (ProductAlsoBuyAndBangFloor) model;

		// The adapter and more button receive clickListener on each bind, so setClickListener has
		// to be called before bind for their clicks to work.
		productAdapter.setModel(model);
		productAdapter.setClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);

		// Each bind picks curTab from the data, not from the last tab selected: also-buy wins when
		// it is non-empty, then the ranking list.
		if (floor.alsoBuyProducts != null && floor.alsoBuyProducts.size() > 0) {
			// 买了还买
			floor.curTab = 0;
		} else if (floor.bangProducts != null
				&& floor.bangProducts.size() > 0) {
			floor.curTab = 1;
		} else {
			// With both lists empty, the item height is set to 0 and selectTab is skipped, so the
			// views keep whatever the previous bind showed.
			ViewGroup.LayoutParams params = itemView.getLayoutParams();
			if (params != null) {
				params.height = 0;
			}
			return;
		}
		// Restores wrap-content height, so a holder collapsed by an earlier empty floor becomes
		// visible again.
		ViewGroup.LayoutParams params = itemView.getLayoutParams();
		if (params != null) {
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		selectTab(floor.curTab);
	}

	/**
	 * Tab values other than 0 and 1 change nothing.
	 */
	void selectTab(int tab) {
		if (PatchProxy.proxy(new Object[]{tab}, this,
				patchRedirect, false, 19302, new Class[]{Integer.TYPE},
				Void.TYPE).isSupported) {
			return;
		}
		switch (tab) {

			case 0:
				// 买了还买
				layoutManager.setSpanCount(2);
				layoutManager.setHorizontalScrollEnabled(true);
				layoutManager
						.setOrientation(LinearLayoutManager.HORIZONTAL);
				floor.curTab = tab;

				productAdapter.setProducts(floor.alsoBuyProducts);
				moreButton.updateText(hasBangTab ? "查看更多" : "查看更多商品");
				moreButton.setTag(floor.tabLeftEndLink);

				styleTab(alsoBuyTab, true);
				styleTab(bangTab, false);

				showEmptyState(floor.alsoBuyProducts, "暂时没有相关信息噢～");

				break;

			case 1:
				// 榜单
				layoutManager.setSpanCount(productOptimize ? 4 : 3);
				layoutManager.setHorizontalScrollEnabled(false);
				layoutManager.setOrientation(layoutManager.VERTICAL);
				floor.curTab = tab;

				productAdapter.setProducts(floor.bangProducts);
				moreButton.updateText("查看完整榜单");
				moreButton.setTag(floor.tabRightEndLink);

				styleTab(bangTab, true);
				styleTab(alsoBuyTab, false);

				showEmptyState(floor.bangProducts, "暂时没有相关榜单噢～");

				break;
		}
	}

	/**
	 * tab样式
	 *
	 * @param tabView
	 * @param selected
	 */
	private void styleTab(TextView tabView, boolean selected) {
		if (PatchProxy.proxy(
				new Object[]{tabView, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this,
				patchRedirect, false, 19303,
				new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE)
				.isSupported) {
			return;
		}
		if (selected) {
			tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			tabView.setTextColor(Color.parseColor("#222222"));
		} else {
			tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			tabView.setTextColor(Color.parseColor("#878787"));
		}
	}

	/**
	 * 使用tab对应list是否为空判断空状态
	 *
	 * @param tab
	 * @param errorMessage
	 */
	private void showEmptyState(List<BaseProductInfo> tab,
								String errorMessage) {
		if (PatchProxy.proxy(new Object[]{tab, errorMessage}, this,
				patchRedirect, false, 19304,
				new Class[]{List.class, String.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		// A null or empty list shows the message and hides the more button, so no link is offered
		// when nothing is listed.
		if (tab == null || tab.size() == 0) {
			ViewUtils.setVisibility(emptyStateLayout, View.VISIBLE);
			emptyStateText.setText(errorMessage);

			ViewUtils.setVisibility(moreButton, View.GONE);
		} else {
			ViewUtils.setVisibility(emptyStateLayout, View.GONE);

			ViewUtils.setVisibility(moreButton, View.VISIBLE);
		}
	}

	@Override
	public void onAttached() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,
				19305, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Each adapter type has its own exposure call, chosen by the class the constructor
		// created.
		if(productAdapter instanceof MagicProductSmallVHAdapter){
			((MagicProductSmallVHAdapter)productAdapter).trackVisibleItems();
		}
		if (productAdapter instanceof MagicProductVHAdapter
				) {
			((MagicProductVHAdapter) productAdapter).reportExposure();
		}
	}

	@Override
	public void onDetached() {
	}
}
