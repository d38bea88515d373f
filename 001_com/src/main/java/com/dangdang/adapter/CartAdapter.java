/*
 * Renders the cart as one flat RecyclerView list, where each CartProductEntity's type field
 * selects the row kind: product, shop title, shop total, collection title, subtotal, invalid-goods
 * title, gift, ad title, ad, divider or footer. That type picks both the holder built and how it
 * is bound. Product and shop-title holders receive listener objects built with this adapter, and
 * the package-private checkShop and checkProduct walk the whole list to keep group title rows and
 * product rows consistent. The silent, editable and shopName settings are read during binding, so
 * a change only shows after rows are rebound. After a check change the adapter refreshes every row
 * and notifies the optional CartCheckListener. Unless silent, it also sends the affected item ids
 * to the host CartActivity.
 */
package com.dangdang.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CartActivity;
import com.dangdang.buy2.cart.AdTitleViewHolder;
import com.dangdang.buy2.cart.AdViewHolder;
import com.dangdang.buy2.cart.CartFooterViewHolder;
import com.dangdang.buy2.cart.CartGiftItem;
import com.dangdang.buy2.cart.CartProductView;
import com.dangdang.buy2.cart.CartProductViewHolder;
import com.dangdang.buy2.cart.CollectionViewHolder;
import com.dangdang.buy2.cart.DividerViewHolder;
import com.dangdang.buy2.cart.GiftViewHolder;
import com.dangdang.buy2.cart.InvalidTitleViewHolder;
import com.dangdang.buy2.cart.ShopTotalViewHolder;
import com.dangdang.buy2.cart.ShopViewHolder;
import com.dangdang.buy2.cart.SubtotalViewHolder;
import com.dangdang.buy2.cart.listener.CartCheckListener;
import com.dangdang.model.CartProductEntity;

import java.util.List;

/**
 * 购物车视图Adapter
 */
public class CartAdapter extends RecyclerArrayAdapter<CartProductEntity, RecyclerView.ViewHolder> {

	/**
	 * Used for inflation and binding; when silent is false, checkShop and checkProduct cast it to
	 * CartActivity, so it must be one then.
	 */
	Context context;
	/**
	 * While true, check changes stay local and are not sent to CartActivity; also handed to
	 * product and shop-title holders on each bind.
	 */
	boolean silent = false;
	/**
	 * Passed unchanged to ShopViewHolder.setFreeShipping on each shop-title bind.
	 */
	private boolean editable = false;
	/**
	 * Passed unchanged to ShopViewHolder.setFreightText on each shop-title bind.
	 */
	private String shopName;

	/**
	 * Optional; null is allowed and simply skipped after a check change.
	 */
	CartCheckListener checkListener;

	public CartAdapter(Context context) {
		this.context = context;
	}

