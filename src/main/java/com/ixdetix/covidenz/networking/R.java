package com.ixdetix.covidenz.networking;

public final class R {

    private R() {
    }
}
