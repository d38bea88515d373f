/*
 * Gson serializes this body as a templateid number plus a data array, where each entry pairs an en
 * key with its entered value.
 */
package com.dangdang.buy2.submituserinfo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TemplateFormBody {
    /**
     * The key is all lower case here, while TemplateInfo reads templateId, so the two names do not
     * match.
     */
    @SerializedName("templateid")
    private int templateId;
    @SerializedName("data")
    private List<FormValue> data;

    public final void setTemplateId(int templateId1) {
        templateId = templateId1;
    }

    public final List<FormValue> getData() {
        return data;
    }

    public final void setData(List<FormValue> data1) {
        data = data1;
    }

    public static final class FormValue {
        @SerializedName("en")
        private String en;
        @SerializedName("value")
        private String value;

        public final void setEn(String en1) {
            en = en1;
        }

        public final void setValue(String value1) {
            value = value1;
        }
    }
}
