/*
 * Adapts FusedLocationProviderClient to the LocationClient interface. Lookups, flushes and
 * removals delegate straight to the client and return its Task. The two requestLocationUpdates
 * overloads turn a TrackPoint into a LocationRequest with identical code. They differ only in
 * delivering updates to a callback on a Looper or to a PendingIntent, so any change to the mapping
 * must be made in both.
 */
package app.geo;

import android.app.PendingIntent;
import android.os.Looper;

import app.ads.LocationClient;
import app.core.LocationUpdateCallback;
import app.core.TrackPoint;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

import errors.SqlCipherLoadException;

public final class FusedLocationSource implements LocationClient {
   public final FusedLocationProviderClient client;

   public FusedLocationSource(FusedLocationProviderClient client) {
      super();
      this.client = client;
   }

   @Override
   public final Task getCurrentLocation(int priority, CancellationToken cancellationToken) {
      return this.client.getCurrentLocation(priority, cancellationToken);
   }

   @Override
   public final Task getLastLocation() {
      return this.client.getLastLocation();
   }

   @Override
   public final Task flushLocations() {
      return this.client.flushLocations();
   }

   @Override
   public final Task requestLocationUpdates(TrackPoint locationRequest, LocationUpdateCallback listener, Looper looper) throws SqlCipherLoadException {
      FusedLocationProviderClient client = this.client;
      LocationRequest.Builder builder;

      try {
         // keeps the checked catch below valid
         if (false) {
            throw (ClassNotFoundException) null;
         }
         // timestamp sets both the base and the desired interval, and startTime the minimum update
         // interval. accuracy sets the minimum distance in meters, status the priority, and
         // endTime the maximum batching delay.
         builder = (new LocationRequest.Builder(locationRequest.timestamp)).setIntervalMillis(locationRequest.timestamp).setMinUpdateIntervalMillis(locationRequest.startTime).setMinUpdateDistanceMeters(locationRequest.accuracy).setPriority(locationRequest.status).setMaxUpdateDelayMillis(locationRequest.endTime);
      } catch (ClassNotFoundException e) {
         throw new SqlCipherLoadException(e);
      }

      // Both limits are optional: a null distanceMeters or segmentId keeps the builder's default,
      // so the request has no duration or update-count cap.
      Number segmentId = locationRequest.distanceMeters;
      if (segmentId != null) {
         // For example, a distanceMeters of 60000 ends the request after 60000 ms.
         long duration = segmentId.longValue();
         builder.setDurationMillis(duration);
      }

      segmentId = locationRequest.segmentId;
      if (segmentId != null) {
         // For example, segmentId 1 asks for a single update. intValue truncates a wider number.
         int samples = segmentId.intValue();
         builder.setMaxUpdates(samples);
      }

      LocationRequest request = builder.build();
      return client.requestLocationUpdates(request, listener, looper);
   }

   @Override
   public final Task requestLocationUpdates(TrackPoint locationRequest, PendingIntent pendingIntent) throws SqlCipherLoadException {
      FusedLocationProviderClient client = this.client;
      LocationRequest.Builder builder;

      try {
         // keeps the checked catch below valid
         if (false) {
            throw (ClassNotFoundException) null;
         }
         builder = (new LocationRequest.Builder(locationRequest.timestamp)).setIntervalMillis(locationRequest.timestamp).setMinUpdateIntervalMillis(locationRequest.startTime).setMinUpdateDistanceMeters(locationRequest.accuracy).setPriority(locationRequest.status).setMaxUpdateDelayMillis(locationRequest.endTime);
      } catch (ClassNotFoundException e) {
         throw new SqlCipherLoadException(e);
      }

      // Same optional duration and update-count mapping as the callback overload.
      Number segmentId = locationRequest.distanceMeters;
      if (segmentId != null) {
         long duration = segmentId.longValue();
         builder.setDurationMillis(duration);
      }

      segmentId = locationRequest.segmentId;
      if (segmentId != null) {
         int samples = segmentId.intValue();
         builder.setMaxUpdates(samples);
      }

      LocationRequest request = builder.build();
      return client.requestLocationUpdates(request, pendingIntent);
   }

   @Override
   public final Task removeLocationUpdates(LocationUpdateCallback listener) {
      return this.client.removeLocationUpdates(listener);
   }

   @Override
   public final Task removeLocationUpdates(PendingIntent pendingIntent) {
      return this.client.removeLocationUpdates(pendingIntent);
   }
}
