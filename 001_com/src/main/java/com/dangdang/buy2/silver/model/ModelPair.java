/*
 * Plain holder for two strings, first and second.
 */
package com.dangdang.buy2.silver.model;

public final class ModelPair {
    public String first, second;
}
