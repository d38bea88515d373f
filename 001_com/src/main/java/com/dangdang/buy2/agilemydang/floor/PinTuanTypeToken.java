/*
 * Hands Gson the PinTuanResponse type through a TypeToken subclass whose generic superclass Gson
 * reads at runtime.
 */
package com.dangdang.buy2.agilemydang.floor;

import com.dangdang.buy2.agilemydang.model.PinTuanResponse;
import com.google.gson.reflect.TypeToken;

public final class PinTuanTypeToken extends TypeToken<PinTuanResponse> {
    final PinTuanListRequest owner;

    PinTuanTypeToken(PinTuanListRequest owner) {
        super();
        this.owner = owner;
    }
}
