/*
 * Holds one grid entry: a drawable resource id and the text code it stands for. An entry with no
 * code serves as a padding cell.
 */
package com.dangdang.buy2.im.ui.emoji;

public class EmojiItem {
    private int resId;
    private String code;
    private String drawableName;

    public final int getResId() {
        return resId;
    }

    public final void setResId(int resId) {
        this.resId = resId;
    }

    public final String getCode() {
        return code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setDrawableName(String drawableName) {
        this.drawableName = drawableName;
    }
}
