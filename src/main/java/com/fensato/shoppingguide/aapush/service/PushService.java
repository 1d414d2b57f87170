/*
 * Keeps an MQTT subscription open in a background Android service and re-broadcasts each received
 * payload inside the app. onCreate registers two in-app receivers, builds the client from
 * PushConfig values, and starts a 10-second check that reconnects whenever the client is not
 * connected. Work crosses threads through messageHandler: the reconnect thread posts code 2 or 3,
 * the Paho callback posts code 1 with a parsed PushBean, and the handler subscribes or broadcasts.
 * onDestroy undoes the onCreate setup and sets an alarm that starts the service again 5 seconds
 * later.
 */
package com.fensato.shoppingguide.aapush.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.fensato.shoppingguide.aapush.config.PushConfig;
import com.fensato.shoppingguide.aapush.util.JsonUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.aapush.bean.PushBean;
import com.fensato.shoppingguide.aapush.bean.PushDataBean;
import com.fensato.shoppingguide.aapush.receiver.OnPushNotificationClickReceiver;
import com.fensato.shoppingguide.aapush.receiver.PushReceiver;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * 推送消息服务类
 */
public class PushService extends Service {

    private ScheduledExecutorService scheduler;
    private MqttClient mqttClient;
    /**
     * Counts arrivals: starts at 1 and each messageArrived adds one after posting;
     * broadcastPushData attaches whatever value the counter holds when the handler runs, not a
     * value captured with the message.
     */
    private int messageId = 1;
    /**
     * These defaults apply only until onCreate calls initMqttClient, which overwrites credentials,
     * topic, client id, server URI and QoS from PushConfig.
     */
    private String userName = "";
    private String password = "<mqtt-password>";
    private String serverUri = "tcp://203.0.113.10:18183";
    private String subscribeTopic = "back_operator_push_message";
    private String clientId = "back_operator_push_message";
    private boolean cleanSession = false;
    private int qualityOfService = 1;
    private MqttConnectOptions connectOptions;
    private PushReceiver pushReceiver;
    private OnPushNotificationClickReceiver onPushNotificationClickReceiver;

