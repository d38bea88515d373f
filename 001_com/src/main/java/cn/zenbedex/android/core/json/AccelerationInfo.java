/*
 * Builds a JSON document holding one accelerometer reading next to a meta entry. putAcceleration
 * writes three axis values under keys from decodeString into one shared accelerometer object, and
 * toJsonString wraps that object and meta under two more decoded keys. Because the object is
 * reused, a later putAcceleration call overwrites the earlier axis values instead of adding a
 * second reading.
 */
package cn.zenbedex.android.core.json;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class AccelerationInfo extends JsonDocument
{
    static final private String metaKey = decodeString("", 56);
    static final private String accelKey = decodeString("", 90);

    /**
     * Not assigned anywhere in this class, so it stays null; org.json's put with a null value
     * removes the key, so the outer object then holds only the accelerometer entry.
     */
    private JSONObject meta;
    private JSONObject accelerometer = new JSONObject();

    public void putAcceleration(float x, float y, float z) {
        // The floats widen to double, and JSONObject.put rejects NaN or infinite doubles; for
        // example, a NaN x throws at the first put, so y and z keep their previous values.
        try {
            accelerometer.put(decodeString("", 96), x);
            accelerometer.put(decodeString("", 106), y);
            accelerometer.put(decodeString("", 95), z);
        }
        catch (JSONException ignored) {
        }
    }

    @Override
    public String toJsonString() {
        JSONObject outer = new JSONObject();
        try {
            outer.put(metaKey, meta);
            outer.put(accelKey, accelerometer);
        }
        catch (JSONException ignored) {
            return null;
        }
        return NBSJSONObjectInstrumentation.toString(outer);
    }

    // 解码混淆的字符串
    public static String decodeString(String encoded, int key) {
        try {
            // Each pair of characters becomes one byte, and the key is XORed with 43 and cut to a
            // byte. The first byte is XORed with 60; each later byte is XORed with the key and the
            // byte before it, using the already changed first byte for index 1 and the unchanged
            // input bytes after that. Any exception is printed and null is returned.
            byte[] bytes = new byte[encoded.length() / 2];
            char[] chars = encoded.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i << 1]) << 4) | "".indexOf(chars[(i << 1) + 1]));
            }
            key = (byte) (key ^ 43);
            bytes[0] = (byte) (bytes[0] ^ 60);
            byte previous = bytes[0];
            for (int i = 1; i < bytes.length; i++) {
                byte current = bytes[i];
                bytes[i] = (byte) (previous ^ bytes[i] ^ key);
                previous = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
