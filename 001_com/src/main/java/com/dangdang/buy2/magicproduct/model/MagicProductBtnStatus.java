/*
 * Holds the bottom-bar state of a product detail page. This covers the texts, sub-texts, gradient
 * colors, click flags and event codes of up to two large buttons, plus the single-button dialog
 * settings, the out-of-stock recommendation list and three small icons. Most setters return this
 * so calls can be chained, while setBtnLastLeft, setLeftTextColor and setRightTextColor return
 * nothing. In single-button mode the one button uses the left fields. changeLeftAndRight swaps the
 * two buttons only in two-button mode with isChangeAB set.
 */
package com.dangdang.buy2.magicproduct.model;

import android.content.Context;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * <p>重构详情页 标签model
 * 所有的状态都统一放到这里
 */
public class MagicProductBtnStatus {
    /**
     * Patch hook checked by the two text-taking setSingleBtn overloads before they run their own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int BTN_STATUS_ONE = 0;//一个大按钮
    public static final int BTN_STATUS_TWO = 1;//两个大按钮

    /**
     * Starts in two-button mode; setBtnStatus and setSingleBtn switch it.
     */
    public int btnStatus = BTN_STATUS_TWO;//按钮状态
    public String btnLeft;//左边大按钮
    public String btnRight;//右边大按钮
    public String btnLastLeft;
    public String btnSubLeft;
    public String btnSubRight;
    public boolean leftBtnClickAble = true;
    public boolean rightBtnClickAble = true;
    public int leftEvent;
    public int rightEvent;
    /**
     * Each button has a start and an end color string; setSingleColor writes the same value into
     * both left fields.
     */
    public String leftStartColor = "#FFDE3A";
    public String leftEndColor = "#FFBA1B";
    public String rightStartColor = "#EA0E0E";
    public String rightEndColor = "#F84C24";
    public String leftTextColor = "#ffffff";
    public String rightTextColor = "#ffffff";
    /**
     * The dialogSingle fields describe one button with its own text, sub-text, color pair and
     * event, kept apart from the left and right button fields.
     */
    public String dialogSingleText;//对话框里面的东东
    public String dialogSingleSubText;
    public String dialogSingleStartColor = "#FFDE3A";
    public String dialogSingleEndColor = "#FFBA1B";
    public int dialogSingleEvent;
    //缺货推荐商品
    public List<BaseProductInfo> recProducts;
    public MagicBottomIcon icon1;
    public MagicBottomIcon icon2;
    public MagicBottomIcon icon3;

    /**
     * Builds all three icons visible, with glyph text from the context's string resources, fixed
     * labels, the gray color pair from MagicColors and the event codes 30, 31 and 32; context must
     * be non-null. Because the constructor always creates the icons, the null checks in the icon
     * setters only matter if a caller sets an icon field to null.
     */
    public MagicProductBtnStatus(Context context) {
        icon1 = new MagicBottomIcon(true, context.getString(R.string.icon_font_603), "店铺", MagicColors.colorGray50, MagicColors.colorGray87, 30);
        icon2 = new MagicBottomIcon(true, context.getString(R.string.icon_font_601), "收藏",
                MagicColors.colorGray50, MagicColors.colorGray87, 31);
        icon3 = new MagicBottomIcon(true, context.getString(R.string.icon_font_604), "购物车",
                MagicColors.colorGray50, MagicColors.colorGray87, 32);
    }

    public String outOfStockRecStr;
    /**
     * hasOutRec, isChangeAB and canReSelect are plain flags; of these, only isChangeAB is read
     * here, by changeLeftAndRight.
     */
    public boolean hasOutRec;
    public boolean isChangeAB;
    public boolean canReSelect;

    public MagicProductBtnStatus setDialogSingleEvent(int dialogSingleEvent) {
        this.dialogSingleEvent = dialogSingleEvent;
        return this;
    }

    public MagicProductBtnStatus setBtnStatus(int btnStatus) {
        this.btnStatus = btnStatus;
        return this;
    }

    public void setBtnLastLeft(String btnLastLeft) {
        this.btnLastLeft = btnLastLeft;
    }

    public MagicProductBtnStatus setBtnSubLeft(String text) {
        this.btnSubLeft = text;
        return this;
    }


