package com.dangdang.buy2.paycenter.model;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * One row of the pay result list: its view type (0 the head, then the layers of the result and the
 * rows the floor requests fill in by type) and the data its holder binds.
 */
public class PayCenterData2 {
    /** The layer types that get a row: those NewResultAdapter has a holder for (0 and 7 are added by the code). */
    public static final Set<Integer> allowedLayerTypes = new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 8, 9, 10));

    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
