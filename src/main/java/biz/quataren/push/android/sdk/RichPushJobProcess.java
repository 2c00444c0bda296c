/*
 * Adapts RichPushProcess to a JobService, keeping the job's parameters so that stopping the work
 * also reports the job as finished.
 */
package biz.quataren.push.android.sdk;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

/**
 * <p>
 * リッチプッシュ表示処理<br>
 * RichPushProcessからの派生version<br>
 * Jobプロセスのため、終了時にjobFinishedを呼ぶ。
 */

public class RichPushJobProcess extends RichPushProcess{

    private JobParameters jobParams;

    RichPushJobProcess(Context context, RichPush richPush,JobService service, JobParameters jobParams) {
        super(context, richPush,service);
        this.jobParams = jobParams;

    }

    /**
     * 処理の完了を報告する。
     */
    @Override
    protected void stopSelf(){
        // Base cleanup runs first; the false passed to jobFinished tells the system not to
        // reschedule the job.
        super.stopSelf();
        ((JobService)service).jobFinished(jobParams,false);
    }

}
