package com.fensato.shoppingguide.abdpush;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.android.pushservice.BasicPushNotificationBuilder;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.fensato.shoppingguide.util.common.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPushMessageReceiver extends PushMessageReceiver {
    /**
     * TAG to Log
     */
    public static final String TAG = BaiduPushMessageReceiver.class
            .getSimpleName();

    private Context context;

    private void logResult(Context context, String message) {
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        String messageString = "" + message + "\" customContentString="
                + customContentString;
        LogUtil.log(TAG, messageString);

        // 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        logResult(context, messageString);
    }

    /**
     * 接收通知到达的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知到达 onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        LogUtil.log(TAG, notifyString);

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder();
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 onNotificationClicked" +
                " title=\"" + title + "\" description=\"" + description
                + "\" customContent=" + customContentString;
        LogUtil.log(TAG, notifyString);

        PushRouter.routePushPayload(context, customContentString);
    }

    /**
     * setTags() 的回调函数。
     *
     * @param context    上下文
     * @param errorCode  错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
     * @param successTags 设置成功的tag
     * @param failTags    设置失败的tag
     * @param requestId  分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " successTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        LogUtil.log(TAG, responseString);

        // Demo更新界面展示代码，应用请在这里加入自己的处理逻辑
        logResult(context, responseString);
    }

    /**
     * delTags() 的回调函数。
     *
     * @param context    上下文
     * @param errorCode  错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
     * @param successTags 成功删除的tag
     * @param failTags    删除失败的tag
     * @param requestId  分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " successTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        LogUtil.log(TAG, responseString);

        // Demo更新界面展示代码，应用请在这里加入自己的处理逻辑
        logResult(context, responseString);
    }

    /**
     * listTags() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示列举tag成功；非0表示失败。
     * @param tags      当前应用设置的所有tag。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        LogUtil.log(TAG, responseString);

        // Demo更新界面展示代码，应用请在这里加入自己的处理逻辑
        logResult(context, responseString);
    }

    /**
     * PushManager.stopWork() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示从云推送解绑定成功；非0表示失败。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        LogUtil.log(TAG, responseString);

        if (errorCode == 0) {
            // 解绑定成功
            LogUtil.log(TAG, "");

        }
        // Demo更新界面展示代码，应用请在这里加入自己的处理逻辑
        logResult(context, responseString);

    }

    /**
     * 绑定操作的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示操作成功
     * @param appid     应用id
     * @param userId    用户id
     * @param channelId 绑定的channel id
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        LogUtil.log(TAG, responseString);
        this.context = context;
        if (errorCode == 0) {
            LogUtil.log(TAG, "");
        }
    }

    @Override
    public IBinder peekService(Context context, Intent intent) {
        return super.peekService(context, intent);
    }
}
