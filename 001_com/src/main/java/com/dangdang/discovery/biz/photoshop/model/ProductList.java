/*
 * Serializable holder for a list of items, each carrying a code, image URL, title and subtitle,
 * read only through getters.
 */
package com.dangdang.discovery.biz.photoshop.model;

import java.io.Serializable;
import java.util.List;

public class ProductList implements Serializable {

    private List<ProductItem2> items;

    public final List<ProductItem2> getItems() {
        return items;
    }

    /**
     * The nested item type is Serializable too, so that a ProductList holding items can serialize
     * whole.
     */
    public static final class ProductItem2 implements Serializable {

        private String code, imageUrl, title, subtitle;

        public final String getCode() {
            return code;
        }

        public final String getImageUrl() {
            return imageUrl;
        }

        public final String getTitle() {
            return title;
        }

        public final String getSubtitle() {
            return subtitle;
        }
    }

}
