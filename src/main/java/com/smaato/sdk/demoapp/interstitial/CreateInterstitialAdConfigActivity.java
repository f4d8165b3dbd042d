/*
 * Lets the user enter a name, a publisher ID and an ad space ID, either for a new interstitial ad
 * config or, when OLD_CONFIG is supplied, to edit an existing one. Every edit triggers a re-check
 * of the menu, which enables Save only when all three trimmed fields are non-empty. Saving returns
 * the new config together with the old one, or null when creating, so the caller can tell an add
 * from an update.
 */
package com.smaato.sdk.demoapp.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.smaato.sdk.demoapp.AdConfig;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.utils.BaseTextWatcher;

import java.util.Arrays;

public class CreateInterstitialAdConfigActivity extends AppCompatActivity {

    /**
     * The name may be up to 30 characters and each ID up to 20. These limits are enforced by a
     * LengthFilter on each field.
     */
    private static final int MAX_INPUT_LENGTH_NAME = 30;
    private static final int MAX_INPUT_LENGTH_ID = 20;

    public static final String NEW_CONFIG = "new_config";
    public static final String OLD_CONFIG = "old_config";

    @NonNull
    private EditText adSpaceIdEditText;
    @NonNull
    private EditText publisherIdEditText;
    @NonNull
    private EditText nameEditText;
    /**
     * Invalidating the options menu makes onPrepareOptionsMenu run again, so the Save state is
     * recalculated after every keystroke.
     */
    @NonNull
    private final TextWatcher textWatcher = new BaseTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            supportInvalidateOptionsMenu();
        }
    };

    @Nullable
    private AdConfig oldAdConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_interstitial_ad_config);

        adSpaceIdEditText = findViewById(R.id.adspace_id);
        publisherIdEditText = findViewById(R.id.publisher_id);
        nameEditText = findViewById(R.id.name);

        // If no OLD_CONFIG extra is present, oldAdConfig stays null, the fields start empty and
        // the screen acts as a create form.
        if (getIntent() != null) {
            oldAdConfig = getIntent().getParcelableExtra(OLD_CONFIG);
        }

        String adSpaceId = oldAdConfig != null ? oldAdConfig.adSpaceId : "";
        String publisherId = oldAdConfig != null ? oldAdConfig.publisherId : "";
        String name = oldAdConfig != null ? oldAdConfig.name : "";

        initEditText(adSpaceIdEditText, MAX_INPUT_LENGTH_ID, textWatcher, adSpaceId);
        initEditText(publisherIdEditText, MAX_INPUT_LENGTH_ID, textWatcher, publisherId);
        initEditText(nameEditText, MAX_INPUT_LENGTH_NAME, textWatcher, name);

        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.create_custom_ad_config_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(@NonNull Menu menu) {

        boolean isDataValid = true;
        // A field that holds only whitespace counts as empty. For example, "  " trims to "" and
        // disables Save.
        for (EditText editText: Arrays.asList(nameEditText, publisherIdEditText, adSpaceIdEditText)) {
            if (editText.getText().toString().trim().isEmpty()) {
                isDataValid = false;
                break;
            }
        }

        MenuItem saveItem = menu.findItem(R.id.save);
        saveItem.setEnabled(isDataValid);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.save:
                Intent data = new Intent();
                data.putExtra(NEW_CONFIG, new AdConfig(
                        nameEditText.getText().toString().trim(),
                        publisherIdEditText.getText().toString().trim(),
                        adSpaceIdEditText.getText().toString().trim()
                ));
                // When creating, this puts a null OLD_CONFIG. The receiver checks it to decide
                // between adding and replacing.
                data.putExtra(OLD_CONFIG, oldAdConfig);
                setResult(Activity.RESULT_OK, data);
                finish();
                return true;

            // Finishing without calling setResult gives the caller RESULT_CANCELED, so nothing is
            // saved.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initEditText(@NonNull EditText editText, int maxLength, @NonNull TextWatcher textWatcher, @NonNull String text) {

        InputFilter[] initialFilters = editText.getFilters();
        // The existing filters are copied and the length filter is appended, instead of replacing
        // any filters set elsewhere.
        InputFilter[] filters = Arrays.copyOf(initialFilters, initialFilters.length + 1);
        filters[filters.length - 1] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);
        // The watcher is added before setText, so filling in the initial text also triggers a menu
        // refresh. The text also goes through the new length filter.
        editText.addTextChangedListener(textWatcher);
        editText.setText(text);
    }
}
