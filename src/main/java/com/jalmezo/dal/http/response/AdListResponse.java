package com.jalmezo.dal.http.response;

import com.jalmezo.dal.entity.AdInfoBean;

import java.util.List;

/**
 * The ads of the home card.
 */
public class AdListResponse extends BaseHttpResponse {

    private List<AdInfoBean> data;

    public List<AdInfoBean> getData() {
        return data;
    }
}
