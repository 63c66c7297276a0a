// Stand-in for the maker's generated GDTS2SBiddingBean (the GDT server-side bid request and answer), held in
// DynamicMessages (see DynamicPb). Fields as the callers set and read them:
// message Ext { string buyer_id = 1; }
// message App { string id = 1; string bundle = 2; string name = 3; }
// message Video { int32 h = 1; int32 w = 2; }
// message Imp { string bidfloorcur = 1; string tagid = 2; Video video = 3; }
// message Geo { string country = 1; }
// message DeviceExt { string oaid = 1; string android_id = 2; }
// message Device { string ua = 1; int32 h = 2; int32 w = 3; int32 connectiontype = 4; string ifa = 5; string make = 6; string model = 7; string osv = 8; string os = 9; string devicetype = 10; string language = 11; Geo geo = 12; DeviceExt ext = 13; }
// message Req { Ext ext = 1; App app = 2; repeated Imp imp = 3; Device device = 4; }
// message Bid { double price = 1; string lurl = 2; string nurl = 3; string id = 4; string impid = 5; string cid = 6; string crid = 7; string bundle = 8; int32 h = 9; int32 w = 10; }
// message SeatBid { string seat = 1; repeated Bid bid = 2; }
// message Resp { string id = 1; string bidid = 2; string cur = 3; string token = 4; string nbr = 5; repeated SeatBid seatbid = 6; }
package com.xiang.yun.component.beans.pb;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;

import java.util.ArrayList;
import java.util.List;

import static com.xiang.yun.component.beans.pb.DynamicPb.field;
import static com.xiang.yun.component.beans.pb.DynamicPb.repeated;

public final class GDTS2SBiddingBean {
    private static final Descriptors.FileDescriptor FILE = DynamicPb.file("gdt_s2s_bidding.proto",
            DescriptorProto.newBuilder().setName("Ext")
                    .addField(field("buyer_id", 1, Type.TYPE_STRING))
                    .build(),
            DescriptorProto.newBuilder().setName("App")
                    .addField(field("id", 1, Type.TYPE_STRING))
                    .addField(field("bundle", 2, Type.TYPE_STRING))
                    .addField(field("name", 3, Type.TYPE_STRING))
                    .build(),
            DescriptorProto.newBuilder().setName("Video")
                    .addField(field("h", 1, Type.TYPE_INT32))
                    .addField(field("w", 2, Type.TYPE_INT32))
                    .build(),
            DescriptorProto.newBuilder().setName("Imp")
                    .addField(field("bidfloorcur", 1, Type.TYPE_STRING))
                    .addField(field("tagid", 2, Type.TYPE_STRING))
                    .addField(field("video", 3, Type.TYPE_MESSAGE).toBuilder().setTypeName("Video"))
                    .build(),
            DescriptorProto.newBuilder().setName("Geo")
                    .addField(field("country", 1, Type.TYPE_STRING))
                    .build(),
            DescriptorProto.newBuilder().setName("DeviceExt")
                    .addField(field("oaid", 1, Type.TYPE_STRING))
                    .addField(field("android_id", 2, Type.TYPE_STRING))
                    .build(),
            DescriptorProto.newBuilder().setName("Device")
                    .addField(field("ua", 1, Type.TYPE_STRING))
                    .addField(field("h", 2, Type.TYPE_INT32))
                    .addField(field("w", 3, Type.TYPE_INT32))
                    .addField(field("connectiontype", 4, Type.TYPE_INT32))
                    .addField(field("ifa", 5, Type.TYPE_STRING))
                    .addField(field("make", 6, Type.TYPE_STRING))
                    .addField(field("model", 7, Type.TYPE_STRING))
                    .addField(field("osv", 8, Type.TYPE_STRING))
                    .addField(field("os", 9, Type.TYPE_STRING))
                    .addField(field("devicetype", 10, Type.TYPE_STRING))
                    .addField(field("language", 11, Type.TYPE_STRING))
                    .addField(field("geo", 12, Type.TYPE_MESSAGE).toBuilder().setTypeName("Geo"))
                    .addField(field("ext", 13, Type.TYPE_MESSAGE).toBuilder().setTypeName("DeviceExt"))
                    .build(),
            DescriptorProto.newBuilder().setName("Req")
                    .addField(field("ext", 1, Type.TYPE_MESSAGE).toBuilder().setTypeName("Ext"))
                    .addField(field("app", 2, Type.TYPE_MESSAGE).toBuilder().setTypeName("App"))
                    .addField(repeated("imp", 3, "Imp"))
                    .addField(field("device", 4, Type.TYPE_MESSAGE).toBuilder().setTypeName("Device"))
                    .build(),
            DescriptorProto.newBuilder().setName("Bid")
                    .addField(field("price", 1, Type.TYPE_DOUBLE))
                    .addField(field("lurl", 2, Type.TYPE_STRING))
                    .addField(field("nurl", 3, Type.TYPE_STRING))
                    .addField(field("id", 4, Type.TYPE_STRING))
                    .addField(field("impid", 5, Type.TYPE_STRING))
                    .addField(field("cid", 6, Type.TYPE_STRING))
                    .addField(field("crid", 7, Type.TYPE_STRING))
                    .addField(field("bundle", 8, Type.TYPE_STRING))
                    .addField(field("h", 9, Type.TYPE_INT32))
                    .addField(field("w", 10, Type.TYPE_INT32))
                    .build(),
            DescriptorProto.newBuilder().setName("SeatBid")
                    .addField(field("seat", 1, Type.TYPE_STRING))
                    .addField(repeated("bid", 2, "Bid"))
                    .build(),
            DescriptorProto.newBuilder().setName("Resp")
                    .addField(field("id", 1, Type.TYPE_STRING))
                    .addField(field("bidid", 2, Type.TYPE_STRING))
                    .addField(field("cur", 3, Type.TYPE_STRING))
                    .addField(field("token", 4, Type.TYPE_STRING))
                    .addField(field("nbr", 5, Type.TYPE_STRING))
                    .addField(repeated("seatbid", 6, "SeatBid"))
                    .build());