	/**
	 * viewType is the entity's type, as returned by getItemViewType; each case here must build the
	 * holder class that onBindViewHolder casts to for the same type.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		switch (viewType) {
			case 0:
				// 商品
				CartProductView productView = new CartProductView(context);
				viewHolder = new CartProductViewHolder(productView);
				break;
			case 1: {
				// 商品店铺标题
				View shopTitleView = LayoutInflater.from(context).inflate(R.layout.item_cart_shop_title_bar, parent, false);
				viewHolder = new ShopViewHolder(shopTitleView);
				break;
			}
			case 7: {
				// 购物车商品小计
				View subtotalView = LayoutInflater.from(context).inflate(R.layout.item_cart_shop_total, parent, false);
				viewHolder = new ShopTotalViewHolder(subtotalView);
				break;
			}
			case 2: {
				View collectTitleView = LayoutInflater.from(context).inflate(R.layout.item_cart_collection_title_bar, parent, false);
				viewHolder = new CollectionViewHolder(collectTitleView);
				break;
			}
			case 6: {
				View collectSubtotalView = LayoutInflater.from(context).inflate(R.layout.item_cart_collection_subtotal, parent, false);
				viewHolder = new SubtotalViewHolder(collectSubtotalView);
			}
			break;
			case -1: {
				View footerView = LayoutInflater.from(context).inflate(R.layout.item_cart_list_footer, parent, false);
				viewHolder = new CartFooterViewHolder(footerView);
			}
			break;
			case 3: {
				// 失效商品
				View invalidTitleView = LayoutInflater.from(context).inflate(R.layout.item_cart_invalid_title, parent, false);
				viewHolder = new InvalidTitleViewHolder(invalidTitleView);
			}
			break;
			case 4: {
				// 赠品
				CartGiftItem cartGiftItem = new CartGiftItem(context);
				viewHolder = new GiftViewHolder(cartGiftItem);
			}
			break;

			case 8:
				// 广告标题
			{
				View AdTitleView = LayoutInflater.from(context).inflate(R.layout.item_cart_ad_title, parent, false);
				viewHolder = new AdTitleViewHolder(AdTitleView);
			}
			break;

			case -2:
				// 广告栏
			{
				View AdView = LayoutInflater.from(context).inflate(R.layout.item_cart_ad, parent, false);
				viewHolder = new AdViewHolder(AdView);
			}
			break;

			// Case 5 falls through into default, so any type not listed, for example 9, also gets
			// a divider row instead of failing.
			case 5:
				// 分割线
			default: {
				View dividerView = LayoutInflater.from(context).inflate(R.layout.item_cart_divider, parent, false);
				viewHolder = new DividerViewHolder(dividerView);
			}
			break;
		}
		return viewHolder;
	}

	/**
	 * Casts rely on onCreateViewHolder having built the matching holder for the same type; footer
	 * rows (-1) and unlisted types need no binding.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (getItemViewType(position)) {
			case 0:
				CartProductViewHolder productViewHolder = (CartProductViewHolder) holder;
				// Edit mode is set before bind, and fresh listener objects replace those from the
				// holder's previous row each time it is rebound.
				productViewHolder.setEditMode(silent);
				productViewHolder.bind(getItem(position));
				productViewHolder.setStateListener(new ProductStateListener(this));
				productViewHolder.setPriceListener(new ProductPriceListener(this));
				productViewHolder.setEditListener(new ProductEditListener(this));
				break;
			case -2:
				((AdViewHolder) holder).bind(context, getItem(position));
				break;
			case 4:
				((GiftViewHolder) holder).bind(getItem(position));
				break;
			case 7:
				((ShopTotalViewHolder) holder).bind(context, getItem(position));
				break;
			case 1:
				ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
				shopViewHolder.setCheckable(silent);
				shopViewHolder.setFreeShipping(editable);
				shopViewHolder.setFreightText(shopName);
				shopViewHolder.bind(context, getItem(position));
				shopViewHolder.setCheckListener(new ShopCheckListener(this));
				shopViewHolder.setCouponListener(new ShopCouponListener(this));
				break;
			case 6:
				((SubtotalViewHolder) holder).bind(context, getItem(position));
				break;
			case 2:
				((CollectionViewHolder) holder).bind(getItem(position));
				break;
			// The invalid-goods title binds no entity, only a listener built with this adapter.
			case 3:
				((InvalidTitleViewHolder) holder).bind(new InvalidTitleListener(this));
				break;
			case 5:
				((DividerViewHolder) holder).bind(getItem(position));
				break;
			case -1:
				break;
			default:
				break;
		}
	}

	/**
	 * A null item at the position would throw here, so every list entry must be non-null.
	 */
	@Override
	public int getItemViewType(int position) {
		return getItem(position).type;
	}

	/**
	 * 设置是否在删除模式
	 *
	 * @param silent 是否删除模式
	 */
	public final void setSilent(boolean silent) {
		this.silent = silent;
	}

	public final void setCheckListener(CartCheckListener checkListener) {
		this.checkListener = checkListener;
	}

	public final void setEditable(boolean editable) {
		this.editable = editable;
	}

	public final void setShopName(String shopName) {
		this.shopName = shopName;
	}

	/**
	 * 勾选或取消同一分组下的全部商品，并同步勾选状态
	 */
	void checkShop(CartProductEntity entity, boolean isChecked) {
		// Sets the clicked row, then applies the same state to its group's product rows (type 0),
		// collecting their ids as a comma-terminated list such as "11,12,". Grouping depends on
		// shopType: 1 groups by collectPromotionId, 3 by shopId with e-books only, and any other
		// value by shopId among rows whose shopType is neither 1 nor 3.
		entity.isChecked = isChecked;
		List<CartProductEntity> items = getAll();
		StringBuilder builder = new StringBuilder();
		if (entity.shopType == 1) {
			String collectPromotionId = entity.collectPromotionId;
			for (CartProductEntity item : items) {
				// entity.collectPromotionId must be non-null, since equals is called on it.
				if (collectPromotionId.equals(item.collectPromotionId) && item.shopType == 1 && item.type == 0) {
					item.isChecked = isChecked;
					builder.append(item.cartProductItemId).append(",");
				}
			}
		} else if (entity.shopType == 3) {
			String shopId = entity.shopId;
			for (CartProductEntity item : items) {
				if (shopId.equals(item.shopId) && item.shopType == 3 && item.type == 0 && item.isEbook) {
					item.isChecked = isChecked;
					builder.append(item.cartProductItemId).append(",");
				}
			}
		} else {
			String shopId = entity.shopId;
			for (CartProductEntity item : items) {
				if (shopId.equals(item.shopId) && item.shopType != 1 && item.shopType != 3 && item.type == 0) {
					// For an invalid group, only invalid products change and no ids are collected,
					// so CartActivity receives an empty string.
					if (entity.isInvalid) {
						// 失效商品只改本地勾选状态
						if (item.isInvalid) {
							item.isChecked = isChecked;
						}
						continue;
					}
					// For a valid group, invalid products in the same shop keep their state and
					// are not reported.
					if (!item.isInvalid) {
						item.isChecked = isChecked;
						builder.append(item.cartProductItemId).append(",");
					}
				}
			}
		}
		// Refreshes all rows, since the title and many product rows may have changed.
		notifyDataSetChanged();
		if (checkListener != null) {
			checkListener.onCheckChanged();
		}
		// 非删除模式下同步到页面
		if (!silent) {
			((CartActivity) context).updateCheckState(builder.toString(), "", isChecked);
		}
	}

