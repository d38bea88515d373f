/*
 * Defines five distinct integer constants, numbered 1 through 5, that name floor types for the
 * read-plan detail view.
 */
package com.dangdang.discovery.biz.readplan;

public class ReadPlanConstant {
    public static final int FLOOR_READ_DETAIL_TITLE_INFO = 1;
    public static final int FLOOR_READ_DETAIL_CONTENT = 2;
    public static final int FLOOR_READ_DETAIL_PRODUCT = 3;
    public static final int FLOOR_READ_DETAIL_LIKE_MEMBER = 4;
    public static final int FLOOR_READ_DETAIL_PLACE_HOLDER = 5;
}
