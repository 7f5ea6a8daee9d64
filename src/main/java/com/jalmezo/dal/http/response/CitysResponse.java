/*
 * Wraps the top-level city list as data, next to the inherited code and message.
 */
package com.jalmezo.dal.http.response;

import com.jalmezo.dal.entity.city.CityLv1Entity;

import java.util.List;

public class CitysResponse extends BaseHttpResponse {

    /**
     * May be null when the payload has no data.
     */
    private List<CityLv1Entity> data;

    public List<CityLv1Entity> getData() {
        return data;
    }

    public void setData(List<CityLv1Entity> data) {
        this.data = data;
    }

    /**
     * Prints data, code and message together.
     */
    @Override
    public String toString() {
        return "CitysResponse{" +
                "data=" + data +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
