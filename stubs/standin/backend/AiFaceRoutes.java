// Stand-in for the app's backend, AI face part: categories and template pages from the data files under
// backend/aiface/, face swaps and their records from what the swap requests carried.
package standin.backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AIFaceRepository's requests. Form params named by the request data's fields (categoryId, pageNo, pageSize,
 * randomId; requestId, sourceType; pageNo, pageSize; accessKey, prdId) tell the page, swap state, record and LTV requests apart; the
 * hidden ("") params: an integer is the category request's channel, a JSON array the picture check's ids. The
 * swap requests' JSON body keeps one hidden key, whose value is the face picture's url (or a JSON list of urls).
 */
final class AiFaceRoutes {
    private final String host;
    /** The swaps asked for, by request id: the face picture's url and how often its state was asked. */
    private final Map<String, String> swaps = new LinkedHashMap<>();
    private final Map<String, Integer> polls = new LinkedHashMap<>();

    AiFaceRoutes(String host) {
        this.host = host;
    }

    /** The objects uploaded through the OSS SDK (bucket "oss", path-style on this host), by their path. */
    private final Map<String, byte[]> objects = new LinkedHashMap<>();

    /**
     * The OSS storage: a PUT under /oss/ keeps the body as that object, a GET under /oss/ serves it (404 when
     * none was put). Answers true when the request was one of these.
     */
    boolean storage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (!path.startsWith("/oss/") || !(method.equals("PUT") || method.equals("GET"))) {
            return false;
        }
        byte[] bytes;
        synchronized (this) {
            if (method.equals("PUT")) {
                objects.put(path, exchange.getRequestBody().readAllBytes());
                bytes = new byte[0];
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(objects.get(path).length) + "\"");
                exchange.getResponseHeaders().set("x-oss-request-id", String.valueOf(objects.size()));
            } else {
                bytes = objects.get(path);
            }
        }
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
        return true;
    }

    /** OssManager's token request (a JSON body {}): credentials for this host's storage, valid for an hour. */
    private String ossToken() throws JSONException {
        String endpoint = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US);
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return new JSONObject().put("accessKeyId", "standin").put("accessKeySecret", "standin")
                .put("securityToken", "standin").put("expiration", iso.format(new java.util.Date(System.currentTimeMillis() + 3_600_000)))
                .put("endpoint", endpoint).put("bucket", "oss").put("objectKey", "face/").toString();
    }

    /** The data of the answer, or null for a request that is not an AI face request. */
    synchronized String answer(String method, String type, String body) throws IOException {
        if (!method.equals("POST")) {
            return null;
        }
        try {
            if (type.startsWith("application/json")) {
                if (new JSONObject(body).length() == 0) {
                    return ossToken();
                }
                Object face = new JSONObject(body).opt("");
                if (isMakeRequest(face)) {
                    return made();
                }
                return face instanceof String ? swap((String) face) : null;
            }
            if (!type.startsWith("application/x-www-form-urlencoded")) {
                return null;
            }
            Map<String, String> params = form(body);
            if (params.containsKey("categoryId") && params.containsKey("pageNo")) {
                return page(Integer.parseInt(params.get("categoryId")), Integer.parseInt(params.get("pageNo")),
                        Integer.parseInt(params.get("pageSize")), params.get("randomId"));
            }
            if (params.containsKey("accessKey") && params.containsKey("prdId")) {
                return ltv(params.get("prdId"));
            }
            if (params.containsKey("requestId")) {
                return state(params.get("requestId"));
            }
            if (params.containsKey("pageNo") && params.containsKey("pageSize")) {
                return records(Integer.parseInt(params.get("pageNo")), Integer.parseInt(params.get("pageSize")));
            }
            String hidden = params.size() == 1 ? params.get("") : null;
            if (hidden != null && hidden.matches("-?\\d+")) {
                return resource("categories.json");
            }
            if (hidden != null && hidden.startsWith("[")) {
                return picCheck(new JSONArray(hidden).getString(0));
            }
        } catch (JSONException | NumberFormatException e) {
            return null;
        }
        return null;
    }

    /**
     * One page of a category's templates. The answer holds both forms the app reads from this request: a page
     * with its random id ({page, randomId}) and the bare list page ({current, pages, records, size, total}).
     */
    private String page(int categoryId, int pageNo, int pageSize, String randomId) throws IOException, JSONException {
        JSONArray all = new JSONArray(resource("templates.json"));
        List<JSONObject> inCategory = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject template = all.getJSONObject(i);
            if (template.getString("categoryId").equals(String.valueOf(categoryId))) {
                inCategory.add(absolute(template));
            }
        }
        int size = Math.max(pageSize, 1);
        JSONObject list = listPage(inCategory, Math.max(pageNo, 1), size);
        JSONObject answer = new JSONObject(list.toString());
        answer.put("page", list);
        answer.put("randomId", randomId == null ? -1 : Integer.parseInt(randomId));
        return answer.toString();
    }

    private String swap(String faces) throws JSONException {
        String face = faces.startsWith("[") ? new JSONArray(faces).getString(0) : faces;
        String requestId = "swap-" + (swaps.size() + 1);
        swaps.put(requestId, face);
        polls.put(requestId, 0);
        return new JSONObject().put("code", face.isEmpty() ? "400" : "200").put("message", face.isEmpty() ? "no face picture" : "").put("requestId", requestId)
                .put("success", !face.isEmpty()).toString();
    }

    /**
     * A swap's state: queued (status 1) the first time it is asked, then done (2) with its result picture; failed (3,
     * error code 404) when its face picture should be on this storage and is not.
     */
    private String state(String requestId) throws JSONException {
        String face = swaps.get(requestId);
        if (face == null) {
            return new JSONObject().put("requestId", requestId).put("status", 3).put("errorCode", "404")
                    .put("resultImgUrls", new JSONArray()).put("templateUrl", "").put("templateName", "")
                    .put("compsDate", "").toString();
        }
        int asked = polls.merge(requestId, 1, Integer::sum);
        if (isMissing(face)) {
            return swapState(requestId, face, 3).put("errorCode", "404").toString();
        }
        return swapState(requestId, face, asked > 1 ? 2 : 1).toString();
    }

    /** A face picture on this host's storage that was never put there. */
    private boolean isMissing(String face) {
        String prefix = host + "oss/";
        return face.startsWith(prefix) && !objects.containsKey("/oss/" + face.substring(prefix.length()));
    }

    private JSONObject swapState(String requestId, String face, int status) throws JSONException {
        JSONObject state = new JSONObject().put("requestId", requestId).put("status", status).put("errorCode", "")
                .put("resultImgUrls", new JSONArray()).put("templateName", "").put("compsDate", "");
        if (status == 3) {
            return state.put("templateUrl", face);
        }
        if (status == 1) {
            state.put("queueStatus", new JSONObject().put("inQueue", true).put("rank", 1).put("waitTime", 1));
        } else {
            String result = resultOf(face);
            keepResult(face, result);
            state.put("resultImgUrl", result).put("resultImgUrls", new JSONArray().put(result))
                    .put("picComps", new JSONArray().put(new JSONObject().put("url", result)));
        }
        return state.put("templateUrl", face);
    }

    private String records(int pageNo, int pageSize) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        for (Map.Entry<String, String> swap : swaps.entrySet()) {
            all.add(swapState(swap.getKey(), swap.getValue(), isMissing(swap.getValue()) ? 3 : polls.get(swap.getKey()) > 1 ? 2 : 1));
        }
        return listPage(all, Math.max(pageNo, 1), Math.max(pageSize, 1)).toString();
    }

    /**
     * FaceSwapViewModel's LTV request (form params accessKey, deviceId, prdId, sign, timestamp): that product's
     * user revenue from aiface/ltv.json (its "default" entry for another product).
     */
    private String ltv(String prdId) throws IOException, JSONException {
        JSONObject all = new JSONObject(resource("ltv.json"));
        return all.optJSONObject(prdId == null ? "" : prdId) != null ? all.getJSONObject(prdId).toString() : all.getJSONObject("default").toString();
    }

    /** A done swap's result picture, kept on the storage when the face picture is there: the face with its colours turned. */
    private void keepResult(String face, String result) {
        String prefix = host + "oss/";
        if (face.startsWith(prefix) && result.startsWith(prefix)) {
            byte[] picture = objects.get("/oss/" + face.substring(prefix.length()));
            if (picture != null) {
                objects.put("/oss/" + result.substring(prefix.length()), turned(picture));
            }
        }
    }

    /** The uploaded picture (by its id, the object key) checked: its url on this host. */
    private String picCheck(String id) throws JSONException {
        return new JSONObject().put("checkId", id).put("message", "").put("success", !id.isEmpty())
                .put("imgOssUrl", host + "oss/" + id).toString();
    }

    /** The swap's result picture: the face picture's url with "_swap" before its extension. */
    private static String resultOf(String face) {
        int dot = face.lastIndexOf('.');
        return dot > face.lastIndexOf('/') ? face.substring(0, dot) + "_swap" + face.substring(dot) : face + "_swap";
    }

    private static JSONObject listPage(List<JSONObject> all, int pageNo, int size) throws JSONException {
        JSONArray records = new JSONArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) {
            records.put(all.get(i));
        }
        return new JSONObject().put("current", pageNo).put("pages", (all.size() + size - 1) / size)
                .put("records", records).put("size", size).put("total", all.size());
    }

    private JSONObject absolute(JSONObject template) throws JSONException {
        template.put("templateLink", host + template.getString("templateLink"));
        JSONArray items = template.optJSONArray("itemList");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            item.put("templateLink", host + item.getString("templateLink"));
        }
        return template;
    }

    // ---- change age, change hair, beauty, photo fix (ChangeAgeVM's submit requests) ----

    /**
     * ChangeAgeVM's submit requests put the picture's url, the age or hair type and the ad's params under the one
     * hidden key, so only the last, the params (a JSON object, or "" before any reward ad), reaches this server.
     */
    private static boolean isMakeRequest(Object value) {
        return value instanceof String && (((String) value).isEmpty() || ((String) value).startsWith("{"));
    }

    /**
     * The made picture: the last object uploaded to the storage with its colours turned (kept beside it with
     * "_made" before its extension, and served from there); {imageUrl: ""} when nothing was uploaded.
     */
    private String made() throws JSONException {
        String source = null;
        for (String path : objects.keySet()) {
            if (!path.contains("_made") && !path.contains("_swap")) {
                source = path;
            }
        }
        if (source == null) {
            return new JSONObject().put("imageUrl", "").toString();
        }
        int dot = source.lastIndexOf('.');
        String path = dot > source.lastIndexOf('/') ? source.substring(0, dot) + "_made" + source.substring(dot) : source + "_made";
        objects.put(path, turned(objects.get(source)));
        return new JSONObject().put("imageUrl", host + path.substring(1)).toString();
    }

    /** The picture with each pixel's colour inverted, as a PNG (the bytes reversed when they are no picture). */
    static byte[] turned(byte[] picture) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
            if (image != null) {
                for (int y = 0; y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++) {
                        image.setRGB(x, y, image.getRGB(x, y) ^ 0x00FFFFFF);
                    }
                }
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "png", out);
                return out.toByteArray();
            }
        } catch (IOException e) {
            // not a picture: fall through
        }
        byte[] reversed = new byte[picture.length];
        for (int i = 0; i < picture.length; i++) {
            reversed[i] = picture[picture.length - 1 - i];
        }
        return reversed;
    }

    // ---- end of change age, change hair, beauty, photo fix ----

    private static Map<String, String> form(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(pair.substring(0, Math.max(eq, 0)), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = AiFaceRoutes.class.getResourceAsStream("/backend/aiface/" + name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
