/*
 * Dialog button listener for RXAllProductSaleSupportActivity whose onClick is empty, so a press on
 * its button starts no action from this code.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

public final class SaleSupportEmptyDialogListener
        implements android.content.DialogInterface.OnClickListener
{
    final RXAllProductSaleSupportActivity activity;

    SaleSupportEmptyDialogListener(RXAllProductSaleSupportActivity rxallproductsalesupportactivity)
    {
        activity = rxallproductsalesupportactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
