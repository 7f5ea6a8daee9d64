package com.jalmezo.dal.http.response;

import java.io.Serializable;

/**
 * 爬虫分析
 */
public class SpiderResponse extends BaseHttpResponse implements Serializable {
}
