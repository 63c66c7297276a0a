/*
 * Implements in-app purchase functions on top of an HTTP client (ApiClient2) and MMKV storage. It
 * covers commodity and order-history queries, one-off orders paid through the WeChat or Alipay
 * service, an Alipay subscription, order status lookups, and a global user record with a bound
 * phone. Each request is asynchronous, and its Volley listeners turn responses into the caller's
 * onSuccess callback or an ErrorResult passed to onFailure. User id, phone and expiry time live
 * both in fields and in MMKV; they are loaded in the constructor and rewritten when orders or the
 * refresh request return a user id. setUserId should come first, since its value is sent with
 * order, subscription and history requests.
 */
package unnamed;

import static unnamed.StringCipher.decrypt;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.common.base.services.IAliSdkService;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.IWeChatService;
import com.xiang.yun.common.base.services.function.FunctionInnerBuy;
import com.xiang.yun.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {
 /**
  * STORE_ID names the MMKV store that clearCache empties and persistUserId writes under
  * KEY_USER_ID and KEY_USER_INFO.
  */
 public static final String STORE_ID = decrypt("");
 public static final String KEY_USER_ID = decrypt("");
 public static final String KEY_EXPIRE_TIME = decrypt("");
 public static final String KEY_PHONE = decrypt("");
 public static final String KEY_USER_INFO = decrypt("");
 /**
  * Caller-supplied id from setUserId, passed unchanged to the order, subscription and history
  * requests; null until set.
  */
 public String userIdValue;
 /**
  * Numeric global user id; getGlobalUser answers from memory only when this is above 0.
  */
 public long userId;
 public long expireTime;
 public String phone;
 /**
  * Holds the device key stored with the cached user; getGlobalUser compares it with
  * buildDeviceKey, not with a phone number.
  */
 public String cachedPhone;

 public ApiClient2 apiClient;
 public Application application;

 public InnerBuyService(Application application) {
  this.application = application;
  this.apiClient = new ApiClient2(application);
  // With no stored entries, userId and expireTime default to 0 and phone to the given default,
  // while cachedPhone stays null, so getGlobalUser skips the device check.
  MMKV user = MmkvStore.getMmkv(decrypt(""));
   userId = user.decodeLong(decrypt(""), 0);
   expireTime = user.decodeLong(decrypt(""));
   phone = user.decodeString(decrypt(""), "");
   cachedPhone = user.decodeString(decrypt(""));
 }

 @Override
 public void setUserId(String userId) {
  this.userIdValue = userId;
 }

 @Override
 public void queryCommodityList(String commodityId, ResultCallback<JSONArray> onSuccess, ResultListener onFailure) {
  // Success needs the expected array field; a response without it fails with code -1 rather than
  // yielding an empty list.
  apiClient.postQuery(commodityId, object -> {
   JSONArray array = object.optJSONArray(decrypt(""));
   if (array != null) {
    onSuccess.onSuccess(array);
   } else {
    onFailure.onResult(new ErrorResult(-1, decrypt("")));
   }
  }, error -> {
   // ErrorResult.fromError converts Volley failures so callers always receive one error type.
   ErrorResult errorResult = ErrorResult.fromError(error);
   onFailure.onResult(errorResult);
  });
 }

 @Override
 public void queryCommodityList(ResultCallback<JSONArray> onSuccess, ResultListener onFailure) {
  // Passes a null commodity id to the request.
  queryCommodityList(null, onSuccess, onFailure);
 }

 @Override
 public void orderWithCommodity(OrderConfig order, ResultCallback<OrderResult> onSuccess, ResultListener onFailure) {
  // Uses the current top activity and pay type 1, so this overload always takes the WeChat path.
  orderWithCommodity(ActivityUtils.getTopActivity(), 1, order, onSuccess, onFailure);
 }

 @Override
 public void orderWithCommodity(Activity activity, int payType, OrderConfig order, ResultCallback<OrderResult> onSuccess, ResultListener onFailure) {
  // Unknown pay types fail with -1 before any request is sent.
  if (payType != 0 && payType != 1 && payType != 2) {
   onFailure.onResult(new ErrorResult(-1, decrypt("")));
   return;
  }

  // 0 falls back to WeChat (1); 2 is Alipay
  final int pt = payType == 0 ? 1 : payType;

  apiClient.postBatch(userIdValue, order.getCommodityID(), order.getCommodityNum(), pt,
   new Response.Listener<JSONObject>() {
    @Override
    public void onResponse(JSONObject object) {
     if (object == null) {
      onFailure.onResult(new ErrorResult(-1, decrypt("")));

      return;
     }
     String orderId = object.optString(decrypt(""));
     String encryptedInfo = object.optString(decrypt(""));
     long userId = object.optLong(decrypt(""));
     // The returned user id is persisted with the device key before payment starts, so it stays
     // stored even if payment later fails.
     cacheUserId(userId);

     try {
      // Payment parameters arrive AES-encrypted; a decryption failure or an exception thrown by
      // the pay services falls into the catch below and reports -1.
      String info = AESUtils.decrypt(encryptedInfo);
      if (pt == 1) {
       //微信支付
       ServiceManager.getService(IWeChatService.class).pay(getApplication(), info, new PayCallback() {
        @Override
        public void onSuccess() {
         PayLogger.buildLogLine(orderId);
         OrderResult res = new OrderResult();
         res.setOrderId(orderId);
         onSuccess.onSuccess(res);
         // Success is tracked as code 200 with an empty message; the order id goes into
         // logOrderResult's first parameter.
         logOrderResult(orderId, pt, 200, "");
        }

        @Override
        public void onPayFailed(int code, String msg) {
         PayLogger.logMessage(code, msg);
         onFailure.onResult(new ErrorResult(code, msg));
         logOrderResult(orderId, pt, code, msg);
        }
       });

      } else if (pt == 2) {
       //支付宝支付
       ServiceManager.getService(IAliSdkService.class).pay(activity, info, orderId, new PayCallback2() {

        @Override
        public void onSuccess() {
         PayLogger.buildLogLine(orderId);
         OrderResult res = new OrderResult();
         res.setOrderId(orderId);
         onSuccess.onSuccess(res);
         logOrderResult(orderId, pt, 200, "");
        }

        @Override
        public void onPayFailed(int code, String msg) {
         PayLogger.logMessage(code, msg);
         onFailure.onResult(new ErrorResult(code, msg));
         logOrderResult(orderId, pt, code, msg);
        }
       });
      }
     } catch (Exception e) {

      onFailure.onResult(new ErrorResult(-1, decrypt("")));
     }

    }
   },
   error -> {
    ErrorResult errorResult = ErrorResult.fromError(error);
    onFailure.onResult(errorResult);
   });
 }

 @Override
 public void subscribeCommodityByAlipay(OrderConfig order, ResultCallback<OrderResult> onSuccess, ResultListener onFailure) {
  // The installed-package check runs first; without that package the call fails with -1 and sends
  // no request.
  if (!AppUtils2.isPackageInstalled(application, decrypt(""))) {
   onFailure.onResult(new ErrorResult(-1, decrypt("")));
   return;
  }
  // Pay type 2 is fixed here, the same value the order path uses for Alipay.
  apiClient.postPayment(userIdValue, order.getCommodityID(), 2, new Response.Listener<JSONObject>() {
    @Override
    public void onResponse(JSONObject object) {
     if (object == null) {
      onFailure.onResult(new ErrorResult(-1, decrypt("")));
      return;
     }

     String encryptedInfo = object.optString(decrypt(""));
     String orderId = object.optString(decrypt(""));
     long userId = object.optLong(decrypt(""));
     cacheUserId(userId);

     try {
      String info = AESUtils.decrypt(encryptedInfo);
      ServiceManager.getService(IAliSdkService.class).subscribe(AppGlobals.getAppContext(), info);
      OrderResult res = new OrderResult();
      res.setOrderId(orderId);
      // Success is reported as soon as subscribe returns; no payment callback is awaited.
      onSuccess.onSuccess(res);
     } catch (Exception e) {
      e.printStackTrace();
      onFailure.onResult(new ErrorResult(-1, decrypt("")));
     }
    }
   },
   error -> {
    ErrorResult errorResult = ErrorResult.fromError(error);
    onFailure.onResult(errorResult);
   });
 }

 @Override
 public void queryOrderStatus(String orderId, ResultCallback<OrderStatus> onSuccess, ResultListener onFailure) {
  apiClient.postUpdate(orderId,
   new Response.Listener<JSONObject>() {
    @Override
    public void onResponse(JSONObject object) {

     // fastjson maps the whole response onto OrderStatus, and a null result is reported as -1.
     OrderStatus orderStatus = JSON.parseObject(object.toString(), OrderStatus.class);
     if (orderStatus != null) {

      onSuccess.onSuccess(orderStatus);
      return;
     }
     onFailure.onResult(new ErrorResult(-1, decrypt("")));
    }
   },
   new Response.ErrorListener() {
    @Override
    public void onErrorResponse(VolleyError error) {
     ErrorResult errorResult = ErrorResult.fromError(error);
     onFailure.onResult(errorResult);
    }
   });
 }

 /**
  * Builds one tracking event from order id, pay type, result code and message; a JSONException
  * while filling is only printed, so a partly filled event is still sent.
  */
 public final void logOrderResult(String packageName, int payType, int code, String msg) {

  JSONObject event = new JSONObject();
  try {
   event.put(decrypt(""), packageName);
   event.put(decrypt(""), payType);
   event.put(decrypt(""), code);
   event.put(decrypt(""), msg);
  } catch (JSONException e) {
   e.printStackTrace();
  }
  ServiceManager.getService(IModuleSceneAdService.class).trackEvent(decrypt(""), event);
 }

 public void queryOrderHistoryList(ResultCallback<JSONArray> onSuccess, ResultListener onFailure) {
  // Like the commodity query, a response lacking the array field fails with -1.
  apiClient.postLogin(userIdValue, object -> {
   JSONArray array = object.optJSONArray(decrypt(""));
   if (array != null) {
    onSuccess.onSuccess(array);
   } else {
    onFailure.onResult(new ErrorResult(-1, decrypt("")));
   }
  }, error -> {
   ErrorResult errorResult = ErrorResult.fromError(error);
   onFailure.onResult(errorResult);
  });
 }

 @Override
 public void getGlobalUser(ResultCallback<GlobalUser> onSuccess) {
  // Cached user data is dropped when the stored device key no longer matches
  if (!TextUtils.isEmpty(cachedPhone) && !buildDeviceKey().equals(cachedPhone)) {
   // The fields are reset as well as the store, so the checks below fall through to a server
   // request.
   clearCache();
   userId = 0;
   phone = "";
   expireTime = 0;
  }
  if (userId > 0) {
   GlobalUser u = new GlobalUser();
   u.setUserId(userId);
   u.setPhone(phone);
   onSuccess.onSuccess(u);
   return;
  }
  // Reached only with userId at 0; a recorded expiry that DateUtils3.isBefore accepts returns the
  // cached values without a request.
  if (expireTime > 0 && DateUtils3.isBefore(System.currentTimeMillis(), expireTime)) {
   GlobalUser u = new GlobalUser();
   u.setUserId(userId);
   u.setPhone(phone);
   onSuccess.onSuccess(u);
   return;
  }

  apiClient.postRefresh(new Response.Listener<JSONObject>() {
    @Override
    public void onResponse(JSONObject object) {
     String gotPhone = object.optString(decrypt(""));
     long userId = object.optLong(decrypt(""));
     // A phone equal to the compared value is stored as an empty string.
     if (decrypt("").equals(gotPhone)) {
      gotPhone = "";
     }
     GlobalUser globalUser = new GlobalUser();
     globalUser.setUserId(userId);
     globalUser.setPhone(gotPhone);
     saveUserId(userId);
     savePhone(gotPhone);
     // Fields are updated first, so getExpireTime writes the new expiry, the time of this
     // response, into MMKV.
     setExpireTime(System.currentTimeMillis());
     MMKV mmkv = MmkvStore.getMmkv(decrypt(""));
     {
      mmkv.encode(decrypt(""), userId);
      mmkv.encode(decrypt(""), gotPhone);
      mmkv.encode(decrypt(""), getExpireTime());
      // Storing the current device key lets a later call detect a changed device or user.
      mmkv.encode(decrypt(""), buildDeviceKey());
     }
     onSuccess.onSuccess(globalUser);
    }
   },
   new Response.ErrorListener() {
    @Override
    public void onErrorResponse(VolleyError error) {
     // Network errors still call onSuccess with userId 0 and an empty phone, so this method never
     // signals failure.
     GlobalUser globalUser = new GlobalUser();
     globalUser.setUserId(0);
     globalUser.setPhone("");
     onSuccess.onSuccess(globalUser);
    }
   });
 }

 public final String buildDeviceKey() {
  // Joins one device-info field, the app user id and the current user's identity; a change in any
  // part invalidates the cache at the next getGlobalUser.
  return AdDeviceInfoUtils.buildDeviceInfo(application).optString(decrypt("")) + AppGlobals.getUserId() + AppGlobals.getCurrentUser().getIdentity();
 }

 public final void clearCache() {
  MmkvStore.getMmkv(STORE_ID).clearAll();
 }

 /**
  * Writes the id and the current device key together, so the cached id stays tied to this device.
  */
 public final void persistUserId(long userId) {
  this.userId = userId;
  MMKV mmkv = MmkvStore.getMmkv(STORE_ID);
  {
   mmkv.encode(KEY_USER_ID, userId);
   mmkv.encode(KEY_USER_INFO, buildDeviceKey());
  }
 }

 @Override
 public void bindPhoneToGlobalUser(String phoneNumber, ResultCallback<String> onSuccess, ResultListener onFailure) {
  // An empty number fails with code -1 without contacting the server.
  if (TextUtils.isEmpty(phoneNumber)) {
   if (onFailure != null) {
    onFailure.onResult(new ErrorResult(-1, decrypt("")));
   }
   return;
  }
  // An already bound phone short-circuits: the same number succeeds, a different one fails with
  // code 2, like server status 2.
  if (!TextUtils.isEmpty(phone)) {
   if (phone.equals(phoneNumber)) {
    onSuccess.onSuccess(decrypt(""));
   } else {
    onFailure.onResult(new ErrorResult(2, decrypt("")));
   }

   return;
  }
  apiClient.postLogout(phoneNumber, new Response.Listener<JSONObject>() {
    @Override
    public void onResponse(JSONObject object) {

     // Status 1 binds and caches the number; 2 and 3 fail with those codes, any other value with
     // code 0.
     int status = object.optInt(decrypt(""));

     switch (status) {
      case 1:
       savePhone(phoneNumber);
       MMKV mmkv = MmkvStore.getMmkv(decrypt(""));
       {
        mmkv.encode(decrypt(""), phoneNumber);
       }
       onSuccess.onSuccess(decrypt(""));
       break;
      case 2:
       onFailure.onResult(new ErrorResult(2, decrypt("")));
       break;
      case 3:
       onFailure.onResult(new ErrorResult(3, decrypt("")));
       break;
      default:
       onFailure.onResult(new ErrorResult(0, decrypt("")));
      break;
     }
    }
   },
   new Response.ErrorListener() {
    @Override
    public void onErrorResponse(VolleyError error) {
     // Network errors use code 500 and the Volley message rather than ErrorResult.fromError.
     onFailure.onResult(new ErrorResult(500, error.getMessage()));
    }
   });
 }

 private long getExpireTime() {
  return this.expireTime;
 }

 public String getUserId() {
  return userIdValue;
 }

 /**
  * Updates only the field; cacheUserId below also writes to MMKV.
  */
 private void saveUserId(long userId) {
  this.userId = userId;
 }

 /**
  * Delegates to persistUserId so order responses update both field and store.
  */
 private void cacheUserId(long userId) {
  persistUserId(userId);
 }

 private String savePhone(String phone) {
  return this.phone = phone;
 }

 private Application getApplication() {
  return this.application;
 }

 private void setExpireTime(long expireTime) {
  this.expireTime = expireTime;
 }
}
