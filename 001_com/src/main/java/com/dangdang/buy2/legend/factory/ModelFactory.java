/*
 * Builds BaseModel objects from raw data. createModel and createCouponModel pick a model class
 * from a section key. createModelFromJson and createModelByCode pick one from a numeric item code.
 * Where a list view type applies, the model is tagged with it. Each builder then calls
 * bindModelData, which lets the model parse the data, registers lifecycle listeners with the host,
 * and hands the model the views and modules it asks for. createModel also writes the quick-sort
 * and category models into the host's LegendDataSource, so the data source holds the same
 * instances it returns. Each method first offers the call to PatchProxy and returns the proxy's
 * result instead when it reports support.
 */
package com.dangdang.buy2.legend.factory;

import androidx.annotation.Nullable;

import com.dangdang.buy2.legend.bean.AdProductItem;
import com.dangdang.buy2.legend.bean.ApplySection;
import com.dangdang.buy2.legend.bean.ArticleCard;
import com.dangdang.buy2.legend.bean.AssistSection;
import com.dangdang.buy2.legend.bean.AuthorInfo;
import com.dangdang.buy2.legend.bean.BannerList;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legend.bean.CategorySection;
import com.dangdang.buy2.legend.bean.HintSection;
import com.dangdang.buy2.legend.data.ImageCategoryModule;
import com.dangdang.buy2.legend.data.LegendFilterGroup;
import com.dangdang.buy2.legend.bean.LegendReLoadModel;
import com.dangdang.buy2.legend.bean.LegendSpecialData;
import com.dangdang.buy2.legend.bean.TwoLineSection;
import com.dangdang.buy2.legend.bean.ProductLinkSection;
import com.dangdang.buy2.legend.bean.PromotionResult;
import com.dangdang.buy2.legend.data.FilterModule;
import com.dangdang.buy2.legend.bean.RankInfo;
import com.dangdang.buy2.legend.bean.ShopListModel;
import com.dangdang.buy2.legend.bean.ShopInfo2;
import com.dangdang.buy2.legend.bean.SortSection;
import com.dangdang.buy2.legend.contract.ItemListProvider;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.buy2.legend.contract.LegendView;
import com.dangdang.buy2.legend.contract.ModelDependent;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.lifecycle.LifecycleEventListener;
import com.dangdang.buy2.legend.presenter.LegendBehaviorHost;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Its only state is the host, so one instance can serve any number of calls; every registration
 * and data-source write goes to that host.
 */
public final class ModelFactory {
    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method number; when
     * a call reports isSupported, the proxy's result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LegendBehaviorHost legendContext;

    public ModelFactory(LegendBehaviorHost legendBehaviorHost) {
        this.legendContext = legendBehaviorHost;
    }

