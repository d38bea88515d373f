/*
 * Container grouping a primary and an extra CollectRequest with an AgileShopModel, exposed through
 * plain getters and setters; it performs no loading itself, and its fields stay null until set.
 */
package com.dangdang.buy2.agilemydang.model;

public class ComponentInfo extends BaseRequest {
    CollectRequest primary;
    AgileShopModel secondary;
    CollectRequest extra;

    public final CollectRequest getExtra() {
        return extra;
    }

    public final void setExtra(CollectRequest extra) {
        this.extra = extra;
    }

    public final CollectRequest getPrimary() {
        return primary;
    }

    public final void setPrimary(CollectRequest primary) {
        this.primary = primary;
    }

    public final AgileShopModel getSecondary() {
        return secondary;
    }

    public final void setSecondary(AgileShopModel secondary) {
        this.secondary = secondary;
    }
}
