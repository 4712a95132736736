/*
 * Turns an inflated root of adapter_material_color_picker into its binding after checking the
 * root's layout tag; ViewDataBinding.bind calls it only when no binding is yet stored for that
 * view.
 */
package com.github.dhaval2404.colorpicker;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.colorpicker.databinding.AdapterMaterialColorPickerBindingImpl;

/**
 * Maps this library's binding layouts to their bindings; ViewDataBinding creates it.
 */
public class DataBinderMapperImpl {

    /**
     * Returns null for a layout that is not this library's, and throws for a view that is not the
     * root of an inflated adapter_material_color_picker.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.adapter_material_color_picker) {
            return null;
        }
        Object tag = view.getTag();
        // Comparing from the literal means a null tag does not throw NullPointerException; an
        // untagged view or a child such as checkIcon reaches the exception instead.
        if (!"layout/adapter_material_color_picker_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for adapter_material_color_picker is invalid. Received: " + tag);
        }
        return new AdapterMaterialColorPickerBindingImpl(component, view);
    }
}
