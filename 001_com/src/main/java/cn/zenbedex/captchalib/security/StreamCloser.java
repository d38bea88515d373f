package cn.zenbedex.captchalib.security;

import java.io.Closeable;

public final class StreamCloser {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                // Checked close failures are ignored.
            }
        }
    }
}
