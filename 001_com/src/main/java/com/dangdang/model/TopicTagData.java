package com.dangdang.model;

import java.util.List;

/**
 * A topic tag page as the answer holds it: its title and subtitle and the products tagged with
 * it. Gson fills the fields by name.
 */
public class TopicTagData {
    private String title;
    private String subtitle;
    private List<TagItem> product_list;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<TagItem> getProduct_list() {
        return product_list;
    }

    /** One product under the topic, with the number of comments it has there. */
    public static class TagItem {
        private String product_id;
        private String product_name;
        private int num;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public int getNum() {
            return num;
        }
    }
}
