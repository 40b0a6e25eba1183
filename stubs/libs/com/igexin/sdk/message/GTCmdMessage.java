package com.igexin.sdk.message;

/** Stand-in for Getui's command result message: the action it reports on. */
public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
