/*
 * Wraps, inside the common envelope, an object whose list holds the package names that have
 * updates. Both data and list are null when they are absent from the JSON.
 */
package com.jalmezo.dal.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * The installed packages that have a newer version.
 */
public class LocalAppUpdateResponse extends BaseHttpResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
