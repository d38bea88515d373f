/*
 * Gives Gson the full generic type BaseResponse<DiscoveryFloorEntity> through getType(), for
 * DiscoveryFloorLoader.parseResponse to decode with.
 */
package com.dangdang.discovery.biz.home.loader;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class DiscoveryFloorTypeToken extends TypeToken<BaseResponse<DiscoveryFloorEntity>> {
    final DiscoveryFloorLoader floorLoader;
    DiscoveryFloorTypeToken(DiscoveryFloorLoader floorLoader) {
        this.floorLoader = floorLoader;
    }
}
