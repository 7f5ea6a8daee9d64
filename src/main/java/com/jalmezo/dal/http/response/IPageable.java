/*
 * Declares what a paged result exposes: the total, the current page, the page count or size, and a
 * raw item list.
 */
package com.jalmezo.dal.http.response;

import java.util.List;

public interface IPageable {
    long getTotal();
    long getPage();
    long getPageNum();
    List getDataList();
}
