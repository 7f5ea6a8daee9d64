package com.jalmezo.aslauncher.ui.base.presenter;

/**
 * 配置基类 Presenter 方便统一扩展
 *
 */


public class BasePresenter extends RxBasePresenter {



}
