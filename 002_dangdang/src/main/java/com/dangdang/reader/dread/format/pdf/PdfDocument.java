package com.dangdang.reader.dread.format.pdf;

/**
 * An opened pdf (or comics) document.
 */
public interface PdfDocument {
}
