/*
 * Holds one match viewer streaming video, with a publish check based on the current JST time. It
 * also holds Sora connection fields and a list of per-quality urls, each with a check for a
 * non-empty line5.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;

public class MatchViewerStreamingVideosEntity {
    public int id;
    public int content_id;
    public int priority;
    public String name;
    public boolean public_status;
    public boolean public_period_enable;
    public Long public_period_start;
    public Long public_period_end;
    public boolean location_restrictions;
    public int streaming_visible_5g;
    public Sora sora;
    public List<Urls> urls;

    /**
     * public_status false always hides the video. With the period check off, the video is public.
     * Otherwise, both bounds must be set and the current time must lie between them, inclusive.
     */
    public boolean isPublic() {
        if (!public_status) {
            return false;
        }
        if (!public_period_enable) {
            return true;
        }
        long nowJst = DateUtils.getCurrentJst();
        // Example: with start 100 and end 200, a time of 150 or 200 is public, while 50 or 250 is
        // not; a null start or null end gives false.
        if (public_period_start != null &&
                nowJst >= public_period_start) {
            return public_period_end != null &&
                    nowJst <= public_period_end;
        }
        return false;
    }

    public static class Urls {
        public int match_viewer_streaming_quality_id;
        public String line4;
        public String line5;

        /**
         * 5G URLがあるかを判断
         */
        public boolean isLine5Available() {
            return line5 != null && !line5.isEmpty();
        }
    }

    public static class Sora {
        public String signaling_url;
        public String channel_id;
        public String signaling_key;
    }

    /**
     * True only for exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isStreaming5G(){
        return streaming_visible_5g == 1;
    }

}
