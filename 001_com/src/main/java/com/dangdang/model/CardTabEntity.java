/*
 * Tab title plus the page_id that a tab click may use.
 */
package com.dangdang.model;

public class CardTabEntity {
    // page_id在点击tab的时候可能会用到。
    public String page_id;
    public String title;
}
