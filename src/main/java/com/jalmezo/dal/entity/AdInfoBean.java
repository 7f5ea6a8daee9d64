/*
 * Holds one ad record as a RapidORM table entity keyed by id, with plain getters and setters for
 * each field. Identity rests on id: equals and hashCode both use it when it is set and fall back
 * to instance identity when it is null.
 */
package com.jalmezo.dal.entity;

import com.jalmezo.dal.support.jump.entity.JumpConfig;
import com.wangjie.rapidorm.api.annotations.Column;
import com.wangjie.rapidorm.api.annotations.Table;

import java.io.Serializable;

@Table
public class AdInfoBean implements Serializable {
    @Column(primaryKey = true)
    Integer id;
    @Column
    Long endTime;
    @Column
    Long createTime;
    @Column
    Integer material_type;
    //广告素材链接
    @Column
    String material_link;
    JumpConfig jump;
    //广告标题
    @Column
    String title;
    /**
     * New beans start with status 0 rather than null.
     */
    @Column
    Integer status = 0;
    @Column
    String jumpConfigStr;
    @Column
    Integer look_num;
    @Column
    Integer already_look_num;

    @Override
    public String toString() {
        return "AdInfoBean{" +
                "id=" + id +
                ", endTime=" + endTime +
                ", createTime=" + createTime +
                ", material_link='" + material_link + '\'' +
                ", material_type=" + material_type +
                ", jump=" + jump +
                ", title='" + title + '\'' +
                ", status=" + status +
                ", jumpConfigStr='" + jumpConfigStr + '\'' +
                ", look_num=" + look_num +
                ", already_look_num=" + already_look_num +
                '}';
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getMaterial_type() {
        return material_type;
    }

    public void setMaterial_type(Integer material_type) {
        this.material_type = material_type;
    }

    public String getMaterial_link() {
        return material_link;
    }

    public void setMaterial_link(String material_link) {
        this.material_link = material_link;
    }

    public JumpConfig getJump() {
        return jump;
    }

    public void setJump(JumpConfig jump) {
        this.jump = jump;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getJumpConfigStr() {
        return jumpConfigStr;
    }

    public void setJumpConfigStr(String jumpConfigStr) {
        this.jumpConfigStr = jumpConfigStr;
    }

    public Integer getLook_num() {
        return look_num;
    }

    public void setLook_num(Integer look_num) {
        this.look_num = look_num;
    }

    /**
     * Returns 0 for a missing count, so callers can do arithmetic without a null check even though
     * the field itself may hold null.
     */
    public Integer getAlready_look_num() {
        return already_look_num == null ? 0 : already_look_num;
    }

    public void setAlready_look_num(Integer already_look_num) {
        this.already_look_num = already_look_num;
    }

    /**
     * Two beans are equal only when both ids are non-null and equal; a bean with a null id matches
     * only itself. For any argument that is not an AdInfoBean, Object.equals applies, which is
     * false for anything but this same instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AdInfoBean) {
            AdInfoBean nobj = (AdInfoBean) obj;
            if (id != null && nobj.id != null) {
                return id.equals(nobj.id);
            } else {
                return false;
            }
        }

        return super.equals(obj);
    }

    /**
     * Hashes by id when it is set and by identity otherwise, in step with equals. Assign id before
     * putting the bean into a hash-based collection, because the hash changes with it.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : super.hashCode();
    }
}
