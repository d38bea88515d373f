/*
 * Request callback for the sign dialog whose callBack body is empty, so a request given it
 * triggers nothing on completion.
 */
package com.dangdang.buy2.silver.dialog;

import com.dangdang.request.ApiRequest;

public final class SilverSignEmptyCallback implements ApiRequest.RequestCallback2{
     final SilverSignDialogFragment dialog;
      /** @param dialog silver sign dialog fragment */
      SilverSignEmptyCallback(SilverSignDialogFragment dialog) {
          this.dialog = dialog;
      }

      /** empty method */
      @Override
      public final void callBack() {
      }
}
