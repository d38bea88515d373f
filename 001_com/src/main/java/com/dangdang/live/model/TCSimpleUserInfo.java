/*
 * Carries the sender details that TCIMMsgEntity.creatTextMsgEntity and creatReplyTextMsgEntity
 * copy into a message.
 */
package com.dangdang.live.model;

/**
 * 用户信息的数据模型
 */
public class TCSimpleUserInfo {
    public String userid;// 用户id
    public String nickname;// 用户昵称
    public String headpic;//用户的头像信息
    public int identity;//用户身份

    public TCSimpleUserInfo(String userId, String nickName, String headPic, int userIdentity) {
        userid = userId;
        nickname = nickName;
        headpic = headPic;
        identity = userIdentity;
    }
}
