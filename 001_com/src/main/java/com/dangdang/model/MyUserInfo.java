/*
 * Parcelable row model for a profile list, holding a row type (image, text or switch), section,
 * key, item text, icon, hint and display flags. Each setter returns this, so a row can be built in
 * one chain. Only some fields cross a Parcel. The Parcel constructor reads them in the order
 * writeToParcel writes them. isHideRightArrow, textLines, integrationTips and isShowPoint are not
 * written, so an unparceled copy has false, 1, null and false for them.
 */
package com.dangdang.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
个人资料信息的一个实体
 */
public class MyUserInfo implements Parcelable {

    public static final int USER_IMAGE = 1;//头像修改
    public static final int USER_TEXT = 2;//各个单项修改
    public static final int USER_SWITCH = 3;
    //以上为必传  类型
    private int    type         = USER_TEXT;
    private String section;
    private String key;
    private String item;
    private int icon;
    private String hint;

    private boolean topSpan    = false;
    private boolean circleImg  = false;//头像是否为圆形
    public boolean isHideRightArrow;//是否隐藏右箭头
    private int     editCount  = 50;//签名字数
    private int     maxLength = 1;//用户名字 字符数
    private int textLines =1;
    public String integrationTips;//积分未达标提示
    public  boolean isShowPoint ;//是否是会员中心的会员标识;

    public String getIntegrationTips() {
        return integrationTips;
    }

    public MyUserInfo setIntegrationTips(String integrationTips) {
        this.integrationTips = integrationTips;
        return this;
    }

    public boolean isHideRightArrow() {
        return isHideRightArrow;
    }

    public MyUserInfo setHideRightArrow(boolean hideRightArrow) {
        isHideRightArrow = hideRightArrow;
        return this;
    }

    public int getEditCount() {
        return editCount;
    }

    public MyUserInfo setEditCount(int editCount) {
        this.editCount = editCount;
        return this;
    }

    public int getMaxLength() {return maxLength;}

    public MyUserInfo setMaxLength(int max) {
        maxLength = max;
        return this;
    }

    public int getTextLines() {return textLines;}
    public MyUserInfo setTextLines(int lines) {
        textLines = lines;
        return this;
    }

    /**
     * There is no getter; the flag is read through the public field.
     */
    public MyUserInfo setShowPoint(boolean isShowPoint) {
        this.isShowPoint = isShowPoint;
        return this;
    }



    public String getHint() {
        return hint;
    }

    public MyUserInfo setHint(String hint) {
        this.hint = hint;
        return this;
    }

    /**
     * IntDef limits setType arguments to the three constants as a lint check only. SOURCE
     * retention means nothing checks the value at runtime.
     */
    @IntDef({USER_IMAGE, USER_TEXT, USER_SWITCH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Leaves the field defaults in place: type USER_TEXT, editCount 50, maxLength 1, textLines 1.
     */
    public MyUserInfo() {

    }

    /**
     * Reads must match writeToParcel's order exactly: int, three strings, int, two bytes, two
     * ints, string. A new parceled field must go at the same position in both methods, or every
     * later value is read wrongly.
     */
    public MyUserInfo(Parcel in) {
        icon = in.readInt();
        section = in.readString();
        key = in.readString();
        item = in.readString();
        type = in.readInt();
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        topSpan = in.readByte() != 0;
        circleImg = in.readByte() != 0;
        editCount = in.readInt();
        maxLength = in.readInt();
        hint = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A registered Robust patch takes over the writing below, so that patch must keep the
        // order the constructor reads.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 36679, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeInt(icon);
        dest.writeString(section);
        dest.writeString(key);
        dest.writeString(item);
        dest.writeInt(type);
        // Writes 1 or 0 so the constructor's nonzero test restores the flag.
        dest.writeByte((byte) (topSpan ? 1 : 0));
        dest.writeByte((byte) (circleImg ? 1 : 0));
        dest.writeInt(editCount);
        dest.writeInt(maxLength);
        dest.writeString(hint);
    }

    /**
     * Android's Parcelable mechanism looks up CREATOR to rebuild instances. createFromParcel hands
     * the work to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<MyUserInfo> CREATOR = new Creator<MyUserInfo>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final MyUserInfo createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 36680, new Class[]{Parcel.class}, MyUserInfo.class);
            if (result.isSupported) {
                return (MyUserInfo) result.result;
            }
            return new MyUserInfo(in);
        }

        @Override
        public final MyUserInfo[] newArray(int size) {
            return new MyUserInfo[size];
        }
    };

    public int getIcon() {
        return icon;
    }

    public MyUserInfo setIcon(@DrawableRes int icon) {
        this.icon = icon;
        return this;
    }

    public String getSection() {
        return section;
    }

    public MyUserInfo setSection(String section) {
        this.section = section;
        return this;
    }

    public String getKey() {
        return key;
    }

    public MyUserInfo setKey(String key) {
        this.key = key;
        return this;
    }

    public String getItem() {
        return item;
    }

    public MyUserInfo setItem(String item) {
        this.item = item;
        return this;
    }

    public int getType() {
        return type;
    }

    public MyUserInfo setType(@TYPE int type) {
        this.type = type;
        return this;
    }

    public boolean isTopSpan() {
        return topSpan;
    }

    public MyUserInfo setTopSpan(boolean topSpan) {
        this.topSpan = topSpan;
        return this;
    }

    public boolean isCircleImg() {
        return circleImg;
    }

    public MyUserInfo setCircleImg(boolean circleImg) {
        this.circleImg = circleImg;
        return this;
    }

}
