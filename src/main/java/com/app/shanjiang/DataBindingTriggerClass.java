/*
 * Empty class marked with BindingBuildInfo; it has no fields or methods.
 */
package com.app.shanjiang;

import android.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
