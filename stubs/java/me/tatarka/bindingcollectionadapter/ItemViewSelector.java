/*
 * Replacement of bindingcollectionadapter 1.x (me.tatarka), a library no registry serves: chooses the
 * item layout and binding variable of each row.
 */
package me.tatarka.bindingcollectionadapter;

public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);

    /** How many different layouts select may choose. */
    int viewTypeCount();
}
