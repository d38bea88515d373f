/*
 * Drives the cart's RecyclerView from a flat list of CartNode rows. Each node's getType picks one
 * of sixteen layout and holder pairs, or a placeholder for any other type, and each bind hands the
 * holder the page listener and the current edit-mode flag. Selection state lives in the nodes
 * themselves: edit mode writes editChecked, and normal mode writes selected. Merchant headers and
 * their products are matched by merchant name and kind, so a change cascades from header to
 * products and back. Lookup helpers turn product, coupon or promotion ids into adapter positions
 * and return -1 when nothing matches.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.view.CartPageView;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.buy2.cart.model.CartRowItem;
import com.dangdang.buy2.cart.viewholder.BaseCartVH;
import com.dangdang.buy2.cart.viewholder.CartBannerVH;
import com.dangdang.buy2.cart.viewholder.CartCouponVH;
import com.dangdang.buy2.cart.viewholder.CartDividerVH;
import com.dangdang.buy2.cart.viewholder.CartEmptyHeaderVH;
import com.dangdang.buy2.cart.viewholder.CartGiftEBookVH;
import com.dangdang.buy2.cart.viewholder.CartGiftVH;
import com.dangdang.buy2.cart.viewholder.CartInvalidTitleVH;
import com.dangdang.buy2.cart.viewholder.CartLimitFlowVH;
import com.dangdang.buy2.cart.viewholder.CartLoginVH;
import com.dangdang.buy2.cart.viewholder.CartNavigationTagsVH;
import com.dangdang.buy2.cart.viewholder.CartPlaceVH;
import com.dangdang.buy2.cart.viewholder.CartPriceReduceBarVH;
import com.dangdang.buy2.cart.viewholder.CartProductVH;
import com.dangdang.buy2.cart.viewholder.CartPromotionTitleVH;
import com.dangdang.buy2.cart.viewholder.CartRecommendProductVH;
import com.dangdang.buy2.cart.viewholder.CartRecommendTitleVH;
import com.dangdang.buy2.cart.viewholder.CartShopTitleVH;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

public class MonkeyCartAdapter extends BaseCartAdapter<CartNode, BaseCartVH> {
	/**
	 * Hot-patch hook. Each method that passes it to PatchProxy.proxy returns the patch's result
	 * early when a patch handles the call.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Selects which flags the selection methods write: editChecked or checkable when true, and
	 * selected or expanded when false.
	 */
	private boolean editMode = false;
	/**
	 * This context inflates every row layout, is passed to each holder, and shows the
	 * reduction-activity toast.
	 */
	private Context context;
	
    public MonkeyCartAdapter(Context context){
    	this.context = context;
    }
    
	@Override
	public int getItemViewType(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 7303, new Class[]{int.class}, int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// The node's own type code chooses the holder in onCreateViewHolder, so a new node type
		// needs a matching case there or it gets the placeholder row.
		return getItem(position).getType();
	}
	
	public final void setEditMode(boolean editMode) {
		if (PatchProxy.proxy(new Object[]{editMode ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7304, new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		this.editMode = editMode;
		// Every visible holder is rebound so that its selected field picks up the new mode.
		notifyDataSetChanged();
	}

	/**
	 * This listener is copied onto each holder only at bind time, so holders bound before it is
	 * set keep the old value until they are rebound.
	 */
	private CartPageView cartListener;
	public final void setCartListener(CartPageView cartListener) {
		this.cartListener = cartListener;
	}
	
	@Override
	@NonNull
	public BaseCartVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 7300, new Class[]{ViewGroup.class, int.class}, BaseCartVH.class);
		if (result.isSupported) {
			return (BaseCartVH) result.result;
		}
		BaseCartVH holder = null;
		View view = null;
		// Each type code maps to exactly one layout and holder class. Inflating with attachToRoot
		// set to false leaves the RecyclerView to attach the view.
		switch (viewType) {
		case 1:
			view = LayoutInflater.from(context).inflate(R.layout.cart_login_item, parent, false);
			holder = new CartLoginVH(context, view);
			break;
		case 2:
			view = LayoutInflater.from(context).inflate(R.layout.cart_empty_header_item, parent, false);
			holder = new CartEmptyHeaderVH(context, view);
			break;
		case 3:
			view = LayoutInflater.from(context).inflate(R.layout.cart_recommend_product_item, parent, false);
			holder = new CartRecommendProductVH(context, view);
			break;
		case 4:
			view = LayoutInflater.from(context).inflate(R.layout.cart_recommend_title_item, parent, false);
			holder = new CartRecommendTitleVH(context, view);
			break;
		case 5:
			view = LayoutInflater.from(context).inflate(R.layout.cart_empty_coupon_item, parent, false);
			holder = new CartCouponVH(context, view);
			break;
		case 6:
			view = LayoutInflater.from(context).inflate(R.layout.cart_price_reduce_bar_item, parent, false);
			holder = new CartPriceReduceBarVH(context, view);
			break;
		case 7:
			view = LayoutInflater.from(context).inflate(R.layout.cart_shop_item, parent, false);
			holder = new CartShopTitleVH(context, view);
			break;
		case 8:
			view = LayoutInflater.from(context).inflate(R.layout.cart_product_item, parent, false);
			holder = new CartProductVH(context, view);
			break;
		case 9:
			view = LayoutInflater.from(context).inflate(R.layout.cart_promotion_title_item, parent, false);
			holder = new CartPromotionTitleVH(context, view);
			break;
		case 10:
			view = LayoutInflater.from(context).inflate(R.layout.cart_divider_item, parent, false);
			holder = new CartDividerVH(context, view);
			break;
		case 11:
			view = LayoutInflater.from(context).inflate(R.layout.cart_invalid_title_item, parent, false);
			holder = new CartInvalidTitleVH(context, view);
			break;
		case 12:
			view = LayoutInflater.from(context).inflate(R.layout.cart_gift_e_book_item, parent, false);
			holder = new CartGiftEBookVH(context, view);
			break;
		case 13:
			view = LayoutInflater.from(context).inflate(R.layout.cart_gift_item, parent, false);
			holder = new CartGiftVH(context, view);
			break;
		case 14:
			view = LayoutInflater.from(context).inflate(R.layout.cart_limit_flow_item, parent, false);
			holder = new CartLimitFlowVH(context, view);
			break;
		case 15:
			view = LayoutInflater.from(context).inflate(R.layout.cart_navigation_tags_item, parent, false);
			holder = new CartNavigationTagsVH(context, view);
			break;
		case 16:
			view = LayoutInflater.from(context).inflate(R.layout.cart_banner_item, parent, false);
			holder = new CartBannerVH(context, view);
			break;
		// Type 0, negative codes and codes above 16 all get the cart_place_item placeholder
		// instead of failing.
		default:
			view = LayoutInflater.from(context).inflate(R.layout.cart_place_item, parent, false);
			holder = new CartPlaceVH(context, view);
			break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull BaseCartVH holder, int position) {
		if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 7301, new Class[]{BaseCartVH.class, int.class}, void.class).isSupported) {
			return;
		}
		// The listener and mode are reassigned on every bind because a recycled holder still
		// carries the values from the row it showed before.
		holder.cartListener = cartListener;
		holder.selected = editMode;
		CartNode node = getItem(position);
		holder.bindData(node);
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull BaseCartVH holder) {
		if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 7302, new Class[]{BaseCartVH.class}, void.class).isSupported) {
			return;
		}
		super.onViewDetachedFromWindow(holder);
		// The holder's onRecycled hook runs each time its view leaves the window, not only when
		// the view is recycled.
		holder.onRecycled();
	}

	public final String selectCartItem(CartNode node, boolean select) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{node, select ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7305, new Class[]{CartNode.class, boolean.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Only merchant headers and products are selectable. Any other node changes nothing and
		// returns an empty id string.
		if (node instanceof CartMerchant) {
			return selectMerchant((CartMerchant) node, select);
		} else if (node instanceof CartProduct2) {
			return selectProduct((CartProduct2) node, select);
		} else {
			return "";
		}
	}
	
	private String selectMerchant(CartMerchant cartMerchant, boolean select) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{cartMerchant, select ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7306, new Class[]{CartMerchant.class, boolean.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Edit mode and normal mode keep separate flags, so checks made while editing leave the
		// normal selected state intact.
		if (editMode) {
			cartMerchant.editChecked = select;
		} else {
			cartMerchant.selected = select;
		}
		
		String merchantName = cartMerchant.merchantName;
		String merchantKind = cartMerchant.kind;
		
		List<CartNode> datas = getItems();
		StringBuilder selectedProductIdsBuilder = new StringBuilder();
		// The header's state cascades to every product anywhere in the list that has the same
		// merchant name and kind.
		for (CartNode node : datas) {
			if (node instanceof CartProduct2) {
				CartProduct2 product = (CartProduct2) node;
				if (TextUtils.equals(merchantName, product.merchantName)
						&& TextUtils.equals(merchantKind, product.merchantKind)) {
					if (editMode) {
						product.editChecked = select;
					} else if (!product.disabled){
						product.selected = select;
						// Example: enabled products 11 and 12 of this merchant give "11,12,",
						// which ends with a trailing comma.
						selectedProductIdsBuilder.append(product.productId);
						selectedProductIdsBuilder.append(",");
					}
				}
			}
		}
		// The header and possibly many products have changed, so the whole list is redrawn.
		notifyDataSetChanged();
		return selectedProductIdsBuilder.toString();
	}
	
	private String selectProduct(CartProduct2 product, boolean select) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{product, select ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7307, new Class[]{CartProduct2.class, boolean.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		if (editMode) {
			product.editChecked = select;
		} else {
			product.selected = select;
		}
		
		String merchantName = product.merchantName;
		String merchantKind = product.merchantKind;
		String promotionType = product.promotionType;
		
		// This starts as true and becomes false once a product of the same merchant is found
		// unchecked; the merchant header takes its value at the end.
		boolean merchantSelected = true;
		List<CartNode> datas = getItems();
		CartMerchant cartMerchant = null;
		StringBuilder selectedProductIdsBuilder = new StringBuilder();
		// Ordinary products change on their own. A product whose promotionType is 225 or 226 is
		// toggled together with every product of the same merchant that shares its promotion type
		// and id.
		if (!"225".equals(promotionType) && !"226".equals(promotionType)) {
			// On this path the returned string is just this product's id, with no trailing comma,
			// and it is appended in edit mode as well.
			selectedProductIdsBuilder.append(product.productId);
			Iterator<CartNode> iterator = datas.iterator();
			while (iterator.hasNext()) {
				CartNode node = iterator.next();
				if (node instanceof CartMerchant) {
					CartMerchant merchant = (CartMerchant) node;
					if (TextUtils.equals(merchantName, merchant.merchantName)
							&& TextUtils.equals(merchantKind, merchant.kind)) {
						cartMerchant = merchant;
					}
				}
				
				// Scanning stops at the node after the first unchecked product of this merchant,
				// so cartMerchant is found only if its header comes earlier in the list.
				if (merchantSelected) {
					if (node instanceof CartProduct2) {
						CartProduct2 item = (CartProduct2) node;
						if (TextUtils.equals(merchantName, item.merchantName)
								&& TextUtils.equals(merchantKind, item.merchantKind)) {
							if (editMode) {
								if(!item.editChecked){
									merchantSelected = false;
								}
							} else {
								// In normal mode disabled products are ignored, so a merchant
								// whose enabled products are all selected counts as selected.
								if (!item.disabled && !item.selected) {
									merchantSelected = false;
								}
							}
						}
					}
				} else {
					break;
				}
			}
		} else {
			// Group path: the whole list is scanned without stopping, because every member of the
			// promotion has to be updated.
			String promotionId = product.promotionId;
			Iterator<CartNode> iterator = datas.iterator();
			while (iterator.hasNext()) {
				CartNode node = iterator.next();
				if (node instanceof CartMerchant) {
					CartMerchant merchant = (CartMerchant) node;
					if (TextUtils.equals(merchantName, merchant.merchantName)
							&& TextUtils.equals(merchantKind, merchant.kind)) {
						cartMerchant = merchant;
					}
				}
				
					if (node instanceof CartProduct2) {
						CartProduct2 item = (CartProduct2) node;
						if (TextUtils.equals(merchantName, item.merchantName) && TextUtils.equals(merchantKind, item.merchantKind)) {
							// A member must match the merchant name, merchant kind, promotion type
							// and promotion id. It is set to select, and outside edit mode its id
							// is appended with a comma.
							if (TextUtils.equals(promotionType, item.promotionType) && TextUtils.equals(promotionId, item.promotionId)) {
								if (editMode) {
									item.editChecked = select;
								} else {
									item.selected = select;
									selectedProductIdsBuilder.append(item.productId);
									selectedProductIdsBuilder.append(",");
								}
							}
							
							// The merchant check runs after each member is updated, so the group's
							// new values count. Example: products A and B are in one 226 group and
							// both unselected; selecting A also selects B, merchantSelected stays
							// true, and the header becomes selected.
							if (editMode) {
								if (!item.editChecked) {
									merchantSelected = false;
								}
							} else {
								if (!item.disabled && !item.selected) {
									merchantSelected = false;
								}
							}
						}
					}
			}
		}
		
		// This is null when no header with this merchant's name and kind was seen, and in that
		// case no header changes.
		if (cartMerchant != null) {
			if (editMode) {
				cartMerchant.editChecked = merchantSelected;
			} else {
				cartMerchant.selected = merchantSelected;
			}
		}
		// The tapped product, any promotion members and the header may all have changed, so the
		// whole list is redrawn.
		notifyDataSetChanged();
		return selectedProductIdsBuilder.toString();
	}

	/**
	 * 清除所有编辑模式下的选中标记
	 */
	public final void clearSelectionFlags() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7308, new Class[0], void.class).isSupported) {
			return;
		}
		// Only CartRowItem nodes carry the flag. No redraw is requested here, so rows show the
		// change at their next bind.
		Iterator<CartNode> iterator = getItems().iterator();
		while (iterator.hasNext()) {
			CartNode next = iterator.next();
			if (next instanceof CartRowItem) {
				CartRowItem rowItem = (CartRowItem)next;
				rowItem.checkable = false;
			}
		}
	}
	
	public final int findProductPosition(String productId) {
		// The counter advances past every node, not only products, so the result is an adapter
		// position.
		int position = 0;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 7309, new Class[]{String.class}, int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		for (CartNode node : getItems()) {
			if (node instanceof CartProduct2) {
				CartProduct2 product = (CartProduct2) node;
				if (TextUtils.equals(productId, product.productId)) {
					// A match whose reductionActivityId is empty still returns its position, but
					// it first shows the cart_reduction_activity_ended toast.
					if (CommonUtils.isEmptyString(product.reductionActivityId)) {
						ToastManager.getInstance(context).showResource(R.string.cart_reduction_activity_ended);
					}
					return position;
				}
			}
			position++;
		}
		
		// No product in the list has this id.
		return -1;
	}

	/**
	 * 计算出商品所在位置
	 */
	public final int indexOfProduct(String productId) {
		// Counts adapter positions the same way findProductPosition does, but shows no toast; the
		// first matching product wins.
		int productIndex = 0;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 7310, new Class[]{String.class}, int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		for (CartNode node : getItems()) {
			if (node instanceof CartProduct2 && TextUtils.equals(productId, ((CartProduct2) node).productId)) {
				return productIndex;
			}
			productIndex++;
		}

		return -1;
	}
	
	public final int indexOfCoupon(String couponId) {
		int couponIndex = 0;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{couponId}, this, changeQuickRedirect, false, 7311, new Class[]{String.class}, int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Only CartPromotion nodes are compared by couponId. The first match's adapter position is
		// returned, or -1 if there is none.
		for (CartNode node : getItems()) {
			if (node instanceof CartPromotion && TextUtils.equals(couponId, ((CartPromotion) node).couponId)) {
				return couponIndex;
			}
			couponIndex++;
		}

		return -1;
	}

	/**
	 * Adapter position of the first CartPromotion with this promotionId, or -1.
	 */
	public final int findPromotionPosition(String promotionId) {
		// Example: for the list [merchant, promotion with id p1, product], asking for p1 returns
		// 1.
		int position = 0;
		for (CartNode node : getItems()) {
			if (node instanceof CartPromotion && TextUtils.equals(promotionId, ((CartPromotion) node).promotionId)) {
				return position;
			}
			position++;
		}
		return -1;
	}

	/**
	 * 全部商品的全选或取消全选处理
	 */
	public final void setAllSelection(boolean select) {
		if (PatchProxy.proxy(new Object[]{select ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7312, new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		// Every CartRowItem is set, whatever its merchant or disabled state. Edit mode writes
		// checkable, and normal mode writes expanded.
		for (CartNode node : getItems()) {
			if (node instanceof CartRowItem) {
				if (editMode) {
					((CartRowItem)node).checkable = select;
				} else {
					((CartRowItem)node).expanded = select;
				}
			}
		}
		// Every row may have changed, so the whole list is redrawn.
		notifyDataSetChanged();
	}
}