    public MagicProductBtnStatus setBtnSubRight(String btnSubRight) {
        this.btnSubRight = btnSubRight;
        return this;
    }

    public MagicProductBtnStatus setBtnLeft(String btnLeft) {
        this.btnLeft = btnLeft;
        return this;
    }

    public MagicProductBtnStatus setBtnRight(String btnRight) {
        this.btnRight = btnRight;

        return this;
    }

    public MagicProductBtnStatus setLeftStartColor(String leftStartColor) {
        this.leftStartColor = leftStartColor;
        return this;
    }

    public MagicProductBtnStatus setLeftEndColor(String leftEndColor) {
        this.leftEndColor = leftEndColor;
        return this;
    }

    public MagicProductBtnStatus setRightStartColor(String rightStartColor) {
        this.rightStartColor = rightStartColor;
        return this;
    }

    public MagicProductBtnStatus setRightEndColor(String rightEndColor) {
        this.rightEndColor = rightEndColor;
        return this;
    }

    public MagicProductBtnStatus setLeftBtnClickAble(boolean leftBtnClickAble) {
        this.leftBtnClickAble = leftBtnClickAble;
        return this;
    }

    public MagicProductBtnStatus setRightBtnClickAble(boolean rightBtnClickAble) {
        this.rightBtnClickAble = rightBtnClickAble;
        return this;
    }

    public void setLeftTextColor(String leftTextColor) {
        this.leftTextColor = leftTextColor;
    }

    public void setRightTextColor(String rightTextColor) {
        this.rightTextColor = rightTextColor;
    }

    public MagicProductBtnStatus setLeftEvent(int event) {
        this.leftEvent = event;
        return this;
    }


    public MagicProductBtnStatus setRightEvent(int event) {
        this.rightEvent = event;
        return this;
    }

    /**
     * Sets both ends of the left pair to one color, so the left button, which single-button mode
     * uses, gets one color instead of two.
     */
    public MagicProductBtnStatus setSingleColor(String color) {
        this.leftStartColor = color;
        this.leftEndColor = color;
        return this;
    }

    public MagicProductBtnStatus setSingleBtn(boolean isSingleBtn) {
        // true selects BTN_STATUS_ONE and false selects BTN_STATUS_TWO; texts and events are left
        // untouched.
        if (isSingleBtn) {
            btnStatus = BTN_STATUS_ONE;
        } else {
            btnStatus = BTN_STATUS_TWO;
        }
        return this;
    }

