/*
 * All six fields are final and stored without checks, so a bgVolume outside 0..1 or an empty path
 * passes through unchanged. toString names every field in constructor order.
 */
package app.core;

/** A dub export: main track, output path, optional head, tail and background, and the background volume (0..1). */
public final class DubRequest {
    public final String mainPath;
    public final String targetPath;
    public final String headPath;
    public final String tailPath;
    public final String bgPath;
    public final float bgVolume;

    public DubRequest(String mainPath, String targetPath, String headPath, String tailPath, String bgPath, float bgVolume) {
        this.mainPath = mainPath;
        this.targetPath = targetPath;
        this.headPath = headPath;
        this.tailPath = tailPath;
        this.bgPath = bgPath;
        this.bgVolume = bgVolume;
    }

    @Override
    public String toString() {
        return "DubRequest(mainPath=" + mainPath + ", targetPath=" + targetPath + ", headPath=" + headPath
                + ", tailPath=" + tailPath + ", bgPath=" + bgPath + ", bgVolume=" + bgVolume + ")";
    }
}
