package com.minefen.innersect.mvp.model;

/**
 * One of the user's draw records in my draws: id is the record, rid the draw; status 0 waits for
 * the result, 1 won, 2 not won, 3 used; vte is the payment deadline ("yyyy-MM-dd HH:mm:ss").
 */
public class MyDrawLotsInfo {
    private int id;
    private int rid;
    private String title;
    private String thumbnail;
    private String price;
    private String size;
    private int status;
    private String vte;

    public int getId() {
        return id;
    }

    public int getRid() {
        return rid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public String getVte() {
        return vte;
    }
}
