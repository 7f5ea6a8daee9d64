/*
 * A one-method contract through which each card reports its int priority.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view;

/**
 * 首页一级列表的卡片接口，提供卡片的优先级
 */
public interface ICardWidget {

    int priority();

}
