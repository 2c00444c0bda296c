/*
 * Reads and writes portal event rows through portalDb's PortalEventDao and builds event lists for
 * the portal screens. Pickup and keyword queries are bounded by times from DateUtils. The history,
 * conditional and inviting lists start from rows held by other workers, look each event up by id,
 * drop ids with no event, sort, and then trim to maxRows. The private sort method and its two
 * comparators set list order, and RecentUse also reads browse history. difference compares fetched
 * data with the stored table by Gson JSON, after addInformation normalises the stored rows.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventOrderType;

public class PortalEventWorker extends BaseWorker {

    @SuppressWarnings("unused")
    private static final String TAG = PortalEventWorker.class.getSimpleName();

    /**
     * 登録
     *
     * @param target
     */
    public void insert(PortalEventEntity... target) {
        portalDb.PortalEventDao().insert(target);
    }

    /**
     * 取得
     *
     * @return
     */
    public List<PortalEventEntity> get() {
        return portalDb.PortalEventDao().get();
    }

    /**
     * Pickup用データ取得
     *
     * @param maxRows
     * @return
     */
    public List<PortalEventEntity> getPickUpEvents(int maxRows) {
        // Filters against the current JST time from DateUtils; the same DAO query also serves
        // discountCode 0 in the overload below.
        return portalDb.PortalEventDao().getPickUpEvents(maxRows, DateUtils.getCurrentJst());
    }

    /**
     * Pickup用データ取得
     *
     * @param maxRows
     * @return
     */
    public List<PortalEventEntity> getPickUpEvents(int maxRows, int discountCode) {

        // A discountCode of 0 means no discount filter, so the unfiltered DAO query is used; any
        // other value, including a negative one, goes to the filtered query.
        if (discountCode == 0) {
            return portalDb.PortalEventDao().getPickUpEvents(maxRows, DateUtils.getCurrentJst());
        } else {
            return portalDb.PortalEventDao().getPickUpEvents(
                    maxRows, discountCode, DateUtils.getCurrentJst());
        }
    }

    /**
     * PickupEventの件数取得
     * @param discountCode
     * @return
     */
    public int getCountPickUpEvents(int discountCode) {
        // Unlike getPickUpEvents, discountCode is passed to the DAO as it is, including 0.
        return portalDb.PortalEventDao().getCountPickUpEvents(discountCode, DateUtils.getCurrentJst());
    }

    /**
     * Getting the event by search keywords
     *
     * @return
     */
    public List<PortalEventEntity> getEventSearchKeyword(String keyword, boolean IsExcludeWidget) {

        List<PortalEventEntity> entities = null;

        // Either preference flag selects the eventos-app query; the portal query runs only when
        // both flags are false. Both queries use the end of today as the time cutoff.
        boolean isEventosApp = (TrayPreference.getIsEventosApp(ApplicationController.getInstance()) ||
                TrayPreference.getIsEventosViewer(ApplicationController.getInstance()));
        if (isEventosApp) {
            entities = portalDb.PortalEventDao().getEventSearchKeywordForEventosApp(keyword, DateUtils.getTodayLastTime());
        } else {
            entities = portalDb.PortalEventDao().getEventSearchKeywordForPoratlApp(keyword, DateUtils.getTodayLastTime());
        }

        // When set, only events whose id equals the event_id of some personal inviting row are
        // kept, in the DAO's order; the nested loop costs events times invites comparisons.
        if (IsExcludeWidget) {
            PortalPersonalInvitingEventWorker worker = new PortalPersonalInvitingEventWorker();
            List<PortalPersonalInvitingEventEntity> invites = worker.getAll();

            List<PortalEventEntity> events = new ArrayList<PortalEventEntity>();
            for (PortalEventEntity event : entities) {
                for (PortalPersonalInvitingEventEntity invite : invites) {
                    if (event.id == invite.event_id) {
                        events.add(event);
                        break;
                    }
                }
            }
            entities = events;
        }
        return entities;
    }

    /**
     * 閲覧したイベント一覧
     *
     * @param maxRows
     * @return
     */
    public List<PortalEventEntity> getEventBrowsingHistory(int maxRows) {

        // Makes one DAO lookup per browse history row, in the order the history list returns them;
        // an event no longer in the table returns null and is skipped.
        List<PortalBrowseEventEntity> histories = new PortalBrowseEventWorker().getList();
        List<PortalEventEntity> result = new ArrayList<PortalEventEntity>();
        for (PortalBrowseEventEntity history : histories) {
            PortalEventEntity event = portalDb.PortalEventDao().getEvent(history.event_id);
            if (event != null) {
                result.add(event);
            }
        }

        // A maxRows of 0 or less means no limit; 12 events with maxRows 5 returns the first 5.
        // Trimming happens after all lookups, and subList returns a view of result.
        if (maxRows > 0 && result.size() > maxRows) {
            result = result.subList(0, maxRows);
        }
        return result;
    }

    /**
     * 接触のあったイベント一覧
     *
     * @param maxRows
     * @return
     */
    public List<PortalEventEntity> getConditionalEvent(int contentId, int maxRows,
                                                       PortalEventOrderType orderType) {

        PortalPersonalConditionalEventWorker worker =
                new PortalPersonalConditionalEventWorker();
        // Conditional rows come from the user database, and each event_id is resolved against the
        // portal event table.
        List<PortalPersonalConditionalEventEntity> entities = worker.getByContentId(contentId);

        List<PortalEventEntity> events = new ArrayList<PortalEventEntity>();
        for (PortalPersonalConditionalEventEntity entity : entities) {
            PortalEventEntity event = portalDb.PortalEventDao().getEvent(entity.event_id);
            if (event != null) {
                events.add(event);
            }
        }

        // Sorting comes before trimming, so maxRows keeps the top entries of the chosen order.
        List<PortalEventEntity> sortedEvents = sort(events, orderType);

        if (maxRows > 0 && sortedEvents.size() > maxRows) {
            sortedEvents = sortedEvents.subList(0, maxRows);
        }
        return sortedEvents;
    }

    /**
     * お誘いのあったイベント一覧
     *
     * @param maxRows
     * @return
     */
    public List<PortalEventEntity> getInvitingEvent(int contentId, int maxRows,
                                                    PortalEventOrderType orderType) {

        PortalPersonalInvitingEventWorker worker =
                new PortalPersonalInvitingEventWorker();
        // Follows the same flow as getConditionalEvent, but the ids come from the personal
        // inviting rows for this content id.
        List<PortalPersonalInvitingEventEntity> entities = worker.getByContentId(contentId);

        List<PortalEventEntity> events = new ArrayList<PortalEventEntity>();
        for (PortalPersonalInvitingEventEntity entity : entities) {
            PortalEventEntity event = portalDb.PortalEventDao().getEvent(entity.event_id);
            if (event != null) {
                events.add(event);
            }
        }

        List<PortalEventEntity> sortedEvents = sort(events, orderType);

        if (maxRows > 0 && sortedEvents.size() > maxRows) {
            sortedEvents = sortedEvents.subList(0, maxRows);
        }
        return sortedEvents;
    }

    /**
     * Informationが無いEntityに空のInformationを設定
     *
     * @param target
     * @return
     */
    public List<PortalEventEntity> addInformation(List<PortalEventEntity> target) {

        // Mutates the given entities in place, giving each one with no information an empty
        // Information with a null icon_url, and returns the same objects in a new list in the same
        // order.
        List<PortalEventEntity> returnEntities = new ArrayList<PortalEventEntity>();
        for (PortalEventEntity entity : target) {
            if (entity.information == null) {
                entity.information = new PortalEventEntity.Information();
                entity.information.icon_url = null;
            }
            returnEntities.add(entity);
        }
        return returnEntities;
    }

    /**
     * Entityの差分を確認
     *
     * @param target
     * @return
     */
    public boolean difference(List<PortalEventEntity> target) {

        // Stored rows go through addInformation, so a row with null information serializes like
        // one that holds an empty Information object.
        List<PortalEventEntity> current = addInformation(get());
        // A size mismatch is reported as a change without comparing any content.
        if (current.size() != target.size()) {
            return true;
        }

        Gson gson = new Gson();
        // Each target entity must equal some stored entity by Gson JSON. Matches are not used up,
        // so targets [X, X] against stored [X, Y] report no difference.
        for (PortalEventEntity entity : target) {

            boolean matched = false;

            final String itemJson = gson.toJson(entity);
            for (PortalEventEntity temp : current) {
                final String tempJson = gson.toJson(temp);
                if (itemJson.equals(tempJson)) {
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                return true;
            }
        }
        return false;
    }

    /**
     * 削除
     */
    public void deleteAll() {
        portalDb.PortalEventDao().deleteAll();
    }

    /**
     * ソート
     *
     * @param events
     * @param type
     * @return
     */
    private List<PortalEventEntity> sort(
            List<PortalEventEntity> events, PortalEventOrderType type) {
        // Sorts the passed list in place and returns that same list.
        switch (type) {
            case HoldDate:
                Collections.sort(events, new HoldDateComparator());
                break;
            case RecentUse:

                Collections.sort(events, new HoldDateComparator());

                List<PortalBrowseEventEntity> histories =
                        new PortalBrowseEventWorker().getList();
                // Walking the history from last to first and moving each match to index 0 puts the
                // viewed events at the front in history order. With history [A, B] and sorted
                // events [C, B, A], B moves first to give [B, C, A], then A moves to give [A, B,
                // C]. Unviewed events keep hold-date order after them.
                for (int j = histories.size() - 1; j >= 0; j--) {
                    PortalBrowseEventEntity history = histories.get(j);
                    for (int i = 0; i < events.size(); i++) {

                        PortalEventEntity event = events.get(i);
                        if (event.id == history.event_id) {
                            events.remove(i);
                            events.add(0, event);
                            break;
                        }
                    }
                }

                break;
            case NewArrival:
                Collections.sort(events, new NewArrivalComparator());
                break;
        }
        return events;
    }

    /**
     * Sorts ascending by hold_started_at and puts events with no start last; ties, including two
     * missing starts, fall back to ascending id.
     */
    class HoldDateComparator implements Comparator<PortalEventEntity> {
        @Override
        public int compare(PortalEventEntity o1, PortalEventEntity o2) {

            if (o1.hold_started_at == null && o2.hold_started_at == null) {
                return o1.id - o2.id;
            } else if (o1.hold_started_at == null) {
                return 1;
            } else if (o2.hold_started_at == null) {
                return -1;
            } else if (o1.hold_started_at > o2.hold_started_at) {
                return 1;
            } else if (o1.hold_started_at < o2.hold_started_at) {
                return -1;
            } else {
                return o1.id - o2.id;
            }
        }
    }

    /**
     * Puts the newest created_at first; equal timestamps fall back to ascending id.
     */
    class NewArrivalComparator implements Comparator<PortalEventEntity> {
        @Override
        public int compare(PortalEventEntity o1, PortalEventEntity o2) {

            if (o1.created_at < o2.created_at) {
                return 1;
            } else if (o1.created_at > o2.created_at) {
                return -1;
            } else {
                return o1.id - o2.id;
            }
        }
    }
}
