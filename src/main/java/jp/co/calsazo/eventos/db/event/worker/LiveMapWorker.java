/*
 * Reads and writes live-map data through two DAO sources inherited from BaseWorker: content tables
 * (spots, floors, venues, drawer layouts, base, widget, purposes, guides) through contentsDb, and
 * per-user floor-download and search-history records through userDb. Most methods hand their
 * arguments straight to the matching DAO call. The drawer queries that take a time get the current
 * JST time from DateUtils. A few methods do more: favorites are reordered to match the saved
 * favorites order, floors are checked against download records, and venue, purpose and guide
 * images are checked for files on disk.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.FavoriteEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorDownloadEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSearchHistoryEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapWidgetEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;

/**
 * Holds no state of its own; each call reaches the database afresh through contentsDb or userDb.
 */
public class LiveMapWorker extends BaseWorker {

    // ==========================================================================================
    // 取得系
    // ==========================================================================================

    // スポットの取得（１件）
    public LiveMapSpotEntity getSpotById(int contentId, int id) {
        // A spot is looked up by its id within one content id, so both arguments must match the
        // stored row.
        return contentsDb.LiveMapDao().getSpotById(contentId, id);
    }

    // スポットの取得（複数）
    public List<LiveMapSpotEntity> getSpotByContentId(int contentId) {
        return contentsDb.LiveMapDao().getSpotByContentId(contentId);
    }

    // スポットの取得（複数）※おまかせ用コンテンツのみ
    public List<LiveMapSpotEntity> getSpotByRecommendContentId(int contentId) {
        return contentsDb.LiveMapDao().getSpotByRecommendContentId(contentId);
    }

    // フロアの取得
    public List<LiveMapFloorEntity> getFloorByContentId(int contentId) {
        return contentsDb.LiveMapDao().getFloorByContentId(contentId);
    }

    // フロアの取得
    public List<LiveMapFloorEntity> getFloorByVenueId(int venueId) {
        return contentsDb.LiveMapDao().getFloorByVenueId(venueId);
    }

    // フロアの取得
    public LiveMapFloorEntity getDefaultFloorByVenueId(int venueId) {
        // The floor returned here is the defaultFloor that getDefaultPosition expects when it
        // finds that floor's index in a list.
        return contentsDb.LiveMapDao().getDefaultFloorByVenueId(venueId);
    }

    // 会場の取得
    public List<LiveMapVenueEntity> getVenueByContentId(int contentId) {
        return contentsDb.LiveMapDao().getVenueByContentId(contentId);
    }

    // 会場の取得
    public LiveMapVenueEntity getVenueById(int id) {
        return contentsDb.LiveMapDao().getVenueById(id);
    }

    // ドロワーの取得
    public List<LiveMapDrawerLayoutEntity> getDrowerLayoutByContentId(int contentId) {
        return contentsDb.LiveMapDao().getDrowerLayoutByContentId(contentId);
    }

    // ベースの取得
    public LiveMapBaseEntity getBaseByContentId(int contentId) {
        return contentsDb.LiveMapDao().getBaseByContentId(contentId);
    }

