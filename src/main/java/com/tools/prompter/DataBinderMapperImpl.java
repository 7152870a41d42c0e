/*
 * Data-binding mapper that builds only an empty SparseIntArray and passes 0 to its base class.
 */
package com.tools.prompter;

import android.util.SparseIntArray;

import binding.BinderMapperBase;

public class DataBinderMapperImpl extends BinderMapperBase {

    static {
        new SparseIntArray(0);
    }

    public DataBinderMapperImpl() {
        super(0);
    }
}
