package com.minefen.innersect.mvp.model;

import java.io.Serializable;

/**
 * The user's real-name information for draw registration. idcardType "0" is an ID card, "1" a
 * passport.
 */
public class PersonInfo implements Serializable {
    private String realName;
    private String idcardType;
    private String idcardNo;

    public String getRealName() {
        return realName;
    }

    public String getIdcardType() {
        return idcardType;
    }

    public String getIdcardNo() {
        return idcardNo;
    }
}
