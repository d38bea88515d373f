package com.dangdang.buy2.silver;

/** Told when the award dialog's confirm hands the award back to the page (sign action 2). */
public interface SilverActionListener {
    void onAwardConfirmed();
}
