/*
 * Replacement of bindingcollectionadapter 1.x (me.tatarka), a library no registry serves: the item
 * view choice a list adapter gets, made from an ItemViewSelector.
 */
package me.tatarka.bindingcollectionadapter;

public final class ItemViewArg<T> {
    private final ItemView itemView = new ItemView();
    private final ItemViewSelector<T> selector;

    private ItemViewArg(ItemViewSelector<T> selector) {
        this.selector = selector;
    }

    public static <T> ItemViewArg<T> of(ItemViewSelector<T> selector) {
        return new ItemViewArg<>(selector);
    }

    /** Chooses the item view of the row; bindingVariable() and layoutRes() then answer for it. */
    public void select(int position, T item) {
        selector.select(itemView, position, item);
    }

    public int bindingVariable() {
        return itemView.bindingVariable();
    }

    public int layoutRes() {
        return itemView.layoutRes();
    }
}
