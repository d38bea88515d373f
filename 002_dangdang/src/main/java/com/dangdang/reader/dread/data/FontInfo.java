package com.dangdang.reader.dread.data;

public final class FontInfo {
    private boolean defaultFlag;
    private String fontName;
    private String fontPath;
    private String charset;

    /**
     * @return the defaultFlag
     */
    public final boolean isDefault() {
        return defaultFlag;
    }

    /**
     * @param defaultFlag the defaultFlag to set
     */
    public final void setDefault(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    /**
     * @return the fontName
     */
    public final String getFontName() {
        // A null name is replaced by an empty string and kept, so this getter never returns null
        // even though the setter accepts null.
        if (fontName == null) {
            fontName = "";
        }
        return fontName;
    }

    /**
     * @param fontName the fontName to set
     */
    public final void setFontName(String fontName) {
        this.fontName = fontName;
    }

    /**
     * @return the fontPath
     */
    public final String getFontPath() {
        // Unlike name and charset, the path gets no default and can be null.
        return fontPath;
    }

    /**
     * @param fontPath the fontPath to set
     */
    public final void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    /**
     * @return the charset
     */
    public final String getCharset() {
        // Same as getFontName: null becomes an empty string and is stored.
        if (charset == null) {
            charset = "";
        }
        return charset;
    }

    /**
     * @param charset the charset to set
     */
    public final void setCharset(String charset) {
        this.charset = charset;
    }
}
