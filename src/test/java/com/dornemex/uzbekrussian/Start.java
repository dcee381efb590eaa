package com.dornemex.uzbekrussian;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start under Robolectric, its host here: launches ActivityMain and prints the texts
 * its screen shows. Run it with the README's start command; it is not one of the tests.
 */
public class Start extends AppTest {

    @Test
    public void start() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