	/**
	 * 勾选或取消单个商品，并刷新所在分组标题的勾选状态
	 */
	void checkProduct(CartProductEntity entity, boolean isChecked) {
		// Sets one product, then recomputes its group's title row as the AND of the group's
		// product rows. Example: with three checked products, unchecking one makes allChecked
		// false, so the title becomes unchecked. For the two collectPromotionType values tested
		// below, the whole promotion set is toggled instead.
		entity.isChecked = isChecked;
		List<CartProductEntity> items = getAll();
		String collectPromotionType = entity.collectPromotionType;
		if (!"225".equals(collectPromotionType) && !"226".equals(collectPromotionType)) {
			if (entity.shopType == 1) {
				String collectPromotionId = entity.collectPromotionId;
				boolean allChecked = true;
				CartProductEntity titleItem = null;
				// If several matching type 1 rows exist, the last one in list order becomes the
				// title.
				for (CartProductEntity item : items) {
					if (collectPromotionId.equals(item.collectPromotionId) && item.shopType == 1) {
						if (item.type == 1) {
							titleItem = item;
						}
						// Once allChecked is false it is not read again, so one unchecked product
						// is enough to uncheck the title.
						if (allChecked && item.type == 0) {
							allChecked = item.isChecked;
						}
					}
				}
				if (titleItem != null) {
					titleItem.isChecked = allChecked;
				}
			} else if (entity.shopType == 3) {
				String shopId = entity.shopId;
				boolean allChecked = true;
				CartProductEntity titleItem = null;
				for (CartProductEntity item : items) {
					if (shopId.equals(item.shopId) && item.shopType == 3) {
						if (item.type == 1) {
							titleItem = item;
						}
						if (allChecked && (item.type == 0 && item.isEbook)) {
							allChecked = item.isChecked;
						}
					}
				}
				if (titleItem != null) {
					titleItem.isChecked = allChecked;
				}
			} else {
				String shopId = entity.shopId;
				boolean allChecked = true;
				CartProductEntity titleItem = null;
				for (CartProductEntity item : items) {
					if (shopId.equals(item.shopId) && item.shopType != 1 && item.shopType != 3) {
						// Valid and invalid rows of a shop have separate titles; only the side
						// matching the clicked entity is scanned.
						if (!entity.isInvalid) {
							if (item.type == 1 && !item.isInvalid) {
								titleItem = item;
							}
							if (allChecked && (item.type == 0 && !item.isInvalid)) {
								allChecked = item.isChecked;
							}
						} else {
							if (item.type == 1 && item.isInvalid) {
								titleItem = item;
							}
							if (allChecked && (item.type == 0 && item.isInvalid)) {
								allChecked = item.isChecked;
							}
						}
					}
				}
				if (titleItem != null) {
					titleItem.isChecked = allChecked;
				}
			}
			notifyDataSetChanged();
			if (checkListener != null) {
				checkListener.onCheckChanged();
			}
			// Reports only this product's id, with no trailing comma, unlike the comma-terminated
			// group lists.
			if (!silent) {
				((CartActivity) context).updateCheckState(entity.cartProductItemId, "", isChecked);
			}
		} else {
			// 这两类促销按同一促销下的商品整组勾选
			String shopId = entity.shopId;
			// Every row of this shop with the same promotion id and type is set, title-like rows
			// included, but ids come only from product rows. The title is then recomputed over all
			// product rows of the shop, regardless of promotion. Example: checking promotion A
			// while a product in promotion B stays unchecked leaves the title unchecked.
			String collectPromotionId = entity.collectPromotionId;
			StringBuilder builder = new StringBuilder();
			boolean allChecked = true;
			CartProductEntity titleItem = null;
			for (CartProductEntity item : items) {
				if (shopId.equals(item.shopId)) {
					if (collectPromotionId.equals(item.collectPromotionId)
							&& collectPromotionType.equals(item.collectPromotionType)) {
						item.isChecked = isChecked;
						if (item.type == 0) {
							builder.append(item.cartProductItemId).append(",");
						}
					}
					if (item.type == 1) {
						titleItem = item;
					}
					// Rows changed earlier in this same loop already hold the new state when read
					// here.
					if (allChecked && item.type == 0) {
						allChecked = item.isChecked;
					}
				}
			}
			if (titleItem != null) {
				titleItem.isChecked = allChecked;
			}
			notifyDataSetChanged();
			if (checkListener != null) {
				checkListener.onCheckChanged();
			}
			if (!silent) {
				((CartActivity) context).updateCheckState(builder.toString(), "", isChecked);
			}
		}
	}

}
