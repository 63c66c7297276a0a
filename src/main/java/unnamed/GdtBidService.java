/*
 * Builds a server-to-server ad bid request from app, screen, network and device details, sends it
 * over HTTP and hands either a parsed GDTS2SBiddingBean.Resp or an error message to a BidCallback.
 * The bid method picks one of two paths. When the shared ad configuration reports ready, it posts
 * a JSON body through a Volley queue and rebuilds the protobuf response by hand from the JSON
 * reply. Otherwise it sends a protobuf request and gets a protobuf response back directly. Both
 * paths use the same connection-type codes and read screen sizes and identifiers from the same
 * helpers. A shared instance is exposed through a holder class.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通 S2S 竞价服务
 * 按配置以 JSON 或 protobuf 方式发起竞价请求
 */
public final class GdtBidService extends BaseApiClient {
  public GdtBidService() {
    // The application context is read once, when the constructor runs. For the shared instance,
    // that happens when InstanceHolder is first initialised.
    super(AppBootstrap.getAppContext());
  }

  /**
   * 获取单例实例
   */
  public static GdtBidService getInstance() {
    // The instance is created during class initialisation of InstanceHolder. The JVM runs that
    // only once, so every caller of this method gets the same object.
    return InstanceHolder.getInstance();
  }

  public static class InstanceHolder {
    /**
     * The constructor is public, so other instances can still be created alongside this one.
     */
    public static final GdtBidService instance = new GdtBidService();

    public static GdtBidService getInstance() {
      return instance;
    }
  }

  /**
   * No base URL is supplied. Both request paths below build their own full URL.
   */
  @Override
  public String getBaseUrl() {
    return null;
  }

  /**
   * 发起竞价请求
   *
   * @param appId         应用ID
   * @param tagId         广告位ID
   * @param buyerId       买家ID
   * @param projectCodeId 写入设备信息 deviceId 的值
   * @param callback      竞价回调
   */
  public void bid(String appId, String tagId, String buyerId, String projectCodeId, BidCallback<GDTS2SBiddingBean.Resp> callback) {
    // Only the JSON path uses projectCodeId, writing it as device.deviceId. The protobuf path
    // drops it.
    if (AdConfigManager.getInstance().isReady()) {
      requestBid(appId, tagId, buyerId, projectCodeId, callback);
    } else {
      // 否则走 protobuf 请求
      sendBidRequest(appId, tagId, buyerId, callback);
    }
  }

  /**
   * 以 JSON 方式执行竞价请求
   */
  public final void requestBid(
      String appId,
      String tagId,
      String buyerId,
      String projectCodeId,
      BidCallback<GDTS2SBiddingBean.Resp> callback
  ) {
    // 组装Req对象
    BidRequest reqBody = new BidRequest();
    // The request and its single impression both take the same session id as adSlotId.
    reqBody.adSlotId = EventReporter3.getSessionId();

    // 组装 ImpBean 列表
    BidRequest.Imp impBean = new BidRequest.Imp();
    impBean.adSlotId = EventReporter3.getSessionId();
    // This is a fixed decoded value, the same one the protobuf path passes to setBidfloorcur.
    impBean.bidFloorCur = StringDecoder.decrypt("");

    // 组装 VideoBean
    BidRequest.Imp.Video videoBean = new BidRequest.Imp.Video();
    // The video size is the app-area height by the app-area width. device.h below uses the full
    // screen height, so with a hidden navigation bar the two heights can differ.
    videoBean.h = ScreenUtils.getAppScreenHeight();
    videoBean.w = ScreenUtils.getAppScreenWidth();
    impBean.video = videoBean;
    impBean.tagId = tagId;

    List<BidRequest.Imp> impList = new ArrayList<>();
    impList.add(impBean);
    reqBody.imps = impList;

    // 组装 AppBean
    BidRequest.App appBean = new BidRequest.App();
    appBean.appId = appId;
    appBean.bundle = AppUtils.getAppPackageName();
    appBean.name = AppUtils.getAppName();
    reqBody.app = appBean;

    // 组装 DeviceBean
    BidRequest.Device device = new BidRequest.Device();
    device.ua = DeviceInfoHelper.getUserAgent();
    device.h = ScreenUtils.getScreenHeight();
    device.w = ScreenUtils.getAppScreenWidth();

    // connectiontype
    NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
    // Codes: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6. Any other type, including no network or
    // unknown, becomes 0, and code 3 is never produced. sendBidRequest repeats this mapping, so
    // change both together.
    if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
      device.connectionType = 1;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
      device.connectionType = 2;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
      device.connectionType = 4;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
      device.connectionType = 5;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
      device.connectionType = 6;
    } else {
      device.connectionType = 0;
    }

