/*
 * Stores the ticket-limited settings row and looks up the message for one content.
 */
package jp.co.calsazo.eventos.db.event.worker;

import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.TicketLimitedEntity;

public class TicketLimitedWorker extends BaseWorker {

    public void insert(TicketLimitedEntity item) {
        contentsDb.TicketLimitedDao().insert(item);
    }

    public TicketLimitedEntity get() {
        return contentsDb.TicketLimitedDao().get();
    }

    public String getContentMessage(int contentId) {
        TicketLimitedEntity model = get();
        // The message is returned only when both the whole setting and this content's entry are
        // enabled; a missing row or entry, or either flag off, yields an empty string, never null.
        if (model != null && model.enabled) {
            TicketLimitedEntity.Content content = model.getContent(contentId);
            if (content != null && content.enabled) {
                return content.message;
            }
        }
        return "";
    }
}
