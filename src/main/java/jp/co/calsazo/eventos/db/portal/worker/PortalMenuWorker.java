/*
 * Builds portal menu models from the menu rows in portalDb, whose content column holds JSON for
 * each module. getMenu turns top-level rows into content blocks and filters some of them by
 * language count and login state. getPortalMenuGroupBlock parses a group's child rows into display
 * rows. The two lookup methods scan menu rows for one module id. The filtering depends on
 * EVLanguage, LoginAccount and PortalProfileShareWorker state at the time of the call.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.contentblock.ContentBlock;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.base.entity.ChatDataSourceEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuChildListEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalMenuListEntity;
import jp.co.calsazo.eventos.model.portal.PortalMenuGroupBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalMenuModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PortalMenuWorker extends BaseWorker {

	private static final String	TAG	= PortalMenuWorker.class.getSimpleName();

	public void insertList(PortalMenuListEntity... target) {
		portalDb.PortalMenuDao().insertList(target);
	}

	public void insertChildList(PortalMenuChildListEntity... target) {
		portalDb.PortalMenuDao().insertChildList(target);
	}

	public ChatDataSourceEntity getChatDataSourceInMenu(int id) {

		// Scans the rows for this menu id in DAO order and returns the chat data source of the
		// first chat module found; it returns null when no chat module is present or the rows are
		// missing.
		List<PortalMenuListEntity> list = portalDb.PortalMenuDao().getMenuById(id);
		if (list != null && list.size() > 0) {
			for (PortalMenuListEntity entity : list) {
				ContentBlock.MenuListJsonModel model = ContentBlock.getMenuListJsonModel(entity.content);
				// 14: チャットモジュール
				if (model != null && model.id == 14) {
					return (new PortalChatWorker()).getDataSourceByContentId(model.portal_content_id);
				}
			}
		}
		return null;
	}

	public int getSettingLanguageContentId() {

		// Returns -1 when no visible language-setting module exists; the first visible one wins.
		int portalContentId = -1;
		List<PortalMenuListEntity> menuList = portalDb.PortalMenuDao().getMenu();
		if (menuList != null && menuList.size() > 0) {
			for (PortalMenuListEntity entity : menuList) {
				ContentBlock.MenuListJsonModel model = ContentBlock.getMenuListJsonModel(entity.content);
				// 6: 言語設定モジュール
				if (model != null && model.id == 6 && model.settings.is_visible) {
					portalContentId = model.portal_content_id;
					break;
				}
			}
		}
		return portalContentId;
	}

	public PortalMenuModel getMenu(int menuId) {

		PortalMenuModel portalMenuModel = new PortalMenuModel();
		List<PortalMenuListEntity> list = portalDb.PortalMenuDao().getMenuById(menuId);
		List<ContentBlockModel> contentBlockList = new ArrayList<>();

		if (list != null && list.size() > 0) {
			for (PortalMenuListEntity entity : list) {

				ContentBlockModel blockModel = ContentBlock.getPortalModelMenu(entity);
				// Drops rows that fail to convert, and drops the language module when fewer than
				// two portal languages are available.
				if (blockModel == null ||
						(blockModel.moduleId == 6 &&
							EVLanguage.getPortalAvailableLanguage().size() < 2)) {
					continue;
				}
                // Module 22 is kept only when the user is logged in or a profile-share record
                // exists.
                if (blockModel.moduleId == 22) {
	                boolean isShareExist = (new PortalProfileShareWorker()).isExist();
                    if (!LoginAccount.getInstance(ApplicationController.getInstance(), true).isLoggedIn() &&
                            !isShareExist) {
                        continue;
                    }
                }
				contentBlockList.add(blockModel);
			}
			// contentsList is assigned only when rows exist; with no rows the model keeps whatever
			// contentsList its constructor sets.
			portalMenuModel.contentsList = contentBlockList;
		}
		return portalMenuModel;
	}

	public PortalMenuGroupBlockModel getPortalMenuGroupBlock(int portalContentId, int contentId, String title) {

		List<PortalMenuChildListEntity> listEntities = portalDb.PortalMenuDao().getChildByParentId(portalContentId, contentId);
		// Returns null rather than an empty block when the group has no children, and does the
		// same when every child is filtered out.
		if (listEntities == null || listEntities.size() == 0) {
			return null;
		}
		List<PortalMenuGroupBlockModel.ChildRow> rows = new ArrayList<>();
		for (PortalMenuChildListEntity entity : listEntities) {

			try {

				// A missing or mistyped key (id, content_id, settings, title, menu_icon_url)
				// throws JSONException, which drops only that child; the loop continues with the
				// rest.
				JSONObject json	= new JSONObject(entity.content);

				int moduleId	= json.getInt("id");
				// This check uses EVLanguage.getAvailableLanguage, not the portal language list
				// that getMenu uses.
				if (moduleId == 6 &&
                        EVLanguage.getAvailableLanguage().size() < 2) {
					continue;
				}
				int groupContentId = json.getInt("content_id");

				JSONObject settings = json.getJSONObject("settings");
				String childTitle	= settings.getString("title");
				String iconUrl		= settings.getString("menu_icon_url");
				// is_visible is read as an int, so only a value above 0 shows the child; a missing
				// key hides it.
				if (settings.has("is_visible") && settings.getInt("is_visible") > 0) {
					// メニュー表示の設定が有効のものだけ出す
					PortalMenuGroupBlockModel.ChildRow childRow = new PortalMenuGroupBlockModel.ChildRow();
					childRow.module_id		= moduleId;
					childRow.content_id		= groupContentId;
					childRow.title			= childTitle;
					childRow.iconUrl		= iconUrl;
					rows.add(childRow);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (rows.size() == 0) {
			return null;
		}
		PortalMenuGroupBlockModel model = new PortalMenuGroupBlockModel(title);
		model.rows = rows;

		return model;
	}
}
