// Stand-in for Facebook Audience Network's Ad (its SDK can't run here).
package com.facebook.ads;

public interface Ad {
}
