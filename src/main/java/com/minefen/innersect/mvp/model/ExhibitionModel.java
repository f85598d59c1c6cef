/*
 * Holds exhibition details as plain fields. The stars, artists and brands fields are each nested
 * lists, so a reader has to walk two levels to reach a CommonData item.
 */
package com.minefen.innersect.mvp.model;

import java.util.List;

public class ExhibitionModel {

    public String title;
    public String address;
    public String time;
    public String video;
    public String ticketImg;
    public String videoTime;
    public String videoImg;
    public List<List<CommonData>> stars;
    public List<List<CommonData>> artists;
    public List<List<CommonData>> brands;

}
