/*
 * Plain holder for a start-up image's URLs, date window, server time and display fields; none has
 * a default.
 */
package com.dangdang.buy2.model;

public class StartLoadImage {
    public String imageUrl;
    public String linkUrl;
    public String startDate;
    public String endDate;
    public long currentsServerTime;
    public String showSecond;
    public String appComponentType;
    public String ddSrc;
}
