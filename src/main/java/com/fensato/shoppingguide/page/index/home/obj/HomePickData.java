package com.fensato.shoppingguide.page.index.home.obj;

import com.google.gson.JsonElement;

/**
 * One module of the home pick page: {"moduleType":1,"moduleTitle":"…","moduleBacImg":"…","moduleBacColor":"#…",
 * "moduleData":{…}}; each module's holder parses moduleData. Types: 1 banner, 2 guidance, 3 news flash,
 * 4 recommend title.
 */
public class HomePickData {

    private int moduleType;
    private String moduleTitle;
    private String moduleBacImg;
    private String moduleBacColor;
    /**
     * Kept as raw JSON because its shape depends on moduleType.
     */
    private JsonElement moduleData;

    public int getModuleType() {
        return moduleType;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleBacImg() {
        return moduleBacImg;
    }

    public String getModuleBacColor() {
        return moduleBacColor;
    }

    /**
     * Null when moduleData is missing. Otherwise it is compact JSON text for the module's holder
     * to parse again.
     */
    public String getModuleDataJsonStr() {
        return moduleData == null ? null : moduleData.toString();
    }
}
