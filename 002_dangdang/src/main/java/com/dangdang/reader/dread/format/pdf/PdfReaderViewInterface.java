package com.dangdang.reader.dread.format.pdf;

/**
 * The reading view of a pdf screen.
 */
public interface PdfReaderViewInterface {
}
