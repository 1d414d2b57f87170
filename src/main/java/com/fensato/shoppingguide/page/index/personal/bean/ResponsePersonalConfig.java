/*
 * Holds the personal centre configuration: three module lists for the grids, and single entries
 * for the banner and the footprint. The presenter shows a grid only for a non-null, non-empty list
 * and hides the banner when config_act is null. A missing footprint means tapping its entry does
 * nothing.
 */
package com.fensato.shoppingguide.page.index.personal.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

import java.util.List;

/**
 * Answer of r=personal/get-center-config: {"status":0,"data":{"tk_tools":[…],"activity":[…],"tools":[…],
 * "config_act":{…},"footprint":{…}}}; the banner and footprint may be absent.
 */
public class ResponsePersonalConfig extends ApiResponse<ResponsePersonalConfig.DataBean> {

    public static class DataBean {

        private List<PersonalModuleBean> tk_tools;
        private List<PersonalModuleBean> activity;
        private List<PersonalModuleBean> tools;
        private PersonalModuleBean config_act;
        private PersonalModuleBean footprint;

        public List<PersonalModuleBean> getTk_tools() {
            return tk_tools;
        }

        public List<PersonalModuleBean> getActivity() {
            return activity;
        }

        public List<PersonalModuleBean> getTools() {
            return tools;
        }

        public PersonalModuleBean getConfig_act() {
            return config_act;
        }

        public PersonalModuleBean getFootprint() {
            return footprint;
        }
    }
}
