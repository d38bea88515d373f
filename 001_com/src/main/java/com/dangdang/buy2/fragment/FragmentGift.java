/*
 * Lets the user pick a gift or add-on item for one promotion on a cart product. The host passes
 * the activity, the cart product and the promotion. onActivityCreated sets the title by promotion
 * type, attaches a GiftSelectAdapter and records the cart item id of the gift that is already
 * selected. Taps on the list set selectedGift in both the fragment and the adapter. OK then hides
 * the panel, sends a removal, or sends an update, depending on the tapped gift.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.adapter.GiftSelectAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CartActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.GiftEntity;
import com.dangdang.model.Promotion;
import com.dangdang.request.CartRemoveGiftRequest;
import com.dangdang.request.CartUpdateGiftRequest;

import java.util.ArrayList;

/**
 * 选择赠品列表
 */
public class FragmentGift extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	Activity activity;
	Promotion promotion;
	private ImageView closeImage;
	private TextView titleText;
	private TextView okText;
	private View topMark;
	private ListView listView;
	private GiftSelectAdapter giftAdapter;
	private GiftEntity selectedGift;
	/**
	 * Stays "0" when no gift in the promotion is marked selected; this value is passed to the
	 * removal request.
	 */
	private String selectedGiftItemId = "0";
	CartProductEntity cartProduct;

	public FragmentGift() {
	}

	public FragmentGift(Activity activity, CartProductEntity cartProduct,
			Promotion promotion) {
		this.activity = activity;
		this.cartProduct = cartProduct;
		this.promotion = promotion;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (null != promotion) {
			String promotionType = promotion.getPromotionType();
			// Types "3" and "28" each get their own title and show OK; any other type keeps the
			// title and OK visibility from the layout.
			if ("3".equals(promotionType)) {
				titleText.setText(R.string.select_gift);
				okText.setVisibility(View.VISIBLE);
			} else if ("28".equals(promotionType)) {
				titleText.setText(R.string.select_gift_huangou);
				okText.setVisibility(View.VISIBLE);
			}

			giftAdapter = new GiftSelectAdapter(activity, promotion);
			listView.setAdapter(giftAdapter);
			
			// 找出之前选中的赠品
			if (null != promotion) {
				ArrayList<GiftEntity> giftList = promotion.getGiftList();
				if (null != giftList) {
					// If several gifts are marked selected, the last one's cart item id is kept.
					for (GiftEntity gift : giftList) {
						if (gift.isSelected()) {
							selectedGiftItemId = gift.getCartGiftItemId();
						}
					}
				}
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_mark:
		case R.id.close_img:
			((CartActivity) activity).switchGiftFragment(false, cartProduct, promotion);
			break;
		case R.id.ok_tv:
			// If nothing was tapped since opening, OK only hides the panel.
			if (null == selectedGift) {
				((CartActivity) activity).hideGiftFragment();
			} else {
				AppLogger.info("DangDang", "FragmentGift 选中的赠品->" + selectedGift);
				if ("0".equals(selectedGift.getGiftId())) {// 取消赠品
					// The removal uses the cart item id of the gift that was selected before, not
					// the tapped entry.
					CartRemoveGiftRequest removeGiftRequest = new CartRemoveGiftRequest(
							activity, selectedGiftItemId);
					removeGiftRequest.execute(new GiftSelectListener(this,
							removeGiftRequest), false);
				} else {// 添加赠品
					// Adding sends the cart product, the tapped gift id and the promotion id.
					CartUpdateGiftRequest updateGiftRequest = new CartUpdateGiftRequest(
							activity, cartProduct, selectedGift.getGiftId(),
							promotion.getPromotionId());
					updateGiftRequest.execute(new GiftLoadListener(this,
							updateGiftRequest), false);
				}
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_gift, container, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Adapter adapter = parent.getAdapter();
		GiftEntity gift = (GiftEntity) adapter.getItem(position);
		if (null != gift) {
			// Only entries that allow selection or are already selected can be picked; taps on
			// others are ignored.
			if (gift.isAllowSelect() || gift.isSelected()) {
				AppLogger.info("DangDang", "选中的赠品item->" + gift);
				selectedGift = gift;
				giftAdapter.setSelectedGift(selectedGift);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
			super.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		topMark = view.findViewById(R.id.top_mark);
		closeImage = (ImageView) view.findViewById(R.id.close_img);
		titleText = (TextView) view.findViewById(R.id.title_tv);
		okText = (TextView) view.findViewById(R.id.ok_tv);
		listView = (ListView) view.findViewById(R.id.list_view);

		// The top area, close icon and OK all go through onClick, and list taps go through
		// onItemClick.
		topMark.setOnClickListener(this);
		closeImage.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		okText.setOnClickListener(this);
	}
}