    public MagicProductBtnStatus setSingleBtn(String text, boolean clickable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, clickable ? (byte) 1 : (byte) 0}, this,
                changeQuickRedirect, false, 19074, new Class[]{String.class, boolean.class},
                MagicProductBtnStatus.class);
        if (result.isSupported) {
            return (MagicProductBtnStatus) result.result;
        }
        // The single button reads the left slot, so its text and clickability go there; leftEvent
        // keeps whatever was set before, unlike in the three-argument overload.
        setSingleBtn(true);
        this.btnLeft = text;
        setLeftBtnClickAble(clickable);
        return this;
    }

    public MagicProductBtnStatus setSingleBtn(String text, boolean clickable, int event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, clickable ? (byte) 1 : (byte) 0, event}, this,
                changeQuickRedirect, false, 19075, new Class[]{String.class, boolean.class, int.class},
                MagicProductBtnStatus.class);
        if (result.isSupported) {
            return (MagicProductBtnStatus) result.result;
        }
        // Same steps as the two-argument overload plus setLeftEvent, so the left event is replaced
        // as well.
        setSingleBtn(true);
        this.btnLeft = text;
        setLeftBtnClickAble(clickable);
        setLeftEvent(event);
        return this;
    }

    public MagicProductBtnStatus setDialogSingleStartColor(String dialogSingleStartColor) {
        this.dialogSingleStartColor = dialogSingleStartColor;
        return this;
    }

    public MagicProductBtnStatus setDialogSingleEndColor(String dialogSingleEndColor) {
        this.dialogSingleEndColor = dialogSingleEndColor;
        return this;
    }

    public MagicProductBtnStatus setDialogSingleText(String dialogSingleText) {
        this.dialogSingleText = dialogSingleText;
        return this;
    }

    public MagicProductBtnStatus setDialogSingleSubText(String dialogSingleSubText) {
        this.dialogSingleSubText = dialogSingleSubText;
        return this;
    }

    /** -----------用于标签交互的begin-------------*/
    public MagicProductBtnStatus setHasIcon1(boolean isShow) {
        if (icon1 != null) {
            icon1.isShow = isShow;
        }
        return this;
    }

    public MagicProductBtnStatus setHasIcon2(boolean isShow) {
        if (icon2 != null) {
            icon2.isShow = isShow;
        }
        return this;
    }

    public MagicProductBtnStatus setHasIcon3(boolean isShow) {
        if (icon3 != null) {
            icon3.isShow = isShow;
        }
        return this;
    }

    public MagicProductBtnStatus setIcon1(String iconStr) {
        if (icon1 != null) {
            icon1.icon = iconStr;
        }
        return this;
    }

    public MagicProductBtnStatus setIcon2(String iconStr) {
        if (icon2 != null) {
            icon2.icon = iconStr;
        }
        return this;
    }

    public MagicProductBtnStatus setIcon3(String iconStr) {
        if (icon3 != null) {
            icon3.icon = iconStr;
        }
        return this;
    }

    public MagicProductBtnStatus setIconStr1(String iconStr) {
        if (icon1 != null) {
            icon1.iconStr = iconStr;
        }
        return this;
    }

    public MagicProductBtnStatus setIconStr2(String iconStr) {
        if (icon2 != null) {
            icon2.iconStr = iconStr;
        }
        return this;
    }

    public MagicProductBtnStatus setIconStr3(String iconStr) {
        if (icon3 != null) {
            icon3.iconStr = iconStr;
        }
        return this;
    }

    public MagicProductBtnStatus setIconEvent1(int event) {
        if (icon1 != null) {
            icon1.event = event;
        }
        return this;
    }

    public MagicProductBtnStatus setIconEvent2(int event) {
        if (icon2 != null) {
            icon2.event = event;
        }
        return this;
    }

    public MagicProductBtnStatus setIconEvent3(int event) {
        if (icon3 != null) {
            icon3.event = event;
        }
        return this;
    }

    /**
     * Only the third icon has a tag setter.
     */
    public MagicProductBtnStatus setIcon3Tag(String tag) {
        if (icon3 != null) {
            icon3.tag = tag;
        }
        return this;
    }

    public MagicProductBtnStatus setIcon1Color(int iconColor) {
        if (icon1 != null) {
            icon1.iconColor = iconColor;
        }
        return this;
    }

    public MagicProductBtnStatus setIcon2Color(int iconColor) {
        if (icon2 != null) {
            icon2.iconColor = iconColor;
        }
        return this;
    }

    public MagicProductBtnStatus setIcon3Color(int iconColor) {
        if (icon3 != null) {
            icon3.iconColor = iconColor;
        }
        return this;
    }

    public MagicProductBtnStatus setIcon1StrColor(int strColor) {
        if (icon1 != null) {
            icon1.strColor = strColor;
        }
        return this;
    }

    public MagicProductBtnStatus setIcon2StrColor(int strColor) {
        if (icon2 != null) {
            icon2.strColor = strColor;
        }
        return this;
    }

    public MagicProductBtnStatus setIcon3StrColor(int strColor) {
        if (icon3 != null) {
            icon3.strColor = strColor;
        }
        return this;
    }


    /** -----------用于标签交互的end-------------*/
    /**
     * isChangeAB 且为两个按钮时，交换左右按钮的文字和事件
     */
    public void changeLeftAndRight() {
        // Swaps only texts and events: left A with event 1 and right B with event 2 become left B
        // with 2 and right A with 1, while colors, sub-texts and click flags stay on their sides.
        // A second call swaps them back. In single-button mode, or without isChangeAB, nothing
        // changes.
        if (isChangeAB && btnStatus == BTN_STATUS_TWO) {
            String temp = btnLeft;
            btnLeft = btnRight;
            btnRight = temp;
            int tempEvent = leftEvent;
            leftEvent = rightEvent;
            rightEvent = tempEvent;
        }
    }
}
