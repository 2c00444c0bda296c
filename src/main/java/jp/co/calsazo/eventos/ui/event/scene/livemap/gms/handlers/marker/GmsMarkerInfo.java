/*
 * Represents one map spot as five Google Maps markers at the same position: a title label and four
 * icon variants (default, selected, favorite, selected favorite), of which at most one is shown at
 * a time. setUp builds the MarkerOptions from a ready GmsBitmapDescriptors and the spot entity,
 * reading guide names and favorite status from the database. addMarker then adds all five markers
 * to a GoogleMap and applies the current flags through configureVisible. After that, callers
 * change the hidden, visible, selected and favorite flags and call configureVisible again; it
 * compares them with the last applied state and only touches markers when something differs.
 * getVisiblePriority, calcIconRect and calcTitleRect give a ranking and screen rectangles for the
 * spot, computed from a projected point.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;

public class GmsMarkerInfo {

    /*
     * member data
     */
    private LiveMapSpotEntity entity = null;
    /**
     * Stays null until setUp builds it from the entity's latitude and longitude.
     */
    private LatLng latLng = null;
    /**
     * setUp always resets this to false; afterwards only callers change it.
     */
    private boolean isSelected = false;
    /**
     * setUp sets this by spot type: true for Purpose and Guide, false for Booth and Place.
     */
    private boolean isVisible  = false;
    private boolean isHidden   = false;
    private boolean isTitleHidden = false;
    /**
     * Becomes true once addMarker has created the markers; configureVisible does nothing before
     * that.
     */
    private boolean isAddMarker = false;
    /**
     * setUp sets this to true for a Booth or Place that has a favorite record, and never back to
     * false.
     */
    private boolean isFavorite = false;
    private Marker titleMarker;
    private Marker defaultMarker;
    private Marker selectedMarker;
    private Marker defaultFavoriteMarker;
    private Marker selectedFavoriteMarker;
    private MarkerOptions titleMarkerOptions;
    private MarkerOptions defaultMarkerOptions;
    private MarkerOptions selectedMarkerOptions;
    private MarkerOptions defaultFavoriteMarkerOptions;
    private MarkerOptions selectedFavoriteMarkerOptions;
    /**
     * Pixel size of the rendered title bitmap, taken in setUp and used by calcTitleRect.
     */
    private int titleHeight;
    private int titleWidth;

    /**
     * Each calc call overwrites these same Rect instances, so a Rect obtained earlier changes with
     * it.
     */
    private Rect iconRect = new Rect();
    private Rect titleRect = new Rect();

    // 最後の設定値
    private boolean isTitleMarkerVisible = true;
    /**
     * The title marker starts true because its options never set visible(false), so it is added
     * shown; the icon options are all built with visible(false), so these start false.
     */
    private boolean isMarkerVisible = false;
    private boolean isSelectedMarkerVisible = false;
    private boolean isFavoriteMarkerVisible = false;

    public GmsMarkerInfo(LiveMapSpotEntity entity){
        this.entity = entity;
    }
    /*
     * get method
     */
    public LiveMapSpotEntity.Type getType(){
        // The constructor stores the entity without a check, so these getters need a non-null
        // entity.
        return this.entity.getType();
    }
    public Integer getSpotId() {
        return this.entity.live_map_spot_id;
    }
    public Integer getFloorId() {
        return this.entity.live_map_floor_id;
    }
    public Integer getConnectionId() {
        return this.entity.connection_id;
    }
    public LiveMapSpotEntity getEntity() {
        return this.entity;
    }
    public LatLng getLatLng() {
        return this.latLng;
    }
    public boolean getRecommend() {
        return this.entity.is_recommend;
    }

    /*
     * set method
     */
    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }
    public void setIsTitleHidden(boolean isTitleHidden) {
        this.isTitleHidden = isTitleHidden;
    }
    public boolean getIsHidden() {
        return this.isHidden;
    }
    public boolean getIsTitleHidden() {
        return this.isTitleHidden;
    }
    public void setIsVisible(boolean isVisible){
        this.isVisible = isVisible;
    }
    public boolean getIsVisible() {
        return this.isVisible;
    }
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
    public boolean getIsSelected(){
        return this.isSelected;
    }
    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
    /**
     * Applies the flags to the markers in two parts: the title is forced off when isTitleHidden,
     * otherwise it follows isVisible; then either all four icons are hidden or exactly one is
     * chosen by isSelected and isFavorite. For example, with the default icon shown and isSelected
     * now true and isFavorite false, the cached selected state false no longer matches, so
     * selectedMarker is shown, the other three are hidden and the cache becomes true/false.
     */
    public void configureVisible() {
        if ( !isAddMarker ) {
            return;             // マーカーの設定が済んでいない
        }

        // タイトル表示
        if ( isTitleHidden ) {
            // タイトルを隠す
            if ( isTitleMarkerVisible ){
                this.titleMarker.setVisible(false);
                isTitleMarkerVisible = false;
            }
        } else {
            // 必要なら表示状態を変更する
            if ( isTitleMarkerVisible != this.isVisible ){
                this.titleMarker.setVisible(this.isVisible);
                isTitleMarkerVisible = this.isVisible;
            }
        }

        // アイコン表示状態変更が必要か
        if ( this.isHidden || !this.isVisible ) {
            if ( !(isMarkerVisible ) ) {
                return;             // 非表示に変更済み
            }

            // 表示マーカーの変更
            this.selectedMarker.setVisible(false);
            this.selectedFavoriteMarker.setVisible(false);
            this.defaultMarker.setVisible(false);
            this.defaultFavoriteMarker.setVisible(false);

            isMarkerVisible = false;

            return;
        }

        // 必要なら表示状態を変更する

        // 選択かつお気に入りマーカーを表示
        if ( this.isSelected && this.isFavorite ) {
            // Each of the four branches uses the same early return: nothing changes when an icon
            // is already shown for the same selected and favorite pair.
            if ( isMarkerVisible && (isSelectedMarkerVisible == this.isSelected) &&
                    (isFavoriteMarkerVisible == this.isFavorite) ) {

                return;             // すでに変更後
            }

            // 表示マーカーの変更
            this.selectedMarker.setVisible(false);
            this.selectedFavoriteMarker.setVisible(true);
            this.defaultMarker.setVisible(false);
            this.defaultFavoriteMarker.setVisible(false);
        }else if ( this.isSelected && !this.isFavorite ) {

            if ( isMarkerVisible && (isSelectedMarkerVisible == this.isSelected) &&
                    (isFavoriteMarkerVisible == this.isFavorite) ) {

                return;             // すでに変更後
            }

            // 表示マーカーの変更
            this.selectedMarker.setVisible(true);
            this.selectedFavoriteMarker.setVisible(false);
            this.defaultMarker.setVisible(false);
            this.defaultFavoriteMarker.setVisible(false);

        }else if ( !this.isSelected && this.isFavorite ) {

            if ( isMarkerVisible && (isSelectedMarkerVisible == this.isSelected) &&
                    (isFavoriteMarkerVisible == this.isFavorite) ) {
                return;             // すでに変更後
            }

            // 表示マーカーの変更
            this.selectedMarker.setVisible(false);
            this.selectedFavoriteMarker.setVisible(false);
            this.defaultMarker.setVisible(false);
            this.defaultFavoriteMarker.setVisible(true);

        }else if ( !this.isSelected && !this.isFavorite ) {

            if ( isMarkerVisible && (isSelectedMarkerVisible == this.isSelected) &&
                    (isFavoriteMarkerVisible == this.isFavorite) ) {

                return;             // すでに変更後
            }

            // 表示マーカーの変更
            this.selectedMarker.setVisible(false);
            this.selectedFavoriteMarker.setVisible(false);
            this.defaultMarker.setVisible(true);
            this.defaultFavoriteMarker.setVisible(false);

        }
        // The four branches cover every flag pair, so this cache update runs after any branch that
        // changed markers.
        isMarkerVisible = true;
        isSelectedMarkerVisible = this.isSelected;
        isFavoriteMarkerVisible = this.isFavorite;
    }
    /**
     * Picks the variant matching the current flags whether or not it is shown; all variants are
     * null before addMarker.
     */
    public Marker getMarker(){
        Marker ret;
        if( this.isFavorite ){
            if ( this.isSelected ) {
                ret = this.selectedFavoriteMarker;
            } else {
                ret = this.defaultFavoriteMarker;
            }
        } else {
            if ( this.isSelected ) {
                ret = this.selectedMarker;
            } else {
                ret = this.defaultMarker;
            }
        }
        return ret;
    }

    public Marker getTitleMarker() {
        return this.titleMarker;
    }

    public boolean getIsAddMarker() {
        return this.isAddMarker;
    }


    /*
     * methods
     */

    /*
     * マーカーを登録する.
     */
    public GmsMarkerInfo addMarker(GoogleMap map) {
        // タイトルマーカー
        this.titleMarker = map.addMarker(this.titleMarkerOptions);
        // Tagging each marker with this object lets code that receives any of the five markers get
        // this object back through getTag.
        this.titleMarker.setTag(this);
        // デフォルトマーカー
        this.defaultMarker = map.addMarker(defaultMarkerOptions);
        this.defaultMarker.setTag(this);
        // 選択後マーカー
        this.selectedMarker = map.addMarker(selectedMarkerOptions);
        this.selectedMarker.setTag(this);
        // デフォルトお気に入りマーカー
        this.defaultFavoriteMarker = map.addMarker(defaultFavoriteMarkerOptions);
        this.defaultFavoriteMarker.setTag(this);
        // 選択後お気に入りマーカー
        this.selectedFavoriteMarker = map.addMarker(selectedFavoriteMarkerOptions);
        this.selectedFavoriteMarker.setTag(this);

        // Must be set before the call below, or configureVisible would return at its first check.
        this.isAddMarker = true;     // 追加完了

        // Syncs the new markers with the flags from setUp: an unselected, non-favorite Purpose
        // spot has isVisible true, so its default icon is shown.
        this.configureVisible();

        return this;
    }
    /*
     * マーカーを設定する.
     */
    public GmsMarkerInfo setUp(GmsBitmapDescriptors descriptors, LiveMapBaseEntity baseEntity){
        // When the descriptors are not ready, the method returns with no options built.
        if ( !descriptors.isSetUp() ) {
            return this;
        }
        latLng = new LatLng(entity.latitude, entity.longitude);
        // スポット名作成準備
        TextView titleView = (TextView) descriptors.titleView.findViewById(R.id.title);
        // The title text goes into the shared view in descriptors, so when no guide is found the
        // text from the previous spot stays in place.
        if ( (baseEntity != null) && (entity.getType() == LiveMapSpotEntity.Type.Guide) ) {
            // ガイドの場合は、ガイド名を取得して設定
            LiveMapWorker lmdb = new LiveMapWorker();
            LiveMapGuideEntity guide = lmdb.getGuideById(entity.connection_id);
            if (guide != null) {
                titleView.setText(guide.name);
            }
        } else if ( (baseEntity != null) && !baseEntity.spot_name_visible ) {
            // スポット名が表示しない設定のベースの場合は空文字
            titleView.setText("");
        } else {
            // それ以外の場合はスポット名をそのまま設定
            titleView.setText(entity.name);
        }

        // タイトルマーカー作成
        titleMarkerOptions = new MarkerOptions();
        titleMarkerOptions.position(latLng);
        // Anchoring at x 0 and y 0.5 puts the label's left middle on the spot, so the text extends
        // to the right; calcTitleRect uses the same geometry.
        titleMarkerOptions.anchor(0,0.5f);
        titleMarkerOptions.flat(false);
        // The title and the two selected icons use zIndex 10, while the default and default
        // favorite icons use 20.
        titleMarkerOptions.zIndex(10);
        // The bitmap is rendered after setText, so its width and height follow the current text.
        Bitmap titleBitmap = GmsBitmapDescriptors.getBitmap(descriptors.titleView);
        titleWidth = titleBitmap.getWidth();
        titleHeight = titleBitmap.getHeight();
        titleMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(titleBitmap));

        // デフォルトマーカー作成
        defaultMarkerOptions = new MarkerOptions();
        defaultMarkerOptions.position(latLng);
        defaultMarkerOptions.anchor(0.5f,0.5f);
        defaultMarkerOptions.flat(false);
        defaultMarkerOptions.zIndex(20);
        // Every icon starts hidden; configureVisible later shows the one that matches the flags.
        defaultMarkerOptions.visible(false);

        // 選択後マーカー作成
        selectedMarkerOptions = new MarkerOptions();
        selectedMarkerOptions.position(latLng);
        selectedMarkerOptions.anchor(0.5f,0.5f);
        selectedMarkerOptions.flat(false);
        selectedMarkerOptions.zIndex(10);
        selectedMarkerOptions.visible(false);

        // デフォルトお気に入りマーカー作成
        defaultFavoriteMarkerOptions = new MarkerOptions();
        defaultFavoriteMarkerOptions.position(latLng);
        defaultFavoriteMarkerOptions.anchor(0.5f,0.5f);
        defaultFavoriteMarkerOptions.flat(false);
        defaultFavoriteMarkerOptions.zIndex(20);
        defaultFavoriteMarkerOptions.visible(false);

        // 選択後お気に入りマーカー作成
        selectedFavoriteMarkerOptions = new MarkerOptions();
        selectedFavoriteMarkerOptions.position(latLng);
        selectedFavoriteMarkerOptions.anchor(0.5f,0.5f);
        selectedFavoriteMarkerOptions.flat(false);
        selectedFavoriteMarkerOptions.zIndex(10);
        selectedFavoriteMarkerOptions.visible(false);


        // マーカーのアイコンを設定する
        switch (entity.getType()) {
            case Purpose:
                this.isVisible = true;
                defaultMarkerOptions.icon(descriptors.purposeMarkers.get(this.entity.connection_id));
                selectedMarkerOptions.icon(descriptors.selectedPurposeMarkers.get(this.entity.connection_id));
                defaultFavoriteMarkerOptions.icon(descriptors.purposeMarkers.get(this.entity.connection_id));
                selectedFavoriteMarkerOptions.icon(descriptors.selectedPurposeMarkers.get(this.entity.connection_id));
                break;
            case Guide:
                this.isVisible = true;
                defaultMarkerOptions.icon(descriptors.guideMarker);
                selectedMarkerOptions.icon(descriptors.guideMarker);
                defaultFavoriteMarkerOptions.icon(descriptors.guideMarker);
                selectedFavoriteMarkerOptions.icon(descriptors.guideMarker);
                break;
            case Booth:
                this.isVisible = false;
                if (entity.is_recommend) {
                    defaultMarkerOptions.icon(descriptors.recommendMarker);
                    selectedMarkerOptions.icon(descriptors.selectedRecommendMarker);
                } else {
                    defaultMarkerOptions.icon(descriptors.boothMarker);
                    selectedMarkerOptions.icon(descriptors.selectedBoothMarker);
                }
                defaultFavoriteMarkerOptions.icon(descriptors.favoriteMarker);
                selectedFavoriteMarkerOptions.icon(descriptors.selectedFavoriteMarker);
                {
                    // ブースのお気に入り種別
                    FavoriteWorker favoriteDb = new FavoriteWorker();
                    // Booth and Place query FavoriteWorker with different first arguments, 8 here
                    // and 32 below; any returned record marks the spot as favorite.
                    if (favoriteDb.getByDetailId(8,
                            entity.getConnectionContentId(), entity.connection_id) != null) {
                        this.isFavorite = true;
                    }
                }
                break;
            case Place:
                this.isVisible = false;
                if (entity.is_recommend) {
                    defaultMarkerOptions.icon(descriptors.recommendMarker);
                    selectedMarkerOptions.icon(descriptors.selectedRecommendMarker);
                } else {
                    defaultMarkerOptions.icon(descriptors.placeMarker);
                    selectedMarkerOptions.icon(descriptors.selectedPlaceMarker);
                }
                defaultFavoriteMarkerOptions.icon(descriptors.favoriteMarker);
                selectedFavoriteMarkerOptions.icon(descriptors.selectedFavoriteMarker);
                {
                    // 場所のお気に入り種別
                    FavoriteWorker favoriteDb = new FavoriteWorker();
                    if (favoriteDb.getByDetailId(32,
                            entity.getConnectionContentId(), entity.connection_id) != null) {
                        this.isFavorite = true;
                    }
                }
                break;
        }
        // Every spot leaves setUp unselected, which makes configureVisible start from the default
        // or default favorite icon.
        this.isSelected = false;

        return this;
    }

    /**
     * マーカーの表示優先度順をとる（値が大きいほど優先度低い)
     */
    public int getVisiblePriority() {
        // A smaller value means a higher priority. Booth and Place rank selected at 1, favorite at
        // 2, recommended at 3 and other at 4; Purpose gets 5 when selected and 7 otherwise; Guide
        // gets 6; any other type gets 100. Favorite is checked before recommend, so an unselected
        // spot that is both returns 2.
        int ret;
        switch (this.getType()) {
            case Purpose:
                // 人気
                ret = this.isSelected ? 5 : 7;
                break;
            case Guide:
                // ガイド
                ret = 6;
                break;
            case Booth:
                if( this.isSelected ){
                    // 選択されている
                    ret = 1;
                }else{
                    if ( this.isFavorite ) {
                        // お気に入り
                        ret = 2;
                    }
                    else if( this.getRecommend() ){
                        ret = 3;
                    }else{
                        ret = 4;
                    }
                }
                break;
            case Place:
                if( this.isSelected ){
                    // 選択されている
                    ret = 1;
                }else{
                    if ( this.isFavorite ) {
                        // お気に入り
                        ret = 2;
                    }
                    else if( this.getRecommend() ){
                        ret = 3;
                    }else{
                        ret = 4;
                    }
                }
                break;
            default:
                ret = 100;
                break;
        }
        return ret;
    }

    /**
     * Returns the live Rect, which is valid only after calcIconRect and changes on each later
     * call.
     */
    public Rect getIconRect() {
        return this.iconRect;
    }
    public Rect getTitleRect() {
        return this.titleRect;
    }
    // アイコンの rect を計算する
    public void calcIconRect(Point point) {
        // 選択状態で変わるので、マーカーのサイズをとる
        int markerWidth = MarkerWidth.MarkerWidth(isSelected, getType());
        this.iconRect.left = point.x - ( markerWidth / 2 );
        this.iconRect.top = point.y - ( markerWidth / 2 );
        this.iconRect.right = point.x + ( markerWidth / 2 );
        this.iconRect.bottom = point.y + ( markerWidth / 2 );
    }
    /**
     * Left edge at the point and centered vertically, matching the title anchor; with point (100,
     * 200), width 120 and height 30 the rect is (100, 185, 220, 215).
     */
    public void calcTitleRect(Point point) {
        this.titleRect.left = point.x;
        this.titleRect.top = point.y - (this.titleHeight / 2 );
        this.titleRect.right = point.x + this.titleWidth;
        this.titleRect.bottom = point.y + ( this.titleHeight / 2 );
    }

    // 幅を求める
    private static class MarkerWidth {
        // サイズの取得
        private static int selectedWidth =
                (int) ApplicationController.getInstance().getResources().getDimension(R.dimen.live_map_selected_simple_marker_width);
        /**
         * These static sizes are read from the application resources when the class is first used;
         * getDimension gives pixels as a float that is truncated to int.
         */
        private static int markerWidth =
                (int) ApplicationController.getInstance().getResources().getDimension(R.dimen.live_map_simple_marker_width);
        private static int guideWidth =
                (int) ApplicationController.getInstance().getResources().getDimension(R.dimen.live_map_guide_marker_width);

        /**
         * Purpose, Booth and Place share the simple widths chosen by selection, and Guide has a
         * fixed width whatever its selection. Any other type returns 0, which gives calcIconRect
         * an empty rect at the point.
         */
        public static int MarkerWidth(boolean isSelected, LiveMapSpotEntity.Type type) {
            int ret;
            switch (type) {
                case Purpose:
                case Booth:
                case Place:
                    if (isSelected) {
                        ret = selectedWidth;
                    } else {
                        ret = markerWidth;
                    }
                    break;
                case Guide:
                    ret = guideWidth;
                    break;
                default:
                    ret = 0;
                    break;
            }
            return ret;
        }
    }
}
