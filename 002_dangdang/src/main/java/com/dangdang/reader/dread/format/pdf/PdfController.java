package com.dangdang.reader.dread.format.pdf;

/**
 * Controls the pages of a pdf screen.
 */
public interface PdfController {
}
