/*
 * Empty class with no fields or methods, carrying no data or behavior.
 */
package com.dangdang.discovery.biz.home.model;

public class CouponStub {
}
