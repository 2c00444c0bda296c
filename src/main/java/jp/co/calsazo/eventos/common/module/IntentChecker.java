/*
 * Checks whether any activity accepts the intent, counting only activities that match the DEFAULT
 * category.
 */
package jp.co.calsazo.eventos.common.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * インテントを受け取れるアプリの確認
 */
public class IntentChecker {

    /**
     * インテントを処理できるActivityがあるかどうか
     *
     * @return 1つ以上あれば true
     */
    public static boolean existActivity(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY matches the way startActivity resolves implicit intents.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && !activities.isEmpty();
    }
}
