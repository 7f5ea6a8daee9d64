/*
 * Gives the items of one more page of a feed row and, in PageBeanInfo, the page count, so callers
 * can tell when to stop asking for pages.
 */
package com.jalmezo.dal.http.response;

import com.jalmezo.dal.entity.ContentInfo;
import com.jalmezo.dal.entity.PageBeanInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A further page of one home feed row.
 */
public class RecommendListResponse extends BaseHttpResponse {

    /**
     * Null when the answer carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private PageBeanInfo page;
        private List<ContentInfo> list;

        public PageBeanInfo getPage() {
            return page;
        }

        public List<ContentInfo> getList() {
            return list;
        }
    }
}
