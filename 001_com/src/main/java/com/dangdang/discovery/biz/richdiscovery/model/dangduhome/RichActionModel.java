/*
 * Plain holder for one action entry whose three fields RichActionFloorModel fills from JSON.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

public class RichActionModel {
    public String actionId;
    public String actionJumpUrl;
    public String actionUrl;
}
