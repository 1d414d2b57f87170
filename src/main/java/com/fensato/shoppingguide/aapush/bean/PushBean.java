package com.fensato.shoppingguide.aapush.bean;

/**
 * An MQTT push message: {"content":"<PushDataBean as a JSON string>"}.
 */
public class PushBean {

    private String content;

    /**
     * Still a JSON string, which needs a second parse into PushDataBean.
     */
    public String getContent() {
        return content;
    }
}
