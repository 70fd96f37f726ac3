package com.galnovel.statistics.aop.aspect;

/**
 * Aspect of the @TabTrace methods. The advice is woven by hand into the pages (aspectOnTabAdvice), which take
 * the aspect instance from aspectOf().
 */
public class TabAspect {

    private static final TabAspect INSTANCE = new TabAspect();

    public static TabAspect aspectOf() {
        return INSTANCE;
    }
}
