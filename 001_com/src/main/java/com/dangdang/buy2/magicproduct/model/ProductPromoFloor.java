/*
 * Holds only the list of promotion entries for a promo floor.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.List;

public class ProductPromoFloor extends MagicModel{
	public List<ProductPromo> promoFloors;
}
