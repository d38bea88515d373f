/*
 * Keeps the entries of the hot-search topic list and maps them into a TopSearchModel of
 * TopSearchTopicItemInfo. The entity is itself an ArrayList of DataBean, and transform() converts
 * each element in list order. The resulting model has no countdown and no sub-tabs. Each DataBean
 * maps its keyword, a search count parsed from pv, and its products converted into
 * TopSearchProductInfo rows.
 */
package com.dangdang.discovery.biz.home.model2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Because the class extends ArrayList, the DataBean elements are stored in the entity itself, and
 * transform() iterates over this.
 */
public class TopSearchTopicEntity extends ArrayList<TopSearchTopicEntity.DataBean> implements EntityMapper<TopSearchModel<TopSearchTopicItemInfo>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public TopSearchModel<TopSearchTopicItemInfo> transform() {
        // A Robust patch that handles this method replaces the mapping.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26801, new Class[0], TopSearchModel.class);
        if (result.isSupported) {
            return (TopSearchModel) result.result;
        }
        TopSearchModel<TopSearchTopicItemInfo> topSearchModel = new TopSearchModel<>();
        // An empty entity gives a model with an empty item list.
        for (DataBean dataBean : this) {
            topSearchModel.mTopSearchItemList.add(dataBean.transform());
        }
        return topSearchModel;
    }

    /**
     * One keyword entry as received: the word, a count string pv, and the products shown with it.
     */
    public static class DataBean implements EntityMapper<TopSearchTopicItemInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String word = "";
        public String pv = "";
        /**
         * products is iterated with no null check, so setting it to null makes transform() throw
         * NullPointerException.
         */
        public List<ProductsBean> products = new ArrayList<>();


        @Override
        public TopSearchTopicItemInfo transform() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26802, new Class[0], TopSearchTopicItemInfo.class);
            if (result.isSupported) {
                return (TopSearchTopicItemInfo) result.result;
            }
            TopSearchTopicItemInfo searchTopicItemInfo = new TopSearchTopicItemInfo();
            searchTopicItemInfo.mSearchKeyword = word;
            // pv must be empty or hold a decimal integer; an empty pv counts as zero, anything
            // else makes Long.valueOf throw NumberFormatException.
            searchTopicItemInfo.mSearchTimes = (pv == null || pv.isEmpty()) ? 0L : Long.valueOf(pv);
            // Field names differ between the types: img_url goes to imgUrl, product_name to
            // productName and product_url to productUrl, each copied by reference in list order.
            for (ProductsBean productsBean : products) {
                TopSearchProductInfo productInfo = new TopSearchProductInfo();
                productInfo.imgUrl = productsBean.img_url;
                productInfo.productName = productsBean.product_name;
                productInfo.productUrl = productsBean.product_url;
                searchTopicItemInfo.topSearchProductInfos.add(productInfo);
            }
            return searchTopicItemInfo;
        }

        /**
         * Every field starts as an empty string, so a product with missing fields maps to empty
         * strings rather than null.
         */
        public static class ProductsBean {
            public String product_name = "";
            public String product_url = "";
            public String img_url = "";
        }
    }

}
