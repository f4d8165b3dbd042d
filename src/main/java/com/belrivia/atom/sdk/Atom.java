/*
 * Starts, runs and stops an on-device analytics SDK whose state is held entirely in static fields.
 * start first checks the stored US privacy string and then asynchronous region detectors; only a
 * permitted path reaches startAtom, which assigns a persistent per-install id and fetches the
 * remote Configuration. On a successful fetch, handleOnConfigFetched initialises the database,
 * sensors, archiving and the runtime, then notifies the listener. updateCalculatedCohorts later
 * evaluates every configured cohort against history, signals, ML models or installed apps, waits
 * on a latch until each cohort has reported, and stores the matches. Because every field is
 * static, the class holds a single SDK session per process, and each getter returns whatever the
 * last fetch or calculation left behind.
 */
package com.belrivia.atom.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;

import com.belrivia.atom.sdk.consent.ConsentCountryChecker;
import com.belrivia.atom.sdk.consent.DetectionWrapper;
import com.belrivia.atom.sdk.consent.TCFApi;
import com.belrivia.atom.sdk.consent.locationaware.DnsLookupImpl;
import com.belrivia.atom.sdk.consent.locationaware.SimInfoImpl;
import com.belrivia.atom.sdk.consent.locationaware.TzSettingsImpl;
import com.belrivia.atom.sdk.database.AtomDB;
import com.belrivia.atom.sdk.database.History;
import com.belrivia.atom.sdk.gaid.GoogleAdvertisingClientInfo;
import com.belrivia.atom.sdk.ml.MLSequentialModelRunner;
import com.belrivia.atom.sdk.models.AccelerometerDBModel;
import com.belrivia.atom.sdk.models.AppInfo;
import com.belrivia.atom.sdk.models.AtomAdParameters;
import com.belrivia.atom.sdk.models.GyroscopeDBModel;
import com.belrivia.atom.sdk.models.UserSessionData;
import com.belrivia.atom.sdk.models.config.ConfigCohort;
import com.belrivia.atom.sdk.models.config.ConfigRequest;
import com.belrivia.atom.sdk.models.config.Configuration;
import com.belrivia.atom.sdk.models.config.ValidatedSensorConfig;
import com.belrivia.atom.sdk.models.config.signals.SignalUtils;
import com.belrivia.atom.sdk.models.config.signals.sensors.AtomSignalTrackManager;
import com.belrivia.atom.sdk.models.config.signals.utils.SignalManager;
import com.belrivia.atom.sdk.models.start.SessionModel;
import com.belrivia.atom.sdk.models.start.SessionStartupData;
import com.belrivia.atom.sdk.models.start.SessionStartupModel;
import com.belrivia.atom.sdk.models.start.StartupRequestData;
import com.belrivia.atom.sdk.network.http.HttpClient;
import com.belrivia.atom.sdk.network.remotesource.AtomRemoteSource;
import com.belrivia.atom.sdk.network.repository.AtomRepository;
import com.belrivia.atom.sdk.utils.fi.AtomConsumer;
import com.belrivia.atom.sdk.utils.reflection.Reflections;
import com.belrivia.atom.sdk.zip.ArchiveDBHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class Atom {

    /**
     * Holds the most recently built repository. loadConfiguration, getStartupRequestData and
     * impressionFired each build a new HttpClient-backed repository and overwrite this field.
     */
    private static AtomRepository mAtomSdkRepository;
    /**
     * Created anew in startAtom, so startAtom must run before any ML cohort is processed.
     * processMLCohort queues one runnable per ML cohort here, and each runnable calls next with
     * the configured delay once its result or setup error is handled.
     */
    private static MLSequentialModelRunner mlSequentialModelRunner;
    /**
     * Written only by the archive handler's result callback passed in finaliseStartup, so it stays
     * false until that callback reports true.
     */
    private static final AtomicBoolean isDbUploadSuccessful = new AtomicBoolean(false);

    /**
     * Serialises additions to the shared matched-cohort list, because the match callbacks may be
     * invoked from threads other than the one that built the list.
     */
    private static final Object COHORT_LOCK = new Object();
    /**
     * Feature ids reported by executeFeatureVectorSQLsRemotely. An ML cohort is evaluated only
     * when all of its feature ids are present here. stop clears the set, so after a restart ML
     * cohorts wait for the feature vectors to run again.
     */
    private static final HashSet<Integer> executedFeatures = new HashSet<>();
    /**
     * SharedPreferences key under which the per-install UUID persists across app launches.
     */
    private static final String ATOM_USER_UUID = "ATOM_USER_UUID";
    /**
     * Fully qualified class name probed on the classpath. The advertising-id lookup is attempted
     * only when this class can be found.
     */
    private static final String GOOGLE_ADVERTISING_ID_CLIENT_CLASS_NAME = "com.google.android.gms.ads.identifier.AdvertisingIdClient";

    /**
     * Key from the last start call that reached startAtom. The start overloads without a key reuse
     * it, so they need an earlier permitted start; while it is still null, start returns at once.
     */
    private static String apikey;
    /**
     * Persisted per-install UUID. It is sent as the ssid in config and startup requests and passed
     * to database archiving.
     */
    private static String sSID;
    /**
     * Replaced on every successful config fetch, including one whose shouldStart is false. While
     * it is null, the getters below return their defaults.
     */
    private static Configuration atomConfiguration;
    /**
     * Replaced by updateCalculatedCohorts and null until the first calculation finishes.
     */
    private static List<ConfigCohort> calculatedCohorts;
    /**
     * First element is the local time at which a signal timestamp arrived, second is the timestamp
     * string itself.
     */
    private static Pair<String, String> timeStamps;
    /**
     * Replaced wholesale by setInstalledApps. getInstalledApps returns this same list object
     * rather than a copy.
     */
    private static final ArrayList<AppInfo> appInfoList = new ArrayList<>();
    private static String testURL;

    /**
     * Set to true when a fetch reaches handleOnConfigFetched and to false when a fetch fails. stop
     * does not reset it.
     */
    private static boolean isConfigurationFetchSuccessful;
    /**
     * Set only when SignalUtils hands back non-null device info during startup.
     */
    private static SignalManager signalManager;

    public static String getTestURL() {
        return testURL;
    }

    public static void setTestURL(String testURL) {
        Atom.testURL = testURL;
    }

    public static void updateCalculatedCohorts(boolean updateCohorts, Context context){
        // Taken as a local copy so the history callback works on the configuration seen at call
        // time, even if a later fetch replaces the field meanwhile. Without a fetched
        // configuration the method does nothing.
        final Configuration configuration = atomConfiguration;
        if(configuration == null){
            return;
        }
        try {
            // calculateCohorts blocks on a latch until every cohort has counted down, so the field
            // is replaced only after all matching finishes inside this history callback.
            AtomDB.getHistory(history -> calculatedCohorts = calculateCohorts(configuration, history, context));

            // Runs independently of the cohort calculation. A null timestamp leaves the stored
            // pair unchanged.
            AtomDB.getSignalTimeStamp(signal -> {
                if(signal != null) {
                    AtomLogger.infoLog(Atom.class.getSimpleName(), "Signal timestamp: " + signal);
                    sendRefreshRateToDemoApp(signal);
                }
            });
        } catch (Exception exception) {
            AtomLogger.errorLog(Atom.class.getSimpleName(), "Failed to fetch settings info. Error: " + exception.getMessage());
            // On a synchronous failure the matched list is reset to empty, so getCalculatedCohorts
            // does not keep returning matches from an earlier run.
            calculatedCohorts = new ArrayList<>();
        }
    }
    private static void sendRefreshRateToDemoApp(String refreshRate) {
        // Pattern yields the abbreviated month, day, four-digit year, 12-hour time and AM/PM
        // marker in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        // Pairs the local time of receipt with the received signal timestamp; callers read it back
        // through getTimeStamps.
        timeStamps = new Pair<>(currentDate, refreshRate);
    }

    public static int getTotalCohorts(){
        // Counts every cohort in the configuration, not only the matched ones, and gives 0 before
        // any configuration has been fetched.
        int calculatedCohortsCount = 0;
        if(atomConfiguration != null){
            calculatedCohortsCount = atomConfiguration.cohorts().size();
        }
        return calculatedCohortsCount;
    }
    public static List<ConfigCohort> getCalculatedCohorts(){
        return calculatedCohorts;
    }
    public static SignalManager getSignalManager(){return signalManager;}

    public static Pair<String, String> getTimeStamps(){
        return timeStamps;
    }
    // true - sending history enabled, true gesture collection enabled
    public static Pair<Boolean, Boolean> getAtomHistoryStatusConfiguration(){
        // First value is sendHistoryOnStart, second is enableGestureCollection. Both are false
        // until a configuration has been fetched.
        if(atomConfiguration != null){
            return Pair.create(atomConfiguration.sendHistoryOnStart(), atomConfiguration.enableGestureCollection());
        }else
            return Pair.create(false, false);
    }

    public static Map<String, Object> getAccelerometerGyroscopeData() {
        // Snapshot of the sensor settings for display. The two enable flags are stored as the
        // strings "True" or "False", while the numeric settings keep their own types.
        if(atomConfiguration != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ACCELEROMETER", atomConfiguration.enableAccelerometerDataCollection() ? "True" : "False");
            map.put("GYROSCOPE", atomConfiguration.enableGyroscopeDataCollection() ? "True" : "False");
            map.put("FREQUENCY", atomConfiguration.accelerometerGyroscopeFrequency());
            map.put("MAX_ACC_GYRO_DB_LIMIT", atomConfiguration.accelerometerGyroscopeMaxLimit());
            map.put("BATCH_SIZE", atomConfiguration.accelerometerGyroscopeBatchSize());
            map.put("BATCH_OPERATION_IN_MILLIS", atomConfiguration.accelerometerGyroscopeMaxBatchLimitMs());
            // Map.copyOf returns an unmodifiable map, so callers cannot alter the snapshot.
            return Map.copyOf(map);
        }
        // Before a configuration exists, callers get an empty immutable map rather than null.
        return Collections.emptyMap();
    }
    public static boolean isDbUploadSuccessful(){
        return isDbUploadSuccessful.get();
    }

    /**
     * Initialises the SDK after checking the CCPA and GDPR consent state.
     *
     * @param context Android application context
     * @param apikey Atom provided API key
     * @param isforTestDB passed on to the database initialisation
     * @param initialisationListener notified with the initialisation result
     */
    public static void start(final Context context, final String apikey, final boolean isforTestDB,
                             final AtomInitialisationListener initialisationListener) {

        // A null context or key returns silently, without ever calling the listener.
        if (context == null || apikey == null) {
            return;
        }

        // Only a stopped runtime may start. A repeated call while the SDK is running logs and
        // returns without notifying the listener.
        if (!AtomRuntime.isStopped()) {
            AtomLogger.infoLog(Atom.class.getSimpleName(),"Atom started again, return back");
            return;
        }

        // Runs before the asynchronous consent checks. Every later exit path reports through the
        // listener or through startAtom.
        AtomRuntime.initialise();

        // One checker, built from SIM, time zone and DNS sources, is shared by both the CCPA-path
        // and the GDPR-path detectors.
        final ConsentCountryChecker consentCountryChecker = getConsentCountryChecker(context);

        // Accumulates whichever consent string the chosen path forwards. loadConfiguration later
        // adds the key, ssid and date.
        final ConfigRequest.Builder configRequestBuilder = ConfigRequest.builder();
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the IAB US privacy string from the app's default shared preferences.
        final String ccpaString = sharedPreferences.getString("IABUSPrivacy_String", null);

        // Only a four-character value counts as present. A value of any other length takes the
        // else branch, exactly as if it were absent.
        if (ccpaString != null && !TextUtils.isEmpty(ccpaString) && ccpaString.length() == 4) {
            // The third character, compared case-insensitively, decides opt-out: for "1YYN" it is
            // 'Y' and startup fails without any region detection, while "1YNN" goes on to
            // detection.
            if (Character.toUpperCase(ccpaString.charAt(2)) == 'Y') {
                atomCheckFailed(initialisationListener, "user opting out from CCPA");
                return;
            } else {
                // With a valid string that does not opt out, a positive detection forwards the
                // string in the config request. A false or null result falls through to the GDPR
                // check.
                DetectionWrapper.getInstance().createLGPDLocationDetector(consentCountryChecker, isCCPALocation -> {
                    if (isCCPALocation != null && isCCPALocation) {
                        configRequestBuilder.setCcpaString(ccpaString);
                        startAtom(context, apikey, isforTestDB, initialisationListener, configRequestBuilder);
                    } else {
                        checkForNonCCPALocations(consentCountryChecker, sharedPreferences, configRequestBuilder, context,
                                apikey, isforTestDB, initialisationListener);
                    }
                });
            }
        } else {
            // Without a valid privacy string, a positive detection refuses to start. A false or
            // null result goes on to the GDPR check.
            DetectionWrapper.getInstance().createLGPDLocationDetector(consentCountryChecker, isCCPALocation -> {
                if (isCCPALocation != null && isCCPALocation) {
                    atomCheckFailed(initialisationListener, "user is in CCPA region with invalid consent");
                    // Only ends the detector callback; the failure has already been reported to
                    // the listener.
                    return;
                } else {
                    checkForNonCCPALocations(consentCountryChecker, sharedPreferences, configRequestBuilder, context, apikey,
                            isforTestDB, initialisationListener);
                }
            });
        }
    }

    private static void startAtom(final Context context, final String apikey, final boolean isforTestDB,
                                  final AtomInitialisationListener initialisationListener,
                                  final ConfigRequest.Builder configRequestBuilder) {
        // Reached only after a consent path allows it. The key is stored here so the keyless start
        // overloads and later requests can reuse it.
        Atom.apikey = apikey;
        // Returns the same id on every later start, because it is read back from preferences.
        sSID = setupAndAssignUUID(context);
        // A fresh runner per start, so no queued ML work from an earlier session carries over.
        mlSequentialModelRunner = new MLSequentialModelRunner();
        initAndLoadConfigs(apikey, sSID, initialisationListener, context, configRequestBuilder, isforTestDB);
    }

    private static String setupAndAssignUUID(final Context context) {
        // Creates a random UUID only when none is stored yet. apply writes asynchronously, while
        // the new value is returned at once.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String ssid = sharedPreferences.getString(ATOM_USER_UUID, null);
        if (ssid == null) {
            ssid = UUID.randomUUID().toString();
            sharedPreferences.edit().putString(ATOM_USER_UUID, ssid).apply();
        }
        return ssid;
    }

    private static void initialiseAtomDBAndFinaliseStartup(Configuration configuration, Context context, boolean isforTestDB,
                                                           AtomInitialisationListener initialisationListener) {
        try {
            // The database is initialised first, because the history read, finaliseStartup and the
            // feature-vector SQL issued afterwards all rely on it.
            AtomDB.initialise(isforTestDB, context, aBoolean -> AtomLogger.infoLog(Atom.class.getSimpleName(),"isOffsetCheckTaskCompleted: " + aBoolean));
            // The history value itself is ignored; the read only serves to start the
            // advertising-id lookup once history is available.
            AtomDB.getHistory(history -> getGAIDInfo(context));
            // Notifies the listener with true on success. With a null configuration it returns
            // early without calling the listener at all.
            finaliseStartup(configuration, initialisationListener, context);
            // signalManager is replaced only when device info arrives non-null; otherwise it keeps
            // its previous value.
            SignalUtils.getDeviceInfoDetails(signalManagers -> {
                if (signalManagers != null) {
                    AtomLogger.infoLog(Atom.class.getSimpleName(), "Device info details: " + signalManagers.toString());
                    signalManager = signalManagers;}
            },context);
        } catch (AtomException exception) {
            AtomLogger.errorLog(Atom.class.getSimpleName(), "Error starting Atom SDK: " + exception.getMessage());
            if (initialisationListener != null) {
                initialisationListener.onInitialised(false);
            }
        }
    }

    private static void initAndLoadConfigs(final String apikey, final String sSID,
                                           final AtomInitialisationListener initialisationListener,
                                           final Context context,
                                           final ConfigRequest.Builder configRequestBuilder,
                                           final boolean isforTestDB) {
        // Forwards its arguments unchanged to loadConfiguration.
        loadConfiguration(apikey, sSID, initialisationListener, context, configRequestBuilder, isforTestDB);
    }

    /**
     * Initialises the SDK with the previously stored API key.
     *
     * @param context Android application context
     */
    public static void start(final Context context, final boolean isforTestDB) throws AtomException {
        // Reuses the key stored by an earlier start. If no start has reached startAtom, the key is
        // null and the call returns at once.
        start(context, getStoredApiKey(), isforTestDB, null);
    }

    public static void start(final Context context, final boolean isforTestDB,
                             final AtomInitialisationListener initialisationListener) {
        // Same as the overload above, but the listener receives the outcome of this call.
        start(context, getStoredApiKey(), isforTestDB, initialisationListener);
    }

    /**
     * Formats the map as "{key:value, key:value}" in the map's iteration order and hands that text
     * to the database. For example, a=1 and b=2 give "{a:1, b:2}". A null or empty map is only
     * logged.
     */
    public static void sendAdSessionData(final Map<String, Object> atomAdSessionData) {

        if (atomAdSessionData != null && !atomAdSessionData.isEmpty()) {
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{");

            for (Map.Entry<String, Object> entry : atomAdSessionData.entrySet()) {
                stringBuilder.append(entry.getKey())
                        .append(":")
                        .append(entry.getValue())
                        .append(", ");
            }

            // Removes the trailing ", " left by the loop. With at least one entry the builder
            // already holds three or more characters here.
            if (stringBuilder.length() > 1) {
                stringBuilder.setLength(stringBuilder.length() - 2);
            }

            stringBuilder.append("}");
            AtomLogger.infoLog(Atom.class.getSimpleName(),"Ad session data fetched: " + stringBuilder);

            AtomDB.sendAdSessionData(stringBuilder.toString(), aBoolean -> AtomLogger.infoLog(Atom.class.getSimpleName(),"Ad session data stored: " + aBoolean));
        } else {
            AtomLogger.infoLog(Atom.class.getSimpleName(),"Ad session data is null");
        }
    }

    public static void stop(final AtomStopListener atomStopListener) {
        // Stopping is idempotent: when already stopped, the listener gets true immediately and
        // nothing else runs.
        if (AtomRuntime.isStopped()) {
            // just return back
            if (atomStopListener != null) {
                atomStopListener.onStopped(true);
            }
            return;
        }

        // Stopping all other operations from Atom
        AtomDB.stopFlushAndFeatureVectorTracking();
        executedFeatures.clear();
        // The listener call and the release of sensor threads both run only once the runtime
        // reports that it has stopped.
        AtomRuntime.stopAtom(aBoolean -> {
            if (atomStopListener != null) {
                atomStopListener.onStopped(true);
            }
            // Sensor threads are released whether or not a listener was given.
            onAppShutdown();
        });
    }

    public static boolean isAtomDisabled() {
        // True only in the STOPPED state; any other runtime state counts as not disabled.
        return AtomRuntime.getState().equals(AtomRuntime.State.STOPPED);
    }

    /**
     * @return Boolean for Atom Configuration is fetched successfully or not
     */
    public static boolean isConfigurationFetchSuccessful() {
        return isConfigurationFetchSuccessful;
    }

    private static String getStoredApiKey() {
        // Returns null until a start call has reached startAtom.
        return apikey;
    }

    /**
     * Receives true only from finaliseStartup. Consent refusal, fetch failure, a configuration
     * with shouldStart false and a database initialisation error all report false.
     */
    public interface AtomInitialisationListener {
        void onInitialised(final boolean status);
    }

    /**
     * stop only ever passes true, both when already stopped and after the runtime confirms it has
     * stopped.
     */
    public interface AtomStopListener {
        void onStopped(final boolean status);
    }

    private static StartupRequestData getStartupRequestData(final List<Integer> cohorts,
                                                            final SessionStartupModel sessionStartupModel){

        // Builds a new repository and overwrites the shared field before assembling the request.
        final HttpClient httpClient = HttpClient.builder().build();
        final AtomRemoteSource atomRemoteSource = new AtomRemoteSource(httpClient);
        mAtomSdkRepository = new AtomRepository(atomRemoteSource);

        final StartupRequestData.Builder startUpRequest = StartupRequestData.builder();
        final SessionStartupData.Builder startupData = SessionStartupData.builder();
        startupData.setCohorts(cohorts);

        // Copies the count, seconds and session list from the given model into a fresh history
        // model for the request.
        final SessionStartupModel.Builder builder = SessionStartupModel.builder();
        builder.setCount(sessionStartupModel.count());
        builder.setSeconds(sessionStartupModel.seconds());
        builder.setSessions(sessionStartupModel.sessions());
        startupData.setHistory(builder.build());
        // Uses the key and ssid currently stored in the static fields, not values passed in.
        return startUpRequest.setApiKey(apikey).setSSID(sSID).setSessionStartup(startupData.build()).build();
    }

    private static void sendStartupDataRequest(final AtomConsumer<Boolean> atomConsumer,
                                               final StartupRequestData startupRequestData){
       try {
           // Maps the two listener outcomes to true and false on the consumer. The status argument
           // of the success callback is not consulted.
           mAtomSdkRepository.sendStartupData(startupRequestData, new AtomRepository.AtomStartupAPIListener() {
               @Override
               public void onStartupDataSent(Boolean status) {
                   if (atomConsumer != null) {
                       atomConsumer.accept(true);
                   }
               }

               @Override
               public void onStartupSentFailed(String errorString) {
                   if (atomConsumer != null) {
                       atomConsumer.accept(false);
                   }
               }
           });
       } catch (Exception exception){
           AtomLogger.errorLog(Atom.class.getSimpleName(),"Failed to send startup data. Error: " + exception.getMessage());
           if (atomConsumer != null) {
               atomConsumer.accept(false);
           }
       }
    }

    private static void sendStartupData(final SessionStartupModel sessionStartupModel,
                                        final List<Integer> matchedCohorts,
                                        final AtomConsumer<Boolean> atomConsumer) {
        try {
            // All four values must be non-null; otherwise the consumer receives false and no
            // request is built.
            if (sessionStartupModel != null && matchedCohorts != null && apikey != null && sSID != null) {
                StartupRequestData startupRequestData = getStartupRequestData(matchedCohorts, sessionStartupModel);
                sendStartupDataRequest(atomConsumer, startupRequestData);
            } else {
                if (atomConsumer != null) {
                    atomConsumer.accept(false);
                }
            }
        } catch (Exception exception) {
            AtomLogger.errorLog(Atom.class.getSimpleName(), "Failed to send start up data. Error: " + exception.getMessage());
            if (atomConsumer != null) {
                atomConsumer.accept(false);
            }
        }
    }

    private static void loadConfiguration(final String apikey, final String sSID,
                                          final AtomInitialisationListener initialisationListener,
                                          final Context context,
                                          final ConfigRequest.Builder configRequestBuilder,
                                          final boolean isforTestDB) {
        // Each fetch builds a fresh client and repository and replaces the shared repository
        // field.
        final HttpClient httpClient = HttpClient.builder().build();
        final AtomRemoteSource atomRemoteSource = new AtomRemoteSource(httpClient);
        mAtomSdkRepository = new AtomRepository(atomRemoteSource);
        // The config request carries the key, the ssid and a date of "0", in addition to any
        // consent string set earlier.
        configRequestBuilder.setApiKey(apikey).setssid(sSID).setDate("0");

        try {
            mAtomSdkRepository.loadConfiguration(configRequestBuilder, new AtomRepository.AtomRepositoryListener() {
                @Override
                public void onConfigurationFetched(Configuration configuration) {
                    handleOnConfigFetched(configuration, isforTestDB, context, initialisationListener);
                }

                @Override
                public void onConfigurationFetchFailed(AtomException exception) {
                    // On fetch failure the flag goes false, the listener hears false, and the
                    // runtime is stopped without a callback.
                    isConfigurationFetchSuccessful = false;
                    if (initialisationListener != null) {
                        initialisationListener.onInitialised(false);
                    }
                    AtomLogger.errorLog(Atom.class.getSimpleName(), "Error during AtomDB initialisation Error: " + exception.getMessage());
                    AtomRuntime.stopAtom(null);
                }
            });
        } catch (Exception exception){
            AtomLogger.errorLog(Atom.class.getSimpleName(), "Error during AtomDB initialisation. Error: " + exception.getMessage());
                if (initialisationListener != null) {
                    initialisationListener.onInitialised(false);
                }
        }
    }

    private static void handleOnConfigFetched(Configuration configuration, boolean isforTestDB, Context context, AtomInitialisationListener initialisationListener) {
        // The flag and the stored configuration are set before the shouldStart check, so the
        // getters also reflect a configuration that told the SDK not to start.
        isConfigurationFetchSuccessful = true;
        atomConfiguration = configuration;
        // A null configuration skips this check and continues: the database is still initialised,
        // while finaliseStartup returns early.
        if (configuration != null && !configuration.shouldStart()) {
            AtomRuntime.stopAtom(null);
            if (initialisationListener != null) {
                initialisationListener.onInitialised(false);
            }
            return;
        }

        //initialise the atom DB
        initialiseAtomDBAndFinaliseStartup(configuration, context, isforTestDB, initialisationListener);

        // Flush and feature-vector SQL run only after the database initialisation above. Each
        // executed feature id is recorded through executedFeatures::add.
        if (configuration != null && !configuration.flush().isEmpty()) {
            AtomDB.flushTablesRemotely(configuration.flush());
        }

        if (configuration != null && !configuration.featureVectors().isEmpty()) {
            AtomDB.executeFeatureVectorSQLsRemotely(configuration.featureVectors(), executedFeatures::add);
        }
        if (configuration != null)
            AtomLogger.infoLog(Atom.class.getSimpleName(), configuration.toString());
        AtomLogger.infoLog(Atom.class.getSimpleName(), "onConfigurationFetched Configuration fetched");
    }

    public static void sendImpressionsData(final AtomAdParameters atomAdParameters,
                                            AtomRepository mAtomSdkRepository) {
        // The caller supplies the repository, and the result is only logged.
        mAtomSdkRepository.sendImpressionsData(atomAdParameters, status -> {
            if (status) {
                AtomLogger.infoLog(Atom.class.getName(), "sendImpressionsData Impressions event data sent successfully");
            } else {
                AtomLogger.errorLog(Atom.class.getName(), "Failed to send impressions event data to the back-end");
            }
        });
    }

    private static ConsentCountryChecker getConsentCountryChecker(final Context context){
        // Combines SIM, time zone and DNS lookups into one checker for the region detectors.
        return new ConsentCountryChecker(context,
                new SimInfoImpl(context),
                new TzSettingsImpl(context),
                new DnsLookupImpl());
    }

    private static void finaliseStartup(Configuration configuration,
                                        final AtomInitialisationListener initialisationListener, Context context) {

        // A null configuration skips all sensor, interval, archiving and runtime steps, and the
        // listener is not called.
        if (configuration == null) {
            return;
        }
        AtomLogger.infoLog(Atom.class.getSimpleName(), "Cohorts found from server: " + configuration.cohorts().size());

        // Sensors are configured before the runtime starts, from the six sensor settings in the
        // configuration.
        handleAccelerometerGyroscope(configuration.enableAccelerometerDataCollection(),
                configuration.enableGyroscopeDataCollection(),
                configuration.accelerometerGyroscopeFrequency(),
                configuration.accelerometerGyroscopeMaxLimit(),
                configuration.accelerometerGyroscopeBatchSize(),
                configuration.accelerometerGyroscopeMaxBatchLimitMs(),
                context);

        // set the usages write interval
        // backend is giving in seconds, converting to milliseconds internally.
        if (configuration.refreshRateInSeconds() > 0) {
            // Converts seconds to milliseconds, so 30 becomes 30000. A value of zero or below
            // leaves the current interval unchanged.
            AtomRuntime.setUsageWriteInterval(configuration.refreshRateInSeconds() * 1000);
        }

        // archiveLocalDB Check
        final ArchiveDBHandler archiveDBHandler = new ArchiveDBHandler(context,
                configuration.archiveLocalDB(),
                configuration.archiveSeparateTables());
        // Startup increments are recorded before archiving runs. The archive result is later
        // stored through isDbUploadSuccessful::set.
        archiveDBHandler.handleStartupIncrements();
        archiveDBHandler.handleDatabaseArchiving(apikey, sSID, isDbUploadSuccessful::set);

        // The runtime starts only after sensors, interval and archiving are set up; the listener
        // is told true only after that.
        AtomRuntime.startAtom(context);

        if (initialisationListener != null) {
            initialisationListener.onInitialised(true);
        }
    }

    private static ValidatedSensorConfig validateAndAdjustSensorParameters(
        int accelerometerGyroscopeMaxLimit,
        int batchSizeInput,
        long maxBatchTimeMillisInput) {

        // Clamps the three limits to minimums and logs each adjustment. For example, max 2000,
        // batch 5000 and time 1000 give max 3000; batch 5000 is then at least 3000 and resets to
        // 100; time becomes 60000.
        int effectiveMaxRecords = accelerometerGyroscopeMaxLimit;
        int effectiveBatchSize = batchSizeInput;
        long effectiveMaxBatchTimeMillis = maxBatchTimeMillisInput;

        if (effectiveMaxRecords < 3000){
            AtomLogger.errorLog(Atom.class.getSimpleName(), "AccelerometerGyroscopeMaxLimit should be greater than default(3000) value.");
            effectiveMaxRecords = 3000;
        }
        if (effectiveBatchSize < 100){
            effectiveBatchSize = 100;
            AtomLogger.errorLog(Atom.class.getSimpleName(), "AccelerometerGyroscopeMaxBatchSize should be greater than default(100) value.");
        }
        // Compares against the already-raised maximum. Since that maximum is at least 3000,
        // resetting the batch to 100 always leaves it below the maximum.
        if (effectiveBatchSize >= effectiveMaxRecords){
            effectiveBatchSize = 100;
            AtomLogger.errorLog(Atom.class.getSimpleName(), "AccelerometerGyroscopeBatchSize should be less than AccelerometerGyroscopeMaxLimit.");
        }

        if(effectiveMaxBatchTimeMillis < 60000L){
            AtomLogger.errorLog(Atom.class.getSimpleName(), "AccelerometerGyroscopeMaxBatchLimitMs should be greater than default(60000) value.");
            effectiveMaxBatchTimeMillis = 60000L;
        }

        // After the clamps above, effectiveBatchSize is at least 100, so this takes the first
        // branch and both batch fields carry the same number.
        int effectiveBatchSizeFinal = (effectiveBatchSize > 0) ? effectiveBatchSize : 100; // Default to 100

        return new ValidatedSensorConfig(effectiveMaxRecords, effectiveBatchSize, effectiveMaxBatchTimeMillis, effectiveBatchSizeFinal);
    }
    private static void handleAccelerometerGyroscope(boolean enableAccelerometer, boolean enableGyroscope,
                                                     int accelerometerGyroscopeFrequency, int accelerometerGyroscopeMaxLimit,
                                                     int batchSize, long maxBatchTimeMillis, Context context){
        // With both sensors disabled, tracking is stopped and validation is skipped entirely.
        if (!enableAccelerometer && !enableGyroscope) {
            AtomLogger.infoLog(Atom.class.getSimpleName(), "Both Accelerometer and Gyroscope are disabled, stopping managers.");
            AtomSignalTrackManager.stop();
            return;
        }

        ValidatedSensorConfig config = validateAndAdjustSensorParameters(
            accelerometerGyroscopeMaxLimit,
            batchSize,
            maxBatchTimeMillis);

        // Only the frequency is mapped to a delay constant; the validated limits are passed
        // through as numbers.
        int androidSensorDelay = mapFrequencyToSensorDelay(accelerometerGyroscopeFrequency);

        // Both consumers are bound to the validated record cap, which each inserted batch is
        // checked against.
        AtomConsumer<List<AccelerometerDBModel>> accelConsumer = 
            getAccelerometerBatchConsumer(config.getMaxDbRecords());
        AtomConsumer<List<GyroscopeDBModel>> gyroConsumer = 
            getGyroscopeBatchConsumer(config.getMaxDbRecords());

       // Initialisation receives the consumers, delay, batch size and batch time before start is
       // called with the enable flags.
       AtomSignalTrackManager.initialize(
           context,
           accelConsumer,
           gyroConsumer,
           androidSensorDelay,
           config.getEffectiveBatchSize(),
           config.getMaxBatchTimeMillis()
       );
        
        // Start sensors based on configuration.
        AtomSignalTrackManager.start(enableAccelerometer, enableGyroscope,
            config.getMaxDbRecords(), config.getBatchSize());
    }

    private static AtomConsumer<List<AccelerometerDBModel>> getAccelerometerBatchConsumer(int effectiveMaxRecords){
        // Define callback for Accelerometer (Data Consumer)
        return batch -> {
            // Null or empty batches are dropped. Each non-empty batch is inserted with the record
            // cap, and the store result is only logged.
            if (batch != null && !batch.isEmpty()) {
                AtomLogger.debug(Atom.class.getSimpleName() + "Accelerometer consumer triggered for batch size: " + batch.size());
                AtomDB.insertAccelerometerBatch(batch, effectiveMaxRecords, success -> {
                    AtomLogger.infoLog(Atom.class.getSimpleName(), "Accel batch store result: " + success);
                });
            }
        };
    }

    private static AtomConsumer<List<GyroscopeDBModel>> getGyroscopeBatchConsumer(int effectiveMaxRecords){
        return batch -> {
            // Same handling as the accelerometer consumer: empty batches are skipped, and the
            // store result is only logged.
            if (batch != null && !batch.isEmpty()) {
                AtomLogger.debug(Atom.class.getSimpleName() + "Gyroscope consumer triggered for batch size: " + batch.size());
                AtomDB.insertGyroscopeBatch(batch, effectiveMaxRecords, success -> {
                    AtomLogger.infoLog(Atom.class.getSimpleName(), "Gyro batch store result: " + success);
                });
            }
        };
    }

    /** Helper to map Hz to Android Sensor Delay Constants. Static helper. */
    private static int mapFrequencyToSensorDelay(int frequencyHz) {
        // Thresholds map frequencies as follows: 100 Hz and above to FASTEST, 50–99 to GAME, 15–49
        // to UI, and anything lower to NORMAL. For example, 60 gives GAME, 20 gives UI and 10
        // gives NORMAL.
        if (frequencyHz >= 100) { return SensorManager.SENSOR_DELAY_FASTEST; }
        if (frequencyHz >= 50)  { return SensorManager.SENSOR_DELAY_GAME; }
        if (frequencyHz >= 15)  { return SensorManager.SENSOR_DELAY_UI; }
        if (frequencyHz >= 0)   { return SensorManager.SENSOR_DELAY_NORMAL; } // Handle 0 Hz request
        // Negative frequencies also fall back to NORMAL.
        return SensorManager.SENSOR_DELAY_NORMAL; // Default fallback for < 0 Hz (invalid)
    }

    /**
     * Releases the sensor tracking threads.
     */
    public static void onAppShutdown() {
        // Also runs from the stop callback, so stopping the SDK releases the sensor threads as
        // well.
        AtomLogger.infoLog(Atom.class.getSimpleName(), "Application shutting down, requesting background thread shutdown.");
        AtomSignalTrackManager.release();
    }

    private static boolean areAllFeaturesForCohortExecuted(final List<Integer> featureUUid) {
        // A null or empty id list counts as executed, so such an ML cohort goes straight to the
        // runner. Otherwise every id must be present, and duplicate ids do not change the outcome.
        if (featureUUid == null || featureUUid.isEmpty()) {
            return true;
        }
        return executedFeatures.containsAll(featureUUid);
    }

    private static List<ConfigCohort> calculateCohorts(final Configuration configuration,
                                               final History history,
                                               final Context context) {
        // Shared with the match callbacks, which add to it only under COHORT_LOCK. The same list
        // object is stored and returned.
        List<ConfigCohort> matchedCohortsList = new ArrayList<>();
        if (configuration == null){
            return matchedCohortsList;
        }

        final List<ConfigCohort> cohorts = configuration.cohorts();
        // Sized to the cohort count. Every path in the process methods counts it down, so await
        // returns only after each cohort has reported. With no cohorts the count is zero, and
        // await returns at once.
        final CountDownLatch cohortsCountDownLatch = new CountDownLatch(cohorts.size());

        for (final ConfigCohort cohort : cohorts) {
            try {
                processSingleCohort(cohort, history, context, matchedCohortsList, cohortsCountDownLatch, configuration);
            } catch (Exception e) {
                AtomLogger.errorLog(Atom.class.getSimpleName(), "Unhandled error processing cohort " + (cohort != null && cohort.getName() != null ? cohort.getName() : "UNKNOWN") + ". Error: " + e.getMessage());
                // Counts down for a cohort whose processing threw outside the per-type handlers,
                // so the wait can still finish.
                cohortsCountDownLatch.countDown(); // Ensure countdown on unhandled exception
            }
        }


        try {
            // Waits with no timeout. An interrupt is logged, and the matches collected so far are
            // stored and returned.
            cohortsCountDownLatch.await();
        } catch (InterruptedException e) {
            AtomLogger.errorLog(Atom.class.getSimpleName(),"Error during cohort match latch await process was interrupted. Error: " + e.getMessage());
        }
        // Persists the matched cohorts; the store result is only logged.
        AtomDB.insertOrUpdateMatchedCohorts(matchedCohortsList, aBoolean -> AtomLogger.infoLog(Atom.class.getSimpleName(), "Cohorts data stored in db: "+ aBoolean));
        return matchedCohortsList;
    }

    private static void processSingleCohort(ConfigCohort cohort, History history, Context context, List<ConfigCohort> matchedCohortsList, CountDownLatch cohortsCountDownLatch, Configuration configuration) {
        // Context is set first so that any matcher below can use it.
        cohort.setContext(context); // Set context for each cohort

        // Check order sets precedence: signal, ML, event, history, installed apps, then other. A
        // cohort flagged as more than one type takes the first branch that matches.
        if (cohort.isSignal()) {
            processSignalCohort(cohort, matchedCohortsList, cohortsCountDownLatch);
        } else if (cohort.isML()) {
            processMLCohort(cohort, context, matchedCohortsList, cohortsCountDownLatch, configuration);
        } else if (cohort.isEvent()) {
            processEventCohort(cohort, cohortsCountDownLatch);
        } else if (isHistoryCohortType(cohort, history)) {
            processHistoryCohort(cohort, history, matchedCohortsList, cohortsCountDownLatch);
        } else if (cohort.isAppsBasedClassification()) {
            processAppsBasedCohort(cohort, context, matchedCohortsList, cohortsCountDownLatch);
        } else {
            // Cohorts that fit none of the above are only counted down, not matched.
            processOtherCohort(cohort, cohortsCountDownLatch);
        }
    }

    private static boolean isHistoryCohortType(ConfigCohort cohort, History history) {
        // The isEvent test never rejects a cohort in processSingleCohort, because event cohorts
        // are already routed one branch earlier.
        return history != null && !cohort.isEvent() && cohort.historyMatch() != null;
    }

    private static void addMatchedCohortSynchronously(ConfigCohort cohort, List<ConfigCohort> matchedCohortsList, String cohortTypeLog) {
        // The log line and the add are both done inside the lock, so concurrent callbacks cannot
        // add at the same time.
        synchronized (COHORT_LOCK) {
            AtomLogger.infoLog(Atom.class.getSimpleName(), cohortTypeLog + " cohort added: " + cohort.getName());
            matchedCohortsList.add(cohort);
        }
    }

    private static void processSignalCohort(ConfigCohort cohort, List<ConfigCohort> matchedCohortsList, CountDownLatch latch) {
        try {
            // Signal matching runs synchronously. The finally block counts down even when matching
            // throws.
            if (cohort.matchesSignals(cohort.getThreshold())) {
                addMatchedCohortSynchronously(cohort, matchedCohortsList, "Signal");
            }
        } catch (Exception e) {
            AtomLogger.errorLog(Atom.class.getSimpleName(), "Error during Signal cohort match for " + cohort.getName() + ": " + e.getMessage());
        } finally {
            AtomLogger.infoLog(Atom.class.getSimpleName(), "Signal Countdown called: " + cohort.getName());
            latch.countDown();
        }
    }

    private static void processMLCohort(ConfigCohort cohort, Context context, List<ConfigCohort> matchedCohortsList, CountDownLatch latch, Configuration configuration) {
        // When its feature ids are not all executed, the cohort is skipped unmatched and counted
        // down. It is not retried within this calculation.
        if (!areAllFeaturesForCohortExecuted(cohort.getMlModel().featureUUIDs())) {
            AtomLogger.infoLog(Atom.class.getSimpleName(), "ML features not executed skipping cohort: " + cohort.getName());
            latch.countDown();
            return;
        }

        // Queued rather than run here. The countdown happens when the runner executes it and the
        // match callback fires.
        Runnable mlCohortRunnable = () -> {
            try {
                cohort.matches(context, cohort.getMlModel(), cohort.getThreshold(), itMatches -> {
                    try {
                        if (itMatches) {
                            addMatchedCohortSynchronously(cohort, matchedCohortsList, "ML");
                        }
                    } catch (Exception e) {
                        AtomLogger.errorLog(Atom.class.getSimpleName(), "Error processing ML match result for " + cohort.getName() + ": " + e.getMessage());
                    } finally {
                        AtomLogger.infoLog(Atom.class.getSimpleName(), "ML Countdown called: " + cohort.getName());
                        latch.countDown();
                        // Called after every result, matched or not, with the configured delay, so
                        // the runner can move on to its next queued model.
                        mlSequentialModelRunner.next(configuration.mlCohortsCalculationDelayInMilliseconds());
                    }
                });
            } catch (Exception e) {
                // Only synchronous exceptions from the cohort.matches() call itself end up here.
                AtomLogger.errorLog(Atom.class.getSimpleName(), "Error invoking cohort.matches for ML cohort " + cohort.getName() + ": " + e.getMessage());
                AtomLogger.infoLog(Atom.class.getSimpleName(), "ML Countdown called (due to error in matches setup): " + cohort.getName());
                latch.countDown();
                // Also advances the runner when the matches call fails during setup, so later
                // queued ML cohorts are not held up.
                mlSequentialModelRunner.next(configuration.mlCohortsCalculationDelayInMilliseconds());
            }
        };

        try {
            // If adding fails, the runnable never runs; the countdown here keeps the latch from
            // waiting on it.
            mlSequentialModelRunner.add(cohort.mlModel(), mlCohortRunnable);
        } catch (Exception e) {
            AtomLogger.errorLog(Atom.class.getSimpleName(), "Error adding ML cohort " + cohort.getName() + " to runner: " + e.getMessage());
            AtomLogger.infoLog(Atom.class.getSimpleName(), "ML Countdown called (due to error in runner.add): " + cohort.getName());
            latch.countDown(); // Ensure countdown if adding to runner fails
        }
    }

    private static void processEventCohort(ConfigCohort cohort, CountDownLatch latch) {
        try {
            // Event cohorts are never matched here; they only count down.
            AtomLogger.infoLog(Atom.class.getSimpleName(), "Event cohort processed (no specific matching): " + cohort.getName());
        } finally {
            AtomLogger.infoLog(Atom.class.getSimpleName(), "Event Countdown called: " + cohort.getName());
            latch.countDown();
        }
    }

    private static void processHistoryCohort(ConfigCohort cohort, History history, List<ConfigCohort> matchedCohortsList, CountDownLatch latch) {
        try {
            // The match result arrives through a callback, whose finally block counts down. The
            // outer catch covers a synchronous throw from the call itself.
            cohort.matches(history, itMatches -> {
                try {
                    if (itMatches) {
                        addMatchedCohortSynchronously(cohort, matchedCohortsList, "History");
                    }
                } catch (Exception e) {
                    AtomLogger.errorLog(Atom.class.getSimpleName(), "Error processing History match result for " + cohort.getName() + ": " + e.getMessage());
                } finally {
                    AtomLogger.infoLog(Atom.class.getSimpleName(), "History Countdown called: " + cohort.getName());
                    latch.countDown();
                }
            });
        } catch (Exception e) {
            AtomLogger.errorLog(Atom.class.getSimpleName(), "Error invoking cohort.matches for History cohort " + cohort.getName() + ": " + e.getMessage());
            AtomLogger.infoLog(Atom.class.getSimpleName(), "History Countdown called (due to error in matches setup): " + cohort.getName());
            latch.countDown();
        }
    }

    private static void processAppsBasedCohort(ConfigCohort cohort, Context context, List<ConfigCohort> matchedCohortsList, CountDownLatch latch) {
        try {
            // Same pattern as history matching: the callback counts down, and a synchronous
            // failure is counted down in the catch.
            cohort.matchesInstalledApps(context, itMatches -> {
                try {
                    if (itMatches) {
                        addMatchedCohortSynchronously(cohort, matchedCohortsList, "App based");
                    }
                } catch (Exception e) {
                    AtomLogger.errorLog(Atom.class.getSimpleName(), "Error processing App based match result for " + cohort.getName() + ": " + e.getMessage());
                } finally {
                    AtomLogger.infoLog(Atom.class.getSimpleName(), "App based Countdown called: " + cohort.getName());
                    latch.countDown();
                }
            });
        } catch (Exception e) {
            AtomLogger.errorLog(Atom.class.getSimpleName(), "Error invoking cohort.matchesInstalledApps for " + cohort.getName() + ": " + e.getMessage());
            AtomLogger.infoLog(Atom.class.getSimpleName(), "App based Countdown called (due to error in matches setup): " + cohort.getName());
            latch.countDown();
        }
    }

    private static void processOtherCohort(ConfigCohort cohort, CountDownLatch latch) {
        try {
            // Unclassified cohorts are logged and counted down but never added to the matches.
            AtomLogger.infoLog(Atom.class.getSimpleName(), "Other cohort processed (no specific matching): " + cohort.getName());
        } finally {
            AtomLogger.infoLog(Atom.class.getSimpleName(), "Other Countdown called: " + cohort.getName());
            latch.countDown();
        }
    }


    public static void impressionFired(final AtomAdParameters atomAdParameters) {
        // A null parameter set is ignored. Any failure while building or sending is only logged.
        if (atomAdParameters == null){
            return;
        }
        try {
            final HttpClient httpClient = HttpClient.builder().build();
            final AtomRemoteSource atomRemoteSource = new AtomRemoteSource(httpClient);
            // Builds a new repository for each impression and overwrites the shared field.
            mAtomSdkRepository = new AtomRepository(atomRemoteSource);
            sendImpressionsData(atomAdParameters, mAtomSdkRepository);
        } catch (Exception exception) {
            AtomLogger.errorLog(Atom.class.getSimpleName(), "Failed to send impressions data. Error: " + exception.getMessage());
        }
    }

    public static void setInstalledApps(List<AppInfo> apps){
        // The list is cleared before copying, so a null argument throws from addAll after the old
        // entries are already gone.
        appInfoList.clear();
        appInfoList.addAll(apps);
    }

    public static List<AppInfo> getInstalledApps(){
        // Returns the live list, which later setInstalledApps calls clear and refill.
        return appInfoList;
    }

    @SuppressWarnings("WeakerAccess")
    static SessionStartupModel getStartupData(final History history){
        // Null history yields zero totals and an empty session list.
        List<UserSessionData> userSessionData;
        if(history != null) {
             userSessionData = history.getUserSessionDBS();
        } else {
            userSessionData = new ArrayList<>();
        }

        final SessionStartupModel.Builder sessionStartupModel = SessionStartupModel.builder();

        // Adding sessions data
        int countUsage = 0;
        int secondsUsage = 0;

        final List<SessionModel> sessionStartupModels = new ArrayList<>();
        // Sums count and seconds across all sessions and keeps one entry per session in the same
        // order. For example, sessions (3, 120) and (2, 60) give count 5, seconds 180 and two
        // entries.
        for(UserSessionData atomSession : userSessionData){
            countUsage += atomSession.getUsageCount();
            secondsUsage += atomSession.getUsageSeconds();

            final SessionModel.Builder startupModel = SessionModel.builder();
            startupModel.setCount(atomSession.getUsageCount());
            startupModel.setSeconds(atomSession.getUsageSeconds());
            sessionStartupModels.add(startupModel.build());
        }

        sessionStartupModel.setCount(countUsage);
        sessionStartupModel.setSeconds(secondsUsage);
        sessionStartupModel.setSessions(sessionStartupModels);

        return sessionStartupModel.build();
    }

    private static void getGAIDInfo(Context context) {
        // The lookup is skipped when the advertising-id client class is absent from the classpath.
        if (isAdMobAvailable()) {
            GoogleAdvertisingClientInfo localGoogleAdvertisingClientInfo = getGoogleAdvertisingClientInfo(context);
            localGoogleAdvertisingClientInfo.getAdvertisingId(adId -> {
                // Only a non-blank id is stored; a null or blank id is dropped without logging.
                if (adId != null && !adId.isEmpty() && !adId.isBlank()){
                    AtomDB.insertOrUpdateDeviceInfo(adId, aBoolean -> AtomLogger.infoLog(Atom.class.getSimpleName(), "Device info stored in db: "+ aBoolean));
                }
            });
        }
    }

    private static boolean isAdMobAvailable(){
        // The check is by class name, so nothing from that library is loaded unless the class is
        // actually present.
        return Reflections.isClassInClasspath(GOOGLE_ADVERTISING_ID_CLIENT_CLASS_NAME);
    }

    private static GoogleAdvertisingClientInfo getGoogleAdvertisingClientInfo(
        final Context context) {
        return new GoogleAdvertisingClientInfo(context);
    }

    private static void checkForNonCCPALocations(final ConsentCountryChecker consentCountryChecker,
                                                 final SharedPreferences sharedPreferences,
                                                 final ConfigRequest.Builder configRequestBuilder,
                                                 final Context context,
                                                 final String apikey,
                                                 final boolean isforTestDB,
                                                 final AtomInitialisationListener initialisationListener) {
        // Only a positive detection requires TCF consent. A false or null result starts the SDK
        // without attaching a TC string.
        DetectionWrapper.getInstance().createGDPRLocationDetector(consentCountryChecker, isGDPRLocation -> {
            if (isGDPRLocation != null && isGDPRLocation) {
                // Reads the IAB TCF consent string from the same preferences used for the US
                // privacy string.
                final String tcString = sharedPreferences.getString("IABTCF_TCString", null);
                try {
                    TCFApi tcfApi = new TCFApi(tcString);
                    // Consent for vendor id 512 is required in addition to the purpose flags
                    // below.
                    boolean vendorConsentGiven = tcfApi.isVendorConsentGiven(512); // vendor id 512
                    boolean purposeFlagsGiven = true;
                    boolean purposeFlag_1_Given = tcfApi.isPurposeConsentGiven(1);
                    boolean purposeFlag_3_Given = tcfApi.isPurposeConsentGiven(3);
                    boolean purposeFlag_4_Given = tcfApi.isPurposeConsentGiven(4);
                    boolean purposeFlag_7_Given = tcfApi.isPurposeConsentGiven(7);
                    boolean purposeFlag_9_Given = tcfApi.isPurposeConsentGiven(9);
                    boolean purposeFlag_10_Given = tcfApi.isPurposeConsentGiven(10);
                    // A single missing purpose fails the whole check. For example, purposes 1, 3,
                    // 4, 7 and 9 given but 10 missing makes purposeFlagsGiven false and reports an
                    // opt-out.
                    if (!purposeFlag_1_Given || !purposeFlag_3_Given
                            || !purposeFlag_4_Given || !purposeFlag_7_Given || !purposeFlag_9_Given
                            || !purposeFlag_10_Given) {
                        purposeFlagsGiven = false;
                    }
                    if (vendorConsentGiven && purposeFlagsGiven) {
                        // The consented TC string is forwarded in the config request.
                        configRequestBuilder.setTcString(tcString);
                        startAtom(context, apikey, isforTestDB, initialisationListener, configRequestBuilder);
                    } else {
                        atomCheckFailed(initialisationListener, "user opting out from GDPR");
                    }
                } catch (Exception e) {
                    // Any exception while parsing or querying the string stops startup and reports
                    // false.
                    atomCheckFailed(initialisationListener, "Error in parsing Gdpr TC String");
                }
            } else {
                startAtom(context, apikey, isforTestDB, initialisationListener, configRequestBuilder);
            }
        });
    }
    private static void atomCheckFailed(AtomInitialisationListener initialisationListener, String message){
        // Logs the reason and reports false to the listener if one was given.
        AtomLogger.errorLog(Atom.class.getSimpleName(), "Cannot start ATOM " + message);
        if (initialisationListener != null) {
            initialisationListener.onInitialised(false);
        }
    }
}
