package com.smaato.sdk.demoapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.demoapp.databinding.ActivityHomeBinding;

/**
 * The launcher: shows the SDK version and opens each demo screen.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityHomeBinding binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.sdkVersion.setText(getString(R.string.sdk_version, SmaatoSdk.getVersion()));
        binding.settings.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
    }
}
