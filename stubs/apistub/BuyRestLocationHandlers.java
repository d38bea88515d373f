/*
 * Stand-in for the app's API server (see ApiServer): the place lookup of the buy2-rest-reader part's location service
 * (LocationService, whose DistrictListRequest asks address/get-district-info for the names of a location fix, and whose
 * LocationRiskRequest then reports the fix), and the address form's split of a pasted address (or the located province).
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BuyRestLocationHandlers {
    /** The data file's place fields of each level (province 2, city 3, area 4, town 5): its id and its name. */
    static final String[][] LEVELS = {{"provinceId", "provinceName"}, {"cityId", "cityName"},
            {"townId", "townName"}, {"streetId", "streetName"}};

    private BuyRestLocationHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("address/get-district-info", BuyRestLocationHandlers::districtInfo);
        // LocationRiskRequest (/risk/data/xy: the fix's coordinates and names) is taken; the app reads nothing of it
        table.put("data/xy", c -> Call.ok());
        table.put("address/address-split", BuyRestLocationHandlers::splitAddress);
    }

    /**
     * AddressSaveResponse (c=address, a=address-split: the address form's pasted text, or the located province's name):
     * the place of the data file's places that the text names, level by level from the province down (a level named as
     * the one above it, a municipality's city, needs no name of its own), with its ids and names; the mobile in it (11
     * digits from 1), the name before the mobile, and what is left as the detail address; an error when it names no
     * province.
     */
    static JSONObject splitAddress(Call call) throws JSONException {
        String text = call.param("address");
        try {
            text = URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // a text that is not encoded is taken as it stands
        }
        JSONObject data = new JSONObject().put("countryId", "9000").put("countryName", "China").put("isAbroad", 0);
        java.util.regex.Matcher mobile = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
        String rest = text;
        if (mobile.find()) {
            data.put("mobile", mobile.group()).put("name", text.substring(0, mobile.start()).replaceAll("[\\s,\uff0c]+", " ").trim());
            rest = text.substring(mobile.end());
        }
        List<JSONObject> places = new ArrayList<>();
        JSONArray all = call.data.file.getJSONObject("buy2-rest-reader").getJSONArray("places");
        for (int i = 0; i < all.length(); i++) {
            places.add(all.getJSONObject(i));
        }
        String[] fields = {"province", "city", "town", "quarter"};
        String above = null;
        for (int level = 0; level < LEVELS.length; level++) {
            String name = null;
            for (JSONObject place : places) {
                String own = place.optString(LEVELS[level][1]);
                if (name == null && !own.isEmpty() && (own.equals(above) || rest.toLowerCase(java.util.Locale.ROOT)
                        .contains(own.toLowerCase(java.util.Locale.ROOT)))) {
                    name = own;
                }
            }
            if (name == null) {
                break;
            }
            List<JSONObject> under = new ArrayList<>();
            for (JSONObject place : places) {
                if (place.optString(LEVELS[level][1]).equals(name)) {
                    under.add(place);
                }
            }
            data.put(fields[level] + "Id", under.get(0).optString(LEVELS[level][0])).put(fields[level] + "Name", name);
            if (!name.equals(above)) {
                rest = rest.replaceFirst("(?i)" + java.util.regex.Pattern.quote(name), "");
            }
            above = name;
            places = under;
        }
        if (!data.has("provinceId")) {
            return Call.error(1, "No place found in the address");
        }
        return Call.ok().put("data", data.put("detailAddress", rest.replaceAll("[\\s,\uff0c]+", " ").trim()));
    }

    /**
     * DistrictListRequest (district_name: "country;province;city;district;street", URL-encoded by the app itself, the
     * levels it has not left empty): the levels, from the province down, that the data file's places
     * ("buy2-rest-reader" "places") hold under those names in turn, each with its id, name and level (infos:
     * district_id, district_name, district_lv); an error when no place lies in the province named.
     */
    static JSONObject districtInfo(Call call) throws JSONException {
        String asked = call.param("district_name");
        try {
            asked = URLDecoder.decode(asked, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // a name that is not encoded is taken as it stands
        }
        String[] names = asked.split(";", -1);
        List<JSONObject> places = new ArrayList<>();
        JSONArray all = call.data.file.getJSONObject("buy2-rest-reader").getJSONArray("places");
        for (int i = 0; i < all.length(); i++) {
            places.add(all.getJSONObject(i));
        }
        JSONArray infos = new JSONArray();
        // the first name is the country; each next one narrows the places to those under it
        for (int level = 0; level < LEVELS.length && level + 1 < names.length; level++) {
            String name = names[level + 1].trim();
            List<JSONObject> under = new ArrayList<>();
            for (JSONObject place : places) {
                if (place.optString(LEVELS[level][1]).equalsIgnoreCase(name)) {
                    under.add(place);
                }
            }
            if (under.isEmpty()) {
                break;
            }
            JSONObject place = under.get(0);
            infos.put(new JSONObject().put("district_id", place.optString(LEVELS[level][0]))
                    .put("district_name", place.optString(LEVELS[level][1])).put("district_lv", level + 2));
            places = under;
        }
        if (infos.length() == 0) {
            return Call.error(1, "no district named " + asked);
        }
        return Call.ok().put("data", new JSONObject().put("infos", infos));
    }
}
