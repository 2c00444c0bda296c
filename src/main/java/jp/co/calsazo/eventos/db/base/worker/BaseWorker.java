/*
 * Holds a Gson instance and the four Room databases that subclasses share, resolving them once
 * when the worker is constructed. It also adds manual transaction control for the portal database.
 */
package jp.co.calsazo.eventos.db.base.worker;

import com.google.gson.Gson;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.base.EventosDatabase;
import jp.co.calsazo.eventos.db.event.ContentsDatabase;
import jp.co.calsazo.eventos.db.event.UserDatabase;
import jp.co.calsazo.eventos.db.portal.PortalDatabase;
import jp.co.calsazo.eventos.db.portal.PortalUserDatabase;

/**
 * Base of the workers: gives each worker the databases of the current portal and event.
 * The contents databases are the ones named by the current database names in the preferences,
 * so while contents are imported the workers write into the new database. Room opens a file
 * only on its first query, so a worker touches only the databases it uses.
 */
public abstract class BaseWorker {

    /**
     * Shared by subclasses for JSON conversion; each worker has its own instance.
     */
    protected Gson gson = new Gson();

    protected ContentsDatabase contentsDb;

    protected UserDatabase userDb;

    protected PortalDatabase portalDb;

    protected PortalUserDatabase portalUserDb;

    /**
     * The database names are read from the preferences only here. A worker built before the
     * current name changes keeps using the database it was given.
     */
    public BaseWorker() {
        ApplicationController app = ApplicationController.getInstance();
        contentsDb = EventosDatabase.getContentsDatabase(EVPreference.getCurrentDatabaseName(app));
        userDb = EventosDatabase.getUserDatabase();
        portalDb = EventosDatabase.getPortalDatabase(EVPreference.getPortalCurrentDatabaseName(app));
        portalUserDb = EventosDatabase.getPortalUserDatabase();
    }

    /**
     * Starts a transaction on the portal database, so several writes are kept or dropped together.
     * It must be closed with portalEndTransaction; the writes are kept only when
     * portalSetTransactionSuccessful was called before.
     */
    public void portalBeginTransaction() {
        portalDb.beginTransaction();
    }

    /**
     * Marks the open portal transaction to be kept. It must come after the last write and before
     * portalEndTransaction.
     */
    public void portalSetTransactionSuccessful() {
        portalDb.setTransactionSuccessful();
    }

    /**
     * Ends the portal transaction, committing it when it was marked successful and rolling it back
     * otherwise. Call it in a finally block so that an exception still closes it.
     */
    public void portalEndTransaction() {
        portalDb.endTransaction();
    }
}
