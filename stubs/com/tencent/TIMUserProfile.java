// Stand-in for the Tencent IM SDK: a user's profile.
package com.tencent;

/**
 * Fields stay at empty defaults here; the SDK fills them.
 */
public class TIMUserProfile {
    private String identifier = "";
    private String nickName = "";
    private String faceUrl = "";
    private String location = "";
    private String selfSignature = "";
    private TIMFriendGenderType gender = TIMFriendGenderType.Unknow;

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public TIMFriendGenderType getGender() {
        return gender;
    }
}
