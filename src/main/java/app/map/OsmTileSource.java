/*
 * Tile source whose URLs come from a base-URL template with zoom and tile coordinates filled in.
 */
package app.map;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

public final class OsmTileSource extends OnlineTileSourceBase {
    public OsmTileSource(String id, String name, int zoomMin, int zoomMax, int tileSizePixels, String imageFilenameEnding, String[] baseUrl, String copyrightNotice, MapSettings settings) {
        super(name, zoomMin, zoomMax, tileSizePixels, imageFilenameEnding, baseUrl, copyrightNotice);
    }

    /* Fills the {z}, {x} and {y} placeholders of the base URL. */
    @Override
    public String getTileURLString(long pMapTileIndex) {
        // Each placeholder is replaced everywhere it appears, and one that is absent leaves the
        // string unchanged. For example, the template ".../{z}/{x}/{y}.png" at zoom 3, x 5, y 2
        // gives ".../3/5/2.png".
        String baseUrl = getBaseUrl();
        String withZoom = baseUrl.replace("{z}", String.valueOf(MapTileIndex.getZoom(pMapTileIndex)));
        String tileX = String.valueOf(MapTileIndex.getX(pMapTileIndex));
        String withX = withZoom.replace("{x}", tileX);
        String tileY = String.valueOf(MapTileIndex.getY(pMapTileIndex));
        return withX.replace("{y}", tileY);
    }
}
