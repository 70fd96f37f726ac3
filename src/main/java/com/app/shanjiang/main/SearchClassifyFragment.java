/*
 * Shows a two-level product category browser: a request fetches the category tree, and the parsed
 * array feeds a left list of top-level categories and a right list of the selected category's
 * children. Tapping a left row swaps the right adapter's data to that category's children. Tapping
 * a right row opens SpecialGoodsActivity with that child's name and id. The inflated view and the
 * parsed array are kept across view recreation, so returning to the fragment reuses both and skips
 * the network request.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.CassifyRightAdapter;
import com.app.shanjiang.adapter.ClassifyLeftAdapter;
import com.app.shanjiang.data.DataClassify;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品分类页面
 */
public class SearchClassifyFragment extends BaseFragment {

    private ListView classifyLeftLv;//左边分类列表
    private ListView classifyRighttLv;//右边分类列表
    private ArrayList<String> typeName = new ArrayList<String>();
    private ClassifyLeftAdapter leftAdapter;
    private CassifyRightAdapter classifyRightAdapter;
    private View view;
    private LinearLayout classifyListLin;
    /**
     * Parsed top-level categories in server order, indexed by the same positions as the left list;
     * null until the first successful parse, which is what onActivityCreated tests before loading.
     */
    private DataClassify[] classifys;
    private View layoutLoading;


    /**
     * Handles a tapped top row whose tag holds its category index: it recolours the rows, then
     * fills the right list with that category's children, creating the right adapter on first use
     * and otherwise reusing it via updateData with -1.
     */
    public View.OnClickListener topOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            setTextColor(v);
            if (classifyRightAdapter == null) {
                classifyRightAdapter = new CassifyRightAdapter(classifys[(Integer) v.getTag()].childs, getActivity(), 1, -1);
                classifyRighttLv.setAdapter(classifyRightAdapter);
            } else classifyRightAdapter.updateData(classifys[(Integer) v.getTag()].childs, -1);

        }
    };

    private void initListener() {
        // Left positions map directly onto classifys indexes because the left adapter is built
        // from the same array in showData.
        classifyLeftLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leftAdapter.updataSelectPosition(position);
                // The right adapter already exists here, since showData creates it whenever there
                // is at least one category to tap.
                classifyRightAdapter.updateData(classifys[position].childs, position);
            }
        });
        classifyRighttLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classifyRightAdapter.updateSelectPositon(position);
                // Name and id are read from the adapter's current item, so they belong to
                // whichever category the left list last selected.
                String name = ((DataClassify) classifyRightAdapter.getItem(position)).catPressName;
                String id2 = ((DataClassify) classifyRightAdapter.getItem(position)).catId;
                Intent intent = new Intent(getActivity(), SpecialGoodsActivity.class);
                intent.putExtra("fromType", "classify");
                intent.putExtra("SpecialGoodsActivity_isBrand", false);
                intent.putExtra("SpecialGoodsActivity_title", name);
                intent.putExtra("SpecialGoodsActivityCatId", id2);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getActivity().startActivity(intent);
            }
        });
    }


    private void initView() {
        classifyLeftLv = (ListView) view.findViewById(R.id.classify_filter_classify_lv);
        classifyRighttLv = (ListView) view.findViewById(R.id.classify_filter_classify_result_lv);
    }

    /**
     * The loading view is looked up here rather than in initView because it is only needed while
     * this request runs; parsing and showData both run in onSuccess.
     */
    private void loadClassifyData() {
        layoutLoading = view.findViewById(R.id.loading);
        RxHttpUtils.createApi(ApiService.class).classifyType(new HashMap<>())
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // The loading view is hidden after parsing, and also when the
                            // response cannot be parsed.
                            classifys = ParseJsonData.parseDataClassify(json);
                            showData(classifys);
                            layoutLoading.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            layoutLoading.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * Marks the tapped row white with its category's own fontColor, then gives every other child
     * of classifyListLin the grey background #f9f9f9 and text #3e3e3e, so exactly one row looks
     * selected.
     */
    private void setTextColor(View v) {
        v.setBackgroundColor(Color.WHITE);
        TextView textView = (TextView) v.findViewById(R.id.textName);
        int selectPosition = (Integer) v.getTag();
        DataClassify selectTypedmi = classifys[selectPosition];
        textView.setTextColor(Color.parseColor(selectTypedmi.fontColor));
        for (int i = 0; i < classifyListLin.getChildCount(); i++) {
            View child = classifyListLin.getChildAt(i);
            if (v != child) {
                classifyListLin.getChildAt(i).setBackgroundColor(Color.parseColor("#f9f9f9"));
                TextView tv = (TextView) child.findViewById(R.id.textName);
                tv.setTextColor(Color.parseColor("#3e3e3e"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A reused view may still be attached to the container from the previous creation, and a
        // view can have only one parent, so it is detached before being returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_classfily, container, false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initListener, which attaches listeners to the list views it
        // finds; the list views keep the adapters from the first load because the view is reused.
        initView();
        initListener();
        if (null == classifys) {
            loadClassifyData();
        }
    }

    @SuppressLint("NewApi")
    private void showData(DataClassify[] data) {
        // Every call appends names to typeName without clearing it, but showData only runs after a
        // fresh load.
        for (int i = 0; i < data.length; i++) {
            typeName.add(data[i].catName);
        }
        leftAdapter = new ClassifyLeftAdapter(data, getActivity(), 0);
        classifyLeftLv.setAdapter(leftAdapter);
        // The right list starts with the children of the first category, when there is one.
        if (data.length > 0) {
            classifyRightAdapter = new CassifyRightAdapter(data[0].childs, getActivity(), 0, -1);
            classifyRighttLv.setAdapter(classifyRightAdapter);
        }
    }

}
