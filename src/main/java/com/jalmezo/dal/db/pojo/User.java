/*
 * Logged-in user record, read from JSON with Gson and stored in its own table with the token as
 * primary key column user_token. Nullable Integer fields are read through getters that turn null
 * into 0. The login, member and super-member checks all build on getToken and getVtype. A missing
 * or sentinel token means logged out, and USER_NOT_LOGIN is a shared instance carrying that
 * sentinel.
 */
package com.jalmezo.dal.db.pojo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jalmezo.support.util.TextUtil;
import com.wangjie.rapidorm.api.annotations.Column;
import com.wangjie.rapidorm.api.annotations.Table;

import java.io.Serializable;

/**
 * User object
 */
@Table
public class User implements Serializable {
    public static final String USER_TOKEN = "user_token";
    public static final String USER_NOT_LOGIN_USER_TOKEN = "not_login_token";
    /**
     * One shared instance: changing its fields changes them for every holder of USER_NOT_LOGIN.
     */
    public static final User USER_NOT_LOGIN = new User(USER_NOT_LOGIN_USER_TOKEN);
    @Column
    String bgpic;
    @Column(name = USER_TOKEN, primaryKey = true)
    String token;
    /**
     * User name
     */
    @Column
    String nickname;
    /**
     * Logo地址
     */
    @Column
    String logo;

    @Column
    String desc;
    /*
     * 会员过期时间
     * 通过getVetime(long defaultTime)方法
     * 可以直接将String转为timestamp
     */
    @Column
    String vetime;


    /**
     * Gson reads this field from the JSON key tipsnum.
     */
    @SerializedName("tipsnum")
    @Column
    Integer expiredTipCount;

    @Column
    String tipspic;

    /**
     * 用户是否训练
     */
    @Column
    Integer trained;
    /**
     * 会员类型，0 和 -1 不是会员
     */
    @Column
    Integer vtype;

    public User() {

    }

    public User(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getVtype() {
        // Null becomes 0, which isMember treats as not a member.
        return vtype == null ? 0 : vtype;
    }

    public void setVtype(Integer vtype) {
        this.vtype = vtype;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 获取会员过期时间
     *
     * @param defaultTime vetime为空时返回
     */
    public Long getVetime(long defaultTime) {
        // An empty or null vetime returns defaultTime; a non-empty value that is not a whole
        // number throws NumberFormatException.
        return !TextUtil.isEmpty(vetime) ? Long.parseLong(vetime) : defaultTime;
    }

    public String getVetime() {
        return vetime;
    }

    public void setVetime(String vetime) {
        this.vetime = vetime;
    }

    public Integer getTrained() {
        return trained == null ? 0 : trained;
    }

    public void setTrained(Integer trained) {
        this.trained = trained;
    }

    public boolean isLogin() {
        // A null or empty token and the sentinel token each count as logged out; for example, a
        // token of not_login_token gives false.
        return !USER_NOT_LOGIN_USER_TOKEN.equals(getToken())
            && !TextUtils.isEmpty(getToken()) ? true : false;
    }

    public boolean isMember() {
        // A logged-in user with vtype null, 0 or -1 is not a member; a real token with vtype 3 is.
        return isLogin() && getVtype() != 0 && getVtype() != -1 ? true : false;
    }

    public String getBgpic() {
        return bgpic;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public Integer getExpiredTipCount() {
        return expiredTipCount;
    }

    public void setExpiredTipCount(Integer expiredTipCount) {
        this.expiredTipCount = expiredTipCount;
    }

    public String getTipspic() {
        return tipspic;
    }

    public void setTipspic(String tipspic) {
        this.tipspic = tipspic;
    }

    /**
     * 是否超级vip
     */
    public boolean isSuperMember() {
        // Only vtype 6, 7, 8, 9 or 10 qualifies. Unlike isMember it does not check login, so a
        // logged-out object with one of these vtypes still returns true.
        return getVtype() == 10 ||
                getVtype() == 6 ||
                getVtype() == 7 ||
                getVtype() == 9 ||
                getVtype() == 8
            ;
    }

    @Override
    public String toString() {
        return "User{" +
            "token='" + token + '\'' +
            ", nickname='" + nickname + '\'' +
            ", logo='" + logo + '\'' +
            ", vtype=" + vtype +
            ", desc='" + desc + '\'' +
            ", vetime='" + vetime + '\'' +
            ", trained=" + trained +
            ", bgpic='" + bgpic + '\'' +
            ", expiredTipCount=" + expiredTipCount +
            '}';
    }
}
