package com.fensato.shoppingguide.aapush.bean;

import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

import java.io.Serializable;

/**
 * What a push says: {"message":{"title":"…","content":"…"},"jump":{"jump_type":1,"jump_value":"…","jump_title":"…"}};
 * the jump (JumpHelper's table) names the screen its notification opens, none opens the start page.
 */
public class PushDataBean implements Serializable {

    private Message message;
    /**
     * Null when the push names no jump; a tap then opens the start page.
     */
    private JumpBean jump;

    public Message getMessage() {
        return message;
    }

    public JumpBean getJump() {
        return jump;
    }

    /**
     * Serializable too, because the whole bean travels in the "pushData" intent extra.
     */
    public static class Message implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
