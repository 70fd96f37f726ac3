package com.app.logreport.utils;

/**
 * Page state of the BI records: FIRST_PAGE is the page of the latest accepted record.
 */
public class StatisticUtils {

    public static String FIRST_PAGE = "";
}
