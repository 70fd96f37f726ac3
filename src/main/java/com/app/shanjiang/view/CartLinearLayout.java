/*
 * Stacks cart special-group views vertically and keeps a list of them beside its children.
 * updateView walks that list to apply a cart response, and removeAllViews empties the list and the
 * children together.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.shanjiang.data.SpecialDataNorms;
import com.app.shanjiang.main.CartSpecialView;
import com.app.shanjiang.model.CartSpecilal;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's column of special groups. It remembers the group views it holds so a cart response
 * can refresh each group's events and goods discounts.
 */
public class CartLinearLayout extends LinearLayout {

    /**
     * Holds the group views in the order they were added. Entries are dropped only by
     * removeAllViews.
     */
    private final List<CartSpecialView> specialViews = new ArrayList<>();

    public CartLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CartLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addViewSpecialDataNorms(CartSpecialView specialView, SpecialDataNorms special) {
        specialViews.add(specialView);
        addView(specialView.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void removeAllViews() {
        specialViews.clear();
        super.removeAllViews();
    }

    public void updateView(List<CartSpecilal> corresEvents) {
        for (CartSpecialView specialView : specialViews) {
            // Skips a group whose view is no longer a child of this layout, for example one taken
            // out with removeView, which leaves it in the list.
            if (specialView.view.getParent() != this) {
                continue;
            }
            // A group missing from the response has its events cleared. A group that is present
            // has its name updated from each matching entry, and its goods discounts updated only
            // when that entry carries goods.
            if (!specialView.existSpecialId(specialView.specialId, corresEvents)) {
                specialView.removeEvents();
                continue;
            }
            for (CartSpecilal specilal : corresEvents) {
                if (specialView.specialId.equals(specilal.getSpecialId())) {
                    specialView.updateSpecialName(specilal.getEvents());
                    if (specilal.getGoods() != null) {
                        specialView.updateGoodsDiscount(specilal.getGoods());
                    }
                }
            }
        }
    }
}
