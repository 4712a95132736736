/*
 * Exercises the generated item binding under Robolectric. Each test inflates or binds the adapter
 * item layout, whose root colorView holds checkIcon. It then sets color, isChecked and index, and
 * idles the main looper so the queued binding pass writes them to the views. The tests cover
 * attaching to a parent, getting the same binding back for a root, null values, setVariable by BR
 * id with property callbacks, and the rule that views change only when that pass runs.
 */
package com.github.dhaval2404.colorpicker.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Observable;

import com.github.dhaval2404.colorpicker.BR;
import com.github.dhaval2404.colorpicker.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterMaterialColorPickerBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    /**
     * JUnit makes a new instance per test, so this parent starts empty and the child count checks
     * below begin at 0.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    private static void runPass() {
        // Runs everything queued on the main looper, which includes the Runnable that
        // requestRebind posts, so bound values reach the views only here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inflatesTheItemIntoTheParentOnlyWhenAskedTo() {
        AdapterMaterialColorPickerBinding binding = AdapterMaterialColorPickerBinding.inflate(inflater);
        assertTrue(binding instanceof AdapterMaterialColorPickerBindingImpl);
        assertSame(binding.colorView, binding.checkIcon.getParent());
        // Without a parent, colorView is the item's own root and has no parent of its own.
        assertNull(binding.colorView.getParent());

        AdapterMaterialColorPickerBinding.inflate(inflater, parent, false);
        assertEquals(0, parent.getChildCount());
        binding = AdapterMaterialColorPickerBinding.inflate(inflater, parent, true);
        assertSame(binding.colorView, parent.getChildAt(0));
        // With a null parent, inflateInternal skips looking up the last child, so attachToParent
        // has no effect and the root stays unparented.
        assertNull(AdapterMaterialColorPickerBinding.inflate(inflater, null, true).colorView.getParent());
    }

    @Test
    public void bindsAnInflatedItemAndRefusesOtherViews() {
        View item = inflater.inflate(R.layout.adapter_material_color_picker, parent, false);
        AdapterMaterialColorPickerBinding binding = AdapterMaterialColorPickerBinding.bind(item);
        assertSame(item, binding.colorView);
        assertSame(binding.checkIcon, binding.colorView.getChildAt(0));
        // bind checks its map of roots before the mapper, so a second bind on the same root
        // returns the first binding.
        assertSame(binding, AdapterMaterialColorPickerBinding.bind(item));

        // Neither view carries the adapter_material_color_picker_0 tag, so DataBinderMapperImpl
        // rejects both.
        assertThrows(IllegalArgumentException.class, () -> AdapterMaterialColorPickerBinding.bind(binding.checkIcon));
        assertThrows(IllegalArgumentException.class, () -> AdapterMaterialColorPickerBinding.bind(parent));
    }

    @Test
    public void showsColourCheckMarkAndIndexOnThePassAndNullsClearThem() {
        AdapterMaterialColorPickerBinding binding = AdapterMaterialColorPickerBinding.inflate(inflater);
        binding.setColor(0xFF2196F3);
        binding.setIsChecked(true);
        binding.setIndex(7);
        runPass();
        // The card background is a ColorStateList, so its default color is compared with the
        // opaque ARGB value that was set.
        assertEquals(0xFF2196F3, binding.colorView.getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, binding.checkIcon.getVisibility());
        assertEquals(7, binding.colorView.getTag());

        binding.setColor(null);
        binding.setIsChecked(null);
        binding.setIndex(null);
        runPass();
        // safeUnbox turns the null color into 0 and the null isChecked into false, which hides the
        // icon; index is not unboxed, so its null clears the tag instead of setting 0.
        assertEquals(0, binding.colorView.getCardBackgroundColor().getDefaultColor());
        assertEquals(View.GONE, binding.checkIcon.getVisibility());
        assertNull(binding.colorView.getTag());

        // A true pass followed by a false pass shows that false hides the icon again, not just on
        // the first pass.
        binding.setIsChecked(true);
        runPass();
        binding.setIsChecked(false);
        runPass();
        assertEquals(View.GONE, binding.checkIcon.getVisibility());
    }

    @Test
    public void setsVariablesByIdAndTellsListeners() {
        AdapterMaterialColorPickerBinding binding = AdapterMaterialColorPickerBinding.inflate(inflater);
        List<Integer> changed = new ArrayList<>();
        binding.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(propertyId);
            }
        });
        // Each known id returns true and notifies the callbacks once, so the ids arrive in set
        // order: 1, 2, 3.
        assertTrue(binding.setVariable(BR.color, 0xFF4CAF50));
        assertTrue(binding.setVariable(BR.index, 3));
        assertTrue(binding.setVariable(BR.isChecked, true));
        assertEquals(List.of(BR.color, BR.index, BR.isChecked), changed);
        assertEquals(Integer.valueOf(0xFF4CAF50), binding.getColor());
        assertEquals(Integer.valueOf(3), binding.getIndex());
        assertEquals(Boolean.TRUE, binding.getIsChecked());

        // Id 99 matches no variable and gives false; an Integer passed for isChecked fails the
        // cast to Boolean.
        assertFalse(binding.setVariable(99, 1));
        assertThrows(ClassCastException.class, () -> binding.setVariable(BR.isChecked, 1));
    }

    @Test
    public void viewsChangeOnlyWhenTheMainThreadRunsThePass() {
        AdapterMaterialColorPickerBinding binding = AdapterMaterialColorPickerBinding.inflate(inflater);
        assertTrue(binding.hasPendingBindings());
        // Before the first pass the icon keeps its inflated visibility; that pass unboxes the
        // unset isChecked to false and hides it.
        assertEquals(View.VISIBLE, binding.checkIcon.getVisibility());
        runPass();
        assertFalse(binding.hasPendingBindings());
        assertEquals(View.GONE, binding.checkIcon.getVisibility());

        binding.setIndex(5);
        assertTrue(binding.hasPendingBindings());
        assertNull(binding.colorView.getTag());
        runPass();
        // After the tag is cleared by hand, invalidateAll schedules a full pass that writes the
        // unchanged index 5 back.
        binding.colorView.setTag(null);
        binding.invalidateAll();
        runPass();
        assertEquals(5, binding.colorView.getTag());
    }
}
