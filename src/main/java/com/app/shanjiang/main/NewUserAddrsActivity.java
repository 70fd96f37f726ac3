/*
 * Shows the user's saved addresses in a list and hands the chosen one back to the calling screen
 * through setResult. addressList loads the first page from the server into addressList, which the
 * adapter shares by reference, so removals in the adapter change the activity's list too. Tapping
 * a row marks it default locally, sends an edit request, and on success stores it as the result,
 * finishing when the caller passed isOrder. Editing or adding opens UserAddressDetailActivity with
 * request code 200, and onActivityResult reloads the list and forwards updated details when the
 * bound address changed.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.NewAddressBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.UserAddressDetailActivity;
import com.app.shanjiang.view.dialog.CommonPopDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址列表
 */
public class NewUserAddrsActivity extends BaseActivity {
   
    private ListView listview;
    /**
     * Owned by the activity and passed by reference to AddressAdapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<NewAddressBean.DataBean> addressList = new ArrayList<>();
    public Context context;
    private AddressAdapter addsAdapter;
    private ImageView text_no;
    
    //当前选中的地址id
    private String selectedAddressId;

    /**
     * Id of the address whose default flag is 1, set on each load and on each setDefaultAdress
     * call; del_dialog compares against it to know whether the deleted row was the default.
     */
    private String defautAddressId;

    /**
     * 获取地址列表
     */
    private void addressList() {
        // The loading view is shown here and hidden in onSuccess; only page 1 is requested.
        View loadingView = findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("nowpage", "1");
        RxHttpUtils
              .createApi(ApiService.class)
              .getUsrAddress(params)
              .compose(Transformer.switchSchedulers())
              .subscribe(new CommonObserver<NewAddressBean>(NewUserAddrsActivity.this) {
                  @Override
                  public void onSuccess(NewAddressBean addressBean) {
                      loadingView.setVisibility(View.GONE);

                      if (addressBean == null) {
                          return;
                      }

                      // An unsuccessful or empty response shows the empty-state image and detaches
                      // the adapter from the list view.
                      if (addressBean.success() && !addressBean.getData().isEmpty() && addressBean.getData().size() != 0) {
                          text_no.setVisibility(View.GONE);
                          for (NewAddressBean.DataBean dataEntity : addressBean.getData()) {
                              // If several entries carry default 1, the last one in response order
                              // wins.
                              if (dataEntity.getDefaultX() == 1) {
                                  defautAddressId = dataEntity.getAddressId();
                              }
                          }

                          addressList.clear();
                          addressList.addAll(addressBean.getData());
                          // A new adapter is built on every successful load, wrapping the refilled
                          // addressList.
                          addsAdapter = new AddressAdapter(context, addressList);
                          listview.setAdapter(addsAdapter);
                      } else {
                          text_no.setVisibility(View.VISIBLE);
                          listview.setAdapter(null);
                      }
                  }
              });
    }

    /**
     * 设置为默认地址
     */
    private void setDefaultAdress(final int position, final boolean setSelected) {
        // With no addresses, the result carries an empty addressInfo and no addressId; the screen
        // closes only when setSelected is true and the caller passed isOrder.
        if (addressList == null || addressList.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("addressInfo", "");
            setResult(RESULT_OK, intent);

            boolean isOrder = getIntent().getBooleanExtra("isOrder", false);
            if (setSelected && isOrder) {
                finish();
            }
            return;
        }

        // Guards position against the list size; e.g. after deleting the default at index 2 of
        // three rows, del_dialog passes 2 while only 2 rows remain, so nothing is changed.
        if (addressList.size() <= position) {
            //避免数组越界
            return;
        }

        // Flags are changed locally before the request, so the address at position shows as default
        // on screen, matching what the request marks as default.
        for (NewAddressBean.DataBean dataEntity : addressList) {
            dataEntity.setDefaultX(0);
        }

        //找出被新设置的地址
        NewAddressBean.DataBean address = addressList.get(position);

        address.setDefaultX(1);

        //更新默认地址
        defautAddressId = address.getAddressId();
        // The edit request carries the address's full field set plus default 1; country is always
        // sent as 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("address_id", address.getAddressId());
        params.put("consignee", address.getConsignee());
        params.put("country", "1");
        params.put("province", address.getProvince());
        params.put("city", address.getCity());
        params.put("district", address.getDistrict());
        params.put("address", address.getAddress());
        params.put("mobile", address.getMobile());
        params.put("best_time", address.getBestTime());
        params.put("default", "1");

        RxHttpUtils
              .createApi(ApiService.class)
              .editAddress(params, new HashMap<String, String>())
              .compose(Transformer.switchSchedulers())
              .subscribe(new CommonObserver<BaseResponce>(NewUserAddrsActivity.this) {
                  @Override
                  public void onSuccess(BaseResponce responce) {
                      // Only a result of 1 counts as success; on any other result the local
                      // default flags changed above are left as they are.
                      if (!"1".equals(responce.getResult())) {
                          return;
                      }
                      // The address is stored as the activity result for both taps and deletions;
                      // only a tap from an order flow also closes the screen, otherwise the list
                      // is redrawn to show the new default.
                      if (!addressList.isEmpty()) {
                          setSelectedAddress(position);
                      }

                      if (setSelected) {
                          boolean isOrder = getIntent().getBooleanExtra("isOrder", false);
                          if (isOrder) {
                              finish();
                          } else if (addsAdapter != null) {
                              addsAdapter.notifyDataSetChanged();
                          }
                      } else {
                          if (addsAdapter != null) {
                              addsAdapter.notifyDataSetChanged();
                          }
                      }
                  }

                  @Override
                  public void doOnError(String errorMsg) {
                      super.doOnError(errorMsg);
                  }
              });
    }

