/*
 * Closeable base that stores a charset name for subclasses; it stays null until setCharset is
 * called.
 */
package com.torsazo.streaming.io;

import java.io.Closeable;

abstract class TextSource implements Closeable {
  private String charset = null;

  public String getCharset() {
    return charset;
  }

  public void setCharset(String newChar) {
    charset = newChar;
  }
}
