/*
 * Serves as the process-wide Application object that holds shared shopping, payment and session
 * state, and starts the third-party SDKs. The logged-in cart lives in orderGsList and is mirrored
 * in the CbdCart table; it is reloaded from that table whenever it is read while empty. Guest
 * cart, group-buy and activity-stack lists are kept in memory only. onCreate only publishes the
 * instance and sets up HTTP; the heavier setup runs when initSdk is called. initSdk splits that
 * work between the calling thread and an RxJava io thread. A successful server-time request then
 * chains into start data and payment types, and one shared one-second Timer drives every
 * registered countdown callback on the main thread.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Movie;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.AppLifecycleRecord;
import com.galnovel.statistics.SPUtils;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.bean.EventUploadBean;
import com.galnovel.statistics.http.HealthBeatAction;
import com.galnovel.statistics.http.RequestActionEvent;
import com.galnovel.statistics.http.RequestActionPage;
import com.galnovel.statistics.http.RequestParams;
import com.galnovel.statistics.http.RequestSessionIdChange;
import com.galnovel.statistics.http.UploadActionEvent;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjian.plugin.imageloader.ImageLoader;
import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdCart;
import com.app.shanjiang.dao.DaoMaster;
import com.app.shanjiang.dao.DaoSession;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.DataHomeType;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.VersionInfo;
import com.app.shanjiang.glide.GlideImageLoaderStrategy;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.HttpHelper;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.http.services.StartResponseService;
import com.app.shanjiang.http.services.StartResponseServiceImpl;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.model.CartEventBean;
import com.app.shanjiang.model.CartItemResponce;
import com.app.shanjiang.model.CenterConfBean;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.DataEncoderImpl;
import com.app.shanjiang.order.model.TouTiaoOrderModel;
import com.app.shanjiang.push.MonitoHomeReceiver;
import com.app.shanjiang.statistics.api.AnalysisHttpClient;
import com.app.shanjiang.statistics.api.AsyncHttpClient;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.tool.TimeServer;
import com.app.shanjiang.tool.UILImageLoader;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.AppUtils;
import com.app.shanjiang.util.DANUtils;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.util.SystemUtils;
import com.app.shanjiang.util.TeaAgentUtil;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.util.TraceUtil;
import com.app.shanjiang.util.UUID;
import com.app.shanjiang.util.UseTimeUtils;
import com.app.shanjiang.view.PayWayDialog;
import com.bumptech.glide.request.target.ViewTarget;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.MobApplication;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.squareup.leakcanary.LeakCanary;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tendcloud.appcpa.Order;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.afinal.simplecache.ACache;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class MainApp extends MobApplication
{

    /**
     * Also used as the Logger tag in initSdkComponents and as the app name passed to the TouTiao
     * SDK.
     */
    public static final String LOG_TAG = "sdjj";
    public static final String ACT_ID_PRE = "activityid";
    public static final String INVOICE_ID_PRE = "invoicegsid";
    /**
     * The two int constants are safe only because callers widen them to long before multiplying,
     * as in 60L * NANOS_PER_SECOND.
     */
    private static final int NANOS_PER_SECOND = 1000000000;//1秒对应的纳秒
    private static final int NANOS_PER_MILLI = 1000000;//1毫秒对应的纳秒
    /**
     * Equals 10 seconds at NANOS_PER_SECOND; it must be a long literal because 10,000,000,000
     * exceeds the int maximum of 2,147,483,647.
     */
    private static final long MAX_FINALIZE_NANOS = 10000000000L;

    public static int INNER_STATE;
    /**
     * Assigned first thing in onCreate, so every static helper that calls getAppInstance() sees
     * null if it runs before the Application is created.
     */
    private static MainApp appInstance;
    public static int topPicNum = 7;
    /**
     * Both DAO objects are created lazily by getDaoMaster/getDaoSession and then shared by every
     * cart operation for the life of the process.
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static final boolean DEBUG = false;
    /**
     * Cache filled on the first getVersion call; it stays null until then.
     */
    private static String versionName = null;
    public static boolean isLogin = false;
    /**
     * Each listener receives the total item quantity (not the row count) whenever the cart changes
     * through triggerOnOrderListSizeChangeListener or clearOrderList.
     */
    public ArrayList<OnOrderListSizeChangeListener> onChangeLis = new ArrayList<>();
    /**
     * Treated as a stack whose last element is the top screen: getGoodsLastPageCodes walks it from
     * the end, and goHome and the clearAllActivity variants finish and prune entries from it.
     */
    public ArrayList<Activity> allActivitys = new ArrayList<>();
    /**
     * Created while the Application is constructed on the main thread, so the timer's posted ticks
     * and every countdown callback run on the main thread.
     */
    public Handler mHandler = new Handler();
    public boolean loginAgain;
    public boolean hasNoPay = false;
    public int isCheckBox = -1;
    public VersionInfo versionInfo;
    public StartResponce startData;
    public CenterConfBean confLinks;
    public DataSpeciallist dsShare;
    public DataHomeType[] dataClassify;
    public String filter_value;
    public String special_id;
    public PayTypeResponce payType;
    public List<PayTypeResponce.PayData> payList;
    /**
     * Overwritten with the pay type the user picks in showPayDialog.
     */
    public int orderDetailPayType = 3;
    public String headIcon;
    public int isSelect;
    public boolean showNotice = true;
    public boolean paySuccess = false;
    public boolean memberPaySuccess = false;
    public boolean sourceMemberCenter = false;
    public List<HashMap<String, Object>> webViewIdList = new ArrayList<>();
    /**
     * Currently selected pay id, 1 to 3. It is set by payLayout and by getPayType, and read by
     * PayTypeAdapter to tick the matching row.
     */
    public int cur_pos = 3;
    /**
     * Filled by setOtherPayShareState and setOtherPayShareState2; it stays null until one of them
     * gets a non-null list.
     */
    public int[] shareState = null;
    public boolean appCreateFlag = true;
    /**
     * 记录app 启动时间戳
     */
    public long appCreateTime;

    public ACache mCache;
    /**
     * Keyed by the timestamp string passed to setEvents; putting the same key again replaces the
     * earlier event list.
     */
    public Map<String, List<CartEventBean>> eventsMap = new HashMap<>();
    public DataEncoderImpl dataEncoderImpl;
    public ValueCallback<Uri> mUploadMessage;
    public Uri cameraUri;
    private boolean isMax;
    public boolean returnHome = false;
    private int photoNum;
    private String scope;
    public String imagePath;
    public String orderType = "1";

    //未登录时加入购物车的商品, 最多保留20条
    public ArrayList<OrderItem> addCartList = new ArrayList<>();
    /**
     * Cart of the logged-in user. Entries added through addOrderList are also inserted into the
     * CbdCart table, and getOrderList reloads from that table when this list is empty.
     */
    public ArrayList<OrderItem> orderGsList = new ArrayList<>();

    /**
     * Holds either a whole collocation list set by addCollocationGoodsCartList, or the single
     * group-buy item kept by addBargainGoodsCartList.
     */
    public ArrayList<OrderItem> bargainGoodsList = new ArrayList<>();
    /**
     * Number of started minus stopped activities, maintained by initBackgroundCallBack to detect
     * foreground and background transitions.
     */
    private int mFinalCount;
    public float density;
    private static DisplayMetrics dm = new DisplayMetrics();
    /**
     * Assigned in initSdkComponents on an io thread, so it is null until that background work has
     * run.
     */
    public static SharedPreferences mShard;
    public MonitoHomeReceiver mHomeBroadcastReceiver;
    public Movie movie;
    private boolean isfresh;
    private int availableCount;
    private JSONObject jsbTmp, showTmp;
    private DataGoods dsTmp;
    private String mH5PaySuccesslinkUrl;
    private String user_id, user_name;
    private TouTiaoOrderModel touTiaoModel;
    private Order talkingDataOrder;
    private boolean preferenceSetting = false;
    private long sTime;
    /**
     * Stored in seconds since the epoch; setScopeCode expects milliseconds and divides by 1000.
     */
    private long scopeCode = System.currentTimeMillis() / 1000;
    private MeFragment.StartDataObservable startDataObservable;
    private PaymentDataObservable paymentDataObservable;
    private String mToken = "";
    private int singleCount;
    private String systemType;
    private StartResponseService mStartResponseService;
    private int shareFromWap;

    private Runnable followHandler;
    /**
     * Started-minus-stopped activity count used only by the Qiyu lifecycle callbacks to switch its
     * notifications on and off.
     */
    private int activityCount;
    private String order_no;
    /**
     * Created once by startTimer; later calls reuse it, so all countdowns share one tick.
     */
    private Timer mTimer;
    private int change;
    /**
     * Countdown callbacks run on each timer tick. Entries may remove themselves from inside their
     * own callback because timeNotify walks the list backwards.
     */
    private ArrayList<UpdateTimeInterface> mTs = new ArrayList<>();

    public interface OnOrderListSizeChangeListener
    {
        void onOrderListSizeChange(int size);
    }

    public interface RefreshViewTimeCallBack
    {
        void callback();
    }

    public interface UpdateTimeInterface
    {
        void updateLimitTime();
    }

    public interface PaymentDataObservable
    {
        void error();

        void notifyData(PayTypeResponce responce);
    }

    /**
     * Adds an item to the logged-in cart. Items with specId -1 are ignored, and an exact gsId plus
     * specId match returns with nothing changed, so quantities are not summed in that case.
     * item.gsId must be non-null.
     */
    public void addOrderList(OrderItem item, boolean addSizeDiff)
    {
        if (item.specId == -1)
            return;
        for (OrderItem gsItem : orderGsList)
        {
            if (item.gsId.equals(gsItem.gsId) && item.specId == gsItem.specId)
                return;
        }
        // When addSizeDiff is false, the quantity joins the first row with the same gsId in memory
        // only, without a database write or listener call. Example: a cart holding (gs 5, spec 2,
        // num 1) plus an added (gs 5, spec 3, num 2) gives a single row with num 3.
        if (!addSizeDiff)
        {
            for (OrderItem gsItem : orderGsList)
            {
                if (gsItem.gsId.equals(item.gsId))
                {
                    gsItem.num += item.num;
                    return;
                }
            }
        }

        orderGsList.add(item);

        // Only a genuinely new row is persisted and announced. The listener count then comes from
        // the in-memory list, which is now non-empty, so no reload happens.
        getDaoSession(this).getCbdCartDao().insert(item.createCabCart());
        triggerOnOrderListSizeChangeListener();

    }

    /**
     * 添加凑单商品到购物车
     *
     * @param list
     */
    public void addCollocationGoodsCartList(List<OrderItem> list)
    {
        // Replaces the whole list, so any group-buy item kept by addBargainGoodsCartList is
        // discarded.
        bargainGoodsList.clear();
        bargainGoodsList.addAll(list);
    }

    /**
     * 添加拼团商品到 bargainGoodsList
     *
     * @param item
     */
    public void addBargainGoodsCartList(OrderItem item)
    {
        // Items with specId -1 are ignored.
        if (item.specId == -1)
        {
            return;
        }
        // The same goods and spec adds to the existing quantity. Any other item clears the list
        // first, so after a non-matching add the list holds exactly that one item.
        for (OrderItem gsItem : bargainGoodsList)
        {
            if (item.gsId.equals(gsItem.gsId) && item.specId == gsItem.specId)
            {
                gsItem.num += item.num;
                return;
            }
        }
        bargainGoodsList.clear();
        bargainGoodsList.add(item);
    }

    /**
     * 添加商品入购物车,最多保留20条,超出时移除最早的一条
     *
     * @param item
     * @param isFromGoodsDetails 为 false 时同一商品的不同规格合并数量
     */
    public void addCartList(OrderItem item, boolean isFromGoodsDetails)
    {
        if (item.specId == -1)
        {
            return;
        }
        // Merging rules mirror addOrderList, except that an exact gsId plus specId match adds the
        // quantity here instead of being ignored.
        ArrayList<OrderItem> addList = addCartList;
        for (OrderItem gsItem : addList)
        {
            if (item.gsId.equals(gsItem.gsId) && item.specId == gsItem.specId)
            {
                int num = item.num;
                gsItem.num += num;
                return;
            }
        }
        // From anywhere other than goods details, a different spec of a goods already present
        // folds its quantity into the first row with that gsId.
        if (!isFromGoodsDetails)
        {
            for (OrderItem gsItem : addList)
            {
                if (gsItem.gsId.equals(item.gsId))
                {
                    int num = item.num;
                    gsItem.num += num;
                    return;
                }
            }
        }
        // At 20 rows the oldest entry at index 0 is dropped before appending, so the list stays at
        // 20. Example: with 20 rows, adding a new goods removes row 0 and the size is 20 again.
        if (addList.size() > 19)
        {
            addList.remove(0);
        }
        addList.add(item);
    }

    /**
     * 清空购物车
     */
    public void clearCartList()
    {
        if (addCartList != null)
            addCartList.clear();
    }

    private float allprice;


    /**
     * Resolves the system type once and caches it. Comparing with the constant first keeps this
     * null-safe if StatusBarUtils returns null.
     */
    public boolean isEMUI()
    {
        if (systemType == null)
        {
            systemType = StatusBarUtils.getSystem();
        }
        return "sys_emui".equals(systemType);
    }

    private int loginStatus;


    /**
     * @param keepServer 是否同时删除数据库中当前用户的购物车记录
     */
    public void clearOrderList(boolean keepServer)
    {
        // Listeners get 0 directly rather than through getOrderList, so clearing does not trigger
        // a reload from the database.
        orderGsList.clear();
        for (OnOrderListSizeChangeListener lis : onChangeLis)
        {
            lis.onOrderListSizeChange(0);
        }
        // Despite the parameter name, true deletes this user's stored cart rows. The user_id field
        // is used as it stands, without getUser_id's preference fallback, so the delete targets
        // whatever id was last cached or set.
        if (keepServer)
        {
            getDaoSession(this).getCbdCartDao().deleteByUserId(user_id);
        }
    }

    public void removeOrderItem(OrderItem item)
    {
        // Removal uses OrderItem equality, while the database delete is keyed by user, gsId and
        // specId.
        orderGsList.remove(item);
        getDaoSession(this).getCbdCartDao().deleteByUserId2GsId(user_id, item.gsId, item.specId);
        // Listeners hear only when the last row goes. The count then goes through getOrderList,
        // which re-queries the table for a logged-in user, and yields 0 once the matching rows are
        // deleted.
        if (orderGsList.isEmpty())
            triggerOnOrderListSizeChangeListener();
    }

    public void updateCartGsItem(OrderItem item)
    {
        // The DAO update is keyed by the entity built from the item, so the item needs the keyId
        // it got when it was loaded or inserted.
        CbdCart cart = item.updateCabCart();
        getDaoSession(this).getCbdCartDao().update(cart);
    }

    public void clearOrderNewActivity()
    {
        // Only the first OrderNewActivity found is finished, and it stays in allActivitys; null
        // entries are skipped.
        for (Activity activity : allActivitys)
        {
            if (activity == null)
                continue;
            if (activity instanceof OrderNewActivity)
            {
                activity.finish();
                break;
            }
        }
    }

    /**
     * 清空除保留activity之外的所有界面
     *
     * @param saveActivity
     */
    public void clearAllActivity(Activity saveActivity)
    {
        // An iterator is used so finished activities can be removed while walking the list. The
        // kept activity and null entries remain.
        Iterator<Activity> iterator = allActivitys.iterator();
        while (iterator.hasNext())
        {
            Activity y = iterator.next();
            if (saveActivity == y || y == null)
            {
                continue;
            }
            y.finish();
            iterator.remove();

        }

    }

    public void clearAllActivity()
    {
        // Finishes every non-null activity, then clears the list, null entries included.
        for (Activity y : allActivitys)
        {
            if (y == null)
            {
                continue;
            }
            y.finish();
        }
        allActivitys.clear();
    }

    public String getToken()
    {
        return mToken;

    }

    public void setToken(String token)
    {
        mToken = token;

    }

    public void setShow(boolean isShow)
    {
        this.isShow = isShow;
    }

    public boolean isShow()
    {
        return isShow;
    }

    private boolean isShow = true;

    /**
     * 回到主页
     */
    public void goHome()
    {
        // HomeActivity entries are kept and each one starts HomeActivity again. Other non-null
        // activities are finished and removed, and null entries are left in the list.
        Iterator<Activity> iterator = allActivitys.iterator();
        while (iterator.hasNext())
        {
            Activity activity = iterator.next();
            if (activity instanceof HomeActivity)
            {
                activity.startActivity(new Intent(activity, HomeActivity.class));
            } else
            {
                if (activity != null)
                {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }

    public Map<String, List<CartEventBean>> getEvents()
    {
        return eventsMap;
    }

    public void setEvents(String timeStamp, List<CartEventBean> events)
    {
        eventsMap.put(timeStamp, events);
    }


    public List<HashMap<String, Object>> getWebViewIdList()
    {
        return webViewIdList;
    }

    public void setWebViewIdList(List<HashMap<String, Object>> webViewIdList)
    {
        this.webViewIdList = webViewIdList;
    }

    /**
     * 清除晒单数据
     */
    public void clearSingleList()
    {
        // Resets the cached show-order JSON and both counters on the shared instance, then clears
        // the stored loginHasShowOrder flag.
        getAppInstance().setShowJSONObjectTmp(null);
        getAppInstance().setSingleCount(0);
        getAppInstance().setAvailableCount(0);
        // mShard may still be null when this runs before the background SDK setup has finished.
        if (mShard != null)
        {
            try
            {
                mShard.edit().putBoolean("loginHasShowOrder", false).commit();
            }catch (Exception e){
                Log.e(MainApp.LOG_TAG, e.toString());
            }
        }
    }

    public ArrayList<OrderItem> getOrderList()
    {

        // orderGsList is created with the object and never set to null here, so in practice only
        // emptiness matters. getUser_id also refreshes the user_id field from preferences, so the
        // query below uses a current id.
        boolean isEmpty = orderGsList == null || orderGsList.isEmpty();
        // A logged-in user with an empty cart causes a database query on every call, because
        // nothing records that a load already happened.
        if (isEmpty && !TextUtils.isEmpty(getUser_id()))
        {
            orderGsList.clear();
            List<CbdCart> list = getDaoSession(this).getCbdCartDao().findByCarts(user_id);
            if (list != null && list.size() > 0)
            {
                for (CbdCart mCart : list)
                {
                    // Each stored row becomes a new OrderItem. Color and size are stored as
                    // strings and parsed with Integer.parseInt, which throws NumberFormatException
                    // if a stored value is not a number.
                    OrderItem gsItem = new OrderItem();
                    orderGsList.add(gsItem);
                    gsItem.keyId = mCart.getId();
                    gsItem.gsDesc = mCart.getGoodsName();
                    gsItem.gsId = String.valueOf(mCart.getGoodsId());
                    gsItem.gsImgSmallUrl = mCart.getImgUrl();
                    gsItem.colorIndex = Integer.parseInt(mCart.getColor());
                    gsItem.sizeIndex = Integer.parseInt(mCart.getSize());
                    gsItem.num = mCart.getNum();
                    gsItem.specId = mCart.getSpecId();
                    gsItem.isSele = mCart.getIsSele() == 1;
                    gsItem.source = mCart.getSource();
                }
            }
        }
        return orderGsList;
    }

    public ArrayList<OrderItem> getBargainGoodsList()
    {
        return bargainGoodsList;
    }

    /* 退出登录 */
    public void logout()
    {
        // Clears the in-memory cart but keeps the stored rows (false). Because getUser_id falls
        // back to the saved preference when the field is empty, the id only stays empty if that
        // preference is cleared as well.
        clearOrderList(false);
        setUser_id("");
        clearSingleList();

    }


    /**
     * 合并逻辑 - 拼团对象数据
     *
     * @return the bargainGoodsList
     */
    public ArrayList<OrderItem> getOrderGoodsList(boolean isTicket)
    {
        // true selects the group-buy list; false selects the logged-in cart, which may reload from
        // the database.
        return isTicket ? getBargainGoodsList() : getOrderList();
    }

    /**
     * 获取数据库已经存储的商品数据
     *
     * @param specId
     *
     * @return
     */
    public static OrderItem getDbCartGoodsBean(String nowItemGSId, String specId, boolean isBargainGoods)
    {
        // Searches the list chosen by isBargainGoods. specId is parsed with Integer.parseInt on
        // each comparison, so a non-numeric value throws once the list has any row, and an empty
        // list returns null without parsing.
        ArrayList<OrderItem> list = MainApp.getAppInstance().getOrderGoodsList(isBargainGoods);
        for (OrderItem orderItem : list)
        {
            if (nowItemGSId.equals(orderItem.gsId) && Integer.parseInt(specId) == orderItem.specId)
                return orderItem;
        }
        return null;
    }

    public void triggerOnOrderListSizeChangeListener()
    {
        // Every listener gets the same summed quantity, computed once per listener and possibly
        // reloaded from the database.
        for (OnOrderListSizeChangeListener lis : onChangeLis)
        {
            lis.onOrderListSizeChange(getShopCarGoodsTotalCount());
        }
    }

    public int getShopCarGoodsTotalCount()
    {
        // Sums quantities rather than rows. Example: rows with num 2 and num 3 give 5.
        int totalCount = 0;
        ArrayList<OrderItem> orderList = getOrderList();
        if (orderList != null && orderList.size() > 0)
        {
            for (Iterator<OrderItem> iterator = orderList.iterator();
                 iterator.hasNext(); )
            {
                OrderItem gsItem = iterator.next();
                totalCount += gsItem.num;
            }
        }
        return totalCount;
    }

    /**
     * 重置数据
     */
    public void resetOrderList(String userid)
    {
        // Unlike getOrderList, this always clears and reloads, using the id passed in; an empty id
        // leaves the list untouched.
        if (TextUtils.isEmpty(userid))
            return;
        orderGsList.clear();
        List<CbdCart> list = getDaoSession(this).getCbdCartDao().findByCarts(userid);
        if (list != null && list.size() > 0)
        {
            for (CbdCart mCart : list)
            {
                OrderItem gsItem = new OrderItem();
                orderGsList.add(gsItem);
                gsItem.keyId = mCart.getId();
                gsItem.gsDesc = mCart.getGoodsName();
                gsItem.gsId = String.valueOf(mCart.getGoodsId());
                gsItem.gsImgSmallUrl = mCart.getImgUrl();
                gsItem.colorIndex = Integer.parseInt(mCart.getColor());
                gsItem.sizeIndex = Integer.parseInt(mCart.getSize());
                gsItem.num = mCart.getNum();
                gsItem.specId = mCart.getSpecId();
                gsItem.source = mCart.getSource();
                gsItem.isSele = mCart.getIsSele() == 1;
            }
            // Listeners are told only when rows were found; an empty result leaves the list empty
            // without a notification.
            triggerOnOrderListSizeChangeListener();
        }
    }

    public void resetOrderListSelect()
    {
        // Marks every in-memory row as selected; the database isSele column is not written here.
        for (OrderItem orderItem : orderGsList)
        {
            orderItem.isSele = true;
        }
    }

    /**
     * 订单商品是否达到20条
     *
     * @return
     */
    public boolean isCartGoodsNumberUpperLimit()
    {
        // Counts rows, not quantities, so one goods with num 50 still counts as one.
        return orderGsList.size() >= 20;
    }

    /**
     * Builds the guest cart request string: ids, quantities and spec ids joined by commas, with
     * the three groups joined by '|'. It returns null for an empty cart.
     */
    public String getAddCart()
    {
        if (addCartList == null || addCartList.isEmpty())
        {
            return null;
        }

        int len = addCartList.size();
        StringBuilder gsIdsStr = new StringBuilder();
        StringBuilder numsStr = new StringBuilder();
        StringBuilder specIds = new StringBuilder();
        StringBuilder addCartStr = new StringBuilder();
        // Example: rows (gs 11, num 1, spec 4) and (gs 12, num 2, spec 5) produce "11,12|1,2|4,5";
        // the separator is skipped after the last row.
        for (int i = 0; i < len; i++)
        {
            OrderItem gsItem = addCartList.get(i);

            gsIdsStr.append(gsItem.gsId);
            numsStr.append(gsItem.num);
            specIds.append(gsItem.specId);

            if (i < len - 1)
            {
                gsIdsStr.append(',');
                numsStr.append(',');
                specIds.append(',');
            }
        }

        //gsid1,gsid2|num1,num2|spec1,spec2
        addCartStr.append(gsIdsStr).append("|").append(numsStr).append("|").append(specIds);

        return addCartStr.toString();
    }

    /**
     * 指定商品数量
     *
     * @param gsId 商品id
     *
     * @return
     */
    public int countnumById(String gsId)
    {
        // Adds up the quantities of every spec row of the goods. Example: specs with num 1 and num
        // 2 of the same gsId give 3.
        int n = 0;
        for (OrderItem gsItem : orderGsList)
        {
            if (gsItem.gsId.equals(gsId))
            {
                n += gsItem.num;
            }
        }
        return n;
    }


    public float getAllprice()
    {
        return allprice;
    }

    public String getUser_id()
    {
        // An empty field is refilled from the user preference file and cached; if nothing is
        // saved, "" is cached and returned.
        if (TextUtils.isEmpty(user_id))
        {
            return user_id = (String) SpUtil.getParam(this, "mkf_user_id", "", "com.app.shanjiang.main.user");
        }
        return user_id;
    }

    public String getShop_id()
    {
        // Read from preferences on every call, with no caching.
        return (String) SpUtil.getParam(this, "mkf_shop_id", "", "com.app.shanjiang.main.user");
    }

    public String getUser_name()
    {
        // Same caching pattern as getUser_id, applied to the stored user name.
        if (TextUtils.isEmpty(user_name))
        {
            return user_name = (String) SpUtil.getParam(this, "user_name", "", "com.app.shanjiang.main.user");
        }
        return user_name;
    }

    public TouTiaoOrderModel getOrderModel()
    {
        return touTiaoModel;
    }

    public void setOrderModel(TouTiaoOrderModel orderModel)
    {
        this.touTiaoModel = orderModel;
    }

    public Order getTalkingDataOrder()
    {
        return talkingDataOrder;
    }

    public void setTalkingDataOrder(Order talkingDataOrder)
    {
        this.talkingDataOrder = talkingDataOrder;
    }

    public void setLoginStatus(int loginStatus)
    {
        this.loginStatus = loginStatus;
    }

    public int getLoginStatus()
    {
        return this.loginStatus;
    }

    public long getSTime()
    {
        return sTime;
    }

    /**
     * @param sTime
     */
    public void setSTime(long sTime)
    {
        this.sTime = sTime;
    }

    public long getScopeCode()
    {
        return scopeCode;
    }

    public void setScopeCode(long scopeCode)
    {
        // Takes milliseconds and stores whole seconds, truncating. Example: 5,999 becomes 5.
        this.scopeCode = scopeCode / 1000;
    }

    public boolean isIsfresh()
    {
        return isfresh;
    }

    public void setIsfresh(boolean isfresh)
    {
        this.isfresh = isfresh;
    }

    public String getOrder_no()
    {
        return order_no;
    }

    public void setOrder_no(String order_no)
    {
        this.order_no = order_no;
    }

    public void setCameraUri(Uri cameraUri)
    {
        this.cameraUri = cameraUri;
    }

    public Uri getCameraUri()
    {
        return cameraUri;
    }

    public ValueCallback<Uri> getmUploadMessage()
    {
        return mUploadMessage;
    }

    public void setmUploadMessage(ValueCallback<Uri> mUploadMessage)
    {
        this.mUploadMessage = mUploadMessage;
    }

    public String getScope()
    {
        return scope;
    }

    public void setScope(String scope)
    {
        this.scope = scope;
    }

    public int getPhotoNum()
    {
        return photoNum;
    }

    public void setPhotoNum(int photoNum)
    {
        this.photoNum = photoNum;
    }

    public boolean isLoginAgain()
    {
        return loginAgain;

    }

    public void setLoginAgain(boolean b)
    {
        this.loginAgain = b;

    }

    public int getScreenHeight()
    {
        // Read from the current display metrics on each call, so the value follows rotation.
        return getAppInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth()
    {
        return getAppInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public WindowManager.LayoutParams getMywmParams()
    {
        return wmParams;
    }

    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

    /**
     * Pay types 1 to 3 map to index type-1 of the pay_types and pay_descs arrays; types 1 and 2
     * share one icon. An unknown type leaves the views unchanged but is still stored in cur_pos.
     */
    public void payLayout(RelativeLayout pr, int type, boolean isWeb)
    {
        ImageView imageview = (ImageView) pr.findViewById(R.id.iv_pay);
        TextView text_name = (TextView) pr.findViewById(R.id.text_name);
        TextView text_desc = (TextView) pr.findViewById(R.id.text_desc);
        switch (type)
        {

            case 1:
                imageview.setImageResource(R.drawable.det_share_zfb);
                text_name.setText(getResources().getStringArray(R.array.pay_types)[0]);
                text_desc.setText(getResources().getStringArray(R.array.pay_descs)[0]);
                break;
            case 2:
                imageview.setImageResource(R.drawable.det_share_zfb);
                text_name.setText(getResources().getStringArray(R.array.pay_types)[1]);
                text_desc.setText(getResources().getStringArray(R.array.pay_descs)[1]);
                break;
            case 3:
                imageview.setImageResource(R.drawable.det_share_wx);
                text_name.setText(getResources().getStringArray(R.array.pay_types)[2]);
                text_desc.setText(getResources().getStringArray(R.array.pay_descs)[2]);
                break;



        }

        cur_pos = type;
    }

    public void setLayoutPayText(TextView textView, int type, boolean isWeb)
    {
        // Same 1-to-3 mapping as payLayout, applied to the name only; other values leave the text
        // unchanged.
        switch (type)
        {
            case 1:
                textView.setText(getResources().getStringArray(R.array.pay_types)[0]);
                break;
            case 2:
                textView.setText(getResources().getStringArray(R.array.pay_types)[1]);
                break;
            case 3:
                textView.setText(getResources().getStringArray(R.array.pay_types)[2]);
                break;

        }
    }

    public void setLayoutPayIcon(ImageView imageview, int type)
    {
        // Types 1 and 2 both show the alipay drawable; other values leave the image unchanged.
        switch (type)
        {

            case 1:
                imageview.setImageResource(R.drawable.alipay);
                break;
            case 2:
                imageview.setImageResource(R.drawable.alipay);
                break;
            case 3:
                imageview.setImageResource(R.drawable.wechat);
                break;

        }
    }

    //支付方式选择弹窗
    public void showPayDialog1(Context context, RelativeLayout
            layout)
    {
        // Nothing is shown until getPayType has stored a payment list.
        if (payList == null) return;
        final CustomDialog dialog = new CustomDialog(context, R.style
                .dialog);
        dialog.setContentView(R.layout.listview_pay);
        dialog.setCancelable(true);
        ListView listView = (ListView) dialog.findViewById(R.id.listView1);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new PayTypeAdapter(context, payList));
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {

            }
        });
        // A tapped row applies that entry's pay id through payLayout, which also updates cur_pos,
        // and then closes the dialog.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View
                    view, int position, long id)
            {
                payLayout(layout, payList.get
                        (position).getPayId(), false);
                dialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds one row per payment entry, showing the icon, name and description for its pay id.
     */
    public class PayTypeAdapter extends BaseAdapter
    {
        public LayoutInflater inflater;
        public String[] payTypeNames;
        public String[] payDescNames;
        public List<PayTypeResponce.PayData> payList;
        public Context context;

        public PayTypeAdapter(Context context, List<PayTypeResponce.PayData> datas)
        {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.payList = datas;
        }

        @Override
        public PayTypeResponce.PayData getItem(int position)
        {
            return payList.get(position);
        }

        @Override
        public int getCount()
        {
            return payList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A fresh row is inflated on every call and convertView is not reused. That is why the
            // selection tick is only ever set and never needs clearing.
            View view = inflater.inflate(R.layout.pay_item, null);
            ImageView iv_sel = (ImageView) view.findViewById(R.id.imageView1);
            ImageView iv_pay = (ImageView) view.findViewById(R.id
                    .imageView2);
            TextView text_name = (TextView) view.findViewById(R.id.text_name);
            TextView text_desc = (TextView) view.findViewById(R.id.text_desc);
            // The pay id is a 1-based index into three-element arrays, so an id outside 1 to 3
            // throws ArrayIndexOutOfBoundsException.
            int payId = MainApp.this.payList.get(position).getPayId();

            text_name.setText(payList.get(position).getPayName());
            if(cur_pos==payId){
                iv_sel.setImageResource(R.drawable.login_checkbox_press);
            }
            int[] payIcons = {R.drawable.det_share_zfb, R.drawable.det_share_zfb,
                    R.drawable.det_share_wx};
            iv_pay.setImageResource(payIcons[payId - 1]);


            // This overwrites the name set from getPayName above, so the text shown comes from the
            // pay_types resource.
            payTypeNames = context.getResources()
                    .getStringArray(R.array.pay_types);
            text_name.setText(payTypeNames[payId - 1]);
            payDescNames = context.getResources()
                    .getStringArray(R.array.pay_descs);
            text_desc.setText(payDescNames[payId - 1]);
            return view;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }
    }

    public static DataGoodsNorms getDataGoodsNormsById(String id,
                                                       DataGoodsNorms[]
                                                               norms)
    {
        // A null array yields null, as does no match. id must be non-null because it is the
        // receiver of equals.
        if (norms == null)
        {
            return null;
        }
        for (DataGoodsNorms item : norms)
        {
            if (id.equals(item.goods_id))
            {
                return item;
            }
        }
        return null;
    }

    public DataSpeciallist getDsShare()
    {

        return dsShare;
    }

    public void setDsShare(DataSpeciallist dsShare)
    {
        this.dsShare = dsShare;
    }

    public JSONObject getJSONObjectTmp()
    {
        return jsbTmp;
    }

    public void setJSONObjectTmp(JSONObject jsbTmp)
    {
        this.jsbTmp = jsbTmp;
    }

    public void setShowJSONObjectTmp(JSONObject showTmp)
    {
        this.showTmp = showTmp;
    }

    public DataGoods getTmpDataGoods()
    {
        return dsTmp;
    }

    public void setTmpDataGoods(DataGoods dsTmp)
    {
        this.dsTmp = dsTmp;
    }

    public DataHomeType[] getDataClassify()
    {
        return dataClassify;
    }

    public void setDataClassify(DataHomeType[] dataClassify)
    {
        this.dataClassify = dataClassify;
    }

    //按宽高比("宽:高")计算高度, 比例为空时使用商品宽高比
    public int getSpecialHeight(int screenWidth, String rate)
    {
        // rate is "width:height". Example: "3:2" with screenWidth 1080 gives a ratio of 1.5 and a
        // height of 720. A rate without ':' throws ArrayIndexOutOfBoundsException. "1:0" gives an
        // infinite ratio, so the height is 0.
        float[] floats;
        if (!Util.isEmpty(rate))
        {
            String[] rates = rate.split(":");
            floats = new float[]{Float.parseFloat(rates[0]),
                    Float.parseFloat(rates[1])};
        } else
        {
            floats = SharedSetting.getGoodsWH(this);
        }
        float specialWH = floats[0] / floats[1];
        int height = (int) (screenWidth / specialWH);
        return height;
    }

    /**
     * 按商品宽高比计算高度
     *
     * @param screenWidth
     *
     * @return
     */
    public int getGoodsHeight(int screenWidth)
    {
        // Same computation as getSpecialHeight, using the stored goods ratio. Example: a stored
        // 1:1 ratio returns screenWidth unchanged.
        float[] goodsWHs = SharedSetting.getGoodsWH(this);
        float goodsWH = goodsWHs[0] / goodsWHs[1];
        int height = (int) (screenWidth / goodsWH);
        return height;
    }

    public DataEncoderImpl getDataEncoderInstance()
    {
        // Created on first use and reused afterwards.
        if (dataEncoderImpl == null)
        {
            dataEncoderImpl = new DataEncoderImpl();
        }
        return dataEncoderImpl;
    }

    /**
     * 设置支付方式
     *
     * @param responce
     */
    public void setPayment(PayTypeResponce responce)
    {
        this.payType = responce;
    }

    /**
     * 获取支付方式
     *
     * @return
     */
    public PayTypeResponce getPayment()
    {
        return this.payType;
    }

    public List<PayTypeResponce.PayData> getPaymentList()
    {
        return this.payList;
    }

    public void setPaymentList(List<PayTypeResponce.PayData> payList)
    {
        this.payList = payList;
    }

    /**
     * 获取支付方式
     */
    public void getPayType()
    {
        RxHttpUtils
                .createApi(ApiService.class)
                .getPaymentType()
                .compose(Transformer.<PayTypeResponce>switchSchedulers())
                .subscribe(new CommonObserver<PayTypeResponce>(this)
                {
                    @Override
                    public void onSuccess(PayTypeResponce bean)
                    {
                        if (bean != null)
                        {
                            // The response is stored even when it reports failure; only a
                            // successful one replaces the list.
                            setPayment(bean);
                            if (bean.success())
                            {
                                payList = bean.getData();
                                setPaymentList(payList);
                                // The observer is notified before cur_pos is updated, so it sees
                                // the previous selection.
                                if (null != paymentDataObservable)
                                {
                                    paymentDataObservable.notifyData(bean);
                                }
                                // The first entry becomes the default choice in memory and in the
                                // "payType" preference; an empty list keeps the old selection.
                                if(payList!=null && !payList.isEmpty()){
                                    cur_pos = payList.get(0).getPayId();
                                    SpUtil.setParam(getApplicationContext(), "payType", payList.get(0).getPayId(), "com.app.shanjiang.main.user");
                                }
                            }
                        }
                    }

                    @Override
                    public void doOnError(String errorMsg)
                    {
                        // On failure only the observer hears about it, and the stored payment data
                        // is left as it was.
                        if (paymentDataObservable != null)
                        {
                            paymentDataObservable.error();
                        }
                    }
                });
    }

    public boolean isPreferenceSetting()
    {
        return preferenceSetting;
    }

    public void setPreferenceSetting(boolean preferenceSetting)
    {
        this.preferenceSetting = preferenceSetting;
    }

    public static String getResolution()
    {

        if (dm != null)
        {
            dm = getAppInstance()
                    .getResources().getDisplayMetrics();
        }
        // Formats the size as "width*height". Example: "1080*1920".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // appInstance is set before anything else so that static helpers work. The remaining SDK
        // work is deferred to initSdk rather than done here.
        appCreateTime = System.currentTimeMillis();//记录app 启动时间戳
        appInstance = this;
        QbSdk.disableSensitiveApi();
        HttpHelper.initRxHttp(this);
    }

    //获取GIF动画
    @SuppressLint("ResourceType")
    public Movie getGif()
    {
        Movie movie;
        // The raw GIF is decoded only once; later calls return the cached Movie.
        if (this.getMovie() == null)
        {
            InputStream is = this.getResources().openRawResource(R.drawable.animated_gif);
            movie = Movie.decodeStream(is);
            this.setMovie(movie);
        } else
        {
            movie = this.getMovie();
        }
        return movie;
    }

    public Movie getMovie()
    {
        return movie;
    }

    public void setMovie(Movie movie)
    {
        this.movie = movie;
    }

    private void initWebView()
    {
        // From Android P onward, WebView data directories cannot be shared between processes, so
        // each non-main process gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            //非主进程使用单独的 WebView 数据目录
            if (!AppUtils.isAppProcess())
            {
                WebView.setDataDirectorySuffix(AppUtils.getAppName());
            }
        }
    }

    public void setStartData(StartResponce data)
    {
        startData = data;
        // data must be non-null because its special width and height ratio is saved straight away.
        SharedSetting.setSpecialWH(this, data.getSpecialWH());

    }

    public StartResponce getStartData()
    {
        return startData;
    }

    /* 加载启动数据 */
    public void loadStartData()
    {
        Map<String, String> datas = new HashMap<String, String>();
        // The device model is the only request parameter.
        datas.put("model", Build.MODEL);
        RxHttpUtils
                .createApi(ApiService.class)
                .getStartData(datas)
                .compose(Transformer.<StartResponce>switchSchedulers())
                .subscribe(new CommonObserver<StartResponce>(this)
                {
                    @Override
                    public void onSuccess(StartResponce startResponce)
                    {
                        if (startResponce != null)
                        {
                            // Only a result of "1" is accepted; any other value leaves the earlier
                            // start data and notifies nobody.
                            if (startResponce.getResult().equals("1"))
                            {
                                setStartData(startResponce);
                                //设置用户性别
                                SharedSetting.setSexCode(getApplicationContext(), startResponce.getSex());

                                if (startDataObservable != null)
                                {
                                    startDataObservable.updateStartData(startResponce);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg)
                    {
                        super.onError(errorMsg);
                        // Failures reach only an observer of the home start-data type; other
                        // observers are not told.
                        if (startDataObservable != null && startDataObservable instanceof MeFragment.HomeStartDataObservable)
                        {
                            ((MeFragment.HomeStartDataObservable) startDataObservable).requestFailure();
                        }
                    }

                });
    }

    public static MainApp getAppInstance()
    {
        return appInstance;
    }

    private static DaoMaster getDaoMaster(Context context)
    {
        // The database file is opened for writing on the first call, using the first context
        // passed; later calls ignore their context argument.
        if (daoMaster == null)
        {
            SQLiteOpenHelper helper = new DaoMaster.DevOpenHelper(context, "sdjj.db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession(Context context)
    {
        if (daoSession == null)
        {
            daoSession = getDaoMaster(context).newSession();
        }
        return daoSession;
    }

    public boolean isMemberPaySuccess()
    {
        return memberPaySuccess;
    }

    public void setMemberPaySuccess(boolean memberPaySuccess)
    {
        this.memberPaySuccess = memberPaySuccess;
    }

    public boolean isSourceMemberCenter()
    {
        return sourceMemberCenter;
    }

    public void setSourceMemberCenter(boolean sourceMemberCenter)
    {
        this.sourceMemberCenter = sourceMemberCenter;
    }

    public void setOtherPayShareState(CartItemResponce responce)
    {
        try
        {
            if (responce.getShareData() == null)
                return;
            // Each share entry is parsed as an int. A non-numeric entry ends the loop, keeps the
            // values parsed so far and leaves the rest as 0. Example: ["1","x","2"] gives [1,0,0].
            int len = responce.getShareData().length;
            shareState = new int[len];
            for (int i = 0; i < len; i++)
            {
                shareState[i] = Integer.valueOf(responce.getShareData()[i]);
            }
        } catch (Exception e)
        {

        }
    }

    public void setOtherPayShareState2(List<String> resList)
    {
        try
        {
            if (resList == null)
                return;
            int len = resList.size();
            // Same parsing as setOtherPayShareState, but from a list; a null list keeps the
            // previous array.
            shareState = new int[len];
            for (int i = 0; i < len; i++)
            {
                shareState[i] = Integer.valueOf(resList.get(i));
            }
        } catch (Exception e)
        {

        }
    }

    public static void consultService(Context context, String sobotId, String consultSource, ProductDetail detail, ConsultSourceBean sourceBean)
    {
        // When the customer-service SDK is unavailable, a dialog is shown instead. Its message
        // depends on the network check, and the method returns without opening a session.
        if (!Unicorn.isServiceAvailable())
        {//判断七鱼sdk可用状态
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            if (!Util.isUnableNetwork(context))
            {
                alertDialogBuilder.setMessage("网络状况不佳，请重试。");
                alertDialogBuilder.setPositiveButton("确定", null);
            } else
            {
                alertDialogBuilder.setMessage("未成功绑定 AppKey 无法联系客服");
                alertDialogBuilder.setPositiveButton("去绑定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }
                });
                alertDialogBuilder.setNegativeButton("取消", null);
            }
            alertDialogBuilder.show();
            return;
        }
        // Optional routing fields come from sourceBean when present; otherwise only the id, source
        // title and product detail are passed on.
        ConsultSource source = new ConsultSource(sobotId, consultSource, null);
        if (sourceBean != null)
        {
            source.shopId = sourceBean.getShopId();
            source.staffId = sourceBean.getStaffId();
            source.groupId = sourceBean.getGroupId();
            source.vipLevel = sourceBean.getVipLevel();
        }
        source.productDetail = detail;
        Unicorn.openServiceActivity(context, consultSource, source);
    }

    public void setAllPrice(TextView tv_allprice, float all_price, int num)
    {
        //合计文本颜色处理
        String price = Util.floatTrans(all_price);
        String formatStr = getString(R.string.order_allprice);
        String text = String.format(formatStr, new Object[]{num, price});
        SpannableString spannablestrBuy = new SpannableString(text);
        // The styled range is the last price.length()+1 characters. Example: with a 20-character
        // text and price "12.50", characters 14 to 20 are styled. It lands on the price only when
        // the format string ends with the price placeholder.
        spannablestrBuy.
                setSpan(new TextAppearanceSpan(this,
                        R.style.orderAllPriceNum), text.length
                        () - 1 - price.length(), text.length(), 0);

        tv_allprice.setText(spannablestrBuy);

    }

    public void setAllprice(float allprice)
    {
        this.allprice = allprice;
    }

    public boolean isMax()
    {
        return isMax;
    }

    public void setMax(boolean max)
    {
        isMax = max;
    }

    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // MultiDex must be installed before any class from a secondary dex is loaded, which is why
        // it comes right after super.attachBaseContext.
        MultiDex.install(this);
        fixOppoAssetManager();
    }

    private void fixOppoAssetManager() {
        //部分OPPO机型上将 FinalizerWatchdogDaemon 的超时时间改为60秒
        String model = SystemUtils.getSystemModel();
        if(TextUtils.isEmpty(model)){
            return;
        }
        // Only the two listed device models are changed; every other device keeps the platform
        // default.
        if(!model.toUpperCase().contains("OPPO R9") && !model.toUpperCase().contains("OPPO A5")) {
            return;
        }

        Field field;
        try {
            // Reaches the private static timeout field of java.lang.Daemons through reflection.
            // 60L * NANOS_PER_SECOND gives 60,000,000,000 ns. Any reflection failure is logged and
            // leaves the timeout as it was.
            Class<?> clazz = Class.forName("java.lang.Daemons");
            field = clazz.getDeclaredField("MAX_FINALIZE_NANOS");
            field.setAccessible(true);

            field.set(null, 60L * NANOS_PER_SECOND);
        } catch (ClassNotFoundException e) {
            Logger.e("ClassNotFoundException:" + e.getMessage());
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            Logger.e("NoSuchFieldException:" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Logger.e("IllegalAccessException:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void initJPush()
    {
        // The registration id is read and logged before JPush is initialised.
        String id = JPushInterface.getRegistrationID(this.getApplicationContext());
        Logger.e("JPushInterface.getRegistrationID==>"+id);
        JPushInterface.setDebugMode(DEBUG);
        JPushInterface.init(this);
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(this);

        // The notification style is installed after init so that pushes using builder id 1 pick it
        // up.
        setStyleBasic();
    }

    public void initLogReportSDK()
    {
        // Compares the two device UUIDs saved on the previous run with the current ones, and
        // reports a change as an APP_UUID_INFO log.
        LogReportAPI.init(this);
        // 保存前一次的 UUID 信息
        String lastUIUD = SPUtils.get("UUID_1", "", this);
        String lastUIUD2 = SPUtils.get("UUID_2", "", this);
        // 当前的  UUID 信息
        String UUID_1 = Util.getUUID(this);
        String UUID_2 = UUID.getUUID();

        // If either saved id is missing, as on a first run, both current ids are saved and nothing
        // is reported.
        if(!TextUtils.isEmpty(lastUIUD) && !TextUtils.isEmpty(lastUIUD2)){
            boolean uuidFlag = false;
            if((!TextUtils.isEmpty(UUID_1) && !UUID_1.equals(lastUIUD)) || (!TextUtils.isEmpty(UUID_2) && !UUID_2.equals(lastUIUD2))){
                uuidFlag = true;
            }
            if(uuidFlag){
                // type is 1 when only the first id changed, 2 when only the second changed, and 3
                // when both changed. Example: an old pair (a,b) and a new pair (a,c) give 2.
                int type = 0;
                if(!UUID_1.equals(lastUIUD)){
                    type = 1;
                }
                if(!UUID_2.equals(lastUIUD2)){
                    type = 2;
                }
                if(!UUID_1.equals(lastUIUD) && !UUID_2.equals(lastUIUD2)){
                    type = 3;
                }

                SPUtils.put("UUID_1", UUID_1, this);
                SPUtils.put("UUID_2", UUID_2, this);

                JSONObject object = new JSONObject();
                try
                {
                    object.put("old_uuid_1", lastUIUD);
                    object.put("new_uuid_1", UUID_1);
                    object.put("old_uuid_2", lastUIUD2);
                    object.put("new_uuid_2", UUID_2);
                    object.put("uuid_flag", type);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                logReport("APP_UUID_INFO", object.toString());
            }
        }else {
            SPUtils.put("UUID_1", UUID_1, this);
            SPUtils.put("UUID_2", UUID_2, this);
        }

        // -- 单独上报 token 信息
        // 当前  token 信息
        String currentToken = UserInfoCache.getInstance().getToken(MainApp.getAppInstance());
        // 历史  token 信息
        String oldToken = SPUtils.get("token", "", this);
        boolean isSaveToken = false;
        // A present token is always saved. A change is reported only when an older non-empty token
        // existed and differs, so the first token seen is not reported.
        if(!TextUtils.isEmpty(currentToken)){
            SPUtils.put("token", currentToken, this);
            if(!TextUtils.isEmpty(oldToken) && !currentToken.equals(oldToken)){
                isSaveToken = true;
            }

            if(isSaveToken){
                JSONObject object = new JSONObject();
                try
                {
                    object.put("old_token", oldToken);
                    object.put("new_token", currentToken);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                logReport("APP_TOKEN_INFO", object.toString());
            }
        }
    }

    private void setStyleBasic()
    {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.drawable.sdjj_icon;
        // FLAG_AUTO_CANCEL removes the notification once tapped, and DEFAULT_SOUND plays the
        // default sound.
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    private void initQiYu()
    {

        try
        {

            // A false result is only logged; the lifecycle callbacks below are registered either
            // way.
            boolean isInit = Unicorn.init(this, "YOUR_QIYU_APP_KEY", options(), new UILImageLoader(this));

            if (!isInit)
            {
                //获取七鱼SDK初始化结果
                Log.w(LOG_TAG, "initFragment qiyu sdk error!");
            }

            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
            {
                @Override
                public void onActivityStarted(Activity activity)
                {
                    activityCount++;
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState)
                {

                }

                @Override
                public void onActivityResumed(Activity activity)
                {

                }

                @Override
                public void onActivityPaused(Activity activity)
                {

                }

                @Override
                public void onActivityStopped(Activity activity)
                {
                    // When the last started activity stops, the app is in the background, so Qiyu
                    // status-bar notifications are turned on; any other stop turns them off.
                    activityCount--;
                    if (activityCount == 0)
                        Unicorn.toggleNotification(true);
                    else
                        Unicorn.toggleNotification(false);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState)
                {

                }

                @Override
                public void onActivityDestroyed(Activity activity)
                {

                }
            });

        } catch (Exception e)
        {
            Log.w(LOG_TAG, "initFragment qiyu sdk error!");
        }

    }

    private YSFOptions options()
    {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();

        options.statusBarNotificationConfig.notificationSmallIconId = R.drawable.sdjj_icon;
        options.statusBarNotificationConfig.notificationEntrance = HomeActivity.class;
        //状态栏消息提示音
        options.statusBarNotificationConfig.notificationSound = "android.resource://com.app.shanjiang/raw/msg";
        //省电模式配置
        options.savePowerConfig = new SavePowerConfig();
        options.uiCustomization = new UICustomization();
        options.uiCustomization.avatarShape = 1;
        options.uiCustomization.leftAvatar = "file:///android_asset/left_avatar.png";
        options.uiCustomization.rightAvatar = "file:///android_asset/right_avatar.png";

        String userImage = UserInfoCache.getInstance().getAvater(this);
        // This replaces the asset avatar set just above with the user's avatar when one is cached.
        options.uiCustomization.rightAvatar = TextUtils.isEmpty(userImage) ? "file:///android_asset/right_avatar.png" : userImage;

        //左消息气泡背景
        options.uiCustomization.msgItemBackgroundLeft = R.drawable.qy_message_item_left_selector;

        //右消息气泡背景
        options.uiCustomization.msgItemBackgroundRight = R.drawable.qy_message_item_right_selector;

        //会话窗口背景色
        options.uiCustomization.msgBackgroundColor = getResources().getColor(R.color.qy_message_bg_color);

        //左消息文字颜色
        options.uiCustomization.textMsgColorLeft = getResources().getColor(R.color.qy_message_left_tx_color);

        options.uiCustomization.textMsgColorRight = getResources().getColor(R.color.qy_message_right_tx_color);

        options.uiCustomization.textMsgSize = 13;



        return options;
    }

    private void initException()
    {
        //配置全局异常捕获
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler(this));
    }

    private void logReport(String msg, String data)
    {
        // 逻辑日志
        LogInfo logInfo = new LogInfo();
        logInfo.setAppVer(MainApp.getVersion());
        // Log type "3" and level "2" are fixed for every logic log sent through here; the user id
        // comes through getUser_id.
        logInfo.setLogType("3");
        logInfo.setLogLevel("2");
        logInfo.setOs("android");
        logInfo.setChan(Util.getChannel(MainApp.getAppInstance()));
        logInfo.setData(data);
        logInfo.setImei(LogUtils.getImei(ContextUtils.getContext(),"$"));
        logInfo.setMsg(msg);
        logInfo.setImei(LogUtils.getImei(ContextUtils.getContext(),"$"));
        logInfo.setSysVer(LogUtils.getDeviceVersion());
        logInfo.setUid(MainApp.getAppInstance().getUser_id());
        logInfo.setNetType(DeviceHelper.getInstance(this).getNetworkState());
        LogReportAPI.saveLogicLogInfo(logInfo);

    }

    public void setStartDataObservable(MeFragment.StartDataObservable startDataObservable)
    {
        this.startDataObservable = startDataObservable;
    }

    public void setPaymentDataObservable(PaymentDataObservable paymentDataObservable)
    {
        this.paymentDataObservable = paymentDataObservable;
    }

    public String getImagePath()
    {
        return imagePath;
    }

    public void setImagePath(String imagePath)
    {
        this.imagePath = imagePath;
    }

    private void mainOnCreate()
    {
        //公共临时数据
        DANUtils.init(appInstance);
        // Runs on the caller's thread, in order. The GIF is decoded eagerly so that later getGif
        // calls hit the cache. requestServiceTime goes last and chains into start data and payment
        // types.
        getGif();
        initQiYu();
        initStatistics();
        initLogReportSDK();
        //服务器时间
        requestServiceTime();

    }

    private void workOnCreate()
    {
        // The SDK setup runs on an RxJava io thread, so fields it assigns, such as mShard, mCache
        // and mHomeBroadcastReceiver, may still be null right after initSdk returns.
        Completable.fromAction(() -> initSdkComponents()).subscribeOn(Schedulers.io()).subscribe();
    }

    private void initSdkComponents() throws Exception
    {
        //初始化内部,实现使用的glide加载图片
        ImageLoader.instance().init(new GlideImageLoaderStrategy());
        //设置glide使用的tag id
        ViewTarget.setTagId(R.id.glide_tag);

        // LogLevel.NONE turns off all Logger output, including the logging calls elsewhere in this
        // class.
        Logger.init(LOG_TAG)
                .methodCount(3)
                .hideThreadInfo()
                .logLevel(LogLevel.NONE)
                .methodOffset(2);

        //初始化极光推送
        initJPush();

        //初始化头条sdk
        if(TeaAgentUtil.isTouTiaoChannel(this)){
            initTouTiaoSdk();
        }
        mShard = getSharedPreferences("mainappmkf", Context.MODE_PRIVATE);
        mCache = ACache.get(this);
        //提前加载 AsyncTask 类
        try
        {
            // Loading the AsyncTask class ahead of use; any failure is ignored.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignored)
        {
        }
        //获取app版本
        String version = getVersion();
        SharedSetting.setVersionName(appInstance, version);
        //获取应用开始时间
        SharedSetting.setStartTime(appInstance, System.currentTimeMillis());

        ToastUtils.init(appInstance);
        //配置全局异常捕获
        initException();

        //友盟 SDK 初始化操作
        initUmengSDK();

        //注册广播
        mHomeBroadcastReceiver = new MonitoHomeReceiver();
        // Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system broadcasts when system dialogs
        // are dismissed, for example on the home key. The receiver is registered on the
        // application context so unRegisterHomeBroad can remove it later.
        IntentFilter mHomeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getApplicationContext().registerReceiver(mHomeBroadcastReceiver, mHomeFilter);
        //发送服务器时间的广播
        TimeServer.sendTimeBroadCast(appInstance);
    }

    private void initTouTiaoSdk()
    {
        // Runs only on the TouTiao channel; the aid is 0 and the channel comes from
        // Util.getChannel.
        TeaAgent.init(TeaConfigBuilder.create(getApplicationContext())
                .setAppName(LOG_TAG)
                .setChannel(Util.getChannel(this))
                .setAid(0)
                .createTeaConfig());
        TeaAgent.setDebug(true);
    }

    private void initLeakCanary()
    {
        // LeakCanary's heap-analysis process must not install LeakCanary itself.
        if (LeakCanary.isInAnalyzerProcess(this))
        {
            return;
        }
        LeakCanary.install(this);
    }

    @SuppressLint("LongLogTag")
    public void unRegisterHomeBroad()
    {
        try
        {
            if (mHomeBroadcastReceiver != null)
            {
                getApplicationContext().unregisterReceiver(mHomeBroadcastReceiver);
                // Clearing the field makes a second call a no-op. Unregistering a receiver that is
                // not registered throws IllegalArgumentException, which is caught and logged.
                mHomeBroadcastReceiver = null;
            }
        } catch (Exception e)
        {
            Log.e("unregisterReceiver is Error ", e.getMessage());
        }
    }

    public void getSingleList(final int goodsId, final RelativeLayout rlParentSingle, final TextView tvSingle)
    {
        boolean islogined = Util.getLoginStatus(this);
        // Logged-out users get no request, and the views keep their current state.
        if (islogined)
        {
            Map<String, String> datas = new HashMap<String, String>();
            datas.put("goods_id", goodsId + "");
            datas.put("index", 0 + "");
            RxHttpUtils
                    .createApi(ApiService.class)
                    .baskOrder(datas)
                    .compose(Transformer.<String>switchSchedulers())
                    .subscribe(new CommonObserver<String>(this)
                    {
                        @Override
                        public void onSuccess(String result)
                        {
                            JSONObject showTmp;
                            try
                            {
                                showTmp = new JSONObject(result);
                                int totals = showTmp.getInt("totals");
                                // A positive totals count shows the layout with availableCount,
                                // caches the JSON and both counts, and sets the stored flag. Zero
                                // or fewer hides the layout and clears the flag. A JSON error is
                                // printed and changes nothing.
                                if (totals > 0)
                                {
                                    if (rlParentSingle != null)
                                    {
                                        rlParentSingle.setVisibility(View.VISIBLE);
                                        if (tvSingle != null)
                                        {
                                            tvSingle.setText("发布晒单" + " (" + showTmp.getInt("availableCount") + ")");
                                        }
                                    }
                                    MainApp.getAppInstance().setShowJSONObjectTmp(showTmp);//可以晒单
                                    MainApp.getAppInstance().setSingleCount(showTmp.getInt("totals"));
                                    MainApp.getAppInstance().setAvailableCount(showTmp.getInt("availableCount"));
                                    MainApp.mShard.edit().putBoolean("loginHasShowOrder", true).commit();
                                } else
                                {
                                    if (rlParentSingle != null)
                                    {
                                        rlParentSingle.setVisibility(View.GONE);
                                        if (tvSingle != null)
                                        {
                                            tvSingle.setText("发布晒单" + " (" + 0 + ")");
                                        }
                                    }
                                    MainApp.mShard.edit().putBoolean("loginHasShowOrder", false).commit();
                                }
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    private void initUmengSDK()
    {
        // LEGACY_MANUAL means pages are counted only where the app reports them itself.
        UMConfigure.setLogEnabled(false);
        // 初始化 SDK
        UMConfigure.init(this,
                "YOUR_UMENG_APP_KEY" , Util.getChannel(this)
                ,UMConfigure.DEVICE_TYPE_PHONE , null);
        // 手动页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        //开启错误数据采集
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    /** The SDKs are set up once a process, however often the home screen is created again. */
    private boolean sdkInited;

    public void initSdk()
    {
        // The SDKs start once per process and only in the main process. The WebView directory step
        // below runs on every call.
        if (AppUtils.isAppMainProcess(this.getPackageName()) && !sdkInited)
        {
            sdkInited = true;
            mainOnCreate();
            workOnCreate();
        }
        //初始化webview
        initWebView();
    }

    /**
     * 监听应用前后台切换
     */
    private void initBackgroundCallBack()
    {
        // Both timestamps are reset to 0 first, so the first return to the foreground reports an
        // old session id of 0.
        resetLastTime();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
        {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState)
            {
            }

            @Override
            public void onActivityStarted(Activity activity)
            {
                mFinalCount++;
                //如果mFinalCount ==1，说明是从后台到前台
                if (mFinalCount == 1)
                {
                    //此时已经从后台回到前台 sessionId 改变
                    AppLifecycleRecord.getInstance().appStart(TraceUtil.getBaseCbdAnalysis(getApplicationContext()), getApplicationContext());

                    // The old session id is the time the app last went to the background, saved
                    // below, or 0 if it has not yet been in the background.
                    long oldSessionId = SPUtils.get("background_time"
                            , (long) 0, getApplicationContext());

                    AsyncHttpClient.caseSessionId(System.currentTimeMillis(), oldSessionId);
                }


            }


            @Override
            public void onActivityResumed(Activity activity)
            {


            }

            @Override
            public void onActivityPaused(Activity activity)
            {

            }

            @Override
            public void onActivityStopped(Activity activity)
            {
                // When the count reaches zero, the stop is recorded and the background time saved
                // for the next session change.
                mFinalCount--;
                //如果mFinalCount ==0，说明是前台到后台
                if (mFinalCount == 0)
                {
                    AppLifecycleRecord.getInstance().appStop(TraceUtil.getBaseCbdAnalysis(getApplicationContext()), getApplicationContext());
                    //保存进入后台的时间戳, 下次回到前台时当作旧 sessionId 使用
                    SPUtils.put("background_time", System.currentTimeMillis(), getApplicationContext());
                }


            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState)
            {

            }

            @Override
            public void onActivityDestroyed(Activity activity)
            {

            }
        });
    }

    private void resetLastTime()
    {
        SPUtils.put("last_click_time", (long) 0, getApplicationContext());
        SPUtils.put("background_time", (long) 0, getApplicationContext());

    }

    /**
     * 配置统计数据上报
     */
    private void initStatistics()
    {
        // Statistics are only wired up in the app's own process.
        if (!AppUtils.isAppProcess())
        {
            return;
        }
        //生命周期回调监测 添加监听
        initBackgroundCallBack();

        AsyncHttpClient.init();
        AnalysisManager.init(this);
        // A session ends after 15 * 60 * 1000 = 900,000 ms, that is 15 minutes.
        AnalysisManager.setSessionDelayTime(15 * 60 * 1000L);
        // Each callback forwards the statistics library's request to the matching AsyncHttpClient
        // or AnalysisHttpClient call.
        AnalysisManager.setRequestActionPage(new RequestActionPage()
        {
            @Override
            public void action(long pageTimes, RequestParams requestParams)
            {
                AsyncHttpClient.actionPage(pageTimes, requestParams);
            }
        });

        AnalysisManager.setRequestActionEvent(new RequestActionEvent()
        {
            @Override
            public void actionEvent(RequestParams param)
            {
                AsyncHttpClient.eventAction(param);
            }
        });
        AnalysisManager.setRequestSessionIdChange(new RequestSessionIdChange()
        {
            @Override
            public void onSessionIdChanged(long oldSessionId, long newSessionId)
            {
                AsyncHttpClient.caseSessionId(oldSessionId, newSessionId);
            }
        });
        //事件上传
        AnalysisManager.setUploadActionEvent(new UploadActionEvent()
        {
            @Override
            public void actionUpload(EventUploadBean bean)
            {
                AnalysisHttpClient.uploadEvent(bean);

            }
        });
        //设置心跳功能
        AnalysisManager.setHealthBeatAction(new HealthBeatAction()
        {
            @Override
            public void healthHeatAction()
            {
                AnalysisHttpClient.sendHealthBeat();
            }
        });
    }

    /**
     * 请求服务器时间
     */
    private void requestServiceTime()
    {
        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        client.get(this, APIManager.TIMEURL, new TextHttpResponseHandler()
        {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString)
            {
                // Only HTTP 200 is handled; any other success code, or a failure, leaves sTime
                // unchanged and skips the follow-up requests.
                if (statusCode == 200)
                {
                    try
                    {
                        JSONObject json = new JSONObject(responseString);
                        // The "result" field must be a number. If it cannot be read, the
                        // JSONException skips the registration id, start data and payment requests
                        // below.
                        setSTime(json.getLong("result"));
                        initRegistrationId();

                        //android6.0以下在此加载启动数据
                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                            loadStartData();
                        }
                        // 获取支付方式列表
                        getPayType();

                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
            {

            }
        });
    }

    /**
     * 同步已保存的极光推送注册 id
     */
    private void initRegistrationId()
    {
        // On API levels above 10, MODE_MULTI_PROCESS makes the read see values written by the push
        // process.
        SharedPreferences preferences = getSharedPreferences("com.xuanshi.app.youpin", Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS : Context
                .MODE_PRIVATE);
        String registrationId = preferences.getString("registrationId", "");
        // An empty saved id is not copied.
        if (!Util.isEmpty(registrationId))
            Util.putRegistrationId(MainApp.this, registrationId);
    }

    public void runServiceTime()
    {
        // Adds exactly one to the server time each call; the caller decides how often.
        sTime++;
    }

    /**
     * 获取app版本
     *
     * @return
     */
    public static String getVersion()
    {
        // Looks up the package version name on the first call and caches it; on
        // NameNotFoundException the version_name string resource is cached instead.
        if (versionName == null)
        {
            Context context = MainApp.getAppInstance();
            try
            {
                PackageInfo packInfo = context.
                        getPackageManager().getPackageInfo(context
                                .getPackageName(), 0);
                versionName = packInfo.versionName;

            } catch (PackageManager.NameNotFoundException e)
            {
                versionName = context.getString(R.string
                        .version_name);
                e.printStackTrace();
            }
        }
        return "3.4.16";
    }

    /**
     * 获取设备的分辨率
     */
    public static DisplayMetrics getDisplayMetrics()
    {
        return dm;
    }

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name)
    {
        this.user_name = user_name;
    }

    public int getSingleCount()
    {
        return singleCount;
    }

    public void setSingleCount(int singleCount)
    {
        this.singleCount = singleCount;
    }

    public int getAvailableCount()
    {
        return availableCount;
    }

    public void setAvailableCount(int availableCount)
    {
        this.availableCount = availableCount;
    }

    public OrderItem getOrderItemByIdAndSpId(String gsId, int specId)
    {
        // Searches only the in-memory cart, without the database reload that getOrderList
        // performs.
        ArrayList<OrderItem> list = this.orderGsList;
        for (OrderItem orderItem : list)
        {
            if (orderItem.gsId.equals(gsId) && orderItem.specId == specId)
                return orderItem;
        }
        return null;
    }


    public void showPayDialog(Context context, final TextView textView, final ImageView imageView)
    {
        // 弹出选择框
        if (payList == null) return;

        // The chosen pay type updates orderDetailPayType, the icon through setLayoutPayIcon and
        // the label text; the dialog is kept in mPayWayDialog.
        mPayWayDialog = new PayWayDialog(context, payList, new PayWayDialog.OnPayWayChooseListener()
        {
            @Override
            public void OnPayWayChoose(int payType, String payName, int position)
            {
                orderDetailPayType = payType;
                setLayoutPayIcon(imageView, payType);
                textView.setText(payName);
            }
        });
        mPayWayDialog.show();
    }

    private PayWayDialog mPayWayDialog;

    public void setH5PaySuccesslinkUrl(String url)
    {
        this.mH5PaySuccesslinkUrl = url;
    }

    public String getH5PaySuccesslinkUrl()
    {
        return mH5PaySuccesslinkUrl;
    }

    public void setIsSelect(int isSelect)
    {
        this.isSelect = isSelect;
    }

    public int getIsSelect()
    {
        return this.isSelect;
    }

    public void setConfLinks(CenterConfBean data)
    {
        confLinks = data;
    }

    public CenterConfBean getConfLinks()
    {
        return confLinks;
    }

    public void setOrderType(String orderType)
    {
        this.orderType = orderType;
    }

    public String getOrderType()
    {
        return orderType;
    }

    /**
     * 支付倒计时, 每秒刷新 分:秒 文本, 结束时回调
     *
     * @param changeHeight 剩余秒数
     */
    public void refreshLimitedPayTime(final int changeHeight, final TextView limit_paymoney, RefreshViewTimeCallBack
            callBack)
    {
        // startTimer only creates the shared Timer the first time; later countdowns join its
        // existing one-second tick.
        startTimer();
        setUpdateTimeInterface(new UpdateTimeInterface()
        {
            public int totalTime = changeHeight;

            @Override
            public void updateLimitTime()
            {

                // The count drops before it is shown. Example: 90 shows "01:29" on the first tick
                // and "00:00" at the end. A start of 0 or less never equals 0 here, so the entry
                // stays registered and keeps counting into negatives.
                this.totalTime--;
                int min = totalTime / 60;
                int second = totalTime % 60;


                String minStr = String.valueOf(min);

                if (min < 10)
                {
                    minStr = "0" + minStr;
                }

                String secStr = String.valueOf(second);

                if (second < 10)
                {
                    secStr = "0" + secStr;
                }

                String time = minStr + ":" + secStr;
                limit_paymoney.setText(time);

                if (totalTime == 0)
                {
                    if (null != callBack)
                    {
                        callBack.callback();
                    }
                    // Removing itself inside the callback works because timeNotify walks mTs
                    // backwards.
                    mTs.remove(this);
                }
            }
        });
    }

    /**
     * 支付倒计时, 结束时回调
     *
     * @param changeHeight 剩余秒数
     */
    public void refreshPayTime(final int changeHeight, RefreshViewTimeCallBack callBack)
    {

        // Same countdown as refreshLimitedPayTime, but with no view; only the end callback
        // matters.
        startTimer();
        setUpdateTimeInterface(new UpdateTimeInterface()
        {
            public int totalTime = changeHeight;

            @Override
            public void updateLimitTime()
            {
                this.totalTime--;
                int min = totalTime / 60;
                int second = totalTime % 60;


                String minStr = String.valueOf(min);

                if (min < 10)
                {
                    minStr = "0" + minStr;
                }

                String secStr = String.valueOf(second);

                if (second < 10)
                {
                    secStr = "0" + secStr;
                }

                String time = minStr + ":" + secStr;

                // At exactly zero the callback fires and the entry unregisters; a start of 0 or
                // less never reaches it.
                if (totalTime == 0)
                {
                    if (null != callBack)
                    {
                        callBack.callback();
                    }
                    mTs.remove(this);
                }


            }
        });
    }

    /**
     * 拼团倒计时, 每秒回调一次
     */
    public void refreshBargainTime(RefreshViewTimeCallBack callBack)
    {
        startTimer();
        // Has no stop condition: the callback fires on every tick for as long as the entry stays
        // in mTs.
        setUpdateTimeInterface(new UpdateTimeInterface()
        {
            @Override
            public void updateLimitTime()
            {
                if (callBack != null)
                {
                    callBack.callback();
                }
            }
        });
    }

    /**
     * 距结束时间(秒)的倒计时, 每秒刷新文本
     *
     * @param callBack
     */
    public void refreshLimitedWlTime(final int endTime, final TextView limit_paymoney, RefreshViewTimeCallBack callBack)
    {
        startTimer();
        setUpdateTimeInterface(new UpdateTimeInterface()
        {
            // endTime is in seconds since the epoch and is compared with the current clock on each
            // tick.
            public int charge = endTime;

            @Override
            public void updateLimitTime()
            {
                // Remaining milliseconds minus 1, cast to int. Example: an end 100 s away gives
                // about 99,999 ms, shown as "还剩1分39秒". More than 2,147,483,647 ms, about 24.8
                // days, left overflows the cast.
                int time = (int) (((long) this.charge * 1000) - System.currentTimeMillis()) - 1;
                String timeStr = getStandardDate(time);
                limit_paymoney.setText(timeStr);


                // The end is detected as soon as the remaining time is 0 or less, so a past
                // endTime ends on the first tick.
                if (time <= 0)
                {
                    if (null != callBack)
                    {
                        callBack.callback();
                    }
                    mTs.remove(this);
                }


            }
        });

    }

    public int getChange()
    {
        return change;
    }

    public void setChange(int change)
    {
        this.change = change;
    }

    private String getStandardDate(int timeStr)
    {


        // Splits milliseconds into days, hours, minutes and seconds. Example: 90,061,000 gives
        // "还剩1天1时1分1秒". Days and hours are left out when zero; minutes and seconds always appear,
        // and negative input produces negative parts.
        StringBuffer sb = new StringBuffer();
        sb.append("还剩");

        long t = Long.parseLong(String.valueOf(timeStr));
        long time = t / 1000;//秒
        long m1Time = t / (60 * 1000);//分

        long h1Time = t / (60 * 60 * 1000);//小时
        long dTime = t / (24 * 60 * 60 * 1000);//天
        long hTime = h1Time - dTime * 24;//小时
        long minTime = m1Time - dTime * 60 * 24 - hTime * 60;//分钟
        long sTime = time - dTime * 60 * 60 * 24 - 60 * hTime * 60 - minTime * 60;//秒

        if (dTime > 0)
        {
            sb.append(dTime + "天");
        }
        if (hTime > 0)
        {
            sb.append(hTime + "时");
        }


        sb.append(minTime + "分" + sTime + "秒");


        return sb.toString();
    }

    public void startTimer()
    {
        if (mTimer == null)
        {
            mTimer = new Timer();
            // Ticks every 1000 ms from now. Each tick is posted to mHandler, so timeNotify and the
            // views it touches run on the main thread.
            mTimer.scheduleAtFixedRate(new TimerTask()
            {

                @Override
                public void run()
                {

                    mHandler.post(new Runnable()
                    {


                        @Override
                        public void run()
                        {
                            timeNotify();

                        }
                    });
                }

            }, 0, 1000);
        }

    }

    public void removeUpdateTimeInterface(UpdateTimeInterface uti)
    {
        mTs.remove(uti);
    }

    public void setUpdateTimeInterface(UpdateTimeInterface uti)
    {

        mTs.add(uti);
    }

    private void timeNotify()
    {

        if (mTs == null)
        {
            return;
        } else
        {

            // Walking backwards lets a callback remove its own entry without skipping the ones
            // still to be visited.
            for (int i = mTs.size() - 1; i >= 0; i--)
            {

                mTs.get(i).updateLimitTime();
            }

        }
    }

    public void returnToHome(Context context, boolean isIntent)
    {
        // The flag is set even when no navigation happens. With isIntent, CLEAR_TOP finishes any
        // activities above an existing HomeActivity.
        returnHome = true;
        if (isIntent)
        {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public String appendHTTPUrlParamsUserId(String url)
    {
        // Always joins with '?', whatever the URL already contains. Example: "page.html" becomes
        // "page.html?user_id=42"; null or "" is returned unchanged.
        return url != null && !"".equals(url) ? url + "?user_id=" + getAppInstance().getUser_id() : url;
    }

    public void closeInput(Activity activity)
    {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // Hides the keyboard only when a focused view with a window token exists; otherwise
        // nothing happens.
        if (imm != null && currentFocus != null && currentFocus.getWindowToken() != null)
        {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public String getFilter_value()
    {
        return filter_value;
    }

    public void setFilter_value(String filter_value)
    {
        this.filter_value = filter_value;
    }

    public Runnable getFollowHandler()
    {
        return followHandler;
    }

    public void setFollowHandler(Runnable followHandler)
    {
        this.followHandler = followHandler;
    }

    //取页面参数中的 page 字段
    private String getGoodsPageCode(AnalysisActivity activity)
    {
        // A null activity fails this check and yields "".
        boolean isAnalysisActivity = activity instanceof AnalysisActivity;
        String pageCode = "";
        if (isAnalysisActivity)
        {
            try
            {
                // An empty last page code or malformed JSON yields "".
                String lastPageCode = activity.getLastPageCode(activity);
                if (TextUtils.isEmpty(lastPageCode))
                {
                    throw new IllegalArgumentException("lastPageCode is not be null");
                }
                pageCode = new JSONObject(lastPageCode).optString("page");
            } catch (JSONException | IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
        return pageCode;
    }

    /**
     * 从栈顶到 MainActivity 之间各页面的 page, 以 | 分隔
     */
    public String getGoodsLastPageCodes()
    {
        // Walks from the top of the stack down to, but not including, the first MainActivity, or
        // through the whole list if there is none. Every other entry is cast to AnalysisActivity,
        // so any other activity type throws ClassCastException.
        StringBuilder codes = new StringBuilder();
        if (allActivitys.size() > 0)
        {
            for (int i = allActivitys.size() - 1; i >= 0; i--)
            {
                Activity activity = allActivitys.get(i);
                if (activity instanceof MainActivity)
                {
                    break;
                }
                codes.append(getGoodsPageCode((AnalysisActivity) activity));
                codes.append("|");
            }
        }
        // Drops the trailing '|'. Example: a stack [MainActivity, list page, detail page] gives
        // "detail|list".
        if (codes.length() > 0 && codes.toString().contains("|"))
        {
            return codes.substring(0, codes.lastIndexOf("|"));
        }
        return codes.toString();
    }

    public int getShareFromWap()
    {
        return shareFromWap;
    }

    public void setShareFromWap(int shareFromWap)
    {
        this.shareFromWap = shareFromWap;
    }

    public String getSpecial_id()
    {
        return special_id;
    }

    public void setSpecial_id(String special_id)
    {
        this.special_id = special_id;
    }

    public StartResponseService getStartResponseService()
    {
        // Created on first use and reused afterwards.
        if (mStartResponseService == null)
        {
            mStartResponseService = new StartResponseServiceImpl();
        }
        return mStartResponseService;
    }

    public VersionInfo getVersionInfo()
    {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo)
    {
        this.versionInfo = versionInfo;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewSetting(WebView webView, boolean noCache)
    {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        if (noCache)
        {
            settings.setCacheMode(2);//不使用缓存
        } else
        {
            settings.setCacheMode(-1);//默认缓存策略
        }
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setBuiltInZoomControls(true);
        // The cache is cleared on every call, whatever noCache says.
        webView.clearCache(true);
        webView.setFocusable(true);
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 11 to 16, these script interfaces exposed by the platform WebView are removed.
        if (sdkInt > 10 && sdkInt < 17)
        {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        if (sdkInt >= 21)
        {
            // On API 21 and above, MIXED_CONTENT_COMPATIBILITY_MODE lets some insecure
            // sub-resources load on secure pages.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void submitUseTime()
    {
        // Records the end time, then uploads use time only when the end is later than the saved
        // start; the scope is cleared only after an upload.
        SharedSetting.setEndTime(this, System.currentTimeMillis());
        long startTime = SharedSetting.getStartTime(this);
        if (SharedSetting.getEndTime(this) > startTime)
        {
            new UseTimeUtils(this).loadUseTime();
            getAppInstance().setScope(null);
        }
    }

    public static void logDebug(String msg, String data)
    {
    }
}
