/*
 * Converts between a list of FavoriteMapEntry and the JSON array text kept in the environment_news
 * column. Each entry becomes an object with radar_past, favorite_locations and map_name keys, and
 * fromJson reads the same keys back.
 */
package app.db.fair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FairJsonConverter {
    /**
     * Example: an entry with radarPast 3, favoriteLocations "a" and mapName 2 yields
     * [{"radar_past":3,"favorite_locations":"a","map_name":2}]. An empty list yields [].
     */
    public static String toJson(List list) {
        final JsonArray jsonArray = new JsonArray();
        final Iterator it = list.iterator();
        while (it.hasNext()) {
            final FavoriteMapEntry element = (FavoriteMapEntry) it.next();
            final JsonObject entryObject = new JsonObject();
            entryObject.addProperty("radar_past", Integer.valueOf(element.radarPast));
            entryObject.addProperty("favorite_locations", element.favoriteLocations);
            entryObject.addProperty("map_name", Integer.valueOf(element.mapName));
            jsonArray.add(entryObject);
        }
        return jsonArray.toString();
    }

    /**
     * Text whose top level is not an array makes getAsJsonArray throw; an object missing a key
     * makes get return null, and the following getAs call throws.
     */
    public static ArrayList fromJson(String str) {
        JsonArray parsedArray = JsonParser.parseString(str).getAsJsonArray();
        final JsonArray array = parsedArray;
        // JsonArray is not a java.util.Collection, so collectionSizeOrDefault falls back to 10 as
        // the starting capacity.
        final List entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(array, 10));
        
        for (Object item : array) {
            final JsonObject jsonMapItem = ((JsonElement) item).getAsJsonObject();
            final int radarPast = jsonMapItem.get("radar_past").getAsInt();
            final  String radarFavorites =  jsonMapItem.get("favorite_locations").getAsString();
            final int mapName = jsonMapItem.get("map_name").getAsInt();


            // The constructor takes mapName before favoriteLocations, unlike the key order in the
            // JSON.
            final FavoriteMapEntry entry = new  FavoriteMapEntry(radarPast, mapName, radarFavorites);

            entries.add(entry);
        }
        
        return  (ArrayList) entries;
    }
}
