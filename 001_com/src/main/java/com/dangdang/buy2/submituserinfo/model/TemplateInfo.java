/*
 * Gson fills this from a template response: a templateId and a forms list, where each field
 * carries its en key, a tip, a cn label and a required flag.
 */
package com.dangdang.buy2.submituserinfo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemplateInfo {
    /**
     * Missing keys leave templateId at 0, required at false, and forms and the strings null.
     */
    @SerializedName("templateId")
    private int templateId;
    @SerializedName("forms")
    private List<FormField> forms;

    public final int getTemplateId() {
        return templateId;
    }

    public final List<FormField> getForms() {
        return forms;
    }

    public static final class FormField {
        @SerializedName("en")
        private String enName;
        @SerializedName("tip")
        private String tip;
        @SerializedName("cn")
        private String cnName;
        @SerializedName("required")
        private boolean required;

        public final String getEnName() {
            return enName;
        }

        public final String getTip() {
            return tip;
        }

        public final String getCnName() {
            return cnName;
        }

        public final boolean isRequired() {
            return required;
        }
    }
}
