/*
 * Lists rewarded ad configurations: one default entry built from the ad space id passed in the
 * intent, followed by user-created entries persisted in AdConfigStorage. Tapping a row opens
 * ShowRewardedAdActivity for that config. Create and edit go through CreateAdConfigActivity for a
 * result, and onActivityResult writes the returned config into both the storage and the adapter.
 * Deletes likewise remove the entry from both, so the list and the stored data stay in step.
 */
package com.smaato.sdk.demoapp.rewarded;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class RewardedAdsActivity extends AppCompatActivity {

    /**
     * Intent extra key under which createIntent passes the ad space id read in onCreate.
     */
    private static final String EXTRA_AD_SPACE_ID = "EXTRA_AD_SPACE_ID";
    /**
     * The two request codes let onActivityResult tell a newly created config from an edited one.
     */
    private static final int REQUEST_CODE_CREATE_REWARDED_AD_CONFIG = 1;
    private static final int REQUEST_CODE_EDIT_REWARDED_AD_CONFIG = 2;
    /**
     * Name of the storage file for user-created rewarded configs, kept apart from other ad types'
     * storage.
     */
    private static final String PREFS_NAME = "rewarded_ad_config_storage";
    private AdConfigAdapter adConfigAdapter;
    private AdConfigStorage adConfigStorage;

    /**
     * Callers must supply a non-empty ad space id, or onCreate throws.
     */
    public static Intent createIntent(Activity activity, String adSpaceId) {
        return new Intent(activity, RewardedAdsActivity.class).putExtra(EXTRA_AD_SPACE_ID, adSpaceId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewarded_ads);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.create_rewarded_ad_config_button).setOnClickListener((View v) -> {
            Intent intent = new Intent(this, CreateAdConfigActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CREATE_REWARDED_AD_CONFIG);
        });
        // Storage is created before the list is built, because stored configs are appended to it
        // below.
        this.adConfigStorage = new AdConfigStorage(this, PREFS_NAME);
        final String adSpaceId = getIntent().getStringExtra(EXTRA_AD_SPACE_ID);
        // A null or empty extra stops the screen, since the default entry cannot be built without
        // an id.
        if (TextUtils.isEmpty(adSpaceId)) {
            throw new IllegalStateException("adSpaceId is missing!");
        }

        List<AdConfig> adConfigs = createDefaultRewardedItemsList(adSpaceId);
        // Counted before stored configs are appended, so this is 1 here: the number of leading
        // default entries passed to the adapter.
        final int numberOfDefaultItems = adConfigs.size();

        adConfigs.addAll(adConfigStorage.get());

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rewarded_recycler_view);
        this.adConfigAdapter = new AdConfigAdapter(adConfigs, numberOfDefaultItems);
        this.adConfigAdapter.setItemClickListener(createItemClickListener());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adConfigAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, leave the list and the storage untouched.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CREATE_REWARDED_AD_CONFIG) {
                // The new config is added to storage and to the adapter, so it appears now and
                // after a restart.
                AdConfig newConfig = data.getParcelableExtra("new_config");
                adConfigStorage.add(newConfig);
                adConfigAdapter.addItem(newConfig);
            } else if (requestCode == REQUEST_CODE_EDIT_REWARDED_AD_CONFIG) {
                // The edit flow sends back the config it received under "old_config", which
                // identifies the entry to replace, along with the edited "new_config".
                AdConfig oldConfig = data.getParcelableExtra("old_config");
                AdConfig newConfig = data.getParcelableExtra("new_config");

                adConfigStorage.updateItem(oldConfig, newConfig);
                adConfigAdapter.updateItem(oldConfig, newConfig);
            }

        }
    }

    @NonNull
    private AdConfigAdapter.ItemClickListener createItemClickListener() {
        return new AdConfigAdapter.ItemClickListener() {
            @Override
            public void onItemClick(AdConfig adConfig) {
                // Opens the ad screen for the tapped config, whether it is the default entry or a
                // stored one.
                startActivity(ShowRewardedAdActivity.createIntent(RewardedAdsActivity.this, adConfig));
            }

            @Override
            public void onItemEditClick(AdConfig adConfig) {
                Intent intent = new Intent(RewardedAdsActivity.this, CreateAdConfigActivity.class);
                // The current config is passed under "old_config" so the create screen can edit
                // it. The same key is read back in onActivityResult.
                intent.putExtra("old_config", adConfig);
                startActivityForResult(intent, REQUEST_CODE_EDIT_REWARDED_AD_CONFIG);
            }

            @Override
            public void onItemDeleteClick(AdConfig adConfig) {
                // The entry is removed from the adapter and from storage, keeping both in step.
                adConfigAdapter.remove(adConfig);
                adConfigStorage.remove(adConfig);
            }
        };
    }

    @NonNull
    private List<AdConfig> createDefaultRewardedItemsList(String adSpaceId) {
        // The default entry takes its display name from a string resource and uses the ad space id
        // from the intent.
        AdConfig defaultRewarded = new AdConfig(getString(R.string.rewarded), adSpaceId);

        List<AdConfig> items = new ArrayList<>();
        items.add(defaultRewarded);

        return items;
    }
}
