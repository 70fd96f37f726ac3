package com.app.shanjiang.http.api;

import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import com.app.shanjiang.model.AddResponce;
import com.app.shanjiang.model.AddrlistResponce;
import com.app.shanjiang.model.BargainListBean;
import com.app.shanjiang.model.BargainLogBean;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.CartItemResponce;
import com.app.shanjiang.model.CenterResponce;
import com.app.shanjiang.model.ClassifyByCateResponce;
import com.app.shanjiang.model.CountByNopayResponce;
import com.app.shanjiang.model.FavoriteBrandsBean;
import com.app.shanjiang.model.ForegroundBean;
import com.app.shanjiang.model.HomeSearchKeyBean;
import com.app.shanjiang.model.LikeBrandData;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.model.MemberDialogBean;
import com.app.shanjiang.model.NewAddressBean;
import com.app.shanjiang.model.NoticeResponce;
import com.app.shanjiang.model.OrderListResponce;
import com.app.shanjiang.model.OtherLoginResponce;
import com.app.shanjiang.model.PayResultResponce;
import com.app.shanjiang.model.PayReturnResponce;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.model.RefundCauseBean;
import com.app.shanjiang.model.RenewwalsBean;
import com.app.shanjiang.model.ReturnGoodsResponce;
import com.app.shanjiang.model.ReturnResponce;
import com.app.shanjiang.model.SearchSpecialGoodsBean;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.model.VersionInfoResponce;
import com.app.shanjiang.fashionshop.model.BrandFavModel;
import com.app.shanjiang.fashionshop.model.BrandFilterModel;
import com.app.shanjiang.fashionshop.model.FashionBrandListModel;
import com.app.shanjiang.user.model.CompensateMessageListBean;
import com.app.shanjiang.user.model.FavoriteGoodsListBean;
import com.app.shanjiang.user.model.HeadModel;
import com.app.shanjiang.user.model.LogisticsListBean;
import com.app.shanjiang.user.model.MemberCenterBean;
import com.app.shanjiang.user.model.MemberOrderBean;
import com.app.shanjiang.user.model.MemberPayInfoBean;
import com.app.shanjiang.user.model.MessageResponce;
import com.app.shanjiang.user.model.RedPacketModel;
import com.app.shanjiang.user.model.ReturnOrderMessageListBean;
import com.app.shanjiang.user.model.SysMsgListBean;
import com.app.shanjiang.user.model.SystemBoostModel;
import com.app.shanjiang.user.model.UserAddressBean;
import com.app.shanjiang.order.model.CreateWithdrawDepositResult;
import com.app.shanjiang.order.model.ImpressModel;
import com.app.shanjiang.order.model.OrderListModel;
import com.app.shanjiang.order.model.PickGoodsListModel;
import com.app.shanjiang.order.model.ShowOrderModel;
import com.app.shanjiang.order.model.WithdrawDepositDetailModel;
import com.app.shanjiang.retail.model.EditShopNameBean;
import com.app.shanjiang.retail.model.ProductListModel;
import com.app.shanjiang.retail.model.RetailCardInfoBean;
import com.app.shanjiang.retail.model.RetailInvalidBean;
import com.app.shanjiang.retail.model.RetailOrderDetailBean;
import com.app.shanjiang.retail.model.RetailOrderModel;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.RetailProductTypeBean;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.retail.model.RetailUserInfoBean;
import com.app.shanjiang.retail.model.WeChatCodeBean;
import com.app.shanjiang.mall.model.GoodsFilterBean;
import com.app.shanjiang.mall.model.KeywordListBean;
import com.app.shanjiang.mall.model.MallCatTypeListBean;
import com.app.shanjiang.mall.model.MallClassifyBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.mall.model.MallTemplateBean;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.data.HistoryData;
import com.app.logreport.beans.ReportConfig;

