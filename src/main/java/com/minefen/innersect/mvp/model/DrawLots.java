package com.minefen.innersect.mvp.model;

/**
 * One draw in the list of all draws. Times are epoch milliseconds as strings; status "0" is
 * upcoming, "1", "2", "3" and "7" ongoing, "4" over; stype "1" is a registration draw, "0" a
 * purchase.
 */
public class DrawLots {
    private int id;
    private String title;
    private String pic;
    private String status;
    private String stype;
    private String startTime;
    private String stopTime;
    private String endTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getStatus() {
        return status;
    }

    public String getStype() {
        return stype;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
