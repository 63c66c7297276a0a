// Stand-in for the maker's generated CSJS2SBiddingCustomBean (Pangle's own bid request and answer), held in
// DynamicMessages (see DynamicPb). Fields as the callers set and read them:
// message BidRequest { string request_id = 1; string adx_name = 2; string ip = 3; repeated AdSlot adslots = 4; string sdk_token = 5; }
// message AdSlot { string id = 1; }
// message BidResponse { int32 status_code = 1; string reason = 2; string desc = 3; repeated Ad ads = 4; }
// message Ad { int64 price = 1; MaterialMeta creative = 2; }
// message MaterialMeta { string adm = 1; repeated string win_notice_url = 2; repeated string loss_notice_url = 3; }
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

public final class CSJS2SBiddingCustomBean {
    private static final Descriptors.FileDescriptor FILE = DynamicPb.file("csj_s2s_bidding_custom.proto",
            DescriptorProto.newBuilder().setName("BidRequest")
                    .addField(field("request_id", 1, Type.TYPE_STRING))
                    .addField(field("adx_name", 2, Type.TYPE_STRING))
                    .addField(field("ip", 3, Type.TYPE_STRING))
                    .addField(repeated("adslots", 4, "AdSlot"))
                    .addField(field("sdk_token", 5, Type.TYPE_STRING))
                    .build(),
            DescriptorProto.newBuilder().setName("AdSlot")
                    .addField(field("id", 1, Type.TYPE_STRING))
                    .build(),
            DescriptorProto.newBuilder().setName("BidResponse")
                    .addField(field("status_code", 1, Type.TYPE_INT32))
                    .addField(field("reason", 2, Type.TYPE_STRING))
                    .addField(field("desc", 3, Type.TYPE_STRING))
                    .addField(repeated("ads", 4, "Ad"))
                    .build(),
            DescriptorProto.newBuilder().setName("Ad")
                    .addField(field("price", 1, Type.TYPE_INT64))
                    .addField(field("creative", 2, Type.TYPE_MESSAGE).toBuilder().setTypeName("MaterialMeta"))
                    .build(),
            DescriptorProto.newBuilder().setName("MaterialMeta")
                    .addField(field("adm", 1, Type.TYPE_STRING))
                    .addField(field("win_notice_url", 2, Type.TYPE_STRING).toBuilder().setLabel(FieldDescriptorProto.Label.LABEL_REPEATED))
                    .addField(field("loss_notice_url", 3, Type.TYPE_STRING).toBuilder().setLabel(FieldDescriptorProto.Label.LABEL_REPEATED))
                    .build());

    private CSJS2SBiddingCustomBean() {
    }

    static Descriptors.Descriptor descriptor(String name) {
        return FILE.findMessageTypeByName(name);
    }

    public static final class BidRequest extends DynamicPb.Pb<BidRequest> {
        BidRequest(DynamicMessage message) {
            super(message);
        }

        @Override
        protected BidRequest wrap(DynamicMessage message) {
            return new BidRequest(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends DynamicPb.PbBuilder<BidRequest> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("BidRequest")), BidRequest::new);
            }

            public Builder setRequestId(String value) {
                set("request_id", value);
                return this;
            }

            public Builder setAdxName(String value) {
                set("adx_name", value);
                return this;
            }

            public Builder setIp(String value) {
                set("ip", value);
                return this;
            }

            public Builder addAdslots(BidRequest.AdSlot value) {
                addRepeatedField(getDescriptorForType().findFieldByName("adslots"), value.message);
                return this;
            }

            public Builder setSdkToken(String value) {
                set("sdk_token", value);
                return this;
            }
        }

        public static final class AdSlot extends DynamicPb.Pb<AdSlot> {
            AdSlot(DynamicMessage message) {
                super(message);
            }

            @Override
            protected AdSlot wrap(DynamicMessage message) {
                return new AdSlot(message);
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder extends DynamicPb.PbBuilder<AdSlot> {
                Builder() {
                    super(DynamicMessage.newBuilder(descriptor("AdSlot")), AdSlot::new);
                }

                public Builder setId(String value) {
                    set("id", value);
                    return this;
                }
            }
        }
    }

    public static final class BidResponse extends DynamicPb.Pb<BidResponse> {
        BidResponse(DynamicMessage message) {
            super(message);
        }

        @Override
        protected BidResponse wrap(DynamicMessage message) {
            return new BidResponse(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static BidResponse getDefaultInstance() {
            return new BidResponse(DynamicMessage.getDefaultInstance(descriptor("BidResponse")));
        }

        public int getStatusCode() {
            return (Integer) get("status_code");
        }

        public String getReason() {
            return (String) get("reason");
        }

        public String getDesc() {
            return (String) get("desc");
        }

        public List<BidResponse.Ad> getAdsList() {
            List<BidResponse.Ad> items = new ArrayList<>();
            for (Object item : (List<?>) get("ads")) {
                items.add(new BidResponse.Ad((DynamicMessage) item));
            }
            return items;
        }

        public int getAdsCount() {
            return ((List<?>) get("ads")).size();
        }

        public BidResponse.Ad getAds(int index) {
            return getAdsList().get(index);
        }

        public static final class Builder extends DynamicPb.PbBuilder<BidResponse> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("BidResponse")), BidResponse::new);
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

            public Builder addAds(BidResponse.Ad value) {
                addRepeatedField(getDescriptorForType().findFieldByName("ads"), value.message);
                return this;
            }
        }

        public static final class Ad extends DynamicPb.Pb<Ad> {
            Ad(DynamicMessage message) {
                super(message);
            }

            @Override
            protected Ad wrap(DynamicMessage message) {
                return new Ad(message);
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public long getPrice() {
                return (Long) get("price");
            }

            public BidResponse.Ad.MaterialMeta getCreative() {
                return new BidResponse.Ad.MaterialMeta((DynamicMessage) get("creative"));
            }

            public static final class Builder extends DynamicPb.PbBuilder<Ad> {
                Builder() {
                    super(DynamicMessage.newBuilder(descriptor("Ad")), Ad::new);
                }

                public Builder setPrice(long value) {
                    set("price", value);
                    return this;
                }

                public Builder setCreative(BidResponse.Ad.MaterialMeta value) {
                    set("creative", value.message);
                    return this;
                }
            }

            public static final class MaterialMeta extends DynamicPb.Pb<MaterialMeta> {
                MaterialMeta(DynamicMessage message) {
                    super(message);
                }

                @Override
                protected MaterialMeta wrap(DynamicMessage message) {
                    return new MaterialMeta(message);
                }

                public static Builder newBuilder() {
                    return new Builder();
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

                public static final class Builder extends DynamicPb.PbBuilder<MaterialMeta> {
                    Builder() {
                        super(DynamicMessage.newBuilder(descriptor("MaterialMeta")), MaterialMeta::new);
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
    }
}
