/*
 * Maps each data-binding property name to a fixed int ID. Android data binding uses these IDs to
 * name a property, for example in notifyPropertyChanged, instead of a string.
 */
package com.app.shanjiang;

public class BR {
  /**
   * _all, 0, is the data-binding ID meaning that every property of an observable changed at once,
   * not one named property.
   */
  public static final int _all = 0;
  /**
   * The other IDs run from 1 to 47 in the alphabetical order of their names. Adding a name in the
   * middle renumbers every name after it, so code should use these constants and never their raw
   * numbers.
   */
  public static final int address = 1;
  public static final int attributeSelected = 2;
  public static final int baskSingleType = 3;
  public static final int bean = 4;
  public static final int bestTime = 5;
  public static final int choose = 6;
  public static final int chooseBean = 7;
  public static final int collcation = 8;
  public static final int consignee = 9;
  public static final int dataViewModel = 10;
  public static final int delete = 11;
  public static final int fullAreaName = 12;
  public static final int goodsListener = 13;
  public static final int hint = 14;
  public static final int info = 15;
  public static final int isRead = 16;
  public static final int item = 17;
  public static final int keyViewModel = 18;
  public static final int lastMessage = 19;
  public static final int like = 20;
  public static final int listener = 21;
  public static final int maxLength = 22;
  public static final int memberType = 23;
  public static final int mobile = 24;
  public static final int model = 25;
  public static final int number = 26;
  public static final int orderShow = 27;
  public static final int orderState = 28;
  public static final int paySuccess = 29;
  public static final int position = 30;
  public static final int praise = 31;
  public static final int priceModel = 32;
  public static final int queryType = 33;
  public static final int read = 34;
  public static final int recommend = 35;
  public static final int sceneViewModel = 36;
  public static final int select = 37;
  public static final int sessionTime = 38;
  public static final int show = 39;
  public static final int showDeleteBt = 40;
  public static final int showStock = 41;
  public static final int showWithdrawDetail = 42;
  public static final int templatesView = 43;
  public static final int titleBar = 44;
  public static final int unReadCount = 45;
  public static final int viewMode = 46;
  public static final int viewModel = 47;
}
