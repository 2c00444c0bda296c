/*
 * Callback that receives the document sort type picked in a filter dialog.
 */
package jp.co.calsazo.eventos.ui.event.dialog;

import jp.co.calsazo.eventos.model.event.DocumentFilterType;

public interface FilterDocumentCallback {
    void filterSelected(DocumentFilterType filterType);
}