/**
 * Retrofit interface of the app's server. Base URL is APIManager.HOST; every path is "api/<methodName>", a POST
 * (form-encoded fields, or multipart for uploads; "query map" params travel in the URL, "headers" as HTTP headers).
 * HttpHelper.COMMON_PARAMS_INTERCEPTOR adds the common parameters (version, user_id, uuid, os, app_type, system_model,
 * token, channel, system_version) to the query of every call.
 * Replies are JSON with "result" and "message" plus the fields of the reply model (String: the caller parses it).
 * The backend stand-in in stubs/server (com.app.shanjiang.backend) serves the same paths, and these too:
 *   api/time (GET, APIManager.TIMEURL) -> none -> {"result": server time in seconds}
 *   stat/page, stat/event, stat/session, stat/upload, stat/beat, stat/device (statistics.api clients)
 *       -> form fields -> {"result":1}
 *   log/report (logreport LogReportService) -> form field "data" (JSON array of log records) -> {"result":1}
 *
 * path -> params -> reply
 *   api/actionSpec -> form map -> BaseBean
 *   api/addAddress -> query map, form map -> BaseResponce
 *   api/addrdetail -> form map -> UserAddressBean
 *   api/appleyMoney -> form map -> BaseResponce
 *   api/askForReturnOrder -> multipart map, file part(s) -> ReturnResponce
 *   api/autoLogin -> query map, form map -> LoginResponce
 *   api/bargain -> form map -> BargainLogBean
 *   api/bargainList -> none -> BargainListBean
 *   api/bargainList -> form map -> BargainListBean
 *   api/baskOrder -> form map -> String
 *   api/baskOrder2 -> form map -> ShowOrderModel
 *   api/baskSingleFragment -> form map -> ShowOrderModel
 *   api/bindCard -> form map -> BaseResponce
 *   api/bindingMobile -> form map -> BaseBean
 *   api/brandAdd -> form map -> BaseBean
 *   api/brandCancel -> form map -> BaseBean
 *   api/cancelFavoriteBrand -> form brand_id, form type -> BaseBean
 *   api/cancelOrder -> form map -> String
 *   api/cateGoodsList -> form map -> MallGoodsListBean
 *   api/cateNavTypeSelection -> form map -> GoodsFilterBean
 *   api/checkFindpass -> form map -> BaseResponce
 *   api/classifyType -> form map -> String
 *   api/clearHistory -> none -> HistoryData
 *   api/codeLogin -> headers, form map -> LoginResponce
 *   api/commitOrder -> query map, form map -> AddResponce
 *   api/compensateMessage -> none -> CompensateMessageListBean
 *   api/complaint -> multipart map, file part(s) -> BaseResponce
 *   api/confirmReceipt -> form map -> BaseBean
 *   api/countByNopay -> none -> CountByNopayResponce
 *   api/createRetailShop -> form map -> BaseResponce
 *   api/createUserOrder -> form map -> MemberOrderBean
 *   api/createWithdrawDeposit -> form order_no -> CreateWithdrawDepositResult
 *   api/deleteShaiDan -> form map -> BaseResponce
 *   api/delFavorite -> form obj_id -> BaseBean
 *   api/delOrder -> form map -> String
 *   api/delUsrAddress -> form map -> BaseResponce
 *   api/editAddress -> query map, form map -> BaseResponce
 *   api/editHead -> file part "head" -> HeadModel
 *   api/editPass -> form map -> BaseResponce
 *   api/favoritesAdd -> form map -> BaseResponce
 *   api/favoritesDel -> form map -> BaseResponce
 *   api/feedback -> form map -> BaseResponce
 *   api/findpass -> form map -> BaseResponce
 *   api/foregroundSpecial -> form map -> ForegroundBean
 *   api/getAppStartData -> form system_model -> StartResponce
 *   api/getBubbles -> form map -> GroupListSuccessBean
 *   api/getCartData -> form map -> CartItemResponce
 *   api/getFavoriteBrandList -> none -> FavoriteBrandsBean
 *   api/getFavoriteGoodsList -> none -> FavoriteGoodsListBean
 *   api/getFavoriteGoodsList2 -> form map -> String
 *   api/getFloatWindowInfo -> none -> RedPacketModel
 *   api/getGoodsInfo -> form map -> String
 *   api/getGoodsList -> form map -> SearchSpecialGoodsBean
 *   api/getHistoryTrail -> none -> HistoryData
 *   api/getHomeData -> none -> String
 *   api/getHomeSearchKey -> none -> HomeSearchKeyBean
 *   api/getMallGoodsList -> form map -> MallGoodsListBean
 *   api/getMallHome -> form map -> MallTemplateBean
 *   api/getMemberCenter -> none -> MemberCenterBean
 *   api/getMemberDialog -> none -> MemberDialogBean
 *   api/getNotice -> none -> NoticeResponce
 *   api/getNoticeData -> none -> GroupListSuccessBean
 *   api/getOrderList -> form map -> OrderListModel
 *   api/getOrderList4UsesOrder -> form map -> OrderListResponce
 *   api/getOtherNoPayState -> form map -> BaseBean
 *   api/getPayMember -> form map -> MemberPayInfoBean
 *   api/getPaymentType -> none -> PayTypeResponce
 *   api/getPayResult -> form order_no -> PayResultResponce.PayResultData
 *   api/getRegVerCode -> form map -> BaseResponce
 *   api/getReprotConfig -> none -> ReportConfig
 *   api/getRetailCardInfo -> form map -> RetailCardInfoBean
 *   api/getRetailInvalidProducts -> form map -> RetailInvalidBean
 *   api/getRetailOrderDetail -> form map -> RetailOrderDetailBean
 *   api/getRetailOrderLists -> form map -> RetailOrderModel
 *   api/getRetailProductTypes -> form map -> RetailProductTypeBean
 *   api/getRetailShopInfo -> form map -> RetailShopInfoBean
 *   api/getRetailShopProducts -> form map -> RetailProductBean
 *   api/getRetailUserInfo -> form map -> RetailUserInfoBean
 *   api/getScrollingMessage -> none -> GroupListSuccessBean
 *   api/getSelectProducts -> form map -> ProductListModel
 *   api/getStartData -> form map -> StartResponce
 *   api/getSystemBoost -> none -> SystemBoostModel
 *   api/getTempMember -> none -> RenewwalsBean
 *   api/getTrendGoodsList -> form map -> MallGoodsListBean
 *   api/getUserOrderDetail -> form map -> String
 *   api/getUserStockInfo -> none -> GroupListSuccessBean
 *   api/getUsrAddress -> form map -> NewAddressBean
 *   api/getUsrAddress4cart -> form map -> AddrlistResponce
 *   api/getUsrAddress4Json -> form map -> String
 *   api/getUsrCenter -> none -> CenterResponce
 *   api/getVerCode -> form map -> BaseResponce
 *   api/getVersion -> form map -> VersionInfoResponce
 *   api/getWithdrawDepositDetail -> form order_no -> WithdrawDepositDetailModel
 *   api/getWxVerCode -> form map -> WeChatCodeBean
 *   api/goodsSaleTop -> form map -> MallGoodsListBean
 *   api/guessKeyword -> form map -> KeywordListBean
 *   api/GuessLike -> form map -> MallGoodsListBean
 *   api/hotKeyword -> form map -> KeywordListBean
 *   api/impressList -> form map -> ImpressModel
 *   api/isShowInviteCode -> form map -> BaseResponce
 *   api/likeBrandlist -> form map -> LikeBrandData
 *   api/login -> headers, form map -> LoginResponce
 *   api/login3rd -> query map, form map -> OtherLoginResponce
 *   api/lookImage -> form map -> String
 *   api/mallBannerClick -> form map -> BaseBean
 *   api/mallCatType -> form map -> MallCatTypeListBean
 *   api/mallClassify -> form map -> MallClassifyBean
 *   api/mallClick -> none -> BaseBean
 *   api/mallTypeSelection -> form map -> GoodsFilterBean
 *   api/memberAliPay -> form map -> PayReturnResponce
 *   api/memberAWxPay -> form map -> PayReturnResponce
 *   api/myLikeBrand -> none -> LikeBrandData
 *   api/oneKeyInsertProduct -> form map -> BaseResponce
 *   api/orderMessage -> none -> LogisticsListBean
 *   api/pickGoodsList -> none -> PickGoodsListModel
 *   api/productPlusPrice -> query map, form map -> BaseResponce
 *   api/productsPlusPrice -> query map, form map -> BaseResponce
 *   api/readedNews -> none -> BaseBean
 *   api/readMessage -> form map -> BaseBean
 *   api/referrerMobile -> form map -> BaseBean
 *   api/reg -> form map -> LoginResponce
 *   api/removeProducts -> form map -> BaseResponce
 *   api/returnGoods -> multipart map, file part(s) -> ReturnResponce
 *   api/returnGoodsCase -> none -> RefundCauseBean
 *   api/returnGoodsList -> form map -> ReturnGoodsResponce
 *   api/returnOrderMessage -> none -> ReturnOrderMessageListBean
 *   api/returnSysMessage -> none -> SysMsgListBean
 *   api/selectProducts -> query map, form map -> BaseResponce
 *   api/sendSMSCode -> form map -> BaseResponce
 *   api/shareGoods -> form map -> BaseResponce
 *   api/specialListByCate -> form map -> ClassifyByCateResponce
 *   api/systemMsgCount -> none -> MessageResponce
 *   api/tempMember -> none -> RenewwalsBean
 *   api/trendBrand -> form map -> BrandFavModel
 *   api/trendBrandItems -> form map -> FashionBrandListModel
 *   api/trendTypeSelection -> form map -> BrandFilterModel
 *   api/updateShopDesp -> form shopId, form desp -> BaseResponce
 *   api/updateShopName -> form shopId, form name -> EditShopNameBean
 *   api/userLike -> form map -> BaseResponce
 *   api/userNoPay -> form map -> CenterResponce
 *   api/userOff -> none -> BaseBean
 *   api/userUnLike -> form map -> BaseResponce
 *   api/useTime -> form map -> BaseBean
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/actionSpec")
    Observable<BaseBean> actionSpec(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/addAddress")
    Observable<BaseResponce> addAddress(@QueryMap Map<String, String> query, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/addrdetail")
    Observable<UserAddressBean> addrdetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appleyMoney")
    Observable<BaseResponce> appleyMoney(@FieldMap Map<String, String> params);

    @Multipart
    @POST("api/askForReturnOrder")
    Observable<ReturnResponce> askForReturnOrder(@Part List<MultipartBody.Part> parts, @PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("api/autoLogin")
    Observable<LoginResponce> autoLogin(@QueryMap Map<String, String> query, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/bargain")
    Observable<BargainLogBean> bargain(@FieldMap Map<String, String> params);

    @POST("api/bargainList")
    Observable<BargainListBean> bargainList();

    @FormUrlEncoded
    @POST("api/bargainList")
    Observable<BargainListBean> bargainList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/baskOrder")
    Observable<String> baskOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/baskOrder2")
    Observable<ShowOrderModel> baskOrder2(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/baskSingleFragment")
    Observable<ShowOrderModel> baskSingleFragment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/bindCard")
    Observable<BaseResponce> bindCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/bindingMobile")
    Observable<BaseBean> bindingMobile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/brandAdd")
    Observable<BaseBean> brandAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/brandCancel")
    Observable<BaseBean> brandCancel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/cancelFavoriteBrand")
    Observable<BaseBean> cancelFavoriteBrand(@Field("brand_id") String brand_id, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/cancelOrder")
    Observable<String> cancelOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/cateGoodsList")
    Observable<MallGoodsListBean> cateGoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/cateNavTypeSelection")
    Observable<GoodsFilterBean> cateNavTypeSelection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/checkFindpass")
    Observable<BaseResponce> checkFindpass(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/classifyType")
    Observable<String> classifyType(@FieldMap Map<String, String> params);

    @POST("api/clearHistory")
    Observable<HistoryData> clearHistory();

    @FormUrlEncoded
    @POST("api/codeLogin")
    Observable<LoginResponce> codeLogin(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/commitOrder")
    Observable<AddResponce> commitOrder(@QueryMap Map<String, String> query, @FieldMap Map<String, String> params);

    @POST("api/compensateMessage")
    Observable<CompensateMessageListBean> compensateMessage();

    @Multipart
    @POST("api/complaint")
    Observable<BaseResponce> complaint(@Part List<MultipartBody.Part> parts, @PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("api/confirmReceipt")
    Observable<BaseBean> confirmReceipt(@FieldMap Map<String, String> params);

    @POST("api/countByNopay")
    Observable<CountByNopayResponce> countByNopay();

    @FormUrlEncoded
    @POST("api/createRetailShop")
    Observable<BaseResponce> createRetailShop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/createUserOrder")
    Observable<MemberOrderBean> createUserOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/createWithdrawDeposit")
    Observable<CreateWithdrawDepositResult> createWithdrawDeposit(@Field("order_no") String order_no);

    @FormUrlEncoded
    @POST("api/deleteShaiDan")
    Observable<BaseResponce> deleteShaiDan(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/delFavorite")
    Observable<BaseBean> delFavorite(@Field("obj_id") String obj_id);

    @FormUrlEncoded
    @POST("api/delOrder")
    Observable<String> delOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/delUsrAddress")
    Observable<BaseResponce> delUsrAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/editAddress")
    Observable<BaseResponce> editAddress(@QueryMap Map<String, String> query, @FieldMap Map<String, String> params);

    @Multipart
    @POST("api/editHead")
    Observable<HeadModel> editHead(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("api/editPass")
    Observable<BaseResponce> editPass(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/favoritesAdd")
    Observable<BaseResponce> favoritesAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/favoritesDel")
    Observable<BaseResponce> favoritesDel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/feedback")
    Observable<BaseResponce> feedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/findpass")
    Observable<BaseResponce> findpass(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/foregroundSpecial")
    Observable<ForegroundBean> foregroundSpecial(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getAppStartData")
    Observable<StartResponce> getAppStartData(@Field("system_model") String system_model);

    @FormUrlEncoded
    @POST("api/getBubbles")
    Observable<GroupListSuccessBean> getBubbles(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getCartData")
    Observable<CartItemResponce> getCartData(@FieldMap Map<String, String> params);

    @POST("api/getFavoriteBrandList")
    Observable<FavoriteBrandsBean> getFavoriteBrandList();

    @POST("api/getFavoriteGoodsList")
    Observable<FavoriteGoodsListBean> getFavoriteGoodsList();

    @FormUrlEncoded
    @POST("api/getFavoriteGoodsList2")
    Observable<String> getFavoriteGoodsList2(@FieldMap Map<String, String> params);

    @POST("api/getFloatWindowInfo")
    Observable<RedPacketModel> getFloatWindowInfo();

    @FormUrlEncoded
    @POST("api/getGoodsInfo")
    Observable<String> getGoodsInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getGoodsList")
    Observable<SearchSpecialGoodsBean> getGoodsList(@FieldMap Map<String, String> params);

    @POST("api/getHistoryTrail")
    Observable<HistoryData> getHistoryTrail();

    @POST("api/getHomeData")
    Observable<String> getHomeData();

    @POST("api/getHomeSearchKey")
    Observable<HomeSearchKeyBean> getHomeSearchKey();

    @FormUrlEncoded
    @POST("api/getMallGoodsList")
    Observable<MallGoodsListBean> getMallGoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getMallHome")
    Observable<MallTemplateBean> getMallHome(@FieldMap Map<String, String> params);

    @POST("api/getMemberCenter")
    Observable<MemberCenterBean> getMemberCenter();

    @POST("api/getMemberDialog")
    Observable<MemberDialogBean> getMemberDialog();

    @POST("api/getNotice")
    Observable<NoticeResponce> getNotice();

    @POST("api/getNoticeData")
    Observable<GroupListSuccessBean> getNoticeData();

    @FormUrlEncoded
    @POST("api/getOrderList")
    Observable<OrderListModel> getOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getOrderList4UsesOrder")
    Observable<OrderListResponce> getOrderList4UsesOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getOtherNoPayState")
    Observable<BaseBean> getOtherNoPayState(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getPayMember")
    Observable<MemberPayInfoBean> getPayMember(@FieldMap Map<String, String> params);

    @POST("api/getPaymentType")
    Observable<PayTypeResponce> getPaymentType();

    @FormUrlEncoded
    @POST("api/getPayResult")
    Observable<PayResultResponce.PayResultData> getPayResult(@Field("order_no") String order_no);

    @FormUrlEncoded
    @POST("api/getRegVerCode")
    Observable<BaseResponce> getRegVerCode(@FieldMap Map<String, String> params);

    @POST("api/getReprotConfig")
    Observable<ReportConfig> getReprotConfig();

    @FormUrlEncoded
    @POST("api/getRetailCardInfo")
    Observable<RetailCardInfoBean> getRetailCardInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getRetailInvalidProducts")
    Observable<RetailInvalidBean> getRetailInvalidProducts(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getRetailOrderDetail")
    Observable<RetailOrderDetailBean> getRetailOrderDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getRetailOrderLists")
    Observable<RetailOrderModel> getRetailOrderLists(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getRetailProductTypes")
    Observable<RetailProductTypeBean> getRetailProductTypes(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getRetailShopInfo")
    Observable<RetailShopInfoBean> getRetailShopInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getRetailShopProducts")
    Observable<RetailProductBean> getRetailShopProducts(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getRetailUserInfo")
    Observable<RetailUserInfoBean> getRetailUserInfo(@FieldMap Map<String, String> params);

    @POST("api/getScrollingMessage")
    Observable<GroupListSuccessBean> getScrollingMessage();

    @FormUrlEncoded
    @POST("api/getSelectProducts")
    Observable<ProductListModel> getSelectProducts(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getStartData")
    Observable<StartResponce> getStartData(@FieldMap Map<String, String> params);

    @POST("api/getSystemBoost")
    Observable<SystemBoostModel> getSystemBoost();

    @POST("api/getTempMember")
    Observable<RenewwalsBean> getTempMember();

    @FormUrlEncoded
    @POST("api/getTrendGoodsList")
    Observable<MallGoodsListBean> getTrendGoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getUserOrderDetail")
    Observable<String> getUserOrderDetail(@FieldMap Map<String, String> params);

    @POST("api/getUserStockInfo")
    Observable<GroupListSuccessBean> getUserStockInfo();

    @FormUrlEncoded
    @POST("api/getUsrAddress")
    Observable<NewAddressBean> getUsrAddress(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getUsrAddress4cart")
    Observable<AddrlistResponce> getUsrAddress4cart(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getUsrAddress4Json")
    Observable<String> getUsrAddress4Json(@FieldMap Map<String, String> params);

    @POST("api/getUsrCenter")
    Observable<CenterResponce> getUsrCenter();

    @FormUrlEncoded
    @POST("api/getVerCode")
    Observable<BaseResponce> getVerCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getVersion")
    Observable<VersionInfoResponce> getVersion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getWithdrawDepositDetail")
    Observable<WithdrawDepositDetailModel> getWithdrawDepositDetail(@Field("order_no") String order_no);

    @FormUrlEncoded
    @POST("api/getWxVerCode")
    Observable<WeChatCodeBean> getWxVerCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/goodsSaleTop")
    Observable<MallGoodsListBean> goodsSaleTop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/guessKeyword")
    Observable<KeywordListBean> guessKeyword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/GuessLike")
    Observable<MallGoodsListBean> GuessLike(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/hotKeyword")
    Observable<KeywordListBean> hotKeyword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/impressList")
    Observable<ImpressModel> impressList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/isShowInviteCode")
    Observable<BaseResponce> isShowInviteCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/likeBrandlist")
    Observable<LikeBrandData> likeBrandlist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginResponce> login(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/login3rd")
    Observable<OtherLoginResponce> login3rd(@QueryMap Map<String, String> query, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/lookImage")
    Observable<String> lookImage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mallBannerClick")
    Observable<BaseBean> mallBannerClick(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mallCatType")
    Observable<MallCatTypeListBean> mallCatType(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mallClassify")
    Observable<MallClassifyBean> mallClassify(@FieldMap Map<String, String> params);

    @POST("api/mallClick")
    Observable<BaseBean> mallClick();

    @FormUrlEncoded
    @POST("api/mallTypeSelection")
    Observable<GoodsFilterBean> mallTypeSelection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/memberAliPay")
    Observable<PayReturnResponce> memberAliPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/memberAWxPay")
    Observable<PayReturnResponce> memberAWxPay(@FieldMap Map<String, String> params);

    @POST("api/myLikeBrand")
    Observable<LikeBrandData> myLikeBrand();

    @FormUrlEncoded
    @POST("api/oneKeyInsertProduct")
    Observable<BaseResponce> oneKeyInsertProduct(@FieldMap Map<String, String> params);

    @POST("api/orderMessage")
    Observable<LogisticsListBean> orderMessage();

    @POST("api/pickGoodsList")
    Observable<PickGoodsListModel> pickGoodsList();

    @FormUrlEncoded
    @POST("api/productPlusPrice")
    Observable<BaseResponce> productPlusPrice(@QueryMap Map<String, String> query, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/productsPlusPrice")
    Observable<BaseResponce> productsPlusPrice(@QueryMap Map<String, String> query, @FieldMap Map<String, String> params);

    @POST("api/readedNews")
    Observable<BaseBean> readedNews();

    @FormUrlEncoded
    @POST("api/readMessage")
    Observable<BaseBean> readMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/referrerMobile")
    Observable<BaseBean> referrerMobile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reg")
    Observable<LoginResponce> reg(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/removeProducts")
    Observable<BaseResponce> removeProducts(@FieldMap Map<String, String> params);

    @Multipart
    @POST("api/returnGoods")
    Observable<ReturnResponce> returnGoods(@Part List<MultipartBody.Part> parts, @PartMap Map<String, RequestBody> params);

    @POST("api/returnGoodsCase")
    Observable<RefundCauseBean> returnGoodsCase();

    @FormUrlEncoded
    @POST("api/returnGoodsList")
    Observable<ReturnGoodsResponce> returnGoodsList(@FieldMap Map<String, Object> params);

    @POST("api/returnOrderMessage")
    Observable<ReturnOrderMessageListBean> returnOrderMessage();

    @POST("api/returnSysMessage")
    Observable<SysMsgListBean> returnSysMessage();

    @FormUrlEncoded
    @POST("api/selectProducts")
    Observable<BaseResponce> selectProducts(@QueryMap Map<String, String> query, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/sendSMSCode")
    Observable<BaseResponce> sendSMSCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/shareGoods")
    Observable<BaseResponce> shareGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/specialListByCate")
    Observable<ClassifyByCateResponce> specialListByCate(@FieldMap Map<String, String> params);

    @POST("api/systemMsgCount")
    Observable<MessageResponce> systemMsgCount();

    @POST("api/tempMember")
    Observable<RenewwalsBean> tempMember();

    @FormUrlEncoded
    @POST("api/trendBrand")
    Observable<BrandFavModel> trendBrand(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/trendBrandItems")
    Observable<FashionBrandListModel> trendBrandItems(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/trendTypeSelection")
    Observable<BrandFilterModel> trendTypeSelection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/updateShopDesp")
    Observable<BaseResponce> updateShopDesp(@Field("shopId") String shopId, @Field("desp") String desp);

    @FormUrlEncoded
    @POST("api/updateShopName")
    Observable<EditShopNameBean> updateShopName(@Field("shopId") String shopId, @Field("name") String name);

    @FormUrlEncoded
    @POST("api/userLike")
    Observable<BaseResponce> userLike(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/userNoPay")
    Observable<CenterResponce> userNoPay(@FieldMap Map<String, String> params);

    @POST("api/userOff")
    Observable<BaseBean> userOff();

    @FormUrlEncoded
    @POST("api/userUnLike")
    Observable<BaseResponce> userUnLike(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/useTime")
    Observable<BaseBean> useTime(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/payOrder")
    Observable<PayReturnResponce> payOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/spread")
    Observable<BaseResponce> spread(@FieldMap Map<String, String> params);

    @POST("api/getCenterConf")
    Observable<com.app.shanjiang.model.CenterConfBean> getCenterConf();

    @FormUrlEncoded
    @POST("api/bindPhone")
    Observable<BaseResponce> bindPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/trendScene")
    Observable<String> trendScene(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/returnDetail")
    Observable<String> returnDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/shopGoods")
    Observable<String> shopGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/receiveCoupon")
    Observable<BaseResponce> receiveCoupon(@FieldMap Map<String, String> params);

}
