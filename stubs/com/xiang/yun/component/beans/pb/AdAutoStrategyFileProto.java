// Stand-in for the maker's generated AdAutoStrategyFileProto (the auto-strategy file answer), held in
// DynamicMessages (see DynamicPb). Fields as the callers read them:
// message AdAutoStrategyFileResponse { repeated AdAutoStrategyConfig flash = 1; repeated AutoStrategyAddress addr = 2; }
// message AdAutoStrategyConfig { string auto_strategy_id = 1; int32 ad_position_type = 2; repeated AdAutoStrategyGroup ad_auto_strategy_tables = 3; }
// message AutoStrategyAddress { string auto_strategy_id = 1; int32 ad_position_type = 2; string url = 3; }
// message AdAutoStrategyGroup { int32 abscissa = 1; double bid_price_high = 2; double bid_price_low = 3;
//   repeated AdAutoStrategyItem auto_strategy_details = 4; repeated string ad_platforms = 5; }
// message AdAutoStrategyItem { double ecpm_gap_high = 1; double ecpm_gap_low = 2; int32 ordinate = 3; double probability = 4; }
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import static com.xiang.yun.component.beans.pb.DynamicPb.field;
import static com.xiang.yun.component.beans.pb.DynamicPb.repeated;

public final class AdAutoStrategyFileProto {
    private static final Descriptors.FileDescriptor FILE = DynamicPb.file("ad_auto_strategy_file.proto",
            DescriptorProto.newBuilder().setName("AdAutoStrategyFileResponse")
                    .addField(repeated("flash", 1, "AdAutoStrategyConfig"))
                    .addField(repeated("addr", 2, "AutoStrategyAddress")).build(),
            DescriptorProto.newBuilder().setName("AdAutoStrategyConfig")
                    .addField(field("auto_strategy_id", 1, Type.TYPE_STRING))
                    .addField(field("ad_position_type", 2, Type.TYPE_INT32))
                    .addField(repeated("ad_auto_strategy_tables", 3, "AdAutoStrategyGroup")).build(),
            DescriptorProto.newBuilder().setName("AutoStrategyAddress")
                    .addField(field("auto_strategy_id", 1, Type.TYPE_STRING))
                    .addField(field("ad_position_type", 2, Type.TYPE_INT32))
                    .addField(field("url", 3, Type.TYPE_STRING)).build(),
            DescriptorProto.newBuilder().setName("AdAutoStrategyGroup")
                    .addField(field("abscissa", 1, Type.TYPE_INT32))
                    .addField(field("bid_price_high", 2, Type.TYPE_DOUBLE))
                    .addField(field("bid_price_low", 3, Type.TYPE_DOUBLE))
                    .addField(repeated("auto_strategy_details", 4, "AdAutoStrategyItem"))
                    .addField(field("ad_platforms", 5, Type.TYPE_STRING).toBuilder()
                            .setLabel(FieldDescriptorProto.Label.LABEL_REPEATED)).build(),
            DescriptorProto.newBuilder().setName("AdAutoStrategyItem")
                    .addField(field("ecpm_gap_high", 1, Type.TYPE_DOUBLE))
                    .addField(field("ecpm_gap_low", 2, Type.TYPE_DOUBLE))
                    .addField(field("ordinate", 3, Type.TYPE_INT32))
                    .addField(field("probability", 4, Type.TYPE_DOUBLE)).build());

    static Descriptors.Descriptor descriptor(String name) {
        return FILE.findMessageTypeByName(name);
    }

    static <M> List<M> list(Object values, Function<DynamicMessage, M> wrap) {
        List<M> list = new ArrayList<>();
        for (Object value : (List<?>) values) {
            list.add(wrap.apply((DynamicMessage) value));
        }
        return list;
    }

    public static final class AdAutoStrategyFileResponse extends DynamicPb.Pb<AdAutoStrategyFileResponse> {
        AdAutoStrategyFileResponse(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyFileResponse wrap(DynamicMessage message) {
            return new AdAutoStrategyFileResponse(message);
        }

        public static AdAutoStrategyFileResponse getDefaultInstance() {
            return new AdAutoStrategyFileResponse(DynamicMessage.getDefaultInstance(descriptor("AdAutoStrategyFileResponse")));
        }

        public List<AdAutoStrategyConfig> getFlashList() {
            return list(get("flash"), AdAutoStrategyConfig::new);
        }

        public List<AutoStrategyAddress> getAddrList() {
            return list(get("addr"), AutoStrategyAddress::new);
        }
    }

    public static final class AdAutoStrategyConfig extends DynamicPb.Pb<AdAutoStrategyConfig> {
        AdAutoStrategyConfig(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyConfig wrap(DynamicMessage message) {
            return new AdAutoStrategyConfig(message);
        }

        /** One strategy as its own file holds it (AdStrategyCache). */
        public static AdAutoStrategyConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
            return new AdAutoStrategyConfig(DynamicMessage.parseFrom(descriptor("AdAutoStrategyConfig"), input));
        }

        public String getAutoStrategyId() {
            return (String) get("auto_strategy_id");
        }

        public int getAdPositionType() {
            return (Integer) get("ad_position_type");
        }

        public List<AdAutoStrategyGroup> getAdAutoStrategyTablesList() {
            return list(get("ad_auto_strategy_tables"), AdAutoStrategyGroup::new);
        }
    }

    public static final class AutoStrategyAddress extends DynamicPb.Pb<AutoStrategyAddress> {
        AutoStrategyAddress(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AutoStrategyAddress wrap(DynamicMessage message) {
            return new AutoStrategyAddress(message);
        }

        public String getAutoStrategyId() {
            return (String) get("auto_strategy_id");
        }

        public int getAdPositionType() {
            return (Integer) get("ad_position_type");
        }

        public String getUrl() {
            return (String) get("url");
        }
    }

    public static final class AdAutoStrategyGroup extends DynamicPb.Pb<AdAutoStrategyGroup> {
        AdAutoStrategyGroup(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyGroup wrap(DynamicMessage message) {
            return new AdAutoStrategyGroup(message);
        }

        public int getAbscissa() {
            return (Integer) get("abscissa");
        }

        public double getBidPriceHigh() {
            return (Double) get("bid_price_high");
        }

        public double getBidPriceLow() {
            return (Double) get("bid_price_low");
        }

        public List<AdAutoStrategyItem> getAutoStrategyDetailsList() {
            return list(get("auto_strategy_details"), AdAutoStrategyItem::new);
        }

        @SuppressWarnings("unchecked")
        public List<String> getAdPlatformsList() {
            return (List<String>) get("ad_platforms");
        }
    }

    public static final class AdAutoStrategyItem extends DynamicPb.Pb<AdAutoStrategyItem> {
        AdAutoStrategyItem(DynamicMessage message) {
            super(message);
        }

        @Override
        protected AdAutoStrategyItem wrap(DynamicMessage message) {
            return new AdAutoStrategyItem(message);
        }

        public double getEcpmGapHigh() {
            return (Double) get("ecpm_gap_high");
        }

        public double getEcpmGapLow() {
            return (Double) get("ecpm_gap_low");
        }

        public int getOrdinate() {
            return (Integer) get("ordinate");
        }

        public double getProbability() {
            return (Double) get("probability");
        }
    }
}