    // ifa
    device.imei = DeviceInfoHelper.getImei(AppBootstrap.getAppContext());
    // ifa is derived from the IMEI through ParamConverter. The protobuf path instead sends the
    // IMEI itself, wrapped by StringWrapper.
    device.ifa = ParamConverter.convert(device.imei);

    // deviceId
    device.deviceId = projectCodeId;

    // device.ext
    BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
    // ext.oaid is a fixed decoded value. The runtime OAID goes into deviceIds.oaid further down.
    deviceExt.oaid = StringDecoder.decrypt("");
    device.ext = deviceExt;

    // make
    device.make = Build.MANUFACTURER;

    // model
    device.model = Build.MODEL;

    // os
    device.os = StringDecoder.decrypt("");

    // osv
    device.osv = Build.VERSION.RELEASE;

    // deviceType
    device.deviceType = StringDecoder.decrypt("");

    // language
    device.language = StringDecoder.decrypt("");

    // device.ids
    BidRequest.Device.DeviceIds deviceIds = new BidRequest.Device.DeviceIds();
    // OAID and Android identifier are grouped under deviceIds here. The protobuf path puts them
    // under Device.ext instead.
    deviceIds.oaid = RequestPayloadBuilder.getOaid2();
    deviceIds.androidId = AdDeviceInfoUtils.getDeviceIdentifier(AppBootstrap.getAppContext());
    device.deviceIds = deviceIds;

    reqBody.device = device;
    BidRequest.BidExt bidExt = new BidRequest.BidExt();
    bidExt.buyerId = buyerId;
    reqBody.ext = bidExt;

    // The JSON path posts to one fixed decoded address. The protobuf path computes its URL on each
    // call.
    String url = StringDecoder.decrypt("");

