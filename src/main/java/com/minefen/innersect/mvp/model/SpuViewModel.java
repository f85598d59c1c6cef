package com.minefen.innersect.mvp.model;

import java.util.List;

/**
 * A product's colours and sizes and the stock of each colour and size.
 */
public class SpuViewModel {

    public static class Data {
        public List<ImageDetail> sku_color;
        public List<SizeInfo> sku_size;
        /**
         * The SKUs by colour, then by size.
         */
        public List<List<Sku>> sku_group;

        public Sku getGroup(int color, int size) {
            return sku_group.get(color).get(size);
        }
    }

    public static class SizeInfo {
        public String displayName;
    }

    public static class Sku {
        public int id;
        public int availableCount;
    }
}
