/*
 * Lists interstitial ad configurations. The list has one built-in entry, made from the ad space id
 * in the launching intent, followed by the entries read from AdConfigStorage. Tapping an entry
 * opens ShowInterstitialAdActivity for it. Create and edit open CreateAdConfigActivity for a
 * result, and onActivityResult applies the returned configs to both the storage and the adapter.
 * Delete removes the entry from both directly. The storage and adapter fields are set in onCreate,
 * and every later handler relies on them.
 */
package com.smaato.sdk.demoapp.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.adconfig.AdConfig;
import com.smaato.sdk.demoapp.adconfig.AdConfigAdapter;
import com.smaato.sdk.demoapp.adconfig.AdConfigStorage;
import com.smaato.sdk.demoapp.adconfig.CreateAdConfigActivity;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdsActivity extends AppCompatActivity {

    /**
     * Key under which createIntent stores the ad space id; onCreate reads it back under the same
     * key.
     */
    private static final String EXTRA_AD_SPACE_ID = "EXTRA_AD_SPACE_ID";

    private AdConfigAdapter adConfigAdapter;

    /**
     * onActivityResult uses these two codes to tell a create result from an edit result, so they
     * must stay distinct.
     */
    private static final int REQUEST_CODE_CREATE_INTERSTITIAL_AD_CONFIG = 1;
    private static final int REQUEST_CODE_EDIT_INTERSTITIAL_AD_CONFIG = 2;
    /**
     * Name passed to AdConfigStorage when it is constructed in onCreate.
     */
    private static final String PREFS_NAME = "interstitial_ad_config_storage";
    private AdConfigStorage interstitialAdConfigStorage;

    public static Intent createIntent(final Activity activity, final String adSpaceId) {
        return new Intent(activity, InterstitialAdsActivity.class)
                .putExtra(EXTRA_AD_SPACE_ID, adSpaceId);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ads);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        findViewById(R.id.create_interstitial_ad_config_button).setOnClickListener(v -> {
            final Intent intent = new Intent(InterstitialAdsActivity.this, CreateAdConfigActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CREATE_INTERSTITIAL_AD_CONFIG);
        });

        // The storage is built before the list because its saved entries are appended after the
        // built-in one.
        interstitialAdConfigStorage = new AdConfigStorage(this, PREFS_NAME);

        final String adSpaceId = getIntent().getStringExtra(EXTRA_AD_SPACE_ID);

        // A null or empty id throws, so the screen never opens with a built-in entry that lacks an
        // ad space.
        if (TextUtils.isEmpty(adSpaceId)) {
            throw new IllegalStateException("adSpaceId is missing!");
        }

        final List<AdConfig> adConfigs = createDefaultInterstitialItemsList(adSpaceId);
        // Taken before the saved configs are appended, so it counts only the built-in entries (1
        // here). The adapter receives it to tell those leading entries apart.
        final int numberOfDefaultItems = adConfigs.size();
        adConfigs.addAll(interstitialAdConfigStorage.get());

        final RecyclerView recyclerView = findViewById(R.id.interstitial_recycler_view);
        adConfigAdapter = new AdConfigAdapter(adConfigs, numberOfDefaultItems);
        adConfigAdapter.setItemClickListener(new AdConfigAdapter.ItemClickListener() {
            @Override
            public void onItemClick(AdConfig adConfig) {
                startActivity(ShowInterstitialAdActivity.createIntent(
                        InterstitialAdsActivity.this,
                        adConfig
                ));
            }

            @Override
            public void onItemEditClick(AdConfig adConfig) {
                final Intent intent = new Intent(InterstitialAdsActivity.this, CreateAdConfigActivity.class);
                // The edited config is sent under "old_config", and onActivityResult reads
                // "old_config" back from the result to know which item to replace.
                intent.putExtra("old_config", adConfig);
                startActivityForResult(intent, REQUEST_CODE_EDIT_INTERSTITIAL_AD_CONFIG);
            }

            @Override
            public void onItemDeleteClick(AdConfig adConfig) {
                // The same config is removed from the adapter and from storage, keeping the shown
                // list and the saved list in step.
                adConfigAdapter.remove(adConfig);
                interstitialAdConfigStorage.remove(adConfig);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adConfigAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow enabled in onCreate simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so nothing is added or changed.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CREATE_INTERSTITIAL_AD_CONFIG) {
                final AdConfig newConfig = data.getParcelableExtra("new_config");
                // A new config is saved and then appended to the visible list.
                interstitialAdConfigStorage.add(newConfig);
                adConfigAdapter.addItem(newConfig);
            } else if (requestCode == REQUEST_CODE_EDIT_INTERSTITIAL_AD_CONFIG) {
                final AdConfig oldConfig = data.getParcelableExtra("old_config");
                final AdConfig newConfig = data.getParcelableExtra("new_config");
                // Storage and adapter get the same old/new pair, so both replace the same entry.
                interstitialAdConfigStorage.updateItem(oldConfig, newConfig);
                adConfigAdapter.updateItem(oldConfig, newConfig);
            }
        }
    }

    /**
     * Returns a mutable ArrayList because onCreate appends the saved configs to it. It holds one
     * entry named by the interstitial format string and using the given ad space id.
     */
    private List<AdConfig> createDefaultInterstitialItemsList(final String adSpaceId) {
        final AdConfig defaultInterstitial = new AdConfig(getString(R.string.multi_ad_format_interstitial), adSpaceId);
        final List<AdConfig> items = new ArrayList<>();
        items.add(defaultInterstitial);
        return items;
    }

}
