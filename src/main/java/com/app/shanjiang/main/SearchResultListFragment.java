/*
 * Search screen that keeps a comma-separated search history in SPUtils under the key history,
 * newest first, and lists at most the first five entries under the input box. A search starts from
 * a tapped history row, the search label or the Enter key; each path goes through searchMethod,
 * which checks the text, moves the keyword to the front of the history and hands it to a child
 * SpecialGoodsFragment. The first search adds that child fragment and later searches only update
 * its keyword. keyBack lets the host ask the child fragment whether the back press was handled.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.utils.SPUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.SearchTextView;

public class SearchResultListFragment extends BaseFragment {

    private static final String TAG = "HotGoodsListFragment";
    private LinearLayout layout_no;


    public View view;
    private SearchTextView autoTv;

    public ListView listView;


    private TextView txt_no;
    public ImageView imgDel;

    /**
     * History entries shown in the list; hisAdapter reads this array directly, so replacing it and
     * notifying the adapter changes the rows; stays null when no history is stored.
     */
    public String[] hisArrays;
    private String keyword;
    public PopupWindow pop;
    public hisAdapter adapter;
    public SpecialGoodsFragment sgFragment;


    /**
     * Empties both the on-screen list and the stored string; the array is replaced rather than
     * nulled because getCount reads its length.
     */
    private void cleanHistory() {

        hisArrays = new String[]{};
        adapter.notifyDataSetChanged();
        imgDel.setVisibility(View.GONE);

        SPUtils.put("history", "");
    }

    /**
     * With stored "a,b,c,d,e,f," split gives six entries (trailing empty strings are dropped by
     * split), which are cut to the first five, a to e; an empty store returns early, leaving
     * hisArrays and adapter null.
     */
    private void initAutoComplete(String field, EditText mAutoCompleteTextView) {
        String histroy = SPUtils.get("history", "");

        if (Util.isEmpty(histroy))
            return;
        hisArrays = histroy.split(",");
        adapter = new hisAdapter(getActivity());
        int len = hisArrays.length;
        // 最多显示5条历史记录
        if (len > 5) {
            len = 5;
            String[] strArrays = new String[len];
            System.arraycopy(hisArrays, 0, strArrays, 0, len);
            hisArrays = strArrays;
            adapter = new hisAdapter(getActivity());
        }


    }


    private void initSearch() {

        autoTv = (SearchTextView) view.findViewById(R.id.auto_complete_tv);
        // Must run before setAdapter below, since it is what creates the adapter.
        initAutoComplete("history", autoTv);
        listView = (ListView) view.findViewById(R.id.listView1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                listView.setVisibility(View.GONE);
                imgDel.setVisibility(View.GONE);
                // The text is set before searching so the trimmed text passed alongside the
                // keyword in searchMethod matches the tapped entry.
                autoTv.setText(hisArrays[position]);
                Util.hidekeyboard(getActivity(), autoTv);
                searchMethod(hisArrays[position]);
            }
        });

        imgDel = (ImageView) view.findViewById(R.id.img_del);
        imgDel.setImageResource(R.drawable.search_list_del);
        // The delete icon only appears when history entries were loaded.
        if (hisArrays != null && hisArrays.length > 0) {
            imgDel.setVisibility(View.VISIBLE);
        }

        imgDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cleanHistory();
            }
        });


        final TextView textSearch = (TextView) view.findViewById(R.id.text_search);
        textSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Util.hidekeyboard(getActivity(), autoTv);
                if (!Util.isEmpty(autoTv.getText().toString().trim())) {
                    listView.setVisibility(View.GONE);

                    searchMethod(autoTv.getText().toString().trim());
                }

            }
        });
        autoTv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                String keyStr = autoTv.getText().toString().trim();
                if (keyStr.length() > 0) {
                    textSearch.setText(getString(R.string.search));
                }
                if (keyStr.equals("")) {


                }


            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        autoTv.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search; the event is consumed even
                // for empty text, while every other key is passed on by returning false.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String keyStr = autoTv.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyStr)) {
                        listView.setVisibility(View.GONE);
                        Util.hidekeyboard(getActivity(), autoTv);

                        searchMethod(keyStr);
                    }


                    return true;
                }
                return false;
            }
        });


    }


    public static boolean isLetterDigitOrChinese(String str) {
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5]+$";
        boolean isok = false;
        for (int j = 0; j < str.length(); j++) {
            if (String.valueOf(str.charAt(j)).matches(regex)) {
                isok = true;
                break;
            }
        }
        return isok;
    }

    /**
     * The leading comma lets the first entry be matched as ",key," like the others; with stored
     * "cat,dog," and key dog, temp ",cat,dog," becomes ",cat,", substring gives "cat," and the
     * result is "dog,cat,"; with nothing stored it becomes "dog,". The stored string is never
     * trimmed, only the display is capped at five.
     */
    private void saveHistory(String field, String key) {
        String temp = "," + SPUtils.get(field, "");
        if (temp.contains("," + key + ",")) {
            temp = temp.replace("," + key + ",", ",");
        }
        StringBuilder sb = new StringBuilder(temp.substring(1));
        sb.insert(0, key + ",");
        SPUtils.put("history", sb.toString());
    }


    /**
     * Rejected keywords show a toast and leave history and results untouched.
     */
    private void searchMethod(String keyStr) {
        if (!isLetterDigitOrChinese(keyStr)) {
            Toast.makeText(getActivity(), getString(R.string.input_wrong_agagin_input), Toast.LENGTH_SHORT).show();
            return;
        }
        imgDel.setVisibility(View.GONE);
        saveHistory("history", keyStr);

        // The child fragment is created and placed into R.id.fragment once and registered as the
        // SearchTextView clear callback; later searches call updateKey on the same instance
        // instead of adding another fragment.
        if (sgFragment == null) {
            sgFragment = new SpecialGoodsFragment(keyStr, autoTv.getText().toString().trim(), null);
            getChildFragmentManager().beginTransaction().replace(R.id.fragment, sgFragment).commit();
            SearchTextView.setClearCallBack(sgFragment);
        } else sgFragment.updateKey(keyStr, autoTv.getText().toString().trim());
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.search, container, false);

        initSearch();


        layout_no = (LinearLayout) view.findViewById(R.id.layout_no);

        txt_no = (TextView) view.findViewById(R.id.text_no);

        ImageView back = (ImageView) view.findViewById(R.id.img_back);

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Util.hidekeyboard(getActivity(), autoTv);
                if (sgFragment != null) sgFragment.delExpandTabView();
            }
        });

        return view;
    }


    /**
     * Without a child fragment it returns false; otherwise it returns true when delExpandTabView
     * reports true, and else the negation of isCanBack.
     */
    public boolean keyBack() {
        if (sgFragment != null) return (sgFragment.delExpandTabView()) ? true : !sgFragment.isCanBack();
        else return false;
    }


    public class hisAdapter extends BaseAdapter {
        public TextView textName;
        public LayoutInflater layoutInflater;

        public hisAdapter(Context activity) {
            layoutInflater = LayoutInflater.from(activity);
        }


        @Override
        public int getCount() {
            // Sized from the outer hisArrays, so the adapter must only be created after that array
            // is set.
            return hisArrays.length;
        }

        @Override
        public Object getItem(int position) {
            // Rows are reached through hisArrays by position in the click listener, so no item
            // object is returned here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int po, View view, ViewGroup parent) {
            view = layoutInflater.inflate(R.layout.his_view, null);

            textName = (TextView) view.findViewById(R.id.text_name);
            textName.setText(hisArrays[po]);
            return view;
        }

    }


}
