/*
 * Lazily builds one shared object that reports device details: locale and timezone are read from
 * JVM defaults on each call, while the model string and SDK version are filled in asynchronously.
 * The constructor sets placeholders and passes a host-name parser to readModel, which resolves the
 * local host name on a background thread and feeds "unknown" to the parser on any exception. The
 * parser splits the name into a non-digit prefix and a first "digits,digits" pair, then loads the
 * version from a bundled properties file. Until that task finishes, model() returns "unknown0,0"
 * and version() returns null.
 */
package com.belrivia.atom.sdk;

import com.belrivia.atom.sdk.utils.Threads;
import com.belrivia.atom.sdk.utils.fi.AtomConsumer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfo {

    private static final String UNKNOWN = "unknown";
    private static DeviceInfo instance;
    // Written on a background thread and read on others, hence volatile.
    private volatile String device;
    private volatile int major;
    private volatile int minor;
    private volatile String version;

    private DeviceInfo() {
        this.device = UNKNOWN;
        this.major = 0;
        this.minor = 0;
        this.readModel(source -> {
            // With find(), "[^0-9]*" always matches at the start, possibly empty, so device
            // becomes the text before the first digit: "host12,3" gives "host", a name starting
            // with a digit gives "", and the "unknown" fallback keeps "unknown".
            Pattern devicePattern = Pattern.compile("[^0-9]*");
            Matcher deviceMatcher = devicePattern.matcher(source);
            if (deviceMatcher.find()) {
                this.device = deviceMatcher.group();
            }

            // Only the first comma-separated digit pair counts: "host12,3" gives major 12 and
            // minor 3, while a name with no such pair leaves both at 0.
            Pattern versionPattern = Pattern.compile("[0-9]+,[0-9]+");
            Matcher versionMatcher = versionPattern.matcher(source);
            if (versionMatcher.find()) {
                String[] arr = versionMatcher.group().split(",");
                this.major = arr.length > 0 ? Integer.parseInt(arr[0]) : 0;
                this.minor = arr.length > 1 ? Integer.parseInt(arr[1]) : 0;
            }
            // Set only after the model fields, so a non-null version means parsing has run.
            this.version = getVersionFromProperties();
        });
    }

    private String getVersionFromProperties() {
        // A missing resource falls through to "unknown". A null class loader throws, and that
        // throw is not caught here. The stream is closed when the properties are read.
        try (InputStream inputStream = Objects.requireNonNull(this.getClass().getClassLoader()).getResourceAsStream("version.properties")) {
            Properties properties = new Properties();
            if (inputStream != null) {
                properties.load(inputStream);
                return properties.getProperty("version.info", UNKNOWN);
            }
        } catch (IOException e) {
            AtomLogger.errorLog(DeviceInfo.class.getSimpleName(), "Failed to load  version Info. Error: " + e.getMessage());
        }
        return UNKNOWN;
    }

    /**
     * Synchronizing the static method keeps concurrent first calls from creating two instances.
     */
    public synchronized static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    private void readModel(AtomConsumer<String> consumer) {
        Threads.runOnBackgroundThread(() -> {
            try {
                InetAddress localhost = InetAddress.getLocalHost();
                if (consumer != null)
                    consumer.accept(localhost.getHostName());
            } catch (Exception e) {
                AtomLogger.errorLog(DeviceInfo.class.getSimpleName(), "Failed to get local host. Error: " + e.getMessage());
                if (consumer != null)
                    consumer.accept(UNKNOWN);
            }
        });
    }

    public String locale() {
        // Locale.toString joins language and country with an underscore, so "en_US" becomes
        // "en_us".
        return Locale.getDefault().toString()
                .toLowerCase();
    }

    public String timezone() {
        String zone = TimeZone.getDefault().getID();
        return zone != null ? zone.toLowerCase() : null;
    }

    public String model() {
        // Built from the separately parsed parts, so "host", 12 and 3 give "host12,3".
        return device + major + "," + minor;
    }

    public String version() {
        return version;
    }
}
