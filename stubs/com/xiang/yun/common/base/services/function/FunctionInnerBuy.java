// Stand-in for the maker's in-app purchase function: the calls the app's InnerBuyService answers.
package com.xiang.yun.common.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.GlobalUser;
import unnamed.OrderConfig;
import unnamed.OrderResult;
import unnamed.OrderStatus;
import unnamed.ResultCallback;
import unnamed.ResultListener;

public interface FunctionInnerBuy {
    void setUserId(String userId);

    void queryCommodityList(String commodityId, ResultCallback<JSONArray> onSuccess, ResultListener onFailure);

    void queryCommodityList(ResultCallback<JSONArray> onSuccess, ResultListener onFailure);

    void orderWithCommodity(OrderConfig order, ResultCallback<OrderResult> onSuccess, ResultListener onFailure);

    void orderWithCommodity(Activity activity, int payType, OrderConfig order, ResultCallback<OrderResult> onSuccess,
                            ResultListener onFailure);

    void subscribeCommodityByAlipay(OrderConfig order, ResultCallback<OrderResult> onSuccess, ResultListener onFailure);

    void queryOrderStatus(String orderId, ResultCallback<OrderStatus> onSuccess, ResultListener onFailure);

    void getGlobalUser(ResultCallback<GlobalUser> onSuccess);

    void bindPhoneToGlobalUser(String phoneNumber, ResultCallback<String> onSuccess, ResultListener onFailure);
}
