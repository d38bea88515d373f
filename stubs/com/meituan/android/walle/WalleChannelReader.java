// Stand-in for Walle's channel reader: reads the channel that the packaging step wrote into the
// APK signing block (id 0x71777777, a JSON object with a "channel" entry).
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    /** The channel written into this app's APK, or defaultChannel when there is none. */
    public static String getChannel(Context context, String defaultChannel) {
        try {
            String json = readChannelBlock(context.getApplicationInfo().sourceDir);
            if (json != null) {
                String channel = new JSONObject(json).optString("channel");
                if (channel.length() > 0) {
                    return channel;
                }
            }
        } catch (Exception e) {
            // unreadable APK or block: fall back to the default
        }
        return defaultChannel;
    }

    private static String readChannelBlock(String apkPath) throws Exception {
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            long length = apk.length();
            // End of central directory: signature 0x06054b50, at most 64 KiB of comment after it.
            int tail = (int) Math.min(length, 0xFFFF + 22);
            byte[] buf = new byte[tail];
            apk.seek(length - tail);
            apk.readFully(buf);
            ByteBuffer end = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN);
            int eocd = -1;
            for (int i = tail - 22; i >= 0; i--) {
                if (end.getInt(i) == 0x06054b50) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long centralDir = end.getInt(eocd + 16) & 0xFFFFFFFFL;
            // The signing block ends just before the central directory with its size and magic.
            if (centralDir < 32) {
                return null;
            }
            byte[] footer = new byte[24];
            apk.seek(centralDir - 24);
            apk.readFully(footer);
            ByteBuffer f = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            if (!"APK Sig Block 42".equals(new String(footer, 8, 16, Charset.forName("US-ASCII")))) {
                return null;
            }
            long blockSize = f.getLong(0);
            // The block opens with the same size field; the id-value pairs follow it.
            long pos = centralDir - blockSize;
            long pairsEnd = centralDir - 24;
            byte[] head = new byte[12];
            while (pos + 12 <= pairsEnd) {
                apk.seek(pos);
                apk.readFully(head);
                ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                long pairLength = h.getLong(0);
                int id = h.getInt(8);
                if (pairLength < 4 || pos + 8 + pairLength > pairsEnd) {
                    return null;
                }
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[(int) (pairLength - 4)];
                    apk.readFully(value);
                    return new String(value, Charset.forName("UTF-8"));
                }
                pos += 8 + pairLength;
            }
            return null;
        }
    }
}
