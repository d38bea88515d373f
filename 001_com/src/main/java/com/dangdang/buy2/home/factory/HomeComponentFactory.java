/*
 * Turns home-page module names into layout Floor objects and module ids into fresh data model
 * objects. createComponent resolves the name to an id through the typeIds table inherited from
 * HomeTypeRegistry. It then picks a Floor subclass and sets the floor's index, empty flag and
 * visibility. createDataModel is static and picks a HomeComponent subtype from the id alone. An
 * unknown name gives a null floor and an unmapped id gives a null model, so callers have to check
 * for null.
 */
package com.dangdang.buy2.home.factory;

import androidx.annotation.Nullable;

import com.dangdang.buy2.home.component.BannerFloor;
import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.component.ImageListFloor;
import com.dangdang.buy2.home.component2.ComponentItem;
import com.dangdang.buy2.home.component2.FlaggedProductItem;
import com.dangdang.buy2.home.component2.FloorGroup;
import com.dangdang.buy2.home.component2.HomeComponent;
import com.dangdang.buy2.home.component.component2.IconsItem;
import com.dangdang.buy2.home.component2.ImageItem;
import com.dangdang.buy2.home.component2.ImageListItem;
import com.dangdang.buy2.home.component2.PicTitleItem;
import com.dangdang.buy2.home.component2.ProductImageItem;
import com.dangdang.buy2.home.component2.ProductItem2;
import com.dangdang.buy2.home.component2.ScrollImageItem;
import com.dangdang.buy2.home.component2.TabItem;
import com.dangdang.buy2.home.component2.TabbedGroup;
import com.dangdang.buy2.home.component2.TextImageItem;
import com.dangdang.buy2.home.component2.TitleColorItem;
import com.dangdang.buy2.home.component2.TitleLinkItem;
import com.dangdang.buy2.home.component2.TitledItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Component 工厂<br>
 * 〈Component 工厂〉
 *
 */
public final class HomeComponentFactory extends HomeTypeRegistry {

	public final Floor createComponent(@Nullable String moduleName) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]  { moduleName }, this, patchRedirect, false, 11711, new Class[]{String.class}, Floor.class);
		if (result.isSupported) {
			return (Floor) result.result;
		}
		// getModuleId gives -1 for a null or unregistered name, and the floor then stays null.
		int id = getModuleId(moduleName);
		Floor floor = null;
		if (id != -1) {
			// Ids 4 and 24 (app_slideb, app_slidec) get a BannerFloor and id 27 gets an
			// ImageListFloor. Every other registered id gets a plain Floor.
			switch (id) {
				case 4:
				case 24:
					floor = new BannerFloor();
					break;
				case 27:
					floor = new ImageListFloor();
					break;
				default:
					floor = new Floor();
					break;
			}
			// The floor's index is the module id itself. Every floor starts out marked empty.
			floor.setIndex(id);
			floor.setEmpty(true);
			// Id 1 (AppBlankLine) is the one floor marked not empty but hidden, and it returns
			// early.
			if (id == 1) {
				floor.setEmpty(false);
				floor.setVisible(false);
				return floor;
			}
			// Ids 19 (AppTab) and 23 (AppCutline) stay empty and are hidden. The remaining ids
			// keep Floor's default visibility.
			if (id == 19 || id == 23) {
				floor.setVisible(false);
			}
		}
		return floor;
	}

	// 未注册的模块名返回 -1
	private int getModuleId(@Nullable String moduleName) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]  { moduleName }, this, patchRedirect, false, 11713, new Class[]{String.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// The Integer is checked for null before unboxing. A missing name therefore yields -1
		// rather than a NullPointerException.
		Integer id = typeIds.get(moduleName);
		return id != null ? id : -1;
	}

	public static HomeComponent createDataModel(int moduleId) {
		// The method is static, so PatchProxy gets a null target and true for the static flag.
		PatchProxyResult result = PatchProxy.proxy(new Object[]  { moduleId }, null, patchRedirect, true, 11712, new Class[]{Integer.TYPE}, HomeComponent.class);
		if (result.isSupported) {
			return (HomeComponent) result.result;
		}
		HomeComponent component = null;
		// Several ids share a model type: 30 and 31 both give ProductItem2, and 28 and 33 both
		// give TitleLinkItem. Registered ids 2, 21 and 23 have no case, so, like any unknown id,
		// they return null.
		switch (moduleId) {
		case 1:
			component = new HomeComponent();
			break;
		case 3:
		case 4:
		case 24:
			component = new ScrollImageItem();
			break;
		case 5:
		case 6:
		case 27:
			component = new IconsItem();
			break;
		case 7:
			component = new FlaggedProductItem();
			break;
		case 8:
			component = new ComponentItem();
			break;
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
			component = new TextImageItem();
			break;
		case 14:
			component = new ImageListItem();
			break;
		case 15:
			component = new TitledItem();
			break;
		case 16:
		case 18:
			component = new ImageItem();
			break;
		case 17:
		case 29:
			component = new PicTitleItem();
			break;
		case 19:
			component = new TabItem();
			break;
		case 20:
			component = new TabbedGroup();
			break;
		case 25:
			component = new FloorGroup();
			break;
		case 26:
			component = new ProductImageItem();
			break;
		case 28:
		case 33:
			component = new TitleLinkItem();
			break;
		case 30:
		case 31:
			component = new ProductItem2();
			break;
		case 32:
			component = new TitleColorItem();
			break;
		default:
			break;
		}
		return component;
	}

	public static ChangeQuickRedirect patchRedirect;
}
