// Stand-in for the app's ad config backend: answers the ad position config request (a protobuf AdConfigRequest,
// ProtoNetRequest) with that position's config from ad/positions.json, or the "default" entry for a position it
// does not list, wrapped in a NetProtobuf.Response (code 0, data = AdConfigResp).
package standin.backend;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiang.yun.component.beans.pb.AdConfigProto;
import com.xiang.yun.component.beans.pb.NetProtobuf;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdRoutes {
    private AdRoutes() {
    }

    /** The answer to a protobuf body that is an ad config request (it asks for realtime bidding), else null; a position the
     *  app names by a hidden id ("") gets the default entry. */
    static byte[] answer(byte[] body) {
        AdConfigProto.AdConfigRequest request;
        try {
            request = AdConfigProto.AdConfigRequest.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        if (!request.getRealtimeBid()) {
            return null;
        }
        try {
            return answer(request.getPosition(), new JSONObject(resource("ad/positions.json")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] answer(String positionId, JSONObject positions) throws JSONException {
        JSONObject position = positions.optJSONObject(positionId);
        if (position == null) {
            position = positions.getJSONObject("default");
        }
        Descriptors.Descriptor respType = AdConfigProto.descriptor("AdConfigResp");
        Descriptors.Descriptor itemType = AdConfigProto.descriptor("AdConfigItem");
        DynamicMessage.Builder resp = DynamicMessage.newBuilder(respType)
                .setField(respType.findFieldByName("position_id"), positionId)
                .setField(respType.findFieldByName("stg_id"), position.getString("stgId"))
                .setField(respType.findFieldByName("ad_position_type"), position.getInt("adPositionType"));
        JSONArray items = position.getJSONArray("adConfig");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            resp.addRepeatedField(respType.findFieldByName("items"), DynamicMessage.newBuilder(itemType)
                    .setField(itemType.findFieldByName("ad_platform"), item.getString("adPlatform"))
                    .setField(itemType.findFieldByName("ad_id"), item.getString("adId"))
                    .setField(itemType.findFieldByName("priority"), item.getInt("priority"))
                    .setField(itemType.findFieldByName("ecpm"), item.getDouble("ecpm"))
                    .build());
        }
        Descriptors.Descriptor outer = NetProtobuf.Response.getDescriptor();
        return DynamicMessage.newBuilder(outer)
                .setField(outer.findFieldByName("code"), 0)
                .setField(outer.findFieldByName("data"), resp.build().toByteString())
                .build().toByteArray();
    }

    private static String resource(String name) {
        try (InputStream in = AdRoutes.class.getResourceAsStream("/backend/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
