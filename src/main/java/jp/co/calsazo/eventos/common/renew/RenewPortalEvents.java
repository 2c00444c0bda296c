/*
 * Refreshes the stored portal event list from the server at most once every five minutes. renew
 * checks the last fetch time and connectivity, then replaces every row in one transaction when the
 * parsed list differs. The finish listener is called only if the rows changed.
 */
package jp.co.calsazo.eventos.common.renew;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.co.calsazo.eventos.api.portal.PortalEventsApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;

public class RenewPortalEvents
{
	/** 待機時間を5分にする */
	private static final long WAIT_TIME = 1000 * 60 * 5;
	/** タグ */
	private static String TAG = RenewPortalEvents.class.getSimpleName();

	private FinishListener listener;

	public RenewPortalEvents timeClear()
	{
		// -1 marks no recorded fetch, so the next renew skips the wait; returning this allows
		// timeClear().renew().
		TrayPreference.putPortalEventGetTime(ApplicationController.getInstance(), -1L);
		return this;
	}

	public void renew()
	{
		long lastTime = TrayPreference.getPortalEventGetTime(ApplicationController.getInstance());
		// E.g. a fetch at 12:00 makes any call before 12:05 return at once.
		if (lastTime != -1 && lastTime > (System.currentTimeMillis() - WAIT_TIME))
		{
			return;
		}

		final PortalEventWorker worker = new PortalEventWorker();

		if (NetUtils.isConnected(ApplicationController.getInstance()) == false)
		{
			return;
		}

		new PortalEventsApi(new PortalEventsApi.PortalEventsApiListener()
		{
			public void onSuccess(String response)
			{
				boolean changed = false;
				worker.portalBeginTransaction();
				try
				{
					GsonBuilder gsonBuilder = new GsonBuilder();
					// Long fields in the response are parsed through DateLongDeserializer.
					gsonBuilder.registerTypeAdapter(Long.class, new DateLongDeserializer());
					Gson gson = gsonBuilder.create();
					Type listType = new TypeToken<List<PortalEventEntity>>() {}.getType();
					List<PortalEventEntity> pushedList = gson.fromJson(response, listType);

					// 差分があれば
					if (worker.difference(pushedList))
					{
						// The table is deleted and refilled only when there is a difference; an
						// identical list leaves it alone.
						changed = true;
						worker.deleteAll();
						worker.insert(pushedList.toArray(new PortalEventEntity[0]));
					}

					// Skipped when parsing or writing throws, so the transaction ends without
					// being marked successful.
					worker.portalSetTransactionSuccessful();
				}
				catch (Exception e)
				{
					DebugLog.d(TAG, e.getMessage());
				}
				finally
				{
					worker.portalEndTransaction();
				}

				// The listener stays set on this instance for later renew() calls too.
				if (changed && listener != null)
				{
					listener.finish();
				}
				// Written after any success response, even one that failed to parse; a failed
				// request leaves the time as it was, so the next call tries again.
				TrayPreference.putPortalEventGetTime(ApplicationController.getInstance(), System.currentTimeMillis());
			}

			public void onFailed()
			{
				DebugLog.d(TAG, "PortalEventsApiFailed");
			}
		}).send();
	}

	public void renew(FinishListener listener)
	{
		this.listener = listener;
		renew();
	}

    public interface FinishListener
    {
        void finish();
    }
}
