/*
 * Resolves a layout resource id and the root view or views inflated from it to the one binding
 * object built for that layout, and answers two reverse lookups: tag string to resource id, and
 * numeric id to property name. A SparseIntArray first turns the resource id into a private
 * constant from 1 to 128, a switch on that constant checks the root's tag, and the matching case
 * constructs that layout's BindingImpl or throws. The tag map and the name array sit in nested
 * holder classes that are filled on first use. Nothing in the class writes to any of its tables
 * after their static initializers finish.
 */
package com.app.shanjiang;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.HashMap;

/**
 * Maps each data-binding layout of the app to its generated binding class. The layout is checked
 * against the root tag "layout/NAME_0" that the processed layout carries; DataBindingUtil calls this.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each layout gets one private constant, used only inside this class: as the value stored in the
   * lookup array and as a switch label. All 128 values, 1 through 128, are distinct and positive,
   * because 0 is what the lookup array hands back for a resource id it does not hold, so 0 must
   * never name a layout. The numbers have no meaning beyond that and never leave the class, so
   * renumbering is harmless as long as every value stays unique and positive and its put and its
   * case change with it.
   */
  private static final int LAYOUT_ACTIVITYBASKSINGLE = 1;
  private static final int LAYOUT_ACTIVITYBINDINGUSER = 2;
  private static final int LAYOUT_ACTIVITYBRANDGOODS = 3;
  private static final int LAYOUT_ACTIVITYCLASSIFYGOODS = 4;
  private static final int LAYOUT_ACTIVITYCLASSIFYGOODSWEB = 5;
  private static final int LAYOUT_ACTIVITYCOLLOCATIONGOODS = 6;
  private static final int LAYOUT_ACTIVITYCREATERETAIL = 7;
  private static final int LAYOUT_ACTIVITYFASHIONBRANDLIST = 8;
  private static final int LAYOUT_ACTIVITYFAVOR = 9;
  private static final int LAYOUT_ACTIVITYGOODSSHOP = 10;
  private static final int LAYOUT_ACTIVITYHISTORYSEARCH = 11;
  private static final int LAYOUT_ACTIVITYLOGIN = 12;
  private static final int LAYOUT_ACTIVITYMALLCLASSIFY = 13;
  private static final int LAYOUT_ACTIVITYMALLSALETOP = 14;
  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 15;
  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 16;
  private static final int LAYOUT_ACTIVITYORDERLIST = 17;
  private static final int LAYOUT_ACTIVITYPHONECODELOGIN = 18;
  private static final int LAYOUT_ACTIVITYPROBLEMORDER = 19;
  private static final int LAYOUT_ACTIVITYREFERRER = 20;
  private static final int LAYOUT_ACTIVITYRETAIL = 21;
  private static final int LAYOUT_ACTIVITYRETAILBINDCARD = 22;
  private static final int LAYOUT_ACTIVITYRETAILINVALID = 23;
  private static final int LAYOUT_ACTIVITYRETAILORDERDETAIL = 24;
  private static final int LAYOUT_ACTIVITYRETAILORDERLIST = 25;
  private static final int LAYOUT_ACTIVITYRETAILPLUSPRICE = 26;
  private static final int LAYOUT_ACTIVITYRETAILPRODUCTACTION = 27;
  private static final int LAYOUT_ACTIVITYRETAILSHARE = 28;
  private static final int LAYOUT_ACTIVITYRETAILUSRINFO = 29;
  private static final int LAYOUT_ACTIVITYRETAILWITHDRAW = 30;
  private static final int LAYOUT_ACTIVITYSELECTPRODUCTLIST = 31;
  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 32;
  private static final int LAYOUT_ACTIVITYTRADEMESSAGE = 33;
  private static final int LAYOUT_ACTIVITYUSERADDRESSDETAIL = 34;
  private static final int LAYOUT_ACTIVITYWITHDRAWDEPOSIT = 35;
  /**
   * Dialog layouts start here and are treated exactly like the activity layouts above. Every one
   * of them has a put in the lookup array, a case in the single-view switch and a key in the tag
   * map. The group a layout falls in changes nothing about how it is looked up or bound.
   */
  private static final int LAYOUT_DIALOGCOMMONPOP = 36;
  private static final int LAYOUT_DIALOGHG = 37;
  private static final int LAYOUT_DIALOGHGAGAIN = 38;
  private static final int LAYOUT_DIALOGNEWCLIENTBOOTS = 39;
  private static final int LAYOUT_DIALOGPAYSUCCESSLAYOUT = 40;
  private static final int LAYOUT_DIALOGRENEWALS = 41;
  private static final int LAYOUT_DIALOGRETAILPOP = 42;
  private static final int LAYOUT_DIALOGRETAILPOPDIALOG = 43;
  private static final int LAYOUT_DIALOGRETAILPOPINPUT = 44;
  /**
   * empty_list_view is one of only two layouts, together with empty_msg_view, whose constant has a
   * case in the View[] overload and none in the single-view overload. Binding it from a single
   * root View therefore still runs the null-tag check, then leaves the switch without a match and
   * returns null instead of a binding or an exception.
   */
  private static final int LAYOUT_EMPTYLISTVIEW = 45;
  /**
   * Like the constant above, 46 is matched only by the array overload. The two values sit next to
   * each other, but no code depends on that; each is tested with its own case label.
   */
  private static final int LAYOUT_EMPTYMSGVIEW = 46;
  private static final int LAYOUT_FAVORITEEMPTYLAYOUT = 47;
  private static final int LAYOUT_FLOATINGACTION = 48;
  private static final int LAYOUT_FRAGMENTBASKSINGLE = 49;
  private static final int LAYOUT_FRAGMENTCOMPEPRODUCTS = 50;
  private static final int LAYOUT_FRAGMENTCOMPENSATEMESSAGE = 51;
  private static final int LAYOUT_FRAGMENTFASHIONFAV = 52;
  private static final int LAYOUT_FRAGMENTFASHIONSHOP = 53;
  private static final int LAYOUT_FRAGMENTFAVORITEGOODS = 54;
  private static final int LAYOUT_FRAGMENTLOGISTICS = 55;
  private static final int LAYOUT_FRAGMENTMALLCLASSIFY = 56;
  private static final int LAYOUT_FRAGMENTORDERLIST = 57;
  private static final int LAYOUT_FRAGMENTPASSWORDLOGIN = 58;
  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 59;
  private static final int LAYOUT_FRAGMENTRETAILORDERLIST = 60;
  private static final int LAYOUT_FRAGMENTRETURNGOODS = 61;
  private static final int LAYOUT_FRAGMENTSALETOP = 62;
  private static final int LAYOUT_FRAGMENTSESSIONLIST = 63;
  private static final int LAYOUT_FRAGMENTSMSLOGIN = 64;
  private static final int LAYOUT_HEADHISTORYSEARCH = 65;
  private static final int LAYOUT_HEADRETAILVIEW = 66;
  private static final int LAYOUT_HOMETYPEITEM = 67;
  /**
   * home_type_item and its numbered siblings 1 to 6 are separate layouts, each with its own
   * constant, tag and binding class. The digit is part of the layout name, so the tag checked for
   * this one is "layout/home_type_item1_0", with the trailing _0 after the digit, and the class
   * built is HomeTypeItem1BindingImpl.
   */
  private static final int LAYOUT_HOMETYPEITEM1 = 68;
  private static final int LAYOUT_HOMETYPEITEM2 = 69;
  private static final int LAYOUT_HOMETYPEITEM3 = 70;
  private static final int LAYOUT_HOMETYPEITEM4 = 71;
  private static final int LAYOUT_HOMETYPEITEM5 = 72;
  private static final int LAYOUT_HOMETYPEITEM6 = 73;
  private static final int LAYOUT_INDEXLAYOUT = 74;
  private static final int LAYOUT_ITEMBRANDFAV = 75;
  private static final int LAYOUT_ITEMBRANDGOODSFILTER = 76;
  private static final int LAYOUT_ITEMBRANDSNECE = 77;
  private static final int LAYOUT_ITEMBRANDSTYLE = 78;
  private static final int LAYOUT_ITEMCATTYPE = 79;
  private static final int LAYOUT_ITEMCATTYPECENTER = 80;
  private static final int LAYOUT_ITEMCATTYPELEFT = 81;
  private static final int LAYOUT_ITEMCATTYPERIGHT = 82;
  private static final int LAYOUT_ITEMCOMPENSATEMESSAGE = 83;
  private static final int LAYOUT_ITEMEMPTYBRAND = 84;
  private static final int LAYOUT_ITEMFASHIONBRANDLIST = 85;
  private static final int LAYOUT_ITEMFAVORITEGOODS = 86;
  private static final int LAYOUT_ITEMFAVORITETITLE = 87;
  private static final int LAYOUT_ITEMGOODFRIENDASSISTANCETEAM = 88;
  private static final int LAYOUT_ITEMGOODSINFO = 89;
  private static final int LAYOUT_ITEMGOODSSALETOP = 90;
  private static final int LAYOUT_ITEMGOODSSORT = 91;
  private static final int LAYOUT_ITEMHOTBRAND = 92;
  private static final int LAYOUT_ITEMKEYWORD = 93;
  private static final int LAYOUT_ITEMLOGISTICS = 94;
  private static final int LAYOUT_ITEMMEMBERLABEL = 95;
  private static final int LAYOUT_ITEMMEMBERPAYMENT = 96;
  private static final int LAYOUT_ITEMMEMBERTYPE = 97;
  private static final int LAYOUT_ITEMMOREBRAND = 98;
  private static final int LAYOUT_ITEMORDERGOODSVIEW = 99;
  private static final int LAYOUT_ITEMORDERVIEW = 100;
  private static final int LAYOUT_ITEMPROBLEMORDER = 101;
  private static final int LAYOUT_ITEMRVBASKSINGLE = 102;
  private static final int LAYOUT_ITEMRVPICKGOODS = 103;
  private static final int LAYOUT_ITEMSHAREWXMINIPROGRAM = 104;
  private static final int LAYOUT_ITEMTEMPMEMBERPAYMENT = 105;
  private static final int LAYOUT_ITEMTYPETITLE = 106;
  private static final int LAYOUT_KEYWORDGOODSSPECIAL = 107;
  private static final int LAYOUT_LAYOUTSHARENEWWITHDRAWDEPOSIT = 108;
  private static final int LAYOUT_LAYOUTSHAREWITHDRAWDEPOSIT = 109;
  private static final int LAYOUT_MALLFLOATINGACTION = 110;
  private static final int LAYOUT_MALLTYPETITLE = 111;
  private static final int LAYOUT_MEMBERPAYMENTPUPWINDOW = 112;
  private static final int LAYOUT_ORDEREMPTYVIEW = 113;
  private static final int LAYOUT_ORDEREMPTYVIEWFEEDBACK = 114;
  private static final int LAYOUT_ORDERFOOTER = 115;
  private static final int LAYOUT_PAYSUCCESSWITHDRAWDEPOSITLAYOUT = 116;
  private static final int LAYOUT_POPCOMMONFILTER = 117;
  private static final int LAYOUT_RECOMGOODITEM = 118;
  private static final int LAYOUT_REMARKVIEW = 119;
  private static final int LAYOUT_RETAILORDEREMPTYVIEW = 120;
  private static final int LAYOUT_RETAILSELECTPRODUCTEMPTYVIEW = 121;
  private static final int LAYOUT_SPECIALRECOMMEDGOODS = 122;
  private static final int LAYOUT_TITLEBAR = 123;
  /**
   * This is the last constant of the run that follows the alphabetical order of layout names. That
   * order is only a convention: the switch matches by value, and the lookup array sorts its own
   * keys, so declaration order changes no behaviour.
   */
  private static final int LAYOUT_WITHDRAWDEPOSITDETAILLAYOUT = 124;
  /**
   * The last four constants, 125 to 128, break the alphabetical run and are simply appended after
   * the highest earlier value. Taking the next free number keeps every existing value unchanged,
   * which is enough because only uniqueness and positivity matter.
   */
  private static final int LAYOUT_ITEMRVMESSAGETYPE = 125;
  private static final int LAYOUT_ITEMSYSTEMMSG = 126;
  private static final int LAYOUT_ITEMRETURNGOODSMESSAGE = 127;
  /**
   * 128 is both the highest constant and the number of layouts this class knows. Adding a layout
   * needs four matching edits: a new unique constant, a put pairing its resource id with that
   * constant, a case in the overload that binds it, and a key in the tag map. Leaving out the put
   * makes both getDataBinder overloads return null for it; leaving out the case does the same
   * after the tag check.
   */
  private static final int LAYOUT_ITEMRETAILSELECTPRODUCTVIEW = 128;

  /**
   * Keys are Android layout resource ids, values are the private constants above. The constructor
   * argument is only an initial capacity: SparseIntArray grows when puts go beyond it, so all 128
   * entries are stored. get does a binary search over the sorted keys, so a lookup costs on the
   * order of log2(128), about seven comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(124);

  static {
    // This static block runs once, when the class is initialized, and therefore before any
    // getDataBinder call can read the table. Each put keeps the keys sorted. Should two puts ever
    // use the same resource id, the later one replaces the earlier, and the layout of the first
    // would then resolve to the second one's constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_bask_single, LAYOUT_ACTIVITYBASKSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_binding_user, LAYOUT_ACTIVITYBINDINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_brand_goods, LAYOUT_ACTIVITYBRANDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_classify_goods, LAYOUT_ACTIVITYCLASSIFYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_classify_goods_web, LAYOUT_ACTIVITYCLASSIFYGOODSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_collocation_goods, LAYOUT_ACTIVITYCOLLOCATIONGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_create_retail, LAYOUT_ACTIVITYCREATERETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_fashion_brand_list, LAYOUT_ACTIVITYFASHIONBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_favor, LAYOUT_ACTIVITYFAVOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_goods_shop, LAYOUT_ACTIVITYGOODSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_history_search, LAYOUT_ACTIVITYHISTORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_mall_classify, LAYOUT_ACTIVITYMALLCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_mall_sale_top, LAYOUT_ACTIVITYMALLSALETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_phone_code_login, LAYOUT_ACTIVITYPHONECODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_problem_order, LAYOUT_ACTIVITYPROBLEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_referrer, LAYOUT_ACTIVITYREFERRER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_retail, LAYOUT_ACTIVITYRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_retail_bind_card, LAYOUT_ACTIVITYRETAILBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_retail_invalid, LAYOUT_ACTIVITYRETAILINVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_retail_order_detail, LAYOUT_ACTIVITYRETAILORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_retail_order_list, LAYOUT_ACTIVITYRETAILORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_retail_plus_price, LAYOUT_ACTIVITYRETAILPLUSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_retail_product_action, LAYOUT_ACTIVITYRETAILPRODUCTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_retail_share, LAYOUT_ACTIVITYRETAILSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_retail_usr_info, LAYOUT_ACTIVITYRETAILUSRINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_retail_withdraw, LAYOUT_ACTIVITYRETAILWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_select_product_list, LAYOUT_ACTIVITYSELECTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_trade_message, LAYOUT_ACTIVITYTRADEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_user_address_detail, LAYOUT_ACTIVITYUSERADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.activity_withdraw_deposit, LAYOUT_ACTIVITYWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.dialog_common_pop, LAYOUT_DIALOGCOMMONPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.dialog_hg, LAYOUT_DIALOGHG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.dialog_hg_again, LAYOUT_DIALOGHGAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.dialog_newclient_boots, LAYOUT_DIALOGNEWCLIENTBOOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.dialog_pay_success_layout, LAYOUT_DIALOGPAYSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.dialog_renewals, LAYOUT_DIALOGRENEWALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.dialog_retail_pop, LAYOUT_DIALOGRETAILPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.dialog_retail_pop_dialog, LAYOUT_DIALOGRETAILPOPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.dialog_retail_pop_input, LAYOUT_DIALOGRETAILPOPINPUT);
    // The two layouts bound only through the View[] overload go into this same table. The table
    // does not record which overload a layout belongs to; that split exists only in which switch
    // holds the case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.empty_list_view, LAYOUT_EMPTYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.empty_msg_view, LAYOUT_EMPTYMSGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.favorite_empty_layout, LAYOUT_FAVORITEEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.floating_action, LAYOUT_FLOATINGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_bask_single, LAYOUT_FRAGMENTBASKSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_compe_products, LAYOUT_FRAGMENTCOMPEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_compensate_message, LAYOUT_FRAGMENTCOMPENSATEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_fashion_fav, LAYOUT_FRAGMENTFASHIONFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_fashion_shop, LAYOUT_FRAGMENTFASHIONSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_favorite_goods, LAYOUT_FRAGMENTFAVORITEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_logistics, LAYOUT_FRAGMENTLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_mall_classify, LAYOUT_FRAGMENTMALLCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_password_login, LAYOUT_FRAGMENTPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_retail_order_list, LAYOUT_FRAGMENTRETAILORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_return_goods, LAYOUT_FRAGMENTRETURNGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_sale_top, LAYOUT_FRAGMENTSALETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_session_list, LAYOUT_FRAGMENTSESSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.fragment_sms_login, LAYOUT_FRAGMENTSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.head_history_search, LAYOUT_HEADHISTORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.head_retail_view, LAYOUT_HEADRETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.home_type_item, LAYOUT_HOMETYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.home_type_item1, LAYOUT_HOMETYPEITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.home_type_item2, LAYOUT_HOMETYPEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.home_type_item3, LAYOUT_HOMETYPEITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.home_type_item4, LAYOUT_HOMETYPEITEM4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.home_type_item5, LAYOUT_HOMETYPEITEM5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.home_type_item6, LAYOUT_HOMETYPEITEM6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.index_layout, LAYOUT_INDEXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_brand_fav, LAYOUT_ITEMBRANDFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_brand_goods_filter, LAYOUT_ITEMBRANDGOODSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_brand_snece, LAYOUT_ITEMBRANDSNECE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_brand_style, LAYOUT_ITEMBRANDSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_cat_type, LAYOUT_ITEMCATTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_cat_type_center, LAYOUT_ITEMCATTYPECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_cat_type_left, LAYOUT_ITEMCATTYPELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_cat_type_right, LAYOUT_ITEMCATTYPERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_compensate_message, LAYOUT_ITEMCOMPENSATEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_empty_brand, LAYOUT_ITEMEMPTYBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_fashion_brand_list, LAYOUT_ITEMFASHIONBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_favorite_goods, LAYOUT_ITEMFAVORITEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_favorite_title, LAYOUT_ITEMFAVORITETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_good_friend_assistance_team, LAYOUT_ITEMGOODFRIENDASSISTANCETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_goods_info, LAYOUT_ITEMGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_goods_sale_top, LAYOUT_ITEMGOODSSALETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_goods_sort, LAYOUT_ITEMGOODSSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_hot_brand, LAYOUT_ITEMHOTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_keyword, LAYOUT_ITEMKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_logistics, LAYOUT_ITEMLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_member_label, LAYOUT_ITEMMEMBERLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_member_payment, LAYOUT_ITEMMEMBERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_member_type, LAYOUT_ITEMMEMBERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_more_brand, LAYOUT_ITEMMOREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_order_goods_view, LAYOUT_ITEMORDERGOODSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_order_view, LAYOUT_ITEMORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_problem_order, LAYOUT_ITEMPROBLEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_rv_bask_single, LAYOUT_ITEMRVBASKSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_rv_pick_goods, LAYOUT_ITEMRVPICKGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_share_wxminiprogram, LAYOUT_ITEMSHAREWXMINIPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_temp_member_payment, LAYOUT_ITEMTEMPMEMBERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_type_title, LAYOUT_ITEMTYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.keyword_goods_special, LAYOUT_KEYWORDGOODSSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.layout_share_new_withdraw_deposit, LAYOUT_LAYOUTSHARENEWWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.layout_share_withdraw_deposit, LAYOUT_LAYOUTSHAREWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.mall_floating_action, LAYOUT_MALLFLOATINGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.mall_type_title, LAYOUT_MALLTYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.member_payment_pupwindow, LAYOUT_MEMBERPAYMENTPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.order_empty_view, LAYOUT_ORDEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.order_empty_view_feedback, LAYOUT_ORDEREMPTYVIEWFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.order_footer, LAYOUT_ORDERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.pay_success_withdraw_deposit_layout, LAYOUT_PAYSUCCESSWITHDRAWDEPOSITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.pop_common_filter, LAYOUT_POPCOMMONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.recom_good_item, LAYOUT_RECOMGOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.remark_view, LAYOUT_REMARKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.retail_order_empty_view, LAYOUT_RETAILORDEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.retail_select_product_empty_view, LAYOUT_RETAILSELECTPRODUCTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.special_recommed_goods, LAYOUT_SPECIALRECOMMEDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.withdraw_deposit_detail_layout, LAYOUT_WITHDRAWDEPOSITDETAILLAYOUT);
    // These four puts belong to the appended constants 125 to 128. Their position in the block
    // does not matter, because SparseIntArray orders its keys itself on each put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_rv_message_type, LAYOUT_ITEMRVMESSAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_system_msg, LAYOUT_ITEMSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_return_goods_message, LAYOUT_ITEMRETURNGOODSMESSAGE);
    // After this last put the table holds 128 keys, one per constant. No method in the class adds,
    // removes or changes an entry later, so every lookup sees the same contents.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.shanjiang.R.layout.item_retail_select_product_view, LAYOUT_ITEMRETAILSELECTPRODUCTVIEW);
  }

  /**
   * Binds a layout that has one root view. There are three outcomes. It returns a new binding when
   * the resource id is known and the view's tag equals that layout's tag. It throws when a known
   * layout's view has a null or different tag. It returns null when the resource id is not in the
   * table, or when its constant has no case here, as with empty_list_view and empty_msg_view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 for a missing key, which is why no constant is
    // 0. For example, the id of a layout that never had a put, or any unrelated integer, comes
    // back as 0 and ends the method at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a known layout goes on to read the tag. For an unknown id the view is never touched, so
    // a null view or an untagged view gives null here instead of an exception.
    if(localizedLayoutId > 0) {
      // For a known layout the view must not be null, since calling getTag on null throws
      // NullPointerException. The tag is read once and then compared by whichever case matches.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, with a RuntimeException whose message names
      // no layout. A tag that is present but wrong gets past this check and is reported by its
      // case with an IllegalArgumentException that does name the layout, so the two exception
      // types tell the two failures apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so no case falls through into the next. A
      // constant with no case here, 45 or 46, leaves the switch and reaches the final return null.
      switch(localizedLayoutId) {
        // A worked trace: R.layout.activity_bask_single maps to 1 in the lookup array, so control
        // lands here. With the tag "layout/activity_bask_single_0" the binding is returned; any
        // other non-null tag gets the exception two lines down.
        case  LAYOUT_ACTIVITYBASKSINGLE: {
          // Calling equals on the string literal, rather than on the tag, lets the tag be any
          // Object without a cast. A tag that is not a String, such as an Integer, is simply
          // unequal and leads to the throw, not to a ClassCastException.
          if ("layout/activity_bask_single_0".equals(tag)) {
            // The class built is named after the layout: each underscore-separated word of the
            // layout name is capitalized, the words are joined, and BindingImpl is added, so
            // activity_bask_single gives ActivityBaskSingleBindingImpl. The component and the view
            // are passed on exactly as received.
            return new com.app.shanjiang.databinding.ActivityBaskSingleBindingImpl(component, view);
          }
          // String concatenation turns the tag into text with String.valueOf, so the message shows
          // whatever tag the view really had. If a view carrying "layout/activity_favor_0" is
          // passed with this layout's id, that text appears after "Received:" and points to the
          // mismatch.
          throw new IllegalArgumentException("The tag for activity_bask_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGUSER: {
          if ("layout/activity_binding_user_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityBindingUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANDGOODS: {
          if ("layout/activity_brand_goods_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityBrandGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFYGOODS: {
          if ("layout/activity_classify_goods_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityClassifyGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFYGOODSWEB: {
          if ("layout/activity_classify_goods_web_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityClassifyGoodsWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_goods_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLOCATIONGOODS: {
          if ("layout/activity_collocation_goods_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityCollocationGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collocation_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATERETAIL: {
          if ("layout/activity_create_retail_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityCreateRetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASHIONBRANDLIST: {
          if ("layout/activity_fashion_brand_list_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityFashionBrandListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fashion_brand_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVOR: {
          if ("layout/activity_favor_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityFavorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSSHOP: {
          if ("layout/activity_goods_shop_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityGoodsShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYSEARCH: {
          if ("layout/activity_history_search_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityHistorySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALLCLASSIFY: {
          if ("layout/activity_mall_classify_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityMallClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALLSALETOP: {
          if ("layout/activity_mall_sale_top_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityMallSaleTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_sale_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONECODELOGIN: {
          if ("layout/activity_phone_code_login_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityPhoneCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMORDER: {
          if ("layout/activity_problem_order_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityProblemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERRER: {
          if ("layout/activity_referrer_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityReferrerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referrer is invalid. Received: " + tag);
        }
        // The test is whole-string equality. "layout/activity_retail_bind_card_0" does not match
        // here even though it starts with the same words as "layout/activity_retail_0"; it only
        // matches the activity_retail_bind_card case further down.
        case  LAYOUT_ACTIVITYRETAIL: {
          if ("layout/activity_retail_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityRetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILBINDCARD: {
          if ("layout/activity_retail_bind_card_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityRetailBindCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retail_bind_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILINVALID: {
          if ("layout/activity_retail_invalid_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityRetailInvalidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retail_invalid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILORDERDETAIL: {
          if ("layout/activity_retail_order_detail_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityRetailOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retail_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILORDERLIST: {
          if ("layout/activity_retail_order_list_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityRetailOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retail_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILPLUSPRICE: {
          if ("layout/activity_retail_plus_price_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityRetailPlusPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retail_plus_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILPRODUCTACTION: {
          if ("layout/activity_retail_product_action_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityRetailProductActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retail_product_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILSHARE: {
          if ("layout/activity_retail_share_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityRetailShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retail_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILUSRINFO: {
          if ("layout/activity_retail_usr_info_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityRetailUsrInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retail_usr_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETAILWITHDRAW: {
          if ("layout/activity_retail_withdraw_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityRetailWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retail_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPRODUCTLIST: {
          if ("layout/activity_select_product_list_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivitySelectProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
          if ("layout/activity_system_message_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivitySystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADEMESSAGE: {
          if ("layout/activity_trade_message_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityTradeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERADDRESSDETAIL: {
          if ("layout/activity_user_address_detail_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityUserAddressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_address_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWDEPOSIT: {
          if ("layout/activity_withdraw_deposit_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ActivityWithdrawDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONPOP: {
          if ("layout/dialog_common_pop_0".equals(tag)) {
            return new com.app.shanjiang.databinding.DialogCommonPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_pop is invalid. Received: " + tag);
        }
        // Every tag this class accepts, in both switches and in the tag map, ends in _0. A tag
        // with the right layout name and any other ending fails the equality check and throws.
        case  LAYOUT_DIALOGHG: {
          if ("layout/dialog_hg_0".equals(tag)) {
            return new com.app.shanjiang.databinding.DialogHgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hg is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHGAGAIN: {
          if ("layout/dialog_hg_again_0".equals(tag)) {
            return new com.app.shanjiang.databinding.DialogHgAgainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hg_again is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWCLIENTBOOTS: {
          if ("layout/dialog_newclient_boots_0".equals(tag)) {
            return new com.app.shanjiang.databinding.DialogNewclientBootsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newclient_boots is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYSUCCESSLAYOUT: {
          if ("layout/dialog_pay_success_layout_0".equals(tag)) {
            return new com.app.shanjiang.databinding.DialogPaySuccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_success_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRENEWALS: {
          if ("layout/dialog_renewals_0".equals(tag)) {
            return new com.app.shanjiang.databinding.DialogRenewalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_renewals is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRETAILPOP: {
          if ("layout/dialog_retail_pop_0".equals(tag)) {
            return new com.app.shanjiang.databinding.DialogRetailPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retail_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRETAILPOPDIALOG: {
          if ("layout/dialog_retail_pop_dialog_0".equals(tag)) {
            return new com.app.shanjiang.databinding.DialogRetailPopDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retail_pop_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRETAILPOPINPUT: {
          if ("layout/dialog_retail_pop_input_0".equals(tag)) {
            return new com.app.shanjiang.databinding.DialogRetailPopInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retail_pop_input is invalid. Received: " + tag);
        }
        // The case for constant 47 comes straight after the case for 44. Constants 45 and 46 have
        // no case in this switch; they are matched only in the array overload.
        case  LAYOUT_FAVORITEEMPTYLAYOUT: {
          if ("layout/favorite_empty_layout_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FavoriteEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATINGACTION: {
          if ("layout/floating_action_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FloatingActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floating_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASKSINGLE: {
          if ("layout/fragment_bask_single_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentBaskSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bask_single is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPEPRODUCTS: {
          if ("layout/fragment_compe_products_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentCompeProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compe_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPENSATEMESSAGE: {
          if ("layout/fragment_compensate_message_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentCompensateMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compensate_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFASHIONFAV: {
          if ("layout/fragment_fashion_fav_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentFashionFavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fashion_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFASHIONSHOP: {
          if ("layout/fragment_fashion_shop_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentFashionShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fashion_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITEGOODS: {
          if ("layout/fragment_favorite_goods_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentFavoriteGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGISTICS: {
          if ("layout/fragment_logistics_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALLCLASSIFY: {
          if ("layout/fragment_mall_classify_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentMallClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDLOGIN: {
          if ("layout/fragment_password_login_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentPasswordLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if ("layout/fragment_product_list_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETAILORDERLIST: {
          if ("layout/fragment_retail_order_list_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentRetailOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retail_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNGOODS: {
          if ("layout/fragment_return_goods_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentReturnGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALETOP: {
          if ("layout/fragment_sale_top_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentSaleTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sale_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONLIST: {
          if ("layout/fragment_session_list_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentSessionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSLOGIN: {
          if ("layout/fragment_sms_login_0".equals(tag)) {
            return new com.app.shanjiang.databinding.FragmentSmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_login is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADHISTORYSEARCH: {
          if ("layout/head_history_search_0".equals(tag)) {
            return new com.app.shanjiang.databinding.HeadHistorySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_history_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADRETAILVIEW: {
          if ("layout/head_retail_view_0".equals(tag)) {
            return new com.app.shanjiang.databinding.HeadRetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_retail_view is invalid. Received: " + tag);
        }
        // home_type_item, home_type_item1 and the rest are told apart by their full tag strings.
        // Because equality is exact, "layout/home_type_item_0" matches only this case and never
        // one of the numbered siblings.
        case  LAYOUT_HOMETYPEITEM: {
          if ("layout/home_type_item_0".equals(tag)) {
            return new com.app.shanjiang.databinding.HomeTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETYPEITEM1: {
          if ("layout/home_type_item1_0".equals(tag)) {
            return new com.app.shanjiang.databinding.HomeTypeItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_type_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETYPEITEM2: {
          if ("layout/home_type_item2_0".equals(tag)) {
            return new com.app.shanjiang.databinding.HomeTypeItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_type_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETYPEITEM3: {
          if ("layout/home_type_item3_0".equals(tag)) {
            return new com.app.shanjiang.databinding.HomeTypeItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_type_item3 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETYPEITEM4: {
          if ("layout/home_type_item4_0".equals(tag)) {
            return new com.app.shanjiang.databinding.HomeTypeItem4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_type_item4 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETYPEITEM5: {
          if ("layout/home_type_item5_0".equals(tag)) {
            return new com.app.shanjiang.databinding.HomeTypeItem5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_type_item5 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETYPEITEM6: {
          if ("layout/home_type_item6_0".equals(tag)) {
            return new com.app.shanjiang.databinding.HomeTypeItem6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_type_item6 is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEXLAYOUT: {
          if ("layout/index_layout_0".equals(tag)) {
            return new com.app.shanjiang.databinding.IndexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDFAV: {
          if ("layout/item_brand_fav_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemBrandFavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDGOODSFILTER: {
          if ("layout/item_brand_goods_filter_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemBrandGoodsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_goods_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDSNECE: {
          if ("layout/item_brand_snece_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemBrandSneceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_snece is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDSTYLE: {
          if ("layout/item_brand_style_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemBrandStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATTYPE: {
          if ("layout/item_cat_type_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemCatTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cat_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATTYPECENTER: {
          if ("layout/item_cat_type_center_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemCatTypeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cat_type_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATTYPELEFT: {
          if ("layout/item_cat_type_left_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemCatTypeLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cat_type_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATTYPERIGHT: {
          if ("layout/item_cat_type_right_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemCatTypeRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cat_type_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPENSATEMESSAGE: {
          if ("layout/item_compensate_message_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemCompensateMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compensate_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYBRAND: {
          if ("layout/item_empty_brand_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemEmptyBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFASHIONBRANDLIST: {
          if ("layout/item_fashion_brand_list_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemFashionBrandListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fashion_brand_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITEGOODS: {
          if ("layout/item_favorite_goods_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemFavoriteGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITETITLE: {
          if ("layout/item_favorite_title_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemFavoriteTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite_title is invalid. Received: " + tag);
        }
        // The longest layout names follow the same naming rule: item_good_friend_assistance_team
        // becomes ItemGoodFriendAssistanceTeamBindingImpl, with one capital per
        // underscore-separated word.
        case  LAYOUT_ITEMGOODFRIENDASSISTANCETEAM: {
          if ("layout/item_good_friend_assistance_team_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemGoodFriendAssistanceTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good_friend_assistance_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSINFO: {
          if ("layout/item_goods_info_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemGoodsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSSALETOP: {
          if ("layout/item_goods_sale_top_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemGoodsSaleTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_sale_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSSORT: {
          if ("layout/item_goods_sort_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemGoodsSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTBRAND: {
          if ("layout/item_hot_brand_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemHotBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYWORD: {
          if ("layout/item_keyword_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGISTICS: {
          if ("layout/item_logistics_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERLABEL: {
          if ("layout/item_member_label_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemMemberLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERPAYMENT: {
          if ("layout/item_member_payment_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemMemberPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERTYPE: {
          if ("layout/item_member_type_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemMemberTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREBRAND: {
          if ("layout/item_more_brand_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemMoreBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERGOODSVIEW: {
          if ("layout/item_order_goods_view_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemOrderGoodsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_goods_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERVIEW: {
          if ("layout/item_order_view_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemOrderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROBLEMORDER: {
          if ("layout/item_problem_order_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemProblemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_problem_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVBASKSINGLE: {
          if ("layout/item_rv_bask_single_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemRvBaskSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_bask_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVPICKGOODS: {
          if ("layout/item_rv_pick_goods_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemRvPickGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_pick_goods is invalid. Received: " + tag);
        }
        // Only the first letter after each underscore becomes a capital, so
        // item_share_wxminiprogram yields ItemShareWxminiprogramBindingImpl and the letters inside
        // a word stay lower case.
        case  LAYOUT_ITEMSHAREWXMINIPROGRAM: {
          if ("layout/item_share_wxminiprogram_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemShareWxminiprogramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_wxminiprogram is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPMEMBERPAYMENT: {
          if ("layout/item_temp_member_payment_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemTempMemberPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_temp_member_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPETITLE: {
          if ("layout/item_type_title_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemTypeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_title is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYWORDGOODSSPECIAL: {
          if ("layout/keyword_goods_special_0".equals(tag)) {
            return new com.app.shanjiang.databinding.KeywordGoodsSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyword_goods_special is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHARENEWWITHDRAWDEPOSIT: {
          if ("layout/layout_share_new_withdraw_deposit_0".equals(tag)) {
            return new com.app.shanjiang.databinding.LayoutShareNewWithdrawDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_new_withdraw_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREWITHDRAWDEPOSIT: {
          if ("layout/layout_share_withdraw_deposit_0".equals(tag)) {
            return new com.app.shanjiang.databinding.LayoutShareWithdrawDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_withdraw_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLFLOATINGACTION: {
          if ("layout/mall_floating_action_0".equals(tag)) {
            return new com.app.shanjiang.databinding.MallFloatingActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_floating_action is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLTYPETITLE: {
          if ("layout/mall_type_title_0".equals(tag)) {
            return new com.app.shanjiang.databinding.MallTypeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_type_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERPAYMENTPUPWINDOW: {
          if ("layout/member_payment_pupwindow_0".equals(tag)) {
            return new com.app.shanjiang.databinding.MemberPaymentPupwindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_payment_pupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDEREMPTYVIEW: {
          if ("layout/order_empty_view_0".equals(tag)) {
            return new com.app.shanjiang.databinding.OrderEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDEREMPTYVIEWFEEDBACK: {
          if ("layout/order_empty_view_feedback_0".equals(tag)) {
            return new com.app.shanjiang.databinding.OrderEmptyViewFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_empty_view_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFOOTER: {
          if ("layout/order_footer_0".equals(tag)) {
            return new com.app.shanjiang.databinding.OrderFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESSWITHDRAWDEPOSITLAYOUT: {
          if ("layout/pay_success_withdraw_deposit_layout_0".equals(tag)) {
            return new com.app.shanjiang.databinding.PaySuccessWithdrawDepositLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_success_withdraw_deposit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCOMMONFILTER: {
          if ("layout/pop_common_filter_0".equals(tag)) {
            return new com.app.shanjiang.databinding.PopCommonFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_common_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMGOODITEM: {
          if ("layout/recom_good_item_0".equals(tag)) {
            return new com.app.shanjiang.databinding.RecomGoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recom_good_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REMARKVIEW: {
          if ("layout/remark_view_0".equals(tag)) {
            return new com.app.shanjiang.databinding.RemarkViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remark_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RETAILORDEREMPTYVIEW: {
          if ("layout/retail_order_empty_view_0".equals(tag)) {
            return new com.app.shanjiang.databinding.RetailOrderEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for retail_order_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RETAILSELECTPRODUCTEMPTYVIEW: {
          if ("layout/retail_select_product_empty_view_0".equals(tag)) {
            return new com.app.shanjiang.databinding.RetailSelectProductEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for retail_select_product_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALRECOMMEDGOODS: {
          if ("layout/special_recommed_goods_0".equals(tag)) {
            return new com.app.shanjiang.databinding.SpecialRecommedGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for special_recommed_goods is invalid. Received: " + tag);
        }
        // A full trace: R.layout.title_bar maps to 123, the switch picks this case, and a view
        // tagged "layout/title_bar_0" yields a new TitleBarBindingImpl. A view tagged
        // "layout/remark_view_0" passed with the same id reaches the same case and throws, naming
        // title_bar and showing the remark_view tag.
        case  LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new com.app.shanjiang.databinding.TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWDEPOSITDETAILLAYOUT: {
          if ("layout/withdraw_deposit_detail_layout_0".equals(tag)) {
            return new com.app.shanjiang.databinding.WithdrawDepositDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_deposit_detail_layout is invalid. Received: " + tag);
        }
        // The cases for the appended constants 125 to 128 are at the end of the switch. Case order
        // does not affect which case runs, since each label is tested by its value.
        case  LAYOUT_ITEMRVMESSAGETYPE: {
          if ("layout/item_rv_message_type_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemRvMessageTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_message_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMMSG: {
          if ("layout/item_system_msg_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemSystemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETURNGOODSMESSAGE: {
          if ("layout/item_return_goods_message_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemReturnGoodsMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_return_goods_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETAILSELECTPRODUCTVIEW: {
          if ("layout/item_retail_select_product_view_0".equals(tag)) {
            return new com.app.shanjiang.databinding.ItemRetailSelectProductViewBindingImpl(component, view);
          }
          // This is the last case of the single-view switch. Like every other case, it ends in
          // either a return or a throw, so control never drops out of it into the code after the
          // switch.
          throw new IllegalArgumentException("The tag for item_retail_select_product_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an id that is not in the table, or for 45 or 46, which have no case here.
    // Callers of this overload must therefore be ready for null, which means this overload cannot
    // bind the given id.
    return null;
  }

  /**
   * Binds a layout made of several root views and passes the whole array to the binding. Only
   * empty_list_view and empty_msg_view have cases here; every other known layout passes the tag
   * check and then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload, so all 128 known layouts get past this check and
    // on to the tag read, not only the two that have cases below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of any later views in the array are never
      // checked. If views[0] itself is null, getTag throws NullPointerException.
      final Object tag = views[0].getTag();
      // Because this check comes before the switch, a known layout with no case here still throws
      // if its first view is untagged. For example, activity_login's id with an untagged views[0]
      // throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only constants 45 and 46 have cases. The other 126 known constants leave the switch
      // without a match and reach the final return null.
      switch(localizedLayoutId) {
        // Trace: R.layout.empty_list_view maps to 45, so this case runs, and a first view tagged
        // "layout/empty_list_view_0" yields the binding. Any other tag on views[0] throws with
        // empty_list_view in the message.
        case  LAYOUT_EMPTYLISTVIEW: {
          if ("layout/empty_list_view_0".equals(tag)) {
            // Unlike the single-view overload, the constructor receives the whole array, so every
            // root view in it reaches the binding, not only the one whose tag was checked.
            return new com.app.shanjiang.databinding.EmptyListViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_list_view is invalid. Received: " + tag);
        }
        // Constant 46 follows the same rule: the tag of views[0] must equal
        // "layout/empty_msg_view_0", or the case throws with empty_msg_view in the message.
        case  LAYOUT_EMPTYMSGVIEW: {
          if ("layout/empty_msg_view_0".equals(tag)) {
            return new com.app.shanjiang.databinding.EmptyMsgViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_msg_view is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for an id that is not in the table and for any known layout other than the
    // two above. Callers must handle null just as they do for the single-view overload.
    return null;
  }

  /**
   * The reverse of the switch tests: given a tag string, it returns the layout's resource id. Any
   * tag it does not know, including null, gives 0, so 0 means "no layout" to callers, the same
   * convention the lookup array uses for unknown ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 straight away. A HashMap lookup with a null key would also miss here and give
    // 0 too, so the early return only skips that lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and runs its static block, so the
    // tag map is built on the first getLayoutId call, not when this class loads. Later calls only
    // read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missed key from being unboxed. Unboxing a null Integer throws
    // NullPointerException, so a tag such as "layout/title_bar" without _0 returns 0, while
    // "layout/title_bar_0" returns R.layout.title_bar.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric property id to its name by using the id as an index into a fixed array. Ids
   * outside the array give null instead of an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked before indexing. With 48 names, 0 gives "_all", 47 gives
    // "viewModel", and -1 or 48 give null rather than ArrayIndexOutOfBoundsException.
    return localId >= 0 && localId < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[localId] : null;
  }

  /**
   * A holder class: its array is created only when InnerBrLookup is first used, that is, on the
   * first convertBrIdToString call, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * There are 48 names, listed in ascending character order with "_all" first. Each name's index
     * is the id it answers to, so inserting or removing a name in the middle shifts the id of
     * every name after it.
     */
    static final String[] sKeys = {
      "_all",
      "address",
      "attributeSelected",
      "baskSingleType",
      "bean",
      "bestTime",
      "choose",
      "chooseBean",
      "collcation",
      "consignee",
      "dataViewModel",
      "delete",
      "fullAreaName",
      "goodsListener",
      "hint",
      "info",
      "isRead",
      "item",
      "keyViewModel",
      "lastMessage",
      "like",
      "listener",
      "maxLength",
      "memberType",
      "mobile",
      "model",
      "number",
      "orderShow",
      "orderState",
      "paySuccess",
      "position",
      "praise",
      "priceModel",
      "queryType",
      "read",
      "recommend",
      "sceneViewModel",
      "select",
      "sessionTime",
      "show",
      "showDeleteBt",
      "showStock",
      "showWithdrawDetail",
      "templatesView",
      "titleBar",
      "unReadCount",
      "viewMode",
      "viewModel"
    };
  }

  /**
   * A second holder class, so the tag map is built on the first getLayoutId call. JVM class
   * initialization runs once under a lock, so a reader on any thread sees the fully filled map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 124 is only the initial capacity. With the default load factor of 0.75 the map resizes while
     * the 128 puts below run, and all of them are kept. Nothing writes to the map after its static
     * block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(124);

    static {
      // Each key is the exact tag literal that the matching getDataBinder case compares, and each
      // value is the same resource id that keys the lookup array. So
      // getLayoutId("layout/activity_bask_single_0") returns an id that getDataBinder maps back to
      // constant 1.
      sKeys.put("layout/activity_bask_single_0", com.app.shanjiang.R.layout.activity_bask_single);
      sKeys.put("layout/activity_binding_user_0", com.app.shanjiang.R.layout.activity_binding_user);
      sKeys.put("layout/activity_brand_goods_0", com.app.shanjiang.R.layout.activity_brand_goods);
      sKeys.put("layout/activity_classify_goods_0", com.app.shanjiang.R.layout.activity_classify_goods);
      sKeys.put("layout/activity_classify_goods_web_0", com.app.shanjiang.R.layout.activity_classify_goods_web);
      sKeys.put("layout/activity_collocation_goods_0", com.app.shanjiang.R.layout.activity_collocation_goods);
      sKeys.put("layout/activity_create_retail_0", com.app.shanjiang.R.layout.activity_create_retail);
      sKeys.put("layout/activity_fashion_brand_list_0", com.app.shanjiang.R.layout.activity_fashion_brand_list);
      sKeys.put("layout/activity_favor_0", com.app.shanjiang.R.layout.activity_favor);
      sKeys.put("layout/activity_goods_shop_0", com.app.shanjiang.R.layout.activity_goods_shop);
      sKeys.put("layout/activity_history_search_0", com.app.shanjiang.R.layout.activity_history_search);
      sKeys.put("layout/activity_login_0", com.app.shanjiang.R.layout.activity_login);
      sKeys.put("layout/activity_mall_classify_0", com.app.shanjiang.R.layout.activity_mall_classify);
      sKeys.put("layout/activity_mall_sale_top_0", com.app.shanjiang.R.layout.activity_mall_sale_top);
      sKeys.put("layout/activity_member_center_0", com.app.shanjiang.R.layout.activity_member_center);
      sKeys.put("layout/activity_message_center_0", com.app.shanjiang.R.layout.activity_message_center);
      sKeys.put("layout/activity_order_list_0", com.app.shanjiang.R.layout.activity_order_list);
      sKeys.put("layout/activity_phone_code_login_0", com.app.shanjiang.R.layout.activity_phone_code_login);
      sKeys.put("layout/activity_problem_order_0", com.app.shanjiang.R.layout.activity_problem_order);
      sKeys.put("layout/activity_referrer_0", com.app.shanjiang.R.layout.activity_referrer);
      sKeys.put("layout/activity_retail_0", com.app.shanjiang.R.layout.activity_retail);
      sKeys.put("layout/activity_retail_bind_card_0", com.app.shanjiang.R.layout.activity_retail_bind_card);
      sKeys.put("layout/activity_retail_invalid_0", com.app.shanjiang.R.layout.activity_retail_invalid);
      sKeys.put("layout/activity_retail_order_detail_0", com.app.shanjiang.R.layout.activity_retail_order_detail);
      sKeys.put("layout/activity_retail_order_list_0", com.app.shanjiang.R.layout.activity_retail_order_list);
      sKeys.put("layout/activity_retail_plus_price_0", com.app.shanjiang.R.layout.activity_retail_plus_price);
      sKeys.put("layout/activity_retail_product_action_0", com.app.shanjiang.R.layout.activity_retail_product_action);
      sKeys.put("layout/activity_retail_share_0", com.app.shanjiang.R.layout.activity_retail_share);
      sKeys.put("layout/activity_retail_usr_info_0", com.app.shanjiang.R.layout.activity_retail_usr_info);
      sKeys.put("layout/activity_retail_withdraw_0", com.app.shanjiang.R.layout.activity_retail_withdraw);
      sKeys.put("layout/activity_select_product_list_0", com.app.shanjiang.R.layout.activity_select_product_list);
      sKeys.put("layout/activity_system_message_0", com.app.shanjiang.R.layout.activity_system_message);
      sKeys.put("layout/activity_trade_message_0", com.app.shanjiang.R.layout.activity_trade_message);
      sKeys.put("layout/activity_user_address_detail_0", com.app.shanjiang.R.layout.activity_user_address_detail);
      sKeys.put("layout/activity_withdraw_deposit_0", com.app.shanjiang.R.layout.activity_withdraw_deposit);
      sKeys.put("layout/dialog_common_pop_0", com.app.shanjiang.R.layout.dialog_common_pop);
      sKeys.put("layout/dialog_hg_0", com.app.shanjiang.R.layout.dialog_hg);
      sKeys.put("layout/dialog_hg_again_0", com.app.shanjiang.R.layout.dialog_hg_again);
      sKeys.put("layout/dialog_newclient_boots_0", com.app.shanjiang.R.layout.dialog_newclient_boots);
      sKeys.put("layout/dialog_pay_success_layout_0", com.app.shanjiang.R.layout.dialog_pay_success_layout);
      sKeys.put("layout/dialog_renewals_0", com.app.shanjiang.R.layout.dialog_renewals);
      sKeys.put("layout/dialog_retail_pop_0", com.app.shanjiang.R.layout.dialog_retail_pop);
      sKeys.put("layout/dialog_retail_pop_dialog_0", com.app.shanjiang.R.layout.dialog_retail_pop_dialog);
      sKeys.put("layout/dialog_retail_pop_input_0", com.app.shanjiang.R.layout.dialog_retail_pop_input);
      // The two layouts handled only by the array overload get keys here as well. getLayoutId does
      // not tell the two overloads apart; it returns a resource id for any of the 128 tags.
      sKeys.put("layout/empty_list_view_0", com.app.shanjiang.R.layout.empty_list_view);
      sKeys.put("layout/empty_msg_view_0", com.app.shanjiang.R.layout.empty_msg_view);
      sKeys.put("layout/favorite_empty_layout_0", com.app.shanjiang.R.layout.favorite_empty_layout);
      sKeys.put("layout/floating_action_0", com.app.shanjiang.R.layout.floating_action);
      sKeys.put("layout/fragment_bask_single_0", com.app.shanjiang.R.layout.fragment_bask_single);
      sKeys.put("layout/fragment_compe_products_0", com.app.shanjiang.R.layout.fragment_compe_products);
      sKeys.put("layout/fragment_compensate_message_0", com.app.shanjiang.R.layout.fragment_compensate_message);
      sKeys.put("layout/fragment_fashion_fav_0", com.app.shanjiang.R.layout.fragment_fashion_fav);
      sKeys.put("layout/fragment_fashion_shop_0", com.app.shanjiang.R.layout.fragment_fashion_shop);
      sKeys.put("layout/fragment_favorite_goods_0", com.app.shanjiang.R.layout.fragment_favorite_goods);
      sKeys.put("layout/fragment_logistics_0", com.app.shanjiang.R.layout.fragment_logistics);
      sKeys.put("layout/fragment_mall_classify_0", com.app.shanjiang.R.layout.fragment_mall_classify);
      sKeys.put("layout/fragment_order_list_0", com.app.shanjiang.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_password_login_0", com.app.shanjiang.R.layout.fragment_password_login);
      sKeys.put("layout/fragment_product_list_0", com.app.shanjiang.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_retail_order_list_0", com.app.shanjiang.R.layout.fragment_retail_order_list);
      sKeys.put("layout/fragment_return_goods_0", com.app.shanjiang.R.layout.fragment_return_goods);
      sKeys.put("layout/fragment_sale_top_0", com.app.shanjiang.R.layout.fragment_sale_top);
      sKeys.put("layout/fragment_session_list_0", com.app.shanjiang.R.layout.fragment_session_list);
      sKeys.put("layout/fragment_sms_login_0", com.app.shanjiang.R.layout.fragment_sms_login);
      sKeys.put("layout/head_history_search_0", com.app.shanjiang.R.layout.head_history_search);
      sKeys.put("layout/head_retail_view_0", com.app.shanjiang.R.layout.head_retail_view);
      sKeys.put("layout/home_type_item_0", com.app.shanjiang.R.layout.home_type_item);
      // The digit belongs to the layout name, so this key is "layout/home_type_item1_0". It
      // resolves to a different resource id from "layout/home_type_item_0" on the line above.
      sKeys.put("layout/home_type_item1_0", com.app.shanjiang.R.layout.home_type_item1);
      sKeys.put("layout/home_type_item2_0", com.app.shanjiang.R.layout.home_type_item2);
      sKeys.put("layout/home_type_item3_0", com.app.shanjiang.R.layout.home_type_item3);
      sKeys.put("layout/home_type_item4_0", com.app.shanjiang.R.layout.home_type_item4);
      sKeys.put("layout/home_type_item5_0", com.app.shanjiang.R.layout.home_type_item5);
      sKeys.put("layout/home_type_item6_0", com.app.shanjiang.R.layout.home_type_item6);
      sKeys.put("layout/index_layout_0", com.app.shanjiang.R.layout.index_layout);
      sKeys.put("layout/item_brand_fav_0", com.app.shanjiang.R.layout.item_brand_fav);
      sKeys.put("layout/item_brand_goods_filter_0", com.app.shanjiang.R.layout.item_brand_goods_filter);
      sKeys.put("layout/item_brand_snece_0", com.app.shanjiang.R.layout.item_brand_snece);
      sKeys.put("layout/item_brand_style_0", com.app.shanjiang.R.layout.item_brand_style);
      sKeys.put("layout/item_cat_type_0", com.app.shanjiang.R.layout.item_cat_type);
      sKeys.put("layout/item_cat_type_center_0", com.app.shanjiang.R.layout.item_cat_type_center);
      sKeys.put("layout/item_cat_type_left_0", com.app.shanjiang.R.layout.item_cat_type_left);
      sKeys.put("layout/item_cat_type_right_0", com.app.shanjiang.R.layout.item_cat_type_right);
      sKeys.put("layout/item_compensate_message_0", com.app.shanjiang.R.layout.item_compensate_message);
      sKeys.put("layout/item_empty_brand_0", com.app.shanjiang.R.layout.item_empty_brand);
      sKeys.put("layout/item_fashion_brand_list_0", com.app.shanjiang.R.layout.item_fashion_brand_list);
      sKeys.put("layout/item_favorite_goods_0", com.app.shanjiang.R.layout.item_favorite_goods);
      sKeys.put("layout/item_favorite_title_0", com.app.shanjiang.R.layout.item_favorite_title);
      sKeys.put("layout/item_good_friend_assistance_team_0", com.app.shanjiang.R.layout.item_good_friend_assistance_team);
      sKeys.put("layout/item_goods_info_0", com.app.shanjiang.R.layout.item_goods_info);
      sKeys.put("layout/item_goods_sale_top_0", com.app.shanjiang.R.layout.item_goods_sale_top);
      sKeys.put("layout/item_goods_sort_0", com.app.shanjiang.R.layout.item_goods_sort);
      sKeys.put("layout/item_hot_brand_0", com.app.shanjiang.R.layout.item_hot_brand);
      sKeys.put("layout/item_keyword_0", com.app.shanjiang.R.layout.item_keyword);
      sKeys.put("layout/item_logistics_0", com.app.shanjiang.R.layout.item_logistics);
      sKeys.put("layout/item_member_label_0", com.app.shanjiang.R.layout.item_member_label);
      sKeys.put("layout/item_member_payment_0", com.app.shanjiang.R.layout.item_member_payment);
      sKeys.put("layout/item_member_type_0", com.app.shanjiang.R.layout.item_member_type);
      sKeys.put("layout/item_more_brand_0", com.app.shanjiang.R.layout.item_more_brand);
      sKeys.put("layout/item_order_goods_view_0", com.app.shanjiang.R.layout.item_order_goods_view);
      sKeys.put("layout/item_order_view_0", com.app.shanjiang.R.layout.item_order_view);
      sKeys.put("layout/item_problem_order_0", com.app.shanjiang.R.layout.item_problem_order);
      sKeys.put("layout/item_rv_bask_single_0", com.app.shanjiang.R.layout.item_rv_bask_single);
      sKeys.put("layout/item_rv_pick_goods_0", com.app.shanjiang.R.layout.item_rv_pick_goods);
      sKeys.put("layout/item_share_wxminiprogram_0", com.app.shanjiang.R.layout.item_share_wxminiprogram);
      sKeys.put("layout/item_temp_member_payment_0", com.app.shanjiang.R.layout.item_temp_member_payment);
      sKeys.put("layout/item_type_title_0", com.app.shanjiang.R.layout.item_type_title);
      sKeys.put("layout/keyword_goods_special_0", com.app.shanjiang.R.layout.keyword_goods_special);
      sKeys.put("layout/layout_share_new_withdraw_deposit_0", com.app.shanjiang.R.layout.layout_share_new_withdraw_deposit);
      sKeys.put("layout/layout_share_withdraw_deposit_0", com.app.shanjiang.R.layout.layout_share_withdraw_deposit);
      sKeys.put("layout/mall_floating_action_0", com.app.shanjiang.R.layout.mall_floating_action);
      sKeys.put("layout/mall_type_title_0", com.app.shanjiang.R.layout.mall_type_title);
      sKeys.put("layout/member_payment_pupwindow_0", com.app.shanjiang.R.layout.member_payment_pupwindow);
      sKeys.put("layout/order_empty_view_0", com.app.shanjiang.R.layout.order_empty_view);
      sKeys.put("layout/order_empty_view_feedback_0", com.app.shanjiang.R.layout.order_empty_view_feedback);
      sKeys.put("layout/order_footer_0", com.app.shanjiang.R.layout.order_footer);
      sKeys.put("layout/pay_success_withdraw_deposit_layout_0", com.app.shanjiang.R.layout.pay_success_withdraw_deposit_layout);
      sKeys.put("layout/pop_common_filter_0", com.app.shanjiang.R.layout.pop_common_filter);
      sKeys.put("layout/recom_good_item_0", com.app.shanjiang.R.layout.recom_good_item);
      sKeys.put("layout/remark_view_0", com.app.shanjiang.R.layout.remark_view);
      sKeys.put("layout/retail_order_empty_view_0", com.app.shanjiang.R.layout.retail_order_empty_view);
      sKeys.put("layout/retail_select_product_empty_view_0", com.app.shanjiang.R.layout.retail_select_product_empty_view);
      sKeys.put("layout/special_recommed_goods_0", com.app.shanjiang.R.layout.special_recommed_goods);
      sKeys.put("layout/title_bar_0", com.app.shanjiang.R.layout.title_bar);
      sKeys.put("layout/withdraw_deposit_detail_layout_0", com.app.shanjiang.R.layout.withdraw_deposit_detail_layout);
      // These four keys belong to the appended layouts. HashMap keeps no order, so their place in
      // the block changes nothing about lookups.
      sKeys.put("layout/item_rv_message_type_0", com.app.shanjiang.R.layout.item_rv_message_type);
      sKeys.put("layout/item_system_msg_0", com.app.shanjiang.R.layout.item_system_msg);
      sKeys.put("layout/item_return_goods_message_0", com.app.shanjiang.R.layout.item_return_goods_message);
      // After this last put the map holds 128 keys, one for each constant and each put in the
      // lookup array. A layout added to only one of these tables can be bound but not found by its
      // tag, or the other way round.
      sKeys.put("layout/item_retail_select_product_view_0", com.app.shanjiang.R.layout.item_retail_select_product_view);
    }
  }
}
