/*
 * Builds a miles and kilometres converter screen entirely in code inside onCreate. A scroll view
 * wraps a vertical layout that stacks an ad banner, a convert button, a direction spinner, a
 * decimal input field and a large result label, in the order they are added. Pressing the button
 * reads the field, converts the value in the direction the spinner shows, and writes a sentence
 * with the result rounded to two decimals. Touch listeners on the layout and the button hide the
 * on-screen keyboard.
 */
package elena.conversormillaskilometros;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    final Context context = this;
    ScrollView scrollLayout;
    LinearLayout linearLayout,linearLayout2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Creo el scroll y el layout con el tamaño de la pantalla.Solo scrollo. En el layout de dentro, yo crear mis vistas.
        scrollLayout = new ScrollView(this);
        // Replaces the content set from the XML layout just above, so only the views created in
        // this method are shown.
        this.setContentView(scrollLayout);
        linearLayout = new LinearLayout(this);
        scrollLayout.addView(linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, 0, 0, 0);
        linearLayout.setBackgroundColor(Color.WHITE); //Color de fondo

        scrollLayout.setBackgroundColor(Color.WHITE); //Color de fondo
        //Meto el layout de Abajo.
        linearLayout2 = new LinearLayout(this);
        linearLayout.addView(linearLayout2);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setPadding(0, 0, 0, 0);
        linearLayout2.setBackgroundColor(Color.WHITE); //Color de fondo

        //ADS
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Initialises the ads SDK with the app id from resources before the banner below is
        // created and asked to load.
        MobileAds.initialize(this,getString(R.string.admob_app_id));

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId(getString(R.string.banner)); //Se coge el id del xml

        // Added first, so the banner sits at the top; each later addView call stacks its view
        // beneath the previous one.
        linearLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        final Button buttonMuestraConversion = new Button(this);
        buttonMuestraConversion.setText("Hacer la conversi\u00f3n");
        //Ocupa todo el ancho
        ActionBar.LayoutParams buttonParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.FILL_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        buttonMuestraConversion.setLayoutParams(buttonParams);
        linearLayout.addView(buttonMuestraConversion);

        // The entry texts double as direction keys: the click handler compares the selected item
        // against the second string, so changing it here means changing both comparisons too.
        ArrayList<String> array = new ArrayList<String>();
        array.add("De Kilometros a Millas");
        array.add("De Millas a Kilometros");


        // Creamos el 'combo box' y cargamos las opciones
        final Spinner spinner = new Spinner(this);

        spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, array));
        linearLayout.addView(spinner);

        final EditText myEditText = new EditText(this);

        // accept decimal numbers only
        myEditText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // define layout parameters for EditText
        ActionBar.LayoutParams editTextParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.FILL_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        myEditText.setLayoutParams(editTextParams);

        // Starts at 30, so pressing the button before typing converts 30 km to 18.64 miles.
        myEditText.setText("30");
        myEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        linearLayout.addView(myEditText);

        //RESULTADO
        final TextView tv_resultado = new TextView(getApplicationContext());
        tv_resultado.setText("");
        tv_resultado.setTextColor(Color.BLACK);
        tv_resultado.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        tv_resultado.setTypeface(null, Typeface.BOLD);
        tv_resultado.setPadding(10, 10, 10, 10);
        linearLayout.addView(tv_resultado);



        buttonMuestraConversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double resultado = 0.0, numero = 0.0;
                try {
                    // An empty or non-numeric field throws here and the handler returns, leaving
                    // the previous result on screen.
                    numero =Double.parseDouble(myEditText.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }

                // Kilometres to miles: 1 km = 0.621371 mi, so 30 becomes 18.64. numero holds the
                // typed value whichever direction is chosen, and resultado holds the result. A zero
                // input skips the math and shows 0.00.
                if (numero!=0)
                    resultado = numero * 0.621371;



                // Miles to kilometres divides by the same factor, overwriting the kilometre
                // result: 30 becomes 48.28.
                if (spinner.getSelectedItem().toString().equals("De Millas a Kilometros"))
                if (numero!=0)
                        resultado = numero / 0.621371;




                // %.2f rounds to two decimals using the default locale's separator, while numero
                // prints as a double, so 30 appears as 30.0 km equivalen a 18.64 millas.
                if (spinner.getSelectedItem().toString().equals("De Millas a Kilometros"))
                   tv_resultado.setText(numero + " millas equivalen a " + String.format("%.2f", resultado) + " km");

                else
                tv_resultado.setText(numero+ " km"+" equivalen a "+String.format("%.2f",resultado )+" millas");
            }
        });


        // dismiss the on-screen-keyboard after touching the LinearLayout or the button
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // With no flags, the keyboard is hidden however it was opened.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so other views still get the event.
                return false;
            }
        });
        buttonMuestraConversion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false here lets the button still receive its click after the keyboard
                // is hidden.
                return false;
            }
        });
    }


}
