/*
 * Content block for the portal margin; it carries no data of its own and only fixes its block type
 * through the parent constructor.
 */
package jp.co.calsazo.eventos.model.portal;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;

/**
 * 「ポータルの余白」を扱ったペイロードを持つ`ContentBlockModel`拡張クラス
 **/
public class PortalDigestMarginBlockModel extends ContentBlockModel {
    private static final String TAG = PortalDigestMarginBlockModel.class.getSimpleName();

    public PortalDigestMarginBlockModel() {
        super(Type.PortalDigestMargin);
    }
}
