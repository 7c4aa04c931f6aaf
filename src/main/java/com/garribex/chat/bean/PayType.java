/*
 * Plain bean holding an integer zfid and a string zfmc with getters and setters.
 */
package com.garribex.chat.bean;

public class PayType {

    private int zfid;
    private String zfmc;

    public int getZfid() {
        return zfid;
    }

    public void setZfid(int zfid) {
        this.zfid = zfid;
    }

    public String getZfmc() {
        return zfmc;
    }

    public void setZfmc(String zfmc) {
        this.zfmc = zfmc;
    }
}
