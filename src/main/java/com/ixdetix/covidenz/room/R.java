package com.ixdetix.covidenz.room;

public final class R {

    private R() {
    }
}