    // ウィジットの取得
    public LiveMapWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.LiveMapDao().getWidgetByContentId(contentId);
    }

    // 目的地の取得
    public List<LiveMapPurposeEntity> getPurposeByContentId(int contentId) {
        return contentsDb.LiveMapDao().getPurposeByContentId(contentId);
    }

    // 目的地の取得
    public LiveMapPurposeEntity getPurposeById(int id) {
        return contentsDb.LiveMapDao().getPurposeById(id);
    }

    // ガイドの取得（１件）
    public LiveMapGuideEntity getGuideById(int id) {
        return contentsDb.LiveMapDao().getGuideById(id);
    }

    // ガイドの取得（複数）
    public List<LiveMapGuideEntity> getGuideByContentId(int contentId) {
        return contentsDb.LiveMapDao().getGuideByContentId(contentId);
    }

    // ==========================================================================================
    // 挿入系
    // ==========================================================================================

    // 登録
    public void insertSpot(LiveMapSpotEntity... entitys) {
        // Every insert in this group passes its varargs array to the DAO in one call, so one call
        // can store zero, one or many rows; these tables all live in contentsDb.
        contentsDb.LiveMapDao().insertSpot(entitys);
    }

    // 登録
    public void insertFloor(LiveMapFloorEntity... entitys) {
        contentsDb.LiveMapDao().insertFloor(entitys);
    }

    // 登録
    public void insertVenue(LiveMapVenueEntity... entitys) {
        contentsDb.LiveMapDao().insertVenue(entitys);
    }

    // 登録
    public void insertDrowerLayout(LiveMapDrawerLayoutEntity... entitys) {
        contentsDb.LiveMapDao().insertDrowerLayout(entitys);
    }

    // 登録
    public void insertBase(LiveMapBaseEntity... entitys) {
        contentsDb.LiveMapDao().insertBase(entitys);
    }

    // 登録
    public void insertWidget(LiveMapWidgetEntity... entitys) {
        contentsDb.LiveMapDao().insertWidget(entitys);
    }

    // 登録
    public void insertPurpose(LiveMapPurposeEntity... entitys) {
        contentsDb.LiveMapDao().insertPurpose(entitys);
    }

    // 登録
    public void insertGuide(LiveMapGuideEntity... entitys) {
        contentsDb.LiveMapDao().insertGuide(entitys);
    }

    // 登録
    public void insertFloorDownload(LiveMapFloorDownloadEntity... entitys) {
        // Download records live in userDb, not contentsDb; getFloorByNonDownloadContentId compares
        // them with the floor rows to decide what still needs downloading.
        userDb.LiveMapFloorDownloadDao().insert(entitys);
    }

    // 登録
    public void insertSearchHistory(int contentId, String text) {
        LiveMapSearchHistoryEntity entity = new LiveMapSearchHistoryEntity();
        entity.content_id = contentId;
        entity.text = text;
        // The record is stamped with the current JST time, so a repeated search word gets a new
        // timestamp on each insert.
        entity.updated_at = DateUtils.getCurrentJst();
        userDb.LiveMapSearchHistoryDao().insert(entity);
    }

    // 削除
    public void deleteSearchHistory(int id) {
        // Deletes one history row by its own id, not by content id.
        userDb.LiveMapSearchHistoryDao().deleteSearchHistory(id);
    }

    // 登録
    public void insertSearchHistory(LiveMapSearchHistoryEntity... entitys) {
        // Stores entities exactly as given; unlike the two-argument overload, no timestamp is set
        // here.
        userDb.LiveMapSearchHistoryDao().insert(entitys);
    }

    // ==========================================================================================
    // 取得系
    // ==========================================================================================

    // ダウンロード済みのフロア情報を取得
    public List<LiveMapFloorDownloadEntity> getFloorDownload() {
        return userDb.LiveMapFloorDownloadDao().getAll();
    }

    // 検索ワード記録の取得
    public List<LiveMapSearchHistoryEntity> getSearchHistoryByContentId(int contentId) {
        // Reads only the history rows of the given content id.
        return userDb.LiveMapSearchHistoryDao().getContentId(contentId);
    }

    // ==========================================================================================
    // ドロワー用データの取得
    // ==========================================================================================

    // おすすめリストを取得
    public List<LiveMapDrawerContentViewEntity> getRecommendContent(int contentId) {
        // The current JST time is passed as a query argument, so the same content id can return
        // different rows at different times.
        return contentsDb.LiveMapDao().getRecommendContent( contentId, DateUtils.getCurrentJst() );
    }

    // 会場リストを取得
    public List<LiveMapDrawerContentViewEntity> getPlaceContent(int contentId) {
        return contentsDb.LiveMapDao().getPlaceContent( contentId );
    }

    // カテゴリーリストを取得
    public List<LiveMapDrawerContentViewEntity> getCategoryContent(int contentId, int categoryId) {
        List<Integer> categoryIdList = new ArrayList<>();
        // Wrapping the single tab id in a list sends it through the list overload, so it gets the
        // same empty-list handling.
        categoryIdList.add(categoryId); // 選択されているタブを付加
        return getCategoryContent(contentId, categoryIdList);
    }

    // スポット情報を取得
    public LiveMapDrawerContentViewEntity getSpotContent(int contentId, int spotId) {
        return contentsDb.LiveMapDao().getSpotContent( contentId, spotId, DateUtils.getCurrentJst());
    }

    // 期間中ブースリストを取得
    public List<LiveMapDrawerContentViewEntity> getAllLiveMapBoothContent(int contentId) {
        return contentsDb.LiveMapDao().getAllLiveMapBoothContent( contentId, DateUtils.getCurrentJst());
    }

    // 現会場リストを取得
    public List<LiveMapDrawerContentViewEntity> getAllLiveMapPlaceContent(int contentId) {
        return contentsDb.LiveMapDao().getAllLiveMapPlaceContent( contentId );
    }

    // カテゴリーリストを取得
    public List<LiveMapDrawerContentViewEntity> getCategoryContent(int contentId, List<Integer> categoryIdList) {
        // Null and empty lists are handled the same way, so the DAO always receives a list with at
        // least one id.
        if( categoryIdList == null || categoryIdList.size() == 0 ) {
            // カテゴリー指定無しの場合はダミーを設定（絶対にヒットしない）
            categoryIdList = new ArrayList<>();
            categoryIdList.add(-1);
        }
        return contentsDb.LiveMapDao().getCategoryContent( contentId, DateUtils.getCurrentJst(), categoryIdList );
    }

    // お気に入りリストを取得
    public List<LiveMapDrawerContentViewEntity> getFavoriteContent(int contentId) {

        // 8: ブース, 32: ライブマップスポット
        int[] MODULE_IDS = new int[]{ 8, 32 };
        FavoriteWorker favoriteWorker = new FavoriteWorker();
        // Reads the favorites of both module ids in one call; the order of this list later sets
        // the order of the result.
        List<FavoriteEntity> favoriteList = favoriteWorker.getByModuleIds(MODULE_IDS);
        // With no favorites the DAO query is skipped and a new empty list is returned.
        if( favoriteList.size() == 0 ) return new ArrayList<>();

        List<Integer> boothIdList = new ArrayList<>();
        List<Integer> placeIdList = new ArrayList<>();
        for( FavoriteEntity favorite : favoriteList ) {
            // Favorites with any module id other than 8 or 32 go into neither list and are
            // dropped.
            switch( favorite.module_id ) {
                case 8:
                    boothIdList.add(favorite.detail_id);
                    break;
                case 32:
                    placeIdList.add(favorite.detail_id);
                    break;
            }
        }
        // Each id list gets a -1 when empty, so the query always receives two non-empty lists even
        // if only one kind of favorite exists.
        if( boothIdList.size() == 0 ) {
            // 対象が無い場合は存在しないIDを追加（必ずEmptyを返す）
            boothIdList = new ArrayList<>();
            boothIdList.add(-1);
        }
        if( placeIdList.size() == 0 ) {
            // 対象が無い場合は存在しないIDを追加（必ずEmptyを返す）
            placeIdList = new ArrayList<>();
            placeIdList.add(-1);
        }

        // Fetches booth rows and place rows in one query, in whatever order the DAO returns them;
        // the loop below reorders them.
        List<LiveMapDrawerContentViewEntity> contentList = contentsDb.LiveMapDao().getFavoriteContent( contentId, DateUtils.getCurrentJst(), boothIdList, placeIdList );
        // An empty query result ends the method early with a new empty list.
        if( contentList.size() == 0 ) return new ArrayList<>();

        List<LiveMapDrawerContentViewEntity> contentFavoriteList = new ArrayList<>(); // 並び替え後のリスト

        // 並び替え
        for( FavoriteEntity favorite : favoriteList ) {
            boolean hit = false;
            // A row matches only when its type fits the favorite's module (8 with Booth, 32 with
            // Place) and its connection_id equals the favorite's detail_id.
            for( int i = 0; i <contentList.size(); i++ ) {
                switch( favorite.module_id ) {
                    case 8:
                        if( contentList.get(i).getType() == LiveMapSpotEntity.Type.Booth ) {
                            // タイプが同じ場合のみ
                            if( favorite.detail_id == contentList.get(i).connection_id ) {
                                // Removing the row from contentList means a second favorite with
                                // the same ids cannot take the same row again.
                                contentFavoriteList.add(contentList.remove(i));
                                hit = true;
                            }
                        }
                        break;
                    case 32:
                        if( contentList.get(i).getType() == LiveMapSpotEntity.Type.Place ) {
                            // タイプが同じ場合のみ
                            if( favorite.detail_id == contentList.get(i).connection_id ) {
                                contentFavoriteList.add(contentList.remove(i));
                                hit = true;
                            }
                        }
                        break;
                }
                // Leaving the loop at once after a hit is needed because remove(i) has shifted the
                // later rows down by one.
                if( hit ) break;
            }
        }

        // Content rows that matched no favorite are left out; for example favorites (8,5),(32,3)
        // and rows Place 3, Booth 5, Booth 9 give Booth 5 then Place 3.
        return contentFavoriteList;
    }

    // コンテンツ情報を取得
    public List<LiveMapDrawerContentViewEntity> getContent(int contentId) {
        return contentsDb.LiveMapDao().getContent( contentId, DateUtils.getCurrentJst() );
    }

    // キーワード検索
    public List<LiveMapDrawerContentViewEntity> getKeywordContent(int contentId, String keyword) {
        // The keyword goes through StringUtil.changeKeyword before the query, so the DAO never
        // sees the raw input.
        keyword = StringUtil.changeKeyword( keyword );
        return contentsDb.LiveMapDao().getKeywordContent( contentId, DateUtils.getCurrentJst(), keyword );
    }

    // ダウンロードの終了していないフロア情報を取得
    public List<LiveMapFloorEntity> getFloorByNonDownloadContentId(int contentId) {
        // Both lists are read before the empty check, so the download records are fetched even
        // when there are no floors.
        List<LiveMapFloorEntity> floorList = getFloorByContentId(contentId);
        List<LiveMapFloorDownloadEntity> downloadList = getFloorDownload();

        // A null or empty floor list is returned as it is, so callers may receive null here.
        if( floorList == null || floorList.size() == 0 ) return floorList;

        List<LiveMapFloorEntity> nonDownloadFloorList = new ArrayList<>();
        // ダウンロードしていないフロアのみ返却
        for( LiveMapFloorEntity floor : floorList ) {
            // Floors with a null or empty image_updated_at never appear in the result.
            if( floor.image_updated_at == null ) continue; // nullの場合も飛ばす。
            if( floor.image_updated_at.isEmpty() ) continue; // 空の場合も飛ばす。
            boolean hit = false;
            for( LiveMapFloorDownloadEntity download : downloadList ) {
                // A floor counts as downloaded only when some record has the same floor id and an
                // equal image_updated_at; for example floor 7 updated "B" with a stored record for
                // floor 7 updated "A" is returned as not downloaded.
                if( floor.live_map_floor_id == download.live_map_floor_id ) {
                    if( floor.image_updated_at.equals(download.image_updated_at) ) {
                        // IDとアップデート日時が一致した時の場合のみOK
                        hit = true;
                    }
                }
            }
            // Floors are added in their original order, so the result keeps the order of
            // getFloorByContentId.
            if( !hit ) nonDownloadFloorList.add(floor);
        }

        return nonDownloadFloorList;
    }

    /**
     * Returns the index of the first floor whose live_map_floor_id equals the default floor's, or
     * null when there is no default floor or no match; floorList must not be null when a default
     * floor is given.
     */
    public Integer getDefaultPosition( List<LiveMapFloorEntity> floorList, LiveMapFloorEntity defaultFloor ) {
        if( defaultFloor == null ) return null;
        for( int i = 0; i < floorList.size(); i++ ) {
            if( floorList.get(i).live_map_floor_id == defaultFloor.live_map_floor_id ) {
                // 該当アイテムを選択状態にしておく
                return i;
            }
        }

        return null;
    }

    /**
     * Returns false as soon as one venue, purpose or guide image file is missing on disk, checking
     * them in that order; entities with no image or no image.file are skipped, so an empty content
     * counts as fully downloaded.
     */
    public boolean isLiveMapImageDownload(int contentId) {
        // The same EventFileLoader resolves the file path for every image checked below.
        EventFileLoader contentFileLoader = new EventFileLoader();
        try {
            List<LiveMapVenueEntity> venueList = getVenueByContentId(contentId);
            for( LiveMapVenueEntity entity : venueList ) {
                if( entity.image != null && entity.image.file!= null ) {
                    if (!contentFileLoader.targetFile(entity.image.file).exists()) {
                        return false;
                    }
                }
            }

            List<LiveMapPurposeEntity> purposeList = getPurposeByContentId(contentId);
            for( LiveMapPurposeEntity entity : purposeList ) {
                if( entity.image != null && entity.image.file!= null ) {
                    if(!contentFileLoader.targetFile(entity.image.file).exists()) {
                        return false;
                    }
                }
            }

            List<LiveMapGuideEntity> guideList = getGuideByContentId(contentId);
            for( LiveMapGuideEntity entity : guideList ) {
                if( entity.image != null && entity.image.file!= null ) {
                    if (!contentFileLoader.targetFile(entity.image.file).exists()) {
                        return false;
                    }
                }
            }
        }catch(Exception e) { /* 例外時は無視する */ }

        // Reached both when every file exists and when an exception stopped the checks early, so
        // an exception also gives true.
        return true;
    }


    // 会場の取得
    public LiveMapVenueEntity getVenueByFloorId(int floorId) {
        // Looks up the venue that holds the given floor.
        return contentsDb.LiveMapDao().getVenueByFloorId(floorId);
    }

    // 初期表示モードがAR（2）かどうか
    public boolean checkShowARMode(int contentId) {
        LiveMapBaseEntity baseEntity = getBaseByContentId(contentId);
        // A missing base row counts as not AR, so the result is false both when there is no base
        // row and when initial_display_mode is any value other than 2.
        if (baseEntity != null && baseEntity.initial_display_mode == 2) {
            return true;
        }
        return false;
    }
}
