/*
 * Holds two lists from a reply: brands with logo, description and top image, and categories with a
 * logo.
 */
package com.minefen.innersect.model;

import java.io.Serializable;
import java.util.List;

/**
 * The brands and categories a product list can be filtered by.
 */
public class BrandInfo {
    public List<BrandsBean> brands;
    public List<CategoriesBean> categories;

    /**
     * Only the nested beans implement Serializable, so a single entry can go into a Bundle or
     * Intent extra; BrandInfo itself does not implement it.
     */
    public static class BrandsBean implements Serializable {
        public int id;
        public String name;
        public String logoUrl;
        public String desc;
        public String topImage;

        public String getName() {
            return name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }

    public static class CategoriesBean implements Serializable {
        public int id;
        public String name;
        public String logoUrl;

        public String getName() {
            return name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
