/*
 * Static binding adapters that generated binding code calls when a layout sets the matching
 * attributes. Images load through APIManager or Glide, and RecyclerViews get a
 * BindingRecyclerViewAdapter, a layout manager, decorations and click listeners. Other views get a
 * height or a right margin, and price texts go to SpannableTextViewUtils. The two to... methods
 * build the ItemViewArg and adapter factory that setAdapter expects. No state is kept here;
 * repeated bindings depend on what each view already holds, such as its adapter or its
 * decorations.
 */
package com.app.shanjiang.bindingconfig;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.util.RecyclerViewItemClickSupport;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.reflect.Constructor;
import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

/**
 * The app's own binding adapters, called by the generated binding classes: images by URL, list
 * adapters, layout managers, decorations and item clicks of RecyclerViews, sizes and price texts.
 */
public class BindingConfig {

    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView imageView, String url) {
        // Uses the app's shared loader, including its default picture.
        APIManager.loadUrlImage(url, imageView);
    }

    /** Loads the URL without the app's default picture: the given drawable (or nothing) shows meanwhile. */
    @BindingAdapter({"imageUrlNoIcon", "placeholder"})
    public static void loadUrlImageNoIcon(ImageView imageView, String url, Drawable placeholder) {
        // A null or empty URL skips Glide and shows the placeholder at once; the placeholder may
        // be null, which clears the image.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(placeholder);
            return;
        }
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Sets the list's adapter once (created by the factory, or a plain BindingRecyclerViewAdapter when
     * none is given) and gives it the items; a later call with new items hands them to the same adapter.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"itemView", "items", "adapter", "itemIds", "viewHolder"}, requireAll = false)
    public static <T> void setAdapter(RecyclerView recyclerView, ItemViewArg<T> arg, List<T> items,
            BindingRecyclerViewAdapterFactory factory, BindingRecyclerViewAdapter.ItemIds<T> itemIds,
            BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory) {
        // The other attributes are optional (requireAll = false), but without itemView no rows
        // could be laid out.
        if (arg == null) {
            throw new IllegalArgumentException("itemView must not be null");
        }
        // Assumes any adapter already set is a BindingRecyclerViewAdapter; the cast fails
        // otherwise.
        BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        // The factory, item ids and view holder factory are read only on the first binding;
        // changing them later has no effect on the existing adapter.
        if (adapter == null) {
            adapter = factory != null ? factory.create(recyclerView, arg) : new BindingRecyclerViewAdapter<>(arg);
            adapter.setItemIds(itemIds);
            adapter.setViewHolderFactory(viewHolderFactory);
            recyclerView.setAdapter(adapter);
        }
        adapter.setItems(items);
    }

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        // A null factory keeps whatever layout manager the list already has.
        if (factory != null) {
            recyclerView.setLayoutManager(factory.create(recyclerView));
        }
    }

    /** Adds the decoration once, however often the binding runs. */
    @BindingAdapter("itemDecoration")
    public static void addItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        if (decoration == null) {
            return;
        }
        // Decorations are matched by reference, so a new but equal decoration object is still
        // added.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            if (recyclerView.getItemDecorationAt(i) == decoration) {
                return;
            }
        }
        recyclerView.addItemDecoration(decoration);
    }

    @BindingAdapter("onItemClick")
    public static void addOnItemClick(RecyclerView recyclerView, RecyclerViewItemClickSupport.OnItemClickListener listener) {
        RecyclerViewItemClickSupport.addTo(recyclerView).setOnItemClickListener(listener);
    }

    @BindingAdapter("onItemLongClick")
    public static void addOnItemClick(RecyclerView recyclerView, RecyclerViewItemClickSupport.OnItemLongClickListener listener) {
        RecyclerViewItemClickSupport.addTo(recyclerView).setOnItemLongClickListener(listener);
    }

    /**
     * Lets a layout pass an ItemViewSelector where an ItemViewArg is expected, so each item can
     * choose its own layout.
     */
    public static <T> ItemViewArg<T> toItemViewArg(ItemViewSelector<T> selector) {
        return ItemViewArg.of(selector);
    }

    /** A factory of the named adapter class, which has a constructor taking the ItemViewArg. */
    public static BindingRecyclerViewAdapterFactory toRecyclerViewAdapterFactory(final String className) {
        return new BindingRecyclerViewAdapterFactory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> BindingRecyclerViewAdapter<T> create(RecyclerView recyclerView, ItemViewArg<T> arg) {
                try {
                    // The class needs a public constructor that takes only an ItemViewArg. The
                    // lookup runs each time create is called, not when the factory is made.
                    Constructor<?> constructor = Class.forName(className).getConstructor(ItemViewArg.class);
                    return (BindingRecyclerViewAdapter<T>) constructor.newInstance(arg);
                } catch (ReflectiveOperationException e) {
                    // A missing class or constructor shows up as an IllegalStateException when the
                    // adapter is created.
                    throw new IllegalStateException("Cannot create adapter " + className, e);
                }
            }
        };
    }

    @BindingAdapter("layout_height")
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet in a layout gets full-width params so its height can still be set.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    @BindingAdapter("layout_marginRight")
    public static void setRightMargin(View view, int rightMargin) {
        // Views whose params have no margins are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.rightMargin = rightMargin;
            view.setLayoutParams(params);
        }
    }

    /** A price with its "¥" sign (added when missing) drawn at textSize dp; an empty price clears the text. */
    @BindingAdapter({"price", "signSize"})
    public static void textSizeSpan(TextView textView, String price, int textSize) {
        // A null or empty price clears the text.
        if (TextUtils.isEmpty(price)) {
            textView.setText(price);
        } else if (price.contains(SpannableTextViewUtils.RMB_TAG)) {
            SpannableTextViewUtils.setTextViewSpannabel(textView, price, textSize);
        } else {
            SpannableTextViewUtils.setMoneySpannable(textView, textSize, price);
        }
    }
}
