/*
 * Subclass of Gson's TypeToken that captures the full generic type
 * BaseResponse<DiscoveryFloorEntity>, so FloorRequest.parseResponse can build the nested entity.
 */
package com.dangdang.discovery.biz.home.a;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class FloorTypeToken extends TypeToken<BaseResponse<DiscoveryFloorEntity>> {
    final FloorRequest owner;

    FloorTypeToken(FloorRequest floorRequest) {
        super();
        this.owner = floorRequest;
    }
}
