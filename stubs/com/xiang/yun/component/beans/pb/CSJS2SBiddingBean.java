// Stand-in for the maker's generated CSJS2SBiddingBean (the Pangle server-side bid request and answer), held in
// DynamicMessages (see DynamicPb). Fields as the callers set and read them:
// message CsjReq { string token = 1; repeated string ads_lots = 2; }
// message CsjResp { int32 status_code = 1; string reason = 2; string desc = 3; double price = 4; string adm = 5; repeated string win_notice_url = 6; repeated string loss_notice_url = 7; }
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.ProtocolStringList;

import java.util.ArrayList;
import java.util.List;

import static com.xiang.yun.component.beans.pb.DynamicPb.field;
import static com.xiang.yun.component.beans.pb.DynamicPb.repeated;

public final class CSJS2SBiddingBean {
    private static final Descriptors.FileDescriptor FILE = DynamicPb.file("csj_s2s_bidding.proto",
            DescriptorProto.newBuilder().setName("CsjReq")
                    .addField(field("token", 1, Type.TYPE_STRING))
                    .addField(field("ads_lots", 2, Type.TYPE_STRING).toBuilder().setLabel(FieldDescriptorProto.Label.LABEL_REPEATED))
                    .build(),
            DescriptorProto.newBuilder().setName("CsjResp")
                    .addField(field("status_code", 1, Type.TYPE_INT32))
                    .addField(field("reason", 2, Type.TYPE_STRING))
                    .addField(field("desc", 3, Type.TYPE_STRING))
                    .addField(field("price", 4, Type.TYPE_DOUBLE))
                    .addField(field("adm", 5, Type.TYPE_STRING))
                    .addField(field("win_notice_url", 6, Type.TYPE_STRING).toBuilder().setLabel(FieldDescriptorProto.Label.LABEL_REPEATED))
                    .addField(field("loss_notice_url", 7, Type.TYPE_STRING).toBuilder().setLabel(FieldDescriptorProto.Label.LABEL_REPEATED))
                    .build());

    private CSJS2SBiddingBean() {
    }

    static Descriptors.Descriptor descriptor(String name) {
        return FILE.findMessageTypeByName(name);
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
                super(DynamicMessage.newBuilder(descriptor("CsjReq")), Req::new);
            }

            public Builder setToken(String value) {
                set("token", value);
                return this;
            }

            public Builder addAdsLots(String value) {
                addRepeatedField(getDescriptorForType().findFieldByName("ads_lots"), value);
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
            return new Resp(DynamicMessage.getDefaultInstance(descriptor("CsjResp")));
        }

        public int getStatusCode() {
            return (Integer) get("status_code");
        }

        public String getDesc() {
            return (String) get("desc");
        }

        public double getPrice() {
            return (Double) get("price");
        }

        public String getAdm() {
            return (String) get("adm");
        }

        public ProtocolStringList getWinNoticeUrlList() {
            List<String> items = new ArrayList<>();
            for (Object item : (List<?>) get("win_notice_url")) {
                items.add((String) item);
            }
            return new LazyStringArrayList(items);
        }

        public int getWinNoticeUrlCount() {
            return ((List<?>) get("win_notice_url")).size();
        }

        public ProtocolStringList getLossNoticeUrlList() {
            List<String> items = new ArrayList<>();
            for (Object item : (List<?>) get("loss_notice_url")) {
                items.add((String) item);
            }
            return new LazyStringArrayList(items);
        }

        public int getLossNoticeUrlCount() {
            return ((List<?>) get("loss_notice_url")).size();
        }

        public static final class Builder extends DynamicPb.PbBuilder<Resp> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("CsjResp")), Resp::new);
            }

            public Builder setStatusCode(int value) {
                set("status_code", value);
                return this;
            }

            public Builder setReason(String value) {
                set("reason", value);
                return this;
            }

            public Builder setDesc(String value) {
                set("desc", value);
                return this;
            }

            public Builder setPrice(double value) {
                set("price", value);
                return this;
            }

            public Builder setAdm(String value) {
                set("adm", value);
                return this;
            }

            public Builder addWinNoticeUrl(String value) {
                addRepeatedField(getDescriptorForType().findFieldByName("win_notice_url"), value);
                return this;
            }

            public Builder addLossNoticeUrl(String value) {
                addRepeatedField(getDescriptorForType().findFieldByName("loss_notice_url"), value);
                return this;
            }
        }
    }
}
