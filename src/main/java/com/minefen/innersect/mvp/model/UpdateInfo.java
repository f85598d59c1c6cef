/*
 * Plain holder of title, version and change text, with the force flag kept as an int.
 */
package com.minefen.innersect.mvp.model;

public class UpdateInfo {


    public String title;
    public String version;
    public String changeContent;

    /**
     * 是否为强制升级
     */
    public int isForceUpdate;


}
