/*
 * Models one product review as public fields assigned from outside, and implements ICommentModel
 * so code can read and set its comment, product and main product ids and its helpful and useless
 * votes. The vote methods only store a flag or add a delta to a count; neither kind touches the
 * other. The constructor stores its argument in type, with the no-argument form using 0.
 * isLast(boolean) updates the last-item flag and returns this for chaining.
 */
package com.dangdang.model;

import com.dangdang.business.model.CertifiedInfoModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@SuppressWarnings("all")
public class ProductComment implements ICommentModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One value for the constructor's type argument; the no-argument constructor uses 0 instead.
     */
    public static final int MORE_TYPE = 1;

    public String comment_id;
    public String product_id;
    public String main_product_id;
    public String shop_id;
    /**
     * 是否匿名，"0"表否;"1"表是
     **/
    public String is_anonymous;
    /**
     * 是否精评，"0"表否;"1"表是，经后台人工设置之后，置为1 is_excellent => is_wonderful
     **/
    public String is_wonderful;
    /**
     * 是否置顶，"0"表否;"1"表是，经后台人工设置之后置为1 is_top
     **/
    public String is_top;
    /**
     * Name and value pairs from Attr; null until assigned.
     */
    @SuppressWarnings("all")
    public List<Attr> cust_attr;
    @SuppressWarnings("all")
    public List<Attr> product_attr;
    public String category_path;
    /**********************
     * mobile_detial new
     *****************************/
    public String order_id;

    /**
     * 评论内容
     **/
    public String content;
    /**
     * 评论标题
     **/
    public String title;
    /**
     * 评论时间
     **/
    public String creation_date;
    /**
     * 评论星级
     **/
    public String score;
    /**
     * Star rating as a full-star count and a half-star flag, held apart from the score string
     * above; it is null until assigned.
     */
    public StarsBean stars;
    /**
     * 用户等级
     **/
    public String cust_desc;
    /**
     * 是否一般用户(直接用字符串匹配)
     **/
    public boolean isOfficialCommentator;
    /**
     * 昵称
     **/
    public String cust_name;
    /**
     * 卖家回复内容
     **/
    public String shop_reply_content;
    /**
     * 此评论的所有回复分页
     **/
    public String body;

    public int index;// 页码
    public boolean isLast;// 是否最后一条

    /**
     * 是否是商品对应属性评论
     **/
    public boolean isLong;
    /**
     * 是/否购买过此商品
     **/
    public boolean is_bought;
    /**
     * 有用数
     **/
    public int total_helpful_num;
    /**
     * 无用数
     **/
    public int total_useless_num;
    /**
     * 是否点评人
     **/
    public int cust_identity;
    /**
     * 评论人链接
     **/
    public String android_jump_url;
    /**
     * 用户标识（1：vip, 2:pingadmin, 3:用户）
     **/
    public int type;
    /**
     * 用户头像
     **/
    public String cust_logo;
    /**
     * 用户id
     **/
    public String cust_id;
    /**
     * 当前用户是否已点赞有用（1:已点赞, 0:未点赞）
     **/
    public boolean user_helpful_status;
    /**
     * 当前用户是否已点“无用”（1:已点赞, 0:未点赞）
     **/
    public boolean user_useless_status;
    /**
     * 该评论回复总数
     **/
    public int total_reply_num;
    /**
     * 是否包含图片 （true:包含，false:不包含）
     **/
    public boolean containImgs;

    /**
     * 评价图片
     **/
    public List<ReviewImages> comment_image;

    /**
     * 点评人相关liovabanner
     */
    public String customer_identity_url;

    /**
     * 是否含有追评
     */
    public ContinueComments continueComments;
    /**
     * Nothing in this class sets it, so it stays 0 until assigned from outside.
     */
    public int itemPosition;

    public List<CommentTrait> commentTraitList;
    public List<CommentVideo> commentVideoList;

    /**
     * Null until assigned; no method here reads it.
     */
    public CertifiedInfoModel certifiedModel;
    public int comment_type; //评论类型 2 为长评  1 为普通评价

    @Override
    public void setCommentId(String mCommentId) {
        this.comment_id = mCommentId;
    }

    @Override
    public void setProductId(String productId) {
        this.product_id = productId;
    }

    @Override
    public void setMainProductId(String mainProductId) {
        this.main_product_id = mainProductId;
    }

    @Override
    public String getCommentId() {
        return comment_id;
    }

    @Override
    public String getProductId() {
        return product_id;
    }

    @Override
    public String getMainProductId() {
        return main_product_id;
    }

    @Override
    public boolean getHelpfulStatus() {
        return user_helpful_status;
    }

    @Override
    public boolean getHelplessStatus() {
        return user_useless_status;
    }

    @Override
    public void setHelpful(boolean status) {
        this.user_helpful_status = status;
    }

    @Override
    public void setHelpless(boolean status) {
        this.user_useless_status = status;
    }

    @Override
    public void increaseHelpfulNum(int number) {
        this.total_helpful_num = this.total_helpful_num + number;
    }

    @Override
    public void increaseHelplessNum(int number) {
        this.total_useless_num = this.total_useless_num + number;
    }

    public ProductComment() {
        // Delegates with type 0.
        this(0);
    }

    public ProductComment(int type) {
        this.type = type;
    }

    public ProductComment isLast(boolean isLast) {
        // The comparison skips a write when the value is unchanged; either way isLast equals the
        // argument afterwards.
        if (this.isLast != isLast) {
            this.isLast = isLast;
        }
        return this;
    }

    /**
     * Duration, image and URL texts for one review video; the duration is a string, not a number.
     */
    public static class CommentVideo {
        public String videoDuration;
        public String bigImg;
        public String videoUrl;
        public String smallImg;
    }

    public static class CommentTrait {
        public String title;
        public String content;
        public String icon;
    }

    /**
     * Full-star count as an int plus a half-star flag; both default to 0 and false.
     */
    public static class StarsBean {
        public int full_star;
        public boolean has_half_star;
    }

    /**
     * A follow-up review with a label text, its content and its own image list.
     */
    public static class ContinueComments {
        public String text;
        public String content;
        public List<ReviewImages> images;
    }

    public static class Attr {
        public String attr_name;
        public String attr_value_name;
    }

}
