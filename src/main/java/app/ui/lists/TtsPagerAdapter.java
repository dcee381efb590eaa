/*
 * Pages FavoriteItem entries in a ViewPager using the tts_page layout, with scrolling text and
 * translation and one button to speak each. instantiateItem creates two TextToSpeech engines per
 * page and sets their pitch and rate at once. Each engine's locale comes from a string resource
 * and is set when that engine reports a successful init. The pair is attached to the page view as
 * its tag, and destroyItem reads it back to shut the pair down when the page leaves. The firstTts
 * and secondTts fields are replaced on every new page and are not used to look up a page's
 * engines.
 */
package app.ui.lists;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;
import java.util.Locale;

import models.FavoriteItem;
import com.dornemex.uzbekrussian.R;
import app.ui.AppUtils;

public class TtsPagerAdapter extends PagerAdapter {
    float pitch = 1.0f;
    /**
     * Speech rate below the normal 1.0, so both languages are read more slowly while pitch stays
     * normal.
     */
    float speechRate = 0.6f;
    private Context context;
    private TextToSpeech firstTts, secondTts;
    private LayoutInflater inflater;
    private List items;

    public TtsPagerAdapter(Context context, List items) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = inflater.inflate(R.layout.tts_page, container, false);

        TextView title = v.findViewById(R.id.title);
        TextView subtitle = v.findViewById(R.id.subtitle);

        ImageButton secondLangBtn = v.findViewById(R.id.speak_second);
        ImageButton firstLangBtn = v.findViewById(R.id.speak_first);

        title.setMovementMethod(new ScrollingMovementMethod());
        subtitle.setMovementMethod(new ScrollingMovementMethod());

        // The text is set after the scrolling method; the translation goes into the subtitle near
        // the end of this method.
        title.setText(((FavoriteItem) items.get(position)).getText());

        // speaks the text in the first language
        final TextToSpeech[] engines = new TextToSpeech[2];
        // destroyItem relies on this tag; a page view without it would fail the cast there.
        v.setTag(engines);
        firstTts = engines[0] = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The callback fires asynchronously after init. It addresses engines[0]
                    // because firstTts may by then belong to a newer page. Missing or unsupported
                    // language data is only logged.
                    int result = engines[0].setLanguage(new Locale(context.getResources().getString(R.string.first_locale)));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.d("Constraints", "Language not supported");
                    }
                }
            }
        });
        firstTts.setPitch(pitch);
        firstTts.setSpeechRate(speechRate);
        firstLangBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // QUEUE_FLUSH stops any speech still queued on this engine before it reads the
                // text of the item at this page's position.
                engines[0].speak(((FavoriteItem) items.get(position)).getText(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        // speaks the translation in the second language
        secondTts = engines[1] = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Same init handling for the second engine, using the second_locale resource.
                    int result = engines[1].setLanguage(new Locale(context.getResources().getString(R.string.second_locale)));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.d("Constraints", "Language not supported");
                    }
                }
            }
        });
        secondTts.setPitch(pitch);
        secondTts.setSpeechRate(speechRate);
        secondLangBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                engines[1].speak(((FavoriteItem) items.get(position)).getTranslation(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        if (AppUtils.getLanguage(context).equals("my")) {
            subtitle.setText(((FavoriteItem) items.get(position)).getTranslation());
        } else {
            subtitle.setText(((FavoriteItem) items.get(position)).getTranslation());
        }

        // The page is attached to the container here, and the returned view also serves as the
        // page's key.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Shuts down the two engines that this page's view holds; the other pages keep theirs.
        ((TextToSpeech[]) ((View) object).getTag())[0].shutdown();
        ((TextToSpeech[]) ((View) object).getTag())[1].shutdown();
    }

}
