/*
 * Turns a page description into an Intent and starts it. JumpTo switches on the type, fills the
 * extras each target activity reads, and sends web pages through webIntent; an unknown type whose
 * linkId is not a web address opens nothing. startFromWebActivity tests a deep link's host in a
 * fixed order, then falls back to its URL, then to the home screen. Both end in one startActivity
 * call; JumpTo goes through start so that a non-Activity context can still launch.
 */
package com.app.shanjiang.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.ClassifyActivity;
import com.app.shanjiang.main.ForegroundActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SearchActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.mall.activity.ClassifyGoodsItemsActivity;
import com.app.shanjiang.mall.activity.MallClassifyActivity;
import com.app.shanjiang.mall.activity.MallSaleTopActivity;
import com.app.shanjiang.model.SchemeBean;
import com.app.shanjiang.user.activity.MemberCenterActivity;

/**
 * The app's page router. A JumpPageData (from banners, templates, specials and search results) names
 * a page by type, with linkId as its id:
 * 1 special zone, 2 web page (linkId is its URL), 3 brand, 4 goods, 5 category specials,
 * 6 mall category goods, 7 mall categories, 8 category goods, 9 sales top, 10 search (name is the
 * keyword), 11 member centre, 12 aggregated specials (linkId is the tag).
 * Another type whose linkId is a web address opens that page.
 * A deep link (scheme youpin://HOST?id=..&url=..&ad_source=..) names the page by host:
 * goods, special, brand, classify, web (url), member; others bring the home screen up.
 */
public class CommJumpPage {

    private static boolean isWebUrl(String link) {
        return link != null && (link.startsWith("http://") || link.startsWith("https://"));
    }

    private static void start(Context context, Intent intent) {
        // A context that is not an Activity has no task of its own, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the page data names; special is the special shown (for its share data), or null. */
    public static void JumpTo(Context context, JumpPageData data, DataSpeciallist special) {
        // A null context or data opens nothing and reports nothing.
        if (context == null || data == null) {
            return;
        }
        String linkId = data.getLinkId();
        String name = data.getName();
        Intent intent;
        switch (data.getType()) {
            case 1:
                intent = new Intent(context, SpecialGoodsActivity.class);
                intent.putExtra("SpecialGoodsActivity_gsId", linkId);
                intent.putExtra("SpecialGoodsActivity_title", name);
                // The special's topImg wins when a special is given and topImg is non-empty;
                // otherwise the data's own image URL is used.
                intent.putExtra("SpecialGoodsActivity_imgurl", special != null && !TextUtils.isEmpty(special.topImg) ? special.topImg : data.getImgUrl());
                intent.putExtra("from_type", data.getFromType());
                if (special != null) {
                    intent.putExtra("dataSp", special);
                }
                break;
            // Unlike the default branch, type 2 uses linkId as the URL without the isWebUrl check.
            case 2:
                intent = webIntent(context, linkId, name);
                break;
            case 3:
                // Brand pages reuse the special activity, told apart by the isBrand extra.
                intent = new Intent(context, SpecialGoodsActivity.class);
                intent.putExtra("SpecialGoodsActivity_isBrand", true);
                intent.putExtra("SpecialGoodsActivity_gsId", linkId);
                intent.putExtra("SpecialGoodsActivity_title", name);
                intent.putExtra("from_type", data.getFromType());
                break;
            case 4:
                intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("GoodsDetailActivity_gsId", linkId);
                // SINGLE_TOP makes a goods page already on top receive this intent instead of a
                // second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case 5:
                intent = new Intent(context, ClassifyActivity.class);
                intent.putExtra("ClassifyActivity_cartId", linkId);
                intent.putExtra("ClassifyActivity_title", name);
                break;
            case 6:
                // Mall category goods also open the special activity, in classify mode, with the
                // key "fromType" alongside "from_type".
                intent = new Intent(context, SpecialGoodsActivity.class);
                intent.putExtra("fromType", "classify");
                intent.putExtra("isMall", data.isMallCat());
                intent.putExtra("SpecialGoodsActivityCatId", linkId);
                intent.putExtra("SpecialGoodsActivity_title", name);
                intent.putExtra("mallSex", data.getSex());
                intent.putExtra("templateId", data.getTemplateId());
                intent.putExtra("from_type", data.getFromType());
                break;
            case 7:
                intent = new Intent(context, MallClassifyActivity.class);
                intent.putExtra("from_type", data.getFromType());
                intent.putExtra("sex", data.getSex());
                break;
            case 8:
                intent = new Intent(context, ClassifyGoodsItemsActivity.class);
                intent.putExtra("cat_id", linkId);
                intent.putExtra("title", name);
                intent.putExtra("sex", data.getSex());
                intent.putExtra("from_type", data.getFromType());
                break;
            case 9:
                intent = new Intent(context, MallSaleTopActivity.class);
                intent.putExtra("from_type", data.getFromType());
                intent.putExtra("sex", data.getSex());
                intent.putExtra("cat_id", linkId);
                break;
            case 10:
                // The keyword comes from name; linkId is not used.
                intent = new Intent(context, SearchActivity.class);
                intent.putExtra("keyword", name);
                break;
            case 11:
                intent = new Intent(context, MemberCenterActivity.class);
                break;
            case 12:
                intent = new Intent(context, ForegroundActivity.class);
                intent.putExtra("tag", linkId);
                intent.putExtra("title", name);
                break;
            default:
                if (!isWebUrl(linkId)) {
                    return;
                }
                intent = webIntent(context, linkId, name);
                break;
        }
        start(context, intent);
    }

    /**
     * title may be null, as the deep-link path passes it.
     */
    private static Intent webIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, PromotionDetailActivity.class);
        intent.putExtra("PromotionDetailActivity_activeUrl", url);
        intent.putExtra("PromotionDetailActivity_title", title);
        return intent;
    }

    /** Opens the page a deep link names, over the running app. */
    public static void startFromWebActivity(Activity activity, SchemeBean scheme) {
        // A null host becomes "", so no host branch matches and the link falls through to its URL
        // or the home screen.
        String host = scheme.getHost() == null ? "" : scheme.getHost();
        String id = scheme.getId();
        Intent intent;
        // Each host except member also needs a non-empty id; "goods" without one falls through to
        // the URL test and then home.
        if ("goods".equals(host) && !TextUtils.isEmpty(id)) {
            intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("GoodsDetailActivity_gsId", id);
        } else if ("special".equals(host) && !TextUtils.isEmpty(id)) {
            intent = new Intent(activity, SpecialGoodsActivity.class);
            intent.putExtra("SpecialGoodsActivity_gsId", id);
            // Only the special host passes on the link's ad source.
            intent.putExtra("adSource", scheme.getAdSource());
        } else if ("brand".equals(host) && !TextUtils.isEmpty(id)) {
            intent = new Intent(activity, SpecialGoodsActivity.class);
            intent.putExtra("SpecialGoodsActivity_isBrand", true);
            intent.putExtra("SpecialGoodsActivity_gsId", id);
        } else if ("classify".equals(host) && !TextUtils.isEmpty(id)) {
            intent = new Intent(activity, ClassifyActivity.class);
            intent.putExtra("ClassifyActivity_cartId", id);
        } else if ("member".equals(host)) {
            intent = new Intent(activity, MemberCenterActivity.class);
        } else if (isWebUrl(scheme.getUrl())) {
            intent = webIntent(activity, scheme.getUrl(), null);
        } else {
            intent = new Intent(activity, HomeActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, a HomeActivity already in the stack has the
            // activities above it finished and is reused rather than a new one created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        activity.startActivity(intent);
    }
}
