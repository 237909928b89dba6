/*
 * Collects shared helpers: a list of drawable ids for category item backgrounds, a short number
 * formatter, and a network check. format picks a suffix from a sorted map by the largest threshold
 * not above the value. It then keeps one decimal digit only for results below 10 that are not
 * whole numbers.
 */
package com.peltedex.videostatusapps.sad.video.status.fnutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peltedex.videostatusapps.sad.video.status.R;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class Config {

    /**
     * Nine drawable ids; callers index into this array, so an index must stay in 0..8.
     */
    public static final Integer[] gradients = {R.drawable.cat_item1, R.drawable.cat_item2,
            R.drawable.cat_item3, R.drawable.cat_item4, R.drawable.cat_item5, R.drawable.cat_item6,
            R.drawable.cat_item7, R.drawable.cat_item8, R.drawable.cat_item9};

     /**
      * Sorted by threshold so floorEntry can find the largest suffix not above a value.
      */
     static private final NavigableMap<Long, String> suffi = new TreeMap<>();
    static {
        suffi.put(1_000L, "k");
        suffi.put(1_000_000L, "M");
        suffi.put(1_000_000_000L, "G");
        suffi.put(1_000_000_000_000L, "T");
        suffi.put(1_000_000_000_000_000L, "P");
        suffi.put(1_000_000_000_000_000_000L, "E");
    }

    public static String format(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return format(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + format(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        // Any value reaching here is at least 1000, so floorEntry always finds an entry.
        Map.Entry<Long, String> e = suffi.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a tenth of the threshold keeps one extra digit: 1500 with "k" gives 1500 /
        // 100 = 15, and 123456 gives 1234.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal appears only when truncated is below 100 and not a multiple of 10. So 15 gives
        // "1.5k", 10 gives "1k", and 1234 gives "123k".
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Checking for all possible internet providers
     * *
     */
    public static boolean isConnected
    (Context context) {
        // Only the wifi and mobile network types are checked. If the system returns no
        // ConnectivityManager, both stay null and the result is false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifi = null;
        if (connectivityManager != null) {
            wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }

        NetworkInfo mobile = null;
        if (connectivityManager != null) {
            mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        }
        return (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected());
    }


}
