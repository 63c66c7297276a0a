// Stand-in for the maker's generated KuaiShouS2SBiddingBean (the Kuaishou server-side bid request and answer), held in
// DynamicMessages (see DynamicPb). Fields as the callers set and read them:
// message AdImpInfo { int64 pos_id = 1; }
// message Req { string sdk_token = 1; repeated AdImpInfo ad_imp_info = 2; }
// message AdBids { int64 creative_id = 1; int64 ecpm = 2; int64 bid_ecpm = 3; string win_notice_url = 4;
//   string loss_notice_url = 5; }
// message KsOriginResponse { int64 result = 1; string error_msg = 2; int64 llsid = 3; string egid = 4; string cookie = 5;
//   string imp_ad_info = 6; string extra = 7; repeated AdBids ad_bids = 8; }
// message Resp { string request_id = 1; KsOriginResponse ks_origin_response = 2; }
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;

import java.util.ArrayList;
import java.util.List;

import static com.xiang.yun.component.beans.pb.DynamicPb.field;
import static com.xiang.yun.component.beans.pb.DynamicPb.repeated;

public final class KuaiShouS2SBiddingBean {
    private static final Descriptors.FileDescriptor FILE = DynamicPb.file("ks_s2s_bidding.proto",
            DescriptorProto.newBuilder().setName("AdImpInfo")
                    .addField(field("pos_id", 1, Type.TYPE_INT64))
                    .build(),
            DescriptorProto.newBuilder().setName("Req")
                    .addField(field("sdk_token", 1, Type.TYPE_STRING))
                    .addField(repeated("ad_imp_info", 2, "AdImpInfo"))
                    .build(),
            DescriptorProto.newBuilder().setName("AdBids")
                    .addField(field("creative_id", 1, Type.TYPE_INT64))
                    .addField(field("ecpm", 2, Type.TYPE_INT64))
                    .addField(field("bid_ecpm", 3, Type.TYPE_INT64))
                    .addField(field("win_notice_url", 4, Type.TYPE_STRING))
                    .addField(field("loss_notice_url", 5, Type.TYPE_STRING))
                    .build(),
            DescriptorProto.newBuilder().setName("KsOriginResponse")
                    .addField(field("result", 1, Type.TYPE_INT64))
                    .addField(field("error_msg", 2, Type.TYPE_STRING))
                    .addField(field("llsid", 3, Type.TYPE_INT64))
                    .addField(field("egid", 4, Type.TYPE_STRING))
                    .addField(field("cookie", 5, Type.TYPE_STRING))
                    .addField(field("imp_ad_info", 6, Type.TYPE_STRING))
                    .addField(field("extra", 7, Type.TYPE_STRING))
                    .addField(repeated("ad_bids", 8, "AdBids"))
                    .build(),
            DescriptorProto.newBuilder().setName("Resp")
                    .addField(field("request_id", 1, Type.TYPE_STRING))
                    .addField(field("ks_origin_response", 2, Type.TYPE_MESSAGE).toBuilder().setTypeName("KsOriginResponse"))
                    .build());

    private KuaiShouS2SBiddingBean() {
    }

    static Descriptors.Descriptor descriptor(String name) {
        return FILE.findMessageTypeByName(name);
    }

    public static final class AdImpInfo extends DynamicPb.Pb<AdImpInfo> {
        AdImpInfo(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdImpInfo wrap(DynamicMessage message) {
            return new AdImpInfo(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends DynamicPb.PbBuilder<AdImpInfo> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("AdImpInfo")), AdImpInfo::new);
            }

