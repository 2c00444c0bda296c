/*
 * Module model whose two constructors pass the fixed value 2 to ContentBlockListModuleModel; the
 * second also forwards id.
 */
package jp.co.calsazo.eventos.model.event;

public class MenuModel extends ContentBlockListModuleModel {
    private static final String TAG = MenuModel.class.getSimpleName();

    public MenuModel() {
        super(2);
    }

    public MenuModel(int id) {
        super(2, id);
    }

}
