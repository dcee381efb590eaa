/*
 * Base for the app's Robolectric tests, offering helpers the subclasses share. click and the
 * page-moving steps idle the main looper so posted work has run before an assertion; page and
 * engines find a phrase page by its title and read the speech engines kept in its tag.
 * assertSpeechLetGoOnlyWithItsPage takes a pager just opened on the greetings plus a close action,
 * and checks which engines are shut down after a page move and after close.
 */
package com.dornemex.uzbekrussian;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the app under Robolectric and does the host's part: Robolectric creates no content
 * providers, and Firebase's apps outlive its per-test Application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * JUnit makes a new test instance per test, so this field, read at construction, holds the
     * Application of the current test.
     */
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    protected static void click(View view) {
        view.performClick();
        // Idling after performClick runs whatever the click posted to the main thread, such as
        // fragment transactions or pager moves, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStartedActivity() {
        // Each call removes the oldest recorded activity start from the shadow, so two calls
        // return two starts in order.
        return shadowOf(app).getNextStartedActivity();
    }

    protected String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; if nothing was copied getPrimaryClip returns
        // null and this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    protected static View page(ViewPager pager, String phrase) {
        // Only attached children are searched, so the phrase must be on the current page or one
        // kept beside it; a miss fails the test naming the phrase.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (phrase.equals(((TextView) page.findViewById(R.id.title)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + phrase);
    }

    /** The two speech engines a phrase page holds. */
    protected static TextToSpeech[] engines(View page) {
        // The cast assumes the page set a TextToSpeech array as its tag; any other tag throws
        // ClassCastException.
        return (TextToSpeech[]) page.getTag();
    }

    /**
     * On a pager that shows the greetings, every page shown on the second phrase speaks; moving on
     * to the third shuts the first page's engines down and leaves the others speaking, until close.
     */
    protected static void assertSpeechLetGoOnlyWithItsPage(ViewPager pager, Runnable close) {
        // Jumping to item 1 without animation keeps pages 0 to 2 attached under ViewPager's
        // default offscreen limit of one, so the greeting on page 0 is still a child.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech[] first = engines(page(pager, "Assalomu alaykum"));
        List<TextToSpeech> kept = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            click(page.findViewById(R.id.speak_first));
            click(page.findViewById(R.id.speak_second));
            // Identity comparison picks out the first page's array; the engines of every other
            // attached page are collected to check they survive the move.
            if (engines(page) != first) {
                kept.addAll(Arrays.asList(engines(page)));
            }
        }
        // At item 2, page 0 falls outside the one-page limit and is destroyed, which must shut
        // down both its engines while pages 1 to 3 keep theirs running and unstopped.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(first[0]).isShutdown() && shadowOf(first[1]).isShutdown());
        for (TextToSpeech engine : kept) {
            assertFalse(shadowOf(engine).isStopped() || shadowOf(engine).isShutdown());
        }
        // close must tear down whatever holds the pager, after which each engine kept earlier is
        // expected to be shut down.
        close.run();
        for (TextToSpeech engine : kept) {
            assertTrue(shadowOf(engine).isShutdown());
        }
    }
}
