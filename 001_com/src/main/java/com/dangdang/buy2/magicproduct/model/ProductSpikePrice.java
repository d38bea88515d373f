/*
 * One name and value pair from minPriceCalculateData, tagged with the price floor's parsed type.
 */
package com.dangdang.buy2.magicproduct.model;

import java.io.Serializable;

public class ProductSpikePrice implements Serializable {

	public String name;
	public String value;
	public String oldType;

}
