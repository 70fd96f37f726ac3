/*
 * Runs the search screen, with three view models on one binding: MallHistorySearchViewModel
 * handles history and submitting keywords, KeywordViewModel handles suggestions, and
 * SearchDataViewModel handles the result list. Text typed into the input, which is capped at ten
 * characters, triggers suggestions. Enter starts a search, and the refresh layout pages the
 * results. The page code switches once a keyword is present. onDestroy clears binding, so the
 * later callbacks check for null before using it.
 */
package com.app.shanjiang.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityHistorySearchBinding;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.mall.viewmodel.KeywordViewModel;
import com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel;
import com.app.shanjiang.mall.viewmodel.SearchDataViewModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.SearchTextView;
import com.app.shanjiang.user.common.LoginHolder;

/**
 * 搜索界面
 */
public class MallSearchActivity extends SwipeBackBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,View.OnKeyListener, SearchTextView.ClearCallBack,ViewOnClickListener {

    private ActivityHistorySearchBinding binding;
    /**
     * Request code for the login started from the favourites button; onActivityResult uses it to
     * open favourites.
     */
    public static final int LIKE= 0x0068;

    private void initListener(){
        binding.setListener(this);
        //EditText按键监听
        binding.searchCompleteTv.setOnKeyListener(this);
        binding.searchCompleteTv.setClearCallBack(this);
        // Input is limited to 10 characters; longer pasted text is cut to that length.
        binding.searchCompleteTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.searchCompleteTv.addTextChangedListener(new SearchTextWatcher());
        // Regaining focus with non-blank text reloads suggestions for that text.
        binding.searchCompleteTv.setOnFocusChangeListener((v, hasFocus)->loadGuessOnFocusChange(v,hasFocus));
        binding.dataLayout.goodsSpecialLayout.setDelegate(this);
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params=new RequestParams();
        params.put("page","02600000000");
        // Guarded because this can run while binding is not yet set or has already been cleared;
        // with a non-empty keyword, for example "dress", the page becomes 07200000000 and
        // content_id becomes "dress".
        if(binding!=null&&binding.getDataViewModel()!=null){
            String keycode=binding.getDataViewModel().getKeyword();
            if(!TextUtils.isEmpty(keycode)){
                params.put("page","07200000000");
                params.put("content_id",keycode);
            }
        }
        String param=params.formJsonString();
        params.clear();
        return param;
    }

