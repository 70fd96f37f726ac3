/*
 * Shows liked goods as a paged list with pull-to-refresh, opening an item and deleting one on long
 * press. onActivityCreated binds the views and calls loadBigPage. Header and footer pulls set
 * isFoot and call loadMorePage, and both paths hand the JSON reply to handlerLoader, which fills
 * favlist, records totalNum and moves nowpage to the list size so the next request starts from
 * that offset. isCanRefresh compares totalNum with the held count to decide whether the footer may
 * pull again. A confirmed delete runs CancelFavorites, which on success reloads the list through
 * getfavlist; the change flag switches between normal and delete mode.
 */
package com.app.shanjiang.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.FavAdapter;
import com.app.shanjiang.data.FavData;
import com.app.shanjiang.data.FavInfo;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.BaseFavorFragment;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 喜欢-商品列表
 */
public class FavorGoodsFragment extends BaseFavorFragment implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener, IsCanRefresh {

    public PullToRefreshView mPullToRefreshView;
    public ListView listView;
    public ImageView text_manage;
    public LinearLayout textNoLayout;
    public ImageView img_back, img_delete;
    public Context context;
    private ImageView btnAction;
    private TextView txtAction;

    /**
     * Delete-mode flag: 0 is normal and 1 is delete mode. The text_manage click and
     * notifyDeleteStatusChange flip it, and notifyTabSelectChange reads it to choose the action
     * icon.
     */
    private int change;
    public FavAdapter favAdapter;
    /**
     * Total item count the server last reported; isCanRefresh compares it with favlist.size() to
     * tell whether more pages remain.
     */
    private int totalNum;
    /**
     * Items loaded so far, in server order. handlerLoader appends to it, a header pull clears it
     * first, and getfavlist replaces it with a new list.
     */
    private ArrayList<FavData> favlist;
    /**
     * Despite the name, this is an item offset, not a page number: it is set to favlist.size()
     * after each batch and sent as the "index" parameter, so after 10 items the next request asks
     * from index 10.
     */
    private int nowpage = 0;

    /**
     * Holds the last reply's result and totals together with the item list; the click handlers
     * read items from info.getData() by list position.
     */
    private FavInfo info = new FavInfo();

    /**
     * Records which request produced the pending response: 0 is the first load, 1 is a header pull
     * (the list is cleared before appending) and 2 is a footer pull (items are appended).
     * handlerLoader sets it back to 0 once the reply is handled.
     */
    private int isFoot;
    /**
     * Inflated once and kept across onCreateView calls, so the widgets found in onActivityCreated
     * and the loading view all come from this same tree.
     */
    private View view = null;