    /**
     * Built without an explicit Looper, so it runs on the thread that constructs the service; what
     * 1 carries a PushBean, 2 means connect succeeded, 3 means connect failed and is only logged.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String messageString = ((PushBean) msg.obj).getContent();
                PushDataBean messageData = new PushDataBean();
                try {
                    // On invalid JSON the exception is logged and the empty PushDataBean created
                    // above is still broadcast.
                    messageData = JsonUtil.fromJson(messageString, PushDataBean.class);
                } catch (Exception e) {
                    LogUtil.log("push-1--Exception-->" + Log.getStackTraceString(e));
                }
                broadcastPushData(messageData);
            } else if (msg.what == 2) {
                LogUtil.log("");
                try {
                    // Subscribing follows each successful connect, so every reconnect
                    // re-subscribes the topic at the configured QoS.
                    PushService.this.mqttClient.subscribe(subscribeTopic, qualityOfService);
                } catch (Exception ex) {
                    LogUtil.log("push-2--Exception-->" + Log.getStackTraceString(ex));
                }
            } else if (msg.what == 3) {
                LogUtil.log("");
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.log("push_service_status---->onCreate");
        registerPushReceivers();
        initMqttClient();
        startKeepAliveTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.log("push_service_status---->onDestroy");
        // Pairs with registerPushReceivers in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(pushReceiver);
        unregisterReceiver(onPushNotificationClickReceiver);
        try {
            scheduler.shutdown();
            if (mqttClient != null) {
                mqttClient.disconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }

        // Destroying the service therefore schedules its own restart.
        scheduleServiceRestart(this, 5);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    //初始化MQTT连接信息
    private void initMqttClient() {
        userName = PushConfig.getUserName(getApplicationContext());
        password = PushConfig.getPassword(getApplicationContext());
        subscribeTopic = PushConfig.getSubscribeTopic(getApplicationContext());
        clientId = PushConfig.getClientId(getApplicationContext());
        serverUri = PushConfig.getServerUri(getApplicationContext());
        qualityOfService = PushConfig.getQos(getApplicationContext());
        // Flag value 1 means clean session; any other value asks the broker to keep the session
        // and its subscriptions across reconnects.
        if (PushConfig.getCleanSessionFlag(getApplicationContext()) == 1) {
            cleanSession = true;
        } else {
            cleanSession = false;
        }

        try {
            // MemoryPersistence holds in-flight QoS state only in process memory; if construction
            // throws, the exception is printed and mqttClient keeps its previous value.
            mqttClient = new MqttClient(serverUri, clientId, new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
            connectOptions = new MqttConnectOptions();
            connectOptions.setCleanSession(cleanSession);
            connectOptions.setUserName(userName);
            connectOptions.setPassword(password.toCharArray());
            connectOptions.setConnectionTimeout(10);
            // Connect gives up after 10 seconds; the client pings the broker after 20 idle
            // seconds.
            connectOptions.setKeepAliveInterval(20);

            mqttClient.setCallback(new MqttCallback() {
                @Override
                public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
                    LogUtil.log("push_messageArrived------>" + mqttMessage.toString());

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = JsonUtil.fromJson(mqttMessage.toString(), PushBean.class);
                    messageHandler.sendMessage(msg);

                    messageId++;
                }

                @Override
                public void connectionLost(Throwable throwable) {
                    // Only logged; the keep-alive timer sees isConnected() false and reconnects
                    // within 10 seconds.
                    LogUtil.log("push_connectionLost----->" + throwable.toString());
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
                    LogUtil.log("push_deliveryComplete------>" + iMqttDeliveryToken.toString() + "---->" + iMqttDeliveryToken.isComplete());
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void startKeepAliveTimer() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // First check runs at once (delay 0), then every 10 000 ms on one scheduler thread.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (!mqttClient.isConnected()) {
                    reconnectMqtt();
                }
            }
        }, 0 * 1000, 10 * 1000, TimeUnit.MILLISECONDS);
    }

    private void reconnectMqtt() {
        // connect blocks up to the 10-second timeout, so it runs on its own thread and reports the
        // outcome as what 2 or 3.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mqttClient.connect(connectOptions);
                    Message msg = new Message();
                    msg.what = 2;
                    messageHandler.sendMessage(msg);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Message msg = new Message();
                    msg.what = 3;
                    messageHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    private void registerPushReceivers() {
        //注册接收消息的receiver
        IntentFilter pushIntentFilter = new IntentFilter("com.mqtt.push.receiver.ACTION_PUSH_ARRIVED");
        pushReceiver = new PushReceiver();
        registerAppReceiver(pushReceiver, pushIntentFilter);

        //注册点击通知的receiver
        IntentFilter clickIntentFilter = new IntentFilter("com.mqtt.push.receiver.ACTION_ON_NOTIFICATION_CLICK");
        onPushNotificationClickReceiver = new OnPushNotificationClickReceiver();
        registerAppReceiver(onPushNotificationClickReceiver, clickIntentFilter);
    }

    private void registerAppReceiver(android.content.BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 a runtime receiver must declare export state; NOT_EXPORTED limits senders to
        // this app, while older versions instead require senders to hold the package's C2D_MESSAGE
        // permission.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".permission.C2D_MESSAGE", null);
        }
    }

    private void broadcastPushData(PushDataBean messageData) {
        Intent sendIntent = new Intent("com.mqtt.push.receiver.ACTION_PUSH_ARRIVED");
        // setPackage limits delivery to this app's receivers, such as pushReceiver.
        sendIntent.setPackage(getPackageName());

        LogUtil.log("push_messageArrived----bindReceiver-->" + messageData.getMessage().getContent());

        Bundle bundle = new Bundle();
        bundle.putSerializable("pushData", messageData);
        bundle.putInt("messageId", messageId);

        sendIntent.putExtras(bundle);
        sendBroadcast(sendIntent);
    }

    private static PendingIntent createPushPendingIntent(Context context) {
        Intent intent = new Intent(context, PushService.class);
        // Request code 0 with FLAG_CANCEL_CURRENT makes each call cancel and replace the earlier
        // pending intent for this service.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void scheduleServiceRestart(Context context, int delayedTime) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // delayedTime is in seconds: 5 gives now + 5 000 ms wall-clock time, and RTC_WAKEUP wakes
        // the device to fire it.
        long restartServiceTime = System.currentTimeMillis() + delayedTime * 1000;

        PendingIntent pendingIntent = createPushPendingIntent(context);

        alarmManager.set(AlarmManager.RTC_WAKEUP, restartServiceTime, pendingIntent);
    }
}
