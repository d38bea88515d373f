package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import java.io.Serializable;
import java.util.List;

/**
 * A warning the checkout answer asks to show in a dialog: its text and its buttons.
 */
public class WarningPopup implements Serializable {
    private String content;
    private List<PopButton> buttons;

    public String getContent() {
        return content;
    }

    public List<PopButton> getButtons() {
        return buttons;
    }

    /**
     * One dialog button: its text, its look (1 grey, 2 red, else default) and what a click reports.
     */
    public static class PopButton implements Serializable {
        private String text;
        private int styleType;
        private String linkKey;
        private int actionType;

        public String getText() {
            return text;
        }

        public int getStyleType() {
            return styleType;
        }

        public String getLinkKey() {
            return linkKey;
        }

        public int getActionType() {
            return actionType;
        }
    }
}
