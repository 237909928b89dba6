// Stand-in for Facebook Audience Network (com.facebook.ads.Ad). It does no real ad work:
// it is only the common type handed to listener callbacks.
package com.facebook.ads;

public interface Ad {
}
