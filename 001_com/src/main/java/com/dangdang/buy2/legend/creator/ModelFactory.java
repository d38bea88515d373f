/*
 * Turns server response fragments into BaseInfo models, keyed either by a module name or by a
 * numeric type code. Each create method picks a concrete class from the key and may set count,
 * which ViewHolderFactory uses as the RecyclerView view type. Every path then runs bindData.
 * bindData parses the raw data when the model is a ResultParser, registers the model with the
 * presenter when it is a LifecycleEventListener, and fills ItemListProvider models with services
 * fetched from the presenter. Two keys also write into the presenter's header state: quickSort
 * stores its FilterModule before parsing, and categoryList stores the parsed tree and its current
 * category afterwards.
 */
package com.dangdang.buy2.legend.creator;

import androidx.annotation.Nullable;

import com.dangdang.buy2.legend.data.ActionModule;
import com.dangdang.buy2.legend.data.AdList;
import com.dangdang.buy2.legend.data.ApplyInfo;
import com.dangdang.buy2.legend.data.ArticleSpecialModule;
import com.dangdang.buy2.legend.data.BaseInfo;
import com.dangdang.buy2.legend.data.CategoryTree;
import com.dangdang.buy2.legend.data.FilterModule;
import com.dangdang.buy2.legend.data.HintInfo;
import com.dangdang.buy2.legend.data.ImageCategoryModule;
import com.dangdang.buy2.legend.data.LegendFilterGroup;
import com.dangdang.buy2.legend.data.LegendShopInfo;
import com.dangdang.buy2.legend.data.LegendShopList;
import com.dangdang.buy2.legend.data.ProductDetail;
import com.dangdang.buy2.legend.data.ProductListModule;
import com.dangdang.buy2.legend.data.PromotionInfo;
import com.dangdang.buy2.legend.data.SortInfo;
import com.dangdang.buy2.legend.data.TwoLineInfo;
import com.dangdang.buy2.legend.lifecycle.LifecycleEventListener;
import com.dangdang.buy2.legend.presenter.LegendPresenter;
import com.dangdang.buy2.legend.contract.ItemListProvider;
import com.dangdang.buy2.legend.contract.LegendItem;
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
     * The presenter supplies the header state, the lifecycle listener registry and the service
     * lookup used while models are built.
     */
    private LegendPresenter host;

    public ModelFactory(LegendPresenter host) {
        this.host = host;
    }

    @Nullable
    public final BaseInfo createModel(String entryType, Object result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entryType, result}, this, changeQuickRedirect, false, 13890, new Class[]{String.class, Object.class}, BaseInfo.class);
        if (proxyResult.isSupported) {
            return (BaseInfo) proxyResult.result;
        }
        // A null payload returns null before any model is built; the other create methods have no
        // such check.
        if (result == null) {
            return null;
        }
        BaseInfo instance = null;
        // An unknown key leaves instance null, and bindData ignores null, so the method returns
        // null. Because this is a String switch, a null entryType throws NullPointerException.
        switch (entryType) {
            case "imageCategory":
                instance = new ImageCategoryModule();
                // count is the view type: 17 makes ViewHolderFactory.create build the image-text
                // filtrate holder.
                instance.count = 17;
                break;
            case "recommendKeyword":
                instance = new LegendFilterGroup();
                // 11 selects the list-style keyword holder; getItemType may switch it to 12 in
                // pool layout.
                instance.count = 11;
                break;
            case "errorCorrection":
                instance = new HintInfo();
                instance.count = 6;
                break;
            case "noneResultTips":
                instance = new TwoLineInfo();
                instance.count = 7;
                break;
            case "categoryList":
                instance = new CategoryTree();
                // No count is set for this key or for the sort, banner and shop banner keys;
                // WidgetCache builds these as header widgets, matched by label.
                break;
            case "quickSort":
                instance = new FilterModule();
                // The header gets the same object before parsing, so after bindData it sees the
                // parsed content.
                host.getHeader().quickSortModule = (FilterModule) instance;
                break;
            case "normalSort":
                instance = new SortInfo();
                break;
            case "banner":
                instance = new AdList();
                break;
            case "shopBanner":
                instance = new LegendShopList();
                break;
            case "promoFilter":
                instance = new PromotionInfo();
                instance.count = 8;
                break;
        }
        if (instance != null) {
            // The label is the key that WidgetCache uses to cache widgets and to choose which one
            // to build.
            instance.label = entryType;
        }
        bindData(result, instance);
        // A second proxy point: if a redirect handles it, the header does not get the category
        // tree.
        if (!PatchProxy.proxy(new Object[]{instance, entryType}, this, changeQuickRedirect, false, 13891, new Class[]{BaseInfo.class, String.class}, void.class).isSupported) {
            switch (entryType) {
                case "categoryList":
                    // The cast holds because the categoryList case above always builds a
                    // CategoryTree.
                    CategoryTree categoryTree = (CategoryTree) instance;
                    host.getHeader().categoryTree = categoryTree;
                    // Without a current category, the header keeps whatever id and name it already
                    // had.
                    if (categoryTree.currentCategory != null) {
                        host.getHeader().setCategoryId(categoryTree.currentCategory.id);
                        host.getHeader().setCategoryName(categoryTree.currentCategory.name);
                    }
                    break;
            }
        }
        return instance;
    }

    public final BaseInfo createCouponModel(String type, Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, object}, this, changeQuickRedirect, false, 13892, new Class[]{String.class, Object.class}, BaseInfo.class);
        if (proxyResult.isSupported) {
            return (BaseInfo) proxyResult.result;
        }
        BaseInfo instance = null;
        switch (type) {
            // coupon_info is the only recognised type; any other type returns null after a
            // bindData call that does nothing.
            case "coupon_info":
                instance = new ApplyInfo();
        }
        if (instance != null) {
            instance.label = type;
        }
        bindData(object, instance);
        return instance;
    }

    private void bindData(Object data, BaseInfo instance) {
        if (PatchProxy.proxy(new Object[]{data, instance}, this, changeQuickRedirect, false, 13893, new Class[]{Object.class, BaseInfo.class}, void.class).isSupported) {
            return;
        }
        // Parsing comes first, so a listener or provider is registered only after its data has
        // been parsed.
        if (instance instanceof ResultParser) {
            ((ResultParser) instance).parser(data);
        }
        if (instance instanceof LifecycleEventListener) {
            host.addListener((LifecycleEventListener) instance);
        }
        resolveConverters(instance);
    }

    /**
     * Keyed by a numeric code in string form. Unlike the other create methods, no label is set
     * here.
     */
    public final BaseInfo createModelFromType(String entryType, JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entryType, jsonObject}, this, changeQuickRedirect, false, 13894, new Class[]{String.class, JSONObject.class}, BaseInfo.class);
        if (proxyResult.isSupported) {
            return (BaseInfo) proxyResult.result;
        }
        BaseInfo instance = null;
        switch (entryType) {
            case "1":
                instance = new ProductDetail();
                // 1 is the list product type; getItemType turns it into 2 in pool layout.
                instance.count = 1;
                ((ProductDetail) instance).rank = host.getHeader().useDefaultRank ? 1071 : host.getHeader().getRank();
                ((ProductDetail) instance).isReady = host.getHeader().isReady();
                break;
            case "2":
                instance = new LegendShopInfo();
                instance.count = 5;
                break;
            case "4":
                instance = new ProductListModule();
                instance.count = 15;
                break;
            case "5":
                instance = new LegendFilterGroup();
                instance.count = 11;
                break;
            case "3":
                instance = new ArticleSpecialModule();
                instance.count = 13;
                break;
            case "9":
                instance = new ActionModule();
                break;
        }
        // Unrecognised codes return null, because bindData does nothing with a null model.
        bindData(jsonObject, instance);
        return instance;
    }

    private void resolveConverters(BaseInfo instance) {
        if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 13895, new Class[]{BaseInfo.class}, void.class).isSupported) {
            return;
        }
        if (instance instanceof ItemListProvider) {
            ItemListProvider provider = (ItemListProvider) instance;
            // One service is looked up for each declared class, in order, so the list has as many
            // entries as the array.
            Class<?>[] service = provider.getSupportedClasses();
            List<LegendItem> list = new ArrayList<>();
            for (Class<?> clazz : service) {
                list.add(host.getService(clazz));
            }
            // Items are submitted once, each time a model is built.
            provider.submitItems(list);
        }
    }
}