    /**
     * 取消 喜欢
     */
    private void CancelFavorites(final String gid, String uid) {
        // Only goods_id is sent; the request returns a result code and a message.
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", gid);

        RxHttpUtils.createApi(ApiService.class).favoritesDel(params)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new
                                   CommonObserver<BaseResponce>(context) {
                                       @Override
                                       public void onSuccess(BaseResponce value) {
                                           // A null body does nothing. Otherwise the server
                                           // message is toasted whatever the result, and only
                                           // result "1" triggers the reload.
                                           if (value != null) {
                                               String msg = value.getMessage();
                                               String result = value.getResult();
                                               if ("1".equals(result)) {
                                                   // After a successful delete the whole list is
                                                   // fetched again from the start rather than removing
                                                   // one row.
                                                   favlist.clear();
                                                   getfavlist();
                                               }

                                               Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                           }
                                       }
                                   }
                );

    }

    /**
     * 获取收藏列表
     */
    private void getfavlist() {
        // Used after a delete. It reloads the first batch, with no index, into a brand-new list
        // and adapter, and hides the loading view.
        final View loading = view.findViewById(R.id.loading);

        // With no "index" entry the request leaves the starting point to the server's default.
        final Map<String, String> params = new HashMap<>();

        RxHttpUtils.createApi(ApiService.class).getFavoriteGoodsList2(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(mContext) {
                    @Override
                    public void onSuccess(String value) {

                        loading.setVisibility(View.GONE);

                        try {
                            JSONObject obj = new JSONObject(value);
                            int totals = obj.getInt("totals");
                            // An empty reply shows the empty-state layout, hides the manage icon
                            // and takes the adapter off the list, so handlerLoader later builds a
                            // fresh adapter.
                            if (totals == 0) {
                                textNoLayout.setVisibility(View.VISIBLE);
                                text_manage.setVisibility(View.GONE);
                                listView.setAdapter(null);
                            } else {
                                int res = obj.getInt("result");
                                // A result other than 1 leaves the current list, adapter and
                                // paging values untouched.
                                if (res != 1) {
                                    return;
                                }
                                info.setResult(obj.getString("result"));
                                info.setNowpage(obj.getString("nowpage"));
                                info.setTotals(obj.getString("totals"));
                                info.setFlag(0);
                                // A new list object is made, so the previously created adapter no
                                // longer sees these items; a new adapter is attached below.
                                favlist = new ArrayList<FavData>();
                                JSONArray data = obj.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    FavData gf = new FavData();
                                    JSONObject jsonitem = data.getJSONObject(i);
                                    gf.setCollect_id(jsonitem.getString("collectId"));
                                    gf.setGoods_id(jsonitem.getString("goodsId"));
                                    gf.setUser_id(jsonitem.getString("userId"));
                                    gf.setGood_name(jsonitem.getString("name"));
                                    gf.setGood_thumb(jsonitem.getString("img120url"));
                                    gf.setPrice(jsonitem.getString("crazyPrice"));
                                    gf.setStatus_text(jsonitem.getString("statusText"));
                                    // If "attr" is missing, attr stays null, both lookups below
                                    // throw, the catches swallow the error and the colour and size
                                    // fields stay unset.
                                    JSONObject attr = null;
                                    try {
                                        attr = jsonitem.getJSONObject("attr");
                                    } catch (JSONException e) {
                                    }
                                    try {
                                        gf.setAttr_color(attr.getString("color"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        gf.setAttr_skuSize(attr.getString("skuSize"));
                                    } catch (Exception e) {
                                    }

                                    // The item is also parsed as a goods object, which the item
                                    // click passes on to the detail screen.
                                    gf.dsg = ParseJsonData.parseDataGoodsItem(jsonitem);
                                    favlist.add(gf);
                                }

                                info.setData(favlist);
                                // Paging goes on from this first page.
                                totalNum = totals;
                                nowpage = favlist.size();

                                // The adapter is rebuilt on every call, so list contents and the
                                // delete-mode flag on any earlier adapter are not carried over.
                                favAdapter = new FavAdapter(getActivity(),
                                        info.getData(), textNoLayout, text_manage);
                                listView.setAdapter(favAdapter);
                                text_manage.setVisibility(View.VISIBLE);
                            }


                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }
                });

    }

    /**
     * 初始化喜欢列表UI
     */
    private void handlerLoader(final JSONObject obj) {
        // A reply that fails JSON parsing never reaches here, so the finally block below does not
        // run and the pull animation is not ended for that reply.
        if (obj == null) {
            return;
        }

        try {
            int totals = obj.getInt("totals");
            if (totals == 0) {
                textNoLayout.setVisibility(View.VISIBLE);
                text_manage.setVisibility(View.GONE);
                listView.setAdapter(null);
            } else {
                // Any result other than 1 leaves the held list and the paging index unchanged.
                int res = obj.getInt("result");
                if (res != 1) {
                    return;
                }
                if (isFoot == 1) {
                    favlist.clear();
                }
                info.setResult(obj.getString("result"));
                info.setTotals(obj.getString("totals"));
                info.setFlag(0);
                // totals is read again as an int for isCanRefresh; info keeps the string form.
                totalNum = obj.getInt("totals");
                JSONArray data = obj.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    FavData gf = new FavData();
                    JSONObject jsonitem = data.getJSONObject(i);
                    gf.setCollect_id(jsonitem.getString("collectId"));
                    gf.setGoods_id(jsonitem.getString("goodsId"));
                    gf.setUser_id(jsonitem.getString("userId"));
                    gf.setGood_name(jsonitem.getString("name"));
                    gf.setGood_thumb(jsonitem.getString("img120url"));
                    gf.setShopPrice(jsonitem.getString("shopPrice"));
                    gf.setPrice(jsonitem.getString("crazyPrice"));
                    gf.setStatus_text(jsonitem.getString("statusText"));
                    gf.setSaleType(jsonitem.getInt("saleType"));

                    // These three fields are optional in the reply; isNull is true both when a key
                    // is absent and when it holds JSON null.
                    if (!jsonitem.isNull("cutPrice"))
                        gf.setCutPrice(jsonitem.getString("cutPrice"));
                    if (!jsonitem.isNull("skuSize"))
                        gf.setSkuSize(jsonitem.getString("skuSize"));
                    if (!jsonitem.isNull("color"))
                        gf.setColor(jsonitem.getString("color"));

                    // Same tolerant read of "attr" as in getfavlist: a missing object leaves the
                    // colour and size fields unset.
                    JSONObject attr = null;
                    try {
                        attr = jsonitem.getJSONObject("attr");
                    } catch (JSONException e) {
                    }
                    try {
                        gf.setAttr_color(attr.getString("color"));
                    } catch (Exception e) {
                    }
                    try {
                        gf.setAttr_skuSize(attr.getString("skuSize"));
                    } catch (Exception e) {
                    }

                    // Stored on the item so a click can pass the parsed goods to the detail
                    // screen.
                    gf.dsg = ParseJsonData.parseDataGoodsItem(jsonitem);

                    favlist.add(gf);
                }

                info.setData(favlist);

                nowpage = nowpage < 1 ? 0 : nowpage;
                // Worked example: 20 items held and a footer pull returning 5 gives nowpage 25; a
                // header pull clears the list first, so a 20-item reply gives 20.
                nowpage = favlist.size();
                // The first batch with data creates the adapter, as does one after an empty reply
                // took the adapter off the list; later batches only notify the existing one.
                if (favAdapter == null || listView.getAdapter() == null) {
                    favAdapter = new FavAdapter(getActivity(),
                            info.getData(), textNoLayout, text_manage);
                    listView.setAdapter(favAdapter);
                    text_manage.setVisibility(View.VISIBLE);
                    textNoLayout.setVisibility(View.GONE);
                } else {
                    favAdapter.notifyDataSetChanged();
                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Ends the pull animation that matches the request, whatever the reply. After a top
            // refresh the footer is also reset to its default state, because the list started over.
            if (isFoot == 1) {
                mPullToRefreshView.onHeaderRefreshComplete();
                mPullToRefreshView.setDefOnFoot();
            } else if (isFoot == 2) {
                mPullToRefreshView.onFooterRefreshComplete();
            }
            // Reset so that a later first-load or getfavlist reply is not taken for a pull and
            // does not clear the list or end an animation.
            isFoot = 0;
        }
    }

    /**
     * 刷新，加载更多时调用
     */
    private void loadMorePage() {
        // Shared by header and footer pulls; onHeaderRefresh zeroes nowpage first, so a top
        // refresh asks from index 0.
        Map<String, String> params = new HashMap<>();
        params.put("index", "" + nowpage);

        RxHttpUtils.createApi(ApiService.class).getFavoriteGoodsList2(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(mContext) {
                    @Override
                    public void onSuccess(String value) {

                        try {
                            JSONObject obj = new JSONObject(value);
                            handlerLoader(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * 首次加载列表，完成后隐藏加载视图
     */
    private void loadBigPage() {
        // First load after the view is set up. isFoot is 0 here, so handlerLoader appends and ends
        // no pull animation.
        final View loading = view.findViewById(R.id.loading);

        Map<String, String> params = new HashMap<>();
        params.put("index", "" + nowpage);

        RxHttpUtils.createApi(ApiService.class).getFavoriteGoodsList2(params)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(mContext) {
                    @Override
                    public void onSuccess(String value) {

                        // The loading view is hidden only on success; the callback does not cover
                        // a failed request.
                        loading.setVisibility(View.GONE);

                        try {
                            JSONObject obj = new JSONObject(value);
                            handlerLoader(obj);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }
                });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept for toasts, dialogs and intents in the listeners below.
        context = getActivity();
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.scrollView1);
        mPullToRefreshView.setOnFooterRefreshListener(this);//上拉
        mPullToRefreshView.setOnHeaderRefreshListener(this);//下拉
        mPullToRefreshView.setIsCanRefresh(this);
        mPullToRefreshView.setDefOnFoot();
        mPullToRefreshView.setBottomText("亲,到底了!");
        listView = (ListView) view.findViewById(R.id.listView1);
        text_manage = (ImageView) view.findViewById(R.id.title_view);
        textNoLayout = (LinearLayout) view.findViewById(R.id.text_no_layout);
        img_back = (ImageView) view.findViewById(R.id.btn_back);
        img_delete = (ImageView) view.findViewById(R.id.img_delete);
        // These two widgets belong to the host activity's layout, not to this fragment's view, and
        // are driven by the notify callbacks.
        btnAction = (ImageView) getActivity().findViewById(R.id.btn_action);
        txtAction = (TextView) getActivity().findViewById(R.id.text_action);
        // Must exist before the first load, because handlerLoader appends to it and isCanRefresh
        // reads its size. A kept view loads again from the start, into a new list and adapter.
        favlist = new ArrayList<FavData>();
        nowpage = 0;
        favAdapter = null;
        loadBigPage();
        // Each tap swaps the icon, switches the adapter between normal and delete display and
        // redraws the rows. The null checks cover a tap before any data has arrived.
        text_manage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (change == 0) {
                    text_manage.setImageResource(R.drawable.img_back);
                    if (favAdapter != null)
                        favAdapter.setIsRecyleBack(true);
                    change = 1;
                } else {
                    text_manage.setImageResource(R.drawable.collection_del);
                    if (favAdapter != null)
                        favAdapter.setIsRecyleBack(false);
                    change = 0;
                }
                if (favAdapter != null)
                    favAdapter.notifyDataSetChanged();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int itemSelectPos, long id) {
                // An item whose status text marks it as off the shelf only shows a toast and does
                // not open the detail screen.
                if ("已下架".equals(info.getData().get(itemSelectPos).getStatus_text())) {
                    Toast.makeText(context, "该商品已下架", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // The goods data reaches the detail screen through the application instance; the
                // intent carries only the source page.
                MainApp.getAppInstance().setTmpDataGoods(info.getData().get(itemSelectPos).dsg);
                intent.putExtra("fromPage", "喜欢");

                startActivity(intent);
            }
        });

        // A view holds one click listener, so the listener set later on img_back replaces this
        // one.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("fromPage", "喜欢");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view,
                                           final int position, long id) {
                // A confirm dialog built from a custom layout; the buttons are found in that
                // layout after setContentView.
                final Dialog dialog = new CustomDialog(context, R.style.Theme_dialog);
                dialog.setContentView(R.layout.custom_dialog);
                TextView txt = (TextView) dialog.findViewById(R.id.txt_content);
                txt.setText("是否删除此项喜欢的商品？");
                TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
                TextView btnSure = (TextView) dialog.findViewById(R.id.btn_sure);
                dialog.show();
                btnSure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // The position captured at long-press time is read when the button is
                        // tapped, from whatever list info holds at that moment.
                        String gid = info.getData().get(position).getGoods_id();
                        String uid = info.getData().get(position).getUser_id();
                        CancelFavorites(gid, uid);
                        dialog.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });
                // The press is used up, so the item click does not open the detail as well.
                return true;
            }
        });
        // This listener is the one img_back keeps, so the button closes the host activity.
        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Runs after the view fields are bound, because it looks up the button in the fragment's
        // view.
        initListener();

    }

    private void initListener() {
        // The fragment itself is the listener, so taps reach onClick below.
        view.findViewById(R.id.look_goods_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the look-goods button then sends the user to the
        // home screen.
        super.onClick(v);
        if (v.getId() == R.id.look_goods_tv) {
            MainApp.getAppInstance().goHome();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On a second call the kept view is detached from its old parent, because Android refuses
        // to add a view that already has a parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fav_list, container, false);
        }

        return view;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Marks the reply as a footer pull, so handlerLoader appends and then ends the footer
        // animation.
        isFoot = 2;
        loadMorePage();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isFoot = 1;
        // Starting again from index 0 with isFoot 1 makes handlerLoader clear the list before
        // appending the new first batch.
        nowpage = 0;
        loadMorePage();
    }

    @Override
    public boolean isCanRefresh() {
        // Example: with totals 25 and 20 items held, more can load; at 25 held, the footer no
        // longer pulls.
        return totalNum > favlist.size() ? true : false;
    }

    @Override
    public void notifyDeleteStatusChange() {
        // Called from the host's action button. It toggles delete mode as the text_manage click
        // does, but shows the state on the host's icon instead.
        btnAction.setVisibility(View.VISIBLE);
        txtAction.setVisibility(View.GONE);
        if (change == 0) {
            btnAction.setImageResource(R.drawable.img_back);
            if (favAdapter != null)
                favAdapter.setIsRecyleBack(true);
            change = 1;
        } else {
            btnAction.setImageResource(R.drawable.collection_del);
            if (favAdapter != null)
                favAdapter.setIsRecyleBack(false);
            change = 0;
        }
        if (favAdapter != null)
            favAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyTabSelectChange() {
        // Switching tabs only restores the host's action icon to match the current mode; it does
        // not flip change.
        btnAction.setVisibility(View.VISIBLE);
        txtAction.setVisibility(View.GONE);
        if (change == 0) {
            btnAction.setImageResource(R.drawable.collection_del);
        } else {
            btnAction.setImageResource(R.drawable.img_back);
        }
    }
}
