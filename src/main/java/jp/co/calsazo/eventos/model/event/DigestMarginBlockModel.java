/*
 * Content block with no data of its own; it only fixes its type as DigestMargin when constructed.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

public class DigestMarginBlockModel extends ContentBlockModel {

    private static final String TAG = DigestMarginBlockModel.class.getSimpleName();

    public DigestMarginBlockModel() {
        super(ContentBlockModel.Type.DigestMargin);
    }
}
