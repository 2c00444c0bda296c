/*
 * Manages the user's tickets in userDb across two tables, purchased and unprocessed, both exposed
 * as PersonalTicket. Per-content reads merge both tables and sort with PersonalTicketComparator,
 * and the widget and status filters build on that merged list, while getAll merges without
 * sorting. The valid-ticket checks consult only the purchased table. getUnUsedTicketEntities
 * combines the settings from TicketLimitedWorker with TicketWorker to list the shown tickets the
 * user does not validly hold.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.comparator.PersonalTicketComparator;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketProfileEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;

/**
 * お客様データのチケット情報テーブルの操作
 * 購入済みチケットと未処理チケットを統合して処理する
 */
public class PersonalTicketWorker extends BaseWorker {

    /**
     * 購入済みチケットを追加
     * @param entities
     */
    public void insert(PersonalTicketEntity... entities) {
        userDb.PersonalTicketDao().insert(entities);
    }

    /**
     * 未処理チケットを追加
     * @param entities
     */
    public void insert(PersonalUnprocessedTicketEntity... entities) {
        userDb.PersonalTicketDao().insert(entities);
    }

    /**
     * 購入済みと未処理チケットを取得（コンテンツIDごちゃ混ぜ）
     * @return
     */
    public List<PersonalTicket> getAll() {
        // Purchased tickets come first, then unprocessed ones, with no sorting across content ids.
        List<PersonalTicket> resultList = new ArrayList<>();

        List<PersonalTicketEntity> entities = userDb.PersonalTicketDao().getAll();
        resultList.addAll(entities);

        List<PersonalUnprocessedTicketEntity> unprocessedEntities = userDb.PersonalTicketDao().getUnprocessedAll();
        resultList.addAll(unprocessedEntities);

        return resultList;
    }

    /**
     * 購入済みチケットと未処理チケットを取得
     * @param contentId
     * @return
     */
    public List<PersonalTicket> getByContentId(int contentId) {
        List<PersonalTicket> resultList = new ArrayList<>();
        List<PersonalTicketEntity> entities = userDb.PersonalTicketDao().getByContentId(contentId);
        resultList.addAll(entities);
        List<PersonalUnprocessedTicketEntity> unprocessedEntities = userDb.PersonalTicketDao().getUnprocessedByContentId(contentId);
        resultList.addAll(unprocessedEntities);
        // Sorting after the merge means the comparator, not table order, decides the final order
        // of both kinds together.
        Collections.sort(resultList, new PersonalTicketComparator());
        return resultList;
    }

    /**
     * コンテンツ画面のチケットエリアに表示すべきチケットを抽出する
     * @param contentId
     * @return
     */
    public List<PersonalTicket> getByContentIdForWidget(int contentId) {
        List<PersonalTicket> resultList = new ArrayList<>();

        // Only Before, Available, Unpaid and Lottery tickets are kept, in sorted order; every
        // other status is dropped.
        List<PersonalTicket> personalTickets = getByContentId(contentId);
        for (PersonalTicket personalTicket : personalTickets) {
            switch (personalTicket.getStatus()) {
                case Before:
                case Available:
                case Unpaid:
                case Lottery:
                    resultList.add(personalTicket);
                    break;
                default:
                    break;
            }
        }
        return resultList;
    }

    /**
     * 購入済みチケットと未処理チケットをステータスによって取得
     * @param contentId
     * @param status
     * @return
     */
    public List<PersonalTicket> getByContentId(int contentId, PersonalTicket.Status status) {
        List<PersonalTicket> personalTickets = getByContentId(contentId);
        List<PersonalTicket> resultList = new ArrayList<>();
        for (PersonalTicket personalTicket : personalTickets) {
            // Filtering uses the sorted merged list, so the result keeps the comparator order.
            if (personalTicket.getStatus() == status) {
                resultList.add(personalTicket);
            }
        }
        return resultList;
    }

    /**
     * 種別に応じてチケット本体を取得
     * @param id
     * @param type
     * @return
     */
    public PersonalTicket getById(int id, PersonalTicket.Type type) {
        // The type picks the table to query; any type other than Purchased or Unprocessed yields
        // null.
        switch (type) {
            case Purchased:
                return userDb.PersonalTicketDao().getById(id);
            case Unprocessed:
                return userDb.PersonalTicketDao().getUnprocessedById(id);
            default:
                return null;
        }
    }

    /**
     * 購入済みチケットと未処理チケットを削除
     * @param contentId
     */
    public void deleteByContentId(int contentId) {
        // Both tables are cleared for the content so no unprocessed leftovers remain after the
        // purchased rows go.
        userDb.PersonalTicketDao().deleteByContentId(contentId);
        userDb.PersonalTicketDao().deleteUnprocessedByContentId(contentId);
    }

