/*
 * Provides the match progress web page address for a content, with the app's language code
 * appended as a query parameter, and turns off location for that page. getUrl looks up the
 * progress entity by contentId and returns null when no entity or no non-empty url exists.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Context;
import android.os.Bundle;

import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerProgressEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

public class MatchViewerProgressFragment extends MatchViewerWebBaseFragment {

    public static MatchViewerProgressFragment newInstance(int contentId) {
        MatchViewerProgressFragment fragment = new MatchViewerProgressFragment();
        Bundle args = new Bundle();
        args.putInt("ARGS_KEY_CONTENT_ID", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean locationEnable(MatchViewerBaseEntity entity) {
        return false;
    }

    @Override
    protected String getUrl() {
        MatchViewerWorker worker = new MatchViewerWorker();
        MatchViewerProgressEntity entity = worker.getProgressByContentId(this.contentId);

        // Null is returned when the entity is missing or its url is null or empty.
        if (entity != null && entity.url != null && !entity.url.isEmpty()) {
            Context context = getContext();
            String code = EVLanguage.getLanguageConfigurationWithTray(context).code;

            String url = entity.url;
            // The separator depends on whether a query string already exists; for example,
            // page?match=3 with code ja becomes page?match=3&language=ja, while page becomes
            // page?language=ja.
            if (entity.url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            url += "language=" + code;

            return url;
        }
        return null;
    }

}
