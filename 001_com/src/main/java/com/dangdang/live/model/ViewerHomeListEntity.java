/*
 * Models a home-list response: a result holding pagination and five section lists, plus a separate
 * list of order strings. ResultBean wraps the carousel and recommend lists in single-element
 * wrapper lists, and getListOrderMap gathers all five sections into one map keyed by their field
 * names. isEmpty is true only when every section list is null or empty. Most computed methods
 * first ask PatchProxy, and when it reports the call as supported they return its result instead
 * of running their own body.
 */
package com.dangdang.live.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewerHomeListEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultBean result;
    /**
     * Strings are stored as given and nothing in this class reads them, though getListOrderMap
     * uses field names such as "living_list" as its keys.
     */
    private List<String> order;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public List<String> getOrder() {
        return order;
    }

    public void setOrder(List<String> order) {
        this.order = order;
    }

    /**
     * Each section list may be null when absent; the wrapping getters below treat null and empty
     * alike.
     */
    public static class ResultBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PaginationBean pagination;
        private List<ViewerCoverLinkEntity> carousel_list;
        private List<ViewerCoverLinkEntity> recommend_list;
        private List<ViewerVideoListEntity> living_list;
        private List<ViewerVideoListEntity> preview_list;
        private List<ViewerVideoListEntity> playback_list;

        /**
         * Returns a fresh list on every call: empty when recommend_list is null or empty,
         * otherwise exactly one ViewerRecommendEntity holding the whole list, so 3 links give a
         * result of size 1, not 3.
         */
        public List<ViewerRecommendEntity> getRecommendEntity() {
            // When the proxy reports the call as supported, its result replaces everything below.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35492, new Class[0], List.class);
            if (proxyResult.isSupported) {
                return (List<ViewerRecommendEntity>) proxyResult.result;
            }

            List<ViewerRecommendEntity> entities = new ArrayList<>();
            if (recommend_list == null || recommend_list.size() == 0) {
                return entities;
            }
            ViewerRecommendEntity recommendEntity = new ViewerRecommendEntity();
            // The same list reference is handed over, not copied, so later changes to
            // recommend_list show in the wrapper.
            recommendEntity.setRecommend_list(recommend_list);
            entities.add(recommendEntity);
            return entities;
        }

        /**
         * Same shape as getRecommendEntity: empty when carousel_list is null or empty, else one
         * ViewerBannerEntity wrapping it.
         */
        public List<ViewerBannerEntity> getBannerEntity() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35493, new Class[0], List.class);
            if (proxyResult.isSupported) {
                return (List<ViewerBannerEntity>) proxyResult.result;
            }
            List<ViewerBannerEntity> entities = new ArrayList<>();
            if (carousel_list == null || carousel_list.size() == 0) {
                return entities;
            }
            ViewerBannerEntity bannerEntity = new ViewerBannerEntity();
            bannerEntity.setBannerList(carousel_list);
            entities.add(bannerEntity);
            return entities;
        }

        public List<ViewerVideoListEntity> getPlayback_list() {
            return playback_list;
        }

        private boolean isListEmpty(List list) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 35494, new Class[]{List.class}, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            return list == null || list.isEmpty();
        }

        public boolean isEmpty() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35495, new Class[0], Boolean.TYPE);
            if (proxyResult.isSupported) {
                return ((Boolean) proxyResult.result).booleanValue();
            }
            // Short-circuits on the first non-empty list; with only playback_list holding items,
            // the four earlier checks pass and the last one makes the result false.
            return isListEmpty(carousel_list) && isListEmpty(recommend_list) && isListEmpty(living_list) && isListEmpty(preview_list) && isListEmpty(playback_list);
        }

        /**
         * Builds a new HashMap on each call with five fixed keys. The carousel and recommend
         * values are wrapper lists that are never null, while the other three are the raw fields
         * and may be null. Entries carry no order of their own.
         */
        public Map<String, List> getListOrderMap() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35496, new Class[0], Map.class);
            if (proxyResult.isSupported) {
                return (Map<String, List>) proxyResult.result;
            }
            Map<String, List> mEntityLinkedHashMap = new HashMap<>();
            mEntityLinkedHashMap.put("carousel_list", getBannerEntity());
            mEntityLinkedHashMap.put("recommend_list", getRecommendEntity());
            mEntityLinkedHashMap.put("living_list", living_list);
            mEntityLinkedHashMap.put("preview_list", preview_list);
            mEntityLinkedHashMap.put("playback_list", playback_list);
            return mEntityLinkedHashMap;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        /**
         * Plain holder for paging counts; unset fields stay 0 and no relation between them is
         * checked.
         */
        public static class PaginationBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int page_size;
            private int page_num;
            private int page_count;
            private int total_count;
            private int total_page;

            public int getPage_size() {
                return page_size;
            }

            public void setPage_size(int page_size) {
                this.page_size = page_size;
            }

            public int getPage_num() {
                return page_num;
            }

            public void setPage_num(int page_num) {
                this.page_num = page_num;
            }

            public int getPage_count() {
                return page_count;
            }

            public void setPage_count(int page_count) {
                this.page_count = page_count;
            }

            public int getTotal_count() {
                return total_count;
            }

            public void setTotal_count(int total_count) {
                this.total_count = total_count;
            }

            public int getTotal_page() {
                return total_page;
            }

            public void setTotal_page(int total_page) {
                this.total_page = total_page;
            }
        }
    }
}