            public Builder setPosId(long value) {
                set("pos_id", value);
                return this;
            }
        }
    }

    public static final class Req extends DynamicPb.Pb<Req> {
        Req(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Req wrap(DynamicMessage message) {
            return new Req(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends DynamicPb.PbBuilder<Req> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("Req")), Req::new);
            }

            public Builder setSdkToken(String value) {
                set("sdk_token", value);
                return this;
            }

            public Builder addAdImpInfo(AdImpInfo value) {
                addRepeatedField(getDescriptorForType().findFieldByName("ad_imp_info"), value.message);
                return this;
            }
        }
    }

    public static final class AdBids extends DynamicPb.Pb<AdBids> {
        AdBids(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdBids wrap(DynamicMessage message) {
            return new AdBids(message);
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(descriptor("AdBids")));
        }

        @Override
        public Builder toBuilder() {
            return new Builder(message.toBuilder());
        }

        public long getEcpm() {
            return (Long) get("ecpm");
        }

        public long getBidEcpm() {
            return (Long) get("bid_ecpm");
        }

        public String getWinNoticeUrl() {
            return (String) get("win_notice_url");
        }

        public String getLossNoticeUrl() {
            return (String) get("loss_notice_url");
        }

        public static final class Builder extends DynamicPb.PbBuilder<AdBids> {
            Builder(DynamicMessage.Builder builder) {
                super(builder, AdBids::new);
            }

            public Builder setCreativeId(long value) {
                set("creative_id", value);
                return this;
            }

            public Builder setEcpm(long value) {
                set("ecpm", value);
                return this;
            }

            public Builder setBidEcpm(long value) {
                set("bid_ecpm", value);
                return this;
            }

            public Builder setWinNoticeUrl(String value) {
                set("win_notice_url", value);
                return this;
            }

            public Builder setLossNoticeUrl(String value) {
                set("loss_notice_url", value);
                return this;
            }
        }
    }

    public static final class KsOriginResponse extends DynamicPb.Pb<KsOriginResponse> {
        KsOriginResponse(DynamicMessage message) {
            super(message);
        }

        @Override
        protected KsOriginResponse wrap(DynamicMessage message) {
            return new KsOriginResponse(message);
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(descriptor("KsOriginResponse")));
        }

        @Override
        public Builder toBuilder() {
            return new Builder(message.toBuilder());
        }

        public long getResult() {
            return (Long) get("result");
        }

        public String getErrorMsg() {
            return (String) get("error_msg");
        }

        public List<AdBids> getAdBidsList() {
            List<AdBids> bids = new ArrayList<>();
            for (Object bid : (List<?>) get("ad_bids")) {
                bids.add(new AdBids((DynamicMessage) bid));
            }
            return bids;
        }

        public AdBids getAdBids(int index) {
            return getAdBidsList().get(index);
        }

        public static final class Builder extends DynamicPb.PbBuilder<KsOriginResponse> {
            Builder(DynamicMessage.Builder builder) {
                super(builder, KsOriginResponse::new);
            }

            private Descriptors.FieldDescriptor adBids() {
                return getDescriptorForType().findFieldByName("ad_bids");
            }

            public Builder setResult(long value) {
                set("result", value);
                return this;
            }

            public Builder setErrorMsg(String value) {
                set("error_msg", value);
                return this;
            }

            public Builder setLlsid(long value) {
                set("llsid", value);
                return this;
            }

            public Builder setEgid(String value) {
                set("egid", value);
                return this;
            }

            public Builder setCookie(String value) {
                set("cookie", value);
                return this;
            }

            public Builder setImpAdInfo(String value) {
                set("imp_ad_info", value);
                return this;
            }

            public Builder setExtra(String value) {
                set("extra", value);
                return this;
            }

            public Builder addAdBids(AdBids value) {
                addRepeatedField(adBids(), value.message);
                return this;
            }

            public Builder setAdBids(int index, AdBids value) {
                setRepeatedField(adBids(), index, value.message);
                return this;
            }
        }
    }

    public static final class Resp extends DynamicPb.Pb<Resp> {
        Resp(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Resp wrap(DynamicMessage message) {
            return new Resp(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Resp getDefaultInstance() {
            return new Resp(DynamicMessage.getDefaultInstance(descriptor("Resp")));
        }

        public KsOriginResponse getKsOriginResponse() {
            return new KsOriginResponse((DynamicMessage) get("ks_origin_response"));
        }

        public static final class Builder extends DynamicPb.PbBuilder<Resp> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("Resp")), Resp::new);
            }

            public Builder setRequestId(String value) {
                set("request_id", value);
                return this;
            }

            public Builder setKsOriginResponse(KsOriginResponse value) {
                set("ks_origin_response", value.message);
                return this;
            }
        }
    }
}
