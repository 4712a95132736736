/*
 * Implements the color picker item binding with a dirty-bit mask: bit 0x1 for index, 0x2 for
 * color, 0x4 for the checked state and 0x8 meaning rebind everything. Each setter stores its
 * value, sets its bit under the object lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears the mask in one locked step and touches only the views
 * whose bit or the 0x8 bit is set. The constructor ends with invalidateAll, so the first pass
 * writes every view.
 */
package com.github.dhaval2404.colorpicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.colorpicker.BR;

public class AdapterMaterialColorPickerBindingImpl extends AdapterMaterialColorPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdapterMaterialColorPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects two views into the array that the private
        // constructor reads by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterMaterialColorPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (CardView) bindings[0]
        );
        // Clears the tags used to find the views during mapping; colorView's tag is reused below
        // to carry the index.
        this.checkIcon.setTag(null);
        this.colorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the mask with only the 0x8 bit, which each view test in
            // executeBindings also accepts.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter and reports false for any id this
        // layout does not declare.
        if (BR.index == variableId) {
            setIndex((Integer) variable);
        } else if (BR.color == variableId) {
            setColor((Integer) variable);
        } else if (BR.isChecked == variableId) {
            setIsChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        this.mIndex = index;
        synchronized (this) {
            // Setting the bit under the lock lets a concurrent executeBindings either see it now
            // or leave it pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public void setColor(@Nullable Integer color) {
        this.mColor = color;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    public void setIsChecked(@Nullable Boolean isChecked) {
        this.mIsChecked = isChecked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is read and reset atomically, so a setter that runs during the view updates
            // marks a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer index = mIndex;
        boolean checked = false;
        int checkIconVisibility = 0;
        Integer color = mColor;
        int colorValue = 0;
        Boolean isChecked = mIsChecked;

        // Example: after only setColor, the mask is 0x2, so 0x2 & 0xa is nonzero and only the card
        // background changes, while the icon and tag stay untouched.
        if ((dirtyFlags & 0xaL) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(color)
            colorValue = safeUnbox(color);
        }
        if ((dirtyFlags & 0xcL) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isChecked)
            checked = safeUnbox(isChecked);
            if ((dirtyFlags & 0xcL) != 0) {
                if (checked) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read checked ? View.VISIBLE : View.GONE
            checkIconVisibility = checked ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.checkIcon.setVisibility(checkIconVisibility);
        }
        // 0x9 covers the index bit and the rebind-everything bit.
        if ((dirtyFlags & 0x9L) != 0) {

            this.colorView.setTag(index);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.colorView.setCardBackgroundColor(colorValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
