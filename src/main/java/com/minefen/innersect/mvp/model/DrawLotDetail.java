package com.minefen.innersect.mvp.model;

/**
 * One of the user's draw records with its result: order is the winner's rank, status 3 used,
 * btype 12 waiting for payment of the product relateId until vte ("yyyy-MM-dd HH:mm:ss").
 */
public class DrawLotDetail {
    private int order;
    private String thumbnail;
    private String title;
    private String size;
    private String price;
    private String name;
    private String idNo;
    private String desc;
    private int status;
    private int btype;
    private int relateId;
    private String vte;

    public int getOrder() {
        return order;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public int getBtype() {
        return btype;
    }

    public int getRelateId() {
        return relateId;
    }

    public String getVte() {
        return vte;
    }
}
