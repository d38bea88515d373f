// Stand-in for the APM agent: turns a connection's header fields into one value a name, the values
// of a repeated header joined with ", "; the status line (no name) is left out.
package com.networkbench.agent.impl.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HeaderUtil {
    private HeaderUtil() {
    }

    public static Map<String, Object> toHeaderMap(Map<String, List<String>> fields) {
        Map<String, Object> headers = new HashMap<>();
        if (fields == null) {
            return headers;
        }
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            if (field.getKey() != null && field.getValue() != null) {
                headers.put(field.getKey(), String.join(", ", field.getValue()));
            }
        }
        return headers;
    }
}
