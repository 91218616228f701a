/*
 * Counts come from the found-order lists, not from the url maps, so a url put in a map but not
 * added to its list is not counted. None of the collections is synchronized, and completed and
 * changed are plain flags that the class never sets itself.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Media found on a web page, by kind. Each kind keeps its entries by url (the key sets are views
 * of those maps) and in found order; lock the collection while changing it.
 */
public final class MediaCollection {
    public final Map<String, Object> audioMap = new LinkedHashMap<>();
    public final Map<String, Object> videoMap = new LinkedHashMap<>();
    public final Map<String, Object> imageMap = new LinkedHashMap<>();
    public final Set<String> audioKeys = audioMap.keySet();
    public final Set<String> videoKeys = videoMap.keySet();
    public final Set<String> picKeys = imageMap.keySet();
    public final List<Object> audioList = new ArrayList<>();
    public final List<Object> videoList = new ArrayList<>();
    public final List<Object> picList = new ArrayList<>();
    /**
     * An alias, not a copy: adding to either name changes both, so getImageCount and getPicCount
     * always agree.
     */
    public final List<Object> imageList = picList;
    public final List<Object> items = new ArrayList<>();
    public boolean completed;
    public boolean changed;

    public int getAudioCount() {
        return audioList.size();
    }

    public int getVideoCount() {
        return videoList.size();
    }

    public int getPicCount() {
        return picList.size();
    }

    public int getImageCount() {
        return picList.size();
    }
}
