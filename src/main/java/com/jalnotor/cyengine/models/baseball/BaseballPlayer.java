/*
 * A player known only by name. With no equals defined, the box score and dialog match players by
 * identity, never by name.
 */
package com.jalnotor.cyengine.models.baseball;

import java.io.Serializable;

public class BaseballPlayer implements Serializable {

    private final String name;

    public BaseballPlayer(String pName) {
        this.name = pName;
    }

    public String getName() {
        return name;
    }
}
