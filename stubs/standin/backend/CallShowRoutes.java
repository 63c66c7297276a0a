// Stand-in for the app's backend, call-show part: theme categories and pages of themes from the data files
// under src/main/resources/backend/callshow/, picked by the params each request carries.
package standin.backend;

import com.xiang.yun.encode.EncodeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Theme list requests (ThemeListViewModel, CommonPageListViewModel, ThemeShowViewModel) send, under hidden keys,
 * the fields of ThemeRequestData in order: categoryId, newUser (true/false), pageNum, pageSize, ...; the answer
 * is an encoded ThemeList {records, current, total, pages}. A category request (WallpaperCategoryLoader) is a GET
 * with one number in the query, the type; the answer is the list of that type's categories. The fake pages'
 * category request (ThemeDataRepository.requestRealPageCategory) is a POST with one hidden form value, the type:
 * when the data holds categories of that type, the answer is that list (else the request is another's).
 */
final class CallShowRoutes {
    private CallShowRoutes() {
    }

    /** The data of the answer, or null for a request that is not a call-show one. */
    static String answer(String method, List<String> values, String query) throws IOException {
        try {
            if (method.equals("GET") && query != null && query.matches("[^&]*=\\d+")) {
                return categories(Integer.parseInt(query.substring(query.indexOf('=') + 1)));
            }
            if (!method.equals("POST") || values == null) {
                return null;
            }
            if ((values.size() == 5 || values.size() == 6)
                    && (values.get(1).equals("true") || values.get(1).equals("false"))) {
                return themePage(number(values.get(0), 0), number(values.get(2), 1), number(values.get(3), 20));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return null;
    }

    /** The categories of the POSTed type when the data holds that type, else null. */
    static String postedCategories(String method, List<String> values) throws IOException {
        if (!method.equals("POST") || values == null || values.size() != 1 || !values.get(0).matches("-?\\d+")) {
            return null;
        }
        try {
            String picked = categories(Integer.parseInt(values.get(0)));
            return picked.equals("[]") ? null : picked;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static String categories(int type) throws IOException, JSONException {
        JSONArray all = new JSONArray(resource("categories.json"));
        JSONArray picked = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("type") == type) {
                picked.put(all.getJSONObject(i));
            }
        }
        return picked.toString();
    }

    private static String themePage(int categoryId, int page, int size) throws IOException, JSONException {
        JSONArray all = new JSONArray(resource("themes.json"));
        JSONArray inCategory = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("categoryId") == categoryId) {
                inCategory.put(all.getJSONObject(i));
            }
        }
        int pageSize = Math.max(size, 1);
        int from = Math.max(page - 1, 0) * pageSize;
        JSONArray records = new JSONArray();
        for (int i = from; i < Math.min(from + pageSize, inCategory.length()); i++) {
            records.put(inCategory.get(i));
        }
        JSONObject list = new JSONObject()
                .put("records", records)
                .put("current", page)
                .put("total", inCategory.length())
                .put("pages", (inCategory.length() + pageSize - 1) / pageSize);
        // The app reads the list as EncodeUtils.decryptByPublic and then URL-decodes it.
        String encoded = EncodeUtils.encryptAesBody(URLEncoder.encode(list.toString(), StandardCharsets.UTF_8));
        return JSONObject.quote(encoded);
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = CallShowRoutes.class.getResourceAsStream("/backend/callshow/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
