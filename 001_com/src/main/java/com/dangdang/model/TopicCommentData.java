/*
 * Holds a list of comment rows, each with comment, product and customer ids, content, creation
 * date, product name, nickname and avatar. Setters store values as given. Each CommentItem getter
 * first offers the call to Robust's PatchProxy and otherwise passes the field through checkText,
 * so an unpatched getter turns null into an empty string. The outer class shares its private
 * checkText with the nested class.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class TopicCommentData {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A static nested class, so rows can be created without an outer instance. It has its own
     * changeQuickRedirect, separate from the outer one.
     */
    public static class CommentItem {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String comment_id;
        private String product_id;
        private String customer_id;
        private String content;
        private String creation_date;
        private String product_name;
        private String nick_name;
        private String cust_img;

        public String getComment_id() {
            // When a patch supports this getter, its result is cast to String and returned as is,
            // so checkText does not apply to it.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 36726, new Class[]{},
                    String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            // After setComment_id(null) this returns "", while after setComment_id("15") it
            // returns "15" unchanged.
            return checkText(comment_id);
        }

        public void setComment_id(String comment_id) {
            // Stores the raw value, null included; null becomes an empty string only on read.
            this.comment_id = comment_id;
        }

        public String getProduct_id() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 36727, new Class[]{},
                    String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            return checkText(product_id);
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getCustomer_id() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 36728, new Class[]{},
                    String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            return checkText(customer_id);
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getContent() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 36729, new Class[]{},
                    String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            return checkText(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreation_date() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 36730, new Class[]{},
                    String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            // The date comes back as the stored text, with no parsing or formatting here.
            return checkText(creation_date);
        }

        public void setCreation_date(String creation_date) {
            this.creation_date = creation_date;
        }

        public String getProduct_name() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 36731, new Class[]{},
                    String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            return checkText(product_name);
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getNick_name() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 36732, new Class[]{},
                    String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            return checkText(nick_name);
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getCust_img() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                    changeQuickRedirect, false, 36733, new Class[]{},
                    String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            // Same pattern for the avatar field: an empty string when it is unset.
            return checkText(cust_img);
        }

        public void setCust_img(String cust_img) {
            this.cust_img = cust_img;
        }
    }


    /**
     * Starts empty so that getComment_list is non-null on a new object. setComment_list can
     * replace it with any list, null included.
     */
    private ArrayList<CommentItem> comment_list = new ArrayList<CommentItem>();



    /**
     * Returns the live list, so adding or removing through it changes this object.
     */
    public ArrayList<CommentItem> getComment_list() {
        return comment_list;
    }



    public void setComment_list(ArrayList<CommentItem> comment_list) {
        this.comment_list = comment_list;
    }

    /**
     * Private, yet CommentItem can call it because nested classes share access to the outer
     * class's private members. Returns "" for null and the same reference otherwise.
     */
    private static String checkText(String txt) {
        if (txt == null) return "";
        return txt;
    }
}