    /**
     * 选择地址列表中的某项
     */
    private void setSelectedAddress(int position) {
        // The result holds addressId plus a four-item array: consignee, one joined string of
        // province, city, district and street, mobile, and best time; when Util.isEmpty reports
        // the city text empty it is replaced by an empty string before joining, e.g. province A,
        // empty city, district B and street C give ABC.
        Intent intent = new Intent();
        NewAddressBean.DataBean address = addressList.get(position);
        String cityString = address.getCityText();
        cityString = Util.isEmpty(cityString) ? "" : cityString;
        // 地址详情
        String addressString[] = new String[]{
              address.getConsignee(),
              address.getProvinceText() + cityString + address.getDistrictText()
                    + address.getAddress(),
              address.getMobile(),
              address.getBestTime()
        };

        intent.putExtra("addressId", address.getAddressId());
        intent.putExtra("addressInfo", addressString);
        setResult(RESULT_OK, intent);
    }

    public class AddressAdapter extends BaseAdapter {
        public LayoutInflater layoutInflater;
        public Context context;
        public List<NewAddressBean.DataBean> addsList;

        /**
         * Keeps the passed list itself, not a copy, which in this activity is addressList.
         */
        public AddressAdapter(Context context, List<NewAddressBean.DataBean> addsList) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
            this.addsList = addsList;
        }



        /**
         * The row is already gone from the list before this request is sent; on success it shows
         * the server message and redraws.
         */
        private void del_address(String address) {
            Map<String, String> params = new HashMap<>();
            params.put("address_id", address);

            RxHttpUtils
                  .createApi(ApiService.class)
                  .delUsrAddress(params)
                  .compose(Transformer.switchSchedulers())
                  .subscribe(new CommonObserver<BaseResponce>(NewUserAddrsActivity.this) {
                      @Override
                      public void onSuccess(BaseResponce responce) {
                          if (responce == null || !responce.success()) {
                              return;
                          }
                          Toast.makeText(context, responce.getMessage(), Toast.LENGTH_SHORT).show();
                          notifyDataSetChanged();
                      }
                  });
        }

