/*
 * Config response carrying a flag for showing the recommend page and a list of backgrounds.
 */
package com.jalmezo.dal.http.response;

import com.jalmezo.dal.entity.BackgroundBean;

import java.io.Serializable;
import java.util.List;

public class ConfigResponse extends BaseHttpResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints only data; code and message are left out.
     */
    @Override
    public String toString() {
        return "ConfigResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        /**
         * 是否显示推荐页
         */
        private String is_showrec;

        public String getIs_showrec() {
            return is_showrec;
        }

        public void setIs_showrec(String is_showrec) {
            this.is_showrec = is_showrec;
        }

        /**
         * Declared after the flag's accessors. It is null unless the payload supplies bg_list.
         */
        private List<BackgroundBean> bg_list;

        public List<BackgroundBean> getBg_list() {
            return bg_list;
        }

        public void setBg_list(List<BackgroundBean> bg_list) {
            this.bg_list = bg_list;
        }

        /**
         * Prints both fields, quoting is_showrec.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "is_showrec='" + is_showrec + '\'' +
                    ", bg_list=" + bg_list +
                    '}';
        }
    }
}
