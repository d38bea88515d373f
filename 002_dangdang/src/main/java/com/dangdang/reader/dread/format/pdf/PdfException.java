/*
 * PDF-specific error that can carry a message, an integer error code, a cause, or some of these,
 * each handed to the base exception.
 */
package com.dangdang.reader.dread.format.pdf;

import com.dangdang.execption.DDException;

public class PdfException extends DDException {
    private static final long serialVersionUID = 1L;

    /**
     * Here the code is applied through setErrorCode after the message constructor, while the
     * int-only constructor passes it straight to the base.
     */
    public PdfException(int i, String msg) {
        super(msg);
        setErrorCode(i);
    }

    public PdfException(int i) {
        super(i);
    }

    public PdfException(String msg) {
        super(msg);
    }

    public PdfException(Throwable throwable) {
        super(throwable);
    }

    public PdfException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
