/*
 * Holds the data for one product as a large set of public mutable fields with no behaviour of its
 * own. The fields cover identity, prices, promotions, stock and presale state, book and e-book
 * details, media, reviews and shop information. Many String fields start as "" and several
 * collections and sub-objects start as empty instances, so they can be read without null checks.
 * Fields without an initialiser start as null, false or 0. Nested Entry subclasses model the
 * repeated sub-objects, and IFloatData is the title, content, font size and button type contract
 * that ProductPriceInfo implements.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.StepEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("all")
public class Product extends Entry {
    /**
     * Used by Java serialization to match stored instances to this class; keep it unchanged unless
     * the serialized form is meant to become incompatible.
     */
    private static final long serialVersionUID = 1L;
    public String is_have_dimesion;
    public String is_show_dimesion;
    public boolean isDDYouke;
    public String android_reader_url = "";
    public String is_before_sale;
    public boolean isBabyInBook;
    public boolean is_gift_packaging;
    public boolean is_sold_out;
    public boolean is_virtual_bind_product;
    public boolean is_overseas;
    /**
     * One of several separate presale indicators (is_presale, is_before_sale, pre_sale, isPreSale,
     * presale_activity_status); nothing in this class keeps them consistent with each other.
     */
    public int is_presale;
    public String is_presale_start;
    //巨库商品id(多为古籍)
    public String pod_product_id;
    public boolean pod_type;

    public String activity_type;
    public String app_shop_url;
    public String app_url;
    public String app_word;
    public String atmosphere_image_big;
    public String atmosphere_image_small;
    public String baby_in_book_url;
    public String banner_image;
    public String bookRecommendRequestId;
    public String book_detail_category;
    public long browseTime;
    public String dd_shop_id;
    public String login_note;
    public String login_url;
    public int num_images;
    public String path_name;
    public String presale_end_date;
    /**
     * Presale counters default to 0 when never assigned, so a 0 cannot be told apart from a
     * missing value.
     */
    public int presale_order_count;
    public int presale_rank_num;
    public int presale_rule_time;
    public String presale_send_date;
    public String presale_start_date;
    public String presale_start_time;
    public String presale_text;
    public String relation_product_page_trace;
    public String relation_title;
    public boolean set_arrival_notice;
    public String shoufa_start_date;
    public String tax_fee;
    public String tax_rate;
    /**
     * product id
     */
    public String id = "";
    /**
     * product name
     */
    public String name = "";
    /**
     * sub name
     */
    public String subname;
    /**
     * shop id
     */
    public String shop_id = "";
    /**
     * shop name
     */
    public String shop_name = "";

    /**
     * shop_type
     */
    public String shop_type = "";
    /**
     * shop address
     */
    public String shop_address = "";
    /**
     * is_pub_product
     */
    public String is_pub_product = "";
    /**
     * 双品牌建议取值:后台接口 category_id
     */
    public String category_id = "";
    /**
     * 是否是实物商品
     */
    public String type;
    /**
     * sup_id
     */
    public String sup_id;

    /**
     * small images module
     */
    public List<String> smallImages = new ArrayList<String>();
    /**
     * big images module
     */
    public ArrayList<String> bigImages = new ArrayList<String>();
    /**
     * products contained in this one
     */
    public List<BaseProductInfo> relationproducts;

    /**
     * product points
     */
    public int product_points = 0;
    /**
     * author name
     */
    public String author_name = "";
    /**
     * original price（定价）
     */
    public String original_price = "";
    /**
     * selling price
     */
    public String sale_price = "0.0";
    /**
     * 全场满减 1 满减 3 满返 空:无促销 is_yb_product 为true，没有促销
     */
    public String promotion_word;
    /**
     * 促销标签 轻松借 显示菱形标签
     */
    public String promotion_image;
    /**
     * 促销0为无活动。1为其他活动。（传老客户端为0的状态给老客户端）
     * 若要取游客状态的促销的时候取此字段。其他划线价则要判断promotion_image。
     */
    public String prom_type = "";
    /**
     * 属性
     */
    public String dicAttr = "";
    /**
     * 内容简介
     */
    public String abs = "";
    /**
     * 作者简介
     */
    public String authorIntro = "";
    /**
     * 目录
     */
    public String content = "";
    /**
     * beautiful image first
     */
    public String beautiful_image = "";
    /**
     * mediafeeback
     */
    public String mediafeeback = "";
    /**
     * 书摘
     */
    public String extract = "";

    /**
     * 是否直发商品(0 不是，1 是)
     */
    public int send_to_tock_status = 1;
    /**
     * areas
     */
    public String areas = "";
    /**
     * 总评价数
     */

    public int total_review_count = 0;
    /**
     * 总长评数
     */
    public int total_long_review_count = 0;
    /**
     * category path
     */
    public String category_path = "";

    /**
     * 是否可直接购买（0：直接跳转到购物车 1：出现购物包含选框）
     */
    public String is_direct_buy = "";
    /**
     * discount
     */
    public String discount = "";
    /**
     * 货到付款
     */
    public String shop_is_cod = "";
    /**
     * share Url
     */
    public String shareUrl = "";
    /**
     * 小程序页面路径
     */
    public String wxMiniPath = "";

    /**
     * 小程序用户名
     */
    public String wxMiniUserName = "";


    /**
     * isShowSendTo
     */
    public String isShowSendTo = "";
    /**
     * publisher
     */

    public String publisher = "";
    /**
     * Starts empty like the neighbouring publishing fields, so it is "" rather than null when
     * never assigned.
     */
    public String standard_id = "";
    /**
     * author_name_publish
     */
    public String author_name_publish = "";
    /**
     * binding
     */
    public String binding = "";
    /**
     * publish_date
     */
    public String publish_date = "";
    /**
     * number_of_pages
     */
    public String number_of_pages = "";

    /**
     * singer
     */
    public String singer = "";
    /**
     * manufacture_format
     */
    public String manufacture_format = "";
    /**
     * director
     */
    public String director = "";
    /**
     * actors
     */
    public String actors = "";

    /**
     * 卡券有效期
     */
    public String effective_period = "";

    /**
     * 字幕语言
     */
    public String subtitle_language = "";

    /**
     * 时长
     */
    public String prod_length = "";
    /**
     * 当当会员专享 true和false
     */
    public String is_vip_discount = "";

    /**
     * 产品图片(商品对应的多规格商品图片列表，可能包含主商品图片）
     */
    public List<ProductItem> productItems = new ArrayList<ProductItem>();

    /**
     * Starts null, unlike productItems just above, which starts as an empty list; check it before
     * use.
     */
    public ProductItem colorSizeItem;

    /**
     * Selected colour, size and catalog texts start empty rather than null.
     */
    public String colorName = "";
    public String sizeName = "";
    public String catalog = "";
    /**
     * Both maps start empty and are independent of each other and of productItems; no code here
     * fills or links them.
     */
    public HashMap<String, ArrayList<String>> colorMap = new HashMap<>();
    public HashMap<String, ArrayList<String>> sizeMap = new HashMap<>();

    /**
     * 产品相关促销信息列表
     */
    public List<PromInfo> proList = new ArrayList<PromInfo>();
    /**
     * 是否显示划线价
     */
    public boolean is_strike;
    /**
     * 商品类型
     * 1 普通实物
     * 2 卡券
     * 3 优惠券
     * 4 当当会员服务
     */
    public String product_type = "";
    ;
    /**
     * 是否是第三方发货（商品别名：小店商品） true：是小店商品 false：是当当商品
     */
    public boolean is_yb_product;

    /**
     * 卡券配送时间
     */
    public String delivery_address = "";

    /**
     * 商家促销信息
     */
    public PromInfo shopPromo = new PromInfo();
    /**
     * 是否含有数字内容
     */
    public boolean is_ebook = false;
    /**
     * 是否含有电子书内容
     */
    public boolean has_ebook;
    /**
     * 7天无理由退货
     */
    public String seven_day = "";

    /**
     * 是否是预售
     */

    public int pre_sale;
    /**
     * 销售尺码
     */
    public String cs_attr1_name = "";
    /**
     * 销售口味
     */
    public String cs_attr2_name = "";
    /***************************第一种预售类型**************************/
    public boolean isPreSale = false;
    /**
     * 定金支持信息
     */
    public PublicInfo publicInfo = new PublicInfo();

    /**************************电子阅读器**************************/
    public boolean read_ebook_at_h5 = false;
    /**
     * These download links have no initialiser and stay null until assigned, unlike ebook_url
     * further down, which starts as "".
     */
    public String ebook_download_app_url;
    public String ebook_download_url;

    public String ddreader_download_url;

    /**
     * Kept separately from the single author_name string and from authorList; filling one does not
     * fill the others.
     */
    public List<String> author_arr = new ArrayList<>();//作者

    /**********************限时抢购(booktxt)**********************/
    public String pay_begin_date; //抢购开始时间
    /**
     * Both purchase window bounds are kept as raw strings; nothing here parses or compares them.
     */
    public String pay_end_date; //抢购结束时间

    public String deposit_amount;//定金金额

    public String product_medium;
    /**
     * 第一至第三价格名称
     */
    public String price1_name;
    /**
     * Names and values pair by index: price1_name labels price_1, and so on up to 3.
     * ProductPriceInfo carries the same six fields.
     */
    public String price2_name;
    public String price3_name;

    /**
     * 第一至第三价格
     */

    public String price_1;
    public String price_2;
    public String price_3;

    /**
     * 服务信息提示
     */
    public String service_info;

    /**
     * Only the first tag exists here, while ProductPriceInfo also has product_tag_two and
     * product_tag_three.
     */
    public String product_tag_one;

    public String is_show_discount;


    /**
     * 精选热卖
     */
    public String bannerImage;
    /**
     * Pairs with bannerImage above; both are separate from banner_image near the top of the class.
     */
    public String bannerLink;
    /**
     * 品类信息
     */
    public String mainCategory = ""; //一级目录
    public String secondCategory = "";//二级目录
    public String secondName = "";//二级目录名称

    public String main_product_id;
    public boolean isShowSKUName;
    /**
     * Null until assigned, unlike the collections that start as empty lists.
     */
    public ArrayList<StepEntity> rank_list;
    public List<MyCoupon> mCoupons;

    /**
     * 商品关联信息所需参照的父ID
     * 最顶级父ID
     */
    public String medium_scope_id;

    /*单品页type商品类型*/
    public String productCategory = "3";//当当
    /*是否显示当当代发*/
    public boolean showDangdangSale = false;
    public boolean in_wishlist;
    /**
     * ProductPriceInfo has a field of the same name; nothing here copies one into the other.
     */
    public String vip_name;

    /***************************编辑推荐**************************/
    public transient ArrayList<BookRecommend> bookRecommends;
    /**
     * Not transient, unlike bookRecommends just above, so it is written out when the object is
     * serialized while bookRecommends is skipped.
     */
    public ArrayList<BookDetail> bookDetail;


    /********** 虚拟商品 增加字段 S **********/
    public String product_manual_label; // 商品标签

    /**
     * Read-only contract for one floating data item; ProductPriceInfo implements it by passing its
     * title, message and dataType through StringUtils.nullToEmpty and returning bannerFontSize as
     * the font size.
     */
    public interface IFloatData{
        String getTitle();
        String getContent();
        int getFontSize();
        String getFloatButtonType();
    }

    /** The products that buyers of this product also bought (the also-bought page's "ALSOBUY" extra). */
    public static class AlsoBuy extends Entry {
        /**
         * Starts as an empty list, but setAlso_buys stores whatever it is given, including null.
         */
        private List<BaseProductInfo> also_buys = new ArrayList<>();

        public List<BaseProductInfo> getAlso_buys() {
            return also_buys;
        }

        public void setAlso_buys(List<BaseProductInfo> also_buys) {
            this.also_buys = also_buys;
        }
    }

    /**
     * Repeats the publisher, author, date, pages and binding fields of Product itself; the
     * publicInfo field starts as an empty instance, and nothing here keeps the two sets in step.
     */
    public static class PublicInfo extends Entry {
        public String publisher = "";
        public String author_name = "";
        public String publish_date = "";
        public String number_of_pages = "";
        public String binding = "";
    }

    /********** 虚拟商品 增加字段 E **********/

    public String total_comment_num_str;//总评论数（带正负）

    /**
     * Star data held as doubles here, whereas ProductComment.StarsBean keeps full_star as an int
     * next to has_half_star.
     */
    public double full_star; //5星总数
    public double score;

    public boolean has_half_star;
    public int is_catalog_product; //是否支持发货

    /**
     * 电子书链接
     */
    public String ebook_url = "";
    /**
     * 电子书折扣
     */
    public String bd_promo_price = "";

    /********** 产品详情接口T03107获取自营商品默认规格id,默认链接后面带入和立即购买时使用 s **********/
    public String default_pid = "";//默认规格id
    /**
     * Starts as "" like the other default-specification fields, so an empty value means it was
     * never supplied.
     */
    public String templete_id = "";//获取规格参数时，作为参数传入，必传
    public String is_support_mobile_buying = "";//是否支持app 购买 (只有等于0时本地实现购买逻辑,其他都是h5链接跳转)
    public String item_mobile_exclusive_price = "";//实物商品显示的价格
    public String show_price_name = "";  // //第一种图书规则不显示包邮, 第二种图书规则展示包邮,实物商品展示包邮
    /**
     * Has no initialiser and stays null until assigned.
     */
    public String law_info;
    /********** 产品详情接口T03107获取自营商品默认规格id,默认链接后面带入和立即购买时使用 e **********/

    /*
     * 电子书价格
     * */
    public String ebook_price = "";

    /*
    * 纸质书家格
    * */
    public String paper_book_price = "";

    /*
     * 纸质书pid
     * */
    public String paper_book_pid = "";
    /****************是否有电子书 相关 s*********************/

    public String ebook_pid = "";
    /**
     * The paper-book fields start as "" and false, so an unassigned product reads as having no
     * paper-book shop and no e-book purchase.
     */
    public String paper_book_shop_id = "";
    public boolean is_support_buy_ebook = false;

    /****************是否有电子书 相关 e*********************/

    /********** 库存 增加字段 S **********/
    public int stock_status;// 1 存货  2缺货登记 3 预售
    /**
     * stock_status, declared just above, has no initialiser and so starts at 0, which is none of
     * the listed codes, whereas this field starts at 1.
     */
    public int paper_book_stock_status=1; //1 存货 2缺货登记 3 预售
    public boolean is_ingot_buy; //元宝购买开关 1 可购买元宝 0 不可
    /**
     * Defaults to 0 when unassigned, the same value as a free ingot purchase would have.
     */
    public int ingot_cost; //元宝购买价格

    /*
     * 纸质书预售状态*/
    public int paper_book_pre_sale = 0;

    /********** 库存 增加字段 E **********/

    /*****元宝***********/
    public String wp_end_date = "";//活动截止日期
    public String ingot_buy_msg = "";//活动提示

    /*******单品页--广告 ***********/
    public BookBangRank book_bang_rank = new BookBangRank();

    /**
     * Ranking text, path name, rank and category path for the product's rank banner; all start
     * empty, and book_bang_rank starts as an empty instance.
     */
    public static class BookBangRank extends Entry {
        public String word = "";
        public String path_name = "";
        public String rank = "";
        public String catPath = "";
    }

    /********** 自营商家其他链接入口 Start ***********/
    public boolean isShopCollected; //判断是否关注此店铺
    /**
     * Starts as "" rather than null, so an unset logo is an empty string.
     */
    public String shopLogoUrl = "";  //商家头像
    /********** 自营商家其他链接入口 End ***********/

    /********** 规格id 增加字段 S ******/
    public String spuNum = ""; //规格数
    public String spuId = "";  //规格id
    /********** 规格id 增加字段 E ******/

    /*预售按钮将预约信号变化为求订*/
    public int presale_activity_status = 2; // 1 求订(出现弹窗不能预购), 2 预约 (不弹窗可以订购)
    public int presale_limit_buy_num = -1; //预售限购数量，-1为不限，单品页在提交订单前做限制

    public List<String> preSaleRules; // 预售规则列表
    /**
     * Quantity bounds default to 1 and 999,999,999, which fits in an int (maximum 2,147,483,647);
     * productCount starts at 1 inside them, but nothing here clamps it to either bound.
     */
    public int mMin_buy_num = 1;
    public int mMax_buy_num = 999999999;
    public int productCount = 1;
    /**
     * Defaults to true, so promotions count as shown unless set otherwise.
     */
    public boolean isShowPromo = true;
    public boolean is_bought;; // 是否购买过,1 购买过

    /**
     * Both videos start as empty VideoInfo instances, so the objects are non-null but their URLs
     * are null and videoLength is 0.
     */
    public VideoInfo mainVideo = new VideoInfo();//商品主图视频
    public VideoInfo detailVideo = new VideoInfo();//内容简介视频
    public List<AuthorModel> authorList;

    //digital filter
    public String dfFilterType = "1";
    public String dfLabelId = "";
    /**
     * Null until assigned; its getters are safe to call only after this field is set.
     */
    public ProductPriceInfo priceInfo;

    public int hasauth;

    /**
     * Null until assigned, unlike proList, which starts as an empty list.
     */
    public List<ActivityModel> activityModels;

    /**
     * videoLength is an int and reads 0 when unset, while the URL and image are null.
     */
    public static class VideoInfo extends Entry {
        public String videoUrl;
        public String videoImg;
        public int videoLength;
    }

    /**
     * One activity row with icon, description, link and event id; isLast marks the final row of a
     * list.
     */
    public static class ActivityModel extends Entry {
        public String icon;
        public String activityDesc;
        public String linkUrl;
        public int eventId;
        public boolean isLast;
    }

    /**
     * A titled section whose item list holds name and content pairs of BookDetailBase.
     */
    public static class BookDetail extends Entry{
        public String title;
        public String content;
        public String format;
        public ArrayList<BookDetailBase> item;
    }

    public static class BookDetailBase extends Entry{
        public String name;
        public String content;
    }

    /**
     * One author entry with a link; hasAuthorDetail defaults to false.
     */
    public static class AuthorModel extends  Entry{
        public String authorName;
        public String linkUrl;
        public boolean hasAuthorDetail;
    }
}