    @Nullable
    public final BaseModel createModel(String str, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 16962, new Class[]{String.class, Object.class}, BaseModel.class);
        if (proxy.isSupported) {
            return (BaseModel) proxy.result;
        }
        // A null payload returns before any model exists, so even "quickSort" or "categoryList"
        // then leave the data source untouched.
        if (obj == null) {
            return null;
        }
        BaseModel baseModel = null;
        // str must be non-null, since a switch on a null String throws NullPointerException. An
        // unknown key leaves baseModel null; bindModelData ignores null and null is returned. The
        // keys given no viewType here are the types WidgetCache.createWidget turns into header
        // widgets.
        switch (str) {
            case "shopBanner":
                baseModel = new ShopListModel();
                break;
            case "authorInfo":
                baseModel = new AuthorInfo();
                break;
            case "rankInfo":
                baseModel = new RankInfo();
                break;
            case "normalSort":
                baseModel = new SortSection();
                break;
            case "assistWord":
                baseModel = new AssistSection();
                break;
            case "categoryList":
                baseModel = new CategorySection();
                break;
            case "banner":
                baseModel = new BannerList();
                break;
            case "errorCorrection":
                baseModel = new HintSection();
                // Each number set in this switch is a ViewHolderFactory.create key: 6 builds
                // LegendCorrectionHintVH, 7 LegendNoResultVH, 8 LegendActivityFiltrateVH, 17
                // LegendSearchImageTextFiltrateVH and 11 LegendWantToFindListVH.
                baseModel.viewType = 6;
                break;
            case "noneResultTips":
                baseModel = new TwoLineSection();
                baseModel.viewType = 7;
                break;
            case "promoFilter":
                baseModel = new PromotionResult();
                baseModel.viewType = 8;
                break;
            case "quickSort":
                baseModel = new FilterModule();
                // Stored before bindModelData runs, so the data source points at this same object,
                // which is then filled by parsing.
                legendContext.getDataSource().quickSortItem = (FilterModule) baseModel;
                break;
            case "imageCategory":
                baseModel = new ImageCategoryModule();
                baseModel.viewType = 17;
                break;
            case "recommendKeyword":
                baseModel = new LegendFilterGroup();
                baseModel.viewType = 11;
                break;
            default:
                break;
        }
        if (baseModel != null) {
            // The key becomes the model's type, which WidgetCache uses both as its cache key and
            // to choose the widget class.
            baseModel.type = str;
        }
        bindModelData(obj, baseModel);
        // Keep the data source in sync with the received category list
        if (!PatchProxy.proxy(new Object[]{baseModel, str}, this, changeQuickRedirect, false, 16963, new Class[]{BaseModel.class, String.class}, Void.TYPE).isSupported && str.equals("categoryList")) {
            // Runs only for "categoryList", after the model has been parsed, and is skipped when
            // PatchProxy reports its separate number as supported. The cast holds because that key
            // always builds a CategorySection above.
            LegendDataSource legendDataSource = legendContext.getDataSource();
            CategorySection categorySection = (CategorySection) baseModel;
            legendDataSource.categorySection = categorySection;
            // The section itself is always stored. The category and parent-category lists are
            // pushed only when currentCategory is set; otherwise the data source keeps its earlier
            // lists.
            if (categorySection.currentCategory != null) {
                legendContext.getDataSource().setCategories(categorySection.categories);
                legendContext.getDataSource().setParentCategories(categorySection.parentCategories);
            }
        }
        return baseModel;
    }

    /**
     * Only "coupon_info" yields a model, an ApplySection; any other key yields null. Unlike
     * createModel there is no null check on obj, so the parser receives obj as it is, and no
     * viewType is set. WidgetCache renders this type as LegendCouponWidget.
     */
    public final BaseModel createCouponModel(String str, Object obj) {
        BaseModel baseModel;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 16964, new Class[]{String.class, Object.class}, BaseModel.class);
        if (proxy.isSupported) {
            return (BaseModel) proxy.result;
        }
        switch (str) {
            case "coupon_info":
                baseModel = new ApplySection();
                break;
            default:
                baseModel = null;
        }
        if (baseModel != null) {
            baseModel.type = str;
        }
        bindModelData(obj, baseModel);
        return baseModel;
    }

    /**
     * Order per model: parse the payload, register lifecycle listeners, then attach views and
     * modules. So setViews and submitItems always see an already parsed model.
     */
    private void bindModelData(Object obj, BaseModel baseModel) {
        if (!PatchProxy.proxy(new Object[]{obj, baseModel}, this, changeQuickRedirect, false, 16965, new Class[]{Object.class, BaseModel.class}, Void.TYPE).isSupported) {
            // A null model fails every instanceof check here and in resolveParsers, so an unknown
            // key passes through quietly.
            if (baseModel instanceof ResponseParser) {
                ((ResponseParser) baseModel).parser(obj);
            }
            if (baseModel instanceof LifecycleEventListener) {
                // Registration happens per created model, so building the same type twice adds two
                // listeners to the host.
                legendContext.addBannerListener((LifecycleEventListener) baseModel);
            }
            resolveParsers(baseModel);
        }
    }

    /**
     * Passes -1 as the index, so code "5" from here always gets viewType 11, never 20.
     */
    public final BaseModel createModelFromJson(String str, JSONObject jSONObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, jSONObject}, this, changeQuickRedirect, false, 16966, new Class[]{String.class, JSONObject.class}, BaseModel.class);
        if (proxy.isSupported) {
            return (BaseModel) proxy.result;
        }
        return createModelByCode(str, jSONObject, -1);
    }

    /**
     * i is only read for code "5": index 0 gives viewType 20 and any other value gives 11.
     */
    public final BaseModel createModelByCode(String str, JSONObject jSONObject, int i) {
        int typeIndex;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, jSONObject, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16967, new Class[]{String.class, JSONObject.class, Integer.TYPE}, BaseModel.class);
        if (proxy.isSupported) {
            return (BaseModel) proxy.result;
        }
        BaseModel baseModel = null;
        // Two-step dispatch: the hash picks a branch and equals confirms the exact string. The
        // resulting index is not the code itself. For example, "5" hashes to 53, passes equals and
        // gets typeIndex 2, which builds a LegendFilterGroup. "7" (hash 55) or "10" fall to
        // default with -1.
        switch (str.hashCode()) {
            case 49:
                if (str.equals("1")) {
                    typeIndex = 0;
                    break;
                }
                typeIndex = -1;
                break;
            case 50:
                if (str.equals("2")) {
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            case 51:
                if (str.equals("3")) {
                    typeIndex = 3;
                    break;
                }
                typeIndex = -1;
                break;
            case 52:
                if (str.equals("4")) {
                    typeIndex = 4;
                    break;
                }
                typeIndex = -1;
                break;
            case 53:
                if (str.equals("5")) {
                    typeIndex = 2;
                    break;
                }
                typeIndex = -1;
                break;
            case 54:
                if (str.equals("6")) {
                    typeIndex = 6;
                    break;
                }
                typeIndex = -1;
                break;
            case 57:
                if (str.equals("9")) {
                    typeIndex = 5;
                    break;
                }
                typeIndex = -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        // typeIndex -1 matches no case, so baseModel stays null, bindModelData does nothing and
        // null is returned.
        switch (typeIndex) {
            case 0:
                baseModel = new AdProductItem();
                baseModel.viewType = 1;
                AdProductItem adProductItem = (AdProductItem) baseModel;
                // With recommendEnabled set, the ad source is the fixed value 1071; otherwise it
                // comes from the data source's default. Trace params are attached in both cases.
                adProductItem.adSource = legendContext.getDataSource().recommendEnabled ? 1071 : legendContext.getDataSource().getDefaultAdSource();
                adProductItem.extraParams = legendContext.getDataSource().getTraceParams();
                break;
            case 1:
                baseModel = new ShopInfo2();
                baseModel.viewType = 5;
                break;
            case 2:
                // Both 20 and 11 build LegendWantToFindListVH. getItemType only turns 11 into the
                // grid type 12, so the row at index 0 keeps its list layout in pool mode.
                if (i == 0) {
                    baseModel = new LegendFilterGroup();
                    baseModel.viewType = 20;
                    break;
                } else {
                    baseModel = new LegendFilterGroup();
                    baseModel.viewType = 11;
                    break;
                }
            case 3:
                baseModel = new ArticleCard();
                baseModel.viewType = 13;
                break;
            case 4:
                baseModel = new LegendSpecialData();
                baseModel.viewType = 15;
                break;
            // ProductLinkSection and LegendReLoadModel get no viewType here and keep whatever
            // their class sets.
            case 5:
                baseModel = new ProductLinkSection();
                break;
            case 6:
                baseModel = new LegendReLoadModel();
                break;
        }
        bindModelData(jSONObject, baseModel);
        return baseModel;
    }

    /**
     * The two checks are independent, so a model implementing both ModelDependent and
     * ItemListProvider gets views and items.
     */
    private void resolveParsers(BaseModel baseModel) {
        if (!PatchProxy.proxy(new Object[]{baseModel}, this, changeQuickRedirect, false, 16968, new Class[]{BaseModel.class}, Void.TYPE).isSupported && (baseModel instanceof ModelDependent)) {
            ModelDependent modelDependent = (ModelDependent) baseModel;
            // Views are fetched in getDependencies order and passed as one list, so entry n of the
            // list belongs to class n.
            Class[] dependencies = modelDependent.getDependencies();
            List<LegendView> arrayList = new ArrayList<>();
            for (Class cls : dependencies) {
                arrayList.add((LegendView) legendContext.getView(cls));
            }
            modelDependent.setViews(arrayList);
        }
        // An ItemListProvider model (the want-to-find row's keyword group) gets the host's module
        // for each class of getSupportedClasses, in that order.
        if (baseModel instanceof ItemListProvider) {
            List<LegendItem> items = new ArrayList<>();
            for (Class cls : ((ItemListProvider) baseModel).getSupportedClasses()) {
                items.add((LegendItem) legendContext.getModule(cls));
            }
            ((ItemListProvider) baseModel).submitItems(items);
        }
    }
}
