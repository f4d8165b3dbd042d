/*
 * onCreate enables the up arrow, hides the create button, fills a list with one config per banner
 * size and binds it to a vertical RecyclerView through AdConfigAdapter. Clicking a row starts the
 * show screen with that config, while the edit and delete callbacks do nothing.
 * onOptionsItemSelected closes the screen when the up arrow is pressed.
 */
package com.smaato.sdk.demoapp.banner;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.demoapp.adconfig.AdConfig;
import com.smaato.sdk.demoapp.adconfig.AdConfigAdapter;
import com.smaato.sdk.demoapp.databinding.ActivityBannerAdsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one built-in banner config per banner size; a row opens the show screen for it.
 */
public class BannerAdsActivity extends AppCompatActivity {

    public static final String SMAATO_BANNER_AD_SPACE_ID = "139908819";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityBannerAdsBinding binding = ActivityBannerAdsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The first commit has no screen for creating banner configs.
        binding.createCustomBannerAdConfigButton.setVisibility(View.GONE);

        final List<AdConfig> adConfigs = new ArrayList<>();
        // Every size shares SMAATO_BANNER_AD_SPACE_ID and is named after its constant, so the rows
        // follow the enum's declaration order.
        for (BannerAdSize size : BannerAdSize.values()) {
            adConfigs.add(new BannerAdConfig(size.name(), SMAATO_BANNER_AD_SPACE_ID, size));
        }
        // The adapter receives the list together with its size.
        final AdConfigAdapter adConfigAdapter = new AdConfigAdapter(adConfigs, adConfigs.size());
        adConfigAdapter.setItemClickListener(new AdConfigAdapter.ItemClickListener() {
            @Override
            public void onItemClick(AdConfig adConfig) {
                // The cast cannot fail: the list built above holds only BannerAdConfig instances.
                startActivity(ShowBannerAdsActivity.createIntent(BannerAdsActivity.this, (BannerAdConfig) adConfig));
            }

            // Empty, so edit and delete taps on a row have no effect.
            @Override
            public void onItemEditClick(AdConfig adConfig) {
            }

            @Override
            public void onItemDeleteClick(AdConfig adConfig) {
            }
        });
        binding.bannerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.bannerRecyclerView.setAdapter(adConfigAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // android.R.id.home is the id the action bar gives the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
