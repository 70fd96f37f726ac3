/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.app.shanjiang.model;

public class Wealth {
}
