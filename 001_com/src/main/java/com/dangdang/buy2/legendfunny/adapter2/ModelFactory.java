/*
 * Turns named sections of a search response into BaseModel objects and registers them with the
 * presenter. createModel(String, Object) handles header sections keyed by name,
 * createModel(String, JSONObject) handles list items keyed by a numeric string, and
 * createCouponModel handles the coupon section. Each picks a concrete model by its key, may set
 * its position (which ViewHolderCreator later returns as the view type), and then passes it
 * through bindParsedData. That helper lets a ResultParser model parse the raw data, subscribes
 * LifecycleListener models to the presenter, and gives ItemsCallback models one Tag for each item
 * class they declare. Every method first calls PatchProxy.proxy, and when that reports isSupported
 * its result is returned instead of running the body.
 */
package com.dangdang.buy2.legendfunny.adapter2;

import androidx.annotation.Nullable;

import com.dangdang.buy2.legendfunny.contracts.ItemsCallback;
import com.dangdang.buy2.legendfunny.contracts.Tag;
import com.dangdang.buy2.legendfunny.data.AdBannerList;
import com.dangdang.buy2.legendfunny.data.ApplyModel;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legendfunny.data.CategoryModel;
import com.dangdang.buy2.legendfunny.data.FilterModel;
import com.dangdang.buy2.legendfunny.data.HintModel;
import com.dangdang.buy2.legendfunny.data.PromotionModel;
import com.dangdang.buy2.legendfunny.data.ProductModel;
import com.dangdang.buy2.legendfunny.data.ShopDetail;
import com.dangdang.buy2.legendfunny.data.ShopListData;
import com.dangdang.buy2.legendfunny.data.SortModel;
import com.dangdang.buy2.legendfunny.data.TwoLineModel;
import com.dangdang.buy2.legendfunny.listener.LifecycleListener;
import com.dangdang.buy2.legendfunny.presenter.FunnyLegendPresenter;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ModelFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Presenter whose state model receives the parsed category, and which supplies both the
     * listener registry and the Tag lookup.
     */
    private FunnyLegendPresenter manager;

    public ModelFactory(FunnyLegendPresenter displayManager) {
        this.manager = displayManager;
    }

    @Nullable
    public final BaseModel createModel(String info, Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info, o}, this, changeQuickRedirect, false, 14485,
                new Class[]{String.class, Object.class}, BaseModel.class);
        if (proxyResult.isSupported) {
            return (BaseModel) proxyResult.result;
        }
        // A null payload yields no model, so nothing is parsed or registered.
        if (o == null) {
            return null;
        }
        BaseModel model = null;
        String title = info;

        // A name that matches no case leaves model null. bindParsedData then does nothing because
        // every instanceof test fails on null, and null is returned.
        switch (info) {
            case "normalSort":
                model = new SortModel();
                break;
            case "categoryList":
                model = new CategoryModel();
                break;
            case "banner":
                model = new AdBannerList();
                break;
            case "shopBanner":
                model = new ShopListData();
                break;
            case "errorCorrection":
                model = new HintModel();
                // The positions 6, 7 and 8 are the view types that ViewHolderCreator.create maps
                // to the correction hint, no-result and activity filter holders.
                model.position = 6;
                break;
            case "noneResultTips":
                model = new TwoLineModel();
                model.position = 7;
                break;
            case "promoFilter":
                model = new PromotionModel();
                model.position = 8;
                break;
        }

        if (model != null) {
            // The title is the key that WidgetFactory uses to choose and cache the widget for this
            // model.
            model.title = title;
        }
        //解析数据
        bindParsedData(o, model);

        // After parsing, a category section also becomes the current category. Its model is stored
        // on the state, and when currentCat was filled in, its cId and cName become the state's
        // category id and name, which FilterIntentHelper later reads.
        if (!PatchProxy.proxy(new Object[]{model, title}, this, changeQuickRedirect, false, 14486, new Class[]{BaseModel.class, String.class}, Void.TYPE).isSupported) {
            switch (title) {
                case "categoryList":
                    CategoryModel categoryModel = (CategoryModel) model;
                    manager.getModel().categoryModel = categoryModel;
                    if (categoryModel.currentCat != null) {
                        manager.getModel().setCategoryId(categoryModel.currentCat.cId);
                        manager.getModel().setCategoryName(categoryModel.currentCat.cName);
                    }
                    break;
                default:
                    break;
            }
        }

        return model;
    }

    /**
     * Only "coupon_info" yields a model, an ApplyModel. Unlike createModel, a null o is not
     * screened out here and is passed on to bindParsedData.
     */
    public final BaseModel createCouponModel(String title, Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, o}, this, changeQuickRedirect, false, 14487,
                new Class[]{String.class, Object.class}, BaseModel.class);
        if (proxyResult.isSupported) {
            return (BaseModel) proxyResult.result;
        }
        BaseModel model = null;

        switch (title) {
            case "coupon_info":
                model = new ApplyModel();
                break;
        }

        if (model != null) {
            model.title = title;
        }
        //解析数据
        bindParsedData(o, model);
        return model;
    }

    private void bindParsedData(Object o, BaseModel model) {
        if (PatchProxy.proxy(new Object[]{o, model}, this, changeQuickRedirect, false, 14488,
                new Class[]{Object.class, BaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Parsing runs before listener registration and child attachment, so both of those act on
        // the already filled model.
        if (model instanceof ResultParser)
            ((ResultParser) model).parser(o);
        if (model instanceof LifecycleListener) {
            manager.addListener((LifecycleListener) model);
        }

        attachChildModels(model);
    }


    public final BaseModel createModel(String info, JSONObject o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info, o}, this, changeQuickRedirect, false, 14489,
                new Class[]{String.class, JSONObject.class}, BaseModel.class);
        if (proxyResult.isSupported) {
            return (BaseModel) proxyResult.result;
        }

        BaseModel model = null;

        switch (info) {
            // "1" builds a product with position 1, the list layout; "2" builds a shop with
            // position 5. The product takes the constant 1071 as its sort order when fixedSort is
            // set, otherwise the state's sort order, and its hasVideo flag comes from the state.
            case "1":
                model = new ProductModel();
                model.position = 1;
                ((ProductModel) model).sortOrder = manager.getModel().fixedSort ? 1071 :
                        manager.getModel().getSortOrder();
                ((ProductModel) model).hasVideo = manager.getModel().isVideoEnabled();
                break;
            case "9":
                model = new FilterModel();
                break;
            case "2":
                model = new ShopDetail();
                model.position = 5;
                break;
        }

        bindParsedData(o, model);
        return model;
    }


    /**
     * 设置子模块
     */
    private void attachChildModels(BaseModel model) {
        // Tags are looked up in the same order as getItemClasses, so the list given to
        // onItemsLoaded matches the classes index for index. Whatever findAction returns is added
        // without filtering.
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14490, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model instanceof ItemsCallback) {
            ItemsCallback contract = (ItemsCallback) model;
            Class[] itemClasses = contract.getItemClasses();
            List<Tag> itemActions = new ArrayList<>();
            for (Class clazz : itemClasses) {
                itemActions.add(manager.findAction(clazz));
            }
            contract.onItemsLoaded(itemActions);
        }
    }
}
