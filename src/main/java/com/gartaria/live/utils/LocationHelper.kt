/*
 * Obtains a single device location fix for a caller, and can turn coordinates into one address
 * line. fetchLocation checks permission, then runs resolveBestFix on the IO dispatcher under a 20
 * second cap. That method tries the last known GPS and network fixes, then the one-shot current
 * location call on Android R and up, then a stream of GPS updates, and returns the first fix that
 * is both fresh and accurate. Each weaker sample goes through pickBetterFallback, and after all
 * sources are tried the kept candidate is checked against looser rules in turn. The age and
 * accuracy predicates and the log helpers are shared by all of these stages.
 */
package com.gartaria.live.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object LocationHelper {
    private const val TAG = "LocationHelper"
    /**
     * Overall cap for a fetch. The staged budgets below, 4 s for getCurrentLocation plus 12 s for
     * live updates, add up to 16 s, which leaves room for the cached lookups inside 20 s.
     */
    private const val FINAL_TIMEOUT_MS = 20000L
    private const val API_TIMEOUT_MS = 4000L
    private const val LIVE_MAX_AGE_MS = 120000L
    private const val CACHE_MAX_AGE_MS = 1800000L
    private const val STRICT_ACCURACY_METERS = 50.0f
    private const val FALLBACK_ACCURACY_METERS = 500.0f
    /**
     * A zero interval and a zero distance ask for every GPS update as it arrives, so the listener
     * sees each sample.
     */
    private const val UPDATE_INTERVAL_MS = 0L
    private const val UPDATE_DISTANCE_METERS = 0.0f
    private const val SINGLE_UPDATE_TIMEOUT_MS = 12000L
    /**
     * isEmergencyFallback treats a coordinate as zero when its absolute value is at or below this.
     */
    private const val MICRODEGREE_EPSILON = 1.0E-6

    /**
     * Runs getCurrentLocation callbacks off the main thread. Because it has a single thread,
     * callbacks from overlapping calls are handled one at a time.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    suspend fun fetchLocation(context: Context): Location? {
        // Returns null without touching LocationManager when the permission check fails, so
        // callers see the same null as for a failed fix.
        if (!PermissionUtils2.isLocationGranted(context)) {
            Log.w(TAG, "fetch skipped: location permission missing")
            return null
        }
        // withTimeoutOrNull cancels the inner work after 20 s. That cancellation reaches the live
        // update request, whose cancellation handler removes its listener and its pending timeout.
        val location = withTimeoutOrNull(FINAL_TIMEOUT_MS) {
            withContext(Dispatchers.IO) {
                resolveBestFix(context)
            }
        }
        if (location == null) {
            Log.w(TAG, "fetch failed: timeout or no acceptable fix within ${FINAL_TIMEOUT_MS}ms")
        }
        return location
    }

    @SuppressLint("MissingPermission")
    private suspend fun resolveBestFix(context: Context): Location? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // With both providers off, none of the sources below can produce a fix, so the method
        // returns early.
        if (!gpsEnabled && !networkEnabled) {
            Log.w(TAG, "fetch skipped: GPS and network providers disabled")
            return null
        }
        Log.i(TAG, "providers gps=$gpsEnabled, network=$networkEnabled")
        // Holds the best fix seen so far that is within the 30 minute cache age. A strict fix ends
        // the search immediately instead of being stored here.
        var bestFallback: Location? = null

        val lastKnownProviders = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER
        )
        // GPS is checked before network, and the first strict cached fix wins. A cached fix up
        // to 30 minutes old is kept as a fallback candidate while live requests are tried.
        lastKnownProviders.forEach { provider ->
            if (locationManager.isProviderEnabled(provider)) {
                val lastKnown = locationManager.getLastKnownLocation(provider)
                logSample("getLastKnownLocation($provider)", lastKnown)
                if (lastKnown.isStrictGoodFix()) {
                    Log.i(TAG, "using last known strict fix ${describeFix(lastKnown!!)}")
                    // forEach is inline, so this return leaves resolveBestFix itself and skips the
                    // network and live requests.
                    return lastKnown
                }
                // Logs only when the fix fails the strict test. A null sample logs nothing.
                logRejection("getLastKnownLocation($provider)", lastKnown, true)
                if (lastKnown.isCachedFallbackFix()) {
                    Log.w(TAG, "keeping cached last known fix as fallback ${describeFix(lastKnown!!)}")
                    bestFallback = pickBetterFallback(bestFallback, lastKnown)
                    // Moves on to the next provider. The non-strict rejection log below is only
                    // for fixes that also fail the cached test.
                    return@forEach
                }
                logRejection("getLastKnownLocation($provider)", lastKnown, false)
                // The fix is still offered to pickBetterFallback. A fix under 30 minutes old but
                // worse than 500 m is kept, so it can reach the emergency check. Example: a 10
                // minute old fix at 800 m fails both tests here and is later returned through
                // isEmergencyFallback.
                bestFallback = pickBetterFallback(bestFallback, lastKnown)
            }
        }

        // Runs only with GPS enabled. A network-only device relies on the cached fixes above.
        if (gpsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentLocation = requestCurrentLocation(locationManager)
            logSample("getCurrentLocation", currentLocation)
            if (currentLocation.isStrictGoodFix()) {
                Log.i(TAG, "using getCurrentLocation fix ${describeFix(currentLocation!!)}")
                return currentLocation
            }
            logRejection("getCurrentLocation", currentLocation, true)
            bestFallback = pickBetterFallback(bestFallback, currentLocation)
        }

        // Still runs when getCurrentLocation gave a weak fix or timed out, which gives GPS up to
        // 12 more seconds.
        if (gpsEnabled) {
            val updateLocation = requestLiveUpdate(locationManager)
            logSample("requestLocationUpdates", updateLocation)
            if (updateLocation.isStrictGoodFix()) {
                Log.i(TAG, "using live update fix ${describeFix(updateLocation!!)}")
                return updateLocation
            }
            logRejection("requestLocationUpdates", updateLocation, true)
            bestFallback = pickBetterFallback(bestFallback, updateLocation)
        }

        // Fall back from the best collected fix with progressively looser criteria
        val cachedFallback = bestFallback.cachedFallbackOrNull()
        if (cachedFallback != null) {
            Log.w(TAG, "using final cached fallback ${describeFix(cachedFallback)}")
            return cachedFallback
        }

        val fallback = bestFallback.liveFallbackOrNull()
        if (fallback != null) {
            Log.w(TAG, "using relaxed live fallback ${describeFix(fallback)}")
            return fallback
        }

        // Last resort: any kept fix under 30 minutes old with non-zero coordinates is returned,
        // whatever its accuracy.
        if (bestFallback != null && bestFallback!!.isEmergencyFallback()) {
            Log.w(TAG, "using emergency SOS fix ${describeFix(bestFallback!!)}")
            return bestFallback
        }
        bestFallback?.let { Log.w(TAG, "fallback rejected ${describeFix(it)}") }
        Log.w(TAG, "fetch failed: no acceptable fix")
        return null
    }

    /**
     * A fix without an accuracy value counts as passing. Example: a fix 90 s old at 30 m passes,
     * while one at 60 m, or one 150 s old, fails.
     */
    private fun Location?.isStrictGoodFix(): Boolean {
        if (this == null) return false
        if (!isWithinLiveAge()) return false
        if (!hasAccuracy()) return true
        return accuracy <= STRICT_ACCURACY_METERS
    }

    private fun Location?.isLiveFallbackFix(): Boolean {
        if (this == null) return false
        if (!isWithinLiveAge()) return false
        if (!hasAccuracy()) return true
        return accuracy <= FALLBACK_ACCURACY_METERS
    }

    /**
     * Uses the same 500 m bound as the live fallback but accepts fixes up to 30 minutes old.
     */
    private fun Location?.isCachedFallbackFix(): Boolean {
        if (this == null) return false
        if (!isWithinCacheAge()) return false
        if (!hasAccuracy()) return true
        return accuracy <= FALLBACK_ACCURACY_METERS
    }

    // Accepts any cached fix whose coordinates are not (0, 0)
    private fun Location.isEmergencyFallback(): Boolean {
        if (!isWithinCacheAge()) return false
        return kotlin.math.abs(latitude) > MICRODEGREE_EPSILON || kotlin.math.abs(longitude) > MICRODEGREE_EPSILON
    }

    private fun Location.isWithinCacheAge(): Boolean =
        fixAgeMs(this) <= CACHE_MAX_AGE_MS

    private fun Location.isWithinLiveAge(): Boolean =
        fixAgeMs(this) <= LIVE_MAX_AGE_MS

    /**
     * Clamped at zero, so a fix stamped ahead of the device clock counts as brand new and passes
     * every age test.
     */
    private fun fixAgeMs(location: Location): Long =
        (System.currentTimeMillis() - location.time).coerceAtLeast(0L)

    private fun describeFix(location: Location): String {
        val age = fixAgeMs(location)
        val accuracyText = if (location.hasAccuracy()) "${location.accuracy}m" else "n/a"
        return "lat=${location.latitude}, lng=${location.longitude}, ageMs=$age, accuracy=$accuracyText, provider=${location.provider}"
    }

    /**
     * Mirrors the predicates and names the first rule the fix breaks. Strict mode checks 2 minutes
     * and 50 m, otherwise 30 minutes and 500 m. It returns null when the fix passes, which
     * logRejection treats as nothing to log.
     */
    private fun fixRejectionReason(location: Location, strict: Boolean): String? {
        val age = fixAgeMs(location)
        if (strict) {
            if (age > LIVE_MAX_AGE_MS) return "stale fix ageMs=$age > $LIVE_MAX_AGE_MS"
            if (location.hasAccuracy() && location.accuracy > STRICT_ACCURACY_METERS) {
                return "accuracy ${location.accuracy}m > ${STRICT_ACCURACY_METERS}m"
            }
            return null
        }

        if (age > CACHE_MAX_AGE_MS) return "stale cache ageMs=$age > $CACHE_MAX_AGE_MS"
        if (location.hasAccuracy() && location.accuracy > FALLBACK_ACCURACY_METERS) {
            return "accuracy ${location.accuracy}m > ${FALLBACK_ACCURACY_METERS}m"
        }
        return null
    }

    /**
     * Keeps the more accurate of two fixes that are within the cache age. A candidate without
     * accuracy never replaces an existing fix, and one with accuracy always replaces a current fix
     * that lacks it. Example: current 300 m and candidate 120 m gives the candidate, and equal
     * values keep the current one.
     */
    private fun pickBetterFallback(current: Location?, candidate: Location?): Location? {
        if (candidate == null || !candidate.isWithinCacheAge()) {
            return current
        }
        if (current == null) return candidate
        if (!candidate.hasAccuracy()) return current
        if (!current.hasAccuracy()) return candidate
        return if (candidate.accuracy < current.accuracy) candidate else current
    }

    /**
     * takeIf on a nullable receiver: null stays null, and a fix that fails the test also becomes
     * null.
     */
    private fun Location?.liveFallbackOrNull(): Location? = this.takeIf { it.isLiveFallbackFix() }

    private fun Location?.cachedFallbackOrNull(): Location? = this.takeIf { it.isCachedFallbackFix() }

    private fun logSample(label: String, location: Location?) {
        if (location == null) {
            Log.d(TAG, "$label: null")
            return
        }
        Log.i(TAG, "$label sample ${describeFix(location)}")
    }

    private fun logRejection(label: String, location: Location?, strict: Boolean) {
        if (location == null) return
        val reason = fixRejectionReason(location, strict) ?: return
        Log.w(TAG, "$label rejected: $reason (${describeFix(location)})")
    }

    @SuppressLint("MissingPermission")
    private suspend fun requestCurrentLocation(locationManager: LocationManager): Location? {
        // Repeats the caller's SDK check, because the API called below needs Android R.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Log.d(TAG, "getCurrentLocation API unavailable below Android R")
            return null
        }
        val location = withTimeoutOrNull(API_TIMEOUT_MS) {
            // Bridges the callback API into a suspend call. Cancellation, including the 4 s
            // timeout, is forwarded through the CancellationSignal.
            suspendCancellableCoroutine<Location?> { continuation ->
                val signal = CancellationSignal()
                continuation.invokeOnCancellation {
                    signal.cancel()
                }
                locationManager.getCurrentLocation(
                    LocationManager.GPS_PROVIDER,
                    signal,
                    executor
                ) { result ->
                    if (continuation.isActive) {
                        // The callback runs on the executor thread and may arrive after the
                        // timeout has cancelled the continuation, so resume is guarded.
                        continuation.resume(result)
                    }
                }
            }
        }
        if (location == null) {
            Log.w(TAG, "getCurrentLocation API timeout ${API_TIMEOUT_MS}ms")
        }
        return location
    }

    @SuppressLint("MissingPermission")
    private suspend fun requestLiveUpdate(locationManager: LocationManager): Location? {
        return suspendCancellableCoroutine { continuation ->
            var bestFix: Location? = null
            // bestFix is written by the listener and read by the timeout. Both run on the main
            // looper, so they never run at the same time.
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // The first strict sample ends the request. Weaker samples are only collected.
                    if (location.isStrictGoodFix()) {
                        locationManager.removeUpdates(this)
                        if (continuation.isActive) {
                            continuation.resume(location)
                        }
                    } else {
                        bestFix = pickBetterFallback(bestFix, location)
                    }
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit

                override fun onProviderEnabled(provider: String) = Unit

                override fun onProviderDisabled(provider: String) {
                    Log.w(TAG, "GPS provider disabled during location update")
                    locationManager.removeUpdates(this)
                    if (continuation.isActive) {
                        // Only a fix within 2 minutes and 500 m is handed back, otherwise null,
                        // which pickBetterFallback in the caller ignores.
                        continuation.resume(bestFix.liveFallbackOrNull())
                    }
                }
            }
            // Whichever comes first (a strict sample, the provider being disabled, or this
            // timeout) resumes the coroutine. The isActive checks make any later resume attempt a
            // no-op.
            val handler = Handler(Looper.getMainLooper())
            val timeout = Runnable {
                Log.w(TAG, "requestLocationUpdates timeout ${SINGLE_UPDATE_TIMEOUT_MS}ms")
                locationManager.removeUpdates(listener)
                if (continuation.isActive) {
                    continuation.resume(bestFix.liveFallbackOrNull())
                }
            }
            handler.postDelayed(timeout, SINGLE_UPDATE_TIMEOUT_MS)
            // Registered before the updates are requested, so a cancellation by the outer 20 s
            // timeout removes both the listener and the pending timeout.
            continuation.invokeOnCancellation {
                handler.removeCallbacks(timeout)
                locationManager.removeUpdates(listener)
            }
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                UPDATE_INTERVAL_MS,
                UPDATE_DISTANCE_METERS,
                listener,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Returns the trimmed first address line for the coordinates. It returns null when no Geocoder
     * exists, nothing is found, the line is blank, or the lookup throws.
     */
    suspend fun reverseGeocode(context: Context, latitude: Double, longitude: Double): String? {
        return withContext(Dispatchers.IO) {
            if (!Geocoder.isPresent()) {
                Log.w(TAG, "reverseGeocode skipped: Geocoder not present")
                return@withContext null
            }
            // runCatching turns any exception from the blocking lookup into a logged null.
            runCatching {
                val geocoder = Geocoder(context, Locale.getDefault())
                // The blocking overload runs on the IO dispatcher and asks for at most one result.
                @Suppress("DEPRECATION")
                val address = geocoder.getFromLocation(latitude, longitude, 1)
                val name = address?.firstOrNull()?.getAddressLine(0)?.trim().orEmpty()
                if (name.isEmpty()) {
                    Log.w(TAG, "reverseGeocode empty for lat=$latitude, lng=$longitude")
                } else {
                    Log.i(TAG, "reverseGeocode ok: $name")
                }
                name.ifEmpty { null }
            }.onFailure { e ->
                Log.w(TAG, "reverseGeocode failed: ${e.message}")
            }.getOrNull()
        }
    }
}
