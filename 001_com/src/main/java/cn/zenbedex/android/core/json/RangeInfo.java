/*
 * Turns one range record of a SensorDataList into a JSON object, leaving out each field that still
 * holds its "absent" value. SensorDataList builds it and calls toJsonObject at once, so the output
 * reflects the constructor arguments.
 */
package cn.zenbedex.android.core.json;

import org.json.JSONException;
import org.json.JSONObject;

public class RangeInfo extends JsonElement
{
    final SensorDataList owner;
    private int startValue;
    private int endValue;
    private int stepValue;
    private int flags;
    private int maxValue;
    private int minValue;

    public RangeInfo(SensorDataList owner, int startValue, int endValue, int stepValue, int flags, int maxValue, int minValue) {
        super(owner);
        this.owner = owner;

        this.startValue = startValue;
        this.endValue = endValue;
        this.stepValue = stepValue;
        this.flags = flags;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    @Override
    JSONObject toJsonObject() {
        JSONObject jobj = new JSONObject();
        try {
            // The "absent" values are -1 for start, Integer.MAX_VALUE for end and step, 0 for
            // flags and Integer.MIN_VALUE for min. For example, a three-value record from
            // SensorDataList passes start -1 and flags 0, so both keys are omitted.
            if (startValue != -1)
                jobj.put(SensorDataList.decodeString("", 85), startValue);
            if (endValue != Integer.MAX_VALUE)
                jobj.put(SensorDataList.decodeString("", 77), endValue);
            if (stepValue != Integer.MAX_VALUE)
                jobj.put(SensorDataList.decodeString("", 47), stepValue);
            if (flags != 0)
                jobj.put(SensorDataList.decodeString("", 39), flags);
            if (minValue != Integer.MIN_VALUE)
                jobj.put(SensorDataList.decodeString("", 25), minValue);
            // This pair is added unconditionally, so even a record where every field is "absent"
            // yields a one-entry object.
            jobj.put(SensorDataList.decodeString("", 67), SensorDataList.decodeString("", 55));
            return jobj;
        } catch (JSONException e) {
        }
        return null;
    }
}