    /**
     * The three view models are set before initListener because the listeners reach them through
     * binding; executePendingBindings then applies them to the views.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_search);
        binding.setViewModel(new MallHistorySearchViewModel(binding,getIntent()));
        binding.setKeyViewModel(new KeywordViewModel(binding,getIntent()));
        binding.setDataViewModel(new SearchDataViewModel(binding,getIntent()));
        initListener();
        binding.executePendingBindings();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Exceptions are swallowed, and binding is cleared only if hiding the keyboard returns
        // normally.
        try{
            Util.hidekeyboard(this, binding.searchCompleteTv);
            binding=null;
        }catch (Exception e){

        }
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Acts only on the ENTER key-down, so the matching key-up does not start a second search.
		if(KeyEvent.KEYCODE_ENTER==keyCode&&event.getAction()==KeyEvent.ACTION_DOWN) {
            // Text that is blank after trimming shows a toast and returns false, leaving the key
            // event unconsumed.
            if (TextUtils.isEmpty(binding.searchCompleteTv.getText().toString().trim())) {
                Toast.makeText(this, getString(R.string.keyword_empty_hint), Toast.LENGTH_SHORT).show();
                return false;
            }
            binding.getViewModel().searchKeyword();
            return true;
        }
		return false;
	}

    @Override
    public void onClick(View v) {
        int id = v.getId();
        super.onClick(v);
        // Deletes the whole keyword history.
        if (id == R.id.clear_keyword_iv) {
            binding.getViewModel().deleteALLKeywords();
        } else if (id == R.id.search_cancel_tv) {
            // The keyboard is hidden before finishing so it does not remain on the next screen.
            Util.hidekeyboard(this, binding.searchCompleteTv);
            finish();
        } else if (id == R.id.chooseType) {
            binding.getDataViewModel().setDropDownVisibiliy();
        } else if (id == R.id.show_stock_tv) {
            binding.getDataViewModel().setShowStock();
        } else if (id == R.id.sort_choose_btn) {
            binding.getDataViewModel().showDialog();
        } else if (id == R.id.mask) {
            binding.getDataViewModel().setDropDownVisibiliy();
        } else if (id == R.id.like_btn) {
            // A logged-out user is sent to login under LIKE; favourites then opens from the
            // callback or from onActivityResult.
            if (!Util.getLoginStatus(this)) {
                LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                    @Override
                    public void onLoginSuccess() {
                        startFavActivity();
                    }
                }).startLoginActivity(LIKE);
            } else {
                startFavActivity();
            }
        } else if (id == R.id.list_top_btn) {
            binding.dataLayout.goodsSpecailRecycler.scrollToPosition(0);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false when there is no binding or data view model, so no load-more starts after
        // onDestroy.
        if(binding==null||binding.getDataViewModel()==null){
            return false;
        }
        return binding.getDataViewModel().loadMoreData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Ignores the refresh when binding has already been cleared.
        if(binding==null||binding.getDataViewModel()==null){
            return;
        }
        binding.getDataViewModel().refreshingData();
    }

    /**
     * Only gaining focus matters, and only with non-blank text.
     */
    private void loadGuessOnFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            String key = binding.searchCompleteTv.getText().toString();
            if (!TextUtils.isEmpty(key.trim())) {
                binding.getKeyViewModel().loadGuessKeyWord(key);
            }
        }

    }

    /**
     * Drives suggestions from text edits; all of its work is in onTextChanged.
     */
    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text set by tapping a keyword raises the flag; the first change after that is
            // skipped and the flag is reset, so no suggestion request is made for it.
            if (binding.getViewModel().isClickKeyword()) {
                binding.getViewModel().setClickKeyword(false);
                return;
            }
            // Blank text from a deletion (count 0) shows history again: erasing the last letter of
            // "a" gives s "" and count 0. Typing a space gives count 1, so "  " still goes to
            // loadGuessKeyWord.
            if (TextUtils.isEmpty(s.toString().trim()) && count == 0) {
                binding.getKeyViewModel().visibleHistoryKeys();
            } else {
                binding.getKeyViewModel().loadGuessKeyWord(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     * Called by the search field's clear action; it clears the keyword in the data view model and
     * is skipped once binding is gone.
     */
    @Override
    public void clearAllUi() {
        if(binding==null||binding.getDataViewModel()==null){
            return;
        }
        binding.getDataViewModel().clearKeyword();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for the LIKE request opens favourites; super still receives every
        // result.
        if(resultCode==RESULT_OK&&requestCode==LIKE){
            startFavActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Opens FavorActivity on the goods tab through the "favor_type" extra.
     */
    private void startFavActivity() {
        Intent intent = new Intent(MallSearchActivity.this, FavorActivity.class);
        intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
        startActivity(intent);
    }
    /**
     * 打开搜索界面，带默认关键词
     */
    public static void start(Context context, String sex, String keyword) {
        // Builds the intent with the "sex" and "default_key" extras, which the view models can
        // read from getIntent() in onCreate.
        Intent intent = new Intent();
        intent.putExtra("sex", sex);
        intent.putExtra("default_key", keyword);
        intent.setClass(context, MallSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开搜索界面
     */
    public static void start(Context context, String sex) {
        // Sets only "sex", so no default keyword or source type reaches the view models.
        Intent intent = new Intent();
        intent.putExtra("sex", sex);
        intent.setClass(context, MallSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开搜索界面，带来源类型
     */
    public static void start(Context context, String sex, JumpPageData.FromType fromType) {
        Intent intent = new Intent();
        intent.putExtra("sex", sex);
        // The source type is stored as a Serializable extra under "from_type", the same key the
        // category screens read from their own intents.
        intent.putExtra("from_type",fromType);
        intent.setClass(context, MallSearchActivity.class);
        context.startActivity(intent);
    }
}
