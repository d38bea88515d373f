/*
 * Converts a list of top-search topic records into a TopSearchModel: the outer transform walks its
 * DataBean elements in list order, each DataBean's transform builds a TopSearchTopicItemInfo from
 * its word, pv and products, and each result is appended to the model's mTopSearchItemList. Both
 * transform methods first hand the call to PatchProxy with their class's static
 * changeQuickRedirect, and return the proxy's result instead when it reports isSupported.
 */
package com.dangdang.business.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The entity is itself the list of DataBean rows, so the list's contents are the only input to
 * transform.
 */
public class TopSearchTopicEntity extends ArrayList<TopSearchTopicEntity.DataBean> implements EntityMapper<TopSearchModel<TopSearchTopicItemInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TopSearchModel<TopSearchTopicItemInfo> transform() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1859, new Class[0], TopSearchModel.class);
        if (proxy.isSupported) {
            return (TopSearchModel) proxy.result;
        }
        // An empty entity still returns a new model, with nothing added to it.
        TopSearchModel<TopSearchTopicItemInfo> topSearchItem = new TopSearchModel<>();
        Iterator<DataBean> it = iterator();
        while (it.hasNext()) {
            topSearchItem.mTopSearchItemList.add(it.next().transform());
        }
        return topSearchItem;
    }

    public static class DataBean implements EntityMapper<TopSearchTopicItemInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String pv = "";
        /**
         * Defaults to an empty list so the product loop runs zero times when none are set; if null
         * is assigned later, iterator() throws NullPointerException.
         */
        public List<ProductsBean> products = new ArrayList();
        public String word = "";

        public TopSearchTopicItemInfo transform() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1860, new Class[0], TopSearchTopicItemInfo.class);
            if (proxy.isSupported) {
                return (TopSearchTopicItemInfo) proxy.result;
            }
            TopSearchTopicItemInfo homeTopSearchTopicItemInfo = new TopSearchTopicItemInfo();
            homeTopSearchTopicItemInfo.mSearchKeyword = this.word;
            // An empty pv counts as zero. Any other value must parse as a decimal long, else
            // NumberFormatException aborts the outer transform for the whole list.
            homeTopSearchTopicItemInfo.mSearchTimes = (this.pv == null || this.pv.isEmpty()) ? 0L : Long.valueOf(this.pv).longValue();
            // Each ProductsBean is copied field by field into a new TopSearchProductInfo, keeping
            // product order.
            Iterator<ProductsBean> it = this.products.iterator();
            while (it.hasNext()) {
                ProductsBean next = it.next();
                TopSearchProductInfo topSearchProductInfo = new TopSearchProductInfo();
                topSearchProductInfo.imgUrl = next.img_url;
                topSearchProductInfo.productName = next.product_name;
                topSearchProductInfo.productUrl = next.product_url;
                homeTopSearchTopicItemInfo.topSearchProductInfos.add(topSearchProductInfo);
            }
            return homeTopSearchTopicItemInfo;
        }

        public static class ProductsBean {
            /**
             * Unset fields reach TopSearchProductInfo as empty strings rather than null.
             */
            public String img_url = "";
            public String product_name = "";
            public String product_url = "";

            public ProductsBean() {
            }
        }
    }
}
