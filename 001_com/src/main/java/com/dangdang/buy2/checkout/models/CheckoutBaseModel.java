/*
 * Wraps a checkout answer in one shape: an error code and message, a data payload of the caller's
 * type T, and an optional popup whose buttons say what the dialog offers. The popup classes have
 * only getters, so their fields are filled by parsing alone.
 */
package com.dangdang.buy2.checkout.models;

import java.util.List;

/**
 * The checkout answer's envelope: the error code and message, the data, and the popup that the
 * server may ask to show.
 */
public class CheckoutBaseModel<T> {

    /**
     * This is an int, so an answer that omits the key leaves it at 0.
     */
    private int errorCode;
    private String errorMsg;
    /**
     * Typed by T. When the answer is parsed with Gson, the full generic type, such as a TypeToken,
     * has to be given, or data comes back as a map rather than a T.
     */
    private T data;
    private PopupEntity popup;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public PopupEntity getPopup() {
        return popup;
    }

    public void setPopup(PopupEntity popup) {
        this.popup = popup;
    }

    /** A dialog of a title, a text and its buttons; parsed with Gson. */
    public static class PopupEntity {
        private int type;
        private String title;
        private String content;
        /**
         * May be null when the popup lists no buttons. Each entry carries its own text, link key,
         * action type and style type as raw values.
         */
        private List<ButtonsEntity> buttons;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<ButtonsEntity> getButtons() {
            return buttons;
        }

        public static class ButtonsEntity {
            private String text;
            private String linkKey;
            private int actionType;
            private int styleType;

            public String getText() {
                return text;
            }

            public String getLinkKey() {
                return linkKey;
            }

            public int getActionType() {
                return actionType;
            }

            public int getStyleType() {
                return styleType;
            }
        }
    }
}
