/*
 * Plain holder for a product service's icon, icon colour, title and description.
 */
package com.dangdang.buy2.magicproduct.model;

public class ProductServiceModel {
	public String productServiceIcon;
	public String productServiceIconColor;
	public String productServiceTitle;
	public String productServiceDes;
}
