/*
 * Carries the recommended apps inside the common code and message envelope. Each DataBean gives
 * one app's id, name, package name and header picture through getters.
 */
package com.jalmezo.dal.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Apps recommended for download.
 */
public class AppRecommendResponse extends BaseHttpResponse {

    /**
     * Stays null when the answer has no data field, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private long aid;
        private String name;
        private String packagename;
        private String headerImage;

        public long getAid() {
            return aid;
        }

        public String getName() {
            return name;
        }

        public String getPackagename() {
            return packagename;
        }

        public String getHeaderImage() {
            return headerImage;
        }
    }
}
