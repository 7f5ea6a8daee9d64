/*
 * Single-method generic callback that takes one argument and returns a result.
 */
package com.jalmezo.aslauncher.control.view.seizerecyclerview.attacher;

/**
 * 一个获取结果的方法
 */
public interface Func1R<Param1, Result> {

    public Result call(Param1 param1);

}
