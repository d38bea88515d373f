// Stand-in for the MSA OAID SDK: hears whether identifiers can be read.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
