/*
 * Serves floor-plan tiles to a Google Maps tile overlay by downloading each one when the map asks
 * for it. getTile builds the URL with getTileUrl and fetches it over HttpURLConnection with
 * 10-second timeouts. It wraps the bytes in a Tile of the width and height given at construction.
 * Every failure returns TileProvider.NO_TILE instead of throwing.
 */
package tokyo.eventos.livemap.map;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the floor plan tiles of a floor. The plan URL holds {z}, {x} and {y} for the zoom
 * level and tile position; a plan URL without them gets "/{z}/{x}/{y}.png" appended.
 * A tile that cannot be downloaded is left empty (no tile).
 */
public class EMTileProvider implements TileProvider {

    private final int width;
    private final int height;
    private final String planUrl;

    public EMTileProvider(int width, int height, String planUrl) {
        this.width = width;
        this.height = height;
        this.planUrl = planUrl;
    }

    /**
     * The URL of one tile, or null when the floor has no plan.
     */
    public String getTileUrl(int x, int y, int zoom) {
        if (planUrl == null || planUrl.isEmpty()) {
            return null;
        }
        String template = planUrl;
        // Only {x} is checked for. Example: "base/" becomes "base/{z}/{x}/{y}.png", and zoom 18, x
        // 3, y 7 then give "base/18/3/7.png".
        if (!template.contains("{x}")) {
            template = (template.endsWith("/") ? template.substring(0, template.length() - 1) : template) + "/{z}/{x}/{y}.png";
        }
        return template.replace("{z}", String.valueOf(zoom))
                .replace("{x}", String.valueOf(x))
                .replace("{y}", String.valueOf(y));
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        String url = getTileUrl(x, y, zoom);
        if (url == null) {
            return NO_TILE;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 yields no tile, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return NO_TILE;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole body is buffered in memory because Tile takes a byte array;
            // try-with-resources closes the stream.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return new Tile(width, height, out.toByteArray());
        } catch (Exception e) {
            return NO_TILE;
        } finally {
            // Runs on every path, including the early NO_TILE return for a non-200 status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
