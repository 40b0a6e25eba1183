package com.github.gzuliyujiang.wheelpicker.contract;

/** Stand-in for AndroidPicker's DateFormatter: the text of the year, month and day wheels. */
public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
