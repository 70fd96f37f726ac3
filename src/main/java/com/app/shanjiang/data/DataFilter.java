/*
 * Holds a filter's name and the names and positions selected in it.
 */
package com.app.shanjiang.data;

import java.util.List;

public class DataFilter {
    public List<String> selectNameForTypeId;
    public List<Integer> selectPosition;
    public String name;
}
