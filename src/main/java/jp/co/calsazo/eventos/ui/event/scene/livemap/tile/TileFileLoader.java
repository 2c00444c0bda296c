/*
 * Maps live map files to paths under filesDir/<eventId>/livemap/<lang>. getZipFile names the local
 * copy of a downloaded floor zip, getFloorDir and createFloorUnderPath make the directories the
 * zip is unpacked into, and getTileFile finds one tile image in them by floor, zoom, x and y.
 * recursiveDeleteFile removes a single file or a whole tree. The directory getters create folders
 * as a side effect, while getTileFile only reads and never creates anything.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.tile;

import java.io.File;

import jp.co.calsazo.eventos.common.ApplicationController;

/**
 * ライブマップのタイルファイルの置き場所。
 * Per event and language: downloaded floor zips under "zip/", and each floor's unpacked tiles under
 * "floor/<floor id>/" laid out as <zoom>/<x>/<y>.<png|jpg|jpeg|webp> (optionally below one top
 * folder of the zip). Kept in the app's files directory, so they stay until the map is updated.
 */
public class TileFileLoader {

    private static final String[] TILE_EXTENSIONS = {"png", "jpg", "jpeg", "webp"};

    private final int eventId;
    private final String langCode;
    private final File baseDir;

    public TileFileLoader(int eventId, String langCode) {
        this.eventId = eventId;
        // A null or empty language code falls back to the folder name "default", so every loader
        // has a language folder.
        this.langCode = (langCode == null || langCode.isEmpty()) ? "default" : langCode;
        this.baseDir = new File(new File(new File(ApplicationController.getInstance().getFilesDir(), String.valueOf(eventId)), "livemap"), this.langCode);
    }

    /**
     * The local file for a floor zip, named after the last part of its URL (no directory is made
     * for it beyond the zip folder).
     */
    public File getZipFile(String zipUrl) {
        File zipDir = new File(baseDir, "zip");
        if (!zipDir.exists()) {
            zipDir.mkdirs();
        }
        // The name comes from the URL: the query is cut off, then everything up to the last slash.
        // A URL ending in "/floors/f3.zip?v=2" gives "f3.zip", and a null URL or one ending in a
        // slash gives "tiles.zip".
        String name = zipUrl == null ? "" : zipUrl;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        if (name.isEmpty()) {
            name = "tiles.zip";
        }
        return new File(zipDir, name);
    }

    /**
     * The directory holding a floor's unpacked tiles (made if missing).
     */
    public File getFloorDir(int floorId) {
        File floorDir = new File(new File(baseDir, "floor"), String.valueOf(floorId));
        if (!floorDir.exists()) {
            floorDir.mkdirs();
        }
        return floorDir;
    }

    /**
     * Makes a directory of the zip under the floor directory.
     */
    public File createFloorUnderPath(File floorDir, String path) {
        // path is resolved relative to floorDir and may name nested folders, which mkdirs creates
        // in one call.
        File dir = new File(floorDir, path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Deletes the file, or the directory with everything in it.
     */
    public void recursiveDeleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are deleted first because File.delete fails on a directory that is not empty.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    recursiveDeleteFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * The tile image of the floor at the tile position and zoom, or null when there is none.
     */
    public File getTileFile(int floorId, int x, int y, int zoom) {
        File floorDir = new File(new File(baseDir, "floor"), String.valueOf(floorId));
        // A floor that was never unpacked has no directory, so null is returned without scanning.
        if (!floorDir.isDirectory()) {
            return null;
        }
        File tile = findTile(floorDir, x, y, zoom);
        if (tile != null) {
            return tile;
        }
        // Zips that wrap the tiles in one top folder.
        File[] children = floorDir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Skips the folder named after the zoom, since findTile has already tried it as
                // the direct layout. Every other subfolder is treated as a wrapping top folder and
                // searched in listFiles order, and the first hit wins.
                if (child.isDirectory() && !child.getName().equals(String.valueOf(zoom))) {
                    tile = findTile(child, x, y, zoom);
                    if (tile != null) {
                        return tile;
                    }
                }
            }
        }
        return null;
    }

    private File findTile(File dir, int x, int y, int zoom) {
        // Looks for <dir>/<zoom>/<x>/<y>.<ext>, trying png, jpg, jpeg, then webp. For zoom 18, x
        // 100, y 200 it first tries 18/100/200.png.
        File xDir = new File(new File(dir, String.valueOf(zoom)), String.valueOf(x));
        for (String extension : TILE_EXTENSIONS) {
            File file = new File(xDir, y + "." + extension);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }
}
