/*
 * Serializable pair of a title string and an int res, both set by the constructor.
 */
package com.jalmezo.dal.entity;

import java.io.Serializable;

public class BannerEntity implements Serializable {
    public int res;
    public String title;

    public BannerEntity(String title,int res){
        this.title=title;
        this.res=res;
    }

}
