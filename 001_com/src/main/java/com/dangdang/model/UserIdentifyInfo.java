/*
 * Identity check result: an int flag, user name, id, avatar and a message.
 */
package com.dangdang.model;

public class UserIdentifyInfo {
    public int isIdentify; //是否实名制校验 1=是 0=否
    public String userName;
    public String userId;
    public String userAvatar;
    public String message;  //校验提示
}
