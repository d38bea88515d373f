/*
 * Integer codes for who a message or user is. DDMessage.isSender returns true only for CUSTOMER.
 */
package com.dangdang.buy2.im.sdk.socket.constant;

public class UserType {
    public static final int NONE = 0;
    public static final int CUSTOMER = 1;
    public static final int CUSTOMER_SERVICE = 2;
    public static final int ROBOT = 3;
    public static final int SYSTEM = 4;
}
