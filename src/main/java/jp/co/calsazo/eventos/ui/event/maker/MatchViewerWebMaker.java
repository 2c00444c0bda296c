/*
 * Wraps a URL given by the caller in an in-app web fragment tagged with the content id. The URL is
 * passed on as given, with no stored record read.
 */
package jp.co.calsazo.eventos.ui.event.maker;

import jp.co.calsazo.eventos.ui.base.builder.GeneralWebFragmentBuilder;
import jp.co.calsazo.eventos.ui.base.fragment.GeneralWebFragment;

public class MatchViewerWebMaker {

    /**
     * Opens a match viewer page in the in-app web view; isShare shows the share button.
     */
    public GeneralWebFragment make(int content_id, String url, boolean isShare) {
        return new GeneralWebFragmentBuilder()
                .setContentId(content_id)
                .setUrl(url)
                .setIsShare(isShare)
                .build();
    }
}
