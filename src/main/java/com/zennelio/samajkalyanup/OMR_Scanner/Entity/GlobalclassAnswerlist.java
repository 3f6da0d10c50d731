/*
 * Pairs a list of Predicatedans entries with an int index that starts at 0. The class is
 * Serializable, as is Predicatedans, so an instance whose list is serializable can be written
 * whole.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

import java.io.Serializable;
import java.util.List;

public class GlobalclassAnswerlist implements Serializable {
    List<Predicatedans> predicatedansList ;
    int index;

    public List<Predicatedans> getPredicatedansList() {
        return predicatedansList;
    }

    public void setPredicatedansList(List<Predicatedans> predicatedansList) {
        this.predicatedansList = predicatedansList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


}
