/*
 * Binds each home-page floor node by picking an ItemBinder for its view type, reusing any binder
 * already kept in the shared FloorCache. It then passes the binder, the holder and any loaded
 * section data to the cache. Each node's key is the plain concatenation of its imageUrl, name and
 * level. That key indexes both the cache's holder map and its binder map, and the three parts are
 * also stored as tags on the row view. Section data comes from the cache's request states, keyed
 * by floor name. When no state exists for a floor, the section passed is null and the cache is
 * asked to load that floor.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;

import com.dangdang.buy2.index.block.BannerBinder;
import com.dangdang.buy2.index.block.BannerFloorBinder;
import com.dangdang.buy2.index.block.BrandWallFloorBinder;
import com.dangdang.buy2.index.block.ItemBinder;
import com.dangdang.buy2.index.block.SingleNewsCellBinder;
import com.dangdang.buy2.index.block.ImageGalleryBinder;
import com.dangdang.buy2.index.block.CompactImageGalleryBinder;
import com.dangdang.buy2.index.block.GridFourItem;
import com.dangdang.buy2.index.block.IndexTitleItem;
import com.dangdang.buy2.index.block.GridOneTwoItem;
import com.dangdang.buy2.index.block.GridThreeBinder;
import com.dangdang.buy2.index.block.GridTwoBinder;
import com.dangdang.buy2.index.block.HulalaItemBinder;
import com.dangdang.buy2.index.block.HulalaHeaderBinder;
import com.dangdang.buy2.index.block.IconsBinder;
import com.dangdang.buy2.index.block.RecommendBinder;
import com.dangdang.buy2.index.block.SecondBuyCard;
import com.dangdang.buy2.index.block.TextNavigationCard;
import com.dangdang.buy2.index.block.EventCard;
import com.dangdang.buy2.index.block.CollageRenderer;
import com.dangdang.buy2.index.home.FloorCache;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class IndexListAdapter extends SuperAdapter<FloorNode> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owns the holder, binder and request-state maps that this adapter reads and writes, and is
     * also handed to the Hulala header and item binders created here.
     */
    private FloorCache floorCache;

    /**
     * The data list starts as null; the resolver supplies each node's view type, and that type
     * decides which binder onBind picks.
     */
    public IndexListAdapter(Context context, FloorCache allFloors, IndexViewTypeResolver indexViewTypeResolver) {
        super(context, null, indexViewTypeResolver);
        this.floorCache = allFloors;
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FloorNode data) {
        String floorName;
        FloorSection floorSection;
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), data}, this, patchRedirect, false, 13207, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FloorNode.class}, Void.TYPE).isSupported) {
            // Here imageUrl serves as the product-id part of the key, and it is also the key for
            // the section lookup.
            String floorName2 = data.name;
            String productId = data.imageUrl;
            int layerNumber = data.level;
            // The three key parts are stored as keyed tags so they can be read back from the row
            // view itself.
            holder.itemView.setTag(1073741824, productId);
            holder.itemView.setTag(Integer.MIN_VALUE, floorName2);
            holder.itemView.setTag(536870912, Integer.valueOf(layerNumber));
            // Example: imageUrl "p1", name "floor" and level 3 give the key "p1floor3". A later
            // bind with the same key replaces the holder stored under it.
            this.floorCache.holderMap.put(productId + floorName2 + layerNumber, holder);
            FloorGroup floorGroup = this.floorCache.requestStates.get(floorName2);
            // With no group, or a group with no sections, floorSection is null; otherwise the
            // section is looked up by the imageUrl value.
            if (floorGroup == null || floorGroup.sections.size() <= 0) {
                floorSection = null;
            } else {
                floorSection = floorGroup.sections.get(productId);
            }
            // binders are cached per product, floor and layer
            ItemBinder itemBinder = this.floorCache.adapterMap.get(productId + floorName2 + layerNumber);
            // Each view type maps to one binder class, created only when the cache has none for
            // this key. Types 2 and 19, 3 and 4, and 6 and 7 share a binder class. An unlisted
            // type keeps whatever the cache held, which may be null.
            switch (viewType) {
                case 2:
                case 19:
                    if (itemBinder == null) {
                        itemBinder = new IndexTitleItem();
                        break;
                    }
                    break;
                case 3:
                case 4:
                    if (itemBinder == null) {
                        itemBinder = new TextNavigationCard();
                        break;
                    }
                    break;
                case 5:
                    if (itemBinder == null) {
                        itemBinder = new IconsBinder();
                        break;
                    }
                    break;
                case 6:
                case 7:
                    if (itemBinder == null) {
                        itemBinder = new SingleNewsCellBinder();
                        break;
                    }
                    break;
                case 8:
                    if (itemBinder == null) {
                        itemBinder = new ImageGalleryBinder();
                        break;
                    }
                    break;
                case 9:
                    if (itemBinder == null) {
                        itemBinder = new CompactImageGalleryBinder();
                        break;
                    }
                    break;
                case 10:
                    if (itemBinder == null) {
                        itemBinder = new BannerBinder();
                        break;
                    }
                    break;
                case 11:
                    if (itemBinder == null) {
                        itemBinder = new BannerFloorBinder();
                        break;
                    }
                    break;
                case 12:
                    if (itemBinder == null) {
                        itemBinder = new GridTwoBinder();
                        break;
                    }
                    break;
                case 13:
                    if (itemBinder == null) {
                        itemBinder = new GridThreeBinder();
                        break;
                    }
                    break;
                case 14:
                    if (itemBinder == null) {
                        itemBinder = new GridFourItem();
                        break;
                    }
                    break;
                case 15:
                    if (itemBinder == null) {
                        itemBinder = new GridOneTwoItem();
                        break;
                    }
                    break;
                case 16:
                    if (itemBinder == null) {
                        itemBinder = new SecondBuyCard();
                        break;
                    }
                    break;
                case 17:
                    if (itemBinder == null) {
                        itemBinder = new HulalaHeaderBinder(this, this.floorCache);
                        break;
                    }
                    break;
                // Case 18 is the only case that changes a binder on every bind: productId is
                // reassigned whether the binder came from the cache or was just created.
                case 18:
                    if (itemBinder == null) {
                        itemBinder = new HulalaItemBinder(this.floorCache);
                    }
                    ((HulalaItemBinder) itemBinder).productId = productId;
                    break;
                case 20:
                    if (itemBinder == null) {
                        itemBinder = new BrandWallFloorBinder();
                        break;
                    }
                    break;
                case 21:
                    if (itemBinder == null) {
                        itemBinder = new RecommendBinder();
                        break;
                    }
                    break;
                case 22:
                    if (itemBinder == null) {
                        itemBinder = new EventCard();
                        break;
                    }
                    break;
                case 23:
                    if (itemBinder == null) {
                        itemBinder = new CollageRenderer();
                        break;
                    }
                    break;
                default:
                    break;
            }
            floorName = floorName2;
            // The binder is written back under the same key, even when it is null for an unlisted
            // type, so the next bind of this node reuses it.
            this.floorCache.adapterMap.put(productId + floorName + layerNumber, itemBinder);
            // Binding is delegated to the cache with the adapter's context; floorSection is null
            // when the floor has no loaded section for this key.
            if (itemBinder != null) {
                this.floorCache.bindFloor(mContext, itemBinder, holder, floorSection);
            }
            // A load is started only when there is no group at all. A group with empty sections
            // starts no load, and neither does a null floor name.
            if (floorGroup == null && floorName != null) {
                this.floorCache.loadFloor(getContext(), floorName);
            }
        }
    }
}
