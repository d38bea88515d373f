// Stand-in for the Tencent IM SDK: a user's gender.
package com.tencent;

public enum TIMFriendGenderType {
    Unknow, Male, Female
}
