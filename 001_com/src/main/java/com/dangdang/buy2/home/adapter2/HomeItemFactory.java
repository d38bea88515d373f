/*
 * Builds the empty models that the home page later fills. createRow maps a string layout key
 * through the inherited layoutTypes map to a numeric floor type and creates the matching
 * BaseFloor, marked with that type and its empty and visible flags. createItem creates the item
 * model for a numeric type. Both methods are static and hold no state apart from the Robust
 * redirect hook, and both can return null, so callers must check the result.
 */
package com.dangdang.buy2.home.adapter2;

import androidx.annotation.Nullable;

import com.dangdang.buy2.home.pit.BannerFloor;
import com.dangdang.buy2.home.floor.BannerItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.CrowdBannerItem;
import com.dangdang.buy2.home.floor.FlaggedProductItem;
import com.dangdang.buy2.home.floor.FloorTabs;
import com.dangdang.buy2.home.floor.ImageItem2;
import com.dangdang.buy2.home.floor.ImageLinkItem;
import com.dangdang.buy2.home.floor.ProductImage;
import com.dangdang.buy2.home.floor.ProductItem2;
import com.dangdang.buy2.home.floor.PromoPointCard;
import com.dangdang.buy2.home.floor.StyledCard;
import com.dangdang.buy2.home.floor.TabbedSection;
import com.dangdang.buy2.home.floor.TitleBannerItem;
import com.dangdang.buy2.home.floor.TabHeaderItem;
import com.dangdang.buy2.home.floor.TabItem;
import com.dangdang.buy2.home.floor.TitleBgImageItem;
import com.dangdang.buy2.home.floor.TitleBgItem;
import com.dangdang.buy2.home.floor.SubTitleItem;
import com.dangdang.buy2.home.floor.TitleColorItem;
import com.dangdang.buy2.home.floor.TitleLinkCard;
import com.dangdang.buy2.home.floor.TitleLink;
import com.dangdang.buy2.home.floor.ImageTextCard;
import com.dangdang.buy2.home.floor.ImageCard;
import com.dangdang.buy2.home.floor.SimpleImageCard;
import com.dangdang.buy2.home.floor.ImageLink;
import com.dangdang.buy2.home.floor.ImageListCard;
import com.dangdang.buy2.home.floor.HotTabItem;
import com.dangdang.buy2.home.floor.TabBase;
import com.dangdang.buy2.home.floor.UserTypeItem;
import com.dangdang.buy2.home.pit.FreshPinTuanBannerItem;
import com.dangdang.buy2.home.pit.FreshPinTuanProductItem;
import com.dangdang.buy2.home.pit.FreshSeckillBannerItem;
import com.dangdang.buy2.home.pit.FreshSeckillProductItem;
import com.dangdang.buy2.home.pit.HomeFocusRow;
import com.dangdang.buy2.home.pit.HomeLiveRow;
import com.dangdang.buy2.home.pit.HomeBrandRow;
import com.dangdang.buy2.home.pit.PitModule;
import com.dangdang.buy2.home.pit.PitRollingBlock;
import com.dangdang.buy2.home.pit.PitStyleGroup;
import com.dangdang.buy2.home.pit.PitStatusList;
import com.dangdang.buy2.home.pit.PitTitleBlock;
import com.dangdang.buy2.home.pit.PitBannerBlock;
import com.dangdang.buy2.home.pit.SuperBannerFloor;
import com.dangdang.buy2.home.pit.StyleOverrideFloor;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.SpicFloor;
import com.dangdang.buy2.home.pit.CartoonFloor;
import com.dangdang.buy2.home.pit.TopicFloor2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Row/item factory for generic home adapter.
 */
public final class HomeItemFactory extends HomeLayoutTypes {
    /**
     * Static Robust hook shared by all the proxy calls in this class.
     */
    public static ChangeQuickRedirect redirect;

    /**
     * Builds an empty row for a layout key. Returns null when the key has no entry in layoutTypes, so
     * callers must null-check before adding the row.
     */
    public static BaseFloor createRow(@Nullable String typeKey) {
        // A patch can replace the whole of createRow here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{typeKey}, null, redirect, true, 13914,
                new Class[]{String.class}, BaseFloor.class);
        if (result.isSupported) {
            return (BaseFloor) result.result;
        }
        // A second proxy call lets a patch supply only the key-to-type lookup while the rest of
        // createRow still runs with that type.
        PatchProxyResult typeResult = PatchProxy.proxy(new Object[]{typeKey}, null, redirect, true, 13916,
                new Class[]{String.class}, int.class);
        int viewType;
        if (typeResult.isSupported) {
            viewType = (Integer) typeResult.result;
        } else {
            Integer type = layoutTypes.get(typeKey);
            // -1 marks a type key that has no registered view type
            viewType = type != null ? type : -1;
        }

        // An unregistered key stops here with no row built; e.g. a key missing from layoutTypes
        // gives null, then -1, then returns null.
        if(viewType == -1) {
            return null;
        }

