/*
 * setVariable picks the variable by these ids, and property-changed callbacks report the same ids.
 */
package com.github.dhaval2404.colorpicker;

/**
 * Ids of the bindable variables, as data binding numbers them: _all is 0 and each variable has its
 * own id.
 */
public class BR {
    public static final int _all = 0;
    public static final int color = 1;
    public static final int index = 2;
    public static final int isChecked = 3;
}
