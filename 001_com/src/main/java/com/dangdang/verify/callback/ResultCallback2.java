/*
 * Receives one result, tagged by an int business code, as a Bundle.
 */
package com.dangdang.verify.callback;

import android.os.Bundle;

public interface ResultCallback2 {

    public void onResult(final int business, final Bundle result);
}
