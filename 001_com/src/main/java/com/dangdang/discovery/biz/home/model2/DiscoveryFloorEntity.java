/*
 * Serializable data holder for one floor of the discovery home page: a floor key, title and link,
 * a list of items, optional tabs, a more flag and a request id. ListEntity gathers fields for many
 * item kinds in one class, and an item can hold a whole nested floor. No field has any logic, and
 * unset fields stay null or 0.
 */
package com.dangdang.discovery.biz.home.model2;

import com.dangdang.model.ProductTag;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every reachable field, so each nested type stored here, including
 * ProductTag in the item tags, has to be serializable for the floor to serialize.
 */
public class DiscoveryFloorEntity implements Serializable {

    public String key;
    public String title;
    public String link;
    /**
     * Items in display order, or null when not set; readers need their own null check.
     */
    public List<ListEntity> list;
    /**
     * Tab variants of the floor, each carrying its own item list in TabEntity.listEntities.
     */
    public List<TabEntity> tab;
    /**
     * Kept as an int rather than a boolean, so any meaning beyond zero and nonzero is up to the
     * code that reads it.
     */
    public int isMore;
    public String request_id;

    /**
     * One tab of a floor: a title, a category type and path, a product count, and the items shown
     * under that tab.
     */
    public static class TabEntity implements Serializable {

        public String categoryType;

        public String tabTitle;

        public String tabCategorysPath;

        /**
         * productNum is stored separately from listEntities and is not kept in step with that
         * list's size here.
         */
        public int productNum;

        public List<ListEntity> listEntities;
    }

    /**
     * One floor item; only the fields that match its kind are filled, and the rest stay null or 0.
     */
    public static class ListEntity implements Serializable {
        public String link;
        public String key;
        public String title;
        public String icon;
        public String sort;
        /**
         * Lets an item contain a complete floor, so the structure can nest to any depth; code that
         * walks it recursively must stop on null.
         */
        public DiscoveryFloorEntity floorEntity;
        public String couponNums;
        public String author_name;
        public String book_id;
        public String start;
        public String end;
        public String book_title;
        public String book_content;
        public String creation_date;
        public String book_attach_url;
        public String comment_id;
        public String content;
        public String shop_id;
        public String customer_id;
        public String product_id;
        public String is_anonymous;
        public String customer_desc;
        public String order_id;
        public String order_creation_date;
        public String product_name;
        public String customer_name;
        public String customer_logo;
        public String product_category;
        public String customer_identity;
        public String customer_identity_url;
        public String comment_type;
        /**
         * Image links for the item as a list of strings, unlike single-image fields such as icon,
         * image_url and picture.
         */
        public List<String> img_url;
        public String author;
        public String pv;
        public String word;
        public String image_url;
        public String main_product_id;
        /**
         * Child rows of the item, each a SubListEntity.
         */
        public List<SubListEntity> sublist;
        public String picture;
        public String name;
        public String eBookPrice;
        public String price;
        public String url;
        /**
         * The four helpful and useless counters and status flags are plain ints and default to 0
         * when absent.
         */
        public int total_useless_num;
        public int total_helpful_num;
        public int user_helpful_status;
        public int user_useless_status;
        public String quantity;
        public List<ProductTag> productTags;
        public String total_reply_num;
        public int rank;
        /**
         * score is the only double field; rank and the counters are ints, while prices and most
         * counts are kept as strings.
         */
        public double score;
        public String reviewCnt;
        public String percent;
        public String pubname;
        public String activityPictureUrl;
        public String activityStartDate;
        public String activityEndDate;
        public String activityDescription;
        public String activityReceivedCrowd;
        public String activityEveryoneRecNum;
        public String activityAllocatedNum;
        public int activityAwardNum;
        public String activitySerialNum;
        public String couponDescription;
        public String couponAppUrl;
        public String couponValue;
        public String couponMinUseValue;
        public String couponApplyId;
        public String couponUseScope;
        public String couponUseScopeDesc;
        public String realPrice;
        public String defineAppUrl;
        public int isBookType;
        public String choiceDescribe;
        public String categoryName;
    }

    /**
     * A small product row nested under an item, with prices and links as strings.
     */
    public static class SubListEntity implements Serializable {
        public String id;
        public String name;
        public String img_url;
        public String price;
        public String author;
        public String product_url;
        /**
         * The only field with a default: orig_price starts as an empty string, while every other
         * field starts as null.
         */
        public String orig_price = "";
        public String ebook_price;
    }

    /**
     * Shared string names for floor and item kinds; they are static but not final, so an
     * assignment anywhere would change them for every reader.
     */
    public static String ACTIVITY = "activity";
    public static String BOOK = "book";
    public static String COLLECTION = "collection";
    public static String COMMENT = "comment";
    public static String CONFIG = "config";
    public static String COUPON = "coupon";
    public static String EDITORBOOK = "editorbook";
    public static String EDITORBOOKLIST = "editorbookList";
    public static String NEWBOOKBANG = "newBookBang";
    public static String POPULAR = "popular";
    public static String RECOMMEND = "recommend";
    public static String RECOMMENDNINE = "recommendNine";
    public static String SEARCH = "search";
    public static String SECTION = "section";

}
