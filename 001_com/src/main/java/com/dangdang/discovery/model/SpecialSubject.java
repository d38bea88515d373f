/*
 * Topic card fields, defaulting to empty strings and zero.
 */
package com.dangdang.discovery.model;

public class SpecialSubject {
    public int ssCollectionCount = 0;
    public String ssDetail = "";
    public String ssImageUrl = "";
    public String ssTitle = "";
}
