// Stand-in for the Crashlytics crash-reporting kit: a kit that Fabric (e.a.a.a.f_2) can be started with.
// No report leaves the device.
package com.crashlytics.android;

public class Crashlytics {
}
