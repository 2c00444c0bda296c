/*
 * Declares data-access operations for three entity types, PersonalUnprocessedTicketEntity,
 * PersonalTicketEntity and PersonalTicketProfileEntity. It covers varargs inserts, single and bulk
 * deletes, and lookups by id, ticket id or content id, with the unprocessed variants kept in
 * separately named methods.
 */
package jp.co.calsazo.eventos.db.event.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketProfileEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;

public interface PersonalTicketDao {

    /**
     * The three insert overloads are chosen by the argument's static type; a call with no
     * arguments matches all of them and does not compile.
     */
    void insert(PersonalUnprocessedTicketEntity... personalTicket);

    void insert(PersonalTicketEntity... personalTicket);

    void insert(PersonalTicketProfileEntity... personalTicketProfileEntity);

    void delete(PersonalUnprocessedTicketEntity personalTicket);

    void delete(PersonalTicketEntity personalTicket);

    void deleteUnprocessedAll();

    void deleteUnprocessedByContentId(int contentId);

    void deleteAll();

    void deleteByContentId(int contentId);

    void deleteAllProfiles();

    List<PersonalUnprocessedTicketEntity> getUnprocessedAll();

    PersonalUnprocessedTicketEntity getUnprocessedById(int id);

    PersonalUnprocessedTicketEntity getUnprocessedByTicketId(int ticketId);

    List<PersonalUnprocessedTicketEntity> getUnprocessedByContentId(int contentId);

    List<PersonalTicketEntity> getAll();

    PersonalTicketEntity getById(int id);

    PersonalTicketEntity getByTicketId(int ticketId);

    List<PersonalTicketEntity> getByContentId(int contentId);

    List<PersonalTicketProfileEntity> getAllProfiles();
}
