/*
 * Gson-bound row of a red-envelope detail list: a name, an amount text and highlight entries.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RedEnvelopeDetailListEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The field names say envelope while the JSON keys say redPacket; the annotation ties them
     * together, so renaming a field is harmless but changing the key string breaks parsing.
     */
    @SerializedName("redPacketName")private String redEnvelopeName;
    @SerializedName("redPacketAccount")private String redEnvelopeAccount;
    /**
     * Read from the highLight key; null when absent.
     */
    @SerializedName("highLight")private List<HighLightInfoEntity> highLightInfo;

    public String getRedEnvelopeName() {
        return redEnvelopeName;
    }

    public void setRedEnvelopeName(String redEnvelopeName) {
        this.redEnvelopeName = redEnvelopeName;
    }

    public String getRedEnvelopeAccount() {
        return redEnvelopeAccount;
    }

    public void setRedEnvelopeAccount(String redEnvelopeAccount) {
        this.redEnvelopeAccount = redEnvelopeAccount;
    }

    public List<HighLightInfoEntity> getHighLightInfo() {
        return highLightInfo;
    }

    public void setHighLightInfo(List<HighLightInfoEntity> highLightInfo) {
        this.highLightInfo = highLightInfo;
    }
}
