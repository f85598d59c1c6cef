/*
 * Pairs an agenda list with a flag saying whether a ring is bound.
 */
package com.minefen.innersect.mvp.model;

import java.util.List;

public class AgendaList {

    public boolean isBindRing;
    public List<Agenda> agendaList;


}
