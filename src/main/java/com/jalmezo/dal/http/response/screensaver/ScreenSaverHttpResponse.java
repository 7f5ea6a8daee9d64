/*
 * Response model for the screensaver request: the fields from BaseHttpResponse plus a data payload
 * held as a ScreenSaverDataEntity with a getter and setter.
 */
package com.jalmezo.dal.http.response.screensaver;

import com.jalmezo.dal.entity.screensaver.ScreenSaverDataEntity;
import com.jalmezo.dal.http.response.BaseHttpResponse;

public class ScreenSaverHttpResponse  extends BaseHttpResponse {
      private ScreenSaverDataEntity data;

      public ScreenSaverDataEntity getData() {
            return data;
      }

      public void setData(ScreenSaverDataEntity data) {
            this.data = data;
      }
}
