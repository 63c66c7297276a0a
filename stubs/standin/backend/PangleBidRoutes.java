// Stand-in for the Pangle server-side bid (BiddingRequester): a bid whose SDK token is one the Pangle SDK stand-in
// makes (code id:ad type:express) gets an ad for that code id at a fixed price, with its win and loss notice urls.
package standin.backend;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.xiang.yun.component.beans.pb.CSJS2SBiddingBean;
import com.xiang.yun.component.beans.pb.CSJS2SBiddingCustomBean;
import com.xiang.yun.component.beans.pb.NetProtobuf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PangleBidRoutes {
    /** Every answer's price in fen (as the SDK stand-in's ads report). */
    static final long PRICE_FEN = 300;
    private static final Pattern TOKEN = Pattern.compile("(.+):\\d+:(true|false)");

    private PangleBidRoutes() {
    }

    /** The answer to a Pangle bid (protobuf body), else null. */
    static byte[] answer(byte[] body, String host) {
        // requestStandardBid: a CsjReq {token}; the answer is a CsjResp (price in yuan) in a NetProtobuf.Response.
        Matcher standard = TOKEN.matcher(token(CSJS2SBiddingBean.Req.newBuilder(), body, "token"));
        if (standard.matches()) {
            String codeId = standard.group(1);
            CSJS2SBiddingBean.Resp resp = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(0)
                    .setPrice(PRICE_FEN / 100d).setAdm(adm(codeId))
                    .addWinNoticeUrl(notice(host, "win", codeId)).addLossNoticeUrl(notice(host, "loss", codeId)).build();
            Descriptors.Descriptor outer = NetProtobuf.Response.getDescriptor();
            return DynamicMessage.newBuilder(outer).setField(outer.findFieldByName("code"), 0)
                    .setField(outer.findFieldByName("data"), resp.toByteString()).build().toByteArray();
        }
        // requestCustomBid: a BidRequest {sdk_token}; the answer is the BidResponse itself (price in fen).
        Matcher custom = TOKEN.matcher(token(CSJS2SBiddingCustomBean.BidRequest.newBuilder(), body, "sdk_token"));
        if (custom.matches()) {
            String codeId = custom.group(1);
            return CSJS2SBiddingCustomBean.BidResponse.newBuilder().setStatusCode(0)
                    .addAds(CSJS2SBiddingCustomBean.BidResponse.Ad.newBuilder().setPrice(PRICE_FEN)
                            .setCreative(CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.newBuilder().setAdm(adm(codeId))
                                    .addWinNoticeUrl(notice(host, "win", codeId))
                                    .addLossNoticeUrl(notice(host, "loss", codeId)).build()).build())
                    .build().toByteArray();
        }
        return null;
    }

    /** The ad's markup the SDK loads it by. */
    static String adm(String codeId) {
        return "csj-adm-" + codeId;
    }

    private static String notice(String host, String kind, String codeId) {
        return host + "csj/" + kind + "?code=" + codeId;
    }

    private static String token(Message.Builder request, byte[] body, String name) {
        try {
            Object value = request.mergeFrom(body).getField(request.getDescriptorForType().findFieldByName(name));
            return String.valueOf(value);
        } catch (InvalidProtocolBufferException e) {
            return "";
        }
    }
}
