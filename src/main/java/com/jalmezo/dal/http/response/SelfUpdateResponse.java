/*
 * Self-update response carrying a HomeUpdateEntity as data, next to the inherited code and
 * message.
 */
package com.jalmezo.dal.http.response;

import com.jalmezo.dal.entity.HomeUpdateEntity;

public class SelfUpdateResponse extends BaseHttpResponse {

    /**
     * Has no access modifier, so code in the same package can read and write it without the
     * accessors.
     */
    HomeUpdateEntity data;

    public HomeUpdateEntity getData() {
        return data;
    }

    public void setData(HomeUpdateEntity data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SelfUpdateResponse{" +
                "data=" + data +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
