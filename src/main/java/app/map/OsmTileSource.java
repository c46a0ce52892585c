package app.map;

import l.b.e.l.e_2;
import l.b.f.l_2;

public final class OsmTileSource extends e_2 {
    public OsmTileSource(String id, String name, int zoomMin, int zoomMax, int tileSizePixels, String imageFilenameEnding, String[] baseUrl, String copyrightNotice, MapSettings settings) {
        super(name, zoomMin, zoomMax, tileSizePixels, imageFilenameEnding, baseUrl, copyrightNotice);
    }

    /* Fills the {z}, {x} and {y} placeholders of the base URL. */
    @Override
    public String k(long pMapTileIndex) {
        String baseUrl = i();
        // Placeholders are replaced in turn. With zoom 3, x 4 and y 2, a base URL ending
        // "{z}/{x}/{y}.png" becomes "3/4/2.png".
        String withZoom = i.s.e_2.i(baseUrl, "{z}", String.valueOf(l_2.d(pMapTileIndex)), false, 4);
        String tileX = String.valueOf(l_2.b(pMapTileIndex));
        String withX = i.s.e_2.i(withZoom, "{x}", tileX, false, 4);
        String tileY = String.valueOf(l_2.c(pMapTileIndex));
        return i.s.e_2.i(withX, "{y}", tileY, false, 4);
    }
}
