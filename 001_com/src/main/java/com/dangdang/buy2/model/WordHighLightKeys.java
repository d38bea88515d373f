/*
 * Pairs a word with a two-slot int array, both slots zero until filled.
 */
package com.dangdang.buy2.model;

public class WordHighLightKeys {
    public String word = "";
    public int[] keys = new int[2];
}
