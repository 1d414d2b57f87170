// Plain stand-in for Baidu push's SDK (vendor download only; the service is not rebuilt): the notification style.
package com.baidu.android.pushservice;

public class BasicPushNotificationBuilder {
}
