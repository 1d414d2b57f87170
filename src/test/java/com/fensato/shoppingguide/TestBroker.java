package com.fensato.shoppingguide;

import android.content.Context;

import com.fensato.shoppingguide.aapush.a.PushConfig;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Starts the MQTT broker (Moquette, in-process, 127.0.0.1, a free port, in memory) once and points the
 * app's push settings at it; publishes as the push back end does.
 */
public class TestBroker {

    private static String serverUri;

    public static synchronized String start(Context context) {
        if (serverUri == null) {
            Properties properties = new Properties();
            properties.setProperty("host", "127.0.0.1");
            properties.setProperty("port", "0");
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
            serverUri = "tcp://127.0.0.1:" + broker.getPort();
        }
        PushConfig.setServerUri(context, serverUri);
        return serverUri;
    }

    /**
     * Publishes payload on topic with QoS 1, retained: a subscriber that comes later receives it too.
     */
    public static void publishRetained(String topic, String payload) throws MqttException {
        MqttClient client = new MqttClient(serverUri, "test_publisher", new MemoryPersistence());
        client.connect();
        client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, true);
        client.disconnect();
        client.close();
    }
}
