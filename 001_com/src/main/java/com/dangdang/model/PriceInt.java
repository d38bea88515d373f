/*
 * Plain holder for a count, min, max and text label, all defaulting to empty strings.
 */
package com.dangdang.model;

public class PriceInt {

    public String count = "";
    public String min = "";
    public String max = "";
    public String textSet = "";
}
