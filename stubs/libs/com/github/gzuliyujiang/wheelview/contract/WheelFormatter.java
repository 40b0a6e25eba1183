package com.github.gzuliyujiang.wheelview.contract;

/** Stand-in for AndroidPicker's WheelFormatter: the text a wheel shows for one item. */
public interface WheelFormatter {
    String formatItem(Object item);
}
