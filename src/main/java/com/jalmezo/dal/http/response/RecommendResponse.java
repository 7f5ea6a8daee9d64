/*
 * Recommend response holding paging info and the rows of content for one page.
 */
package com.jalmezo.dal.http.response;

import com.jalmezo.dal.entity.ContentRowInfo;
import com.jalmezo.dal.entity.PageBeanInfo;

import java.io.Serializable;
import java.util.List;

public class RecommendResponse extends BaseHttpResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints only data; the inherited code and message are left out.
     */
    @Override
    public String toString() {
        return "RecommendResponse{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements Serializable{

        /**
         * Paging info for this response. Callers use it to decide whether to request another page.
         */
        private PageBeanInfo page;
        /**
         * The rows for the page described by page. It is null when absent, not empty.
         */
        private List<ContentRowInfo> list;

        public PageBeanInfo getPage() {
            return page;
        }

        public void setPage(PageBeanInfo page) {
            this.page = page;
        }

        public List<ContentRowInfo> getList() {
            return list;
        }

        public void setList(List<ContentRowInfo> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "page=" + page +
                    ", list=" + list +
                    '}';
        }
    }
}
