/*
 * Mutable bean that DBHelper.getVideoList fills with setters and insertVideoData reads with
 * getters.
 */
package com.tb.mahabharat.Model;

/**
 * One episode of the video list. iscurrentclick marks the entry that is playing.
 */
public class VideoData {
    private String thumbUrl;
    private String title;
    private String videoId;
    private int duration;
    /**
     * The sort key of getVideoList.
     */
    private int episodeNo;
    /**
     * Not among the stored columns, so every entry read anew from the database starts false.
     */
    private boolean iscurrentclick;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getEpisodeNo() {
        return episodeNo;
    }

    public void setEpisodeNo(int episodeNo) {
        this.episodeNo = episodeNo;
    }

    public boolean isIscurrentclick() {
        return iscurrentclick;
    }

    public void setIscurrentclick(boolean iscurrentclick) {
        this.iscurrentclick = iscurrentclick;
    }
}
