/*
 * Defines the binding for the color picker adapter item layout, giving typed access to its check
 * icon and color card and holding three nullable bindable values: index, color and checked state.
 * The setters are abstract, so a subclass decides how a new value reaches the views, while the
 * getters here only read back the stored fields. The static inflate and bind overloads create an
 * instance through the data binding library, and the shorter overloads fill in DataBindingUtil's
 * default component.
 */
package com.github.dhaval2404.colorpicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.colorpicker.R;

public abstract class AdapterMaterialColorPickerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final CardView colorView;

    /**
     * Protected so the subclass setters can store into them; each getter returns null until its
     * setter has run once.
     */
    @Bindable
    protected Integer mIndex;

    @Bindable
    protected Integer mColor;

    @Bindable
    protected Boolean mIsChecked;

    /**
     * The two views arrive already located in the inflated hierarchy, and the local field count is
     * passed straight to ViewDataBinding for its observable-field tracking.
     */
    protected AdapterMaterialColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                AppCompatImageView checkIcon, CardView colorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.colorView = colorView;
    }

    public abstract void setIndex(@Nullable Integer index);

    @Nullable
    public Integer getIndex() {
        return mIndex;
    }

    public abstract void setColor(@Nullable Integer color);

    @Nullable
    public Integer getColor() {
        return mColor;
    }

    public abstract void setIsChecked(@Nullable Boolean isChecked);

    @Nullable
    public Boolean getIsChecked() {
        return mIsChecked;
    }

    @NonNull
    public static AdapterMaterialColorPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        // Supplies the process-wide default component and defers to the overload that does the
        // actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterMaterialColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates adapter_material_color_picker under root, following
        // LayoutInflater's attachToRoot rules, and returns the binding tied to that layout.
        return ViewDataBinding.<AdapterMaterialColorPickerBinding>inflateInternal(inflater, R.layout.adapter_material_color_picker, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterMaterialColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterMaterialColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root view is detached and
        // gets no layout params from a parent.
        return ViewDataBinding.<AdapterMaterialColorPickerBinding>inflateInternal(inflater, R.layout.adapter_material_color_picker, null, false, component);
    }

    public static AdapterMaterialColorPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterMaterialColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated; the cast holds only if the view came from this
        // same layout.
        return (AdapterMaterialColorPickerBinding) bind(component, view, R.layout.adapter_material_color_picker);
    }
}
