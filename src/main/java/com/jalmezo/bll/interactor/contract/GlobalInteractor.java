/*
 * Declares synchronous reads and writes of global settings: the user token, the last column, the
 * selected player, the last channel code and a last channel string, each as a save and query pair.
 */
package com.jalmezo.bll.interactor.contract;

/**
 * 全局数据交互接口
 */

public interface GlobalInteractor {

    /**
     * 保存全局用户TOKEN
     */
    void saveGlobalUserTokenSync(String userToken);

    /**
     * 查询全局用户TOKEN
     */
    String queryGlobalUserTokenSync();

    int queryLastColunm();

    void saveLastColunm(int colunm);


    void saveSelectPlayer(int selectCode);
    int querySelectPlayer();


    void saveLastChannelCode(int lastChannelCode);
    int queryLastChannelCode();

    void saveLastChannelBean(String request);
    String queryLastChannelBean();

}
