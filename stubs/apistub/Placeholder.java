/*
 * Stand-in for the API server's images (see ApiServer): a plain placeholder picture, one solid
 * colour chosen from the image's name, so that different images tell apart.
 */
package apistub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Builds an in-memory PNG for an image name: a 64-by-64 RGB picture in one colour whose channels
 * come from the name's hash, each between 96 and 223, deflated into one IDAT chunk between IHDR
 * and IEND.
 */
final class Placeholder {
    private static final int SIZE = 64;

    private Placeholder() {
    }

    /** A SIZE x SIZE PNG filled with one colour taken from the name's hash. */
    static byte[] png(String name) {
        int hash = name.hashCode();
        byte[] rgb = {(byte) (96 + (hash & 0x7f)), (byte) (96 + ((hash >> 8) & 0x7f)), (byte) (96 + ((hash >> 16) & 0x7f))};
        byte[] raw = new byte[SIZE * (1 + SIZE * 3)];
        for (int y = 0, i = 0; y < SIZE; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < SIZE; x++) {
                raw[i++] = rgb[0];
                raw[i++] = rgb[1];
                raw[i++] = rgb[2];
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            packed.write(buf, 0, deflater.deflate(buf));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(SIZE);
            h.writeInt(SIZE);
            h.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB
            chunk(data, "IHDR", header.toByteArray());
            chunk(data, "IDAT", packed.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
