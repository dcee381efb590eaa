package app.ui;

import consent.ConsentInformation;
import consent.ConsentRequestParameters;
import consent.UserMessagingPlatform;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.ImageListAdapter;

import com.google.android.gms.ads.MobileAds;
import com.dornemex.uzbekrussian.activity.ActivtyItems;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.dornemex.uzbekrussian.R;

import data.AppDatabase;

import models.AssetItem;

public class CategoryFragment extends Fragment {

    private static final String TAG = "ContentValues";

    private RecyclerView recyclerView;
    private ImageListAdapter categoryAdapter;
    private List categories;

    private View rootView;
    /**
     * Google Mobile Ads consent information.
     */

    private ConsentInformation consentInfo;
    /**
     * Guards against running the Mobile Ads initialization twice when both the immediate check and
     * the consent callback succeed.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);



    private AppDatabase dbHelper;






    /**
     * Initializes the Mobile Ads SDK once, while the fragment is added.
     */
    private void initializeAds() {
        // isAdded() is checked so initialization only happens while the fragment is added and
        // requireActivity() can return its activity.
        if (!isAdded()||adsInitialized.get()) {
            return;
        }

        // Get and set are separate steps, so this relies on being called on one thread.
        MobileAds.a(requireActivity());
        adsInitialized.set(true);
    }

    /**
     * Shows the consent form if required, then initializes ads when consent allows it.
     */
    private void updateConsent() {
        // The form callback may arrive after the fragment is detached, so both checks are repeated
        // here.
        if (!isAdded()||getContext()==null)
            return;

        // The callback runs even on a form error; ads still initialize if consent already permits
        // them.
        UserMessagingPlatform.b(requireActivity(), formError -> {
            if (formError != null) {
                Log.w(TAG, String.format("%s: %s", formError.a(), formError.b()));
            }

            // Consent gathering process complete, initialize the Mobile Ads SDK.
            if (consentInfo != null && consentInfo.a()) {
                initializeAds();
            }
        });
    }

    /**
     * Requests fresh consent information and then shows the form; ads may start either now or
     * after the update.
     */
    private void loadConsent(){

        if (!isAdded()||getContext()==null) {
            Log.e(TAG, "Fragment is not added.");
            return;
        }


        // Set the tag for under age of consent. false means users are not under age
        // of consent.
        ConsentRequestParameters consentRequestParameters =
                new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .a();

        // Initialize the consent information
        consentInfo = UserMessagingPlatform.getConsentInformation(getContext());



        // Try updating consent
        consentInfo.requestConsentInfoUpdate(requireActivity(), consentRequestParameters,
                this::updateConsent,
                requestConsentError -> Log.w(TAG, String.format("%s: %s",
                        requestConsentError.a(),
                        requestConsentError.b())));

        // Initialize the Mobile Ads SDK if consent already allows it.
        if (consentInfo != null && consentInfo.a()) {
            // Uses the consent state already stored, so returning users get ads without waiting
            // for the update to finish.
            initializeAds();
        }


    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The view is inflated before the database work, so the RecyclerView lookup below must
        // come after this line.
        rootView = layoutInflater.inflate(R.layout.fragment_categories, viewGroup, false);












        // db helper
        dbHelper = new AppDatabase(getContext());
        // create database
        dbHelper.createDatabase();
        // Categories are read once here; the click handler indexes this same list, so it must stay
        // in step with the adapter's data.
        categories = dbHelper.getCategories();

        // find views
        recyclerView = rootView.findViewById(R.id.categories_list);

        // prepare grid
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        categoryAdapter = new ImageListAdapter(getContext(), R.layout.item_category, categories);
        recyclerView.setAdapter(categoryAdapter);
        // Consent is loaded after the adapter is set, so the list shows even while the consent
        // request is pending.
        loadConsent();
        // implement setOnItemClickListener event on item view.
        categoryAdapter.setOnItemClickListener(new ImageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, AssetItem obj, int position) {

                Intent intent = new Intent(getContext(), ActivtyItems.class);
                // send category id to load related items
                intent.putExtra("CategoryID", ((AssetItem) categories.get(position)).getId());
                intent.putExtra("CategoryName", ((AssetItem) categories.get(position)).getName());
                // NEW_TASK is set because the intent is started with a context that may not be an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);



            }
        });

        return rootView;
    }
}
