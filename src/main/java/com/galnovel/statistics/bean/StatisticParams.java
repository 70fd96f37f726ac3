package com.galnovel.statistics.bean;

/**
 * What a traced view or tab hands to the page to build its StatisticInfo (getStatisticInfo(params)).
 */
public class StatisticParams {
}
