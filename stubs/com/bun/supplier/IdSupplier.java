// Stand-in for the MSA OAID SDK: the device identifiers the SDK reads.
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
