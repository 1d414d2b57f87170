// Plain stand-in for Baidu push's SDK (vendor download only; the service is not rebuilt): a receiver that turns a
// broadcast of one of the actions below, with the extras below, into the matching callback.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.baidu.android.pushservice.action.notification.ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.baidu.android.pushservice.action.notification.CLICK";
    public static final String ACTION_BIND = "com.baidu.android.pushservice.action.BIND";
    public static final String ACTION_UNBIND = "com.baidu.android.pushservice.action.UNBIND";
    public static final String ACTION_SET_TAGS = "com.baidu.android.pushservice.action.SET_TAGS";
    public static final String ACTION_DEL_TAGS = "com.baidu.android.pushservice.action.DEL_TAGS";
    public static final String ACTION_LIST_TAGS = "com.baidu.android.pushservice.action.LIST_TAGS";

    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_REQUEST_ID = "request_id";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_SUCCESS_TAGS = "success_tags";
    public static final String EXTRA_FAIL_TAGS = "fail_tags";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String requestId = intent.getStringExtra(EXTRA_REQUEST_ID);
        if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
            onNotificationArrived(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DESCRIPTION),
                    intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        } else if (ACTION_NOTIFICATION_CLICKED.equals(action)) {
            onNotificationClicked(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DESCRIPTION),
                    intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        } else if (ACTION_BIND.equals(action)) {
            onBind(context, errorCode, intent.getStringExtra(EXTRA_APP_ID), intent.getStringExtra(EXTRA_USER_ID),
                    intent.getStringExtra(EXTRA_CHANNEL_ID), requestId);
        } else if (ACTION_UNBIND.equals(action)) {
            onUnbind(context, errorCode, requestId);
        } else if (ACTION_SET_TAGS.equals(action)) {
            onSetTags(context, errorCode, intent.getStringArrayListExtra(EXTRA_SUCCESS_TAGS),
                    intent.getStringArrayListExtra(EXTRA_FAIL_TAGS), requestId);
        } else if (ACTION_DEL_TAGS.equals(action)) {
            onDelTags(context, errorCode, intent.getStringArrayListExtra(EXTRA_SUCCESS_TAGS),
                    intent.getStringArrayListExtra(EXTRA_FAIL_TAGS), requestId);
        } else if (ACTION_LIST_TAGS.equals(action)) {
            onListTags(context, errorCode, intent.getStringArrayListExtra(EXTRA_TAGS), requestId);
        }
    }

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description,
                                               String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
                                               String customContentString);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
                                   String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
                                   String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
                                String requestId);
}
