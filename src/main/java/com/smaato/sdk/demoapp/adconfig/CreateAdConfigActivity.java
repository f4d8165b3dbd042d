/*
 * Form for creating a new ad configuration or editing one passed in under OLD_CONFIG. onCreate
 * fills the two text fields from that config, or leaves them empty, limits their length and
 * attaches a watcher that refreshes the options menu on every change. onPrepareOptionsMenu then
 * enables Save only when both fields hold non-blank text. Saving returns RESULT_OK with the
 * trimmed new config under NEW_CONFIG and the old one, which may be null, under OLD_CONFIG.
 */
package com.smaato.sdk.demoapp.adconfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.utils.BaseTextWatcher;

import java.util.Arrays;

public class CreateAdConfigActivity extends AppCompatActivity {
    /**
     * Intent extra keys shared with the caller, used to pass configs into this screen and back out
     * of it.
     */
    public static final String OLD_CONFIG = "old_config";
    public static final String NEW_CONFIG = "new_config";

    /**
     * Maximum number of characters accepted by the ad space id field and the name field.
     */
    private static final int MAX_INPUT_LENGTH_ID = 20;
    private static final int MAX_INPUT_LENGTH_NAME = 30;

    private EditText adSpaceIdEditText;
    private EditText nameEditText;
    private AdConfig oldAdConfig;
    /**
     * One watcher is shared by both fields. Any edit invalidates the menu, so onPrepareOptionsMenu
     * runs the validity check again.
     */
    private final TextWatcher textWatcher = new BaseTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            supportInvalidateOptionsMenu();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ad_config);
        adSpaceIdEditText = findViewById(R.id.adspace_id);
        nameEditText = findViewById(R.id.name);
        if (getIntent() != null) {
            oldAdConfig = getIntent().getParcelableExtra(OLD_CONFIG);
        }
        // With no old config both fields start empty, so Save starts disabled.
        var adSpaceId = oldAdConfig != null ? oldAdConfig.adSpaceId : "";
        var name = oldAdConfig != null ? oldAdConfig.name : "";
        initEditText(adSpaceIdEditText, MAX_INPUT_LENGTH_ID, textWatcher, adSpaceId);
        initEditText(nameEditText, MAX_INPUT_LENGTH_NAME, textWatcher, name);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_custom_ad_config_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // saving is only possible when every field holds non-blank text
        var views = Arrays.asList(nameEditText, adSpaceIdEditText);
        var isDataValid = true;
        for (EditText view : views) {
            // Trimming makes text made only of spaces count as empty. For example, "  " disables
            // Save, while " abc " enables it and is saved as "abc".
            if (view.getText().toString().trim().isEmpty()) {
                isDataValid = false;
                break;
            }
        }
        menu.findItem(R.id.save).setEnabled(isDataValid);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save: {
                var intent = new Intent();
                var newConfig = new AdConfig(
                        nameEditText.getText().toString().trim(),
                        adSpaceIdEditText.getText().toString().trim());
                intent.putExtra(NEW_CONFIG, newConfig);
                // Null when a new config is being created, which lets the receiver tell an
                // addition from an update.
                intent.putExtra(OLD_CONFIG, oldAdConfig);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
            // The Up button closes the screen without setting a result, so nothing is saved.
            case android.R.id.home: {
                finish();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    private void initEditText(final EditText editText,
                              final int maxLength,
                              final TextWatcher textWatcher,
                              final String data) {
        // keep the existing filters and append a length limit
        var initialFilters = editText.getFilters();
        // The copy is one slot longer than the current filter array, so the LengthFilter is added
        // after any filters the field already has.
        var filters = Arrays.copyOf(initialFilters, initialFilters.length + 1);
        filters[filters.length - 1] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);
        editText.addTextChangedListener(textWatcher);
        // The watcher is attached before setText, so filling in the initial value also triggers a
        // menu refresh.
        editText.setText(data);
    }
}
