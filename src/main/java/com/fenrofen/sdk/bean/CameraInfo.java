/*
 * A plain serializable value holder, so it can travel as an Intent extra or in a Bundle. Each
 * field has one getter and one setter that store and return the value unchanged, with no checks.
 * FenrofenDeviceUtil reads md, pir, tamper and lbr and treats any value above 0 as support.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A camera as the SDK reports it: its serial number, name, type and capability values. A
 * capability value above 0 means the device supports it.
 */
public class CameraInfo implements Serializable {

    private String snNum;
    private String devName;
    private int devTypeID;
    /**
     * Starts false when never set.
     */
    private boolean allowControl;
    /**
     * Int fields start at 0 when never set, which the above-0 test reads as not supported; a
     * negative value reads the same way.
     */
    private int vtk;
    private int ver;
    private int mpc;
    private int tmpr;
    private int hmd;
    private int ptz;
    private int flt;
    private int rng;
    private int ttp;
    /**
     * The one capability field held as a String, so it starts null rather than 0 and takes no
     * above-0 test here.
     */
    private String bps2;
    private int md;
    private int pir;
    private int tamper;
    private int lbr;

    /**
     * Getters return the stored reference, so a String that was set to null or never set comes
     * back as null.
     */
    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getDevTypeID() {
        return devTypeID;
    }

    public void setDevTypeID(int devTypeID) {
        this.devTypeID = devTypeID;
    }

    public boolean isAllowControl() {
        return allowControl;
    }

    public void setAllowControl(boolean allowControl) {
        this.allowControl = allowControl;
    }

    public int getVtk() {
        return vtk;
    }

    public void setVtk(int vtk) {
        this.vtk = vtk;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public int getMpc() {
        return mpc;
    }

    public void setMpc(int mpc) {
        this.mpc = mpc;
    }

    public int getTmpr() {
        return tmpr;
    }

    public void setTmpr(int tmpr) {
        this.tmpr = tmpr;
    }

    public int getHmd() {
        return hmd;
    }

    public void setHmd(int hmd) {
        this.hmd = hmd;
    }

    public int getPtz() {
        return ptz;
    }

    public void setPtz(int ptz) {
        this.ptz = ptz;
    }

    public int getFlt() {
        return flt;
    }

    public void setFlt(int flt) {
        this.flt = flt;
    }

    public int getRng() {
        return rng;
    }

    public void setRng(int rng) {
        this.rng = rng;
    }

    public int getTtp() {
        return ttp;
    }

    public void setTtp(int ttp) {
        this.ttp = ttp;
    }

    public String getBps2() {
        return bps2;
    }

    public void setBps2(String bps2) {
        this.bps2 = bps2;
    }

    public int getMd() {
        return md;
    }

    public void setMd(int md) {
        this.md = md;
    }

    public int getPir() {
        return pir;
    }

    public void setPir(int pir) {
        this.pir = pir;
    }

    public int getTamper() {
        return tamper;
    }

    public void setTamper(int tamper) {
        this.tamper = tamper;
    }

    public int getLbr() {
        return lbr;
    }

    public void setLbr(int lbr) {
        this.lbr = lbr;
    }
}