    try {
      // The bean is serialised with fastjson and then re-parsed into an org.json object, because
      // JsonObjectRequest takes a JSONObject body. Any exception while building or queuing the
      // request lands in the outer catch and fails the callback synchronously.
      JSONObject jsonObject = new JSONObject(JSON.toJSONString(reqBody));
      // 请求的跟踪文本（未输出）
      StringDecoder.decrypt("");
      StringDecoder.decrypt("");
      StringDecoder.decrypt("");
      String urlText = StringDecoder.decrypt("") + url;
      StringDecoder.decrypt("");
      String bodyText = StringDecoder.decrypt("") + jsonObject.toString();
      StringDecoder.decrypt("");
      StringDecoder.decrypt("");

      // 获取请求队列
      Context context = AppBootstrap.getAppContext();
      RequestQueue httpQueue = HeaderProvider.getRequestQueue(context);
      // The callback is invoked asynchronously, by exactly one of the success or error listeners.
      JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
          (JSONObject response) -> {
            // 响应的跟踪文本（未输出）
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            String responseUrlText = StringDecoder.decrypt("") + url;
            StringDecoder.decrypt("");
            String responseBodyText = StringDecoder.decrypt("") + response.toString();
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");

            try {
              // Each string field falls back to an empty string when absent, so the protobuf
              // setters, which reject null, never receive null.
              GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                  .setId(response.optString(StringDecoder.decrypt(""), ""))
                  .setBidid(response.optString(StringDecoder.decrypt(""), ""))
                  .setCur(response.optString(StringDecoder.decrypt(""), ""))
                  .setToken(response.optString(StringDecoder.decrypt(""), ""))
                  .setNbr(response.optString(StringDecoder.decrypt(""), ""));

              // A missing or empty seat-bid array still counts as success, with a response that
              // holds no seat bids.
              JSONArray seatBidArray = response.optJSONArray(StringDecoder.decrypt(""));
              if (seatBidArray != null && seatBidArray.length() > 0) {
                for (int i = 0; i < seatBidArray.length(); i++) {
                  JSONObject seatBidObj = seatBidArray.optJSONObject(i);
                  // Entries that are not JSON objects are skipped without error, and seat bids
                  // keep their array order.
                  if (seatBidObj != null) {
                    GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                        .setSeat(seatBidObj.optString(StringDecoder.decrypt(""), ""));

                    JSONArray bidArray = seatBidObj.optJSONArray(StringDecoder.decrypt(""));
                    if (bidArray != null && bidArray.length() > 0) {
                      for (int j = 0; j < bidArray.length(); j++) {
                        JSONObject bidObj = bidArray.optJSONObject(j);
                        if (bidObj != null) {
                          // The price text is parsed with Double.parseDouble, falling back to a
                          // decoded default. A non-numeric price throws NumberFormatException, and
                          // the catch below turns the whole response into a failure. Missing h and
                          // w fall back to the request's device size. For example, a bid without h
                          // on a screen 2340 pixels tall gets setH(2340).
                          GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder()
                              .setPrice(Double.parseDouble(bidObj.optString(StringDecoder.decrypt(""), StringDecoder.decrypt(""))))
                              .setLurl(bidObj.optString(StringDecoder.decrypt(""), ""))
                              .setNurl(bidObj.optString(StringDecoder.decrypt(""), ""))
                              .setId(bidObj.optString(StringDecoder.decrypt(""), ""))
                              .setImpid(bidObj.optString(StringDecoder.decrypt(""), ""))
                              .setCid(bidObj.optString(StringDecoder.decrypt(""), ""))
                              .setCrid(bidObj.optString(StringDecoder.decrypt(""), ""))
                              .setBundle(bidObj.optString(StringDecoder.decrypt(""), ""))
                              .setH(bidObj.optInt(StringDecoder.decrypt(""), reqBody.device.h))
                              .setW(bidObj.optInt(StringDecoder.decrypt(""), reqBody.device.w));

                          // Bids are added in array order. Null or non-object entries are skipped.
                          seatBidBuilder.addBid(bidBuilder.build());
                        }
                      }
                    }
                    respBuilder.addSeatbid(seatBidBuilder.build());
                  }
                }
              }

              // 回调竞价成功
              callback.onSuccess(respBuilder.build());
            } catch (Exception e) {
              // 回调竞价失败，失败原因 e.getMessage()
              callback.onFailure(e.getMessage());
            }
          },
          (VolleyError error) -> {
            // A decoded default message is used only when Volley passes a null error. Otherwise
            // getMessage() replaces it, and that message may itself be null.
            String errMsg = StringDecoder.decrypt("");
            if (error != null) {
              errMsg = error.getMessage();
            }
            // 失败的跟踪文本（未输出）
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            String errorUrlText = StringDecoder.decrypt("") + url;
            StringDecoder.decrypt("");
            String errorText = StringDecoder.decrypt("") + errMsg;
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            // 回调竞价失败，失败原因 errMsg
            callback.onFailure(errMsg);
          }
      );

