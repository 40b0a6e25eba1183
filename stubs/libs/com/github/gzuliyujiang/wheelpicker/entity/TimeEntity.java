package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/** Stand-in for AndroidPicker's TimeEntity: an hour (0-23), minute and second. */
public class TimeEntity {
    private int hour;
    private int minute;
    private int second;

    public TimeEntity(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public static TimeEntity target(int hour, int minute, int second) {
        return new TimeEntity(hour, minute, second);
    }

    public static TimeEntity now() {
        Calendar calendar = Calendar.getInstance();
        return new TimeEntity(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinute() { return minute; }
    public void setMinute(int minute) { this.minute = minute; }
    public int getSecond() { return second; }
    public void setSecond(int second) { this.second = second; }

    /** This time of day, today. */
    public long toTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public String toString() {
        return hour + ":" + minute + ":" + second;
    }
}
