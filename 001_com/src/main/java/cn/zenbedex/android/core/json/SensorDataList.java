/*
 * Collects sensor range records into a JSON array and serializes it. addRecord picks an element
 * class from the type code and the number of values, builds it with this list as its owner,
 * converts it to a JSON object straight away and appends the result. toJsonString then writes the
 * whole array through the instrumented toString helper. Type 1 accepts only the five- and
 * six-value forms, while types 0, 2 and 3 also accept two or three values.
 */
package cn.zenbedex.android.core.json;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import org.json.JSONArray;

@NBSInstrumented
public class SensorDataList extends JsonDocument
{
    /**
     * Holds the type of the latest call that passed the first-value check, even if no branch then
     * matched and nothing was added.
     */
    private int category;
    private JSONArray items = new JSONArray();

    public void addRecord(int type, int... values) {
        // The varargs array must hold at least one value, or this line throws
        // ArrayIndexOutOfBoundsException. A first value of Integer.MAX_VALUE drops the whole
        // record before category is updated.
        if (values[0] == Integer.MAX_VALUE)
            return;

        // Values format is [value1...value5 minValue]
        category = type;
        // If no branch matches, element stays null and nothing is appended, with no error. For
        // example, type 1 with three values, type 4, or four values of any type.
        JsonElement element = null;
        if (type == 0 && values.length == 6) {
            // Six values fill start, end, step, flags, the fifth field and min, in that order.
            element = new RangeInfoType0(this, values[0], values[1], values[2], values[3], values[4], values[5]);
            items.put(element.toJsonObject());
        } else if (type == 0 && values.length == 3) {
            element = new RangeInfoType0(this, -1, values[0], values[1], 0, 0, values[2]);
            items.put(element.toJsonObject());
        } else if (type == 1 && values.length == 6) {
            element = new RangeInfoType1(this, values[0], values[1], values[2], values[3], values[4], values[5]);
            items.put(element.toJsonObject());
        } else if (type == 2 && values.length == 6) {
            element = new RangeInfoType2(this, values[0], values[1], values[2], values[3], values[4], values[5]);
            items.put(element.toJsonObject());
        } else if (type == 2 && values.length == 3) {
            element = new RangeInfoType2(this, -1, values[0], values[1], 0, 0, values[2]);
            items.put(element.toJsonObject());
        } else if (type == 3 && values.length == 6) {
            element = new RangeInfo(this, values[0], values[1], values[2], values[3], values[4], values[5]);
            items.put(element.toJsonObject());
        } else if (type == 3 && values.length == 3) {
            // Three values are read as end, step and min, with start set to -1 and the flags and
            // fifth field set to 0. For example, addRecord(3, 10, 2, 5) gives end 10, step 2 and
            // min 5, and RangeInfo omits start and flags.
            element = new RangeInfo(this, -1, values[0], values[1], 0, 0, values[2]);
            items.put(element.toJsonObject());
        } else if (type == 0 && values.length == 5) {
            // The five- and two-value forms mirror the six- and three-value forms but pass
            // Integer.MIN_VALUE as min, which RangeInfo leaves out of its output.
            element = new RangeInfoType0(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE);
            items.put(element.toJsonObject());
        } else if (type == 0 && values.length == 2) {
            element = new RangeInfoType0(this, -1, values[0], values[1], 0, 0, Integer.MIN_VALUE);
            items.put(element.toJsonObject());
        } else if (type == 1 && values.length == 5) {
            element = new RangeInfoType1(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE);
            items.put(element.toJsonObject());
        } else if (type == 2 && values.length == 5) {
            element = new RangeInfoType2(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE);
            items.put(element.toJsonObject());
        } else if (type == 2 && values.length == 2) {
            element = new RangeInfoType2(this, -1, values[0], values[1], 0, 0, Integer.MIN_VALUE);
            items.put(element.toJsonObject());
        } else if (type == 3 && values.length == 5) {
            element = new RangeInfo(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE);
            items.put(element.toJsonObject());
        } else if (type == 3 && values.length == 2) {
            element = new RangeInfo(this, -1, values[0], values[1], 0, 0, Integer.MIN_VALUE);
            items.put(element.toJsonObject());
        }
    }

    @Override
    public String toJsonString() {
        return items instanceof JSONArray ? NBSJSONArrayInstrumentation.toString((JSONArray)items) : items.toString();
    }

    // 解码混淆的字符串
    public static String decodeString(String encoded, int key) {
        try {
            // Uses the same byte scheme as AccelerationInfo.decodeString, but the key is XORed
            // with 88 and the first byte with 19.
            byte[] bytes = new byte[encoded.length() / 2];
            char[] chars = encoded.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i << 1]) << 4) | "".indexOf(chars[(i << 1) + 1]));
            }
            key = (byte) (key ^ 88);
            bytes[0] = (byte) (bytes[0] ^ 19);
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
