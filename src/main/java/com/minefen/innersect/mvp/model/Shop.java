/*
 * A store or event location with an id, city code, address and a start and end time in epoch
 * milliseconds, passed between screens as a Parcelable. getTime gives a compact month/day range
 * and getFormatTime a two-line address and full date text. Both read the times in the device's
 * default time zone.
 */
package com.minefen.innersect.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Shop implements Parcelable {
    public int id;
    public long startTime;
    public long endTime;
    public String address;
    public String cityCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, startTime, endTime, address, cityCode; the Parcel constructor reads
        // back in this same order.
        dest.writeInt(this.id);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.address);
        dest.writeString(this.cityCode);
    }

    public Shop() {
    }

    public Shop(Parcel in) {
        this.id = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.address = in.readString();
        this.cityCode = in.readString();
    }

    public String getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        // Calendar months start at 0, hence the +1; each part is padded to two digits, so 5 March
        // to 12 March gives "03/05 - 03/12".
        String sMonth = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
        String sDay = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));
        calendar.setTimeInMillis(endTime);
        String eMonth = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
        String eDay = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));
        return (sMonth + "/" + sDay + " - " + eMonth + "/" + eDay);
    }

    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel source) {
            return new Shop(source);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

    public String getFormatTime(){
        Date date = new Date(startTime);
        // Year, month and day with padded numbers, each followed by its Chinese unit character.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String begin = format.format(date);
        Date end = new Date(endTime);
        // This local String shadows the endTime field for the rest of the method.
        String endTime = format.format(end);
        return "地址：" + address + "\n" + "时间：" + begin + "-" + endTime;
    }
}
