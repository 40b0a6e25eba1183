/*
 * Each constant is a distinct int, running without gaps from 0 to 51, so one number names one
 * variable across every layout that declares it.
 */
package com.gartaria.live;

/**
 * Ids of the bindable variables of the app's layouts, as the data binding compiler writes them: _all
 * is 0, the variable names follow in character-code order (the numbers the bindings use).
 */
public class BR {
  /**
   * _all stands for all variables at once and sits ahead of the named ones.
   */
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int adapter = 2;
  public static final int adapter1Data = 3;
  public static final int adapter2Data = 4;
  public static final int analysisEntity = 5;
  public static final int bigTitle = 6;
  public static final int build = 7;
  public static final int categorys = 8;
  public static final int context = 9;
  public static final int data = 10;
  public static final int date = 11;
  public static final int deep = 12;
  public static final int deleteEnable = 13;
  public static final int glucoseStatus = 14;
  public static final int handler = 15;
  /**
   * handler and hanlder are separate variables with their own ids, so binding one in a layout does
   * not set the other.
   */
  public static final int hanlder = 16;
  public static final int imageUrl = 17;
  public static final int isEdit = 18;
  public static final int isHeader = 19;
  public static final int isHistory = 20;
  public static final int isLast = 21;
  public static final int isShearAI = 22;
  public static final int item = 23;
  public static final int kal = 24;
  public static final int label = 25;
  public static final int last = 26;
  public static final int light = 27;
  public static final int listData = 28;
  public static final int model = 29;
  public static final int motionPlan = 30;
  public static final int position = 31;
  public static final int ref = 32;
  public static final int rem = 33;
  public static final int showQuantity = 34;
  public static final int sleeptime = 35;
  public static final int sleeptimeDe = 36;
  public static final int state = 37;
  public static final int status = 38;
  public static final int statusColor = 39;
  public static final int statusTextColor = 40;
  public static final int test = 41;
  public static final int time = 42;
  public static final int timeFormat = 43;
  public static final int tips = 44;
  public static final int title = 45;
  public static final int total = 46;
  public static final int type = 47;
  public static final int url = 48;
  public static final int viewModel = 49;
  /**
   * viewModel and viewmodel differ only in case and are distinct ids; the capital M has the lower
   * character code, so it comes first.
   */
  public static final int viewmodel = 50;
  /**
   * watchVisibility holds the highest id, 51; adding a variable whose name sorts before others
   * shifts every number after it, so code should use these constants rather than literal numbers.
   */
  public static final int watchVisibility = 51;
}
