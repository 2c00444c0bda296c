/*
 * Supplies Google Maps with 256x256 map tiles for one venue floor, reading each tile's bytes from
 * a file that TileFileLoader finds for the current event and language. The constructor fixes the
 * floor, event and minimum zoom once. After that, getTile returns null below that zoom, when no
 * file exists or when reading fails, and otherwise returns the file's full contents as a Tile.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.tile;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;
import jp.co.calsazo.eventos.ui.event.scene.livemap.tile.TileFileLoader;

public class GmsTileProvider implements TileProvider {

    // 表示対象のフロアID
    private final int live_map_floor_id;

    // 表示言語
    private final String langCode;

    // 現在選択中のイベントID
    private final int event_id;

    // タイル用ファイルローダー
    private final TileFileLoader tileFileLoader;

    // 地図の拡大レベル最小値
    private final int MIN_ZOOM;

    public GmsTileProvider(int live_map_floor_id, String langCode) {

        this.live_map_floor_id = live_map_floor_id;
        this.langCode = langCode;

        // 現在選択中のイベントIDを取得
        event_id = TrayPreference.getCurrentEventId(ApplicationController.getInstance());

        // ローダーを準備
        tileFileLoader = new TileFileLoader(event_id, langCode);

        // 地図の拡大レベル最小値を取得
        LiveMapVenueEntity venueEntity = new LiveMapWorker().getVenueByFloorId(live_map_floor_id);
        // When no venue is found for the floor, 16 is the minimum zoom.
        if( venueEntity != null ) {
            MIN_ZOOM = venueEntity.zoom;
        } else {
            // 会場情報がなければ既定値
            MIN_ZOOM = 16;
        }
    }

    /**
     * The zoom check runs before any file lookup. With MIN_ZOOM 16, a request at zoom 15 returns
     * null without touching storage, and a request at zoom 16 goes on to the loader.
     */
    @Override
    public Tile getTile(int x, int y, int zoom) {
        // 最小拡大レベル未満はタイルなし
        if( zoom < MIN_ZOOM ) {
            return null;
        }

        // Any exception, from the loader or from the read, is swallowed here and falls through to
        // the final null.
        try {
            // タイルファイルを取得
            File file = this.tileFileLoader.getTileFile(this.live_map_floor_id, x, y, zoom);
            if( file == null ) {
                // タイルがなければnullを返す
                return null;
            }

            // ファイルからタイルを復旧
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            // The file is copied in 4096-byte chunks, so a file of any length is joined into one
            // array, and the Tile declares 256x256 whatever the image inside is.
            byte[] buffer = new byte[4096];
            int readSize = -1;
            // try-with-resources closes the stream even when read throws part way through.
            try (FileInputStream iStream = new FileInputStream(file)) {
                while ((readSize = iStream.read(buffer)) != -1) {
                    byteStream.write(buffer, 0, readSize);
                }
            }

            // 取得できたので返す
            return new Tile(256, 256, byteStream.toByteArray());

        } catch (Exception e) {
            // タイルファイルの読み込みエラー
        }

        return null;
    }
}
