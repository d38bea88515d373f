/*
 * DetailLoadCallback calls it with the parsed first page of silver details.
 */
package com.dangdang.buy2.silver.view;

import com.dangdang.buy2.silver.model.SilverBellDetails;

public interface SilverDetailCallback {

    void onDetailLoaded(SilverBellDetails details);

}
