/*
 * Robolectric tests of MainActivity's converter screen. launch builds the activity and takes the
 * button, spinner, input and result by their positions in the activity's column, so every test
 * relies on the child order that the first test checks. convert types a value, clicks and reads
 * back the result text, which the tests compare to exact strings. The touch test sends synthetic
 * events and drains the main looper before it reads the result.
 */
package elena.conversormillaskilometros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    Button button;
    Spinner spinner;
    EditText field;
    TextView result;

    @Before
    public void launch() {
        // Fixes the default locale so that the numbers match the asserted strings, which use a
        // point as the decimal separator, whatever the host's locale is.
        Locale.setDefault(Locale.US);
        activity = Robolectric.setupActivity(MainActivity.class);
        LinearLayout column = activity.linearLayout;
        // Children 0 and 1 are the inner layout and the AdView, so the controls start at index 2;
        // reordering the column breaks every cast here.
        button = (Button) column.getChildAt(2);
        spinner = (Spinner) column.getChildAt(3);
        field = (EditText) column.getChildAt(4);
        result = (TextView) column.getChildAt(5);
    }

    /**
     * Returns whatever the result shows after the click, so a click that changes nothing returns
     * the previous text.
     */
    String convert(String typed) {
        field.setText(typed);
        button.performClick();
        return result.getText().toString();
    }

    @Test
    public void startShowsTheActionBarAndTheColumnInOrder() {
        assertNotNull(activity.getSupportActionBar());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertSame(activity.scrollLayout, content.getChildAt(0));
        assertSame(activity.linearLayout2, activity.linearLayout.getChildAt(0));
        assertTrue(activity.linearLayout.getChildAt(1) instanceof AdView);
        assertEquals("Hacer la conversi\u00f3n", button.getText().toString());
        assertEquals(2, spinner.getCount());
        assertEquals("De Kilometros a Millas", spinner.getItemAtPosition(0));
        assertEquals("De Millas a Kilometros", spinner.getItemAtPosition(1));
        assertEquals("30", field.getText().toString());
        assertEquals("", result.getText().toString());
    }

    @Test
    public void kilometresToMiles() {
        assertEquals("30.0 km equivalen a 18.64 millas", convert("30"));
    }

    @Test
    public void milesToKilometres() {
        // Position 1 is "De Millas a Kilometros", as checked in the first test.
        spinner.setSelection(1);
        assertEquals("1000.0 millas equivalen a 1609.34 km", convert("1000"));
    }

    @Test
    public void emptyInputKeepsTheResultAndZeroShowsZero() {
        convert("30");
        // The empty input leaves the earlier 30 km result in place, while 0 gives 0.00 with two
        // decimals.
        assertEquals("30.0 km equivalen a 18.64 millas", convert(""));
        assertEquals("0.0 km equivalen a 0.00 millas", convert("0"));
    }

    @Test
    public void touchesHideTheKeyboardAndTheButtonStillClicks() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, 0);
        touch(activity.linearLayout, MotionEvent.ACTION_DOWN);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        imm.showSoftInput(field, 0);
        // A down event on the button must also hide the keyboard, yet the following up event must
        // still complete the click on the default "30".
        touch(button, MotionEvent.ACTION_DOWN);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        touch(button, MotionEvent.ACTION_UP);
        // A click from touch events is posted to the main looper, so it runs only when the looper
        // is drained here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30.0 km equivalen a 18.64 millas", result.getText().toString());
    }

    void touch(View view, int action) {
        // The event is at point (1,1), inside the view's top-left corner, with zero times and no
        // meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }
}
