package com.fensato.shoppingguide;

import android.content.Context;
import android.os.Looper;

import com.fensato.shoppingguide.aapush.config.PushConfig;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API server's stand-in once and points the app at it (api.base.url); idles the main
 * looper until the RxJava work under way, and what it posts to the main looper, is done. Starts the
 * MQTT broker (Moquette, in-process, 127.0.0.1, a free port, in memory) once and points the app's push
 * settings at it; publishes as the push back end does.
 */
public class TestServer {

    /**
     * After this limit idle() returns without failing. The test's assertions then report the state
     * as it stands.
     */
    private static final long IDLE_LIMIT_MS = 10000;
    /**
     * Count of io tasks queued or running. idle() waits for it to reach zero.
     */
    private static final AtomicInteger running = new AtomicInteger();
    private static String baseUrl;
    private static String brokerUri;

    /**
     * Starts the server (once), sets api.base.url to it and returns it, e.g. "http://127.0.0.1:40123/".
     */
    public static synchronized String start() {
        // Only the first call starts the server and installs the hook. Later calls only reset
        // api.base.url, which a test may have pointed elsewhere.
        if (baseUrl == null) {
            try {
                baseUrl = new ApiServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ExecutorService io = Executors.newCachedThreadPool();
            // Every Schedulers.io() task goes through this counting executor, so idle() sees work
            // that has not yet posted its result.
            RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(task -> {
                // The count rises before the hand-off, so a pending task never leaves it at zero.
                running.incrementAndGet();
                io.execute(() -> {
                    try {
                        task.run();
                    } finally {
                        // finally keeps the count right even when the task throws.
                        running.decrementAndGet();
                    }
                });
            }));
        }
        System.setProperty("api.base.url", baseUrl);
        return baseUrl;
    }

    /**
     * Runs the main looper, with short sleeps while RxJava's io threads work, until no io task is
     * running and the main looper is idle; gives up after ten seconds.
     */
    public static void idle() throws InterruptedException {
        long end = System.currentTimeMillis() + IDLE_LIMIT_MS;
        while (System.currentTimeMillis() < end) {
            // Runs what is due first, then checks both conditions. An io task may post to the
            // looper after this idle call.
            shadowOf(Looper.getMainLooper()).idle();
            if (running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            // The short sleep lets io threads progress without a busy spin.
            Thread.sleep(10);
        }
    }

    /**
     * Starts the broker (once) and points the push settings at it.
     */
    public static synchronized String startBroker(Context context) {
        if (brokerUri == null) {
            Properties properties = new Properties();
            properties.setProperty("host", "127.0.0.1");
            // Port 0 lets the system pick a free port.
            properties.setProperty("port", "0");
            // Memory only: nothing is written to disk.
            properties.setProperty("persistence_enabled", "false");
            properties.setProperty("telemetry_enabled", "false");
            Server broker = new Server();
            try {
                broker.startServer(new MemoryConfig(properties));
                while (broker.getPort() == 0) { // the bound port is recorded a moment after the start
                    Thread.sleep(10);
                }
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            brokerUri = "tcp://127.0.0.1:" + broker.getPort();
        }
        // Runs on every call, so each caller's context gets the broker address.
        PushConfig.setServerUri(context, brokerUri);
        return brokerUri;
    }

    /**
     * Publishes payload on topic with QoS 1, retained: a subscriber that comes later receives it too.
     */
    public static void publishRetained(String topic, String payload) throws MqttException {
        // startBroker must have run first, since brokerUri is null before it. The fixed client id
        // means two publishers at once would take over each other's session.
        MqttClient client = new MqttClient(brokerUri, "test_publisher", new MemoryPersistence());
        client.connect();
        // QoS 1 with retain set: the broker keeps the message for the topic and delivers it to a
        // subscriber that connects later.
        client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, true);
        // Paho's close requires a disconnected client, hence disconnect first.
        client.disconnect();
        client.close();
    }
}
