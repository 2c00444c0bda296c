/*
 * Navigation target for module 55 that points at one live stream through a content id and a stream
 * id.
 */
package jp.co.calsazo.eventos.page.event;

public class LiveStreamPageInfo extends PageInfo {

    public int liveStreamId;

    public LiveStreamPageInfo(int contentId, int liveStreamId) {
        super(55, contentId);
        this.liveStreamId = liveStreamId;
    }
}
