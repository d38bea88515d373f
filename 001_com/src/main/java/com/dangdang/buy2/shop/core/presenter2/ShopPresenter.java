/*
 * Drives the shop page. loadData fires three independent async requests whose callbacks fill
 * shared presenter state: header info and categories, the floor list, and the two bitmaps for the
 * share poster. User actions arrive through onDataChanged as numbered events for following the
 * shop, expanding a product-tree entry and loading more products for an entry. Expanded products
 * are fetched in pages of up to ten ids. Each entry's paging is tracked by a PageCursor, its
 * products are cached in itemsByKey, and the resulting rows are spliced into items right after the
 * clicked row.
 */
package com.dangdang.buy2.shop.core.presenter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.core.process.ShopFilterMapper;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.view.shop.ShopBaseView;
import com.dangdang.buy2.shop.core.view.shop.ShopHeaderView;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.product.ShopDetailText;
import com.dangdang.buy2.shop.model.product.ShopPagedList;
import com.dangdang.buy2.shop.request.CollectShopRequest;
import com.dangdang.buy2.shop.request.MixShopPageRequest;
import com.dangdang.buy2.shop.request.ShareCodeRequest;
import com.dangdang.buy2.shop.request.ShopMainRequest;
import com.dangdang.buy2.shop.request.TabProductInfo;
import com.dangdang.buy2.shop.block.parser.SharePosterRenderer;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageFileUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public final class ShopPresenter extends ShopFloorPresenter {
	public static ChangeQuickRedirect patchRedirect225;
	/**
	 * Written by the image callbacks after requestShareSettings succeeds and null until then.
	 * shareShop composes a poster only when both bitmaps are non-null.
	 */
	public Bitmap backgroundBitmap;
	public Bitmap logoBitmap;


	/**
	 * pageId is stored here and reused for the item list request, the share request, event logs
	 * and share links.
	 */
	public ShopPresenter(Context context, String dataId, int pageId) {
		super(context, dataId, null, null);
		this.pageId = pageId;
	}

	@Override
	public final void initShopInfo() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect225, false, 19442, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		shopInfo = new ShopFilterMapper(context);
	}

	@Override
	public final void loadData() {
		if(PatchProxy.proxy(new Object[0], this, patchRedirect225, false, 19443, new Class[0],
				Void.TYPE).isSupported){
			return;
		}
		// The three requests run independently, so their callbacks may arrive in any order; each
		// one writes a different part of the presenter's state.
		loadShopHeader(dataId);
		loadItemList(dataId, String.valueOf(pageId));
		requestShareSettings();
	}

	private void loadShopHeader(String dataId) {
		if (PatchProxy.proxy(new Object[]{dataId}, this, patchRedirect225, false, 19445, new Class[]{String.class},
				Void.TYPE).isSupported) {
			return;
		}
		ShopMainRequest request = new ShopMainRequest(context, dataId);
		request.asyncJsonRequest(new ShopCategoryCallback(this, request));
	}

	private void loadItemList(String dataId, String pageId) {
		if (PatchProxy.proxy(new Object[]{dataId, pageId}, this, patchRedirect225, false, 19446,
				new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		MixShopPageRequest request = new MixShopPageRequest(context, dataId, pageId);
		request.asyncJsonRequest(new ShopProductsCallback(this, request));
	}

	private void requestShareSettings() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect225, false, 19444, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		ShareCodeRequest request = new ShareCodeRequest(context, dataId, String.valueOf(pageId));
		// Shows loading but no toast. On failure the bitmaps stay null and shareShop falls back to
		// a plain capture.
		request.setShowToast(false);
		request.setShowLoading(true);
		request.asyncJsonRequest(new ShopDetailCallback(this, request));
	}

	/**
	 * 刷新店铺头部信息
	 */
	void bindHeader() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect225, false, 19447, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}
		// Does nothing until header data and a header view both exist. ShopCategoryCallback calls
		// it right after setting floorData.
		if (floorData != null && view instanceof ShopHeaderView) {
			((ShopHeaderView) view).bindShopInfo(floorData);
		}
	}
	/**
	 * Cache of loaded products keyed by an entry's extra plus remark; for example, extra "a" and
	 * remark "1,2" give the key "a1,2". ItemListCallback fills it, including empty lists, and
	 * appendMoreItems extends it. It is never cleared here.
	 */
	HashMap<String, ArrayList<Product2Item>> itemsByKey = new HashMap<>();



	@Override
	public final void onDataChanged(int what, ValueHolder... holders) {
		if(PatchProxy.proxy(new Object[]{what,holders}, this, patchRedirect225, false, 19449,
				new Class[]{int.class, ValueHolder[].class},
				Void.TYPE).isSupported){
			return;
		}

		// Event 100 is follow or unfollow, 102 a click on a product-tree entry, and 103 a
		// load-more for an entry. Event 100 and any unknown code go on to super.onDataChanged.
		// Events 102 and 103 return without calling it unless an Error is thrown.
		switch (what) {
			case 100: {
				try {
					// holders[0] carries the current follow state and holders[1] whether the shop
					// has a coupon.
					boolean isFollow = (boolean) holders[0].getValue();
					boolean isCoupon = (boolean) holders[1].getValue();
					onCollectionShop(isFollow, isCoupon);
				} catch (Error ex) {
					// 取值出错时交给父类处理
				}
				break;
			}
			
			case 102: {
				try {
				// 产品树菜单，点击某项的回调
				final int groupPosition = (int) holders[0].getValue();
				ShopDetailText current = (ShopDetailText) holders[1].getValue();
				ShopDetailText next = (ShopDetailText) holders[2].getValue();
				
				// 当前列表跟下层一样，不刷新
				if (PatchProxy.proxy(new Object[]{groupPosition,current,next}, this, patchRedirect225, false, 19451, new Class[]{int.class, ShopDetailText.class, ShopDetailText.class},
						Void.TYPE).isSupported || current == next) {
					return;
				}
				// Same key scheme as itemsByKey and pageCursors. next may be null, which leaves
				// nextItemKey empty.
				String currentItemKey = current.extra + current.remark;
				String nextItemKey = "";
				if (next != null) {
					nextItemKey = next.extra + next.remark;
				}

				// Cached entries are shown without a request. When there is no next entry, the
				// removal key falls back to the current key.
				if (itemsByKey.containsKey(currentItemKey)) {
					// 数据已缓存过
					appendItems(groupPosition, TextUtils.isEmpty(nextItemKey) ? currentItemKey : nextItemKey, 
							itemsByKey.get(currentItemKey), 
							current);
					return;
				}

				// 开始请求数据
				PageCursor cursor = getPageCursor(current);

				// Reads the id group for the page to fetch, for example the first group of up to
				// ten ids on the first click. Once all groups are used, currentId returns empty
				// and no request is sent.
				String remark = cursor.currentId();
				cursor.advance(); // 预先步进到下一个数据项，若有并发，直接取到的是下一项
				if (!TextUtils.isEmpty(remark)) {
					TabProductInfo request = new TabProductInfo(context, dataId, remark);
					request.setShowLoading(true);
					request.setShowToast(false);
					final String finalNextId = nextItemKey;
					final ShopDetailText finalCurrent = current;
					final String finalItemKey = currentItemKey;
					// The callback gets nextItemKey as the key of rows to remove and
					// currentItemKey as the key under which to cache the reply.
					ItemListCallback itemListCallback = new ItemListCallback(this, request, groupPosition, finalNextId, finalCurrent, finalItemKey);
					request.asyncJsonRequest(itemListCallback);
				}
				return;
				} catch (Error ex) {
					// 取值出错时交给父类处理
				}
				break;
			}

			case 103: {
				try {
				// 加载更多商品
				final int groupPosition = (int) holders[0].getValue();
				ShopDetailText current = (ShopDetailText) holders[1].getValue();
				
				// Load-more needs an entry with a non-empty remark, because the page ids are split
				// from it.
				if (PatchProxy.proxy(new Object[]{groupPosition,current}, this, patchRedirect225, false, 19454, new Class[]{int.class, ShopDetailText.class},
						Void.TYPE).isSupported || current == null || TextUtils.isEmpty(current.remark)) {
					return;
				}
				String currentItemKey = current.extra + current.remark;

				// 请求更多数据
				PageCursor cursor = getPageCursor(current);
				// Uses the same cursor as event 102 for this entry, so load-more continues from
				// the page after the last one fetched.
				String remark = cursor.currentId();
				cursor.advance(); // 预先步进到下一个数据项，若有并发，直接取到的是下一项

				if (!TextUtils.isEmpty(remark)) {
					TabProductInfo request = new TabProductInfo(context, dataId, remark);
					request.setShowLoading(true);
					request.setShowToast(false);
					final String finalItemKey = currentItemKey;
					final ShopDetailText finalCurrent = current;
					ResponseCallback callback = new ResponseCallback(this, request, groupPosition, finalItemKey, finalCurrent);
					request.asyncJsonRequest(callback);
				}
				return;
				} catch (Error ex) {
					// 取值出错时交给父类处理
				}
				break;
			}
		}
		super.onDataChanged(what, holders);
	}

	/**
	 * 关注或取消关注店铺
	 * @param isFollow 当前是否已关注
	 * @param isCoupon 是否有优惠券
	 */
	private void onCollectionShop(boolean isFollow, boolean isCoupon) {
		if (PatchProxy.proxy(new Object[]{Byte.valueOf(isFollow ? (byte) 1 : (byte) 0), Byte.valueOf(isCoupon ? (byte) 1 : (byte) 0)},
				this, patchRedirect225, false, 19450, new Class[]{boolean.class, boolean.class},
				Void.TYPE).isSupported) {
			return;
		}
		// isFollow is the state before the action. Not following sends "1" and logs event 6110
		// with the coupon flag; already following sends "0" and logs 6111.
		if (!isFollow) {
			DebugLog.logEventDetailed(context, pageId, 6110, "", dataId, 0,
					isCoupon ? "has_coupon=true" : "has_coupon=false");
		} else {
			DebugLog.logEventDetailed(context, pageId, 6111, "", dataId, 0, "");
		}
		CollectShopRequest request = new CollectShopRequest(context, dataId, !isFollow ? "1" : "0");
		request.asyncJsonRequest(new FollowCouponCallback(this, request, isFollow));
	}
	/**
	 * 追加展开的商品列表
	 * @param position 当前点击项的floor
	 * @param productId 下层项的id
	 * @param products 产品列表
	 * @param head 当前点击项
	 */
	void appendItems(final int position, String productId, ArrayList<Product2Item> products,
			ShopDetailText head) {
		if(PatchProxy.proxy(new Object[]{position,productId,products,head}, this, patchRedirect225, false, 19452, new Class[]{int.class, String.class, ArrayList.class, ShopDetailText.class},
				Void.TYPE).isSupported){
			return;
		}
		//1.先删除已添加过的数据项
		removeExpandedItems(position, productId); 
		
		//2.添加新数据项
		try {
			// items.get throws when position is out of range; the catch then returns quietly.
			FloorItem headItem = items.get(position);
			// With null products only the earlier expansion is removed, and the view is not
			// refreshed.
			if(products != null){
				ShopPagedList goods = new ShopPagedList<>();
				goods.items.addAll(products);
				// The new rows take the clicked row's name and blockName and are inserted right
				// after it, so removeExpandedItems can later drop them by counting from position +
				// 1.
				ArrayList<FloorItem> extra = shopInfo.buildFloors(goods, headItem.name, headItem.blockName);
				items.addAll(position + 1, extra);

				if (view != null) {
					view.setItems(items);
					if (!TextUtils.isEmpty(productId)) {
						view.scrollToPosition(position);
					}
				}
			}
		} catch (Throwable t) {
			return;
		}
	}

	/**
	 * 追加加载更多的商品，与该项已缓存的商品一起展示
	 * @param position 当前点击项的floor
	 * @param productId 下层项的id
	 * @param products 新加载的产品列表
	 * @param head 当前点击项
	 */
	void appendMoreItems(final int position, String productId, ArrayList<Product2Item> products,
			ShopDetailText head) {
		if (PatchProxy.proxy(new Object[]{position, productId, products, head}, this, patchRedirect225, false, 19455,
				new Class[]{int.class, String.class, ArrayList.class, ShopDetailText.class},
				Void.TYPE).isSupported) {
			return;
		}
		removeExpandedItems(position, productId);
		String itemKey = head.extra + head.remark;
		// Creates the cache entry when load-more arrives before any first page was cached for this
		// entry.
		if (!itemsByKey.containsKey(itemKey)) {
			itemsByKey.put(itemKey, new ArrayList<Product2Item>());
		}
		// New products are appended to the cached ones and the whole list is rebuilt. For example,
		// ten cached plus ten new products are all shown under the entry.
		itemsByKey.get(itemKey).addAll(products);
		try {
			FloorItem headItem = items.get(position);
			if (products != null) {
				ShopPagedList goods = new ShopPagedList<>();
				goods.items.addAll(itemsByKey.get(itemKey));
				ArrayList<FloorItem> extra = shopInfo.buildFloors(goods, headItem.name, headItem.blockName);
				items.addAll(position + 1, extra);

				if (view != null) {
					view.setItems(items);
				}
			}
		} catch (Throwable t) {
			return;
		}
	}

	/**
	 * One cursor per entry key, created on first use and kept, so paging progress survives
	 * collapsing and re-expanding an entry.
	 */
	private HashMap<String, PageCursor> pageCursors = new HashMap<>();

	/**
	 * Walks an entry's id groups one page at a time. pageIndex may run past the end, and currentId
	 * then returns an empty string.
	 */
	private static class PageCursor {
		public static ChangeQuickRedirect patchRedirect;
		// 产品分页参数
		ArrayList<String> pageIds = new ArrayList<>();
		int pageIndex = 0;

		final String currentId() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19468, new Class[0],
					String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
			if (pageIndex < pageIds.size()) {
				return pageIds.get(pageIndex);
			} else {
				return "";
			}
		}

		final void advance() {
			pageIndex++;
		}
	}
	/**
	 * 导航菜单响应动作时，获取该项的分页信息
	 * @param current 导航项
	 */
	private PageCursor getPageCursor(ShopDetailText current) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{current}, this, patchRedirect225, false, 19453, new Class[]{ShopDetailText.class},
				PageCursor.class);
		if (result.isSupported) {
			return (PageCursor) result.result;
		}
		// A new cursor starts at index 0, with the remark split into groups of pageSize ids.
		String itemKey = current.extra + current.remark;
		final PageCursor cursor;
		if (pageCursors.containsKey(itemKey)) {
			cursor = pageCursors.get(itemKey);
		} else {
			cursor = new PageCursor();
			cursor.pageIndex = 0;
			cursor.pageIds = splitIdGroups(current.remark);
			pageCursors.put(itemKey, cursor);
		}
		return cursor;
	}
	/**
	 * 移除展开的菜单项
	 * @param position 顶部项
	 * @param nextId 下级项
	 */
	private int removeExpandedItems(final int position, String nextId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position,nextId}, this, patchRedirect225, false, 19456, new Class[]{int.class, String.class},
				Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// pageCount turns the products cached under nextId into the number of rows to remove. A
		// result of zero or less leaves items as it is.
		int pageCount = pageCount(itemsByKey.get(nextId));
		if (pageCount <= 0) {
			// 无需删除
			return pageCount;
		} else {
			// 删除之前展开的节点
			ArrayList<FloorItem> newItems = new ArrayList<>();
			newItems.addAll(items.subList(0, position + 1));
			if (position + pageCount + 1 <= items.size()) {
				newItems.addAll(items.subList(position + pageCount + 1, items.size()));
			}
			items = newItems;
		}
		return pageCount;
	}

	private int pageSize = 10;

	/**
	 * 根据该数组和设定的页大小，返回数据分页的id数组
	 */
	private ArrayList<String> splitIdGroups(String ids){
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, patchRedirect225, false, 19457, new Class[]{String.class},
				ArrayList.class);
		if(result.isSupported){
			return (ArrayList) result.result;
		}
		ArrayList<String> pageIds = new ArrayList<>();
		String[] idss = ids.split(",");
		// Counts only ids that fill whole pages: 23 ids give a loop of 20, so two full groups are
		// built here.
		int loop = idss.length/pageSize * pageSize;
		StringBuffer pageId = new StringBuffer();
		int count = 0;
		for (int i = 0; i < loop; i++) {
			pageId.append(idss[i]).append(",");
			count = count + 1;
			if (count == pageSize) {
				String s = pageId.toString();
				pageIds.add(s.substring(0, pageId.length()-1));
				pageId = new StringBuffer();
				count = 0;
			}
		}
		// Leftover ids form one shorter last group, so for 23 ids the last three become the third
		// group. With exactly 20 ids no extra group is added.
		if (idss.length % pageSize > 0) {
			pageId = new StringBuffer();
			for (int i = loop; i < idss.length; i++) {
				pageId.append(idss[i]).append(",");
			}
			String s = pageId.toString();
			pageIds.add(s.substring(0, pageId.length()-1));
		}
		return pageIds;
	}


	@Override
	public final void shareShop() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect225, false,
				19458, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		String shopName = "";
		String shopId = "";
		// Without header data the share uses an empty shop name and id.
		if (floorData != null) {
			shopName = floorData.shopName;
			shopId = floorData.getShopId();
		}

		ShareInfo shareContent = new ShareInfo();
		shareContent.title = "我发现了一家不错的店铺，快来>看~"+shopName;
		shareContent.shareType = 100;
		shareContent.shareUrl = "http://" + CommonUtils.getShopHost(context) + "/shop.php?shop_id=" + shopId;
		shareContent.wxMiniPath = "/pages/shop/shop?shop_id=" + shopId + "&page_id=" + pageId;
		shareContent.wxMiniUserName = "YOUR_MINA_APP_ID";
		shareContent.text = "刚在优选上发现一家不错的店铺，快来瞧一瞧~";
		// Requires context to be a NormalActivity, since the cast throws otherwise. The capture is
		// cached to a file whose path becomes the share image URL.
		Bitmap bitmap = CommonUtils.captureViewBitmap(((NormalActivity) context).getWindow().getDecorView(), context, 70,
				CommonUtils.getScreenHeight(context));
		ImageFileUtils.saveToCache(context, bitmap, "shop_activity_screen");
		shareContent.imageUrl = ImageFileUtils.getCachedPath(context, "shop_activity_screen");
		// A composed poster needs both preloaded bitmaps. Otherwise a second capture, taken with 0
		// instead of 70, is shared as the bitmap.
		if (backgroundBitmap != null && logoBitmap != null) {
			shareContent.bitmap = SharePosterRenderer.composePoster(context, bitmap, backgroundBitmap, logoBitmap, shopName);
		} else {
			shareContent.bitmap = CommonUtils.captureViewBitmap(((NormalActivity) context).getWindow().getDecorView(), context,
					0, CommonUtils.getScreenHeight(context));
		}
		MobaShareFragment.newInstance(shareContent, false).show(
				((NormalActivity) context).getSupportFragmentManager(), "");
	}

	@Override
	public final String getPageTitle() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect225, false,
				19459, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		String shopName = "";
		String shopId = "";
		if (floorData != null) {
			shopName = floorData.shopName;
			shopId = floorData.getShopId();
		}

		String icon = "share://icon=" + URLEncoder.encode("http://cdn.example/upload_img/00610/h5m/shop-1548658012.jpg");
		String title = "&title=" + URLEncoder.encode((TextUtils.isEmpty(shopName) ? "我发现了一家不错的店铺，快来>看~" : shopName));

		String appinfoUrl = "&link=" + URLEncoder.encode("http://" + CommonUtils.getShopHost(context) + "/shop.php?shop_id=" + shopId);
		String miniProgramUrl = "&mina_share_url=" + URLEncoder.encode("/pages/shop/shop?shop_id=" + shopId + "&page_id=" + pageId)
				+ "&mina_app_id=YOUR_MINA_APP_ID&channel=0";
		String content = "&content=" + "刚在优选上发现一家不错的店铺，快来瞧一瞧~";
		String showLoading = "&share=1";
		String h5_jump_android_link = "&h5_jump_android_link=" + URLEncoder.encode("shop://id=" + shopId);
		return icon + title + appinfoUrl + miniProgramUrl + content + showLoading + h5_jump_android_link;
	}
	@Override
	public final boolean hasExtraTab() {
		return false;
	}


}