        /**
         * On confirm, the row at index is removed from the shared list before the server call,
         * then the follow-up depends on what was deleted: a deleted default makes the row that
         * slid into index the new default without closing the screen, and any other deletion
         * re-selects the first row as the result.
         */
        private void del_dialog(final int index) {
            CommonPopDialog.create(getSupportFragmentManager())
                  .setTitle("提示")
                  .setBodyMessage("是否确认删除？")
                  .titleIsBoldStyle(true)
                  .setCancelContent(R.string.cancel)
                  .setSureContent(R.string.sure)
                  .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                      @Override
                      public void onClick() {
                          String addressID = null;
                          // An index no longer inside the list stops here, before any request.
                          if (addsList.size() > index) {
                              addressID = addsList.get(index).getAddressId();
                              addsList.remove(index);
                              notifyDataSetChanged();
                          } else {
                              return;
                          }

                          if (addsList.size() == 0) {
                              text_no.setVisibility(View.VISIBLE);
                          }

                          del_address(addressID);

                          if (addressID.equals(defautAddressId)) {
                              //被删除的是默认地址
                              //非用户行为 删除的后位地址成为默认地址
                              //不需要调转页面
                              setDefaultAdress(index, false);
                          } else {
                              // addressList is the same list as addsList, so this checks the rows
                              // left after removal.
                              if (addressList != null && !addressList.isEmpty()) {
                                  //删除的不是默认地址 只需要选择列表中的第一位
                                  setSelectedAddress(0);
                              }
                          }
                      }
                  })
                  .show();
        }

        @Override
        public int getCount() {
            return addsList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read by position from addsList directly, so no item object is exposed here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call instead of reusing convertView, so each row's
            // texts and listeners are set from scratch.
            convertView = layoutInflater.inflate(R.layout.address_item, null);
            TextView chooseIv = (TextView) convertView.findViewById(R.id.choose_iv);
            TextView nameTv = (TextView) convertView.findViewById(R.id.name_tv);
            TextView mobileTv = (TextView) convertView.findViewById(R.id.mobile_tv);
            TextView fullAddressTv = (TextView) convertView.findViewById(R.id.full_address_tv);
            TextView bestTimeTv = (TextView) convertView.findViewById(R.id.best_time_tv);
            TextView editTv = (TextView) convertView.findViewById(R.id.edit_tv);
            TextView deleteTv = (TextView) convertView.findViewById(R.id.delete_tv);
            // Only default 1 gets the selected icon and current-address label; any other value
            // shows the unselected icon.
            if (addsList.get(position).getDefaultX() == 1) {
                Drawable drawable = getResources().getDrawable(R.drawable.comment_selecte);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                chooseIv.setCompoundDrawables(drawable, null, null, null);
                chooseIv.setText(R.string.current_address);
            } else {
                chooseIv.setText(R.string.set_current_address);
                Drawable drawable = getResources().getDrawable(R.drawable.comment_noselecte);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                chooseIv.setCompoundDrawables(drawable, null, null, null);
            }

            NewAddressBean.DataBean bean = addsList.get(position);
            mobileTv.setText(bean.getMobile());
            String name = "";
            // Name, address and best-time texts are set only when their source is non-empty; an
            // empty field leaves that TextView at its layout default.
            if (!Util.isEmpty(bean.getConsignee())) {
                name = bean.getConsignee();
                String result_name = String.format(getResources().getString(R.string.reject_consignee), name);
                nameTv.setText(result_name);
            }
            String full_address = "";
            if (!Util.isEmpty(bean.getAddress())) {
                String cityString = (Util.isEmpty(bean.getCityText()) ? "" : bean.getCityText());
                full_address = bean.getProvinceText() + cityString + bean.getDistrictText() + bean.getAddress();
                String result_address = String.format(getResources().getString(R.string.reject_address), full_address);
                fullAddressTv.setText(result_address);
            }
            String best_time = "";
            if (!Util.isEmpty(bean.getBestTime())) {
                best_time = bean.getBestTime();
                String result_address = String.format(getResources().getString(R.string.reject_best_time), best_time);
                bestTimeTv.setText(result_address);
            }

            editTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UserAddressDetailActivity.class);
                    intent.putExtra("address_id", addsList.get(position).getAddressId());
                    // Request code 200 is the one onActivityResult handles, so returning with
                    // RESULT_OK reloads the list.
                    startActivityForResult(intent, 200);
                }
            });
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    del_dialog(position);
                }
            });
            return convertView;
        }
    }

    @Override
    public String getCurrentPageCode() {
        // Builds the page code from a RequestParams holding a single page entry, turns it into a
        // string with formJsonString and clears the params before returning.
        RequestParams params = new RequestParams();
        params.put("page", "06000000000");
        String pageString = params.formJsonString();
        params.clear();
        return pageString;
    }

    @Override
    public void onActivityResult(int requestCode,
        int resultCode, Intent data) {
        // Both edits and additions come back here; addressList is emptied and a fresh load is
        // started.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            addressList.clear();
            updateAdapter();
            //检测是否修改的当前地址
            String addressId = data.getStringExtra("addressId");
            // The edited details are passed on only if this screen was opened with a
            // selectedAddressId and either that address was the one edited or the detail screen
            // reports set_default; the caller then gets the addressInfo array exactly as the
            // detail screen returned it.
            if (!TextUtils.isEmpty(selectedAddressId)) {
                boolean isSetDefault = data.getBooleanExtra("set_default", false);
                if (selectedAddressId.equals(addressId)
                    || isSetDefault) {
                    //检测到当前已绑定地址被修改 编辑内容通过addressInfo返回
                    Intent intent = new Intent();
                    String[] addressInfo = data.getStringArrayExtra("addressInfo");
                    intent.putExtra("addressId", addressId);
                    intent.putExtra("addressInfo", addressInfo);
                    setResult(RESULT_OK, intent);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.useraddrs_view);
        ((TextView) findViewById(R.id.title_tv)).setText(getResources().getString(R.string.address_list_title));

        listview = (ListView) findViewById(R.id.listView1);
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        text_no = (ImageView) findViewById(R.id.text_no);

        // Supplied by the caller and consulted only in onActivityResult.
        selectedAddressId = getIntent().getStringExtra("selectedAddressId");

        addressList();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Redraws before the request; setDefaultAdress then flips default flags and, with
                // setSelected true, finishes the screen for an order flow.
                addsAdapter.notifyDataSetChanged();
                //确定退出时 确认设置默认地址 并且选择当前地址
                setDefaultAdress(position, true);
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most 10 addresses can be added from here; e.g. with 10 listed the button only
                // shows the max_address toast, and a first address is flagged set_default.
                if (addressList.size() < 10) {
                    Intent intent = new Intent(NewUserAddrsActivity.this, UserAddressDetailActivity.class);
                    intent.putExtra("add_address", true);
                    if (addressList.size() == 0) {
                        intent.putExtra("set_default", true);
                    }
                    startActivityForResult(intent, 200);
                } else {
                    Toast.makeText(context, getString(R.string.max_address), Toast.LENGTH_LONG).show();
                }
            }
        });
    }



    @Override
    public void clearData() {
    }

    /**
     * Public entry point that reruns the first-page load.
     */
    public void updateAdapter() {
        addressList();
    }

}
