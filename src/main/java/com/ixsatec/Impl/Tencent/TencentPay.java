/*
 * Turns a PayParams purchase into a YSDK buyGoods call and reports the outcome as an onSuccess or
 * onFailure event under module TencentSDK.ModuleName and function FunName. Incoming "Pay" events
 * go through dispatchEvent to UnityActivity, and the purchase itself starts in pay. pay reads the
 * appKey that TencentSDK stores during initSDK, so that setup must come first. Each YSDK result
 * ends in sendPayResult, except ret.ret 0 with a payState outside the four handled values, which
 * sends nothing.
 */
package com.ixsatec.Impl.Tencent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.AneAndroid.Extersion;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.ixsatec.unisdk.IPay;
import com.ixsatec.unisdk.PayParams;
import com.ixsatec.unisdk.UniR;
import com.ixsatec.unisdk.UnityActivity;
import com.ixsatec.unisdk.plugin.UniUser;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentPay implements IPay {

    /**
     * Used only in pay, to reach the resources for the item icon.
     */
    private Context context;
    /**
     * dispatchEvent filters incoming calls on this value and sendPayResult tags replies with it,
     * so changing it changes both sides.
     */
    public static String FunName = "Pay";

    // 构造方法
    public TencentPay(Activity context) {
        this.context = context;
    }

    @Override
    public void dispatchEvent(String module, String fun, JSONObject obj) {
        // Events for any other module or function are dropped without a reply.
        if (!module.equals(TencentSDK.ModuleName) || !fun.equals(FunName))
            return;

        UnityActivity.Instance.pay(obj);
    }

    @Override
    public void pay(PayParams payParams) {
        // The division is done in double and the cast truncates toward zero. For example, a price
        // of 1005 gives 100.5, which is sent as 100, and a price of 9 gives 0.
        int price = (int) (payParams.getPrice() / 10.0);
        // The zone, midasExt and ysdkExt are fixed strings here, passed unchanged to buyGoods and
        // repeated in the debug log.
        String zoneId = "1";    //分区ID
        String appkey = TencentSDK.getInstance().appKey;

//		tencent sdk 必填参数
        PayItem payItem = new PayItem();    //购买物品信息
        payItem.id = payParams.getProductId();    // 道具ID，用于给用户发货
        payItem.name = payParams.getProductName();    // 道具名称
        payItem.desc = payParams.getProductDesc();    // 道具描述
        payItem.price = price;     // 道具价格
        payItem.num = payParams.getBuyNum();    // 购买数量
        String midasExt = "midasExt";
        String ysdkExt = "ysdkExt";

        // The drawable is compressed to PNG at quality 100, and its bytes go to buyGoods as the
        // item's image.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), UniR.getDrawableId("sample_yuanbao"));  //应用宝道具购买的时候的标识图标，会显示给安卓手机用户
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appres = baos.toByteArray();

//		debug log
        JSONObject item = new JSONObject();
        // These JSON objects only mirror the values sent to buyGoods, for logging. A JSONException
        // is printed and the partly filled order is still logged.
        JSONObject order = new JSONObject();
        try {
            item.put("id", payParams.getProductId());
            item.put("name", payParams.getProductName());
            item.put("desc", payParams.getProductDesc());
            item.put("price", price);
            item.put("num", payParams.getBuyNum());

            order.put("item", item);
            order.put("zoneId", zoneId);
            order.put("midasExt", midasExt);
            order.put("ysdkExt", ysdkExt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.v("UniSDK", order.toString());

        // The listener runs when YSDK reports the outcome, after pay has already returned.
        YSDKApi.buyGoods(zoneId, payItem, appkey, appres, midasExt, ysdkExt, new PayListener() {
            @Override
            public void OnPayNotify(PayRet ret) {
                // A ret of 0 means the call itself worked, so payState decides the result. Any
                // other ret is classified by flag instead.
                if (ret.ret == 0) {
                    switch (ret.payState) {
                        case 0:    //支付成功
                            // This is the only branch that reports success. Every other handled
                            // state reports failure.
                            sendPayResult(true);
                            logResult("用户支付成功，支付金额" + ret.realSaveNum
                                            + ";使用渠道：" + ret.payChannel
                                            + ";发货状态：" + ret.provideState
                                            + ";业务类型：" + ret.extendInfo
                                            + ";建议查询余额："
                                            + ret.toString()
                            );
                            break;
                        case 1:    //支付取消
                            logResult("用户取消支付：" + ret.toString());
                            sendPayResult(false);
                            break;
                        case 2:    //支付异常
                            logResult("支付异常" + ret.toString());
                            sendPayResult(false);
                            break;
                        case -1:    //支付结果未知
                            logResult("用户支付结果未知，建议查询余额："
                                    + ret.toString());
                            sendPayResult(false);
                            break;
                    }
                } else {
                    switch (ret.flag) {
                        case 4001:    //用户取消
                            logResult("用户取消支付：" + ret.toString());
                            sendPayResult(false);
                            break;
                        case 4002:    //参数错误
                            logResult("支付失败，参数错误" + ret.toString());
                            sendPayResult(false);
                            break;
                        case 3100:    //登陆态过期
                            logResult("登陆态过期，请重新登陆：" + ret.toString());
                            // Starts a new login through UniUser before reporting failure. The
                            // payment is not retried here.
                            UniUser.getInstance().login();
                            sendPayResult(false);
                            break;
                        // Any flag not listed above is logged as a payment error and reported as
                        // failure.
                        default:
                            logResult("支付异常" + ret.toString());
                            sendPayResult(false);
                            break;
                    }
                }

            }
        });
    }

    private void logResult(String content) {
        Log.v("UniSDK", content);
    }

    /**
     * Sends a map with the single key "result", set to "onSuccess" or "onFailure", through
     * Extersion.response. No order or price data is sent back.
     */
    private void sendPayResult(boolean suc) {
        Map<String, String> eventMap = new HashMap<String, String>();
        eventMap.put("result", suc ? "onSuccess" : "onFailure");
        Extersion.response(TencentSDK.ModuleName, FunName, eventMap);
    }
}
