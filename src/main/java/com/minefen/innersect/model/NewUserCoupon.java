/*
 * Holds one block of data as plain mutable fields: four strings and a list of nested coupon
 * entries, each entry mixing string, int and float values. Every field is reached only through a
 * getter and setter pair that reads or replaces it directly, with no checks, so any value, null
 * included, is accepted. Both classes are Serializable, so a whole instance with its list and
 * entries can be written out as one object graph.
 */
package com.minefen.innersect.model;

import java.io.Serializable;
import java.util.List;

/**
 * 新人优惠券
 */

public class NewUserCoupon implements Serializable {

    /**
     * Neither class declares serialVersionUID, so Java serialization derives one from the class's
     * shape; adding, removing or retyping a field changes it, and data written before the change
     * no longer reads back. Outer fields stay null until their setter runs.
     */
    private String bgColor;
    private String headPic;
    private String schema;
    private String title;
    /**
     * Java serialization writes the List object itself as well as its elements, so the list passed
     * to setCoupons must be a serializable implementation, such as ArrayList, for writing to
     * succeed.
     */
    private List<CouponsBean> coupons;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding or removing through the result
     * changes this instance; null if setCoupons was never called.
     */
    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    /**
     * Keeps the caller's reference as it is, so later changes the caller makes to that list show
     * through getCoupons.
     */
    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * One entry of the coupons list. Being static, it holds no reference to an enclosing
     * NewUserCoupon, so it can be built and serialized on its own.
     */
    public static class CouponsBean implements Serializable {

        /**
         * String fields are stored exactly as set; no format is parsed or checked anywhere in this
         * class.
         */
        private String cdkey;
        private String channel;
        private String couponDesc;
        private String ctime;
        /**
         * Numeric fields are primitives, so an entry whose value was never set reads 0, not null,
         * and that cannot be told apart from an explicit 0.
         */
        private int ctype;
        private String cuser;
        private String discounts;
        /**
         * A 32-bit float keeps the nearest binary value to a decimal: 0.1f is not exactly 0.1, and
         * sums of such values can drift in the last digits.
         */
        private float fullAmount;
        private int gquantity;
        private int id;
        private int limitQuantity;
        private int multiuse;
        private String ote;
        private String ots;
        private String pic;
        private String ruleDesc;
        private int scopeId;
        private int scopeType;
        private int status;
        private String title;
        private int tquantity;
        private String utime;
        private int validFixDays;
        private int vtType;
        private String vte;
        private String vts;

        /**
         * Each accessor touches only its own field and none depends on another, so they can be
         * called in any order.
         */
        public String getCdkey() {
            return cdkey;
        }

        public void setCdkey(String cdkey) {
            this.cdkey = cdkey;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public String getCuser() {
            return cuser;
        }

        public void setCuser(String cuser) {
            this.cuser = cuser;
        }

        public String getDiscounts() {
            return discounts;
        }

        public void setDiscounts(String discounts) {
            this.discounts = discounts;
        }

        public float getFullAmount() {
            return fullAmount;
        }

        public void setFullAmount(float fullAmount) {
            this.fullAmount = fullAmount;
        }

        public int getGquantity() {
            return gquantity;
        }

        public void setGquantity(int gquantity) {
            this.gquantity = gquantity;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLimitQuantity() {
            return limitQuantity;
        }

        public void setLimitQuantity(int limitQuantity) {
            this.limitQuantity = limitQuantity;
        }

        public int getMultiuse() {
            return multiuse;
        }

        public void setMultiuse(int multiuse) {
            this.multiuse = multiuse;
        }

        public String getOte() {
            return ote;
        }

        public void setOte(String ote) {
            this.ote = ote;
        }

        public String getOts() {
            return ots;
        }

        public void setOts(String ots) {
            this.ots = ots;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public void setRuleDesc(String ruleDesc) {
            this.ruleDesc = ruleDesc;
        }

        public int getScopeId() {
            return scopeId;
        }

        public void setScopeId(int scopeId) {
            this.scopeId = scopeId;
        }

        public int getScopeType() {
            return scopeType;
        }

        public void setScopeType(int scopeType) {
            this.scopeType = scopeType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTquantity() {
            return tquantity;
        }

        public void setTquantity(int tquantity) {
            this.tquantity = tquantity;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public int getValidFixDays() {
            return validFixDays;
        }

        public void setValidFixDays(int validFixDays) {
            this.validFixDays = validFixDays;
        }

        public int getVtType() {
            return vtType;
        }

        public void setVtType(int vtType) {
            this.vtType = vtType;
        }

        public String getVte() {
            return vte;
        }

        public void setVte(String vte) {
            this.vte = vte;
        }

        public String getVts() {
            return vts;
        }

        public void setVts(String vts) {
            this.vts = vts;
        }
    }
}
