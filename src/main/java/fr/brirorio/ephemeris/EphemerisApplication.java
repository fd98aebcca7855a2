package fr.brirorio.ephemeris;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;

import c.a.a.a.d_2;
import c.a.a.a.k;
import c.a.a.a.l;
import c.a.a.a.n;

import com.android.volley.toolbox.JsonObjectRequest;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import astro.ephemeris.app.BillingStateListener;
import astro.ephemeris.app.TimeZoneRequest;
import astro.ephemeris.app.place.Place;
import astro.Ephemeris;
import astro.ephemeris.calc.EphemerisCalculator;

import e.a.a.a.f_2;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;
import app.billing.BillingManager;
import app.billing.XmlIds;
import app.config.RemoteConfig;
import app.sensors.OrientationProvider;
import app.util.LocationPermissions;
import consent.ConsentHelper;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EphemerisApplication extends MultiDexApplication {

    public static final DecimalFormat twoDigitFormat = new DecimalFormat("00");
    public static final DecimalFormat signedOffsetFormat = new DecimalFormat("+00;-00");
    public static EphemerisCalculator ephemerisService;

    public static boolean billingReady;

    public Geocoder geocoder;
    public static Place placeState = Place.empty();
    public static TimeZone timeZone = TimeZone.getDefault();
    public static Calendar calendar = Calendar.getInstance(timeZone);
    public static AtomicReference<Ephemeris> ephemerisRef = new AtomicReference<>();
    public static Boolean pro = false;

    public static boolean updateTimezones = false;

    public d_2 billingClient;

    public final n purchaseListener = (res, purchases) -> {
        if (res == 0 && purchases != null) {
            for (l purchase : purchases) {
                // go pro!
                if (recordPurchase(purchase)) {
                    FirebaseAnalytics.getInstance(this).a("pro_purchased", (Bundle) null);
                }
            }
        }
    };

    public final AtomicInteger requestCounter = new AtomicInteger();

    public final boolean recordPurchase(l purchase) {
        if ("pro".equals(purchase.c_4.optString("productId"))) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pro", true).apply();
            proSubject.onNext(true);
            return true;
        }
        return false;
    }

    public static boolean isPro() {
        return pro;
    }

    /**
     * Pushed every time a new {@link TimeZone} is ready
     */
    public static final Subject<TimeZone> timeZoneSubject = BehaviorSubject.create();

    /**
     * Pushed every time a new {@link Calendar} is ready
     */
    public static final Subject<Calendar> calendarSubject = BehaviorSubject.create();

    /**
     * Pushed every time a new {@link Place} is ready
     */
    public static final Subject<Place> placeSubject = BehaviorSubject.create();

    /**
     * Pushed every time a new {@link Ephemeris} is ready
     */
    public static final Subject<AtomicReference<Ephemeris>> ephemerisSubject = BehaviorSubject.create();

    /**
     * Pushed every time the pro state changes
     */
    public static final Subject<Boolean> proSubject = BehaviorSubject.create();

    /**
     * Computes the ephemeris for the current place and calendar and pushes it to ephemerisSubject
     */
    @SuppressLint("CheckResult")
    public final void refreshEphemeris() {
        Location placeName = placeState.location;
        if (placeName != null && calendar != null) {
            Maybe
                    .fromCallable(() -> ephemerisService.compute(calendar, placeName.getLatitude(), placeName.getLongitude()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ephemeris -> {
                        if (ephemeris != null) {
                            ephemerisSubject.onNext(new AtomicReference<Ephemeris>(ephemeris));
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        registerActivityLifecycleCallbacks(new ResumedActivityTracker());
        f_2.a(this, new Crashlytics());
        preferenceListener.onSharedPreferenceChanged(PreferenceManager.getDefaultSharedPreferences(this), "pref_update_timezones");
        if ("utc".equals(PreferenceManager.getDefaultSharedPreferences(this).getString("pref_tz_type", "device"))) {
            timeZone = TimeZone.getTimeZone("UTC");
        }
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceListener);
        geocoder = new Geocoder(this, Locale.US);
        ephemerisService = new EphemerisCalculator();
        subscribe();
        restoreLocation();
        proSubject.onNext(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pro", false));
        if (!isPro()) {
            // Set up the billing client and connect it
            d_2.a_2 builder = d_2.a(this);
            builder.a(purchaseListener);
            billingClient = builder.a();
            billingClient.a(new BillingStateListener(this));
        }
    }

    /**
     * Resolves the time zone of the location from its address, or from its longitude as a fallback
     */
    @SuppressLint("CheckResult")
    public final void lookupTimeZone(Location location) {
        final int requestId = requestCounter.incrementAndGet();
        Maybe
                .fromCallable(() -> {
                    List<Address> addresses = Collections.emptyList();
                    try {
                        addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    } catch (Exception ignored) {
                    }
                    return addresses;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> {
                    if (requestId != requestCounter.get()) {
                        // skip older requests
                        return;
                    }
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        if (address.getCountryName() != null) {
                            b.g.e.a_2.a(getApplicationContext()).a(
                                    new TimeZoneRequest(
                                            this,
                                            1,
                                            "https://api.example/timezone",
                                            response -> {
                                                if (requestId != requestCounter.get()) {
                                                    // skip older requests
                                                    return;
                                                }
                                                TimeZone serverProvidedTz = TimeZone.getTimeZone(response);
                                                if (!serverProvidedTz.equals(timeZone)) {
                                                    timeZoneSubject.onNext(serverProvidedTz);
                                                }
                                                logTimeZoneChange("address");
                                            },
                                            (error) -> {
                                                if (requestId != requestCounter.get()) {
                                                    // skip older requests
                                                    return;
                                                }
                                                timeZoneFromLongitude(location);
                                            },
                                            address
                                    ));
                            return;
                        }
                    }
                    // ooups => try timezone from longitude
                    timeZoneFromLongitude(location);
                });
    }

    /**
     * Publishes the whole-hour zone of the location's longitude
     */
    private void timeZoneFromLongitude(Location location) {
        int gmtOffset = (int) Math.floor((location.getLongitude() + 7.5) / 15);
        TimeZone localTz = TimeZone.getTimeZone("GMT" + signedOffsetFormat.format(gmtOffset));
        timeZoneSubject.onNext(localTz);
        logTimeZoneChange("longitude");
    }

    /**
     * Keeps the application state in sync with the subjects
     */
    @SuppressLint("CheckResult")
    public final void subscribe() {

        proSubject.subscribe(pro -> EphemerisApplication.pro = pro);

        ephemerisSubject.subscribe(ephemerisRef -> EphemerisApplication.ephemerisRef = ephemerisRef);

        timeZoneSubject.subscribe(tz -> {
            EphemerisApplication.timeZone = tz;
            Calendar newCalendar = Calendar.getInstance(tz);
            newCalendar.setTimeInMillis(calendar.getTimeInMillis());
            calendarSubject.onNext(newCalendar);
        });

        placeSubject.subscribe(place -> {
            EphemerisApplication.placeState = place;
            if (place.location != null && !"mapInit".equals(place.location.getProvider()) && !"mapMove".equals(place.location.getProvider())) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        // save last location
                        .putString("lat", String.valueOf(place.location.getLatitude()))
                        .putString("lng", String.valueOf(place.location.getLongitude()))
                        .apply();
                // then, if pro
                if (isPro() && updateTimezones) {
                    // try to use provided offset
                    if ("autocomplete".equals(place.location.getProvider()) && place.location.getExtras() != null && place.location.getExtras().containsKey("UTC_OFFSET")) {
                        int offsetInMinutes = place.location.getExtras().getInt("UTC_OFFSET");
                        TimeZone remoteTz = TimeZone.getTimeZone("GMT" + signedOffsetFormat.format(offsetInMinutes / 60) + ":" + twoDigitFormat.format(Math.abs(offsetInMinutes) % 60));
                        timeZoneSubject.onNext(remoteTz);
                        logTimeZoneChange("place");
                    } else {
                        // Look for the Time Zone of the place
                        // (this can take a moment, so keep the calendar on old time zone until ready)
                        lookupTimeZone(place.location);
                    }
                }
            }
            refreshEphemeris();
        });

        calendarSubject.subscribe(calendar -> {
            EphemerisApplication.calendar = calendar;
            refreshEphemeris();
        });
    }

    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (sharedPreferences, key) -> {
        if ("pref_update_timezones".equals(key) || "pref_tz_type".equals(key)) {
            // the place's zone is followed when switched on, or when it is the time zone type (TimezoneType.location)
            String type = sharedPreferences.getString("pref_tz_type", "device");
            updateTimezones = sharedPreferences.getBoolean("pref_update_timezones", false) || "location".equals(type);
            if (updateTimezones) {
                placeSubject.onNext(placeState);    // update the timezone if needed
            } else if ("pref_tz_type".equals(key)) {
                timeZoneSubject.onNext("utc".equals(type) ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
            }
        }
    };

    public final void logTimeZoneChange(String event) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", event);
        FirebaseAnalytics.getInstance(this).a("timezone_changed", bundle);
    }

    public final void restoreLocation() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String lat = sharedPreferences.getString("lat", null);
        String lng = sharedPreferences.getString("lng", null);
        if (lat != null && lng != null) {
            double latDouble = Double.parseDouble(lat);
            double lngDouble = Double.parseDouble(lng);
            Location location = new Location("init");
            location.setLatitude(latDouble);
            location.setLongitude(lngDouble);
            placeSubject.onNext(Place.of(location));
        } else {
            b.g.e.a_2.a(getApplicationContext()).a(
                    new JsonObjectRequest(0, "https://api.example/latlng", null,
                            response -> {
                                try {
                                    double latDouble = response.getDouble("lat");
                                    double lngDouble = response.getDouble("lng");
                                    Location location = new Location("init");
                                    location.setLatitude(latDouble);
                                    location.setLongitude(lngDouble);
                                    placeSubject.onNext(Place.of(location));
                                } catch (JSONException ignored) {
                                }
                            },
                            error -> {}
                    ));
        }
    }

    public void showProDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder
                .setTitle(R.string.pro_dialog_title)
                .setMessage(R.string.pro_dialog_msg)
                .setPositiveButton(R.string.pro_dialog_ok, (dialog, which) -> {
                    // start billing flow! (the store's one in-app product)
                    billingManager().launchPurchaseFlow(activity, billingManager().getInAppProductIds()[0], null);
                })
                .setNegativeButton(R.string.pro_dialog_ko, (dialog, which) -> dialog.cancel())
                .show();
    }

    private static EphemerisApplication application;

    public static EphemerisApplication instance() {
        return application;
    }

    /**
     * Starts the state that the screens read, the time zone and the time (now), unless it is there
     */
    public void initialize() {
        if (timeZone().getValue() == null) {
            timeZone().onNext(timeZone);
        }
    }

    /** Whether the user is premium (the "pro" purchase) */
    public static BehaviorSubject<Boolean> settingsState() {
        return (BehaviorSubject<Boolean>) proSubject;
    }

    /** The time the ephemeris is for; a calendar pushed here recomputes it */
    public static BehaviorSubject<Calendar> time() {
        return (BehaviorSubject<Calendar>) calendarSubject;
    }

    public static BehaviorSubject<TimeZone> timeZone() {
        return (BehaviorSubject<TimeZone>) timeZoneSubject;
    }

    /** Takes a location as the place; the ephemeris is recomputed for it. One not taken from the saved places ("savePlace") and away from the current place ends their selection */
    public static Consumer<Location> locationRecorder() {
        return location -> {
            Location current = placeState.location;
            if (!"savePlace".equals(location.getProvider()) && (current == null || current.getLatitude() != location.getLatitude() || current.getLongitude() != location.getLongitude())) {
                placeSelection.onNext(-1L);
            }
            placeSubject.onNext(Place.of(location));
        };
    }

    /** The location of the current place, or null */
    public static Location lastLocation() {
        return placeState.location;
    }

    public static Observable<Ephemeris> ephemerisUpdates() {
        return ephemerisSubject.map(AtomicReference::get);
    }

    public static EphemerisCalculator calculator() {
        return ephemerisService;
    }

    /** Runs on the main thread */
    public static Executor executor() {
        return ContextCompat.getMainExecutor(application);
    }

    /** The saved place selected in the list, -1 for none */
    private static final BehaviorSubject<Long> placeSelection = BehaviorSubject.create();

    static {
        placeSelection.onNext(-1L);
    }

    public static BehaviorSubject<Long> placeSelection() {
        return placeSelection;
    }

    private BillingManager billingManager;

    /** The store: its purchases make the user premium */
    public BillingManager billingManager() {
        if (billingManager == null) {
            List<String> subscriptions = new ArrayList<>();
            for (String id : RemoteConfig.getInstance().getString("billing_subscription_ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    subscriptions.add(id.trim());
                }
            }
            billingManager = new BillingManager(this, new String[]{"lifetime"}, subscriptions.toArray(new String[0]), settingsState());
        }
        return billingManager;
    }

    /** A message built from HTML, without the blank lines that the HTML paragraphs leave at its end */
    public static CharSequence formatMessage(CharSequence message) {
        int end = message.length();
        while (end > 0 && Character.isWhitespace(message.charAt(end - 1))) {
            end--;
        }
        return message.subSequence(0, end);
    }

    /** The locations of the places, as they are set */
    public static Observable<Location> locationUpdates() {
        return placeSubject.filter(place -> place.location != null).map(place -> place.location);
    }

    private ConsentHelper consentHelper;

    public ConsentHelper consentHelper() {
        if (consentHelper == null) {
            consentHelper = new ConsentHelper(this);
        }
        return consentHelper;
    }

    /** Starts the state, and gives the settings their default values where they have none */
    public void initializeSettings() {
        initialize();
        androidx.preference.PreferenceManager.setDefaultValues(this, XmlIds.settings, false);
    }

    /** Whether a location permission was held at the last check, null before the first */
    private Boolean hadLocationPermission;

    /** Calls back with code 8 when a location permission was granted since the last check (in the system settings) */
    public void ensureLocation(Function1<Integer, Unit> callback) {
        boolean has = LocationPermissions.INSTANCE.hasCoarseOrFineLocation(this);
        boolean granted = has && Boolean.FALSE.equals(hadLocationPermission);
        hadLocationPermission = has;
        if (granted) {
            callback.invoke(8);
        }
    }

    /** Calls back with the request's code when the user granted one of the permissions asked for */
    public void handlePermissionResult(int requestCode, int[] grantResults, Function1<Integer, Unit> callback) {
        hadLocationPermission = LocationPermissions.INSTANCE.hasCoarseOrFineLocation(this);
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(requestCode);
                return;
            }
        }
    }

    /** The activity on screen, or none: the sensors that give the device heading need it */
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    private static final class ResumedActivityTracker implements ActivityLifecycleCallbacks {
        @Override public void onActivityResumed(Activity activity) { resumedActivity = new WeakReference<>(activity); }
        @Override public void onActivityPaused(Activity activity) { if (resumedActivity.get() == activity) resumedActivity.clear(); }
        @Override public void onActivityCreated(Activity activity, Bundle state) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }

    /** The device heading in degrees clockwise from north, from the sensors of the activity on screen, while it is observed */
    public static Observable<Float> angle() {
        return Observable.create(emitter -> {
            Activity activity = resumedActivity.get();
            OrientationProvider provider = activity == null ? null : OrientationProvider.ProviderFactory.create(activity);
            if (provider != null) {
                provider.setListener(new OrientationProvider.OrientationListener() {
                    @Override
                    public void onOrientation(float azimuth, float inclination, Float magnitude, float[] orientationAngles, float aux) {
                        emitter.onNext(azimuth);
                    }

                    @Override
                    public void onAccuracyReported(int accuracy) {
                    }
                });
                provider.register();
                // The declination turns the magnetic heading into the true one at the current place, as on the map
                io.reactivex.disposables.Disposable places = locationUpdates().subscribe(provider::setDeclinationAt);
                emitter.setCancellable(() -> {
                    provider.unregister();
                    places.dispose();
                });
            }
        });
    }

    /** What the device offers */
    public static final class Features {
        /** Whether the sensors give a heading that the map can follow; null while no activity is on screen */
        public Boolean isRotationTrackingAvailable() {
            Activity activity = resumedActivity.get();
            return activity == null ? null : OrientationProvider.ProviderFactory.create(activity) != null;
        }
    }

    private static final Features features = new Features();

    public static Features features() {
        return features;
    }
}
