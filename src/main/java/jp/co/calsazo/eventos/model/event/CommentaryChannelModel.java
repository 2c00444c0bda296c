/*
 * Holds a commentary key, a channel key and a viewer count; toString prints both keys in single
 * quotes followed by the count.
 */
package jp.co.calsazo.eventos.model.event;

public class CommentaryChannelModel {
    public String commentary_key;
    public String channel_key;
    public int viewer_count;

    @Override
    public String toString() {
        return "CommentaryChannelModel{" +
                "commentary_key='" + commentary_key + '\'' +
                ", channel_key='" + channel_key + '\'' +
                ", viewer_count=" + viewer_count +
                '}';
    }
}
