// Stand-in for the ad mediation SDK: video playback options, defaults only.
package com.bytedance.msdk.api;

public class TTVideoOption {
}
