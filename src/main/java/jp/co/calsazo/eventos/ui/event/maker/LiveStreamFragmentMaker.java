/*
 * Turns a content id into a live stream list fragment, passing the id on unchanged without reading
 * anything from storage.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.fragment.LiveStreamListFragment;

public class LiveStreamFragmentMaker {

    /**
     * Live stream module opened without a stream id: the stream list of the content.
     */
    public ContentsBaseFragment make(int content_id) {
        return LiveStreamListFragment.newInstance(content_id);
    }
}