    /**
     * 購入済みチケットと未処理チケットを削除
     */
    public void deleteAll() {
        userDb.PersonalTicketDao().deleteAll();
        userDb.PersonalTicketDao().deleteUnprocessedAll();
    }

    /**
     * 指定のチケットIDのチケットが存在するかを判定する
     * @param ticketId
     * @return
     */
    public boolean existsTicketId(int ticketId) {
        PersonalTicketEntity ticket = userDb.PersonalTicketDao().getByTicketId(ticketId);
        PersonalUnprocessedTicketEntity unproscessdticket = userDb.PersonalTicketDao().getUnprocessedByTicketId(ticketId);
        // A ticket id found in either table counts as existing.
        return (ticket != null || unproscessdticket != null);
    }

    /**
     * ticket_idに対応するデータが存在し、かつvalidかを判定する
     * @param ticketId
     * @return
     */
    public boolean existsValidTicketId(int ticketId) {
        // Only the purchased table is checked, so a ticket id present only as unprocessed gives
        // true from existsTicketId but false here.
        PersonalTicketEntity ticket = userDb.PersonalTicketDao().getByTicketId(ticketId);
        if (ticket != null) {
            if (!ticket.isValid()) {
                ticket = null;
            }
        }
        return ticket != null;
    }

    /**
     * 指定チケット一覧のチケットが存在するかを判定する
     * 指定のチケットIDのリストをループして、該当するデータが存在し、validであるか判定する
     * @param ticketIds　指定されたticket_id一覧
     * @param mode　false:どれか一つ存在すればよい true:全て存在しなければならない
     * @return
     */
    public boolean existsTicketIds(List<Integer> ticketIds, boolean mode) {
        // A null or empty list gives false in both modes; with ids [1, 2] where only 1 is valid,
        // mode true returns false and mode false returns true.
        if (ticketIds == null) {
            return false;
        }
        if (ticketIds.size() == 0) {
            return false;
        }
        if (mode) {
            for (Integer ticketId : ticketIds) {
                if (!existsValidTicketId(ticketId)) {
                    return false;
                }
            }
            return true;
        } else {
            for (Integer ticketId : ticketIds) {
                if (existsValidTicketId(ticketId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 指定のticket_idのうちユーザが所有していないticket_idを把握する
     * @param ticketIds
     * @return
     */
    public List<Integer> getUnUsedTicketIds(List<Integer> ticketIds) {
        List<Integer> unUsedTicketIds = new ArrayList<>();
        if (ticketIds == null) {
            return unUsedTicketIds;
        }
        if (ticketIds.size() == 0) {
            return unUsedTicketIds;
        }
        // Ids are kept in input order, duplicates included, whenever the user holds no valid
        // purchased ticket for them.
        for (Integer ticketId : ticketIds) {
            if (!existsValidTicketId(ticketId)) {
                unUsedTicketIds.add(ticketId);
            }
        }
        return unUsedTicketIds;
    }

    public List<PersonalTicketProfileEntity> getAllProfiles() {
        return userDb.PersonalTicketDao().getAllProfiles();
    }

    /**
     * プロファイルを追加
     * @param entities
     */
    public void insert(PersonalTicketProfileEntity... entities) {
        userDb.PersonalTicketDao().insert(entities);
    }

    public void deleteAllProfiles() {
        userDb.PersonalTicketDao().deleteAllProfiles();
    }

    /**
     * チケット制限機能における未所持のチケット一覧を返す
     * @param contentId
     * @return
     */
    public List<TicketEntity> getUnUsedTicketEntities(int contentId) {
        List<TicketEntity> resultList = new ArrayList<>();
        TicketLimitedWorker worker = new TicketLimitedWorker();
        TicketLimitedEntity entity = worker.get();
        // An empty list is returned unless the ticket-limit setting and its entry for this content
        // both exist and are enabled.
        if (entity == null || !entity.enabled) {
            return resultList;
        }
        TicketLimitedEntity.Content content = entity.getContent(contentId);
        if (content == null || !content.enabled) {
            return resultList;
        }
        List<Integer> shown_ticket_ids = new ArrayList<>();
        // Keeps the ids of content.tickets that also appear in shown_tickets, in the tickets
        // order, e.g. tickets [1, 2, 3] and shown [3, 1] give [1, 3].
        for (Integer item : content.tickets) {
            if (content.shown_tickets.contains(item)) {
                shown_ticket_ids.add(item);
            }
        }

        TicketWorker ticketWorker = new TicketWorker();
        // Each unheld shown id is looked up through TicketWorker, and ids without a ticket record
        // are left out.
        for (Integer item : getUnUsedTicketIds(shown_ticket_ids)) {
            TicketEntity shownTicket = ticketWorker.getByTicketId(item);
            if (shownTicket != null) {
                resultList.add(shownTicket);
            }
        }
        return resultList;
    }
}
