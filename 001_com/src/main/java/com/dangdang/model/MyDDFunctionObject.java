package com.dangdang.model;

import java.util.HashMap;

/**
 * @ClassName: MyDDFunctionObject
 * @Description: (便捷功能区)
 */
public class MyDDFunctionObject extends MyDDDataObject {
    private static final long serialVersionUID = 1L;

    public HashMap<String, Integer> mMessageMap;//消息数，检查跟新mType= CHECKUPDATE， 系统消息mType = SYSTEMMESSAGE ,邀好友mType=INVITE; 收藏 mType = FAVORITE
    
    public MyDDFunctionObject(){
        // Type code 5. mMessageMap stays null until a map is assigned.
        mType = 5;
    }

}