      // 执行请求
      httpQueue.add(jsonRequest);

    } catch (Exception e) {
      // 回调竞价失败，失败原因 e.getMessage()
      callback.onFailure(e.getMessage());
    }
  }

  /**
   * 以 protobuf 方式发起竞价请求
   */
  public final void sendBidRequest(
      String appId,
      String tagId,
      String buyerId,
      BidCallback<GDTS2SBiddingBean.Resp> callback
  ) {
    // 获取网络类型
    int connectiontype;
    // This is the same network-to-code mapping as in requestBid, e.g. Wi-Fi gives 2 and an unknown
    // type gives 0.
    NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
    if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
      connectiontype = 1;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
      connectiontype = 2;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
      connectiontype = 4;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
      connectiontype = 5;
    } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
      connectiontype = 6;
    } else {
      connectiontype = 0;
    }

    // 组装Req对象
    GDTS2SBiddingBean.Ext extBean = GDTS2SBiddingBean.Ext.newBuilder()
        .setBuyerId(StringWrapper.wrap(buyerId))
        .build();
    // Each string here passes through StringWrapper.wrap before reaching the protobuf setter.
    GDTS2SBiddingBean.App appBean = GDTS2SBiddingBean.App.newBuilder()
        .setId(StringWrapper.wrap(appId))
        .setBundle(StringWrapper.wrap(AppUtils.getAppPackageName()))
        .setName(StringWrapper.wrap(AppUtils.getAppName()))
        .build();
    // This impression carries tagId and a video size of app-area height by app-area width, but no
    // adSlotId, unlike the JSON path.
    GDTS2SBiddingBean.Imp impBean = GDTS2SBiddingBean.Imp.newBuilder()
        .setBidfloorcur(StringDecoder.decrypt(""))
        .setTagid(StringWrapper.wrap(tagId))
        .setVideo(GDTS2SBiddingBean.Video.newBuilder()
            .setH(ScreenUtils.getAppScreenHeight())
            .setW(ScreenUtils.getAppScreenWidth())
            .build())
        .build();
    // Compared with the JSON device, this one adds geo with a country, sends the wrapped IMEI as
    // ifa, places OAID and Android identifier under ext, and has no deviceId.
    GDTS2SBiddingBean.Device deviceBean = GDTS2SBiddingBean.Device.newBuilder()
        .setUa(StringWrapper.wrap(DeviceInfoHelper.getUserAgent()))
        .setH(ScreenUtils.getScreenHeight())
        .setW(ScreenUtils.getAppScreenWidth())
        .setConnectiontype(connectiontype)
        .setIfa(StringWrapper.wrap(DeviceInfoHelper.getImei(AppBootstrap.getAppContext())))
        .setMake(StringWrapper.wrap(Build.MANUFACTURER))
        .setModel(StringWrapper.wrap(Build.MODEL))
        .setOsv(StringWrapper.wrap(Build.VERSION.RELEASE))
        .setOs(StringDecoder.decrypt(""))
        .setDevicetype(StringDecoder.decrypt(""))
        .setLanguage(StringDecoder.decrypt(""))
        .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
            .setCountry(StringDecoder.decrypt(""))
            .build())
        .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
            .setOaid(StringWrapper.wrap(RequestPayloadBuilder.getOaid2()))
            .setAndroidId(StringWrapper.wrap(AdDeviceInfoUtils.getDeviceIdentifier(AppBootstrap.getAppContext())))
            .build())
        .build();

    // The request carries exactly one impression.
    GDTS2SBiddingBean.Req reqBody = GDTS2SBiddingBean.Req.newBuilder()
        .setExt(extBean)
        .setApp(appBean)
        .addImp(impBean)
        .setDevice(deviceBean)
        .build();

    // The URL comes from AdDeviceInfoUtils.joinWithTimestamp, using the current net-mode label and
    // two fixed decoded parts, so it is recomputed on every call.
    final String url = AdDeviceInfoUtils.joinWithTimestamp(AdDeviceInfoUtils.pickNetModeLabel(),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""));

    // context is not a local variable here; it resolves to a member inherited from BaseApiClient.
    // setMethod(1) matches the value of Volley's Request.Method.POST. The response prototype tells
    // the request which message type to parse the reply into.
    ProtoNetRequest<GDTS2SBiddingBean.Resp> request = (ProtoNetRequest<GDTS2SBiddingBean.Resp>) ProtoNetRequest.create(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
        .setDefaultMessage(reqBody)
        .setUrl(url)
        .setMethod(1)
        .setListener((com.android.volley.Response.Listener<GDTS2SBiddingBean.Resp>) result -> {
          if (DebugFlags.isEnabled()) {
            // 响应的跟踪文本（未输出）
            StringDecoder.decrypt("");
            String resultText = StringDecoder.decrypt("") + JsonFormat.printToString(result);
          }
          // 回调竞价结果
          callback.onSuccess(result);
        })
        .setErrorListener(error -> {
          // 回调竞价失败，失败原因 error.getMessage()
          callback.onFailure(error.getMessage());
        })
        .build();

    // 发送请求
    request.execute();
  }
}
