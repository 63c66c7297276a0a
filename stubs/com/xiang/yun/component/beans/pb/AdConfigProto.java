// Stand-in for the maker's generated AdConfigProto (the ad position config request and answer), held in
// DynamicMessages (see DynamicPb). Fields as the callers set and read them:
// message AdConfigRequest { string position = 1; string session_id = 2; bool realtime_bid = 3; string network_type = 4;
//   int32 operation_count = 5; int32 real_time_bid_type = 6; string pre_stg_id = 7; bool bid_support = 8;
//   int32 stg_type = 9; double cache_price = 10; repeated MaxBidEcpmMapEntry max_bid_ecpm_map = 11; }
// message AdConfigResp { string position_id = 1; string stg_id = 2; int32 ad_position_type = 3; repeated AdConfigItem items = 4; }
// message AdConfigItem { string ad_platform = 1; string ad_id = 2; int32 priority = 3; double ecpm = 4; }
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.DescriptorProtos.MessageOptions;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.xiang.yun.component.beans.pb.DynamicPb.field;
import static com.xiang.yun.component.beans.pb.DynamicPb.repeated;

public final class AdConfigProto {
    private static final Descriptors.FileDescriptor FILE = DynamicPb.file("ad_config.proto",
            DescriptorProto.newBuilder().setName("AdConfigRequest")
                    .addField(field("position", 1, Type.TYPE_STRING))
                    .addField(field("session_id", 2, Type.TYPE_STRING))
                    .addField(field("realtime_bid", 3, Type.TYPE_BOOL))
                    .addField(field("network_type", 4, Type.TYPE_STRING))
                    .addField(field("operation_count", 5, Type.TYPE_INT32))
                    .addField(field("real_time_bid_type", 6, Type.TYPE_INT32))
                    .addField(field("pre_stg_id", 7, Type.TYPE_STRING))
                    .addField(field("bid_support", 8, Type.TYPE_BOOL))
                    .addField(field("stg_type", 9, Type.TYPE_INT32))
                    .addField(field("cache_price", 10, Type.TYPE_DOUBLE))
                    .addField(repeated("max_bid_ecpm_map", 11, "MaxBidEcpmMapEntry"))
                    .addNestedType(DescriptorProto.newBuilder().setName("MaxBidEcpmMapEntry")
                            .addField(field("key", 1, Type.TYPE_STRING))
                            .addField(field("value", 2, Type.TYPE_DOUBLE))
                            .setOptions(MessageOptions.newBuilder().setMapEntry(true)))
                    .build(),
            DescriptorProto.newBuilder().setName("AdConfigItem")
                    .addField(field("ad_platform", 1, Type.TYPE_STRING))
                    .addField(field("ad_id", 2, Type.TYPE_STRING))
                    .addField(field("priority", 3, Type.TYPE_INT32))
                    .addField(field("ecpm", 4, Type.TYPE_DOUBLE))
                    .build(),
            DescriptorProto.newBuilder().setName("AdConfigResp")
                    .addField(field("position_id", 1, Type.TYPE_STRING))
                    .addField(field("stg_id", 2, Type.TYPE_STRING))
                    .addField(field("ad_position_type", 3, Type.TYPE_INT32))
                    .addField(repeated("items", 4, "AdConfigItem"))
                    .build());

    public static Descriptors.Descriptor descriptor(String name) {
        return FILE.findMessageTypeByName(name);
    }

    public static final class AdConfigRequest extends DynamicPb.Pb<AdConfigRequest> {
        AdConfigRequest(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdConfigRequest wrap(DynamicMessage message) {
            return new AdConfigRequest(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static AdConfigRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new AdConfigRequest(DynamicMessage.parseFrom(descriptor("AdConfigRequest"), data));
        }

        public String getPosition() {
            return (String) get("position");
        }

        public boolean getRealtimeBid() {
            return (Boolean) get("realtime_bid");
        }

        public static final class Builder extends DynamicPb.PbBuilder<AdConfigRequest> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("AdConfigRequest")), AdConfigRequest::new);
            }

            public Builder setPosition(String value) {
                set("position", value);
                return this;
            }

            public Builder setSessionId(String value) {
                set("session_id", value);
                return this;
            }

            public Builder setRealtimeBid(boolean value) {
                set("realtime_bid", value);
                return this;
            }

            public Builder setNetworkType(String value) {
                set("network_type", value);
                return this;
            }

            public Builder setOperationCount(int value) {
                set("operation_count", value);
                return this;
            }

            public Builder setRealTimeBidType(int value) {
                set("real_time_bid_type", value);
                return this;
            }

            public Builder setPreStgId(String value) {
                set("pre_stg_id", value);
                return this;
            }

            public Builder setBidSupport(boolean value) {
                set("bid_support", value);
                return this;
            }

            public Builder setStgType(int value) {
                set("stg_type", value);
                return this;
            }

            public Builder setCachePrice(double value) {
                set("cache_price", value);
                return this;
            }

            public Builder putAllMaxBidEcpmMap(Map<String, Double> values) {
                Descriptors.FieldDescriptor map = getDescriptorForType().findFieldByName("max_bid_ecpm_map");
                for (Map.Entry<String, Double> e : values.entrySet()) {
                    DynamicMessage.Builder entry = DynamicMessage.newBuilder(map.getMessageType());
                    entry.setField(map.getMessageType().findFieldByName("key"), e.getKey());
                    entry.setField(map.getMessageType().findFieldByName("value"), e.getValue());
                    addRepeatedField(map, entry.build());
                }
                return this;
            }
        }
    }

    public static final class AdConfigItem extends DynamicPb.Pb<AdConfigItem> {
        AdConfigItem(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdConfigItem wrap(DynamicMessage message) {
            return new AdConfigItem(message);
        }

        public String getAdPlatform() {
            return (String) get("ad_platform");
        }

        public String getAdId() {
            return (String) get("ad_id");
        }

        public int getPriority() {
            return (Integer) get("priority");
        }

        public double getEcpm() {
            return (Double) get("ecpm");
        }
    }

    public static final class AdConfigResp extends DynamicPb.Pb<AdConfigResp> {
        AdConfigResp(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdConfigResp wrap(DynamicMessage message) {
            return new AdConfigResp(message);
        }

        public static AdConfigResp getDefaultInstance() {
            return new AdConfigResp(DynamicMessage.getDefaultInstance(descriptor("AdConfigResp")));
        }

        public String getPositionId() {
            return (String) get("position_id");
        }

        public String getStgId() {
            return (String) get("stg_id");
        }

        public int getAdPositionType() {
            return (Integer) get("ad_position_type");
        }

        public List<AdConfigItem> getItemsList() {
            List<AdConfigItem> items = new ArrayList<>();
            for (Object item : (List<?>) get("items")) {
                items.add(new AdConfigItem((DynamicMessage) item));
            }
            return items;
        }
    }
}
