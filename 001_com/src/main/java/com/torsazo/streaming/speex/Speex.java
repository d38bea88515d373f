/*
 * Binds native codec functions: init loads the library named speex, printing any load error, and
 * then calls open with compression 4.
 */
package com.torsazo.streaming.speex;

public class Speex {
  public final void init() {
    try {
      System.loadLibrary("speex");
    } catch(Throwable e) {
      e.printStackTrace();
    }
    open(4);
  }

  public native int open(int compression);
  public native int encode(short[] lin, int offset, byte[] encoded, int size);
  public native int decode(byte[] encoded, short[] lin, int size);
  public native int getFrameSize();
  public native void close();
}
