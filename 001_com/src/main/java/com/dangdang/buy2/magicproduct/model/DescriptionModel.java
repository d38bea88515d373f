/*
 * Floor holding a description, its subtitle and a count that starts at 0.
 */
package com.dangdang.buy2.magicproduct.model;

public class DescriptionModel extends BaseFloorModel
{

    public int count;
    public String description;
    public String subtitle;

    public DescriptionModel()
    {
        count = 0;
    }
}
