package com.fensato.shoppingguide.util.stat.page.bean;

import java.io.Serializable;
import java.util.Properties;

/**
 * Page source of a list page (carried in its arguments) and the event handed to EventReporter and
 * JumpHelper: eventType is the action ("click"), eventName the event ("CmsAppSign").
 */
public class PageFromStat implements Serializable {

    private String eventType;
    private String eventName;
    /**
     * Extra event attributes, null until set. Every field is Serializable (Properties is a
     * Hashtable), so the bean can travel in a page's arguments.
     */
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
