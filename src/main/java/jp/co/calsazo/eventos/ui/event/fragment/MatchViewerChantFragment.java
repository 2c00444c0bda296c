/*
 * Provides the chant web page address for a match viewer content, with the app's language code
 * appended as a query parameter, and turns off location for that page. getUrl looks up the chant
 * entity by contentId and returns null when no entity or no non-empty url exists.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.Context;
import android.os.Bundle;

import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.MatchViewerChantEntity;
import jp.co.calsazo.eventos.db.event.worker.MatchViewerWorker;

public class MatchViewerChantFragment extends MatchViewerWebBaseFragment {

    public static MatchViewerChantFragment newInstance(int contentId) {
        MatchViewerChantFragment fragment = new MatchViewerChantFragment();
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
        MatchViewerChantEntity entity = worker.getChantByContentId(this.contentId);

        // Null is returned when the entity is missing or its url is null or empty.
        if (entity != null && entity.url != null && !entity.url.isEmpty()) {
            Context context = getContext();
            String code = EVLanguage.getLanguageConfigurationWithTray(context).code;

            String url = entity.url;
            // The separator depends on whether a query string already exists; for example,
            // page?team=1 with code en becomes page?team=1&language=en, while page becomes
            // page?language=en.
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
