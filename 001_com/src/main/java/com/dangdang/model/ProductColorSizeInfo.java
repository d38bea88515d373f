/*
 * Declares ProductColorSizeInfo, an empty class with no fields or methods.
 */
package com.dangdang.model;

public class ProductColorSizeInfo {

}
