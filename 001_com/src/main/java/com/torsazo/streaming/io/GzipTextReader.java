/*
 * Reads a whole stream into a String. It first peeks at two bytes to decide whether to unzip the
 * data with GZIPInputStream. The text is decoded with the charset held in TextSource, which is
 * UTF-8 when the public constructor is used.
 */
package com.torsazo.streaming.io;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

// Gzip text reader
public final class GzipTextReader extends TextSource {
  private InputStream stream = null;

  // Constructor
  public GzipTextReader(InputStream stream) {
    this(stream, "UTF-8");
  }

  private GzipTextReader(InputStream stream, String charset) {
    super.setCharset(charset);
    this.stream = stream;
  }

  // public method
  public final String readText() throws IOException {
    BufferedInputStream bufStream = new BufferedInputStream(stream);
    // mark and reset let the two peeked bytes be read again by whichever stream is chosen below.
    bufStream.mark(2);

    byte[] magic = new byte[2];
    int count = bufStream.read(magic);
    bufStream.reset();

    // gzip header bytes 0x1f 0x8b read big-endian
    int head = (magic[0] << 8) | (magic[1] & 0xff);
    // A one-byte stream leaves magic[1] at 0, and an empty stream gives count -1, so both are read
    // as plain text; an empty stream returns "".
    if (count != -1 && head == 8075) {
      stream = new GZIPInputStream(bufStream);
    } else
      stream = bufStream;

    ByteArrayOutputStream outb = new ByteArrayOutputStream();
    byte[] buf = new byte[1024 * 50];
    // read returns -1 at the end of the data, which ends the loop.
    for (; (count = stream.read(buf, 0, buf.length)) > 0; ) {
      outb.write(buf, 0, count);
    }
    byte[] data = outb.toByteArray();
    return new String(data, super.getCharset());
  }

  @Override
  public final void close() {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException ignore) {
      }
      stream = null;
    }
  }
}
