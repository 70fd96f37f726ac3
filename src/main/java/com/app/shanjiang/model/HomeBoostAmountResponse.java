/*
 * Declares an outer class whose only member is an empty static nested class.
 */
package com.app.shanjiang.model;

public class HomeBoostAmountResponse {

    public static class HomeBoostAmount {
    }
}
