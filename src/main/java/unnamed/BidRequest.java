package unnamed;

import java.util.List;
import java.util.Map;

/** The JSON body of a GDT server-side bid (GdtBidService.requestBid), as fastjson writes its public fields. */
public class BidRequest {
    public String adSlotId;
    public List<Imp> imps;
    public App app;
    public Device device;
    public BidExt ext;

    public static class Imp {
        public String adSlotId;
        public String bidFloorCur;
        public String tagId;
        public Video video;

        public static class Video {
            public int h;
            public int w;
        }
    }

    public static class App {
        public String appId;
        public String bundle;
        public String name;
    }

    public static class Device {
        public String ua;
        public int h;
        public int w;
        public int connectionType;
        public String imei;
        /** As GdtBidService sets it: ParamConverter.convert of the imei. */
        public Map<String, Object> ifa;
        public String deviceId;
        public DeviceExt ext;
        public String make;
        public String model;
        public String os;
        public String osv;
        public String deviceType;
        public String language;
        public DeviceIds deviceIds;

        public static class DeviceExt {
            public String oaid;
        }

        public static class DeviceIds {
            public String oaid;
            public String androidId;
        }
    }

    public static class BidExt {
        public String buyerId;
    }
}
