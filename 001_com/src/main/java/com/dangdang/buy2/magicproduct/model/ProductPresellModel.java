/*
 * Holds one presale rule description string and has no behaviour.
 */
package com.dangdang.buy2.magicproduct.model;

public class ProductPresellModel{

	public String presellRuleDes;

}
