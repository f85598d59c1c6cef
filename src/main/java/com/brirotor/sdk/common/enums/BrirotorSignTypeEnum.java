/*
 * Names the two supported digest types used for signing and maps a code string to one of them.
 */
package com.brirotor.sdk.common.enums;

public enum BrirotorSignTypeEnum {

    SHA256("SHA256", "SHA256"),
    MD5("MD5", "MD5");


    private String code;
    private String description;

    BrirotorSignTypeEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so setCode changes the code for every user and
     * for later getByCode lookups.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Returns null for null or empty input; otherwise the code is upper-cased first, so "sha256"
     * and "md5" also match.
     */
    public static BrirotorSignTypeEnum getByCode(String code) {
        if (code == null || "".equals(code)) {
            return null ;
        }
        for (BrirotorSignTypeEnum signType : BrirotorSignTypeEnum.values()) {
            if (signType.getCode().equals(code.toUpperCase())) {
                return signType;
            }
        }
        return null;
    }

}
