package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.widget.RadioGroup;

import com.fenneLin.views.UniversalColorView;

/**
 * Switches which stored colour the picker edits, depending on the checked radio button.
 */
final class ColorModeChangeListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final ColorPicker colorPicker;

    // Intentionally does nothing.
    public static void checkpoint()
    {
    }

    ColorModeChangeListener(ColorPicker colorpicker)
    {
        colorPicker = colorpicker;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Resource id R.id.textcolor_radio selects the foreground colour; every other checked id, including
        // the -1 given when the selection is cleared, falls back to the background colour.
        if(i == R.id.textcolor_radio)
        {
            checkpoint();
            checkpoint();
            UniversalColorView view = colorPicker.colorView;
            checkpoint();
            checkpoint();
            // The indicator is set before the picker value so both show the same colour.
            view.setIndicatorColor(colorPicker.foregroundColor);
            checkpoint();
            checkpoint();
            colorPicker.showColor(colorPicker.foregroundColor);
        } else
        {
        	checkpoint();
        	checkpoint();
            colorPicker.colorView.setIndicatorColor(colorPicker.backgroundColor);
            checkpoint();
            colorPicker.showColor(colorPicker.backgroundColor);
        }
    }
}
