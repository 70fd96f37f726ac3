/*
 * Cart line item holding the goods, spec, count, colour and size indexes and a selected flag. It
 * turns itself into CbdCart rows for the logged-in user. createCabCart builds a row with a null
 * id, and updateCabCart builds one carrying keyId. The last row built stays in the transient cart
 * field so its id can later be copied into keyId.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.dao.CbdCart;
import com.app.shanjiang.main.MainApp;
import java.io.Serializable;

public class OrderItem implements Serializable, Cloneable {
    public String gsId;
    /**
     * Defaults: one piece, specId -1 until a spec is set, and the item selected.
     */
    public int num = 1;
    public int specId = -1;
    public String chooseSpecImagUrl;
    public boolean history;
    public String gsImgSmallUrl;
    public String gsDesc;
    public String source;
    public int saleType;
    public String color;
    public String size;
    public Long keyId;
    public int colorIndex;
    public int sizeIndex;
    public boolean isSele = true;

    /**
     * transient, so Java serialization drops it; a deserialized item has no cart and updateCabCart
     * then depends on keyId alone.
     */
    private transient CbdCart cart;

    public String getSource() {
        return source;
    }

    @Override
    public OrderItem clone() {
        try {
            // Shallow copy: the clone shares cart and the other object fields with the original.
            return (OrderItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /** A new cart row of the logged-in user; its id, set by the insert, is kept for later updates. */
    public CbdCart createCabCart() {
        // isSele maps to 1 or 0, and the indexes and saleType become strings; for example
        // colorIndex 2 becomes "2".
        cart = new CbdCart(null, MainApp.getAppInstance().getUser_id(), gsId, gsDesc, gsImgSmallUrl, String.valueOf(colorIndex),
                String.valueOf(sizeIndex), num, specId, source, isSele ? 1 : 0, String.valueOf(saleType));
        return cart;
    }

    public CbdCart updateCabCart() {
        // keyId is copied from the previous row only while keyId is still null. It stays null when
        // no row was built or when that row's id was never set.
        if (keyId == null && cart != null) keyId = cart.getId();
        cart = new CbdCart(keyId, MainApp.getAppInstance().getUser_id(), gsId, gsDesc, gsImgSmallUrl, String.valueOf(colorIndex),
                String.valueOf(sizeIndex), num, specId, source, isSele ? 1 : 0, String.valueOf(saleType));
        return cart;
    }
}
