package com.google.android.gms.common.api;

/** Stand-in for Play services' Status: carries a message only. */
public class Status {
    private final String message;

    public Status(String message) {
        this.message = message;
    }

    public String getStatusMessage() {
        return message;
    }
}
