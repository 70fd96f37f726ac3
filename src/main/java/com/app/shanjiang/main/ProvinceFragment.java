/*
 * Lists regions of type 1 from the local region table in a sticky-header A–Z list with a side
 * letter bar. Tapping a row returns its id and name to the calling activity as a result and
 * finishes it. loadData turns table rows into SortModels, filledData gives each one a first pinyin
 * letter or "#", and PinyinComparator sorts them. The sorted list then goes to StickyLvAdapter,
 * whose side-bar entries feed SideBar. The root view is inflated once and reused on later
 * onCreateView calls.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdChinaRegion;
import com.app.shanjiang.dao.CbdChinaRegionDao;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.sortview.CharacterParser;
import com.app.shanjiang.sortview.PinyinComparator;
import com.app.shanjiang.sortview.SideBar;
import com.app.shanjiang.sortview.SideBarEntity;
import com.app.shanjiang.sortview.SortModel;
import com.app.shanjiang.stickylistview.StickyListHeadersListView;
import com.app.shanjiang.stickylistview.StickyLvAdapter;
import com.app.shanjiang.ui.UserDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("DefaultLocale")
public class ProvinceFragment extends ContentFragment2 implements
        StickyListHeadersListView.OnHeaderClickListener,
        StickyListHeadersListView.OnStickyHeaderOffsetChangedListener,
        StickyListHeadersListView.OnStickyHeaderChangedListener,
        OnTouchListener {

    private StickyListHeadersListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private StickyLvAdapter stickyLvAdapter;

    private CharacterParser characterParser;
    private List<SortModel> SourceDateList;
    private PinyinComparator pinyinComparator;

    public View view, layoutLoading;
    private CbdChinaRegionDao regionDao;
    private List<SortModel> bList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DAO, parser and comparator are set up here because onCreateView's loadData needs all
        // three.
        regionDao = MainApp.getDaoSession(getActivity()).getCbdChinaRegionDao();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is cached across onCreateView calls and detached from its old parent before it
        // is returned.
        if (view != null) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
            return view;
        }

        view = inflater.inflate(R.layout.brand_view, container, false);
        initView(view);
        initListener();
        sideBar.setTextView(dialog);
        loadData();

        return view;
    }

    @SuppressLint("DefaultLocale")
    private List<SortModel> filledData(List<SortModel> datas) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < datas.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setId(datas.get(i).getId());
            sortModel.setName(datas.get(i).getName());
            sortModel.setBrandIcon(datas.get(i).getBrandIcon());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(datas.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);

        }
        return mSortList;
    }

    /**
     * Keeps models whose name contains filterStr or whose pinyin starts with it. An empty filter
     * uses SourceDateList itself, so the sort below then reorders the source list in place.
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.getSelling(name).startsWith(
                        filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
    }

    private void initListener() {
        sortListView.setOnHeaderClickListener(this);
        sortListView.setOnStickyHeaderChangedListener(this);
        sortListView.setOnStickyHeaderOffsetChangedListener(this);
        sortListView.setDrawingListUnderStickyHeader(true);
        sortListView.setAreHeadersSticky(true);
        sortListView.setOnTouchListener(this);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Expects SideBar to report a numeric string, which is used directly as the list
                // position to jump to.
                sortListView.setSelection(Integer.parseInt(s));
            }
        });

        sortListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent data = new Intent(getActivity(),UserDialogFragment.class);
                // The tapped model's id and name travel as Serializable extras "proviceId" and
                // "proviceName". The result is set before finish so the caller receives it.
                SortModel sm = (SortModel) stickyLvAdapter.getItem(position);
                Bundle b = new Bundle();
                b.putSerializable("proviceId",sm.getId());
                b.putSerializable("proviceName",sm.getName());
                data.putExtras(b);
                getActivity().setResult(Activity.RESULT_OK,data);
                getActivity().finish();
            }
        });
    }

    private void initView(View view) {
        sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        dialog = (TextView) view.findViewById(R.id.dialog);
        sortListView = (StickyListHeadersListView) view
                .findViewById(R.id.country_lvcountry);

    }

    private void loadData() {
        layoutLoading = view.findViewById(R.id.loading);
        // The region rows are read synchronously from the DAO below, so the loading view is hidden
        // at once.
        layoutLoading.setVisibility(View.GONE);
        List<CbdChinaRegion> list = regionDao.findByRegionType(1);

        bList = new ArrayList<>();
        for (CbdChinaRegion bean : list) {
            SortModel sm = new SortModel();
            sm.setId(bean.getRegionId().toString());
            sm.setName(bean.getRegionName());
            bList.add(sm);
        }

        // The DAO rows are no longer needed once copied into bList.
        list.clear();

        SourceDateList = filledData(bList);

        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);

        // When detached from an activity there is no context for the adapter, so the list stays
        // unbound.
        if (getActivity() == null) {
            return;
        }

        stickyLvAdapter = new StickyLvAdapter(getActivity(), SourceDateList);
        stickyLvAdapter.setShowIcon(false);
        sortListView.setAdapter(stickyLvAdapter);

        // Side-bar entries come from the adapter after it holds the sorted list, so the letters
        // follow list order.
        List<SideBarEntity> sideBarList = stickyLvAdapter.getSideBarList();
        sideBar.updadeData(sideBarList);
        sideBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header,
                              int itemPosition, long headerId, boolean currentlySticky) {

    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView l,
                                      View header, int itemPosition, long headerId) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the list keep handling its own touches and scrolling.
        return false;
    }

    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView l,
                                            View header, int offset) {

    }
}
