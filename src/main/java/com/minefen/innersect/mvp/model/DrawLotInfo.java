package com.minefen.innersect.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One draw as the user sees it: stype 0 is a purchase, 1 a registration; status 0-7 includes
 * the user's own state (2 registered, 5 won, 6 not won); itemId is the size the user chose and
 * recordId the user's record. Times are epoch milliseconds; stopSecond counts down to the stop.
 */
public class DrawLotInfo {
    private String id;
    private String title;
    private String shopName;
    private String description;
    private ArrayList<String> pic;
    private ArrayList<DrawLotSize> items;
    private List<DrawLotGuide> guide;
    private List<String> top;
    private int stype;
    private int status;
    private String itemId;
    private int recordId;
    private boolean hasId;
    private String stopSecond;
    private String startTime;
    private long stopTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getPic() {
        return pic;
    }

    public ArrayList<DrawLotSize> getItems() {
        return items;
    }

    public List<DrawLotGuide> getGuide() {
        return guide;
    }

    public List<String> getTop() {
        return top;
    }

    public int getStype() {
        return stype;
    }

    public int getStatus() {
        return status;
    }

    public String getItemId() {
        return itemId;
    }

    public int getRecordId() {
        return recordId;
    }

    public boolean getHasId() {
        return hasId;
    }

    public String getStopSecond() {
        return stopSecond;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
