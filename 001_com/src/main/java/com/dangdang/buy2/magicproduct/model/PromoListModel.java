/*
 * Floor holding a list of promotions, with no behaviour of its own.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.List;

public final class PromoListModel extends BaseFloorModel
{

    public List<PromoModel> promos;

    public PromoListModel()
    {
    }
}
