/*
 * Downloads the questionnaire reward file for one task of the current event into the given
 * directory and file name. Progress and results are reported through the DownloadListener passed
 * to ApiFileDownLoader.
 */
package jp.co.calsazo.eventos.api.event;

import android.app.Activity;

import jp.co.calsazo.eventos.api.base.ApiFileDownLoader;
import jp.co.calsazo.eventos.common.URLBuilder;

public class QuestionnaireRewardApiDownloader extends ApiFileDownLoader {

    private String requestUrl;

    public QuestionnaireRewardApiDownloader(Activity activity, int taskId, String saveDirName, String filename, DownloadListener listener) {
        super(activity, saveDirName, filename, listener);

        requestUrl = String.format(URLBuilder.API_QUESTIONNAIRE_REWARD_URL, "243", getCurrentEventId(), taskId);
    }

    /**
     * Runs the download with the URL prepared in the constructor.
     */
    public void execute() {
        execute(requestUrl);
    }

}
