/*
 * Calls ApiViewModel's callback API and checks the results against state set through
 * CmpRepository. AndroidsInjector supplies both objects before each test. The two helpers turn
 * callbacks into blocking waits with a 30-second limit, so a callback that never arrives fails the
 * test instead of hanging it. Tests also read the default SharedPreferences that the consent code
 * writes. One test changes the default Locale, which restoreLocale puts back afterwards.
 */
package com.smaato.sdk.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.iabtcf.decoder.TCString;
import com.smaato.sdk.cmp.api.UserConsentData;
import com.smaato.sdk.cmp.repository.CmpRepository;
import com.smaato.sdk.cmp.repository.ConsentScreenType;
import com.smaato.sdk.cmp.viewmodel.api.ApiViewModel;
import com.smaato.sdk.core.AndroidsInjector;
import com.smaato.sdk.core.util.diinjection.Inject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The consent library's calls, on the objects the app's DI container builds.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiViewModelTest {

    /**
     * Stays null until inject() runs before each test.
     */
    @Inject
    ApiViewModel apiViewModel;

    @Inject
    CmpRepository cmpRepository;

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * Captured when the test object is built, before any test changes it, so restoreLocale can
     * undo the Locale.setDefault calls.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void inject() {
        AndroidsInjector.inject(this);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private UserConsentData consentData() throws Exception {
        CompletableFuture<UserConsentData> result = new CompletableFuture<>();
        // The callback completes the future. get then blocks for up to 30 seconds and throws
        // TimeoutException if the callback never fires. A null result means no consent is stored.
        apiViewModel.getUserConsentData(result::complete);
        return result.get(30, TimeUnit.SECONDS);
    }

    /**
     * With worldWide false, the answer depends on the region of the default locale (see the region
     * test).
     */
    private boolean consentNeeded(boolean worldWide) throws Exception {
        CompletableFuture<Boolean> result = new CompletableFuture<>();
        apiViewModel.checkUserConsent(worldWide, result::complete);
        return result.get(30, TimeUnit.SECONDS);
    }

    @Test
    public void consentIsNeededUntilGivenAndReadBackUntilReset() throws Exception {
        assertTrue(consentNeeded(true));
        assertNull(consentData());

        cmpRepository.acceptAll(ConsentScreenType.WELCOME_SCREEN);
        UserConsentData data = consentData();
        // The sets are compared as sets, so the order of the returned lists does not matter.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 9)), new HashSet<>(data.purposeConsent()));
        assertEquals(new HashSet<>(Arrays.asList(2, 7, 8, 9, 10)), new HashSet<>(data.purposesLegitimateInterestConsent()));
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 4, 7, 82)), new HashSet<>(data.vendorConsent()));
        assertEquals(150, data.vendorListVersion());
        assertFalse(consentNeeded(true));

        CompletableFuture<Void> reset = new CompletableFuture<>();
        // The reset reports completion through a callback with no argument. Waiting on it ensures
        // the preferences are cleared before they are checked.
        apiViewModel.resetCmpData(() -> reset.complete(null));
        reset.get(30, TimeUnit.SECONDS);
        assertNull(consentData());
        assertFalse(prefs.contains("IABTCF_TCString"));
        assertTrue(consentNeeded(true));
    }

    @Test
    public void byRegionConsentIsNeededOnlyWhereGdprApplies() throws Exception {
        // Only the default locale changes between the two checks, so the differing answers come
        // from the region alone: none for the US, needed for Germany.
        Locale.setDefault(Locale.US);
        assertFalse(consentNeeded(false));
        Locale.setDefault(Locale.GERMANY);
        assertTrue(consentNeeded(false));
    }

    @Test
    public void acceptAllAndRejectAllWriteATcStringAndTheIabValues() throws Exception {
        cmpRepository.acceptAll(ConsentScreenType.WELCOME_SCREEN);
        // The result is discarded. The call is used to wait on the view model before the
        // preferences are read.
        consentData();
        TCString accepted = TCString.decode(prefs.getString("IABTCF_TCString", null));
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 4, 7, 82)), accepted.getVendorConsent().toSet());
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 9)), accepted.getPurposesConsent().toSet());
        assertEquals(ConsentScreenType.WELCOME_SCREEN.getValue(), accepted.getConsentScreen());
        // Character i marks purpose i+1, so "1111110010" encodes purposes 1 to 6 and 9, the same
        // set decoded above. Likewise, "0100001111" below encodes 2, 7, 8, 9 and 10.
        assertEquals("1111110010", prefs.getString("IABTCF_PurposeConsents", null));
        assertEquals("0100001111", prefs.getString("IABTCF_PurposeLegitimateInterests", null));
        // Vendors 1, 2, 4 and 7 give "1101001". Then 74 zeros cover 8 to 81, and a final 1 marks
        // 82, giving 82 characters in all.
        assertEquals("1101001" + "0".repeat(74) + "1", prefs.getString("IABTCF_VendorConsents", null));
        assertEquals("11", prefs.getString("IABTCF_SpecialFeaturesOptIns", null));
        assertEquals(1, prefs.getInt("IABTCF_gdprApplies", -1));

        cmpRepository.rejectAll(ConsentScreenType.PRIVACY_SCREEN);
        consentData();
        TCString rejected = TCString.decode(prefs.getString("IABTCF_TCString", null));
        assertTrue(rejected.getPurposesConsent().isEmpty());
        assertTrue(rejected.getVendorConsent().isEmpty());
        // Rejecting keeps the creation time of the accepted string rather than starting a new one.
        assertEquals(accepted.getCreated(), rejected.getCreated());
        assertEquals("0000000000", prefs.getString("IABTCF_PurposeConsents", null));
        // With no vendor consented, the string keeps the same 82-character length as the accepted
        // one.
        assertEquals("0".repeat(82), prefs.getString("IABTCF_VendorConsents", null));
    }
}
