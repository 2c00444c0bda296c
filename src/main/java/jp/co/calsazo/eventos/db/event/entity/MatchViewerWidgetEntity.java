/*
 * Holds a match viewer widget's scoreboard and player urls, a banner image, and a nested Video.
 * Video decides whether a 5G source exists and whether the current JST time falls inside its
 * publish period. Its Sora class has the same three fields as the one in the streaming video
 * record.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class MatchViewerWidgetEntity {
    public int content_id;
    public String scoreboard_url;
    public String player_url;
    public Video video;
    public ImageObject banner_image;
    {
        // An instance initializer creates the banner image, so a new widget never has it null.
        banner_image = new ImageObject();
    }

    /**
     * 動画の情報を格納
     */
    public static class Video {
        /**
         * 転送プロトコルがLINE4でのURL
         */
        public String line4;
        /**
         * 転送プロトコルがLINE5でのURL
         */
        public String line5;
        /**
         * Sora
         */
        public Sora sora;
        /**
         * VODの配信日時を限定する
         */
        public boolean public_period_enable;
        public Long public_period_start;
        public Long public_period_end;

        public static class Sora {
            /**
             * Sora用シグナリングURL
             */
            public String signaling_url;
            /**
             * Sora用チャンネルID
             */
            public String channel_id;
            /**
             * Sora用シグナリングキー
             */
            public String signaling_key;
        }

        /**
         * 5GでのURLがあるかを判断
         */
        public boolean is5gEnable() {
            // いずれかのURLがあれば、5Gが有効
            if (line5 != null && !line5.isEmpty()) {
                // A non-empty line5 is enough on its own; Sora is only checked when line5 is null
                // or empty.
                return true;
            }
            // Sora counts only if it exists and has a non-empty signaling_url; a channel_id or
            // signaling_key alone gives false.
            return sora != null && (sora.signaling_url != null && !sora.signaling_url.isEmpty());
        }

        /**
         * Unlike the streaming video check, there is no public_status flag here: with the period
         * off, the video is always public.
         */
        public boolean isPublic(){
            if (!public_period_enable) {
                return true;
            }
            // Example: with start 100 and end 200, the video is public at times 100 through 200
            // inclusive, and a null bound gives false.
            long nowJst = DateUtils.getCurrentJst();
            if (public_period_start != null &&
                    nowJst >= public_period_start) {
                return public_period_end != null &&
                        nowJst <= public_period_end;
            }
            return false;
        }
    }
}
