/*
 * Builds menu models from menu rows held in contentsDb, parsing each row's JSON content through
 * ContentBlock helpers or JSONObject. getMenu and getMenuGroupBlock drop the language switcher
 * (module 20) when fewer than two languages are available, and getMenu also drops module 49 unless
 * the user is logged in or a profile share record exists. getChatDataSourceInMenu hands the first
 * chat row's content id to ChatWorker, and getSettingLanguageContentId scans every menu row rather
 * than one menu.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.contentblock.ContentBlock;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.MenuChildListEntity;
import jp.co.calsazo.eventos.db.event.entity.MenuListEntity;
import jp.co.calsazo.eventos.model.event.MenuGroupBlockModel;
import jp.co.calsazo.eventos.model.event.MenuModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuWorker extends BaseWorker {
    private static final String TAG = MenuWorker.class.getSimpleName();

    /**
     * メインメニューをインサート
     * @param entities
     */
    public void insertList(MenuListEntity... entities) {
        contentsDb.MenuDao().insertList(entities);
    }

    /**
     * 子グループブロックをインサート
     * @param entities
     */
    public void insertChildList(MenuChildListEntity... entities) {
        contentsDb.MenuDao().insertChildList(entities);
    }

    /**
     * メインメニューからチャットのデータソースを取得
     * @return
     */
    public ChatDataSourceEntity getChatDataSourceInMenu(int menuId) {
        ChatDataSourceEntity result = null;

        List<MenuListEntity> list = contentsDb.MenuDao().getMenuById(menuId);
        if (list != null && list.size() > 0) {
            for (MenuListEntity entity : list) {
                // Rows whose content cannot be turned into a model come back as null and are
                // skipped.
                ContentBlock.MenuListJsonModel model = ContentBlock.getMenuListJsonModel(entity.content);
                // モジュールID 43: チャット
                if (model != null && model.id == 43) {
                    // Only the first chat row is used; the break ignores later ones, and the
                    // result stays null when the menu has no rows or no chat row.
                    result = new ChatWorker().getDataSourceByContentId(model.content_id);
                    break;
                }
            }
        }
        return result;
    }

    public MenuModel getMenu(int menuId) {
        MenuModel model = new MenuModel();

        List<MenuListEntity> list = contentsDb.MenuDao().getMenuById(menuId);
        List<ContentBlockModel> menuList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (MenuListEntity entity : list) {
                // Rows for which getModelMenu gives null are left out of the list.
                ContentBlockModel contentBlock = ContentBlock.getModelMenu(entity);

                // 言語切替は、切替可能な言語が２つ以上のもののみ表示
                if (contentBlock != null) {
                    if(contentBlock.moduleId == 20 && EVLanguage.getAvailableLanguage().size() < 2) {
                        continue;
                    }
                    // ログイン済みかプロフィール共有設定がある場合のみ表示
                    if (contentBlock.moduleId == 49) {
                        // The profile share lookup and the login account are fetched again for
                        // every module-49 row, and either one alone keeps the row.
                        boolean exist = (new ProfileShareWorker()).isExist();
                        LoginAccount loginAccount = LoginAccount.getInstance(ApplicationController.getInstance(), false);
                        if (!(loginAccount.isLoggedIn() || exist)) {
                            continue;
                        }
                    }

                    menuList.add(contentBlock);
                }
            }
            // contentsList is assigned only when the DAO returned at least one row; for an empty
            // or null result the model keeps the value MenuModel gives it.
            model.contentsList = menuList;
        }

        return model;
    }

    /**
     * 言語設定のContentIdを取得する
     * @return
     */
    public int getSettingLanguageContentId() {
        // The first visible module-20 row across all menus wins, and -1 is returned when none is
        // found or visible.
        List<MenuListEntity> list = contentsDb.MenuDao().getMenuList();
        if (list != null && list.size() > 0) {
            for (MenuListEntity entity : list) {
                ContentBlock.MenuListJsonModel model = ContentBlock.getMenuListJsonModel(entity.content);
                if (model != null) {
                    if (model.id == 20) {
                        if (model.settings.is_visible) {
                            return model.content_id;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 子グループの生成
     * @param menuId
     * @param groupId
     * @param groupTitle
     * @return
     */
    public MenuGroupBlockModel getMenuGroupBlock(int menuId, int groupId, String groupTitle) {
        // Returns null both when the group has no child rows and, below, when every row was hidden
        // or failed to parse.
        List<MenuChildListEntity> list = contentsDb.MenuDao().getChildByParentId(menuId, groupId);
        if (list == null || list.size() == 0) {
            return null;
        }

        List<MenuGroupBlockModel.ChildRow> childRowList = new ArrayList<>();
        for (MenuChildListEntity entity : list) {
            try {
                JSONObject jsonObject = new JSONObject(entity.content);
                // The module-20 check runs before content_id and settings are read, so a skipped
                // language row only needs an id key.
                int id = jsonObject.getInt("id");
                // 言語切替は、切替可能な言語が２つ以上のもののみ表示
                if(id == 20 && EVLanguage.getAvailableLanguage().size() < 2) {
                    continue;
                }
                int content_id = jsonObject.getInt("content_id");
                JSONObject settings = jsonObject.getJSONObject("settings");
                String title = settings.getString("title");
                String icon_url = settings.getString("menu_icon_url");

                // A row is shown only when is_visible exists and is above zero, e.g. is_visible 0
                // or a missing key leaves it out.
                if (settings.has("is_visible") && settings.getInt("is_visible") > 0) {
                    MenuGroupBlockModel.ChildRow childRow = new MenuGroupBlockModel.ChildRow();
                    childRow.module_id = id;
                    childRow.content_id = content_id;
                    childRow.title = title;
                    childRow.iconUrl = icon_url;
                    childRowList.add(childRow);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (childRowList.size() == 0) {
            return null;
        }

        MenuGroupBlockModel result = new MenuGroupBlockModel(groupTitle);
        result.rows = childRowList;
        return result;
    }
}