    private GDTS2SBiddingBean() {
    }

    static Descriptors.Descriptor descriptor(String name) {
        return FILE.findMessageTypeByName(name);
    }

    public static final class Ext extends DynamicPb.Pb<Ext> {
        Ext(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Ext wrap(DynamicMessage message) {
            return new Ext(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends DynamicPb.PbBuilder<Ext> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("Ext")), Ext::new);
            }

            public Builder setBuyerId(String value) {
                set("buyer_id", value);
                return this;
            }
        }
    }

    public static final class App extends DynamicPb.Pb<App> {
        App(DynamicMessage message) {
            super(message);
        }

        @Override
        protected App wrap(DynamicMessage message) {
            return new App(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends DynamicPb.PbBuilder<App> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("App")), App::new);
            }

            public Builder setId(String value) {
                set("id", value);
                return this;
            }

            public Builder setBundle(String value) {
                set("bundle", value);
                return this;
            }

            public Builder setName(String value) {
                set("name", value);
                return this;
            }
        }
    }

    public static final class Video extends DynamicPb.Pb<Video> {
        Video(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Video wrap(DynamicMessage message) {
            return new Video(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends DynamicPb.PbBuilder<Video> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("Video")), Video::new);
            }

            public Builder setH(int value) {
                set("h", value);
                return this;
            }

            public Builder setW(int value) {
                set("w", value);
                return this;
            }
        }
    }

    public static final class Imp extends DynamicPb.Pb<Imp> {
        Imp(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Imp wrap(DynamicMessage message) {
            return new Imp(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends DynamicPb.PbBuilder<Imp> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("Imp")), Imp::new);
            }

            public Builder setBidfloorcur(String value) {
                set("bidfloorcur", value);
                return this;
            }

            public Builder setTagid(String value) {
                set("tagid", value);
                return this;
            }

            public Builder setVideo(Video value) {
                set("video", value.message);
                return this;
            }
        }
    }

    public static final class Geo extends DynamicPb.Pb<Geo> {
        Geo(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Geo wrap(DynamicMessage message) {
            return new Geo(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends DynamicPb.PbBuilder<Geo> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("Geo")), Geo::new);
            }

            public Builder setCountry(String value) {
                set("country", value);
                return this;
            }
        }
    }

    public static final class DeviceExt extends DynamicPb.Pb<DeviceExt> {
        DeviceExt(DynamicMessage message) {
            super(message);
        }

        @Override
        protected DeviceExt wrap(DynamicMessage message) {
            return new DeviceExt(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends DynamicPb.PbBuilder<DeviceExt> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("DeviceExt")), DeviceExt::new);
            }

            public Builder setOaid(String value) {
                set("oaid", value);
                return this;
            }

            public Builder setAndroidId(String value) {
                set("android_id", value);
                return this;
            }
        }
    }

    public static final class Device extends DynamicPb.Pb<Device> {
        Device(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Device wrap(DynamicMessage message) {
            return new Device(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends DynamicPb.PbBuilder<Device> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("Device")), Device::new);
            }

            public Builder setUa(String value) {
                set("ua", value);
                return this;
            }

            public Builder setH(int value) {
                set("h", value);
                return this;
            }

            public Builder setW(int value) {
                set("w", value);
                return this;
            }

            public Builder setConnectiontype(int value) {
                set("connectiontype", value);
                return this;
            }

            public Builder setIfa(String value) {
                set("ifa", value);
                return this;
            }

            public Builder setMake(String value) {
                set("make", value);
                return this;
            }

            public Builder setModel(String value) {
                set("model", value);
                return this;
            }

            public Builder setOsv(String value) {
                set("osv", value);
                return this;
            }

            public Builder setOs(String value) {
                set("os", value);
                return this;
            }

            public Builder setDevicetype(String value) {
                set("devicetype", value);
                return this;
            }

            public Builder setLanguage(String value) {
                set("language", value);
                return this;
            }

            public Builder setGeo(Geo value) {
                set("geo", value.message);
                return this;
            }

            public Builder setExt(DeviceExt value) {
                set("ext", value.message);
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

            public Builder setExt(Ext value) {
                set("ext", value.message);
                return this;
            }

            public Builder setApp(App value) {
                set("app", value.message);
                return this;
            }

            public Builder addImp(Imp value) {
                addRepeatedField(getDescriptorForType().findFieldByName("imp"), value.message);
                return this;
            }

            public Builder setDevice(Device value) {
                set("device", value.message);
                return this;
            }
        }
    }

    public static final class Bid extends DynamicPb.Pb<Bid> {
        Bid(DynamicMessage message) {
            super(message);
        }

        @Override
        protected Bid wrap(DynamicMessage message) {
            return new Bid(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public double getPrice() {
            return (Double) get("price");
        }

        public String getLurl() {
            return (String) get("lurl");
        }

        public String getNurl() {
            return (String) get("nurl");
        }

        public static final class Builder extends DynamicPb.PbBuilder<Bid> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("Bid")), Bid::new);
            }

            public Builder setPrice(double value) {
                set("price", value);
                return this;
            }

            public Builder setLurl(String value) {
                set("lurl", value);
                return this;
            }

            public Builder setNurl(String value) {
                set("nurl", value);
                return this;
            }

            public Builder setId(String value) {
                set("id", value);
                return this;
            }

            public Builder setImpid(String value) {
                set("impid", value);
                return this;
            }

            public Builder setCid(String value) {
                set("cid", value);
                return this;
            }

            public Builder setCrid(String value) {
                set("crid", value);
                return this;
            }

            public Builder setBundle(String value) {
                set("bundle", value);
                return this;
            }

            public Builder setH(int value) {
                set("h", value);
                return this;
            }

            public Builder setW(int value) {
                set("w", value);
                return this;
            }
        }
    }

    public static final class SeatBid extends DynamicPb.Pb<SeatBid> {
        SeatBid(DynamicMessage message) {
            super(message);
        }

        @Override
        protected SeatBid wrap(DynamicMessage message) {
            return new SeatBid(message);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public List<Bid> getBidList() {
            List<Bid> items = new ArrayList<>();
            for (Object item : (List<?>) get("bid")) {
                items.add(new Bid((DynamicMessage) item));
            }
            return items;
        }

        public static final class Builder extends DynamicPb.PbBuilder<SeatBid> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("SeatBid")), SeatBid::new);
            }

            public Builder setSeat(String value) {
                set("seat", value);
                return this;
            }

            public Builder addBid(Bid value) {
                addRepeatedField(getDescriptorForType().findFieldByName("bid"), value.message);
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

        public String getToken() {
            return (String) get("token");
        }

        public String getNbr() {
            return (String) get("nbr");
        }

        public List<SeatBid> getSeatbidList() {
            List<SeatBid> items = new ArrayList<>();
            for (Object item : (List<?>) get("seatbid")) {
                items.add(new SeatBid((DynamicMessage) item));
            }
            return items;
        }

        public static final class Builder extends DynamicPb.PbBuilder<Resp> {
            Builder() {
                super(DynamicMessage.newBuilder(descriptor("Resp")), Resp::new);
            }

            public Builder setId(String value) {
                set("id", value);
                return this;
            }

            public Builder setBidid(String value) {
                set("bidid", value);
                return this;
            }

            public Builder setCur(String value) {
                set("cur", value);
                return this;
            }

            public Builder setToken(String value) {
                set("token", value);
                return this;
            }

            public Builder setNbr(String value) {
                set("nbr", value);
                return this;
            }

            public Builder addSeatbid(SeatBid value) {
                addRepeatedField(getDescriptorForType().findFieldByName("seatbid"), value.message);
                return this;
            }
        }
    }
}
