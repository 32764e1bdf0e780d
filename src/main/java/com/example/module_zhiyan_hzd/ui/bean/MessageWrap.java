/*
 * EventBus event: a tag naming what was picked and the picked index.
 */
package com.example.module_zhiyan_hzd.ui.bean;

public class MessageWrap {
    public final String message;
    public final int pic;

    private MessageWrap(String message, int pic) {
        this.message = message;
        this.pic = pic;
    }

    public static MessageWrap getInstance(String message, int pic) {
        return new MessageWrap(message, pic);
    }
}
