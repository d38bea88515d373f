/*
 * Turns a shop page's product data into type-2 floors of at most two products each. buildFloors
 * takes an already loaded item list; buildFloorsFromIds takes a comma-separated id string and
 * builds products marked for async loading. Each product floor passes through addFloor, which
 * stamps it with the next value of a per-builder counter, so positions keep rising across all
 * calls on one builder. appendFloors ties these together for one ProductListBlock: it adds the
 * block's title floor, then the id-based floors, and through setAsyncInfo records on the title
 * floor how many floors the load covers and which ids it needs. The last floor of each batch gets
 * hasMore set.
 */
package com.dangdang.buy2.shop.core.data;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.core.floor.FloorItem;

import com.dangdang.buy2.shop.model2.ProductListBlock;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.product.ShopPagedList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public abstract class FloorPageBuilder extends FloorBuilderBase {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Next position handed out by addFloor; it starts at 0 and is never reset.
	 */
	private int sequence = 0;
	public FloorPageBuilder(Context context) {
		super(context);
	}

	/**
	 * Adds one Product2Item per id in ids[start, end) with only pid and isAsync set; end must not
	 * exceed ids.length.
	 */
	private void fillProducts(ArrayList<Product2Item> products,
							  String[] ids, int start, int end) {
      if (PatchProxy.proxy(new Object[]{products, ids, new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, 19351, new Class[]{ArrayList.class, String[].class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
          return;
      }
		for (int i = start; i < end; i++) {
			Product2Item item = new Product2Item();
			item.pid = ids[i];
			item.isAsync = true;
			products.add(item);
		}
	}

	// Splits the products into floors of two items each.
	public final ArrayList<FloorItem> buildFloors(
			ShopPagedList<Product2Item> block, String imageUrl,
			String blockName) {
        // block.items must be non-null. With 5 items, size is 2, so the loop makes floors from
        // items [0,2) and [2,4); start is then 4, below 5, so a last floor holds item 4 alone.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{block, imageUrl, blockName}, this, changeQuickRedirect, false, 19352, new Class[]{ShopPagedList.class, String.class, String.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
		ArrayList<FloorItem> res = new ArrayList<>();

		if (block.items.size() > 0) {
			int size = block.items.size() / 2;
			int start = 0;
			int end = start;

			for (int i = 0; i < size; i++) {
				end += 2;

				// Each chunk gets its own ProductListBlock and ShopPagedList, copying header,
				// footer and emptyText from block.
				FloorItem floor = new FloorItem<ProductListBlock>();
				ProductListBlock block2 = new ProductListBlock();
				block2.imageUrl = "phone_product2";
				block2.title = blockName;

				ShopPagedList list = new ShopPagedList<Product2Item>();
				list.header = block.header;
				list.footer = block.footer;
				list.emptyText = block.emptyText;
				// addAll copies the view's elements, so this floor keeps its own list even if
				// block.items later changes size.
				list.items.addAll(block.items.subList(start, end));
				block2.products = list;
				floor.setData(block2);
                StringBuilder sb = new StringBuilder();
                sb.append("phone_product2");
                sb.append("#");
				sb.append(imageUrl);
				// Gives phone_product2#imageUrl; a null imageUrl is appended as the text null.
				floor.name = sb.toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("phone_product2");
                sb2.append("#");
				sb2.append(blockName);
				floor.blockName = sb2.toString();
				floor.type = 2;
				addFloor(res, floor);

				start = end;
			}

			// Runs only for an odd count; with an even count start already equals the size.
			if (start < block.items.size()) {
				FloorItem floor = new FloorItem<ProductListBlock>();
				ProductListBlock block2 = new ProductListBlock();
				block2.imageUrl = "phone_product2";
				block2.title = blockName;
				ShopPagedList list = new ShopPagedList<Product2Item>();
				list.header = block.header;
				list.footer = block.footer;
				list.emptyText = block.emptyText;
				list.items.addAll(block.items.subList(start, block.items.size()));
				block2.products = list;
				floor.setData(block2);
                StringBuilder sb3 = new StringBuilder();
                sb3.append("phone_product2");
                sb3.append("#");
				sb3.append(imageUrl);
				floor.name = sb3.toString();
                StringBuilder sb4 = new StringBuilder();
                sb4.append("phone_product2");
                sb4.append("#");
				sb4.append(blockName);
				floor.blockName = sb4.toString();
				floor.type = 2;

				addFloor(res, floor);
			}
		}

		// With no items res is empty and nothing is flagged.
		if (!res.isEmpty()) {
			((ProductListBlock) (res.get(res.size() - 1).getData()))
					.hasMore = true;// 设置加载更多数据标识
		}

		return res;
	}

	// Builds floors of two products each from a comma-separated list of product ids.
	private ArrayList<FloorItem> buildFloorsFromIds(String ids,
			ShopPagedList<Product2Item> block, String name, String blockName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids, block, name, blockName}, this, changeQuickRedirect, false, 19350, new Class[]{String.class, ShopPagedList.class, String.class, String.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
		// Null or empty ids give an empty list. split drops trailing empty strings, so "a,b,c,"
		// yields three ids: one floor with a and b, then one with c. An empty entry between two
		// commas stays as an empty pid.
		ArrayList<FloorItem> res = new ArrayList<>();

		if (!TextUtils.isEmpty(ids)) {
			String[] idArray = ids.split(",");
			int size = idArray.length / 2;
			int start = 0;
			int end = start;

			for (int i = 0; i < size; i++) {
				end += 2;

				FloorItem floor = new FloorItem<ProductListBlock>();
				ProductListBlock block2 = new ProductListBlock();
				block2.imageUrl = "phone_product2";
				block2.title = blockName;

				ShopPagedList list = new ShopPagedList<Product2Item>();
				list.header = block.header;
				list.footer = block.footer;
				list.emptyText = block.emptyText;
				// Unlike buildFloors, the products here are new objects carrying only a pid and
				// isAsync.
				fillProducts(list.items, idArray, start, end);
				block2.products = list;
				floor.setData(block2);
                StringBuilder sb = new StringBuilder();
                sb.append("phone_product2");
                sb.append("#");
				sb.append(name);
				floor.name = sb.toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("phone_product2");
                sb2.append("#");
				sb2.append(blockName);
				floor.blockName = sb2.toString();
				floor.type = 2;
				addFloor(res, floor);

				start = end;
			}

			if (start < idArray.length) {
				FloorItem floor = new FloorItem<ProductListBlock>();
				ProductListBlock block2 = new ProductListBlock();
				block2.imageUrl = "phone_product2";
				block2.title = blockName;
				ShopPagedList list = new ShopPagedList<Product2Item>();
				list.header = block.header;
				list.footer = block.footer;
				list.emptyText = block.emptyText;
				fillProducts(list.items, idArray, start, idArray.length);
				block2.products = list;
				floor.setData(block2);
                StringBuilder sb3 = new StringBuilder();
                sb3.append("phone_product2");
                sb3.append("#");
				sb3.append(name);
				floor.name = sb3.toString();
                StringBuilder sb4 = new StringBuilder();
                sb4.append("phone_product2");
                sb4.append("#");
				sb4.append(blockName);
				floor.blockName = sb4.toString();
				floor.type = 2;

				addFloor(res, floor);
			}
		}

		if (!res.isEmpty()) {
			((ProductListBlock) (res.get(res.size() - 1).getData()))
					.hasMore = true;
		}

		return res;
	}

	/**
	 * Returns false, adding nothing, when block or its products is null. Otherwise it appends
	 * block's title floor, then the floors built from the ids in title9, using imageUrl as the
	 * name suffix and title as blockName.
	 */
	@SuppressWarnings("rawtypes")
	public final boolean appendFloors(ArrayList<FloorItem> floors,
			ProductListBlock block) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floors, block}, this, changeQuickRedirect, false, 19353, new Class[]{ArrayList.class, ProductListBlock.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

		final FloorItem floor;
		if (block == null || block.products == null)
			return false;

		floor = createFloorFromModule(block);
		// Added directly rather than through addFloor, so the title floor takes no sequence
		// number.
		floors.add(floor);
		final ShopPagedList<Product2Item> products = block.products;
		final ArrayList<FloorItem> list = buildFloorsFromIds(block.title9,
				products, block.imageUrl, block.title);

		// Called after the product floors are built because it needs their count; the title floor
		// was already added, so it still comes ahead of them.
		setAsyncInfo(floor, list.size(), block.title9);
		floors.addAll(list);

		return true;
	}

	/**
	 * Marks floor for async loading with status 0; async_floor_size is size + 1 so it counts the
	 * title floor too: 5 ids give 3 product floors and a size of 4.
	 */
	public final void setAsyncInfo(FloorItem floor, int size, String ids) {
        if (!PatchProxy.proxy(new Object[]{floor, new Integer(size), ids}, this, changeQuickRedirect, false, 19355, new Class[]{FloorItem.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            floor.putExtra("is_async_load", Boolean.valueOf(true));
            floor.putExtra("async_status", Integer.valueOf(0));
            floor.putExtra("async_floor_size", Integer.valueOf(size + 1));
            floor.putExtra("async_product_ids", ids);
        }
	}

	public final void addFloor(ArrayList<FloorItem> floors, FloorItem floor) {
        if (!PatchProxy.proxy(new Object[]{floors, floor}, this, changeQuickRedirect, false, 19356, new Class[]{ArrayList.class, FloorItem.class}, Void.TYPE).isSupported) {
            floor.position = sequence++;
            floors.add(floor);
        }
	}
}
