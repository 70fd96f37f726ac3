/*
 * Drives the search screen's keyword suggestions and switches between the history view, the
 * suggestion list and the data layout. loadGuessKeyWord empties the list, shows only the
 * suggestion recycler and fills it from the guessKeyword request, while visibleHistoryKeys shows
 * the history view again. Tapping a suggestion strips HTML tags from its name and hands the text
 * to the binding's main view model as a clicked-keyword search.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityHistorySearchBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.model.KeywordBean;
import com.app.shanjiang.mall.model.KeywordListBean;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeywordViewModel extends BaseRecyclerViewModel<KeywordBean, ActivityHistorySearchBinding> {

    private ActivityHistorySearchBinding binding;

    /**
     * Matches any tag from < to the next >, so "<b>red</b> dress" reduces to "red dress".
     */
    private static final String REGEX_HTML = "<[^>]+>";
    private String sex;
    private Context mContext;

	public KeywordViewModel(ActivityHistorySearchBinding binding,Intent intent) {
        super(R.layout.item_keyword);
		this.binding=binding;
        // This is null when the launching Intent has no sex extra, and it is sent as-is with every
        // suggestion request.
        sex = intent.getStringExtra("sex");
        mContext=binding.getRoot().getContext();
        Context context = binding.getRoot().getContext();
        // Draws a divider between rows, 1dp thick in divider_color, with the trailing 13dp value
        // converted to pixels the same way as the thickness.
        setItemDecoration(new RecycleViewDivider(mContext,
                0,
                UITool.dip2px(mContext,1),
                context.getResources().getColor(R.color.divider_color), UITool.dip2px(mContext,13)));

	}

    @NonNull
    private String getRelaceHtmlValue(KeywordBean keywordBean) {
        Pattern p = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(keywordBean.getName());
        return m.replaceAll("");
    }

    public void loadGuessKeyWord(String key){
        // The list is cleared before the request so old suggestions disappear at once; new ones
        // are appended only when the response succeeds.
        items.clear();
        binding.getDataViewModel().showCoordLayoutView(false);
        binding.dataLayout.getRoot().setVisibility(View.GONE);
        binding.guessKeyRecycler.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword",key);
        params.put("sex", sex);
        RxHttpUtils.createApi(ApiService.class).guessKeyword(params).compose(Transformer.<KeywordListBean>switchSchedulers()).subscribe(new CommonObserver<KeywordListBean>(mContext) {
            @Override
            public void onSuccess(KeywordListBean keywordListBean) {
                // A null or unsuccessful response leaves the list empty.
                if (keywordListBean != null && keywordListBean.success()) {
                    items.addAll(keywordListBean.getKeywords());
                }
            }
        });

    }

    public void visibleHistoryKeys() {
        binding.getDataViewModel().showCoordLayoutView(true);
        binding.dataLayout.getRoot().setVisibility(View.GONE);
        binding.guessKeyRecycler.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int pos, View cacheView, KeywordBean data) {
        if (data != null) {

            // Marks the search as coming from a suggestion tap, and the flag is set before
            // searchKeyword runs on the same view model.
            binding.getViewModel().setClickKeyword(true);
            binding.getViewModel().searchKeyword(getRelaceHtmlValue(data));
        }
    }
}
