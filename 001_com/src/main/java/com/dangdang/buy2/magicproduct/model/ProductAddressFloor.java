package com.dangdang.buy2.magicproduct.model;

/**
 * Title: 配送信息
 */
public class ProductAddressFloor extends MagicModel {
	/*** 文案类别 */
	public String proclamationTitle;
	/*** 颜色(LightColorPadding 黄色,ShadowCat灰)，位置 */
	public String proclamationPosition;
	/*** 时间，左文案 */
	public String sendTimeLeft;
	/*** 时间 右文案 */
	public String sendTimeRight;
	/*** 地址 */
	public String areaInfo;
	/*** 配送费用 */
	public String sendPrice;

}
