// Stand-in for the one-tap login SDK's auth-page theme. The SDK's own page never shows here, so
// the builder only keeps the call chain working.
package com.lorravex.onelogin.config;

public class OneLoginThemeConfig {

    public static class Builder {
        public Builder setStatusBar(Object... values) { return this; }
        public Builder setAuthNavLayout(Object... values) { return this; }
        public Builder setAuthNavTextView(Object... values) { return this; }
        public Builder setAuthNavReturnImgView(Object... values) { return this; }
        public Builder setLogoImgView(Object... values) { return this; }
        public Builder setNumberView(Object... values) { return this; }
        public Builder setSwitchView(Object... values) { return this; }
        public Builder setSwitchViewLayout(Object... values) { return this; }
        public Builder setLogBtnLayout(Object... values) { return this; }
        public Builder setLogBtnTextView(Object... values) { return this; }
        public Builder setLogBtnLoadingView(Object... values) { return this; }
        public Builder setSloganView(Object... values) { return this; }
        public Builder setPrivacyCheckBox(Object... values) { return this; }
        public Builder setPrivacyClauseText(Object... values) { return this; }
        public Builder setPrivacyLayout(Object... values) { return this; }
        public Builder setPrivacyClauseView(Object... values) { return this; }
        public Builder setPrivacyTextView(Object... values) { return this; }
        public Builder setAuthNavTextViewTypeface(Object... values) { return this; }
        public Builder setNumberViewTypeface(Object... values) { return this; }
        public Builder setSwitchViewTypeface(Object... values) { return this; }
        public Builder setLogBtnTextViewTypeface(Object... values) { return this; }
        public Builder setSloganViewTypeface(Object... values) { return this; }
        public Builder setPrivacyClauseViewTypeface(Object... values) { return this; }
        public Builder setPrivacyUnCheckedToastText(Object... values) { return this; }

        /**
         * Gives a config that holds none of the values passed to the setters, unlike the SDK's
         * builder, which keeps them for its auth page.
         */
        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
