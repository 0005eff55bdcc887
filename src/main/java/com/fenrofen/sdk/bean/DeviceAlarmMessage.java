/*
 * A serializable alarm record filled through setters. Every accessor stores or returns its field
 * as is, except the two list getters, which create an empty list on first read so callers never
 * get null from them.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One alarm message of a camera. imgUrl holds the original image URLs separated by commas, isRead
 * is "N" until the message is seen and "Y" after.
 */
public class DeviceAlarmMessage implements Serializable {

    /**
     * A long, so ids beyond the int range keep their value.
     */
    private long msgID;
    private String snNum;
    private String imgUrl;
    /**
     * Both lists may stay null until first read; setting null returns them to that lazy state.
     */
    private List<String> urList;
    private List<String> urList2;
    private String imageUrl1;
    private String imageUrl2;
    /**
     * Compared as text, so a check must use the exact strings rather than a boolean.
     */
    private String isRead;
    private int imageAlertType;
    private String faceName;
    private int decibel;
    /**
     * Kept as the received string; nothing here parses or checks its format.
     */
    private String createDate;
    private String tumbnailPic;
    /**
     * An int flag that starts at 0 when never set.
     */
    private int delMsgFlag;

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The created list is stored in the field, so items a caller adds to the returned list stay on
     * the message. A list passed to setUrList is the very list returned here.
     */
    public List<String> getUrList() {
        if (urList == null) {
            urList = new ArrayList<>();
        }
        return urList;
    }

    public void setUrList(List<String> urList) {
        this.urList = urList;
    }

    public List<String> getUrList2() {
        if (urList2 == null) {
            urList2 = new ArrayList<>();
        }
        return urList2;
    }

    public void setUrList2(List<String> urList2) {
        this.urList2 = urList2;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public void setImageUrl1(String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public int getImageAlertType() {
        return imageAlertType;
    }

    public void setImageAlertType(int imageAlertType) {
        this.imageAlertType = imageAlertType;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public int getDecibel() {
        return decibel;
    }

    public void setDecibel(int decibel) {
        this.decibel = decibel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTumbnailPic() {
        return tumbnailPic;
    }

    public void setTumbnailPic(String tumbnailPic) {
        this.tumbnailPic = tumbnailPic;
    }

    public int getDelMsgFlag() {
        return delMsgFlag;
    }

    public void setDelMsgFlag(int delMsgFlag) {
        this.delMsgFlag = delMsgFlag;
    }
}
