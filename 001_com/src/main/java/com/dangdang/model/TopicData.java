/*
 * Holds one product's details and a list of topic items. ProductInfo and TopicItem keep private
 * fields behind getters and setters; most of their getters first hand the call to PatchProxy.proxy
 * with their class's static changeQuickRedirect and return its result when isSupported is true,
 * and otherwise return the field through checkText, which turns null into an empty string. The
 * setters store values as given, with no such step. topic_list starts as an empty list, while
 * product_info starts null.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class TopicData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProductInfo product_info;
    /**
     * Created empty, so getTopic_list returns null only if setTopic_list was given null.
     */
    private ArrayList<TopicItem> topic_list = new ArrayList<TopicItem>();

    /**
     * Unlike the nested getters, returns the field directly; it stays null until setProduct_info
     * runs.
     */
    public ProductInfo getProduct_info() {
        return product_info;
    }

    public void setProduct_info(ProductInfo product_info) {
        this.product_info = product_info;
    }

    public ArrayList<TopicItem> getTopic_list() {
        return topic_list;
    }

    /**
     * Stores the given reference itself, so later changes made through the caller's list show up
     * in this object.
     */
    public void setTopic_list(ArrayList<TopicItem> topic_list) {
        this.topic_list = topic_list;
    }

    /**
     * Product fields whose five getters all take the same path: the proxy first, then checkText,
     * so they return null only if a supported proxy result is null.
     */
    public static class ProductInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String product_name;
        private String author_name;
        private String publisher;
        private String publish_date;
        private String product_img;

        public String getProduct_name() {
            // The empty Object and Class arrays describe a call with no parameters, and
            // String.class the expected return type; a supported result is cast to String and
            // returned in place of the field.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31894, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // For example, null gives "" and "abc" gives "abc".
            return checkText(product_name);
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getAuthor_name() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31895, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return checkText(author_name);
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getPublisher() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31896, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return checkText(publisher);
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getPublish_date() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31897, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return checkText(publish_date);
        }

        public void setPublish_date(String publish_date) {
            this.publish_date = publish_date;
        }

        public String getProduct_img() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31898, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return checkText(product_img);
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }
    }

    /**
     * Topic row; four of its five getters use the proxy-then-checkText path, while
     * getTopic_comment_jump_url returns its field as is.
     */
    public static class TopicItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String topic_id;
        private String topic_comment_jump_url; 
        private String topic_name;
        private String icon_url;
        private String num;

        public String getTopic_id() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31899, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return checkText(topic_id);
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        /**
         * Skips both the proxy and checkText, so it can return null, unlike its sibling getters.
         */
        public String getTopic_comment_jump_url() {
            return topic_comment_jump_url;
        }

        public void setTopic_comment_jump_url(String topic_comment_jump_url) {
            this.topic_comment_jump_url = topic_comment_jump_url;
        }

        public String getTopic_name() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31900, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return checkText(topic_name);
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public String getIcon_url() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31901, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return checkText(icon_url);
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        /**
         * num is kept as a string, and a missing value reads as "" rather than "0".
         */
        public String getNum() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31902, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return checkText(num);
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    /**
     * Used by both nested classes; although private to TopicData, Java lets nested classes call
     * it.
     */
    private static String checkText(String s){
        return s == null ? "" : s;
    }
}
