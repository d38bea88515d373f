/*
 * Reason title with its second-level reasons; the list starts null.
 */
package com.dangdang.model;

import java.util.List;

public class RXReverseReasonLevelOne {

    public String title = "";

    public List<RXReverseReasonLevelTwo> reverseReasonLevelTwoList;
}
