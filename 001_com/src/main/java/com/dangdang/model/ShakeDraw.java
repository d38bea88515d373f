package com.dangdang.model;

/**
 * 摇一摇抽奖信息
 */
public class ShakeDraw extends Entry {
    /**
     * Values for prize_type. The field comment lists only coupon and product, but "red_envelope"
     * is also handled here.
     */
    public static final String PRIZE_COUPON = "coupon";
    public static final String PRIZE_PRODUCT = "product";
    public static final String PRIZE_RED_PACKET = "red_envelope";

	private static final long serialVersionUID = 1L;

	public String prize_type;  //摇中的奖品类型 coupon:券 product:商品
	public String message;    //文案编号
	public String apply_id;   //抽中的券的申请编号
	public String left_times; // 剩余可摇一摇次数
	public String total_times; // 总摇一摇次数
	public String message_red;   //抽中红包券时的提示文案
	public String message_red_wrap;   //抽中红包券时,随记的红包可用文案
	public String product_id;   //抽中的商品ID prize_type=product 时有值
    public String img_url;   //抽中的商品IMAGE prize_type=product 时有值

    // 摇一摇抽到红包时添加
    public String red_envelope_id; // 红包id
    /**
     * Starts null, like every field in this class.
     */
    public String red_envelop_coupon_total; //红包总额

    //微信分享
    public String title;
    public String share_link;
    public String share_link_title;

    public String captcha;

    public String errorCode;
    public String errorMsg;
}