        BaseFloor row;
        // Some types share a class: 4 and 24 both get CartoonFloor, 34 and 62 get PitStatusList;
        // any type without a case, e.g. 1 or 19, gets a plain BaseFloor.
        switch (viewType) {
            case 4:
            case 24:
                row = new CartoonFloor();
                break;

            case 27:
                row = new HomeFocusRow();
                break;

            case 34:
            case 62:
                row = new PitStatusList();
                break;

            case 49:
                row = new SuperBannerFloor();
                break;

            case 50:
                row = new SpicFloor();
                break;

            case 59:
                row = new HomeBrandRow();
                break;

            case 65:
                row = new HomeLiveRow();
                break;

            case 66:
                row = new StyleOverrideFloor();
                break;

            case 70:
                row = new FreshSeckillBannerItem();
                break;

            case 71:
                row = new FreshPinTuanBannerItem();
                break;

            case 73:
                row = new TopicFloor2();
                break;

            default:
                row = new BaseFloor();
                break;
        }

        // Every row records its numeric type and starts with emptyItems true before the per-type
        // adjustments below.
        row.setFloorType(viewType);
        row.setEmptyItems(true);

        // Types 1 and 68 reset emptyItems to false and are hidden; 19 and 23 are only hidden and
        // keep emptyItems true; every other type keeps the visibility BaseFloor starts with.
        switch (viewType) {
            case 1:
            case 68:
                row.setEmptyItems(false);
                row.setVisible(false);
                break;

            case 19:
            case 23:
                row.setVisible(false);
                break;
        }

        return row;
    }

    /**
     * Maps a numeric type to a new, empty item model; several types share a class, e.g. 9 through
     * 13 all give ImageItem2.
     */
    public static BaseHomeItem createItem(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, null, redirect, true, 13915,
                new Class[]{int.class}, BaseHomeItem.class);
        if (result.isSupported) {
            return (BaseHomeItem) result.result;
        }
        // Starts as null and the default case leaves it so, so an unlisted type such as 2, 23 or
        // -1 returns null.
        BaseHomeItem item = null;
        switch (viewType) {
            // Types 1 and 68 get a plain BaseHomeItem; these are the same types createRow hides
            // with emptyItems false.
            case 1:
            case 68:
                item = new BaseHomeItem();
                break;
            case 3:
            case 4:
            case 24:
                item = new BannerItem();
                break;
            case 5:
            case 6:
            case 27:
                item = new ImageCard();
                break;
            case 7:
            case 40:
                // BannerFloor comes from the pit package but is returned as a BaseHomeItem, here
                // for 7 and 40 and below for 67.
                item = new BannerFloor();
                break;
            case 8:
                item = new ImageLinkItem();
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                item = new ImageItem2();
                break;
            case 14:
                item = new ImageListCard();
                break;
            case 15:
                item = new SubTitleItem();
                break;
            case 16:
            case 18:
                item = new ImageLink();
                break;
            case 17:
            case 29:
                item = new FloorTabs();
                break;
            case 19:
                item = new TabBase();
                break;
            case 20:
                item = new FlaggedProductItem();
                break;
            case 25:
                item = new StyledCard();
                break;
            case 26:
                item = new TabbedSection();
                break;
            case 28:
            case 33:
                item = new TitleLink();
                break;
            case 30:
            case 31:
            case 44:
            case 45:
                item = new ProductImage();
                break;
            case 32:
                item = new TitleColorItem();
                break;
            case 34:
                item = new TabItem();
                break;
            case 39:
                item = new CrowdBannerItem();
                break;
            case 49:
                item = new PromoPointCard();
                break;
            case 50:
                item = new ImageTextCard();
                break;
            case 51:
                item = new SimpleImageCard();
                break;
            case 52:
            case 53:
                item = new TitleBgImageItem();
                break;
            case 54:
                item = new PitTitleBlock();
                break;
            case 55:
                item = new PitModule();
                break;
            case 56:
                item = new PitStyleGroup();
                break;
            case 57:
                item = new TitleBgItem();
                break;
            case 58:
            case 65:
                item = new UserTypeItem();
                break;
            case 59:
                item = new TitleBannerItem();
                break;
            case 60:
                item = new PitBannerBlock();
                break;
            case 61:
                item = new PitRollingBlock();
                break;
            case 62:
                item = new TabHeaderItem();
                break;
            case 63:
                item = new TitleLinkCard();
                break;
            case 64:
                item = new HotTabItem();
                break;
            case 66:
                // Type 66 gets the imported floor.ProductItem2, while 73 gets the pit class of the
                // same simple name.
                item = new ProductItem2();
                break;
            case 67:
                item = new BannerFloor();
                break;
            case 70:
                item = new FreshSeckillProductItem();
                break;
            case 71:
                item = new FreshPinTuanProductItem();
                break;
            case 73:
                // Written fully qualified because ProductItem2 already refers to the imported
                // floor class.
                item = new com.dangdang.buy2.home.pit.ProductItem2();
                break;
            default:
                break;
        }

        return item;
    }
}
