/*
 * Stand-in for the app's API server (see ApiServer): its data file and the state it keeps while it
 * runs (signed-in sessions, carts, addresses, orders, favourites, comments, browsing history).
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiData {
    /** The data file as loaded: categories, shops, products, users, cms pages, coupons. */
    public final JSONObject file;
    /** Session token -> user name; device (udid) -> user name. */
    public final Map<String, String> sessions = new HashMap<>();
    public final Map<String, String> devices = new HashMap<>();
    /** Cart owner (user name, or device when signed out) -> product id -> count, in order of adding. */
    public final Map<String, LinkedHashMap<String, Integer>> carts = new HashMap<>();
    /** Unchecked cart lines: owner -> product ids. */
    public final Map<String, List<String>> unchecked = new HashMap<>();
    /** User name -> addresses (JSON objects with an "id"). */
    public final Map<String, List<JSONObject>> addresses = new HashMap<>();
    /** All orders (JSON objects with "order_id", "user" ...), newest last. */
    public final List<JSONObject> orders = new ArrayList<>();
    public final Map<String, List<String>> favourites = new HashMap<>();
    public final Map<String, List<JSONObject>> comments = new HashMap<>();
    public final Map<String, List<String>> history = new HashMap<>();
    /** Product id -> stock left. */
    public final Map<String, Integer> stock = new HashMap<>();
    private int nextId = 1000;

    private ApiData(JSONObject file) {
        this.file = file;
        for (JSONObject p : list("products")) {
            stock.put(p.optString("id"), p.optInt("stock"));
        }
        // orders placed before the stand-in started (a delivered order stands in the data file, not paid here)
        orders.addAll(list("orders"));
    }

    static ApiData load(String path) {
        try {
            return new ApiData(new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("api stand-in: cannot read its data file " + path, e);
        }
    }

    /** The objects of one top-level array of the data file. */
    public List<JSONObject> list(String name) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = file.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            out.add(array.optJSONObject(i));
        }
        return out;
    }

    /** The object of the array whose "id" is id, or null. */
    public JSONObject find(String name, String id) {
        for (JSONObject o : list(name)) {
            if (o.optString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    public JSONObject product(String id) {
        return find("products", id);
    }

    public String newId(String prefix) {
        return prefix + (++nextId);
    }

    public LinkedHashMap<String, Integer> cart(String owner) {
        return carts.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    public static <T> List<T> of(Map<String, List<T>> map, String key) {
        return map.computeIfAbsent(key, k -> new ArrayList<>());
    }
}
