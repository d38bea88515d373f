/*
 * Shape of a product detail response: an error code and message, a menu list, the ordered detail
 * floors, and a data block with menu, attribute, publishing and shop description parts. Every
 * class here holds only public fields and nested types, with no logic. The detail list is what
 * AnchorScrollListener scans for anchor_mark values. Some field names are Chinese identifiers and
 * are used exactly as written.
 */
package com.dangdang.business.product.model;

import java.util.List;

public class ProductDetailBean {
    public String errorMsg;
    public int errorCode;
    public List<MenuBean> menu;
    public List<DetailBean> detail;
    public DataBean data;

    public static class MenuBean {
        /**
         * index : 1
         * name : 品牌
         */

        public String index;
        public String name;
    }

    /**
     * One floor of the detail list, with floor_type inherited from BaseProductDetailBean.
     * anchor_mark is compared with equals against a menu selection, so a null mark never matches.
     * width, height and video_duration default to 0, and videoPauseStatue defaults to false.
     */
    public static class DetailBean extends BaseProductDetailBean {
        public boolean videoPauseStatue;
        public String anchor_mark;
        public String cover_image;
        public int width;
        public String image_url;
        public String video_url;
        public int height;
        public String content;
        public List<ProductInfoBean> product_info;
        public List<ImageInfoBean> image_info;
        /**
         * Each entry is an int start and end pair, both 0 by default.
         */
        public List<BoldPositionBean> bold_position;
        public List<ItemsBean> items;
        public int video_duration;
        public String lastFloorType;
        public String nextFloorType;

        public static class BoldPositionBean {
            /**
             * end : 0
             * start : 0
             */

            public int end;
            public int start;
        }

        public static class ProductInfoBean {
            public String des;
            public String title;
        }

        public static class ImageInfoBean {
            public String link_url;
            public String image_url;
            public String type;
        }

        public static class ItemsBean {
            public String ebookPrice;
            public String price;
            public String product_id;
            public String image_url;
            public String link_url;
            public String product_name;
            public String item_type;
            public List<ProductTagsBeanX> product_tags;

            /**
             * A tag type separate from the model ProductTag classes: type is an int, label_type is
             * a string, and no colors are held.
             */
            public static class ProductTagsBeanX {
                /**
                 * label_type : NEW_LABEL_TYPE
                 * type : 1
                 * name : 名1人
                 */

                public String label_type;
                public int type;
                public String name;
            }
        }
    }

    /**
     * is_pub defaults to false. The shop_desc_type and shop_desc_title strings sit beside the
     * ShopDescBean object rather than inside it.
     */
    public static class DataBean {
        public DetailMenuBean detailMenu;
        public AttrInfoBean attr_info;
        public PublishInfoBean publish_info;
        public ShopDescBean shop_desc;
        public boolean is_pub;
        public String shop_desc_type;
        public String shop_desc_title;
        public String supplier_column_type;

        /**
         * index is a plain string, and nothing in these types keeps menu indexes unique.
         */
        public static class DetailMenuBean {
            /**
             * title : 拉拉队
             * menus : [{"index":"1","name":"品牌"},{"index":"2","name":"品牌"},{"index":"3","name":"品牌"},{"index":"4","name":"品牌"},{"index":"5","name":"品牌"},{"index":"5","name":"品牌"},{"index":"6","name":"品牌"},{"index":"7","name":"品牌"},{"index":"8","name":"品牌"}]
             */

            public String title;
            public List<MenusBean> menus;

            public static class MenusBean {
                /**
                 * index : 1
                 * name : 品牌
                 */

                public String index;
                public String name;
            }
        }

        public static class ShopDescBean {
            /**
             * A list of rows, each a list of DescribeMapBean entries. Their tmp_type, type and
             * order are ints that default to 0.
             */
            public List<List<DescribeMapBean>> describe_map;

            public static class DescribeMapBean {
                public int tmp_type;
                public int type;
                public int order;
                public List<ImginfoBean> imginfo;

                public static class ImginfoBean {
                    public String url;
                    public int link_type;
                    public String link_url;
                    public String sale_price;
                    public String product_name;
                    public String link_id;
                    public List<ProductTagsBean> product_tags;

                    public static class ProductTagsBean {
                        /**
                         * label_type : NEW_LABEL_TYPE
                         * type : 1
                         * name : 名人
                         */

                        public String label_type;
                        public int type;
                        public String name;
                    }
                }
            }
        }

        public static class AttrInfoBean {
            /**
             * 商品名称 :
             */

            public String 商品名称;
        }

        public static class PublishInfoBean {
            public String 出版社;
            public String 开本;
            public String 出版时间;
            public String ISBN;
            public String 作者;
            public String 包装;
            public String 是否套装;
            public String 纸张;
            public String 书名;
        }
    }
}
