// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig).
// It talks to no server. fetch() reads the local settings file stubs/remote_config.properties
// (relative to the working directory) and always succeeds; activateFetched() makes those values readable.
// getString returns "" before activation and for missing keys. After activation a system
// property "remoteconfig.<KEY>" (read at getString time) overrides the file's value.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {

    static final String SETTINGS_FILE = "stubs/remote_config.properties";
    static final String OVERRIDE_PREFIX = "remoteconfig.";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings configSettings =
            new FirebaseRemoteConfigSettings.Builder().build();
    private Properties fetched;
    private Properties active;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.configSettings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(configSettings);
    }

    /** Loads the settings file as the fetched values (cache expiration ignored); returns an already-successful task. */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        fetched = loadSettings();
        return Tasks.forResult(null);
    }

    /** True if fetched values were waiting and are now active; false if there was nothing new. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        if (active == null) {
            return "";
        }
        String override = System.getProperty(OVERRIDE_PREFIX + key);
        if (override != null) {
            return override;
        }
        return active.getProperty(key, "");
    }

    private static Properties loadSettings() {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(SETTINGS_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            // A missing or unreadable file leaves every key missing, so getString answers "".
        }
        return properties;
    }
}
