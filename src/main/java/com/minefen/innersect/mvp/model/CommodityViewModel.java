/*
 * Holds the shop's product data in two nested types. Commodity carries a product's fields and the
 * list of outfit images it appears in. ImageInfo is one such image, and being Parcelable it can
 * pass between Android components in an Intent or Bundle.
 */
package com.minefen.innersect.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A product of the shop and the outfit pictures (coordinates) it appears in.
 */
public class CommodityViewModel {

    public static class Commodity {
        public int id;
        public String name;
        public String desc;
        public String info;
        public float salePrice;
        public float originPrice;
        public int brandId;
        public String brandName;
        public String brandLogo;
        public String sizeTable;
        public String shareUrl;
        public String thumbnail;
        public String store;
        public List<String> details;
        public List<ImageInfo> coordinates;
    }

    public static class ImageInfo implements Parcelable {
        public String title;
        public String desc;
        public String imgUrl;

        public ImageInfo() {
        }

        /**
         * Fields are read in the order writeToParcel writes them: title, desc, then imgUrl.
         * Changing one order without the other shifts every value.
         */
        protected ImageInfo(Parcel in) {
            title = in.readString();
            desc = in.readString();
            imgUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(desc);
            dest.writeString(imgUrl);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
            @Override
            public ImageInfo createFromParcel(Parcel in) {
                return new ImageInfo(in);
            }

            @Override
            public ImageInfo[] newArray(int size) {
                return new ImageInfo[size];
            }
        };
    }
}
