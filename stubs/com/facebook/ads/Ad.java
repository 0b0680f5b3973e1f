// Stand-in for the Facebook Audience Network SDK's ad type (an ad service, not rebuilt).
package com.facebook.ads;

public interface Ad {
}
