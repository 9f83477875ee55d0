// Stand-in for Google Mobile Ads (not rebuilt): the media part of a native ad and the controller of its video.
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController;

    public MediaContent(VideoController videoController) {
        this.videoController = videoController;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
